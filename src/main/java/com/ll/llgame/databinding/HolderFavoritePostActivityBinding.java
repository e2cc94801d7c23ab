/*
 * Binds a saved activity-post row on a LinearLayout root. bind finds a nested image section and
 * wraps it in its own ViewCommunityImageBinding, then finds the like and reply buttons, post text,
 * head image, three text views and an official label. Each lookup stops at the first missing id,
 * and the constructor stores the nested binding in place of the raw view.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;
import com.ll.llgame.module.common.view.widget.LikeButton;
import com.ll.llgame.module.common.view.widget.ReplyButton;
import com.ll.llgame.module.community.view.widget.OfficialPostLabelView;
import com.ll.llgame.view.widget.CollapsibleTextView;

public final class HolderFavoritePostActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is a whole binding object, not a view. Its views are reached through this field's own
   * fields.
   */
  @NonNull
  public final ViewCommunityImageBinding layoutContent;

  @NonNull
  public final LikeButton postLikeBtn;

  @NonNull
  public final CollapsibleTextView postTxt;

  @NonNull
  public final CommonImageView head;

  @NonNull
  public final ReplyButton postReplyBtn;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView level;

  @NonNull
  public final OfficialPostLabelView officialPostLabelView;

  public HolderFavoritePostActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ViewCommunityImageBinding layoutContent, @NonNull LikeButton postLikeBtn,
      @NonNull CollapsibleTextView postTxt, @NonNull CommonImageView head,
      @NonNull ReplyButton postReplyBtn, @NonNull TextView name, @NonNull TextView time,
      @NonNull TextView level, @NonNull OfficialPostLabelView officialPostLabelView) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.postLikeBtn = postLikeBtn;
    this.postTxt = postTxt;
    this.head = head;
    this.postReplyBtn = postReplyBtn;
    this.name = name;
    this.time = time;
    this.level = level;
    this.officialPostLabelView = officialPostLabelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderFavoritePostActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // layoutContent is checked first, so a missing include is reported before any other view.
    missingId: {
      id = R.id.layoutContent;
      View layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }
      // The nested bind runs outside any try, so an exception it throws for its own missing
      // children leaves this method unchanged. That message names the inner id, not layoutContent.
      ViewCommunityImageBinding binding_layoutContent = ViewCommunityImageBinding.bind(layoutContent);

      id = R.id.postLikeBtn;
      LikeButton postLikeBtn = rootView.findViewById(id);
      if (postLikeBtn == null) {
        break missingId;
      }

      id = R.id.postTxt;
      CollapsibleTextView postTxt = rootView.findViewById(id);
      if (postTxt == null) {
        break missingId;
      }

      id = R.id.head;
      CommonImageView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.postReplyBtn;
      ReplyButton postReplyBtn = rootView.findViewById(id);
      if (postReplyBtn == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = rootView.findViewById(id);
      if (level == null) {
        break missingId;
      }

      // The field officialPostLabelView is filled from the snake-case id official_post_label_view.
      id = R.id.official_post_label_view;
      OfficialPostLabelView officialPostLabelView = rootView.findViewById(id);
      if (officialPostLabelView == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all nine lookups and the nested bind have succeeded.
      return new HolderFavoritePostActivityBinding((LinearLayout) rootView,
          binding_layoutContent, postLikeBtn, postTxt, head, postReplyBtn, name, time, level,
          officialPostLabelView);
    }
    // When every outer view exists, only the nested bind or the cast above can stop the return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
