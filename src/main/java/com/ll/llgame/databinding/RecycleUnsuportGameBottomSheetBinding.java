/*
 * Binds the bottom sheet layout for an unsupported game: an ImageView and three TextViews under a
 * ConstraintLayout root. The one-argument inflate passes no parent to the three-argument one. That
 * overload inflates recycle_unsuport_game_bottom_sheet, adds the root to the parent on request and
 * passes it to bind. bind checks four ids in order and throws a NullPointerException naming the
 * first that is missing.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.llgame.R;

public final class RecycleUnsuportGameBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView unsupportGameImg;

  @NonNull
  public final TextView unsupportGameText;

  @NonNull
  public final TextView unsupportGameTitle;

  @NonNull
  public final TextView vUnsupportGameBtn;

  public RecycleUnsuportGameBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView unsupportGameImg, @NonNull TextView unsupportGameText,
      @NonNull TextView unsupportGameTitle, @NonNull TextView vUnsupportGameBtn) {
    this.rootView = rootView;
    this.unsupportGameImg = unsupportGameImg;
    this.unsupportGameText = unsupportGameText;
    this.unsupportGameTitle = unsupportGameTitle;
    this.vUnsupportGameBtn = vUnsupportGameBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleUnsuportGameBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater drops the root's layout_ attributes from the XML, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleUnsuportGameBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is the layout root rather
    // than the parent; attaching is done by addView instead.
    View root = inflater.inflate(R.layout.recycle_unsuport_game_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleUnsuportGameBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The lookup order (image, text, title, button id) decides which id the exception names when
      // more than one is absent.
      id = R.id.unsupport_game_img;
      ImageView unsupportGameImg = ViewBindings.findChildViewById(rootView, id);
      if (unsupportGameImg == null) {
        break missingId;
      }

      id = R.id.unsupport_game_text;
      TextView unsupportGameText = ViewBindings.findChildViewById(rootView, id);
      if (unsupportGameText == null) {
        break missingId;
      }

      id = R.id.unsupport_game_title;
      TextView unsupportGameTitle = ViewBindings.findChildViewById(rootView, id);
      if (unsupportGameTitle == null) {
        break missingId;
      }

      id = R.id.v_unsupport_game_btn;
      TextView vUnsupportGameBtn = ViewBindings.findChildViewById(rootView, id);
      if (vUnsupportGameBtn == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, the type getRoot returns; a root of another type
      // throws ClassCastException here.
      return new RecycleUnsuportGameBottomSheetBinding((ConstraintLayout) rootView,
          unsupportGameImg, unsupportGameText, unsupportGameTitle, vUnsupportGameBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
