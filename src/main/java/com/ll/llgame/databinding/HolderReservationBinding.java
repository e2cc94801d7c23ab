/*
 * Binds a reservation item whose root is a FrameLayout. bind walks ten ids in ascending order: a
 * progress bar, then name, icon, reservation label, a date and time container, status, date, time,
 * count and tag views. It builds the binding only when every one is found. The first id that finds
 * nothing is turned into its resource name and thrown as a NullPointerException. Callers read the
 * views through the public final fields and get the FrameLayout back from getRoot.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.module.common.view.widget.ReservationLabel;
import com.ll.llgame.view.widget.download.DownloadProgressBar;

public final class HolderReservationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as the app's DownloadProgressBar, so the view at its id must be that class or a
   * subclass. A view of another class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final DownloadProgressBar progressBar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final CommonImageView iconImage;

  @NonNull
  public final ReservationLabel reservationLabel;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView tagText;

  public HolderReservationBinding(@NonNull FrameLayout rootView,
      @NonNull DownloadProgressBar progressBar, @NonNull TextView nameText,
      @NonNull CommonImageView iconImage, @NonNull ReservationLabel reservationLabel,
      @NonNull LinearLayout dateTimeLayout, @NonNull TextView statusText,
      @NonNull TextView dateText, @NonNull TextView timeText, @NonNull TextView countText,
      @NonNull TextView tagText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.nameText = nameText;
    this.iconImage = iconImage;
    this.reservationLabel = reservationLabel;
    this.statusText = statusText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.countText = countText;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Each check runs only if the one before it passed. A complete row costs ten lookups, and a
   * broken row stops at the first gap: with the status view absent, six lookups run and the status
   * id is reported.
   */
  @NonNull
  public static HolderReservationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = 2131231697;
      DownloadProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131231698;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131231699;
      CommonImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131231700;
      ReservationLabel reservationLabel = rootView.findViewById(id);
      if (reservationLabel == null) {
        break missingId;
      }

      id = 2131231701;
      LinearLayout dateTimeLayout = rootView.findViewById(id);
      if (dateTimeLayout == null) {
        break missingId;
      }

      id = 2131231702;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131231703;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131231704;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131231705;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = 2131231706;
      TextView tagText = rootView.findViewById(id);
      if (tagText == null) {
        break missingId;
      }

      // The FrameLayout cast comes after all ten lookups, so a root of another type passes every
      // lookup and only then fails with ClassCastException.
      return new HolderReservationBinding((FrameLayout) rootView, progressBar, nameText, iconImage,
          reservationLabel, dateTimeLayout, statusText, dateText, timeText, countText, tagText);
    }
    // Uses the id left by the failed step, so the message names exactly one view, the first
    // missing in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
