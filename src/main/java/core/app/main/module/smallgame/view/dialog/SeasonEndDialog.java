package core.app.main.module.smallgame.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A small-game notice: a title, a text and one button; the button runs its listener and closes
 * the dialog.
 */
public class SeasonEndDialog extends Dialog {
    private final TextView titleView;
    private final TextView contentView;
    private final TextView button;
    private View.OnClickListener buttonListener;

    public SeasonEndDialog(Context context) {
        super(context);
        int pad = dp(context, 20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);
        titleView = text(context, 17, Color.BLACK);
        titleView.setVisibility(View.GONE);
        contentView = text(context, 14, Color.DKGRAY);
        button = text(context, 15, Color.WHITE);
        button.setBackgroundColor(0xFF7B8DFF);
        button.setPadding(pad, dp(context, 10), pad, dp(context, 10));
        button.setText(android.R.string.ok);
        button.setOnClickListener(v -> {
            if (buttonListener != null) {
                buttonListener.onClick(v);
            }
            dismiss();
        });
        root.addView(titleView);
        root.addView(contentView);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = pad;
        root.addView(button, lp);
        setContentView(root);
    }

    private static int dp(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    private static TextView text(Context context, int sp, int color) {
        TextView text = new TextView(context);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        text.setTextColor(color);
        text.setGravity(Gravity.CENTER);
        return text;
    }

    public void setDialogTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    public void setButtonText(String text) {
        button.setText(text);
    }

    public void setOnButtonClickListener(View.OnClickListener listener) {
        buttonListener = listener;
    }
}
