/*
 * Binds the voucher block of a holder layout: an info row with a title, a RecyclerView list and a
 * look-more text under a LinearLayout root. bind runs four lookups in a fixed order and stops at
 * the first that returns null, throwing a NullPointerException that names that id. When all four
 * are found it builds the binding with the root cast to LinearLayout. There is no inflate method,
 * so the caller supplies an inflated root.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.llgame.R;

public final class HolderRecycleCommonVoucherBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout vRecycleVoucherInfoLayout;

  @NonNull
  public final TextView vRecycleVoucherInfoTitle;

  @NonNull
  public final RecyclerView vRecycleVoucherList;

  @NonNull
  public final TextView vRecycleVoucherLookMore;

  /**
   * Public, so code can also build a binding from views it found itself; nothing is checked here.
   */
  public HolderRecycleCommonVoucherBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout vRecycleVoucherInfoLayout, @NonNull TextView vRecycleVoucherInfoTitle,
      @NonNull RecyclerView vRecycleVoucherList, @NonNull TextView vRecycleVoucherLookMore) {
    this.rootView = rootView;
    this.vRecycleVoucherInfoLayout = vRecycleVoucherInfoLayout;
    this.vRecycleVoucherInfoTitle = vRecycleVoucherInfoTitle;
    this.vRecycleVoucherList = vRecycleVoucherList;
    this.vRecycleVoucherLookMore = vRecycleVoucherLookMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderRecycleCommonVoucherBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.v_recycle_voucher_info_layout;
      // findChildViewById searches below the root, not the root itself, and returns null instead
      // of throwing when nothing matches; that null is what routes a missing view to the error
      // path after the block.
      LinearLayout vRecycleVoucherInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (vRecycleVoucherInfoLayout == null) {
        break missingId;
      }

      id = R.id.v_recycle_voucher_info_title;
      TextView vRecycleVoucherInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (vRecycleVoucherInfoTitle == null) {
        break missingId;
      }

      id = R.id.v_recycle_voucher_list;
      RecyclerView vRecycleVoucherList = ViewBindings.findChildViewById(rootView, id);
      if (vRecycleVoucherList == null) {
        break missingId;
      }

      id = R.id.v_recycle_voucher_look_more;
      TextView vRecycleVoucherLookMore = ViewBindings.findChildViewById(rootView, id);
      if (vRecycleVoucherLookMore == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new HolderRecycleCommonVoucherBinding((LinearLayout) rootView,
          vRecycleVoucherInfoLayout, vRecycleVoucherInfoTitle, vRecycleVoucherList,
          vRecycleVoucherLookMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
