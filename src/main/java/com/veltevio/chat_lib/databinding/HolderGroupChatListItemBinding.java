/*
 * Holds typed references to the views of one list row whose root is a ConstraintLayout: the group
 * icon, name, message preview, announcement and notify tips, two inner layouts, a tag image, the
 * time, the pin icon and the unread count. The static bind method first casts the root. It then
 * looks up eleven required children in a fixed order and builds the binding only if all of them
 * are present. The first absent child ends the lookups and is named in a NullPointerException.
 */
package com.veltevio.chat_lib.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.chat_lib.R;

public final class HolderGroupChatListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; bind passes the root in for both fields.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CommonImageView groupIcon;

  @NonNull
  public final TextView groupMessage;

  /**
   * 新群公告
   */
  @NonNull
  public final TextView groupMessageNewAnnouncement;

  @NonNull
  public final TextView groupMessageNotifyFontTip;

  @NonNull
  public final LinearLayout groupMsgLayout;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final ImageView luckyMoneyTag;

  @NonNull
  public final LinearLayout midLayout;

  /**
   * Filled from the child with id R.id.time, so the field name and the layout id differ.
   */
  @NonNull
  public final TextView messageTime;

  /**
   * 置顶
   */
  @NonNull
  public final ImageView topIcon;

  /**
   * 未读消息数
   */
  @NonNull
  public final TextView unreadCount;

  public HolderGroupChatListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull CommonImageView groupIcon,
      @NonNull TextView groupMessage, @NonNull TextView groupMessageNewAnnouncement,
      @NonNull TextView groupMessageNotifyFontTip, @NonNull LinearLayout groupMsgLayout,
      @NonNull TextView groupName, @NonNull ImageView luckyMoneyTag,
      @NonNull LinearLayout midLayout, @NonNull TextView messageTime, @NonNull ImageView topIcon,
      @NonNull TextView unreadCount) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.groupIcon = groupIcon;
    this.groupMessage = groupMessage;
    this.groupMessageNewAnnouncement = groupMessageNewAnnouncement;
    this.groupMessageNotifyFontTip = groupMessageNotifyFontTip;
    this.groupMsgLayout = groupMsgLayout;
    this.groupName = groupName;
    this.luckyMoneyTag = luckyMoneyTag;
    this.midLayout = midLayout;
    this.messageTime = messageTime;
    this.topIcon = topIcon;
    this.unreadCount = unreadCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGroupChatListItemBinding bind(@NonNull View rootView) {
    int id;
    // If unread_count is the only absent child, the ten earlier checks pass, id is left as
    // R.id.unread_count, and the break jumps past the return to the throw below.
    missingId: {
      // This cast runs before any lookup. A root of another class therefore fails with
      // ClassCastException even when children are also missing, and the root itself is never
      // reported as a missing view.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.group_icon;
      CommonImageView groupIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupIcon == null) {
        break missingId;
      }

      id = R.id.group_message;
      TextView groupMessage = ViewBindings.findChildViewById(rootView, id);
      if (groupMessage == null) {
        break missingId;
      }

      id = R.id.group_message_new_announcement;
      TextView groupMessageNewAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (groupMessageNewAnnouncement == null) {
        break missingId;
      }

      id = R.id.group_message_notify_font_tip;
      TextView groupMessageNotifyFontTip = ViewBindings.findChildViewById(rootView, id);
      if (groupMessageNotifyFontTip == null) {
        break missingId;
      }

      id = R.id.group_msg_layout;
      LinearLayout groupMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupMsgLayout == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.lucky_money_tag;
      ImageView luckyMoneyTag = ViewBindings.findChildViewById(rootView, id);
      if (luckyMoneyTag == null) {
        break missingId;
      }

      id = R.id.mid_layout;
      LinearLayout midLayout = ViewBindings.findChildViewById(rootView, id);
      if (midLayout == null) {
        break missingId;
      }

      id = R.id.time;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      // R.id.top fills the topIcon field. Field names and ids need not match here, so search by id
      // when changing the layout.
      id = R.id.top;
      ImageView topIcon = ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      id = R.id.unread_count;
      TextView unreadCount = ViewBindings.findChildViewById(rootView, id);
      if (unreadCount == null) {
        break missingId;
      }

      // rootView and rootLayout receive the same root object: rootView is cast again here and
      // rootLayout was cast at the start of the block.
      return new HolderGroupChatListItemBinding((ConstraintLayout) rootView, rootLayout, groupIcon,
          groupMessage, groupMessageNewAnnouncement, groupMessageNotifyFontTip, groupMsgLayout,
          groupName, luckyMoneyTag, midLayout, messageTime, topIcon, unreadCount);
    }
    // Because id still holds the failed lookup's id, getResourceName yields its package:id/entry
    // name for the message, for example ending in id/unread_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
