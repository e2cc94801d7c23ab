/*
 * Implements ViewBinding by returning its private RelativeLayout rootView field from getRoot, with
 * no other members.
 */
package com.veltevio.chat_lib.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class NimContactsBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
