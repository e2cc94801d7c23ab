/*
 * A small labelled price card. The constructor inflates the binding and sets a bold typeface on
 * the price text, and the setters then fill the label, the price and the corner icon. setMoney,
 * setPriceText and setTitle return the same item so calls can be chained.
 */
package com.ll.llgame.module.main.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.data.model.AppFonts;
import com.ll.llgame.R;
import com.ll.llgame.databinding.MineInfoItemBinding;
import com.ll.llgame.view.widget.PriceTextView;
import app.common.ScreenUtils;

public final class MineInfoItem extends FrameLayout {
    public MineInfoItemBinding binding;

    public MineInfoItem(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
    }

    public final void initView(Context context) {
        this.binding = MineInfoItemBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding.price.setTypeface(AppFonts.Companion.getInstance().getBoldTypeface());
    }

    public final void setBottomRightImage(int resId) {
        this.binding.icon.setImageResource(resId);
    }

    /**
     * Sets the currency symbol size to 20 dp, then formats the amount through the mine_info_money
     * string resource; setPriceText instead shows its text exactly as given.
     */
    public final MineInfoItem setMoney(String money) {
        PriceTextView priceTextView = this.binding.price;
        priceTextView.setRMBSymbolSize(ScreenUtils.dipToPxInt(priceTextView.getContext(), 20.0f));
        priceTextView.setText(priceTextView.getContext().getString(R.string.mine_info_money, money));
        return this;
    }

    public final MineInfoItem setPriceText(String text) {
        this.binding.price.setText(text);
        return this;
    }

    public final MineInfoItem setTitle(String title) {
        this.binding.label.setText(title);
        return this;
    }
}
