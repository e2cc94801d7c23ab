/*
 * Binds a FrameLayout-rooted layout that holds a single tip TextView. bind looks up that view and
 * throws a NullPointerException with its resource name if it is absent. Otherwise it casts the
 * root and wraps both in the binding.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HolderMainBottomTipsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tipText;

  public HolderMainBottomTipsBinding(@NonNull FrameLayout rootView, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderMainBottomTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, any failure reports this id.
      id = 2131231071;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type throws ClassCastException at this cast.
      return new HolderMainBottomTipsBinding((FrameLayout) rootView, tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
