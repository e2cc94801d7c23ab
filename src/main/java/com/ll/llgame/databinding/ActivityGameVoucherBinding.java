/*
 * Holds a LinearLayout root with an anchor indicator, a title bar and a recycler view found inside
 * it. inflate builds the view tree and hands its root to bind. bind resolves the three children in
 * a fixed order and returns a binding only when all exist, otherwise throwing with the first
 * missing child's resource name.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.view.widget.AnchorIndicator;
import com.ll.llgame.view.widget.GPGameTitleBar;

public final class ActivityGameVoucherBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AnchorIndicator anchorIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final GPGameTitleBar titleBar;

  /**
   * Parameter order (indicator, title bar, recycler view) matches the lookup order in bind rather
   * than the field order, so positional callers must follow bind.
   */
  public ActivityGameVoucherBinding(@NonNull LinearLayout rootView,
      @NonNull AnchorIndicator anchorIndicator, @NonNull GPGameTitleBar titleBar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.anchorIndicator = anchorIndicator;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the root stays unplaced until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater only borrows the parent for layout params; attachment happens
    // in the branch below.
    View root = inflater.inflate(2131427402, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameVoucherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out with id still set to the child being searched, so later checks
    // are skipped.
    missingId: {
      id = 2131231780;
      AnchorIndicator anchorIndicator = (AnchorIndicator) rootView.findViewById(id);
      if (anchorIndicator == null) {
        break missingId;
      }

      id = 2131232839;
      GPGameTitleBar titleBar = (GPGameTitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = 2131233108;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws a ClassCastException after all
      // three children were found.
      return new ActivityGameVoucherBinding((LinearLayout) rootView, anchorIndicator, titleBar,
          recyclerView);
    }
    // If only the recycler view is missing, the first two checks pass and the message names the
    // third id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
