/*
 * Binds a LinearLayout root with a ViewChatPictureMessage at rc_picture_container and a TextView
 * at tv_text. bind finds the picture view, then the text, and either builds the binding or throws
 * a NullPointerException naming the first id it could not find.
 */
package com.veltevio.chat_lib.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.common.widget.ViewChatPictureMessage;

public final class HolderGameSdkPicTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewChatPictureMessage rcPictureContainer;

  @NonNull
  public final TextView tvText;

  public HolderGameSdkPicTextBinding(@NonNull LinearLayout rootView,
      @NonNull ViewChatPictureMessage rcPictureContainer, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.rcPictureContainer = rcPictureContainer;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a LinearLayout, or the cast in the return throws ClassCastException; a view
   * of the wrong class at either id fails on assignment the same way.
   */
  @NonNull
  public static HolderGameSdkPicTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    // When neither child exists, the error reports rc_picture_container, because it is looked up
    // first and the block stops there.
    missingId: {
      // The field is named rcPictureContainer, but its layout id is rc_picture_container.
      id = R.id.rc_picture_container;
      ViewChatPictureMessage rcPictureContainer = ViewBindings.findChildViewById(rootView, id);
      if (rcPictureContainer == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new HolderGameSdkPicTextBinding((LinearLayout) rootView, rcPictureContainer, tvText);
    }
    // The id from the failing step is resolved to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
