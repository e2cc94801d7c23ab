/*
 * Binds a collapsible group header row. When the header's item carries app info, it shows the app
 * icon, discount badge, name and an up or down arrow, and a tap on the row asks the adapter to
 * expand or collapse the group at the holder's current position. The count line, the optional
 * maximum-amount line and the background are set for every non-null header. The expanded state
 * drives both the arrow and the stroked background.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.databinding.HolderAccountForSaleGroupBinding;

import app.common.AppUtils;
import app.common.StringUtils2;
import account.validate.DiscountHelper;
import app.trade.model.HeaderItem;
import com.ll.llgame.utils.NumberUtils;
import app.domain.ImageOptions;

/**
 * 待出售账号列表，分组的头布局
 */
public final class AccountForSaleGroupHolder extends BaseViewHolder<HeaderItem<?>> {

  /**
   * View binding created once from the row view in the constructor; every setData call reuses it.
   */
  public final HolderAccountForSaleGroupBinding binding;

  public AccountForSaleGroupHolder(View itemView) {
    super(itemView);
    binding = HolderAccountForSaleGroupBinding.bind(itemView);
  }

  @Override
  public void setData(HeaderItem<?> data) {
    super.setData(data);
    // A null header returns right after the base class stores it, so the views keep whatever an
    // earlier bind left in them.
    if (data == null) {
      return;
    }
    if (data.getItem() != null && data.getItem().getAppInfo() != null) {
      binding.container.setOnClickListener(v -> {
        // Position and expanded state are read when the tap happens, not when bound, so a recycled
        // holder toggles the group it currently shows.
        int pos = getAdapterPosition();
        // 已展开则收起，否则展开
        if (((HeaderItem<?>) mData).isExpanded()) {
          ((BaseMultiItemQuickAdapter) mAdapter).collapse(pos, true);
        } else {
          ((BaseMultiItemQuickAdapter) mAdapter).expand(pos, true);
        }
      });
      if (data.isExpanded()) {
        binding.holderAccountForSaleArrow.setImageResource(R.drawable.ic_arrow_up);
      } else {
        binding.holderAccountForSaleArrow.setImageResource(R.drawable.ic_arrow_down);
      }
      if (data.getItem() != null) {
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

      String appName = data.getItem() != null && data.getItem().getAppInfo() != null
          ? data.getItem().getAppInfo().getAppName() : null;
      if (!TextUtils.isEmpty(appName)) {
        binding.holderAccountForSaleName.setText(data.getItem().getAppInfo().getAppName());
      }
    }
    // getType() is passed as the format argument of the count string.
    binding.holderAccountForSaleCount.setText(
        AppUtils.getContext().getString(R.string.exchanged_account_instance, data.getType()));


    // The line shows only when getStartTime() is larger than getEndTime(): 50 and 30 give 20, so
    // it becomes visible and shows 30 with two decimals, while equal values hide it.
    if ((((HeaderItem<?>) mData).getStartTime() - ((HeaderItem<?>) mData).getEndTime()) > 0L) {
      binding.holderAccountForSaleCanGetMax.setVisibility(View.VISIBLE);
      binding.holderAccountForSaleCanGetMax.setText(
          StringUtils2.formatText(
              mContext.getString(R.string.account_sale_can_get_max,
                  NumberUtils.formatWithDecimals(((HeaderItem<?>) mData).getEndTime(), 2))
          )
      );
    } else {
      binding.holderAccountForSaleCanGetMax.setVisibility(View.GONE);
    }

    if (((HeaderItem<?>) mData).isExpanded()) {
      itemView.setBackgroundResource(R.drawable.bg_account_group_for_sale_with_stroke);
    } else {
      itemView.setBackgroundResource(R.drawable.bg_account_group_for_sale_white);
    }
  }
}
