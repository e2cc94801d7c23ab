package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ll.llgame.R;
import com.ll.llgame.module.common.view.widget.FavoriteButton;
import com.ll.llgame.module.common.view.widget.LikeButton;
import com.ll.llgame.module.common.view.widget.ReplyButton;
import com.ll.llgame.module.community.view.widget.PostVoteInfoView;

/**
 * View binding of holder_community_post_search (a search (strategy) post row of a game's community list).
 */
public final class HolderCommunityPostSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final ViewPostSearchCoverBinding layoutCover;

  @NonNull
  public final PostVoteInfoView voteInfoView;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView postLink;

  @NonNull
  public final FavoriteButton favoriteButton;

  @NonNull
  public final LikeButton likeButton;

  @NonNull
  public final ReplyButton replyButton;

  private HolderCommunityPostSearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutRoot, @NonNull LinearLayout layoutHeader, @NonNull LinearLayout layoutContent, @NonNull TextView tvTitle, @NonNull TextView tvSummary, @NonNull TextView tvDescription, @NonNull ViewPostSearchCoverBinding layoutCover, @NonNull PostVoteInfoView voteInfoView, @NonNull LinearLayout layoutBottom, @NonNull TextView tvTag, @NonNull TextView postLink, @NonNull FavoriteButton favoriteButton, @NonNull LikeButton likeButton, @NonNull ReplyButton replyButton) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.layoutHeader = layoutHeader;
    this.layoutContent = layoutContent;
    this.tvTitle = tvTitle;
    this.tvSummary = tvSummary;
    this.tvDescription = tvDescription;
    this.layoutCover = layoutCover;
    this.voteInfoView = voteInfoView;
    this.layoutBottom = layoutBottom;
    this.tvTag = tvTag;
    this.postLink = postLink;
    this.favoriteButton = favoriteButton;
    this.likeButton = likeButton;
    this.replyButton = replyButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderCommunityPostSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderCommunityPostSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_community_post_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderCommunityPostSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.post_search_avatar;
      LinearLayout layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.post_search_name;
      LinearLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.post_search_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.post_search_summary;
      TextView tvSummary = rootView.findViewById(id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.collapsible_text;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.community_image;
      View layoutCoverView = rootView.findViewById(id);
      if (layoutCoverView == null) {
        break missingId;
      }
      ViewPostSearchCoverBinding layoutCover = ViewPostSearchCoverBinding.bind(layoutCoverView);

      id = R.id.vote_info_view;
      PostVoteInfoView voteInfoView = rootView.findViewById(id);
      if (voteInfoView == null) {
        break missingId;
      }

      id = R.id.post_search_bottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.post_search_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.post_search_game;
      TextView postLink = rootView.findViewById(id);
      if (postLink == null) {
        break missingId;
      }

      id = R.id.post_search_favorite;
      FavoriteButton favoriteButton = rootView.findViewById(id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.post_search_like;
      LikeButton likeButton = rootView.findViewById(id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.reply_button_2;
      ReplyButton replyButton = rootView.findViewById(id);
      if (replyButton == null) {
        break missingId;
      }

      return new HolderCommunityPostSearchBinding((LinearLayout) rootView, layoutRoot, layoutHeader, layoutContent, tvTitle, tvSummary, tvDescription, layoutCover, voteInfoView, layoutBottom, tvTag, postLink, favoriteButton, likeButton, replyButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
