/*
 * Binds an existing list item whose LinearLayout root holds a title, a content row, a subtitle and
 * a CommonImageView cover. bind finds the four children in order and throws NullPointerException
 * naming the first absent one. Otherwise it returns a binding that exposes them together with the
 * root.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;

public final class HolderGameRecycleListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CommonImageView coverImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  public HolderGameRecycleListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleText, @NonNull LinearLayout contentLayout,
      @NonNull TextView subtitleText, @NonNull CommonImageView coverImage) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.coverImage = coverImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGameRecycleListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131231486;
      TextView titleText = rootView.findViewById(2131231486);
      if (titleText == null) {
        break missingId;
      }

      id = 2131231573;
      LinearLayout contentLayout = rootView.findViewById(2131231573);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131231576;
      TextView subtitleText = rootView.findViewById(2131231576);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131232513;
      CommonImageView coverImage = rootView.findViewById(2131232513);
      if (coverImage == null) {
        break missingId;
      }

      // The constructor takes title, content layout, subtitle and cover in that order, matching
      // the lookups rather than the field declarations. The root cast throws ClassCastException
      // for a root that is not a LinearLayout.
      return new HolderGameRecycleListItemBinding((LinearLayout) rootView, titleText,
          contentLayout, subtitleText, coverImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown instead of returning null, so callers always receive a fully
    // populated binding or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
