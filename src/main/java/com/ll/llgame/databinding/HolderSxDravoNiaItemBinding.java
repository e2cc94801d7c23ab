/*
 * Wraps a layout made of a single ImageView, which is the binding's only field. bind throws a
 * NullPointerException naming the parameter when given null. Otherwise it casts the view to
 * ImageView, and that cast fails for any other class.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HolderSxDravoNiaItemBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  public HolderSxDravoNiaItemBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSxDravoNiaItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HolderSxDravoNiaItemBinding((ImageView) rootView);
  }
}
