/*
 * Binds one sale row: the app icon, discount badge and name from the item's app info, a count
 * line, an optional maximum-amount line and a list of log entries built as child views. When
 * CloudSwitchManager.exchangeVersion is set, the count and maximum-amount texts are first written
 * with the default strings and then overwritten with their v2 variants.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.databinding.HolderSaleAllChildBinding;

import app.common.AppUtils;
import app.common.StringUtils2;
import app.ad.config.CloudSwitchManager;
import account.validate.DiscountHelper;
import app.trade.model.SaleItemState;
import app.trade.model.SaleListItem;
import app.account.view.AccountForSaleHolderView;
import com.ll.llgame.utils.NumberUtils;
import app.domain.ImageOptions;

import java.util.ArrayList;

public final class AccountSaleChildNotExpandHolder extends BaseViewHolder<SaleListItem> {
  public final HolderSaleAllChildBinding binding;

  public AccountSaleChildNotExpandHolder(View itemView) {
    super(itemView);
    binding = HolderSaleAllChildBinding.bind(itemView);
  }

  @Override
  public void setData(SaleListItem data) {
    super.setData(data);
    // Icon, badge and name are only touched when both the item and its app info exist; the icon
    // falls back to an empty URL when the icon info or its URL is missing.
    if (data.getItem() != null && data.getItem().getAppInfo() != null) {
      if (data.getItem().getAppInfo().getIconInfo() != null) {
        if (!TextUtils.isEmpty(data.getItem().getAppInfo().getIconInfo().getUrl())) {
          binding.holderAccountForSaleIcon.loadImage(data.getItem().getAppInfo().getIconInfo().getUrl(),
              ImageOptions.getDefaultOptions());
        } else {
          binding.holderAccountForSaleIcon.loadImage("", ImageOptions.getDefaultOptions());
        }
      } else {
        binding.holderAccountForSaleIcon.loadImage("", ImageOptions.getDefaultOptions());
      }
      // 右上角icon的标签
      DiscountHelper.instance.updateDiscountIcon(data.getItem(), binding.holderAccountForSaleIcon);

      if (data.getItem() != null) {
        // An empty app name leaves the label as it was.
        if (!TextUtils.isEmpty(data.getItem().getAppInfo().getAppName())) {
          binding.holderAccountForSaleName.setText(data.getItem().getAppInfo().getAppName());
        }
      }
    }
    binding.holderAccountForSaleCount.setText(
        AppUtils.getContext().getString(R.string.exchanged_account_instance, data.getCount()));
    if (CloudSwitchManager.exchangeVersion) {
      binding.holderAccountForSaleCount.setText(
          AppUtils.getContext().getString(R.string.exchanged_account_instance_v2, data.getCount()));
    }
    // Visible only when start exceeds end; 12 and 12 give 0 and hide the line, while 20 and 12
    // show 12 with two decimals.
    if ((data.getStartTime() - data.getEndTime()) > 0L) {
      binding.holderAccountForSaleCanGetMax.setVisibility(View.VISIBLE);
      binding.holderAccountForSaleCanGetMax.setText(
          StringUtils2.formatText(
              mContext.getString(R.string.account_sale_can_get_max,
                  NumberUtils.formatWithDecimals(data.getEndTime(), 2))
          )
      );
      if (CloudSwitchManager.exchangeVersion) {
        binding.holderAccountForSaleCanGetMax.setText(StringUtils2.formatText(
            mContext.getString(R.string.account_sale_can_get_max_v2,
                NumberUtils.formatWithDecimals(data.getEndTime(), 2))
        ));
      }
    } else {
      binding.holderAccountForSaleCanGetMax.setVisibility(View.GONE);
    }
    // The log container is cleared and refilled with one AccountForSaleHolderView per
    // SaleItemState, in list order, so rebinding does not stack old entries; a null list leaves
    // the container untouched.
    if (data.getLogs() != null) {
      binding.holderAccountForSaleLogs.removeAllViews();
      ArrayList<SaleItemState> accounts = data.getLogs();
      for (SaleItemState account : accounts) {
        AccountForSaleHolderView tag = new AccountForSaleHolderView(mContext);
        tag.setData(account);
        binding.holderAccountForSaleLogs.addView(tag);
      }
    }
  }
}
