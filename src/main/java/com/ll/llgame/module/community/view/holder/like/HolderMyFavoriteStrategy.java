/*
 * Binds one favorited strategy post into a list row that uses the same layout as the Q&A row:
 * author info, title and body text, one preview picture, a cover, the game name, and like and
 * reply buttons. The constructor wires the row and reply clicks once. setData runs again per bind
 * and sets every optional view to visible or gone, because rows are reused. Image and video
 * previews load asynchronously, and each callback drops its bitmap if the holder's mData is no
 * longer the item it was started for. Video thumbnails also get a nickname overlay. Like events go
 * to a StrategyLikeListener built for the current item.
 */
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
import com.ll.llgame.module.common.model.LikeData;
import com.ll.llgame.R;
import app.download.code.StatusCodes;
import app.model.PostDetail;
import app.model.UserInfo2;
import app.common.BitmapUtils;
import app.common.ScreenUtils;

public final class HolderMyFavoriteStrategy extends BaseViewHolder<StrategyPostInfo> {

  /**
   * View binding for the shared normal post layout, created once in the constructor and read by
   * the static image setters.
   */
  public final HolderFavoritePostNormalBinding binding;

  /**
   * Reads holder.mData at click time, opens the strategy post's detail URL in a web view and logs
   * FAVORITE_POST_CLICK.
   */
  public static void openPost(HolderMyFavoriteStrategy holder, View itemView, View v) {
    PostDetail postDetail = holder.mData.getInfo().getStrategyPost().getPostDetail();
    String postId = postDetail.getDetailUrl();
    ViewJumpManager.openWebView(itemView.getContext(), "", postId);
    Analytics.getInstance().getEventTracker().trackEvent(StatusCodes.FAVORITE_POST_CLICK);
  }

  /**
   * Does the same steps as openPost, so the reply button behaves like a tap on the row.
   */
  public static void openPostFromReply(HolderMyFavoriteStrategy holder, View itemView, View v) {
    PostDetail postDetail = holder.mData.getInfo().getStrategyPost().getPostDetail();
    String postId = postDetail.getDetailUrl();
    ViewJumpManager.openWebView(itemView.getContext(), "", postId);
    Analytics.getInstance().getEventTracker().trackEvent(StatusCodes.FAVORITE_POST_CLICK);
  }

  public static void setCoverBitmap(HolderMyFavoriteStrategy holder, Bitmap bitmap) {
    // Crops to 225 by 120 dp converted to pixels, for example about 675 by 360 on a 3.0-density
    // screen, before showing the bitmap.
    Bitmap target = BitmapUtils.cropBitmap(bitmap, ScreenUtils.dipToPxInt(holder.mContext, 225.0F), ScreenUtils.dipToPxInt(holder.mContext, 120.0F));
    holder.binding.layoutContent.postImage.setImageBitmap(target);
  }

  // Video covers get the author's nickname drawn onto them.
  public static void setNicknameCover(HolderMyFavoriteStrategy holder, StrategyPostInfo data, Bitmap bitmap) {
    UserInfo2 author = data.getInfo().getStrategyPost().getAuthor();
    // The overlay text is a fixed prefix plus the nickname. A null author makes Java concatenation
    // append the word null.
    Bitmap target = BitmapUtils.createBitmapWithText(holder.mContext, bitmap, R.drawable.icon_nickname_watermark, "昵称:" + (author == null ? null : author.getNickname()));
    holder.binding.layoutContent.postImage.setImageBitmap(target);
  }

  public HolderMyFavoriteStrategy(View itemView) {
    super(itemView);
    HolderFavoritePostNormalBinding bind = HolderFavoritePostNormalBinding.bind(itemView);
    this.binding = bind;
    // Listeners are set once here rather than in setData, so rebinding does not stack them.
    itemView.setOnClickListener((view) -> {
      openPost(this, itemView, view);
    });
    this.binding.postReplyBtn.setOnClickListener((view) -> {
      openPostFromReply(this, itemView, view);
    });
  }

  @Override
  public void setData(StrategyPostInfo data) {
    // Captured by the load callbacks so they can compare holder.mData with data when the bitmap
    // arrives.
    final HolderMyFavoriteStrategy holder = this;
    super.setData(data);
    PostDetail base = data.getInfo().getStrategyPost().getPostDetail();
    PostUserInfoView communityPostCommentUserInfo = binding.postUserInfo;
    UserInfo2 author = data.getInfo().getStrategyPost().getAuthor();
    String formattedTime = data.getFormattedTime();
    String ipAddress = data.getIpAddress();
    int id = StatusCodes.FAVORITE_POST_USER_INFO;
    boolean igUser = false;
    boolean ipAndTime = false;
    String gameName = base.getGameName();
    // Passes the post's time, IP address, game name and game id with the FAVORITE_POST_USER_INFO
    // event id. Both boolean flags are false for this row.
    PostUserInfoView.bindUserInfo(communityPostCommentUserInfo, author, formattedTime, ipAddress, igUser, ipAndTime, id, gameName, null, base.getGameId(), "帖子收藏", 128, null);
    CharSequence title;
    String text;
    boolean titleIsNotEmpty;
    // The labeled block leaves the flag true only for a title with at least one character. An
    // empty title falls through to false.
    label62: {
      title = base.getTitle();
      if (title.length() > 0) {
        titleIsNotEmpty = true;
        if (titleIsNotEmpty) {
          break label62;
        }
      }

      titleIsNotEmpty = false;
    }

    if (titleIsNotEmpty) {
      binding.welfareTitle.setText(base.getTitle());
      binding.welfareTitle.setVisibility(View.VISIBLE);
    } else {
      binding.welfareTitle.setVisibility(View.GONE);
    }

    text = base.getContent();
    // The flag is reused for the body. Empty content hides postTxt, and any character shows it.
    if (text.length() > 0) {
      titleIsNotEmpty = true;
    } else {
      titleIsNotEmpty = false;
    }

    if (titleIsNotEmpty) {
      binding.postTxt.setText(base.getContent());
      binding.postTxt.setVisibility(View.VISIBLE);
    } else {
      binding.postTxt.setVisibility(View.GONE);
    }

    if (base.getImageCount() > 0) {
      // The marker is shown only for videos. This and the empty branch hide it so a reused row does not
      // keep it.
      binding.layoutContent.videoIcon.setVisibility(View.GONE);
      binding.layoutContent.imageLayout.setVisibility(View.VISIBLE);
      binding.layoutContent.postImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
      binding.layoutContent.postImage.setOverrideScaleType(false);
      // Only the first image is used. Its thumbnail URL is preferred, and an empty or null one
      // falls back to the full image URL.
      text = TextUtils.isEmpty(base.getImageList().get(0).getThumbUrl()) ? base.getImageList().get(0).getUrl() : base.getImageList().get(0).getThumbUrl();
      ImageLoader.getInstance().loadBitmap(text, (bitmap) -> {
        // A rebind before the bitmap arrives replaces mData, so the stale bitmap is discarded
        // instead of shown on the new item.
        if (holder.mData != data) return;
        setCoverBitmap(holder, bitmap);
      });
    } else if (base.getVideoCount() > 0) {
      // This branch runs only when there are no images. The first video's thumbnail loads through
      // the view's loadBitmap and is passed to setNicknameCover.
      binding.layoutContent.postImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
      binding.layoutContent.postImage.setOverrideScaleType(false);
      binding.layoutContent.postImage.loadBitmap(base.getVideoList().get(0).getThumbnailUrl(), (bitmap) -> {
        // Same staleness check as the image branch, so the overlay is drawn only for the item
        // still bound.
        if (holder.mData != data) return;
        setNicknameCover(holder, data, bitmap);
      });
      binding.layoutContent.imageLayout.setVisibility(View.VISIBLE);
      binding.layoutContent.videoIcon.setVisibility(View.VISIBLE);
    } else {
      // With no media, the preview area and marker are hidden.
      binding.layoutContent.imageLayout.setVisibility(View.GONE);
      binding.layoutContent.videoIcon.setVisibility(View.GONE);
    }

    // The cover and game name are set on every bind, whatever the media type.
    binding.normalCoverImage.loadImage(base.getCoverUrl(), ImageOptions.defaultOptions());
    binding.welfareTime.setText(base.getGameName());
    // The like button is shown only when liking is enabled. Otherwise it is hidden so a reused row
    // does not keep it.
    if (base.getLikeInfo().getIsEnabled()) {
      binding.postLikeBtn.setVisibility(View.VISIBLE);
      LikeButton likeButton = binding.postLikeBtn;
      // A fresh LikeData is built on each bind, and its post id comes from the post detail.
      // The text variable is reused for the game name.
      LikeData likeData = new LikeData(11102);
      likeData.setGameId(base.getGameId());
      likeData.setPostId(base.getPostId());
      likeData.setLikeInfo(base.getLikeInfo());
      text = base.getGameName();
      likeData.setGameName(text);
      likeButton.setLikeData(likeData);
      // This replaces the listener from the previous bind and holds this item's data.
      binding.postLikeBtn.setOnLikeClickListener(new StrategyLikeListener(data));
    } else {
      binding.postLikeBtn.setVisibility(View.GONE);
    }

    // The reply count appears only while replies are enabled. The constructor's click handler
    // stays attached either way.
    if (base.getReplyInfo().getIsEnabled()) {
      binding.postReplyBtn.setVisibility(View.VISIBLE);
      binding.postReplyBtn.setReplyNum(base.getReplyInfo().getReplyNum());
    } else {
      binding.postReplyBtn.setVisibility(View.GONE);
    }

  }
}
