package com.ll.llgame.module.community.view.holder.like;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.databinding.HolderFavoritePostNormalBinding;
import com.ll.llgame.module.common.view.widget.LikeButton;
import com.ll.llgame.module.community.view.widget.PostUserInfoView;

import app.ad.config.ViewJumpManager;
import app.analytics.Analytics;
import app.common.BitmapUtils;
import app.common.ScreenUtils;
import app.domain.ImageOptions;
import app.lib.image.core.loader.ImageLoader;
import app.download.code.StatusCodes;
import app.like.model.LikeData;
import app.model.PostDetail;
import app.model.UserInfo2;
import app.post.info.MultiTypePostInfo;

/**
 * Binds a favorited normal post; every field comes from getInfo().getPost().getBase(), and each
 * step of that chain must be non-null.
 */
public final class HolderMyFavoriteNormalPost extends BaseViewHolder<MultiTypePostInfo> {

    public final HolderFavoritePostNormalBinding binding;

    public HolderMyFavoriteNormalPost(View itemView) {
        super(itemView);
        binding = HolderFavoritePostNormalBinding.bind(itemView);

        // Listeners are set once per holder, not per bind, so the post is looked up when the click
        // happens rather than captured at bind time.
        itemView.setOnClickListener(view -> {
            onPostClick(itemView);
        });

        binding.replyButton.setOnClickListener(view -> {
            onActionClick(itemView);
        });
    }

    /**
     * Opens the post's jump URL and sends FAVORITE_POST_CLICK; the reply button does exactly the
     * same.
     */
    private void onPostClick(View itemView) {
        PostDetail postDetail = mData.getInfo().getPost().getBase();
        ViewJumpManager.openWebPage(itemView.getContext(), "", postDetail.getJumpUrl(), false, null, false, 0, null, 248, null);
        Analytics.getInstance().newEvent().send(StatusCodes.FAVORITE_POST_CLICK);
    }

    private void onActionClick(View itemView) {
        PostDetail postDetail = mData.getInfo().getPost().getBase();
        ViewJumpManager.openWebPage(itemView.getContext(), "", postDetail.getJumpUrl(), false, null, false, 0, null, 248, null);
        Analytics.getInstance().newEvent().send(StatusCodes.FAVORITE_POST_CLICK);
    }

    @Override
    public void setData(MultiTypePostInfo data) {
        super.setData(data);
        PostDetail detail = data.getInfo().getPost().getBase();

        // The user header gets the formatted time, IP address, game name and post id, and
        // FAVORITE_POST_USER_CLICK as its event code.
        PostUserInfoView.bindUserInfo(binding.communityPostCommentUserInfo, data.getInfo().getPost().getUserInfo(),
                data.getFormattedTime(), data.getIpAddress(), false, false,
                StatusCodes.FAVORITE_POST_USER_CLICK, detail.getGameName(), null,
                detail.getPostId(), "帖子收藏", 128, null);

        // Title and content must be non-null; an empty string hides its view.
        if (detail.getTitle().length() > 0) {
            binding.titleText.setText(detail.getTitle());
            binding.titleText.setVisibility(View.VISIBLE);
        } else {
            binding.titleText.setVisibility(View.GONE);
        }

        if (detail.getContent().length() > 0) {
            binding.contentText.setText(detail.getContent());
            binding.contentText.setVisibility(View.VISIBLE);
        } else {
            binding.contentText.setVisibility(View.GONE);
        }

        // A video takes precedence over images, and only the first entry is used, so a positive
        // count needs at least one item in the list.
        if (detail.getVideoCount() > 0) {
            binding.imageBinding.pictureIcon.setVisibility(View.VISIBLE);
            binding.imageBinding.mediaIcon.setVisibility(View.VISIBLE);
            // Video covers use CENTER_INSIDE here, so the scaled cover is fitted without cropping;
            // images below still crop.
            binding.imageBinding.picture.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            binding.imageBinding.picture.setOverrideScaleType(false);

            // Prefer the cover image, fall back to the media url
            String url = TextUtils.isEmpty(detail.getVideoList().get(0).getCoverUrl()) ? detail.getVideoList().get(0).getUrl()
                    : detail.getVideoList().get(0).getCoverUrl();

            // The cover is scaled to 225x120 dp in pixels for the current density, e.g. 450x240 px
            // at density 2.0.
            ImageLoader.getInstance().loadBitmap(url, bitmap -> {
                Bitmap b = BitmapUtils.scale(bitmap, ScreenUtils.dipToPxInt(f, 225.0F), ScreenUtils.dipToPxInt(f, 120.0F));
                binding.imageBinding.picture.setImageBitmap(b);
            });
        } else if (detail.getImageCount() > 0) {
            binding.imageBinding.picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
            binding.imageBinding.picture.setOverrideScaleType(false);

            // The first image is watermarked with the ic_feeds_media drawable and a nickname
            // label; a null user info makes the label end in the text "null".
            binding.imageBinding.picture.loadImageWithListener(detail.getImageList().get(0).getUrl(), ImageOptions.defaultOptions(), bitmap -> {
                UserInfo2 userInfo2 = data.getInfo().getPost().getUserInfo();
                Bitmap b = BitmapUtils.addWatermark(f, bitmap, R.drawable.ic_feeds_media, "昵称:" + (userInfo2 == null ? null : userInfo2.getNickName()));
                binding.imageBinding.picture.setImageBitmap(b);
            });

            // Images keep the media icon but hide the picture icon; videos show both, and posts
            // with neither hide both.
            binding.imageBinding.mediaIcon.setVisibility(View.VISIBLE);
            binding.imageBinding.pictureIcon.setVisibility(View.GONE);
        } else {
            binding.imageBinding.mediaIcon.setVisibility(View.GONE);
            binding.imageBinding.pictureIcon.setVisibility(View.GONE);
        }

        binding.coverImage.loadImage(detail.getIconUrl(), ImageOptions.defaultOptions());
        binding.dateText.setText(detail.getGameName());

        if (detail.getLikeInfo().isLikeEnabled()) {
            binding.likeButton.setVisibility(View.VISIBLE);

            // LikeData and the listener are rebuilt on every bind so the button carries this
            // item's post id and like status, not a recycled one.
            LikeData likeData = new LikeData(11102);
            likeData.setPostId(detail.getPostId());
            likeData.setLikeStatus(data.getLikeStatus());
            likeData.setGameName(detail.getGameName());

            binding.likeButton.setLikeData(likeData);
            binding.likeButton.setOnLikeClickListener(new LikeListener(data));
        } else {
            binding.likeButton.setVisibility(View.GONE);
        }

        if (detail.getReplyInfo().isReplyEnabled()) {
            binding.replyButton.setVisibility(View.VISIBLE);
            binding.replyButton.setReplyNum(detail.getReplyInfo().getCommentNum());
        } else {
            binding.replyButton.setVisibility(View.GONE);
        }
    }

    /**
     * Passes like changes back to the item it was created with; onLikeCancelled only sends the
     * FAVORITE_POST_LIKE event.
     */
    private static final class LikeListener implements LikeButton.LikeButtonListener {

        private final MultiTypePostInfo postInfo;

        public LikeListener(MultiTypePostInfo postInfo) {
            this.postInfo = postInfo;
        }

        @Override
        public void onLikeChanged(long id, int isLike) {
            postInfo.updateLike(id, isLike);
        }

        @Override
        public void onLikeCancelled() {
            Analytics.getInstance().newEvent().send(StatusCodes.FAVORITE_POST_LIKE);
        }
    }
}
