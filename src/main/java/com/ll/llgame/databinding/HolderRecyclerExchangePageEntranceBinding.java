/*
 * Binds an exchange page entrance layout with a ConstraintLayout root. bind finds six children in
 * order, taking the icon and title ids from the imported com.sdk.R class and the rest from literal
 * ids. It throws naming the first missing view. Otherwise it passes all six to the constructor,
 * whose fields give callers the icon, subtitle, badge text, badge frame and title.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.sdk.R;

public final class HolderRecyclerExchangePageEntranceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final FrameLayout badgeLayout;

  @NonNull
  public final TextView title;

  /**
   * Direct callers must pass views from one tree themselves, because the constructor does no
   * lookup or check.
   */
  public HolderRecyclerExchangePageEntranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull CommonImageView iconImage,
      @NonNull TextView subtitleText, @NonNull TextView badgeText,
      @NonNull FrameLayout badgeLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.badgeText = badgeText;
    this.badgeLayout = badgeLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderRecyclerExchangePageEntranceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = 2131231012;
      ImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      // This id is resolved through com.sdk.R, not the app's own R, so the view in the layout must
      // carry that same id to be found here.
      id = R.id.icon;
      CommonImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131232752;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131232835;
      TextView badgeText = rootView.findViewById(id);
      if (badgeText == null) {
        break missingId;
      }

      id = 2131232836;
      FrameLayout badgeLayout = rootView.findViewById(id);
      if (badgeLayout == null) {
        break missingId;
      }

      // Also taken from com.sdk.R. As the last check, it runs only after every earlier view has
      // been found.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new HolderRecyclerExchangePageEntranceBinding((ConstraintLayout) rootView,
          backgroundImage, iconImage, subtitleText, badgeText, badgeLayout, title);
    }
    // A failure at any of the six steps ends here, with id pointing at that step's view. For
    // example, a missing badge frame is the one reported even when the title checked after it is
    // also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
