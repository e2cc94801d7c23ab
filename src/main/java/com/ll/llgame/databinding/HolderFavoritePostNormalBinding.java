/*
 * Binds a saved normal-post row on a ConstraintLayout root. bind first wraps the layoutContent
 * view in a nested ViewCommunityImageBinding. It then finds the like and reply buttons, user info
 * view, post text, cover image, welfare info layout and two text views in that order. Any missing
 * id stops binding with a NullPointerException naming it. Several fields take their views from ids
 * with different names, so the field name alone does not say which layout id it follows.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;
import com.ll.llgame.module.common.view.widget.LikeButton;
import com.ll.llgame.module.common.view.widget.ReplyButton;
import com.ll.llgame.module.community.view.widget.PostUserInfoView;
import com.ll.llgame.view.widget.CollapsibleTextView;

public final class HolderFavoritePostNormalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This holds the included section's own binding, built by ViewCommunityImageBinding.bind from
   * the view with id layoutContent.
   */
  @NonNull
  public final ViewCommunityImageBinding layoutContent;

  @NonNull
  public final LikeButton postLikeBtn;

  @NonNull
  public final PostUserInfoView postUserInfo;

  @NonNull
  public final ReplyButton postReplyBtn;

  @NonNull
  public final CollapsibleTextView postTxt;

  @NonNull
  public final CommonImageView normalCoverImage;

  @NonNull
  public final LinearLayout welfareInfo;

  @NonNull
  public final TextView welfareTitle;

  @NonNull
  public final TextView welfareTime;

  public HolderFavoritePostNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewCommunityImageBinding layoutContent, @NonNull LikeButton postLikeBtn,
      @NonNull PostUserInfoView postUserInfo, @NonNull ReplyButton postReplyBtn,
      @NonNull CollapsibleTextView postTxt, @NonNull CommonImageView normalCoverImage,
      @NonNull LinearLayout welfareInfo, @NonNull TextView welfareTitle,
      @NonNull TextView welfareTime) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.postLikeBtn = postLikeBtn;
    this.postUserInfo = postUserInfo;
    this.postReplyBtn = postReplyBtn;
    this.postTxt = postTxt;
    this.normalCoverImage = normalCoverImage;
    this.welfareInfo = welfareInfo;
    this.welfareTitle = welfareTitle;
    this.welfareTime = welfareTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderFavoritePostNormalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layoutContent;
      View layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }
      // Failures inside the nested bind escape directly from this method, and their message names
      // the inner id.
      ViewCommunityImageBinding binding_layoutContent = ViewCommunityImageBinding.bind(layoutContent);

      id = R.id.postLikeBtn;
      LikeButton postLikeBtn = rootView.findViewById(id);
      if (postLikeBtn == null) {
        break missingId;
      }

      id = R.id.postUserInfo;
      PostUserInfoView postUserInfo = rootView.findViewById(id);
      if (postUserInfo == null) {
        break missingId;
      }

      id = R.id.postReplyBtn;
      ReplyButton postReplyBtn = rootView.findViewById(id);
      if (postReplyBtn == null) {
        break missingId;
      }

      // postTxt is bound to normalPostTxt, not to the postTxt id used by the activity-post row.
      id = R.id.normalPostTxt;
      CollapsibleTextView postTxt = rootView.findViewById(id);
      if (postTxt == null) {
        break missingId;
      }

      id = R.id.normalCoverImage;
      CommonImageView normalCoverImage = rootView.findViewById(id);
      if (normalCoverImage == null) {
        break missingId;
      }

      id = R.id.welfare_info;
      LinearLayout welfareInfo = rootView.findViewById(id);
      if (welfareInfo == null) {
        break missingId;
      }

      // welfareTitle is found by the generic id title. It resolves to the first matching view
      // under the root.
      id = R.id.title;
      TextView welfareTitle = rootView.findViewById(id);
      if (welfareTitle == null) {
        break missingId;
      }

      // welfareTime is bound to the view with id subtitleText.
      id = R.id.subtitleText;
      TextView welfareTime = rootView.findViewById(id);
      if (welfareTime == null) {
        break missingId;
      }

      // The cast to ConstraintLayout follows all ten checks, so it is reached only when every
      // required view is present.
      return new HolderFavoritePostNormalBinding((ConstraintLayout) rootView, binding_layoutContent,
          postLikeBtn, postUserInfo, postReplyBtn, postTxt, normalCoverImage, welfareInfo,
          welfareTitle, welfareTime);
    }
    // Example: if welfare_info exists but title does not, id still holds R.id.title and the
    // message names title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
