/*
 * Implements ViewBinding by returning its private LinearLayout rootView field from getRoot, with
 * no other members.
 */
package com.veltevio.chat_lib.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class NimActionBarLeftClickTvBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
