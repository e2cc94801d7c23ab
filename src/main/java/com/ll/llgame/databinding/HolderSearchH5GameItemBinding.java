/*
 * Binds a search row for an H5 game. bind requires an icon image and a title text under a
 * LinearLayout root. It returns a binding exposing both, or throws a NullPointerException naming
 * the first one missing.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;

public final class HolderSearchH5GameItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonImageView iconImage;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the root, icon and title as given, with no lookup or runtime check.
   */
  public HolderSearchH5GameItemBinding(@NonNull LinearLayout rootView,
      @NonNull CommonImageView iconImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The icon is checked before the title, so a row missing both reports the icon id.
   */
  @NonNull
  public static HolderSearchH5GameItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = 2131231127;
      CommonImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131232930;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Runs only when both views were found. The cast requires the root to be a LinearLayout.
      return new HolderSearchH5GameItemBinding((LinearLayout) rootView, iconImage, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
