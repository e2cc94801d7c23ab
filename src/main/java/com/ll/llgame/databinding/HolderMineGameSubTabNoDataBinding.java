package com.ll.llgame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for an empty-data item with one image and two texts, all required.
 */
public final class HolderMineGameSubTabNoDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView recommendNullImg;

  @NonNull
  public final TextView recommendNullSubTxt;

  @NonNull
  public final TextView recommendNullTxt;

  public HolderMineGameSubTabNoDataBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView recommendNullImg, @NonNull TextView recommendNullSubTxt,
      @NonNull TextView recommendNullTxt) {
    this.rootView = rootView;
    this.recommendNullImg = recommendNullImg;
    this.recommendNullSubTxt = recommendNullSubTxt;
    this.recommendNullTxt = recommendNullTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderMineGameSubTabNoDataBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found ends the lookups, and its id is named in the exception below.
    missingId: {
      id = 2131232112;
      ImageView recommendNullImg = rootView.findViewById(id);
      if (recommendNullImg == null) {
        break missingId;
      }

      id = 2131232113;
      TextView recommendNullSubTxt = rootView.findViewById(id);
      if (recommendNullSubTxt == null) {
        break missingId;
      }

      id = 2131232172;
      TextView recommendNullTxt = rootView.findViewById(id);
      if (recommendNullTxt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new HolderMineGameSubTabNoDataBinding((LinearLayout) rootView, recommendNullImg,
          recommendNullSubTxt, recommendNullTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
