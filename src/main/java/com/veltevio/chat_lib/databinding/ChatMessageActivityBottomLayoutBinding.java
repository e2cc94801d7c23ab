/*
 * Wraps a LinearLayout-rooted input panel in an object of typed final references to its EditText,
 * TextViews, ImageViews, EmoticonPickerView and nested LinearLayouts. bind is the only factory: it
 * takes an already inflated root, looks each child up by id in a fixed order, and constructs the
 * binding once all are found. ChatGroupSessionActivityBinding calls it on the subtree at
 * session_fragment_bottom_layout, so a failure here surfaces while that screen is being bound. A
 * missing id throws a NullPointerException naming it.
 */
package com.veltevio.chat_lib.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.business.session.emoji.EmoticonPickerView;

public final class ChatMessageActivityBottomLayoutBinding implements ViewBinding {
  /**
   * The root passed to bind, returned by getRoot; chatMessageActivityContainer refers to the same
   * object.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Not a separate child: bind fills it by casting rootView, so it and rootView are one
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout chatMessageActivityContainer;

  @NonNull
  public final ImageView chatMessageChooseEmotion;

  @NonNull
  public final ImageView chatMessageChoosePicture;

  /**
   * Typed as EditText, so a plain TextView at chat_message_edit fails binding with
   * ClassCastException.
   */
  @NonNull
  public final EditText chatMessageEdit;

  @NonNull
  public final TextView chatMessageSendButton;

  @NonNull
  public final TextView chatMessageSendToCommunityButton;

  /**
   * The view at emoticon_picker_view must be an EmoticonPickerView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EmoticonPickerView emoticonPickerView;

  @NonNull
  public final ImageView ivReplyClose;

  @NonNull
  public final ImageView ivSyncToCommunity;

  @NonNull
  public final LinearLayout llChatMessageImgContainer;

  @NonNull
  public final LinearLayout llMainInputRoot;

  @NonNull
  public final LinearLayout llReplyRoot;

  @NonNull
  public final LinearLayout llSyncToCommunity;

  @NonNull
  public final TextView tvChatSessionAsk;

  @NonNull
  public final TextView tvReplyContent;

  @NonNull
  public final TextView tvSyncToCommunity;

  /**
   * Stores references without checks; use bind to get an instance whose fields are all non-null.
   */
  public ChatMessageActivityBottomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatMessageActivityContainer,
      @NonNull ImageView chatMessageChooseEmotion, @NonNull ImageView chatMessageChoosePicture,
      @NonNull EditText chatMessageEdit, @NonNull TextView chatMessageSendButton,
      @NonNull TextView chatMessageSendToCommunityButton,
      @NonNull EmoticonPickerView emoticonPickerView, @NonNull ImageView ivReplyClose,
      @NonNull ImageView ivSyncToCommunity, @NonNull LinearLayout llChatMessageImgContainer,
      @NonNull LinearLayout llMainInputRoot, @NonNull LinearLayout llReplyRoot,
      @NonNull LinearLayout llSyncToCommunity, @NonNull TextView tvChatSessionAsk,
      @NonNull TextView tvReplyContent, @NonNull TextView tvSyncToCommunity) {
    this.rootView = rootView;
    this.chatMessageActivityContainer = chatMessageActivityContainer;
    this.chatMessageChooseEmotion = chatMessageChooseEmotion;
    this.chatMessageChoosePicture = chatMessageChoosePicture;
    this.chatMessageEdit = chatMessageEdit;
    this.chatMessageSendButton = chatMessageSendButton;
    this.chatMessageSendToCommunityButton = chatMessageSendToCommunityButton;
    this.emoticonPickerView = emoticonPickerView;
    this.ivReplyClose = ivReplyClose;
    this.ivSyncToCommunity = ivSyncToCommunity;
    this.llChatMessageImgContainer = llChatMessageImgContainer;
    this.llMainInputRoot = llMainInputRoot;
    this.llReplyRoot = llReplyRoot;
    this.llSyncToCommunity = llSyncToCommunity;
    this.tvChatSessionAsk = tvChatSessionAsk;
    this.tvReplyContent = tvReplyContent;
    this.tvSyncToCommunity = tvSyncToCommunity;
  }

  /**
   * Narrows the return type to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * There is no inflate method here, so rootView must already be inflated; it has to be a
   * LinearLayout, or the casts throw ClassCastException.
   */
  @NonNull
  public static ChatMessageActivityBottomLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    // Each step sets id before looking up, so a break leaves id on the absent view. Example: with
    // chat_message_choose_emotion present but chat_message_choose_picture absent, the second
    // lookup returns null and the message names chat_message_choose_picture.
    missingId: {
      // Runs before any lookup, so a root that is not a LinearLayout fails with ClassCastException
      // ahead of any missing-view error.
      LinearLayout chatMessageActivityContainer = (LinearLayout) rootView;

      id = R.id.chat_message_choose_emotion;
      // findChildViewById searches only descendants, so an id carried by rootView itself would not
      // be found.
      ImageView chatMessageChooseEmotion = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageChooseEmotion == null) {
        break missingId;
      }

      id = R.id.chat_message_choose_picture;
      ImageView chatMessageChoosePicture = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageChoosePicture == null) {
        break missingId;
      }

      id = R.id.chat_message_edit;
      EditText chatMessageEdit = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageEdit == null) {
        break missingId;
      }

      id = R.id.chat_message_send_button;
      TextView chatMessageSendButton = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageSendButton == null) {
        break missingId;
      }

      id = R.id.chat_message_send_to_community_button;
      TextView chatMessageSendToCommunityButton = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageSendToCommunityButton == null) {
        break missingId;
      }

      id = R.id.emoticon_picker_view;
      EmoticonPickerView emoticonPickerView = ViewBindings.findChildViewById(rootView, id);
      if (emoticonPickerView == null) {
        break missingId;
      }

      id = R.id.iv_reply_close;
      ImageView ivReplyClose = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyClose == null) {
        break missingId;
      }

      id = R.id.iv_sync_to_community;
      ImageView ivSyncToCommunity = ViewBindings.findChildViewById(rootView, id);
      if (ivSyncToCommunity == null) {
        break missingId;
      }

      id = R.id.ll_chat_message_img_container;
      LinearLayout llChatMessageImgContainer = ViewBindings.findChildViewById(rootView, id);
      if (llChatMessageImgContainer == null) {
        break missingId;
      }

      id = R.id.ll_main_input_root;
      LinearLayout llMainInputRoot = ViewBindings.findChildViewById(rootView, id);
      if (llMainInputRoot == null) {
        break missingId;
      }

      id = R.id.ll_reply_root;
      LinearLayout llReplyRoot = ViewBindings.findChildViewById(rootView, id);
      if (llReplyRoot == null) {
        break missingId;
      }

      id = R.id.ll_sync_to_community;
      LinearLayout llSyncToCommunity = ViewBindings.findChildViewById(rootView, id);
      if (llSyncToCommunity == null) {
        break missingId;
      }

      id = R.id.tv_chat_session_ask;
      TextView tvChatSessionAsk = ViewBindings.findChildViewById(rootView, id);
      if (tvChatSessionAsk == null) {
        break missingId;
      }

      id = R.id.tv_reply_content;
      TextView tvReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyContent == null) {
        break missingId;
      }

      id = R.id.tv_sync_to_community;
      TextView tvSyncToCommunity = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncToCommunity == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView and chatMessageActivityContainer
      // receive the same object.
      return new ChatMessageActivityBottomLayoutBinding((LinearLayout) rootView,
          chatMessageActivityContainer, chatMessageChooseEmotion, chatMessageChoosePicture,
          chatMessageEdit, chatMessageSendButton, chatMessageSendToCommunityButton,
          emoticonPickerView, ivReplyClose, ivSyncToCommunity, llChatMessageImgContainer,
          llMainInputRoot, llReplyRoot, llSyncToCommunity, tvChatSessionAsk, tvReplyContent,
          tvSyncToCommunity);
    }
    // Resolves the numeric id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
