package app.main.module.community.post.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One line of a welfare post (PostWelfareContentView): the text after a small mark. bindText says
 * how much of the view's budget the text takes: one unit for each started run of
 * CHARS_PER_LINE characters (the lines it needs at the post's width).
 */
public class TagView extends AppCompatTextView {
    static final int CHARS_PER_LINE = 20;

    public TagView(Context context) {
        super(context);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        setTextColor(Color.parseColor("#666666"));
        setGravity(Gravity.CENTER_VERTICAL);
        setCompoundDrawablePadding((int) (6 * context.getResources().getDisplayMetrics().density));
    }

    public Integer bindText(String text) {
        String shown = text == null ? "" : text;
        setText("● " + shown);
        return Math.max(1, (shown.length() + CHARS_PER_LINE - 1) / CHARS_PER_LINE);
    }
}
