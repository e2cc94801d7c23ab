package com.ll.llgame.module.exchange.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The pay button of an account order.
 */
public class BuyAccountButton extends AppCompatTextView {

    public BuyAccountButton(Context context) {
        super(context);
    }

    public BuyAccountButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
