/*
 * Builds holders for the grouped sell-account list, which shows groups that expand into child
 * rows, plus a not-logged-in row. setNewData replaces the data and expands the entry at once when
 * the list holds exactly one. onCreateDefViewHolder maps view types 0, 3 and 4 to the group, child
 * and not-logged-in holders and throws for any other.
 */
package com.ll.llgame.module.exchange.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.exchange.view.widget.holder.AccountForSaleGroupHolder;
import com.ll.llgame.module.exchange.view.widget.holder.AccountSaleChildNotExpandHolder;
import com.ll.majia.sale.view.HolderSaleNotLogin;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * 出售账号--分组展开adapter
 */
public final class AccountExpandAdapter extends BaseMultiItemQuickAdapter {

  @Override
  public void setNewData(List data) {
    // The base call runs first so that position 0 refers to the new list when it is expanded. A
    // null list, or one of any other size, is left as loaded.
    super.setNewData(data);
    // a single group is expanded right away
    if (data != null && data.size() == 1) {
      expand(0, true);
    }
  }

  @Override
  public BaseViewHolder<?> onCreateDefViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    BaseViewHolder<?> viewHolder;
    switch (viewType) {
      case 0:
        View groupView = getItemView(R.layout.holder_account_for_sale_group, parent);
        Intrinsics.checkNotNullExpressionValue(groupView,
            "getItemView(R.layout.hol\u2026t_for_sale_group, parent)");
        viewHolder = new AccountForSaleGroupHolder(groupView);
        break;
      case 3:
        View childView = getItemView(R.layout.holder_sale_all_child, parent);
        Intrinsics.checkNotNullExpressionValue(childView,
            "getItemView(R.layout.hol\u2026r_sale_all_child, parent)");
        viewHolder = new AccountSaleChildNotExpandHolder(childView);
        break;
      case 4:
        View viewLogin = getItemView(R.layout.holder_majia_sale_not_login, parent);
        Intrinsics.checkNotNullExpressionValue(viewLogin, "getItemView(R.layout.hol\u2026a_sale_not_login, parent)");
        viewHolder = new HolderSaleNotLogin(viewLogin);
        break;
      // Types 1 and 2 are not handled here, so data that produces them fails when the holder is
      // created.
      default:
        throw new IllegalArgumentException("viewType is not defined");
    }
    return viewHolder;
  }

}
