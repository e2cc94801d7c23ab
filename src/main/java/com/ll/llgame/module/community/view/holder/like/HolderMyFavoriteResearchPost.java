/*
 * Binds one favorited search-type post into a list row: an official label, the title, collapsible
 * body text, one preview picture, a cover, the game name, the time, and like and reply buttons.
 * The click handlers are attached once in the constructor. setData runs again on every bind and
 * sets each optional view to visible or gone, because rows are reused. An image preview loads
 * asynchronously and is dropped if the row has been rebound in the meantime. A video thumbnail
 * instead loads straight into the view with default options, without the crop step. Like events go
 * to a ResearchPostLikeListener built on each bind.
 */
package com.ll.llgame.module.community.view.holder.like;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.databinding.HolderFavoritePostSearchBinding;
import com.ll.llgame.module.common.view.widget.LikeButton;
import com.ll.llgame.module.community.view.widget.OfficialPostLabelView;

import app.domain.ImageOptions;
import app.lib.image.core.loader.ImageLoader;
import app.analytics.Analytics;
import app.ad.config.ViewJumpManager;
import app.post.info.MultiTypePostInfo;
import com.ll.llgame.module.common.model.LikeData;
import app.download.code.StatusCodes;
import app.model.PostDetail;
import app.common.BitmapUtils;
import app.common.ScreenUtils;

public final class HolderMyFavoriteResearchPost extends BaseViewHolder<MultiTypePostInfo> {

  /**
   * View binding for the search-post row, created once in the constructor and read by
   * setCoverBitmap.
   */
  public final HolderFavoritePostSearchBinding binding;

  /**
   * Reads the current item at click time, opens its search post's detail URL in a web view and
   * logs FAVORITE_POST_CLICK.
   */
  public static void openPost(HolderMyFavoriteResearchPost holder, View itemView, View v) {
    PostDetail postDetail = holder.mData.getInfo().getSearchPost().getPostDetail();
    String postId = postDetail.getDetailUrl();
    ViewJumpManager.openWebView(itemView.getContext(), "", postId);
    Analytics.getInstance().getEventTracker().trackEvent(StatusCodes.FAVORITE_POST_CLICK);
  }

  /**
   * Does the same as openPost, so the reply button and the row open the same page.
   */
  public static void openPostFromReply(HolderMyFavoriteResearchPost holder, View itemView, View v) {
    PostDetail postDetail = holder.mData.getInfo().getSearchPost().getPostDetail();
    String postId = postDetail.getDetailUrl();
    ViewJumpManager.openWebView(itemView.getContext(), "", postId);
    Analytics.getInstance().getEventTracker().trackEvent(StatusCodes.FAVORITE_POST_CLICK);
  }

  public static void setCoverBitmap(HolderMyFavoriteResearchPost holder, Bitmap bitmap) {
    // The crop target is 225 by 120 dp in pixels, for example about 675 by 360 on a 3.0-density
    // screen.
    Bitmap target = BitmapUtils.cropBitmap(bitmap, ScreenUtils.dipToPxInt(holder.mContext, 225.0F), ScreenUtils.dipToPxInt(holder.mContext, 120.0F));
    holder.binding.communityImage.postImage.setImageBitmap(target);
  }

  public HolderMyFavoriteResearchPost(View itemView) {
    super(itemView);
    HolderFavoritePostSearchBinding bind = HolderFavoritePostSearchBinding.bind(itemView);
    this.binding = bind;
    // Attached once here rather than in setData, so reused rows keep a single listener each.
    itemView.setOnClickListener((view) -> {
      openPost(this, itemView, view);
    });
    this.binding.replyButton.setOnClickListener((view) -> {
      openPostFromReply(this, itemView, view);
    });
  }

  @Override
  public void setData(MultiTypePostInfo data) {
    // Captured by the image callback below, which later compares holder.mData with data.
    final HolderMyFavoriteResearchPost holder = this;
    super.setData(data);
    PostDetail base = data.getInfo().getSearchPost().getPostDetail();
    OfficialPostLabelView postLabel = binding.postLabel;
    String tag = base.getTag();
    postLabel.setData(tag);
    boolean titleIsNotEmpty;
    CharSequence title;
    String text;
    // The flag stays true only when the title has characters. An empty title falls through to
    // false and hides the title view.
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

    text = base.getContent();
    // The flag is reused for the body text. Empty content hides collapsibleText.
    if (text.length() > 0) {
      titleIsNotEmpty = true;
    } else {
      titleIsNotEmpty = false;
    }

    if (titleIsNotEmpty) {
      binding.collapsibleText.setText(base.getContent());
      binding.collapsibleText.setVisibility(View.VISIBLE);
    } else {
      binding.collapsibleText.setVisibility(View.GONE);
    }

    if (base.getImageCount() > 0) {
      binding.communityImage.videoIcon.setVisibility(View.GONE);
      binding.communityImage.imageLayout.setVisibility(View.VISIBLE);
      binding.communityImage.postImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
      binding.communityImage.postImage.setOverrideScaleType(false);
      // Only the first image is previewed. An empty or null thumbnail URL falls back to the full
      // image URL.
      text = TextUtils.isEmpty(base.getImageList().get(0).getThumbUrl()) ? base.getImageList().get(0).getUrl() : base.getImageList().get(0).getThumbUrl();
      ImageLoader.getInstance().loadBitmap(text, (bitmap) -> {
        // If the holder now shows another item, the late bitmap is dropped so it cannot overwrite
        // the newer preview.
        if (holder.mData != data) return;
        setCoverBitmap(holder, bitmap);
      });
    } else if (base.getVideoCount() > 0) {
      binding.communityImage.postImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
      binding.communityImage.postImage.setOverrideScaleType(false);
      // Unlike the image branch, this loads the first video's thumbnail straight into the view,
      // with no staleness check, crop or overlay.
      binding.communityImage.postImage.loadImage(base.getVideoList().get(0).getThumbnailUrl(), ImageOptions.defaultOptions());
      // The marker is for videos only, so it is hidden in the image and empty branches.
      binding.communityImage.videoIcon.setVisibility(View.VISIBLE);
      binding.communityImage.imageLayout.setVisibility(View.VISIBLE);
    } else {
      // Neither images nor videos: the preview area and its marker are both hidden.
      binding.communityImage.imageLayout.setVisibility(View.GONE);
      binding.communityImage.videoIcon.setVisibility(View.GONE);
    }

    // The cover, game name and time are set on every bind, whatever the media type.
    binding.image.loadImage(base.getCoverUrl(), ImageOptions.defaultOptions());
    binding.subtitle.setText(base.getGameName());
    binding.time.setText(data.getFormattedTime());
    // The like button is shown only when liking is enabled. Otherwise it is hidden so a reused row
    // does not keep it.
    if (base.getLikeInfo().getIsEnabled()) {
      binding.likeButton.setVisibility(View.VISIBLE);
      LikeButton likeButton = binding.likeButton;
      // The post id comes from the post detail. A new listener per bind keeps like changes
      // on the current item.
      LikeData likeData = new LikeData(11102);
      likeData.setGameId(base.getGameId());
      likeData.setPostId(base.getPostId());
      likeData.setLikeInfo(base.getLikeInfo());
      String gameName = base.getGameName();
      likeData.setGameName(gameName);
      likeButton.setLikeData(likeData);
      binding.likeButton.setOnLikeClickListener(new ResearchPostLikeListener(data));
    } else {
      binding.likeButton.setVisibility(View.GONE);
    }

    // The reply count is shown only when replies are enabled. The constructor's click handler
    // stays attached either way.
    if (base.getReplyInfo().getIsEnabled()) {
      binding.replyButton.setVisibility(View.VISIBLE);
      binding.replyButton.setReplyNum(base.getReplyInfo().getReplyNum());
    } else {
      binding.replyButton.setVisibility(View.GONE);
    }

  }
}
