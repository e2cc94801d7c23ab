package com.ll.llgame.module.voucher.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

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
    }
}
