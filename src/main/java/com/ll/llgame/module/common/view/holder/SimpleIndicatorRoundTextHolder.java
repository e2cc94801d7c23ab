/*
 * Renders a round-text indicator item. bind sets the title and then picks the text colour and
 * background from the item's state. Data of any other IndicatorData type is still stored by the
 * base bind but leaves the views unchanged.
 */
package com.ll.llgame.module.common.view.holder;

import android.content.Context;
import android.view.View;

import com.ll.llgame.R;
import com.ll.llgame.databinding.HolderSimpleIndicatorRoundTextBinding;

import app.data.indicator.IndicatorData;
import app.data.indicator.RoundTextIndicatorItem;

public final class SimpleIndicatorRoundTextHolder extends SimpleIndicatorBaseHolder {
    public final HolderSimpleIndicatorRoundTextBinding binding;

    public SimpleIndicatorRoundTextHolder(View view) {
        super(view);
        // View binding looks up text and container in the inflated row once, so bind does no view
        // lookups.
        HolderSimpleIndicatorRoundTextBinding bind = HolderSimpleIndicatorRoundTextBinding.bind(view);
        this.binding = bind;
    }

    @Override
    public void bind(IndicatorData indicatorData) {
        super.bind(indicatorData);
        if (indicatorData instanceof RoundTextIndicatorItem) {
            this.binding.text.setText(((RoundTextIndicatorItem) indicatorData).getTitle());
            applyStyle((RoundTextIndicatorItem) indicatorData);
        }
    }

    // State 2 is the selected state.
    public final void applyStyle(RoundTextIndicatorItem roundTextIndicatorItem) {
        Context context = this.binding.getRoot().getContext();
        if (roundTextIndicatorItem.getState() == 2) {
            // The item supplies colour resource ids, which are resolved here through
            // Resources.getColor.
            this.binding.text.setTextColor(context.getResources().getColor(roundTextIndicatorItem.getSelectedTextColor()));
            this.binding.container.setBackgroundResource(R.drawable.shape_indicator_holder_selected_bg);
            return;
        }
        // Every state other than 2 gets the default colour and background. Both paths set colour
        // and background, so a recycled row does not keep the selected look.
        this.binding.text.setTextColor(context.getResources().getColor(roundTextIndicatorItem.getDefaultTextColor()));
        this.binding.container.setBackgroundResource(R.drawable.shape_indicator_holder_default_bg);
    }
}
