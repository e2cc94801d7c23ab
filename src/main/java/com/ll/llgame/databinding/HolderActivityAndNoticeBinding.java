/*
 * Binds the title and notice text views of a row whose root is a ConstraintLayout. bind finds each
 * one by id and fails fast with the name of the first missing id; otherwise it returns a binding
 * whose getRoot is the row itself.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class HolderActivityAndNoticeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView noticeText;

  public HolderActivityAndNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull TextView noticeText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.noticeText = noticeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderActivityAndNoticeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = 2131231675;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131231676;
      TextView noticeText = rootView.findViewById(id);
      if (noticeText == null) {
        break missingId;
      }

      // The cast requires the row's root to be a ConstraintLayout; any other layout type throws
      // ClassCastException here instead of the missing-view error.
      return new HolderActivityAndNoticeBinding((ConstraintLayout) rootView, titleText, noticeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
