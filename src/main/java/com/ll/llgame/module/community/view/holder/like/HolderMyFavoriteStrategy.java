package com.ll.llgame.module.community.view.holder.like;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.databinding.HolderFavoritePostNormalBinding;
import com.ll.llgame.module.common.view.widget.LikeButton;
import com.ll.llgame.module.community.view.widget.PostUserInfoView;

import app.domain.ImageOptions;
import app.lib.image.core.loader.ImageLoader;
import app.analytics.Analytics;
import app.ad.config.ViewJumpManager;
import app.post.info.StrategyPostInfo;
import app.main.biz.community.like.data.LikeData;
import app.download.code.StatusCodes;
import app.model.PostDetail;
import app.model.UserInfo2;
import app.common.BitmapUtils;
import app.common.ScreenUtils;

/**
 * Binds a favorited strategy post into the shared normal-post layout: author info, title, content,
 * one cover, game, likes and replies. Every part is set or hidden on each bind because the holder
 * is reused.
 */
public final class HolderMyFavoriteStrategy extends BaseViewHolder<StrategyPostInfo> {

  public final HolderFavoritePostNormalBinding binding;

  /**
   * The post id is read through the holder at click time. That lets the single listener set in the
   * constructor follow whichever item is bound.
   */
  public static void openPost(HolderMyFavoriteStrategy holder, View itemView, View v) {
    PostDetail postDetail = holder.mData.getInfo().getStrategyPost().getPostDetail();
    String postId = postDetail.getPostId();
    ViewJumpManager.openPostDetail(itemView.getContext(), "", postId, false, null, false, 0, null, 248, null);
    Analytics.getInstance().getEventTracker().trackEvent(StatusCodes.FAVORITE_POST_CLICK);
  }

  /**
   * Same target and event as a row click, so the reply count opens the post too.
   */
  public static void openPostFromReply(HolderMyFavoriteStrategy holder, View itemView, View v) {
    PostDetail postDetail = holder.mData.getInfo().getStrategyPost().getPostDetail();
    String postId = postDetail.getPostId();
    ViewJumpManager.openPostDetail(itemView.getContext(), "", postId, false, null, false, 0, null, 248, null);
    Analytics.getInstance().getEventTracker().trackEvent(StatusCodes.FAVORITE_POST_CLICK);
  }

  public static void setCoverBitmap(HolderMyFavoriteStrategy holder, Bitmap bitmap) {
    // The crop size is built from 225 and 120, so the image cover keeps a 15:8 width-to-height
    // shape.
    Bitmap target = BitmapUtils.cropBitmap(bitmap, ScreenUtils.dipToPxInt(holder.mContext, 225.0F), ScreenUtils.dipToPxInt(holder.mContext, 120.0F));
    holder.binding.postImageLayout.postImage.setImageBitmap(target);
  }

  // Video covers get the author's nickname drawn onto them.
  public static void setNicknameCover(HolderMyFavoriteStrategy holder, StrategyPostInfo data, Bitmap bitmap) {
    UserInfo2 author = data.getInfo().getStrategyPost().getAuthor();
    Bitmap target = BitmapUtils.addNicknameWatermark(holder.mContext, bitmap, 2131165833, "昵称:" + (author == null ? null : author.getNickname()));
    holder.binding.postImageLayout.postImage.setImageBitmap(target);
  }

  public HolderMyFavoriteStrategy(View itemView) {
    super(itemView);
    HolderFavoritePostNormalBinding bind = HolderFavoritePostNormalBinding.bind(itemView);
    this.binding = bind;
    // Listeners are set once here rather than in m, so rebinding does not stack them.
    itemView.setOnClickListener((view) -> {
      openPost(this, itemView, view);
    });
    this.binding.replyView.setOnClickListener((view) -> {
      openPostFromReply(this, itemView, view);
    });
  }

  @Override
  public void setData(StrategyPostInfo data) {
    final HolderMyFavoriteStrategy holder = this;
    super.setData(data);
    PostDetail base = data.getInfo().getStrategyPost().getPostDetail();
    PostUserInfoView communityPostCommentUserInfo = binding.communityPostCommentUserInfo;
    UserInfo2 author = data.getInfo().getStrategyPost().getAuthor();
    String formattedTime = data.getFormattedTime();
    String ipAddress = data.getIpAddress();
    int id = StatusCodes.FAVORITE_POST_USER_INFO;
    boolean igUser = false;
    boolean ipAndTime = false;
    String gameName = base.getGameName();
    PostUserInfoView.bindUserInfo(communityPostCommentUserInfo, author, formattedTime, ipAddress, igUser, ipAndTime, id, gameName, null, base.getGameId(), "帖子收藏", 128, null);
    CharSequence title;
    String text;
    boolean titleIsNotEmpty;
    label62: {
      title = base.getTitle();
      // An empty title hides the view. getTitle must not return null.
      if (title.length() > 0) {
        titleIsNotEmpty = true;
        if (titleIsNotEmpty) {
          break label62;
        }
      }

      titleIsNotEmpty = false;
    }

    if (titleIsNotEmpty) {
      binding.postTitle.setText(base.getTitle());
      binding.postTitle.setVisibility(View.VISIBLE);
    } else {
      binding.postTitle.setVisibility(View.GONE);
    }

    // Content follows the same rule as the title and reuses the same flag.
    text = base.getContent();
    if (text.length() > 0) {
      titleIsNotEmpty = true;
    } else {
      titleIsNotEmpty = false;
    }

    if (titleIsNotEmpty) {
      binding.postContent.setText(base.getContent());
      binding.postContent.setVisibility(View.VISIBLE);
    } else {
      binding.postContent.setVisibility(View.GONE);
    }

    // Images take priority over videos, and only the first entry is shown. A positive count is
    // trusted to mean its list holds at least one item.
    if (base.getImageCount() > 0) {
      // The marker is shown only for images. The other branches hide it so a reused row does not
      // keep it.
      binding.postImageLayout.imageMarker.setVisibility(View.VISIBLE);
      binding.postImageLayout.imageContainer.setVisibility(View.VISIBLE);
      binding.postImageLayout.postImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
      binding.postImageLayout.postImage.setOverrideScaleType(false);
      // Prefer the thumbnail, falling back to the full image when the thumbnail URL is null or
      // empty.
      text = TextUtils.isEmpty(base.getImages().get(0).getThumbUrl()) ? base.getImages().get(0).getImageUrl() : base.getImages().get(0).getThumbUrl();
      ImageLoader.getInstance().loadBitmap(text, (bitmap) -> {
        setCoverBitmap(holder, bitmap);
      });
    } else if (base.getVideoCount() > 0) {
      binding.postImageLayout.postImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
      binding.postImageLayout.postImage.setOverrideScaleType(false);
      // Once loaded, the video frame is redrawn with the author's nickname.
      binding.postImageLayout.postImage.loadImageWithListener(base.getVideos().get(0).getImageUrl(), ImageOptions.defaultOptions(), (bitmap) -> {
        setNicknameCover(holder, data, bitmap);
      });
      binding.postImageLayout.imageContainer.setVisibility(View.VISIBLE);
      binding.postImageLayout.imageMarker.setVisibility(View.GONE);
    } else {
      // With no images and no videos, the whole image block is hidden.
      binding.postImageLayout.imageContainer.setVisibility(View.GONE);
      binding.postImageLayout.imageMarker.setVisibility(View.GONE);
    }

    binding.coverIcon.loadImage(base.getCoverUrl(), ImageOptions.defaultOptions());
    binding.gameName.setText(base.getGameName());
    if (base.getLikeInfo().isLikeEnabled()) {
      binding.likeButton.setVisibility(View.VISIBLE);
      LikeButton likeButton = binding.likeButton;
      // A fresh LikeData is built on each bind, and its post id comes from the bound item's value.
      // The text variable is reused for the game name.
      LikeData likeData = new LikeData(11102);
      likeData.setGameId(base.getGameId());
      likeData.setPostId(data.getValue());
      text = base.getGameName();
      likeData.setGameName(text);
      likeButton.setLikeData(likeData);
      // A new listener per bind ties like changes to the item now shown.
      binding.likeButton.setOnLikeClickListener(new StrategyLikeListener(data));
    } else {
      binding.likeButton.setVisibility(View.GONE);
    }

    if (base.getReplyInfo().isReplyEnabled()) {
      binding.replyView.setVisibility(View.VISIBLE);
      binding.replyView.setReplyNum(base.getReplyInfo().getReplyNum());
    } else {
      binding.replyView.setVisibility(View.GONE);
    }

  }
}
