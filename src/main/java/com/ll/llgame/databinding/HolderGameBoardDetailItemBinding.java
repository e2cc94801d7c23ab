package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.R;
import com.ll.llgame.module.common.view.widget.LikeButton;
import com.ll.llgame.view.widget.ExpandableTextView;
import com.veltevio.basic_lib.widget.CommonImageView;

/** Binding of layout/holder_game_board_detail_item.xml: one game board entry (GameBoardDetailHolder). */
public final class HolderGameBoardDetailItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HolderGameBoardGameItemBinding gameItemLayout;

  @NonNull
  public final TextView rankHolderGameBoardVotingDetail;

  @NonNull
  public final TextView favoriteHolderGameBoardVotingDetail;

  @NonNull
  public final LinearLayout votingBackground;

  @NonNull
  public final RelativeLayout rootCommentVoting;

  @NonNull
  public final TextView commentVotingFavoriteHolderGameBoard;

  @NonNull
  public final View dividerEventHolderGameBoardVotingDetail;

  @NonNull
  public final RelativeLayout rootShareComment;

  @NonNull
  public final TextView shareCommentFavoriteHolderGameBoard;

  @NonNull
  public final RelativeLayout commentHolderGameBoardVotingDetail;

  @NonNull
  public final CommonImageView commentAvatar;

  @NonNull
  public final TextView commentName;

  @NonNull
  public final LikeButton commentLikeButton;

  @NonNull
  public final ExpandableTextView commentContent;

  @NonNull
  public final TextView votingPeopleNumHolderGameBoardVotingDetail;

  private HolderGameBoardDetailItemBinding(@NonNull View rootView) {
    this.rootView = (LinearLayout) rootView;
    this.gameItemLayout = HolderGameBoardGameItemBinding.bind(required(rootView, R.id.game_item_layout));
    this.rankHolderGameBoardVotingDetail = (TextView) required(rootView, R.id.rank_holder_game_board_voting_detail);
    this.favoriteHolderGameBoardVotingDetail = (TextView) required(rootView, R.id.favorite_holder_game_board_voting_detail);
    this.votingBackground = (LinearLayout) required(rootView, R.id.voting_background);
    this.rootCommentVoting = (RelativeLayout) required(rootView, R.id.root_comment_voting);
    this.commentVotingFavoriteHolderGameBoard = (TextView) required(rootView, R.id.comment_voting_favorite_holder_game_board);
    this.dividerEventHolderGameBoardVotingDetail = required(rootView, R.id.divider_event_holder_game_board_voting_detail);
    this.rootShareComment = (RelativeLayout) required(rootView, R.id.root_share_comment);
    this.shareCommentFavoriteHolderGameBoard = (TextView) required(rootView, R.id.share_comment_favorite_holder_game_board);
    this.commentHolderGameBoardVotingDetail = (RelativeLayout) required(rootView, R.id.comment_holder_game_board_voting_detail);
    this.commentAvatar = (CommonImageView) required(rootView, R.id.comment_avatar);
    this.commentName = (TextView) required(rootView, R.id.comment_name);
    this.commentLikeButton = (LikeButton) required(rootView, R.id.comment_like_button);
    this.commentContent = (ExpandableTextView) required(rootView, R.id.comment_content);
    this.votingPeopleNumHolderGameBoardVotingDetail = (TextView) required(rootView, R.id.voting_people_num_holder_game_board_voting_detail);
  }

  private static View required(View rootView, int id) {
    View view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }
    return view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGameBoardDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_game_board_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderGameBoardDetailItemBinding bind(@NonNull View rootView) {
    return new HolderGameBoardDetailItemBinding(rootView);
  }
}
