/*
 * Binds an empty-state layout under a LinearLayout root with an image, a hint text and a title
 * text. bind finds the three views in order and throws a NullPointerException naming the first
 * absent id. Otherwise it casts the root and stores all four references.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HolderMineGameSubTabNoDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyHintText;

  @NonNull
  public final TextView emptyTitleText;

  public HolderMineGameSubTabNoDataBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView emptyImage, @NonNull TextView emptyHintText,
      @NonNull TextView emptyTitleText) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.emptyHintText = emptyHintText;
    this.emptyTitleText = emptyTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderMineGameSubTabNoDataBinding bind(@NonNull View rootView) {
    // Kept outside the block so the failing id is still available after a break.
    int id;
    missingId: {
      // Order matters for the report. If the image is present but both texts are missing, only the
      // hint text's id is named, and the title lookup never runs.
      id = 2131232112;
      ImageView emptyImage = rootView.findViewById(id);
      if (emptyImage == null) {
        break missingId;
      }

      id = 2131232113;
      TextView emptyHintText = rootView.findViewById(id);
      if (emptyHintText == null) {
        break missingId;
      }

      id = 2131232172;
      TextView emptyTitleText = rootView.findViewById(id);
      if (emptyTitleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here once all
      // three children are found.
      return new HolderMineGameSubTabNoDataBinding((LinearLayout) rootView, emptyImage,
          emptyHintText, emptyTitleText);
    }
    // getResourceName converts the id that was held at the break into a readable resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
