/*
 * Base for indicator row holders. bind stores the current IndicatorData and sets a row click
 * listener that calls whatever listener that data carries at click time. Subclasses override bind
 * and, as CallSuper marks, must call it so that the item and listener are set.
 */
package com.ll.llgame.module.common.view.holder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import app.data.indicator.IndicatorData;

public abstract class SimpleIndicatorBaseHolder extends RecyclerView.ViewHolder {
    public IndicatorData indicatorItem;

    public SimpleIndicatorBaseHolder(View view) {
        super(view);
    }

    // Forwards item clicks to the listener of the bound data.
    public final void setupClickListener() {
        this.itemView.setOnClickListener(view -> onItemClicked(this, view));
    }

    public static final void onItemClicked(SimpleIndicatorBaseHolder simpleIndicatorBaseHolder, View view) {
        View.OnClickListener listener;
        IndicatorData indicatorData = simpleIndicatorBaseHolder.indicatorItem;
        // A null item or a null listener makes the click do nothing. The listener is read on each
        // click, so changes to the data after binding take effect.
        if (indicatorData != null && (listener = indicatorData.getOnClickListener()) != null) {
            listener.onClick(view);
        }
    }

    @CallSuper
    public void bind(IndicatorData indicatorData) {
        this.indicatorItem = indicatorData;
        // Each bind replaces the row listener. The lambda reads indicatorItem from the holder, so
        // a recycled holder reports its latest item.
        setupClickListener();
    }
}
