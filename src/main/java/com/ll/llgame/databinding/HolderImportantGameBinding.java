/*
 * Binds a card layout holding a video container, a cover image, a discount label, a scrolling
 * title and several text views, all stored as final fields. bind searches for eight children by id
 * in a fixed order under the root. The first one not found ends the search, and its resource name
 * goes into a NullPointerException message. The root itself, cast to ConstraintLayout, is passed
 * both as the binding's root and as the cover layout argument, so no separate lookup is made for
 * the cover layout.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.view.widget.ScrollTextView;
import com.ll.llgame.module.common.view.widget.DiscountLabelView;
import com.ll.llgame.view.video.widget.DKVideoContainer;

public final class HolderImportantGameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View mgBottomPaddingView;

  @NonNull
  public final DKVideoContainer videoContainer;

  @NonNull
  public final TextView mgDowmjs;

  @NonNull
  public final TextView mgDowmts;

  @NonNull
  public final DiscountLabelView discountLabel;

  @NonNull
  public final CommonImageView ivCover;

  @NonNull
  public final ScrollTextView mgDowmtitle;

  @NonNull
  public final TextView infoText;

  public HolderImportantGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull View mgBottomPaddingView, @NonNull ConstraintLayout clVideoCover,
      @NonNull DKVideoContainer videoContainer, @NonNull TextView mgDowmjs,
      @NonNull TextView mgDowmts, @NonNull DiscountLabelView discountLabel,
      @NonNull CommonImageView ivCover, @NonNull ScrollTextView mgDowmtitle,
      @NonNull TextView infoText) {
    this.rootView = rootView;
    this.mgBottomPaddingView = mgBottomPaddingView;
    this.videoContainer = videoContainer;
    this.mgDowmjs = mgDowmjs;
    this.mgDowmts = mgDowmts;
    this.discountLabel = discountLabel;
    this.ivCover = ivCover;
    this.mgDowmtitle = mgDowmtitle;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderImportantGameBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the id of whichever lookup broke out is still readable
    // afterwards.
    int id;
    missingId: {
      // This is the first lookup. If the bottom padding view is missing, none of the later ids are
      // tried, and this id is the one reported.
      id = 2131231052;
      View mgBottomPaddingView = rootView.findViewById(id);
      if (mgBottomPaddingView == null) {
        break missingId;
      }

      // No lookup happens for this layout: the root is cast and reused, so this step can't break
      // out. A root that isn't a ConstraintLayout throws ClassCastException here, before the
      // remaining seven children are searched.
      ConstraintLayout clVideoCover = (ConstraintLayout) rootView;

      id = 2131231453;
      // findViewById returns a generic type, so a view found under this id but of another class
      // fails with ClassCastException at this assignment rather than breaking out.
      DKVideoContainer videoContainer = rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      id = 2131231680;
      TextView mgDowmjs = rootView.findViewById(id);
      if (mgDowmjs == null) {
        break missingId;
      }

      id = 2131231681;
      TextView mgDowmts = rootView.findViewById(id);
      if (mgDowmts == null) {
        break missingId;
      }

      id = 2131231682;
      DiscountLabelView discountLabel = rootView.findViewById(id);
      if (discountLabel == null) {
        break missingId;
      }

      id = 2131231683;
      CommonImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = 2131231684;
      ScrollTextView mgDowmtitle = rootView.findViewById(id);
      if (mgDowmtitle == null) {
        break missingId;
      }

      id = 2131231685;
      TextView infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      // clVideoCover fills both the root slot and the cover slot, so the same object is passed
      // twice.
      return new HolderImportantGameBinding(clVideoCover, mgBottomPaddingView, clVideoCover,
          videoContainer, mgDowmjs, mgDowmts, discountLabel, ivCover, mgDowmtitle, infoText);
    }
    // For example, if the discount label is found but the cover image is not, id still holds the
    // cover image's id here, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
