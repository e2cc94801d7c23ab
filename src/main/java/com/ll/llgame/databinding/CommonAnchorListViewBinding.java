/*
 * Binds the common anchor-list layout, a LinearLayout root with an anchor indicator, a list and a
 * title bar, to typed fields. The inflate overloads create the tree and pass it to bind. bind
 * checks the anchor indicator, the list and the title bar in that order and builds the binding
 * only when all three are found. The first absent one is reported as a NullPointerException
 * carrying its resource name.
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
import androidx.viewbinding.ViewBindings;

import com.ll.llgame.R;
import com.ll.llgame.view.widget.AnchorIndicator;
import com.ll.llgame.view.widget.GPGameTitleBar;

public final class CommonAnchorListViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AnchorIndicator anchorIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final GPGameTitleBar titleBar;

  /**
   * Fields are final and assigned once here; the binding does not look views up again, so a child
   * swapped in later is not reflected.
   */
  public CommonAnchorListViewBinding(@NonNull LinearLayout rootView,
      @NonNull AnchorIndicator anchorIndicator,
      @NonNull RecyclerView recyclerView, @NonNull GPGameTitleBar titleBar) {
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
  public static CommonAnchorListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root is detached and lacks container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonAnchorListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the root afterwards keeps the returned view the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.common_anchor_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonAnchorListViewBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and is reported by its id.
    int id;
    missingId: {
      id = R.id.anchor_indicator;
      AnchorIndicator anchorIndicator = ViewBindings.findChildViewById(rootView, R.id.anchor_indicator);
      if (anchorIndicator == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      GPGameTitleBar titleBar = ViewBindings.findChildViewById(rootView, R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new CommonAnchorListViewBinding((LinearLayout) rootView, anchorIndicator,
          recyclerView, titleBar);
    }
    // For example, a layout lacking recycler_view yields a message ending in
    // "com.ll.llgame:id/recycler_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
