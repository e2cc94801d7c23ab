/*
 * Frame layout that inflates its own label and shows a reservation count formatted by
 * NumberFormatter, hiding itself entirely when there is nothing to show.
 */
package com.ll.llgame.module.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ll.llgame.databinding.ReservationLabelBinding;

import app.text.format.NumberFormatter;

/**
 * 预约标签
 */
public final class ReservationLabel extends FrameLayout {
    public ReservationLabelBinding binding;
    public ReservationLabel(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.binding = ReservationLabelBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * A count of zero or below sets GONE, so the view takes no space. A positive count sets the
     * text and makes the view VISIBLE again, undoing an earlier hide.
     */
    public final void setReservationCount(int count) {
        if (count > 0) {
            binding.label.setText(NumberFormatter.formatCount(count, 1));
            setVisibility(View.VISIBLE);
            return;
        }
        setVisibility(View.GONE);
    }
}
