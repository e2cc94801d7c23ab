/*
 * Shows one normal post in the favorites list, reading from the item's post base detail and its
 * user info. The user info is bound through PostUserInfoView.bindUserInfo with the favorites click
 * event. The title, content, a media thumbnail, the cover icon, game name, and the like and reply
 * buttons follow. Tapping the row or the reply button opens the post's jump URL and sends
 * FAVORITE_POST_CLICK, and LikeListener passes like changes back to the bound item.
 */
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
import com.ll.llgame.module.common.model.LikeData;
import app.model.PostDetail;
import app.model.UserInfo2;
import app.post.info.MultiTypePostInfo;

public final class HolderMyFavoriteNormalPost extends BaseViewHolder<MultiTypePostInfo> {

    public final HolderFavoritePostNormalBinding binding;

    public HolderMyFavoriteNormalPost(View itemView) {
        super(itemView);
        binding = HolderFavoritePostNormalBinding.bind(itemView);

        // The listeners read mData when clicked, so they act on the item bound at that moment and
        // need setData to have run first.
        itemView.setOnClickListener(view -> {
            onPostClick(itemView);
        });

        binding.postReplyBtn.setOnClickListener(view -> {
            onActionClick(itemView);
        });
    }

    /**
     * Does the same as onActionClick: it opens the jump URL in a web view with an empty title and
     * logs the click.
     */
    private void onPostClick(View itemView) {
        PostDetail postDetail = mData.getInfo().getPost().getBase();
        ViewJumpManager.openWebView(itemView.getContext(), "", postDetail.getJumpUrl());
        Analytics.getInstance().newEvent().send(StatusCodes.FAVORITE_POST_CLICK);
    }

    private void onActionClick(View itemView) {
        PostDetail postDetail = mData.getInfo().getPost().getBase();
        ViewJumpManager.openWebView(itemView.getContext(), "", postDetail.getJumpUrl());
        Analytics.getInstance().newEvent().send(StatusCodes.FAVORITE_POST_CLICK);
    }

    @Override
    public void setData(MultiTypePostInfo data) {
        super.setData(data);
        // The chain from getInfo through getPost to getBase is dereferenced without checks, so the
        // item must hold a post with a base detail.
        PostDetail detail = data.getInfo().getPost().getBase();

        // Passes the formatted time, IP address, two false flags, the click event code, game name,
        // post id, a fixed source label and constant 128 through as given; how they are used is
        // decided inside bindUserInfo.
        PostUserInfoView.bindUserInfo(binding.postUserInfo, data.getInfo().getPost().getUserInfo(),
                data.getFormattedTime(), data.getIpAddress(), false, false,
                StatusCodes.FAVORITE_POST_USER_CLICK, detail.getGameName(), null,
                detail.getPostId(), "帖子收藏", 128, null);

        // An empty title or empty content hides its view rather than leaving a blank row.
        if (detail.getTitle().length() > 0) {
            binding.welfareTitle.setText(detail.getTitle());
            binding.welfareTitle.setVisibility(View.VISIBLE);
        } else {
            binding.welfareTitle.setVisibility(View.GONE);
        }

        if (detail.getContent().length() > 0) {
            binding.postTxt.setText(detail.getContent());
            binding.postTxt.setVisibility(View.VISIBLE);
        } else {
            binding.postTxt.setVisibility(View.GONE);
        }

        // A video takes priority over images. The first video's cover is used, or its URL when the
        // cover is empty.
        if (detail.getVideoCount() > 0) {
            binding.layoutContent.videoIcon.setVisibility(View.VISIBLE);
            binding.layoutContent.imageLayout.setVisibility(View.VISIBLE);
            // Video thumbnails use CENTER_INSIDE, unlike the CENTER_CROP used for images, so the
            // bitmap scaled to 225 by 120 dp is shown whole within the view.
            binding.layoutContent.postImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            binding.layoutContent.postImage.setOverrideScaleType(false);

            // Prefer the cover image, fall back to the media url
            String url = TextUtils.isEmpty(detail.getVideoList().get(0).getCoverUrl()) ? detail.getVideoList().get(0).getUrl()
                    : detail.getVideoList().get(0).getCoverUrl();

            ImageLoader.getInstance().loadBitmap(url, bitmap -> {
                // The loader calls back asynchronously. If the holder has been rebound, mData no
                // longer equals data and the stale bitmap is discarded.
                if (mData != data) return;
                Bitmap b = BitmapUtils.scale(bitmap, ScreenUtils.dipToPxInt(mContext, 225.0F), ScreenUtils.dipToPxInt(mContext, 120.0F));
                binding.layoutContent.postImage.setImageBitmap(b);
            });
        } else if (detail.getImageCount() > 0) {
            binding.layoutContent.postImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            binding.layoutContent.postImage.setOverrideScaleType(false);

            // Image posts load the first image as a bitmap and redraw it with the media icon and a
            // caption built from the post author's nickname before display; the same stale-item
            // check guards it.
            binding.layoutContent.postImage.loadBitmap(detail.getImageList().get(0).getUrl(), bitmap -> {
                if (mData != data) return;
                UserInfo2 userInfo2 = data.getInfo().getPost().getUserInfo();
                Bitmap b = BitmapUtils.createBitmapWithText(mContext, bitmap, R.drawable.ic_feeds_media, "昵称:" + (userInfo2 == null ? null : userInfo2.getNickName()));
                binding.layoutContent.postImage.setImageBitmap(b);
            });

            binding.layoutContent.imageLayout.setVisibility(View.VISIBLE);
            binding.layoutContent.videoIcon.setVisibility(View.GONE);
        } else {
            binding.layoutContent.imageLayout.setVisibility(View.GONE);
            binding.layoutContent.videoIcon.setVisibility(View.GONE);
        }

        // The cover image slot shows the post's icon URL, and the time slot shows the game name.
        binding.normalCoverImage.loadImage(detail.getIconUrl(), ImageOptions.defaultOptions());
        binding.welfareTime.setText(detail.getGameName());

        // When likes are enabled, the button gets a fresh LikeData on each bind, built with
        // constant 11102 and filled with the post id, like info, the item's value as the count,
        // and the game name.
        if (detail.getLikeInfo().getIsEnabled()) {
            binding.postLikeBtn.setVisibility(View.VISIBLE);

            LikeData likeData = new LikeData(11102);
            likeData.setPostId(detail.getPostId());
            likeData.setLikeInfo(detail.getLikeInfo());
            likeData.setLikeCount(data.getValue());
            likeData.setGameName(detail.getGameName());

            binding.postLikeBtn.setLikeData(likeData);
            // The listener is bound to this item, so like changes update it rather than whichever
            // item the holder shows later.
            binding.postLikeBtn.setOnLikeClickListener(new LikeListener(data));
        } else {
            binding.postLikeBtn.setVisibility(View.GONE);
        }

        if (detail.getReplyInfo().getIsEnabled()) {
            binding.postReplyBtn.setVisibility(View.VISIBLE);
            // The reply count here comes from getCommentNum, whereas the activity-post holder
            // reads getReplyNum.
            binding.postReplyBtn.setReplyNum(detail.getReplyInfo().getCommentNum());
        } else {
            binding.postReplyBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Passes like changes back to the item it was created with; onLikeClick only sends the
     * FAVORITE_POST_LIKE event.
     */
    private static final class LikeListener implements LikeButton.LikeButtonListener {

        /**
         * The item captured when the listener was created at bind time.
         */
        private final MultiTypePostInfo postInfo;

        public LikeListener(MultiTypePostInfo postInfo) {
            this.postInfo = postInfo;
        }

        @Override
        public void onLikeChanged(long id, int isLike) {
            // Forwards the post id and like state to the captured item's applyIfMatch.
            postInfo.applyIfMatch(id, isLike);
        }

        @Override
        public void onLikeClick() {
            Analytics.getInstance().newEvent().send(StatusCodes.FAVORITE_POST_LIKE);
        }
    }
}
