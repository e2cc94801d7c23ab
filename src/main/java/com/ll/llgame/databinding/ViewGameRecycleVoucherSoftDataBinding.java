/*
 * Binds a game row with its voucher list: a CommonGameListItemView and a RecyclerView under a
 * LinearLayout root. There is no inflate method, so bind takes a root the caller inflated. It
 * checks the game item first, then the list, and throws a NullPointerException naming the first id
 * that is missing.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.llgame.R;
import com.ll.llgame.module.common.view.widget.CommonGameListItemView;

public final class ViewGameRecycleVoucherSoftDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonGameListItemView commonGameItem;

  @NonNull
  public final RecyclerView vRecycleVoucherList;

  public ViewGameRecycleVoucherSoftDataBinding(@NonNull LinearLayout rootView,
      @NonNull CommonGameListItemView commonGameItem,
      @NonNull RecyclerView vRecycleVoucherList) {
    this.rootView = rootView;
    this.commonGameItem = commonGameItem;
    this.vRecycleVoucherList = vRecycleVoucherList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameRecycleVoucherSoftDataBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.common_game_item;
      // The result is cast to CommonGameListItemView on assignment, so a different view type under
      // common_game_item throws ClassCastException instead of reaching the missing-id path.
      CommonGameListItemView commonGameItem = ViewBindings.findChildViewById(rootView, id);
      if (commonGameItem == null) {
        break missingId;
      }

      id = R.id.v_recycle_voucher_list;
      RecyclerView vRecycleVoucherList = ViewBindings.findChildViewById(rootView, id);
      if (vRecycleVoucherList == null) {
        break missingId;
      }

      // Both lookups succeeded; casting the root to LinearLayout is the last step that can throw.
      return new ViewGameRecycleVoucherSoftDataBinding((LinearLayout) rootView, commonGameItem,
          vRecycleVoucherList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
