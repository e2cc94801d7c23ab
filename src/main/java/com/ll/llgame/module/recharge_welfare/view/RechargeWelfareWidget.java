package com.ll.llgame.module.recharge_welfare.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.ll.llgame.databinding.WidgetRechargeWelfareBinding;

/**
 * The recharge-welfare block: the widget_recharge_welfare views merged into this frame.
 */
public class RechargeWelfareWidget extends FrameLayout {

    public final WidgetRechargeWelfareBinding binding;

    public RechargeWelfareWidget(Context context) {
        this(context, null);
    }

    public RechargeWelfareWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = WidgetRechargeWelfareBinding.inflate(LayoutInflater.from(context), this);
    }
}
