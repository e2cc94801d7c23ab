/*
 * Binds a dialog with a title, content text and three button texts under a LinearLayout root.
 * inflate creates the layout and passes the root to bind, which finds the five text views by id in
 * order and throws a NullPointerException naming the first one absent. The constructor takes the
 * views in the same order bind finds them, so each argument lines up with a field of the same
 * name.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class GpGameThreeBtnDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnLeftText;

  @NonNull
  public final TextView btnMiddleText;

  @NonNull
  public final TextView btnRightText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  /**
   * The argument order equals bind's lookup order: left, middle and right button texts, then
   * content, then title.
   */
  public GpGameThreeBtnDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnLeftText, @NonNull TextView btnMiddleText,
      @NonNull TextView btnRightText, @NonNull TextView contentText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.btnLeftText = btnLeftText;
    this.btnMiddleText = btnMiddleText;
    this.btnRightText = btnRightText;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GpGameThreeBtnDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent-derived layout params and is left unattached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GpGameThreeBtnDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so the inflated root, not the parent, is what
    // bind receives.
    View root = inflater.inflate(2131427540, parent, false);
    // A true flag with a null parent fails here with NullPointerException, before any view is
    // bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GpGameThreeBtnDialogBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = 2131231593;
      TextView btnLeftText = rootView.findViewById(id);
      if (btnLeftText == null) {
        break missingId;
      }

      id = 2131231594;
      TextView btnMiddleText = rootView.findViewById(id);
      if (btnMiddleText == null) {
        break missingId;
      }

      id = 2131231595;
      TextView btnRightText = rootView.findViewById(id);
      if (btnRightText == null) {
        break missingId;
      }

      id = 2131231596;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      // titleText is looked up last, so it is reported only when all three button texts and the
      // content text exist.
      id = 2131231601;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once all five lookups have succeeded.
      return new GpGameThreeBtnDialogBinding((LinearLayout) rootView, btnLeftText, btnMiddleText,
          btnRightText, contentText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
