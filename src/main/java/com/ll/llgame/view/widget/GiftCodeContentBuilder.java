package com.ll.llgame.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The body of a "gift code" dialog: a label with the code (selectable, so it can be copied) and,
 * when given, a tip under it.
 */
public class GiftCodeContentBuilder {
    private Context context;
    private GiftCodeContentParams params;

    public static class GiftCodeContentParams {
        final Context context;
        final int labelRes;
        final String code;
        final int tipsRes;

        /** tipsRes -1: no tip. */
        public GiftCodeContentParams(Context context, int labelRes, String code, int tipsRes) {
            this.context = context;
            this.labelRes = labelRes;
            this.code = code;
            this.tipsRes = tipsRes;
        }
    }

    public void init(Context context, GiftCodeContentParams params) {
        this.context = context;
        this.params = params;
    }

    public View build() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView codeText = new TextView(context);
        codeText.setText(context.getString(params.labelRes) + params.code);
        codeText.setTextIsSelectable(true);
        codeText.setTextColor(Color.BLACK);
        codeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        layout.addView(codeText);
        if (params.tipsRes != -1) {
            TextView tips = new TextView(context);
            tips.setText(params.tipsRes);
            tips.setTextColor(Color.GRAY);
            tips.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            layout.addView(tips);
        }
        return layout;
    }
}
