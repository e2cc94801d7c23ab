/*
 * Binds a layout made of a RecyclerView for vouchers and a look-more text under a LinearLayout
 * root. The caller inflates the layout and passes its root to bind. bind checks the list first,
 * then the text, and throws a NullPointerException naming the first id not found.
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

public final class HolderRecycleVoucherSoftBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView vRecycleVoucherList;

  @NonNull
  public final TextView vRecycleVoucherLookMore;

  public HolderRecycleVoucherSoftBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView vRecycleVoucherList, @NonNull TextView vRecycleVoucherLookMore) {
    this.rootView = rootView;
    this.vRecycleVoucherList = vRecycleVoucherList;
    this.vRecycleVoucherLookMore = vRecycleVoucherLookMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderRecycleVoucherSoftBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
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

      // Both views were found, so the only step left that can fail is the cast of the root to
      // LinearLayout.
      return new HolderRecycleVoucherSoftBinding((LinearLayout) rootView, vRecycleVoucherList,
          vRecycleVoucherLookMore);
    }
    // A missing id ends here, with the resource name carried in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
