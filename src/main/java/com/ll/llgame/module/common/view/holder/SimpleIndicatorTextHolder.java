/*
 * Renders a text indicator item: the title, vertical padding converted from dp to pixels, and a
 * bold or normal style with size and colour taken from the item's state. As in the round-text
 * holder, data that is not a TextIndicatorItem changes no view.
 */
package com.ll.llgame.module.common.view.holder;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;

import com.ll.llgame.databinding.HolderSimpleIndicatorTextBinding;

import app.data.indicator.IndicatorData;
import app.data.indicator.TextIndicatorItem;

import app.common.ScreenUtils;

public final class SimpleIndicatorTextHolder extends SimpleIndicatorBaseHolder {
    public final HolderSimpleIndicatorTextBinding binding;

    public SimpleIndicatorTextHolder(View view) {
        super(view);
        HolderSimpleIndicatorTextBinding bind = HolderSimpleIndicatorTextBinding.bind(view);
        this.binding = bind;
    }

    @Override
    public void bind(IndicatorData indicatorData) {
        super.bind(indicatorData);
        if (indicatorData instanceof TextIndicatorItem) {
            this.binding.text.setText(((TextIndicatorItem) indicatorData).getTitle());
            // Top and bottom padding come from the item in dp and are converted to pixels with the
            // row's context.
            int paddingTop = ScreenUtils.dipToPxInt(this.binding.getRoot().getContext(), ((TextIndicatorItem) indicatorData).getPaddingTopDp());
            int paddingBottom = ScreenUtils.dipToPxInt(this.binding.getRoot().getContext(), ((TextIndicatorItem) indicatorData).getPaddingBottomDp());
            // Left and right padding are set to 0, replacing any horizontal padding from the
            // layout.
            this.binding.text.setPadding(0, paddingTop, 0, paddingBottom);
            applyTextStyle((TextIndicatorItem) indicatorData);
        }
    }

    // State 2 is the selected state.
    public final void applyTextStyle(TextIndicatorItem textIndicatorItem) {
        Context context = this.binding.getRoot().getContext();
        // Selected rows get bold text at getSelectedTextSize, and every other state uses the
        // normal typeface at getTextSize. Both paths set typeface, size and colour, so a recycled
        // row is fully reset.
        if (textIndicatorItem.getState() == 2) {
            this.binding.text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // Sizes are in sp and follow the user's font scale.
            this.binding.text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textIndicatorItem.getSelectedTextSize());
            // The colour values are resource ids, resolved through Resources.getColor.
            this.binding.text.setTextColor(context.getResources().getColor(textIndicatorItem.getSelectedTextColor()));
            return;
        }
        this.binding.text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        this.binding.text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textIndicatorItem.getTextSize());
        this.binding.text.setTextColor(context.getResources().getColor(textIndicatorItem.getDefaultTextColor()));
    }
}
