/*
 * Implements ViewBinding by holding a LinearLayout and returning it as the binding's root view.
 */
package com.veltevio.chat_lib.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class HolderRedPackageGroupNoDataBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
