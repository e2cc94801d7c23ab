/*
 * Binds the two text views of a voucher item whose root is a FrameLayout. Only bind is offered, so
 * the caller inflates the layout elsewhere and passes the root in.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class GameDetailRecycleVoucherItemViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final TextView tvText;

  public GameDetailRecycleVoucherItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView closeText, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.closeText = closeText;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDetailRecycleVoucherItemViewBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      // closeText is looked up first, so if both views are absent the error names its id.
      id = 2131233109;
      TextView closeText = rootView.findViewById(id);
      if (closeText == null) {
        break missingId;
      }

      id = 2131233122;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. A root that is not a FrameLayout throws
      // ClassCastException.
      return new GameDetailRecycleVoucherItemViewBinding((FrameLayout) rootView, closeText, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
