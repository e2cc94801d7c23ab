package com.ll.llgame.module.main.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The count-down text of the voucher ad on the discover page.
 */
public class VoucherAdTimerView extends AppCompatTextView {

    public VoucherAdTimerView(Context context) {
        super(context);
    }

    public VoucherAdTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
