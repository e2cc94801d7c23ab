/*
 * Holds typed references to the views of one layout whose root is a ConstraintLayout, so callers
 * can fill in a post preview (image, title lines, content, label, game name and icon, reply count,
 * extra message) without repeated view lookups. The static bind method is the entry point. It
 * searches the given root for twelve required child ids in a fixed order, and only when every one
 * is found does it pass them and the root to the constructor. The first id that cannot be found
 * stops the search and is named in a NullPointerException.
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

public final class HolderGameSdkPostBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPostImage;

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

  public HolderGameSdkPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPostImage, @NonNull RCFrameLayout ivPostImageRoot,
      @NonNull LinearLayout llGameNameRoot, @NonNull View shareAccountSplit,
      @NonNull TextView sharePostExtraMsg, @NonNull CommonImageView sharePostGameIcon,
      @NonNull TextView tvPostContent, @NonNull TextView tvPostLabel, @NonNull TextView tvPostTitle,
      @NonNull TextView tvPostTitleSecondLine, @NonNull TextView tvSharePostGameName,
      @NonNull TextView tvSharePostReplyCount) {
    this.rootView = rootView;
    this.ivPostImage = ivPostImage;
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
    // Returns the same instance on every call, typed as ConstraintLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static HolderGameSdkPostBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a failed lookup breaks out of the block it
    // still holds that id, which is how the message below names the missing view.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return. For example, if
    // tv_post_title is absent, the eight checks before it pass, id is left as R.id.tv_post_title,
    // and control falls through to the throw.
    missingId: {
      id = R.id.iv_post_image;
      // findChildViewById searches the children of rootView and returns null when no child has the
      // id. The result is assigned to a typed local, so a view of another class under this id
      // fails with ClassCastException here rather than reaching the null check.
      ImageView ivPostImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPostImage == null) {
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

      // The root is cast only after all twelve children are found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException rather than with the missing-view
      // error.
      return new HolderGameSdkPostBinding((ConstraintLayout) rootView, ivPostImage, ivPostImageRoot,
          llGameNameRoot, shareAccountSplit, sharePostExtraMsg, sharePostGameIcon, tvPostContent,
          tvPostLabel, tvPostTitle, tvPostTitleSecondLine, tvSharePostGameName,
          tvSharePostReplyCount);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message ends
    // with the package name followed by id/tv_post_title in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
