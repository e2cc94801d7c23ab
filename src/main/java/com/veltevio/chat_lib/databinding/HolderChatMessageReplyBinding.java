/*
 * Binds a LinearLayout root holding two ViewChatPictureMessage views, two TextViews and a plain
 * View, each found by id beneath it. bind checks them in the order the fields are declared and
 * builds the binding only when all are present. Otherwise it throws a NullPointerException naming
 * the first missing id.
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

public final class HolderChatMessageReplyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewChatPictureMessage rcBeReplyPictureContainer;

  /**
   * Bound from R.id.rc_reply_picture_container; the field drops the rc prefix that
   * rcBeReplyPictureContainer keeps.
   */
  @NonNull
  public final ViewChatPictureMessage replyPictureContainer;

  @NonNull
  public final TextView tvBeReplyText;

  @NonNull
  public final TextView tvTextReplyContent;

  /**
   * Typed only as View, so any view class is accepted at view_reply_split.
   */
  @NonNull
  public final View viewReplySplit;

  /**
   * Keeps the references as passed, with no checks; bind is what guarantees they are non-null.
   */
  public HolderChatMessageReplyBinding(@NonNull LinearLayout rootView,
      @NonNull ViewChatPictureMessage rcBeReplyPictureContainer,
      @NonNull ViewChatPictureMessage replyPictureContainer, @NonNull TextView tvBeReplyText,
      @NonNull TextView tvTextReplyContent, @NonNull View viewReplySplit) {
    this.rootView = rootView;
    this.rcBeReplyPictureContainer = rcBeReplyPictureContainer;
    this.replyPictureContainer = replyPictureContainer;
    this.tvBeReplyText = tvBeReplyText;
    this.tvTextReplyContent = tvTextReplyContent;
    this.viewReplySplit = viewReplySplit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a LinearLayout, or the final cast throws ClassCastException after all lookups
   * have passed.
   */
  @NonNull
  public static HolderChatMessageReplyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    // Example: if tv_be_reply_text is missing, the two picture lookups pass, id stays at
    // R.id.tv_be_reply_text, and the remaining two ids are never checked.
    missingId: {
      id = R.id.rc_be_reply_picture_container;
      ViewChatPictureMessage rcBeReplyPictureContainer = ViewBindings.findChildViewById(rootView, id);
      if (rcBeReplyPictureContainer == null) {
        break missingId;
      }

      id = R.id.rc_reply_picture_container;
      ViewChatPictureMessage replyPictureContainer = ViewBindings.findChildViewById(rootView, id);
      if (replyPictureContainer == null) {
        break missingId;
      }

      id = R.id.tv_be_reply_text;
      TextView tvBeReplyText = ViewBindings.findChildViewById(rootView, id);
      if (tvBeReplyText == null) {
        break missingId;
      }

      id = R.id.tv_text_reply_content;
      TextView tvTextReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTextReplyContent == null) {
        break missingId;
      }

      id = R.id.view_reply_split;
      View viewReplySplit = ViewBindings.findChildViewById(rootView, id);
      if (viewReplySplit == null) {
        break missingId;
      }

      return new HolderChatMessageReplyBinding((LinearLayout) rootView, rcBeReplyPictureContainer,
          replyPictureContainer, tvBeReplyText, tvTextReplyContent, viewReplySplit);
    }
    // Turns the stored id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
