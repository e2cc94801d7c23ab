/*
 * Builds the rows of an account-payment list and keeps a handle on its payment-method row, so the
 * page can stop that row's countdown. Code 101 reuses the account-information row, 201 creates the
 * payment-method holder and stores it in paymentMethodHolder, and 202 builds the tips row; any
 * other code throws. cancelPaymentCountDown has an effect only after a 201 row has been created.
 */
package com.ll.llgame.module.exchange.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.exchange.view.widget.holder.HolderAccountInformation;
import com.ll.llgame.module.exchange.view.widget.holder.HolderPaymentMethod;
import com.ll.llgame.module.exchange.view.widget.holder.HolderPaymentTips;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.entity.ListItemBase;

public final class PayAccountAdapter extends BaseQuickAdapter<ListItemBase, BaseViewHolder<?>> {
  /**
   * Null until the first 201 row is created, then overwritten on each later one, so with several
   * such rows only the latest is reachable.
   */
  public HolderPaymentMethod paymentMethodHolder;

  /**
   * Does nothing while no payment-method row exists, so calling it before the list has created
   * that row has no effect.
   */
  public final void cancelPaymentCountDown() {
    HolderPaymentMethod holderPaymentMethod = this.paymentMethodHolder;
    if (holderPaymentMethod != null) {
      holderPaymentMethod.cancelCountDown();
    }
  }

  @Override
  public BaseViewHolder<?> onCreateDefViewHolder(ViewGroup viewGroup, int viewType) {
    Intrinsics.checkNotNullParameter(viewGroup, "parent");
    BaseViewHolder<?> baseViewHolder;
    if (viewType == 101) {
      View view = getItemView(R.layout.holder_account_detail_information, viewGroup);
      Intrinsics.checkNotNullExpressionValue(view, "getItemView(R.layout.hol…tail_information, parent)");
      baseViewHolder = new HolderAccountInformation(view);
    } else if (viewType == 201) {
      View view = getItemView(R.layout.holder_account_pay_method, viewGroup);
      Intrinsics.checkNotNullExpressionValue(view, "getItemView(R.layout.hol…count_pay_method, parent)");
      HolderPaymentMethod holderPaymentMethod = new HolderPaymentMethod(view);
      // Stored before returning so that cancelPaymentCountDown can reach this holder later.
      this.paymentMethodHolder = holderPaymentMethod;
      Intrinsics.checkNotNull(holderPaymentMethod);
      baseViewHolder = holderPaymentMethod;
    } else if (viewType == 202) {
      View view = getItemView(R.layout.holder_account_pay_tip, viewGroup);
      Intrinsics.checkNotNullExpressionValue(view, "getItemView(R.layout.hol…_account_pay_tip, parent)");
      baseViewHolder = new HolderPaymentTips(view);
    } else {
      throw new IllegalArgumentException("viewType is not defined");
    }
    return baseViewHolder;
  }
}
