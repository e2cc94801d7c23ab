package com.ll.llgame.module.voucher.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One entrance row of the voucher fund card.
 */
public class VoucherFundEntrance extends LinearLayout {

    public VoucherFundEntrance(Context context) {
        this(context, null);
    }

    public VoucherFundEntrance(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        titleView = addText(texts, 15, Color.BLACK);
        subTitleView = addText(texts, 12, Color.DKGRAY);
        descView = addText(texts, 11, Color.GRAY);
        addView(texts, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private final TextView titleView;
    private final TextView subTitleView;
    private final TextView descView;

    private static TextView addText(LinearLayout parent, int sp, int color) {
        TextView text = new TextView(parent.getContext());
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        text.setTextColor(color);
        text.setSingleLine();
        parent.addView(text);
        return text;
    }

    /** The entrance alone on its row: title, subtitle and description. */
    public void setData(String title, String subTitle, String desc) {
        setVisibility(VISIBLE);
        titleView.setText(title);
        subTitleView.setText(subTitle);
        subTitleView.setVisibility(View.VISIBLE);
        descView.setText(desc);
        descView.setVisibility(View.VISIBLE);
    }

    /** The entrance sharing its row with the other one: the title only; type 1 monthly card, 2 large coupon. */
    public void setCompactData(String title, int type) {
        setVisibility(VISIBLE);
        titleView.setText(title);
        subTitleView.setVisibility(View.GONE);
        descView.setVisibility(View.GONE);
        setBackgroundColor(type == 1 ? 0xFFFFF4E5 : 0xFFFFEDED);
    }
}
