/*
 * Holds typed references to the parts of one chat message item whose root is a ConstraintLayout: a
 * label container, an alert image, a content FrameLayout, the nickname, the portrait, a progress
 * bar, the time and two label texts. The static bind method looks up nine required children in a
 * fixed order. Midway through, it takes rootLayout from the root itself. Only when every child is
 * found does it build the binding; otherwise the first missing id is named in a
 * NullPointerException.
 */
package com.veltevio.chat_lib.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.common.ui.imageview.HeadImageView;

public final class ViewBaseChatItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout labelContainer;

  @NonNull
  public final ImageView messageItemAlert;

  @NonNull
  public final FrameLayout messageItemContent;

  @NonNull
  public final TextView messageItemNickname;

  @NonNull
  public final HeadImageView messageItemPortrait;

  @NonNull
  public final ProgressBar messageItemProgress;

  @NonNull
  public final TextView messageItemTime;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvMessageLabel;

  @NonNull
  public final TextView tvUserIdentifyLabel;

  public ViewBaseChatItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout labelContainer, @NonNull ImageView messageItemAlert,
      @NonNull FrameLayout messageItemContent, @NonNull TextView messageItemNickname,
      @NonNull HeadImageView messageItemPortrait, @NonNull ProgressBar messageItemProgress,
      @NonNull TextView messageItemTime, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView tvMessageLabel, @NonNull TextView tvUserIdentifyLabel) {
    this.rootView = rootView;
    this.labelContainer = labelContainer;
    this.messageItemAlert = messageItemAlert;
    this.messageItemContent = messageItemContent;
    this.messageItemNickname = messageItemNickname;
    this.messageItemPortrait = messageItemPortrait;
    this.messageItemProgress = messageItemProgress;
    this.messageItemTime = messageItemTime;
    this.rootLayout = rootLayout;
    this.tvMessageLabel = tvMessageLabel;
    this.tvUserIdentifyLabel = tvUserIdentifyLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBaseChatItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a failed lookup it names the view that was not
    // found.
    int id;
    // A failed check breaks out of this labelled block past the return. If message_item_time is
    // missing, the six checks before it pass and id stays R.id.message_item_time for the throw
    // below.
    missingId: {
      id = R.id.label_container;
      // findChildViewById searches the children of rootView and returns null when none has the id.
      // A child of a different class under the id fails with ClassCastException on this
      // assignment.
      LinearLayout labelContainer = ViewBindings.findChildViewById(rootView, id);
      if (labelContainer == null) {
        break missingId;
      }

      id = R.id.message_item_alert;
      ImageView messageItemAlert = ViewBindings.findChildViewById(rootView, id);
      if (messageItemAlert == null) {
        break missingId;
      }

      id = R.id.message_item_content;
      FrameLayout messageItemContent = ViewBindings.findChildViewById(rootView, id);
      if (messageItemContent == null) {
        break missingId;
      }

      id = R.id.message_item_nickname;
      TextView messageItemNickname = ViewBindings.findChildViewById(rootView, id);
      if (messageItemNickname == null) {
        break missingId;
      }

      id = R.id.message_item_portrait;
      HeadImageView messageItemPortrait = ViewBindings.findChildViewById(rootView, id);
      if (messageItemPortrait == null) {
        break missingId;
      }

      id = R.id.message_item_progress;
      ProgressBar messageItemProgress = ViewBindings.findChildViewById(rootView, id);
      if (messageItemProgress == null) {
        break missingId;
      }

      id = R.id.message_item_time;
      TextView messageItemTime = ViewBindings.findChildViewById(rootView, id);
      if (messageItemTime == null) {
        break missingId;
      }

      // The cast comes after the first seven lookups. A root of another class therefore fails with
      // ClassCastException only once those seven children are found, and in that case the last two
      // labels are never looked up.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_message_label;
      TextView tvMessageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageLabel == null) {
        break missingId;
      }

      id = R.id.tv_user_identify_label;
      TextView tvUserIdentifyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserIdentifyLabel == null) {
        break missingId;
      }

      return new ViewBaseChatItemBinding((ConstraintLayout) rootView, labelContainer,
          messageItemAlert, messageItemContent, messageItemNickname, messageItemPortrait,
          messageItemProgress, messageItemTime, rootLayout, tvMessageLabel, tvUserIdentifyLabel);
    }
    // getResourceName expands the id to its package:id/entry form, so the message ends with
    // id/message_item_time in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
