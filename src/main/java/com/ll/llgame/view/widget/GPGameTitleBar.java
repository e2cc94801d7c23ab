package com.ll.llgame.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ll.llgame.R;

/**
 * The title bar of the app's pages: a back image on the left (id left_img), the title in the
 * middle and an optional text button on the right.
 */
public class GPGameTitleBar extends RelativeLayout {
    private final ImageView leftImg;
    private final TextView midTitle;
    private final TextView rightText;

    public GPGameTitleBar(Context context) {
        this(context, null);
    }

    public GPGameTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        leftImg = new ImageView(context);
        leftImg.setId(R.id.left_img);
        leftImg.setPadding(pad, 0, pad, 0);
        leftImg.setImageResource(R.drawable.icon_common_back);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_START);
        addView(leftImg, lp);

        midTitle = new TextView(context);
        midTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        midTitle.setTextColor(Color.BLACK);
        midTitle.setSingleLine();
        midTitle.setGravity(Gravity.CENTER);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(midTitle, lp);

        rightText = new TextView(context);
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rightText.setTextColor(Color.DKGRAY);
        rightText.setGravity(Gravity.CENTER);
        rightText.setPadding(pad, 0, pad, 0);
        rightText.setVisibility(GONE);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_END);
        addView(rightText, lp);
    }

    public void setTitle(CharSequence title) {
        midTitle.setText(title);
    }

    public void setTitle(int resId) {
        midTitle.setText(resId);
    }

    public TextView getMidTitle() {
        return midTitle;
    }

    public void setLeftImgOnClickListener(View.OnClickListener listener) {
        leftImg.setOnClickListener(listener);
    }

    public void setLeftImage(int resId, View.OnClickListener listener) {
        leftImg.setImageResource(resId);
        leftImg.setOnClickListener(listener);
    }

    public void setRightText(CharSequence text, View.OnClickListener listener) {
        rightText.setText(text);
        rightText.setVisibility(VISIBLE);
        rightText.setOnClickListener(listener);
    }

    public void setTitleBarBackgroundColor(int color) {
        setBackgroundColor(color);
    }
}
