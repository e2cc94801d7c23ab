/*
 * Wraps a layout whose root is itself a ViewChatPictureMessage, so the binding holds only that
 * root and bind does no child lookups.
 */
package com.veltevio.chat_lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltevio.chat_lib.common.widget.ViewChatPictureMessage;

public final class HolderChatMessagePictureBinding implements ViewBinding {
  @NonNull
  public final ViewChatPictureMessage rootView;

  public HolderChatMessagePictureBinding(@NonNull ViewChatPictureMessage rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ViewChatPictureMessage getRoot() {
    return rootView;
  }

  /**
   * Throws a NullPointerException for a null rootView and a ClassCastException if it is not a
   * ViewChatPictureMessage.
   */
  @NonNull
  public static HolderChatMessagePictureBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HolderChatMessagePictureBinding((ViewChatPictureMessage) rootView);
  }
}
