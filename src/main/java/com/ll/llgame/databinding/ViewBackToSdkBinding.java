/*
 * Holds the views of an already-inflated tree: a LinearLayout root with one TextView and two
 * ImageViews. There is no inflate method, so callers must build the tree themselves and pass its
 * root to bind. bind resolves each id in turn and throws a NullPointerException naming the first
 * one absent.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sdk.R;

public final class ViewBackToSdkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView backText;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView sdkIcon;

  public ViewBackToSdkBinding(@NonNull LinearLayout rootView, @NonNull TextView backText,
      @NonNull ImageView ivBack, @NonNull ImageView sdkIcon) {
    this.rootView = rootView;
    this.backText = backText;
    this.ivBack = ivBack;
    this.sdkIcon = sdkIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBackToSdkBinding bind(@NonNull View rootView) {
    // The ids come from com.sdk.R rather than the app's own R class. The tree passed in must
    // therefore carry that resource set's backText, iv_back and icon ids, and the error message
    // names resources from it.
    int id;
    missingId: {
      id = R.id.backText;
      TextView backText = rootView.findViewById(id);
      if (backText == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // The view with id icon is stored as sdkIcon; the field name and the id name differ.
      id = R.id.icon;
      ImageView sdkIcon = rootView.findViewById(id);
      if (sdkIcon == null) {
        break missingId;
      }

      return new ViewBackToSdkBinding((LinearLayout) rootView, backText, ivBack, sdkIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
