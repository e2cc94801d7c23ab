/*
 * Binds a game row whose LinearLayout root holds an icon, tag flow layout, info layout, discount
 * label, download progress bar and five text views. bind requires all ten of those children and
 * fails on the first one missing. The constructor then also looks up doppelgangerButton and
 * uninstallButton itself. Those two are not checked and carry no @NonNull, so they may hold null.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.FlowLayout;
import com.ll.llgame.R;
import com.ll.llgame.module.common.view.widget.DiscountLabelView;
import com.ll.llgame.view.widget.download.DownloadProgressBar;

public final class HolderDoppelgangerGameItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonImageView iconImage;

  @NonNull
  public final FlowLayout tagLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final DiscountLabelView discountLabel;

  @NonNull
  public final DownloadProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView platformText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView dateText;

  /** The row's doppelganger and uninstall buttons (HolderDoppelgangerGameItem uses them). */
  public final TextView doppelgangerButton;

  /**
   * Like doppelgangerButton, this field is filled in the constructor rather than by bind, and is
   * null when the root has no view with that id.
   */
  public final TextView uninstallButton;

  /**
   * bind calls this only after all ten required lookups succeed. The two button lookups happen
   * later, inside the constructor, so a missing button never raises the missing-view exception.
   */
  public HolderDoppelgangerGameItemBinding(@NonNull LinearLayout rootView,
      @NonNull CommonImageView iconImage, @NonNull FlowLayout tagLayout,
      @NonNull LinearLayout infoLayout, @NonNull DiscountLabelView discountLabel,
      @NonNull DownloadProgressBar progressBar, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView platformText, @NonNull TextView sizeText,
      @NonNull TextView dateText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.tagLayout = tagLayout;
    this.infoLayout = infoLayout;
    this.discountLabel = discountLabel;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.platformText = platformText;
    this.sizeText = sizeText;
    this.dateText = dateText;
    // findViewById returns null when no descendant has the id. Any code that reads these two
    // fields must allow for that case.
    this.doppelgangerButton = rootView.findViewById(R.id.doppelgangerButton);
    this.uninstallButton = rootView.findViewById(R.id.uninstallButton);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderDoppelgangerGameItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookup order decides which id the error reports when several views are missing. If both
    // tagLayout and dateText are absent, the message names tagLayout.
    missingId: {
      id = R.id.iconImage;
      CommonImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.tagLayout;
      FlowLayout tagLayout = rootView.findViewById(id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.discountLabel;
      DiscountLabelView discountLabel = rootView.findViewById(id);
      if (discountLabel == null) {
        break missingId;
      }

      id = R.id.progressBar;
      DownloadProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.platformText;
      TextView platformText = rootView.findViewById(id);
      if (platformText == null) {
        break missingId;
      }

      id = R.id.sizeText;
      TextView sizeText = rootView.findViewById(id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, after every required view has been found.
      return new HolderDoppelgangerGameItemBinding((LinearLayout) rootView, iconImage, tagLayout,
          infoLayout, discountLabel, progressBar, titleText, subtitleText, platformText, sizeText,
          dateText);
    }
    // id still holds the last id tried, which is the first missing one in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
