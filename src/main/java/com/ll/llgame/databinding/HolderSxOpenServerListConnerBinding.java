/*
 * Wraps a layout whose root is a plain View with no children looked up. bind needs no cast and
 * only rejects a null argument with a NullPointerException before storing the view.
 */
package com.ll.llgame.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HolderSxOpenServerListConnerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public HolderSxOpenServerListConnerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSxOpenServerListConnerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HolderSxOpenServerListConnerBinding(rootView);
  }
}
