package com.xxlib.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stands for the maker's xxlib ExpressionUtils (not served): the emoji of the input panel. Each
 * expression is the name of its drawable; in text it is the tag "[name]", shown as its picture.
 */
public final class ExpressionUtils {
    private static final String[] EXPRESSIONS = {
            "emoji_smile", "emoji_laugh", "emoji_wink", "emoji_cool",
            "emoji_cry", "emoji_angry", "emoji_shock", "emoji_love",
    };

    private ExpressionUtils() {
    }

    /** A new list each call: the caller may change it. */
    public static List<String> getExpressionList(Context context) {
        return new ArrayList<>(Arrays.asList(EXPRESSIONS));
    }

    public static CharSequence getExpressionText(Context context, String expression) {
        String tag = "[" + expression + "]";
        SpannableString text = new SpannableString(tag);
        int id = context.getResources().getIdentifier(expression, "drawable", context.getPackageName());
        if (id != 0) {
            Drawable drawable = context.getResources().getDrawable(id);
            int size = (int) (20 * context.getResources().getDisplayMetrics().density);
            drawable.setBounds(0, 0, size, size);
            text.setSpan(new ImageSpan(drawable), 0, tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }
}
