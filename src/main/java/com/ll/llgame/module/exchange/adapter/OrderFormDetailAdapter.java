/*
 * Builds the row views for an account-detail list: each requested view type picks a layout and
 * wraps the inflated view in a matching holder. The four codes 101 to 104 select the information,
 * introduction, image preview and release-date rows. Any other code throws, so every item the list
 * shows must report one of these four codes.
 */
package com.ll.llgame.module.exchange.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.exchange.view.widget.holder.HolderAccountDetailDate;
import com.ll.llgame.module.exchange.view.widget.holder.HolderAccountDetailPreView;
import com.ll.llgame.module.exchange.view.widget.holder.HolderAccountInformation;
import com.ll.llgame.module.exchange.view.widget.holder.HolderAccountIntroduction;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.entity.ListItemBase;

public final class OrderFormDetailAdapter extends BaseQuickAdapter<ListItemBase, BaseViewHolder<?>> {
  @Override
  public BaseViewHolder<?> onCreateDefViewHolder(ViewGroup viewGroup, int viewType) {
    Intrinsics.checkNotNullParameter(viewGroup, "parent");
    BaseViewHolder<?> baseViewHolder;
    // Each branch inflates through getItemView with the parent, so the row gets the parent's
    // layout parameters. Code 101 uses the same layout and holder as the information row in
    // PayAccountAdapter.
    if (viewType == 101) {
      View view = getItemView(R.layout.holder_account_detail_information, viewGroup);
      Intrinsics.checkNotNullExpressionValue(view, "getItemView(R.layout.hol…tail_information, parent)");
      baseViewHolder = new HolderAccountInformation(view);
    } else if (viewType == 102) {
      View view = getItemView(R.layout.holder_account_detail_introduction, viewGroup);
      Intrinsics.checkNotNullExpressionValue(view, "getItemView(R.layout.hol…ail_introduction, parent)");
      baseViewHolder = new HolderAccountIntroduction(view);
    } else if (viewType == 103) {
      View view = getItemView(R.layout.holder_account_detail_img, viewGroup);
      Intrinsics.checkNotNullExpressionValue(view, "getItemView(R.layout.hol…count_detail_img, parent)");
      baseViewHolder = new HolderAccountDetailPreView(view);
    } else if (viewType == 104) {
      View view = getItemView(R.layout.holder_account_detail_release_date, viewGroup);
      Intrinsics.checkNotNullExpressionValue(view, "getItemView(R.layout.hol…ail_release_date, parent)");
      baseViewHolder = new HolderAccountDetailDate(view);
    } else {
      // An unmatched code ends row creation with an exception rather than returning a null holder.
      throw new IllegalArgumentException("viewType is not defined");
    }
    return baseViewHolder;
  }
}
