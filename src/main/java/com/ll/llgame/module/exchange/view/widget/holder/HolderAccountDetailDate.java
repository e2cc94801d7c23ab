/*
 * Shows a release-date line for an account detail page. A bold title font is applied once at
 * construction, and each bind sets the formatted date plus a bottom margin and bottom padding
 * taken from the item.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.databinding.HolderAccountDetailReleaseDateBinding;

import app.data.model.AppFonts;
import app.client.main.module.trade.model.AccountDetailDateItem;
import app.util.TimeFormatter;

/**
 * description: 账号详情时间
 */
public final class HolderAccountDetailDate extends BaseViewHolder<AccountDetailDateItem> {

  public final HolderAccountDetailReleaseDateBinding binding;

  public HolderAccountDetailDate(View itemView) {
    super(itemView);
    binding = HolderAccountDetailReleaseDateBinding.bind(itemView);
    binding.title.setTypeface(AppFonts.Companion.getInstance().getBoldTypeface());
  }

  @Override
  public void setData(AccountDetailDateItem data) {
    super.setData(data);

    // The timestamp is scaled by 1000 before formatting, so 5 becomes 5000; the long literal keeps
    // the product in long arithmetic.
    binding.releaseDate.setText(mContext.getString(R.string.release_date_format,
        TimeFormatter.formatTime(data.getTimestamp() * 1000L)));
    // Fresh layout params are set on every bind so the item's margin replaces any earlier one;
    // only the bottom padding changes, and the other sides are kept.
    RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
        RecyclerView.LayoutParams.WRAP_CONTENT);
    layoutParams.bottomMargin = data.getMarginBottom();
    binding.getRoot().setLayoutParams(layoutParams);
    binding.getRoot().setPadding(binding.getRoot().getPaddingLeft(), binding.getRoot().getPaddingTop(),
        binding.getRoot().getPaddingRight(), data.getPaddingBottom());
  }
}
