/*
 * Holds typed references to the views of one layout whose root is a ConstraintLayout, for showing
 * a post preview with an image, title lines, content, label, game name and icon, reply count and
 * extra message. It reads the same twelve child ids, in the same order, as
 * HolderGameSdkPostBinding, but keeps the first view in a field named postImage. The static bind
 * method finds every child, then casts the root and calls the constructor. The first id it cannot
 * find is reported by name in a NullPointerException.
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
import com.veltevio.basic_lib.widget.RCFrameLayout;
import com.veltevio.chat_lib.R;

public final class HolderMsgSharePostBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView postImage;

  @NonNull
  public final RCFrameLayout ivPostImageRoot;

  @NonNull
  public final LinearLayout llGameNameRoot;

  @NonNull
  public final View shareAccountSplit;

  @NonNull
  public final TextView sharePostExtraMsg;

  @NonNull
  public final CommonImageView sharePostGameIcon;

  @NonNull
  public final TextView tvPostContent;

  @NonNull
  public final TextView tvPostLabel;

  @NonNull
  public final TextView tvPostTitle;

  @NonNull
  public final TextView tvPostTitleSecondLine;

  @NonNull
  public final TextView tvSharePostGameName;

  @NonNull
  public final TextView tvSharePostReplyCount;

  public HolderMsgSharePostBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView postImage, @NonNull RCFrameLayout ivPostImageRoot,
      @NonNull LinearLayout llGameNameRoot, @NonNull View shareAccountSplit,
      @NonNull TextView sharePostExtraMsg, @NonNull CommonImageView sharePostGameIcon,
      @NonNull TextView tvPostContent, @NonNull TextView tvPostLabel, @NonNull TextView tvPostTitle,
      @NonNull TextView tvPostTitleSecondLine, @NonNull TextView tvSharePostGameName,
      @NonNull TextView tvSharePostReplyCount) {
    this.rootView = rootView;
    this.postImage = postImage;
    this.ivPostImageRoot = ivPostImageRoot;
    this.llGameNameRoot = llGameNameRoot;
    this.shareAccountSplit = shareAccountSplit;
    this.sharePostExtraMsg = sharePostExtraMsg;
    this.sharePostGameIcon = sharePostGameIcon;
    this.tvPostContent = tvPostContent;
    this.tvPostLabel = tvPostLabel;
    this.tvPostTitle = tvPostTitle;
    this.tvPostTitleSecondLine = tvPostTitleSecondLine;
    this.tvSharePostGameName = tvSharePostGameName;
    this.tvSharePostReplyCount = tvSharePostReplyCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance on every call, already typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static HolderMsgSharePostBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so after a break it names the child that was not
    // found.
    int id;
    // Any failed check breaks out of this labelled block, skipping the return. If
    // tv_share_post_reply_count alone is missing, the eleven earlier checks pass and id is left as
    // R.id.tv_share_post_reply_count for the throw.
    missingId: {
      id = R.id.iv_post_image;
      // findChildViewById returns null when no child of rootView has this id. A child with the id
      // but of another class fails with ClassCastException on this assignment instead.
      ImageView postImage = ViewBindings.findChildViewById(rootView, id);
      if (postImage == null) {
        break missingId;
      }

      id = R.id.iv_post_image_root;
      RCFrameLayout ivPostImageRoot = ViewBindings.findChildViewById(rootView, id);
      if (ivPostImageRoot == null) {
        break missingId;
      }

      id = R.id.ll_game_name_root;
      LinearLayout llGameNameRoot = ViewBindings.findChildViewById(rootView, id);
      if (llGameNameRoot == null) {
        break missingId;
      }

      id = R.id.share_account_split;
      View shareAccountSplit = ViewBindings.findChildViewById(rootView, id);
      if (shareAccountSplit == null) {
        break missingId;
      }

      id = R.id.share_post_extra_msg;
      TextView sharePostExtraMsg = ViewBindings.findChildViewById(rootView, id);
      if (sharePostExtraMsg == null) {
        break missingId;
      }

      id = R.id.share_post_game_icon;
      CommonImageView sharePostGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (sharePostGameIcon == null) {
        break missingId;
      }

      id = R.id.tv_post_content;
      TextView tvPostContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPostContent == null) {
        break missingId;
      }

      id = R.id.tv_post_label;
      TextView tvPostLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPostLabel == null) {
        break missingId;
      }

      id = R.id.tv_post_title;
      TextView tvPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTitle == null) {
        break missingId;
      }

      id = R.id.tv_post_title_second_line;
      TextView tvPostTitleSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTitleSecondLine == null) {
        break missingId;
      }

      id = R.id.tv_share_post_game_name;
      TextView tvSharePostGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePostGameName == null) {
        break missingId;
      }

      id = R.id.tv_share_post_reply_count;
      TextView tvSharePostReplyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePostReplyCount == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a
      // ConstraintLayout gives ClassCastException here rather than the missing-view error.
      return new HolderMsgSharePostBinding((ConstraintLayout) rootView, postImage, ivPostImageRoot,
          llGameNameRoot, shareAccountSplit, sharePostExtraMsg, sharePostGameIcon, tvPostContent,
          tvPostLabel, tvPostTitle, tvPostTitleSecondLine, tvSharePostGameName,
          tvSharePostReplyCount);
    }
    // getResourceName expands the numeric id to its package:type/entry form, so the message ends
    // with the package name followed by id/tv_share_post_reply_count in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
