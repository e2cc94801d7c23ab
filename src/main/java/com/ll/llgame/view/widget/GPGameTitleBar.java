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
        midTitle.setEllipsize(android.text.TextUtils.TruncateAt.END);
        midTitle.setGravity(Gravity.CENTER);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(midTitle, lp);

        rightText = new TextView(context);
        rightText.setId(R.id.tv_title_right_text);
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rightText.setTextColor(Color.DKGRAY);
        rightText.setGravity(Gravity.CENTER);
        rightText.setPadding(pad, 0, pad, 0);
        rightText.setSingleLine();
        rightText.setEllipsize(android.text.TextUtils.TruncateAt.END);
        rightText.setVisibility(GONE);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_END);
        addView(rightText, lp);
    }

    /**
     * A bar whose height is not set (wrap_content) is 48dp high, as the layouts that set it. The
     * title stays centred and clear of the views at both ends (the right text takes at most a third).
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(getPaddingTop() + getPaddingBottom()
                    + (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                    getResources().getDisplayMetrics()), MeasureSpec.EXACTLY);
        }
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED
                && rightText.getMaxWidth() != MeasureSpec.getSize(widthMeasureSpec) / 3) {
            rightText.setMaxWidth(MeasureSpec.getSize(widthMeasureSpec) / 3);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int side = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != midTitle && child.getVisibility() != GONE) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                side = Math.max(side, child.getMeasuredWidth() + lp.getMarginStart() + lp.getMarginEnd());
            }
        }
        int room = Math.max(0, getMeasuredWidth() - 2 * side);
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED && midTitle.getMaxWidth() != room) {
            midTitle.setMaxWidth(room);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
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

    public void showLeftImg() {
        leftImg.setVisibility(VISIBLE);
    }

    public void hideLeftImg() {
        leftImg.setVisibility(GONE);
    }

    public void setLeftImgOnClickListener(View.OnClickListener listener) {
        leftImg.setOnClickListener(listener);
    }

    public void setLeftImgOnClickListener(int resId, View.OnClickListener listener) {
        setLeftImage(resId, listener);
    }

    public void setLeftImage(int resId, View.OnClickListener listener) {
        leftImg.setImageResource(resId);
        leftImg.setOnClickListener(listener);
    }

    public void setLeftImg(int resId, View.OnClickListener listener) {
        setLeftImage(resId, listener);
    }

    private ImageView rightImg;

    /** An image button at the right end (created on first use). */
    public void setRightImg(int resId, View.OnClickListener listener) {
        if (rightImg == null) {
            rightImg = new ImageView(getContext());
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    getResources().getDisplayMetrics());
            rightImg.setPadding(pad, 0, pad, 0);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            lp.addRule(ALIGN_PARENT_END);
            addView(rightImg, lp);
        }
        rightImg.setImageResource(resId);
        rightImg.setOnClickListener(listener);
        rightImg.setVisibility(VISIBLE);
    }

    /** Same as setLeftImage. */
    public void setLeftButton(int resId, View.OnClickListener listener) {
        setLeftImage(resId, listener);
    }

    /** The right button: its text when resId names a string, else its image (setRightImg). */
    public void setRightButton(int resId, View.OnClickListener listener) {
        if ("string".equals(getResources().getResourceTypeName(resId))) {
            setRightText(getResources().getString(resId), listener);
        } else {
            setRightImg(resId, listener);
        }
    }

    private ImageView secondRightImg;

    /** A second image button, left of the right one (created on first use). */
    public void setSecondRightButton(int resId, View.OnClickListener listener) {
        if (secondRightImg == null) {
            secondRightImg = new ImageView(getContext());
            secondRightImg.setId(View.generateViewId());
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    getResources().getDisplayMetrics());
            secondRightImg.setPadding(pad, 0, pad, 0);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            lp.addRule(ALIGN_PARENT_END);
            lp.setMarginEnd((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44,
                    getResources().getDisplayMetrics()));
            addView(secondRightImg, lp);
        }
        secondRightImg.setImageResource(resId);
        secondRightImg.setOnClickListener(listener);
        secondRightImg.setVisibility(VISIBLE);
    }

    public void hideRightImg() {
        if (rightImg != null) {
            rightImg.setVisibility(GONE);
        }
    }

    public void setRightText(CharSequence text, View.OnClickListener listener) {
        rightText.setText(text);
        rightText.setVisibility(VISIBLE);
        rightText.setOnClickListener(listener);
    }

    public void setRightText(CharSequence text) {
        rightText.setText(text);
        rightText.setVisibility(VISIBLE);
    }

    public void setRightTextOnClickListener(View.OnClickListener listener) {
        rightText.setOnClickListener(listener);
    }

    public void setRightText(int resId) {
        rightText.setText(resId);
        rightText.setVisibility(VISIBLE);
    }

    /** A text in place of the left image (the web pages' "feedback history"). */
    public void setLeftTextButton(int resId, View.OnClickListener listener) {
        TextView left = new TextView(getContext());
        left.setText(resId);
        left.setGravity(android.view.Gravity.CENTER_VERTICAL);
        left.setOnClickListener(listener);
        leftImg.setVisibility(GONE);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_START);
        addView(left, lp);
    }

    public void setRightText(int resId, View.OnClickListener listener) {
        setRightText(getContext().getText(resId), listener);
    }

    /** A disabled right text is greyed out and takes no clicks (the picker's confirm). */
    public void setRightTextEnable(boolean enable) {
        rightText.setEnabled(enable);
        rightText.setAlpha(enable ? 1f : 0.4f);
    }

    public void showRightText() {
        rightText.setVisibility(VISIBLE);
    }

    /** This bar draws no bottom divider, so there is nothing to hide (DiscountActivity calls it). */
    public void hideBottomDivider() {
    }

    public void hideRightText() {
        rightText.setVisibility(GONE);
    }

    private View redDot;

    /** The red dot at the top right corner (something unread behind the right button): VISIBLE or GONE. */
    public void setRedDotVisibility(int visibility) {
        if (redDot == null) {
            redDot = new View(getContext());
            redDot.setBackgroundResource(R.drawable.ll_red_circle_textview_background);
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                    getResources().getDisplayMetrics());
            LayoutParams lp = new LayoutParams(size, size);
            lp.addRule(ALIGN_PARENT_END);
            lp.addRule(ALIGN_PARENT_TOP);
            lp.topMargin = size;
            lp.setMarginEnd(size);
            addView(redDot, lp);
        }
        redDot.setVisibility(visibility);
    }

    private android.widget.LinearLayout rightViews;

    /** Adds a view (e.g. a follow button) to the row left of the right button, at index. */
    public void addRightView(View view, int index) {
        if (rightViews == null) {
            rightViews = new android.widget.LinearLayout(getContext());
            rightViews.setGravity(Gravity.CENTER_VERTICAL);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            lp.addRule(ALIGN_PARENT_END);
            lp.setMarginEnd((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                    getResources().getDisplayMetrics()));
            addView(rightViews, lp);
        }
        rightViews.addView(view, Math.min(index, rightViews.getChildCount()));
    }

    public void setTitleBarBackgroundColor(int color) {
        setBackgroundColor(color);
    }
}
