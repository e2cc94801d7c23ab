/*
 * Binds one favorited Q&A post into a list row: author info through PostUserInfoView, title and
 * body text, one preview picture, a cover, the game name, and like and reply buttons. The
 * constructor attaches the row and reply click handlers once. setData runs again on every bind and
 * sets each optional view to visible or gone, because a row is reused for other items. Preview
 * bitmaps arrive asynchronously. Each callback checks the holder's current mData against the item
 * it was started for and drops the bitmap if the row has been rebound since. Like events go to a
 * QaLikeListener built for the current item on each bind.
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
import app.post.info.QaPostInfo;
import com.ll.llgame.module.common.model.LikeData;
import com.ll.llgame.R;
import app.download.code.StatusCodes;
import app.model.PostDetail;
import app.model.UserInfo2;
import app.common.BitmapUtils;
import app.common.ScreenUtils;

public final class HolderMyFavoriteQA extends BaseViewHolder<QaPostInfo> {

  /**
   * View binding for the row layout. It is created once in the constructor and used by every bind
   * and by the static image setters below.
   */
  public final HolderFavoritePostNormalBinding binding;

  /**
   * Reads holder.mData when the click happens, so it follows whichever item is bound at that
   * moment. It then opens that post's detail URL in a web view and records a FAVORITE_POST_CLICK
   * event.
   */
  public static void openPost(HolderMyFavoriteQA holder, View itemView, View v) {
    String postId = holder.mData.getInfo().getQaPost().getPostDetail().getDetailUrl();
    ViewJumpManager.openWebView(itemView.getContext(), "", postId);
    Analytics.getInstance().getEventTracker().trackEvent(StatusCodes.FAVORITE_POST_CLICK);
  }

  /**
   * Does the same steps as openPost, so tapping the reply button opens the same detail page and
   * logs the same event as tapping the row.
   */
  public static void openPostFromReply(HolderMyFavoriteQA holder, View itemView, View v) {
    String postId = holder.mData.getInfo().getQaPost().getPostDetail().getDetailUrl();
    ViewJumpManager.openWebView(itemView.getContext(), "", postId);
    Analytics.getInstance().getEventTracker().trackEvent(StatusCodes.FAVORITE_POST_CLICK);
  }

  public static void setCoverBitmap(HolderMyFavoriteQA holder, Bitmap bitmap) {
    // The bitmap is cropped to 225 by 120 dp converted to pixels, for example about 675 by 360
    // pixels on a 3.0-density screen.
    Bitmap target = BitmapUtils.cropBitmap(bitmap, ScreenUtils.dipToPxInt(holder.mContext, 225.0F), ScreenUtils.dipToPxInt(holder.mContext, 120.0F));
    holder.binding.layoutContent.postImage.setImageBitmap(target);
  }

  // Video covers get the author's nickname drawn onto them.
  public static void setNicknameCover(HolderMyFavoriteQA holder, QaPostInfo data, Bitmap bitmap) {
    UserInfo2 author = data.getInfo().getQaPost().getAuthor();
    // The watermark text is a fixed prefix plus the author's nickname. With a null author, Java
    // string concatenation appends the word null.
    Bitmap target = BitmapUtils.createBitmapWithText(holder.mContext, bitmap, R.drawable.icon_nickname_watermark, "昵称:" + (author == null ? null : author.getNickname()));
    holder.binding.layoutContent.postImage.setImageBitmap(target);
  }

  public HolderMyFavoriteQA(View itemView) {
    super(itemView);
    HolderFavoritePostNormalBinding bind = HolderFavoritePostNormalBinding.bind(itemView);
    binding = bind;
    // Listeners are attached once here rather than in setData, so rebinding never stacks extra
    // listeners.
    itemView.setOnClickListener((view) -> {
      openPost(this, itemView, view);
    });
    binding.postReplyBtn.setOnClickListener((view) -> {
      openPostFromReply(this, itemView, view);
    });
  }

  @Override
  public void setData(QaPostInfo data) {
    // The load callbacks below capture holder and compare its mData with data once the bitmap is
    // ready.
    final HolderMyFavoriteQA holder = this;
    super.setData(data);
    PostDetail base = data.getInfo().getQaPost().getPostDetail();
    PostUserInfoView communityPostCommentUserInfo = binding.postUserInfo;
    UserInfo2 author = data.getInfo().getQaPost().getAuthor();
    String formattedTime = data.getFormattedTime();
    String ipAddress = data.getIpAddress();
    int id = StatusCodes.FAVORITE_POST_USER_INFO;
    boolean igUser = false;
    boolean ipAndTime = false;
    String gameName = base.getGameName();
    // Passes the post's time, IP address, game name and game id with the FAVORITE_POST_USER_INFO
    // event id. Both boolean flags are false for this row.
    PostUserInfoView.bindUserInfo(communityPostCommentUserInfo, author, formattedTime, ipAddress, igUser, ipAndTime, id, gameName, null, base.getGameId(), "帖子收藏", 128, null);
    boolean titleIsNotEmpty;
    CharSequence title;
    String text;
    title = base.getTitle();
    // An empty title gives false, which hides the title view. The same flag is then reused for the
    // body text.
    if (title.length() > 0) {
      titleIsNotEmpty = true;
    } else {
      titleIsNotEmpty = false;
    }

    if (titleIsNotEmpty) {
      binding.welfareTitle.setText(base.getTitle());
      binding.welfareTitle.setVisibility(View.VISIBLE);
    } else {
      binding.welfareTitle.setVisibility(View.GONE);
    }

    text = base.getContent();
    // The body follows the same rule: any character shows postTxt, and an empty string hides it.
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
      // The marker is shown only for videos. The image and empty branches hide it, so a reused row
      // does not keep it.
      binding.layoutContent.videoIcon.setVisibility(View.GONE);
      binding.layoutContent.imageLayout.setVisibility(View.VISIBLE);
      binding.layoutContent.postImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
      binding.layoutContent.postImage.setOverrideScaleType(false);
      // Only the first image is previewed. Its thumbnail URL is used, but an empty or null
      // thumbnail falls back to the full image URL.
      text = TextUtils.isEmpty(base.getImageList().get(0).getThumbUrl()) ? base.getImageList().get(0).getUrl() : base.getImageList().get(0).getThumbUrl();
      ImageLoader.getInstance().loadBitmap(text, (bitmap) -> {
        // If the row was rebound to another item before the bitmap arrived, mData is no longer the
        // same object, so the bitmap is dropped instead of landing on the wrong row.
        if (holder.mData != data) return;
        setCoverBitmap(holder, bitmap);
      });
    } else if (base.getVideoCount() > 0) {
      // Videos are used only when the post has no images. The first video's thumbnail loads
      // through the image view's own loadBitmap and then goes through setNicknameCover.
      binding.layoutContent.postImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
      binding.layoutContent.postImage.setOverrideScaleType(false);
      binding.layoutContent.postImage.loadBitmap(base.getVideoList().get(0).getThumbnailUrl(), (bitmap) -> {
        if (holder.mData != data) return;
        setNicknameCover(holder, data, bitmap);
      });
      binding.layoutContent.imageLayout.setVisibility(View.VISIBLE);
      binding.layoutContent.videoIcon.setVisibility(View.VISIBLE);
    } else {
      // With neither images nor videos, the preview area and its marker are both hidden.
      binding.layoutContent.imageLayout.setVisibility(View.GONE);
      binding.layoutContent.videoIcon.setVisibility(View.GONE);
    }

    // The cover and game name are set on every bind, whatever the media type.
    binding.normalCoverImage.loadImage(base.getCoverUrl(), ImageOptions.defaultOptions());
    binding.welfareTime.setText(base.getGameName());
    // The like button is shown only when the post's like info is enabled. Otherwise it is hidden,
    // so a reused row does not keep the previous item's button.
    if (base.getLikeInfo().getIsEnabled()) {
      binding.postLikeBtn.setVisibility(View.VISIBLE);
      LikeButton likeButton = binding.postLikeBtn;
      // A fresh LikeData is built on each bind. Its post id comes from the post detail.
      LikeData likeData = new LikeData(11102);
      likeData.setGameId(base.getGameId());
      likeData.setPostId(base.getPostId());
      likeData.setLikeInfo(base.getLikeInfo());
      String likeGameName = base.getGameName();
      likeData.setGameName(likeGameName);
      likeButton.setLikeData(likeData);
      // This replaces the listener from any earlier bind, and it holds this item's data.
      binding.postLikeBtn.setOnLikeClickListener(new QaLikeListener(data));
    } else {
      binding.postLikeBtn.setVisibility(View.GONE);
    }

    // The reply count is shown only while replies are enabled. The click handler from the
    // constructor stays attached either way.
    if (base.getReplyInfo().getIsEnabled()) {
      binding.postReplyBtn.setVisibility(View.VISIBLE);
      binding.postReplyBtn.setReplyNum(base.getReplyInfo().getReplyNum());
    } else {
      binding.postReplyBtn.setVisibility(View.GONE);
    }

  }
}
