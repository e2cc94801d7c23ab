package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ll.llgame.R;
import com.ll.llgame.module.common.view.widget.FavoriteButton;
import com.ll.llgame.module.common.view.widget.LikeButton;
import com.ll.llgame.module.common.view.widget.ReplyButton;
import com.ll.llgame.module.community.view.widget.PostUserInfoView;
import com.ll.llgame.module.community.view.widget.PostVoteInfoView;

/**
 * View binding of holder_community_post_normal (a normal post row of a game's community list).
 */
public final class HolderCommunityPostNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PostUserInfoView communityPostCommentUserInfo;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvGameServerInfo;

  @NonNull
  public final ImageView ivRewardPost;

  @NonNull
  public final TextView tvPostTitle;

  @NonNull
  public final ViewPostImageBinding riPostImage;

  @NonNull
  public final PostVoteInfoView vpiPostVote;

  @NonNull
  public final LinearLayout layPostBottom;

  @NonNull
  public final TextView tvPostLabel;

  @NonNull
  public final FavoriteButton postDataFavorite;

  @NonNull
  public final LikeButton lbPostLike;

  @NonNull
  public final ReplyButton btnPostReply;

  @NonNull
  public final LinearLayout layRecommendReplyContent;

  @NonNull
  public final LinearLayout layRecommendReplyLine;

  @NonNull
  public final TextView communityPostReplierName;

  @NonNull
  public final ImageView ivRecommendReplyIdentifyIcon;

  @NonNull
  public final TextView tvRecommendReplyContent;

  @NonNull
  public final TextView tvRecommendReplyIdentifyIconContent;

  private HolderCommunityPostNormalBinding(@NonNull LinearLayout rootView, @NonNull PostUserInfoView communityPostCommentUserInfo, @NonNull TextView tvUserName, @NonNull TextView tvGameServerInfo, @NonNull ImageView ivRewardPost, @NonNull TextView tvPostTitle, @NonNull ViewPostImageBinding riPostImage, @NonNull PostVoteInfoView vpiPostVote, @NonNull LinearLayout layPostBottom, @NonNull TextView tvPostLabel, @NonNull FavoriteButton postDataFavorite, @NonNull LikeButton lbPostLike, @NonNull ReplyButton btnPostReply, @NonNull LinearLayout layRecommendReplyContent, @NonNull LinearLayout layRecommendReplyLine, @NonNull TextView communityPostReplierName, @NonNull ImageView ivRecommendReplyIdentifyIcon, @NonNull TextView tvRecommendReplyContent, @NonNull TextView tvRecommendReplyIdentifyIconContent) {
    this.rootView = rootView;
    this.communityPostCommentUserInfo = communityPostCommentUserInfo;
    this.tvUserName = tvUserName;
    this.tvGameServerInfo = tvGameServerInfo;
    this.ivRewardPost = ivRewardPost;
    this.tvPostTitle = tvPostTitle;
    this.riPostImage = riPostImage;
    this.vpiPostVote = vpiPostVote;
    this.layPostBottom = layPostBottom;
    this.tvPostLabel = tvPostLabel;
    this.postDataFavorite = postDataFavorite;
    this.lbPostLike = lbPostLike;
    this.btnPostReply = btnPostReply;
    this.layRecommendReplyContent = layRecommendReplyContent;
    this.layRecommendReplyLine = layRecommendReplyLine;
    this.communityPostReplierName = communityPostReplierName;
    this.ivRecommendReplyIdentifyIcon = ivRecommendReplyIdentifyIcon;
    this.tvRecommendReplyContent = tvRecommendReplyContent;
    this.tvRecommendReplyIdentifyIconContent = tvRecommendReplyIdentifyIconContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderCommunityPostNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderCommunityPostNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_community_post_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderCommunityPostNormalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.communityPostCommentUserInfo;
      PostUserInfoView communityPostCommentUserInfo = rootView.findViewById(id);
      if (communityPostCommentUserInfo == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvGameServerInfo;
      TextView tvGameServerInfo = rootView.findViewById(id);
      if (tvGameServerInfo == null) {
        break missingId;
      }

      id = R.id.ivRewardPost;
      ImageView ivRewardPost = rootView.findViewById(id);
      if (ivRewardPost == null) {
        break missingId;
      }

      id = R.id.tvPostTitle;
      TextView tvPostTitle = rootView.findViewById(id);
      if (tvPostTitle == null) {
        break missingId;
      }

      id = R.id.riPostImage;
      View riPostImageView = rootView.findViewById(id);
      if (riPostImageView == null) {
        break missingId;
      }
      ViewPostImageBinding riPostImage = ViewPostImageBinding.bind(riPostImageView);

      id = R.id.vpiPostVote;
      PostVoteInfoView vpiPostVote = rootView.findViewById(id);
      if (vpiPostVote == null) {
        break missingId;
      }

      id = R.id.layPostBottom;
      LinearLayout layPostBottom = rootView.findViewById(id);
      if (layPostBottom == null) {
        break missingId;
      }

      id = R.id.tvPostLabel;
      TextView tvPostLabel = rootView.findViewById(id);
      if (tvPostLabel == null) {
        break missingId;
      }

      id = R.id.postDataFavorite;
      FavoriteButton postDataFavorite = rootView.findViewById(id);
      if (postDataFavorite == null) {
        break missingId;
      }

      id = R.id.lbPostLike;
      LikeButton lbPostLike = rootView.findViewById(id);
      if (lbPostLike == null) {
        break missingId;
      }

      id = R.id.btnPostReply;
      ReplyButton btnPostReply = rootView.findViewById(id);
      if (btnPostReply == null) {
        break missingId;
      }

      id = R.id.layRecommendReplyContent;
      LinearLayout layRecommendReplyContent = rootView.findViewById(id);
      if (layRecommendReplyContent == null) {
        break missingId;
      }

      id = R.id.layRecommendReplyLine;
      LinearLayout layRecommendReplyLine = rootView.findViewById(id);
      if (layRecommendReplyLine == null) {
        break missingId;
      }

      id = R.id.communityPostReplierName;
      TextView communityPostReplierName = rootView.findViewById(id);
      if (communityPostReplierName == null) {
        break missingId;
      }

      id = R.id.ivRecommendReplyIdentifyIcon;
      ImageView ivRecommendReplyIdentifyIcon = rootView.findViewById(id);
      if (ivRecommendReplyIdentifyIcon == null) {
        break missingId;
      }

      id = R.id.tvRecommendReplyContent;
      TextView tvRecommendReplyContent = rootView.findViewById(id);
      if (tvRecommendReplyContent == null) {
        break missingId;
      }

      id = R.id.tvRecommendReplyIdentifyIconContent;
      TextView tvRecommendReplyIdentifyIconContent = rootView.findViewById(id);
      if (tvRecommendReplyIdentifyIconContent == null) {
        break missingId;
      }

      return new HolderCommunityPostNormalBinding((LinearLayout) rootView, communityPostCommentUserInfo, tvUserName, tvGameServerInfo, ivRewardPost, tvPostTitle, riPostImage, vpiPostVote, layPostBottom, tvPostLabel, postDataFavorite, lbPostLike, btnPostReply, layRecommendReplyContent, layRecommendReplyLine, communityPostReplierName, ivRecommendReplyIdentifyIcon, tvRecommendReplyContent, tvRecommendReplyIdentifyIconContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
