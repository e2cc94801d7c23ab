/*
 * Binds a community post row rooted at a ConstraintLayout. The row holds favorite, like and reply
 * buttons, a collapsible content text, a vote info view, images, text fields and an embedded image
 * section. bind resolves the children by id in a fixed order, stopping at the first one missing
 * and throwing with its resource name. The embedded section is found as a plain view and handed to
 * ViewCommunityImageBinding.bind, and the result is kept in imageBinding so the section's own
 * children are reached through that object. getRoot returns the row passed to bind.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.module.common.view.widget.FavoriteButton;
import com.ll.llgame.module.common.view.widget.LikeButton;
import com.ll.llgame.module.common.view.widget.ReplyButton;
import com.ll.llgame.module.community.view.widget.PostVoteInfoView;
import com.ll.llgame.view.widget.CollapsibleTextView;

public final class HolderCommunityPostActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FavoriteButton favoriteButton;

  @NonNull
  public final LikeButton likeButton;

  @NonNull
  public final ReplyButton replyButton;

  /**
   * A binding object for the embedded image section rather than a view; reach views inside that
   * section through its fields.
   */
  @NonNull
  public final ViewCommunityImageBinding imageBinding;

  @NonNull
  public final CollapsibleTextView contentText;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  /**
   * Holds the same object as rootView, since bind passes the root for it.
   */
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final PostVoteInfoView voteInfoView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView countText;

  /**
   * Assigns fields from its arguments and does no checks; bind is the path that guarantees each
   * argument was found.
   */
  public HolderCommunityPostActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FavoriteButton favoriteButton, @NonNull LikeButton likeButton,
      @NonNull ReplyButton replyButton, @NonNull ViewCommunityImageBinding imageBinding,
      @NonNull CollapsibleTextView contentText, @NonNull ConstraintLayout topLayout,
      @NonNull ConstraintLayout middleLayout, @NonNull TextView nameText,
      @NonNull LinearLayout footerLayout, @NonNull TextView timeText,
      @NonNull ConstraintLayout bottomLayout, @NonNull PostVoteInfoView voteInfoView,
      @NonNull ImageView avatarImage, @NonNull ImageView badgeImage, @NonNull TextView countText) {
    this.rootView = rootView;
    this.favoriteButton = favoriteButton;
    this.likeButton = likeButton;
    this.replyButton = replyButton;
    this.imageBinding = imageBinding;
    this.contentText = contentText;
    this.topLayout = topLayout;
    this.nameText = nameText;
    this.timeText = timeText;
    this.bottomLayout = bottomLayout;
    this.voteInfoView = voteInfoView;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.countText = countText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderCommunityPostActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = 2131231195;
      FavoriteButton favoriteButton = rootView.findViewById(id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = 2131231196;
      LikeButton likeButton = rootView.findViewById(id);
      if (likeButton == null) {
        break missingId;
      }

      id = 2131231198;
      ReplyButton replyButton = rootView.findViewById(id);
      if (replyButton == null) {
        break missingId;
      }

      id = 2131231205;
      // Only the top view of the included section is checked here; its inner views are left to
      // ViewCommunityImageBinding.bind on the next line.
      View imageLayout = rootView.findViewById(id);
      if (imageLayout == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a real view. It
      // also runs before the later lookups, so it has already happened even if a later view turns
      // out to be missing.
      ViewCommunityImageBinding imageBinding = ViewCommunityImageBinding.bind(imageLayout);

      id = 2131231208;
      CollapsibleTextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = 2131231209;
      ConstraintLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // This layout and the footer layout below must exist for bind to succeed.
      id = 2131231210;
      ConstraintLayout middleLayout = rootView.findViewById(id);
      if (middleLayout == null) {
        break missingId;
      }

      id = 2131231211;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131231212;
      LinearLayout footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131231213;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it needs no check and is the same object as
      // rootView. The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout bottomLayout = (ConstraintLayout) rootView;

      id = 2131231222;
      PostVoteInfoView voteInfoView = rootView.findViewById(id);
      if (voteInfoView == null) {
        break missingId;
      }

      id = 2131231859;
      ImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131231860;
      ImageView badgeImage = rootView.findViewById(id);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131232890;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      return new HolderCommunityPostActivityBinding((ConstraintLayout) rootView, favoriteButton,
          likeButton, replyButton, imageBinding, contentText, topLayout, middleLayout, nameText,
          footerLayout, timeText, bottomLayout, voteInfoView, avatarImage, badgeImage, countText);
    }
    // id names the first failed lookup. For example, if the avatar image is missing, every earlier
    // child, including the nested image section, was found and the message names the avatar's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
