/*
 * Wraps a layout whose root is an RCFrameLayout holding two ImageViews, editImage and
 * editImageDelete. Callers either use one of the two inflate methods, which both end in bind, or
 * call bind on a view they already hold. bind throws a NullPointerException naming the first child
 * it cannot find.
 */
package com.veltevio.chat_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.RCFrameLayout;
import com.veltevio.chat_lib.R;

public final class ViewChatEditImageBinding implements ViewBinding {
  @NonNull
  public final RCFrameLayout rootView;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final ImageView editImageDelete;

  public ViewChatEditImageBinding(@NonNull RCFrameLayout rootView, @NonNull ImageView editImage,
      @NonNull ImageView editImageDelete) {
    this.rootView = rootView;
    this.editImage = editImage;
    this.editImageDelete = editImageDelete;
  }

  @Override
  @NonNull
  public RCFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatEditImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatEditImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here, so the inflater returns the new root itself for bind. The
    // parent is still passed so the inflater can build layout params for the root. When
    // attachToParent is true, parent must not be null, because addView is then called on it.
    View root = inflater.inflate(R.layout.view_chat_edit_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatEditImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_chat_edit_image;
      ImageView editImage = ViewBindings.findChildViewById(rootView, id);
      if (editImage == null) {
        break missingId;
      }

      id = R.id.iv_chat_edit_image_delete;
      ImageView editImageDelete = ViewBindings.findChildViewById(rootView, id);
      if (editImageDelete == null) {
        break missingId;
      }

      // Both children are found before the root is cast, so a root of another class fails here
      // with ClassCastException.
      return new ViewChatEditImageBinding((RCFrameLayout) rootView, editImage, editImageDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
