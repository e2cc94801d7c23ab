/*
 * Binds one favorited rebate post into a list row: an official label, the title, a
 * GameDetailRebateView in list mode, a cover, the game name, the time, and like and reply buttons.
 * The click handlers are attached once in the constructor and read the currently bound item at
 * click time. setData runs again on every bind and sets each optional view to visible or gone,
 * because rows are reused for other items. Likes are reported through a RebasePostLikeListener
 * created for the current item on each bind.
 */
package com.ll.llgame.module.community.view.holder.like;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.databinding.HolderFavoritePostRebaseBinding;
import com.ll.llgame.module.common.view.widget.LikeButton;
import com.ll.llgame.module.community.view.widget.OfficialPostLabelView;
import com.ll.llgame.module.game_detail.widget.GameDetailRebateView;

import app.domain.ImageOptions;
import app.analytics.Analytics;
import app.ad.config.ViewJumpManager;
import app.post.info.MultiTypePostInfo;
import com.ll.llgame.module.common.model.LikeData;
import app.download.code.StatusCodes;
import app.model.PostDetail;
import app.model.PostItem;

public final class HolderMyFavoriteRebasePost extends BaseViewHolder<MultiTypePostInfo> {

  /**
   * View binding for the rebate row layout, created once in the constructor.
   */
  public final HolderFavoritePostRebaseBinding binding;

  /**
   * Reads holder.mData at click time, opens the rebate post's detail URL in a web view and logs
   * FAVORITE_POST_CLICK.
   */
  public static void openPost(HolderMyFavoriteRebasePost holder, View itemView, View v) {
    PostItem postItem = holder.mData.getInfo().getRebatePost();
    PostDetail postDetail = postItem.getPostDetail();
    String postId = postDetail.getDetailUrl();
    ViewJumpManager.openWebView(itemView.getContext(), "", postId);
    Analytics.getInstance().getEventTracker().trackEvent(StatusCodes.FAVORITE_POST_CLICK);
  }

  /**
   * Does the same as openPost, so the reply button and the row lead to the same page and the same
   * event.
   */
  public static void openPostFromReply(HolderMyFavoriteRebasePost holder, View itemView, View v) {
    PostItem postItem = holder.mData.getInfo().getRebatePost();
    PostDetail postDetail = postItem.getPostDetail();
    String postId = postDetail.getDetailUrl();
    ViewJumpManager.openWebView(itemView.getContext(), "", postId);
    Analytics.getInstance().getEventTracker().trackEvent(StatusCodes.FAVORITE_POST_CLICK);
  }

  public HolderMyFavoriteRebasePost(View itemView) {
    super(itemView);
    HolderFavoritePostRebaseBinding bind = HolderFavoritePostRebaseBinding.bind(itemView);
    this.binding = bind;
    // Set once here. setData adds no listeners, so rebinding never stacks them.
    itemView.setOnClickListener((view) -> {
      openPost(this, itemView, view);
    });
    this.binding.replyButton.setOnClickListener((view) -> {
      openPostFromReply(this, itemView, view);
    });
  }

  @Override
  public void setData(MultiTypePostInfo data) {
    super.setData(data);
    PostDetail base = data.getInfo().getRebatePost().getPostDetail();
    OfficialPostLabelView postLabel = binding.postLabel;
    String tag = base.getTag();
    // The tag from the post detail drives the official label.
    postLabel.setData(tag);

    boolean titleIsNotEmpty;
    CharSequence title;
    // The labeled block leaves titleIsNotEmpty true only when the title has at least one
    // character. Otherwise control reaches the assignment of false, and the title view is hidden.
    label35: {
      title = base.getTitle();
      if (title.length() > 0) {
        titleIsNotEmpty = true;
        if (titleIsNotEmpty) {
          break label35;
        }
      }

      titleIsNotEmpty = false;
    }

    if (titleIsNotEmpty) {
      binding.title.setText(base.getTitle());
      binding.title.setVisibility(View.VISIBLE);
    } else {
      binding.title.setVisibility(View.GONE);
    }

    GameDetailRebateView rebateView = binding.rebateView;
    PostItem rebatePost = data.getInfo().getRebatePost();
    // The whole rebate PostItem goes to the rebate view, not just its detail, and the view draws
    // it in its list layout.
    rebateView.bindData(rebatePost, GameDetailRebateView.DisplayType.TYPE_LIST);
    binding.image.loadImage(base.getCoverUrl(), ImageOptions.defaultOptions());
    binding.subtitle.setText(base.getGameName());
    // The time string comes from the wrapper item, not from the post detail.
    binding.time.setText(data.getFormattedTime());
    if (base.getLikeInfo().getIsEnabled()) {
      binding.likeButton.setVisibility(View.VISIBLE);
      LikeButton likeButton = binding.likeButton;
      // The post id for liking comes from the post detail. A new listener per bind keeps
      // like changes on the current item.
      LikeData likeData = new LikeData(11102);
      likeData.setGameId(base.getGameId());
      likeData.setPostId(base.getPostId());
      likeData.setLikeInfo(base.getLikeInfo());
      String gameName = base.getGameName();
      likeData.setGameName(gameName);
      likeButton.setLikeData(likeData);
      // This listener replaces the one from the previous bind.
      binding.likeButton.setOnLikeClickListener(new RebasePostLikeListener(data));
    } else {
      binding.likeButton.setVisibility(View.GONE);
    }

    // Returns early after showing the reply count. The hide below runs only when replies are
    // disabled.
    if (base.getReplyInfo().getIsEnabled()) {
      binding.replyButton.setVisibility(View.VISIBLE);
      binding.replyButton.setReplyNum(base.getReplyInfo().getReplyNum());
      return;
    }
    binding.replyButton.setVisibility(View.GONE);
  }
}
