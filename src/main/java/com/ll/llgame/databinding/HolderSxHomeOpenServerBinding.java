/*
 * Binds a ConstraintLayout root to a content LinearLayout, a divider View and a footer
 * LinearLayout found inside it. bind checks four IDs in order: content, divider, an ImageView,
 * then footer. It throws with the resource name of the first one missing. Only when all four are
 * found is the root cast and the binding constructed.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class HolderSxHomeOpenServerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Held as a plain View, so any view class may carry this ID; bind applies no cast to it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout footerLayout;

  public HolderSxHomeOpenServerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull View divider, @NonNull ImageView placeholder,
      @NonNull LinearLayout footerLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSxHomeOpenServerBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = 2131231039;
      LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131231049;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = 2131231890;
      ImageView placeholder = (ImageView) rootView.findViewById(id);
      if (placeholder == null) {
        break missingId;
      }

      id = 2131232012;
      LinearLayout footerLayout = (LinearLayout) rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      // The root cast is the last check, so even a complete set of children under a root of
      // another class throws ClassCastException here.
      return new HolderSxHomeOpenServerBinding((ConstraintLayout) rootView, contentLayout, divider,
          placeholder, footerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
