/*
 * Binds the add-comment dialog layout, whose root is a LinearLayout, to typed fields for its
 * header, rating row, count, submit text and an icon. The one-argument inflate forwards to the
 * three-argument form with no parent. That form inflates and then calls bind, which checks twelve
 * ids in a fixed order and also casts the root. Every lookup must succeed before the constructor
 * runs; the first null aborts with a NullPointerException carrying that id's resource name.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class GameDetailDialogAddCommentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout ratingLayout;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView submitText;

  /**
   * Parameters arrive in bind's lookup order, and nine of them are stored in fields. iconImage is
   * filled from the last parameter, the view found under the final id in bind, not from
   * contentIcon or headerIcon.
   */
  public GameDetailDialogAddCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ImageView contentIcon,
      @NonNull TextView countText, @NonNull LinearLayout rootLayout,
      @NonNull LinearLayout headerLayout, @NonNull ImageView headerIcon, @NonNull TextView nameText,
      @NonNull LinearLayout ratingLayout, @NonNull ImageView ratingIcon,
      @NonNull TextView ratingText, @NonNull ConstraintLayout container,
      @NonNull TextView submitText, @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.countText = countText;
    this.headerLayout = headerLayout;
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.ratingLayout = ratingLayout;
    this.ratingText = ratingText;
    this.submitText = submitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDetailDialogAddCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container-specific layout params are applied and nothing is attached; the
    // caller must place getRoot() into a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDetailDialogAddCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131427517, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDetailDialogAddCommentBinding bind(@NonNull View rootView) {
    // On a missing view, the exception names the id looked up last.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first null, so when several views are absent
      // the exception reports the earliest one in this sequence.
      id = 2131230965;
      LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131230966;
      ImageView contentIcon = (ImageView) rootView.findViewById(id);
      if (contentIcon == null) {
        break missingId;
      }

      id = 2131230967;
      TextView countText = (TextView) rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      // The root is cast here, between lookups, so a root of the wrong type throws
      // ClassCastException only after the first three views were found.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = 2131230969;
      LinearLayout headerLayout = (LinearLayout) rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131230970;
      ImageView headerIcon = (ImageView) rootView.findViewById(id);
      if (headerIcon == null) {
        break missingId;
      }

      id = 2131230971;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131230972;
      LinearLayout ratingLayout = (LinearLayout) rootView.findViewById(id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = 2131230973;
      ImageView ratingIcon = (ImageView) rootView.findViewById(id);
      if (ratingIcon == null) {
        break missingId;
      }

      id = 2131230974;
      TextView ratingText = (TextView) rootView.findViewById(id);
      if (ratingText == null) {
        break missingId;
      }

      // Views found here, such as this ConstraintLayout and the two icons above, must exist in the
      // layout for bind to succeed, even though the binding exposes no field for them.
      id = 2131231192;
      ConstraintLayout container = (ConstraintLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = 2131231497;
      TextView submitText = (TextView) rootView.findViewById(id);
      if (submitText == null) {
        break missingId;
      }

      id = 2131231853;
      ImageView iconImage = (ImageView) rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      // rootLayout fills both the rootView and rootLayout parameters, so getRoot returns the root
      // view passed to bind, cast to LinearLayout.
      return new GameDetailDialogAddCommentBinding(rootLayout, contentLayout, contentIcon,
          countText, rootLayout, headerLayout, headerIcon, nameText, ratingLayout, ratingIcon,
          ratingText, container, submitText, iconImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
