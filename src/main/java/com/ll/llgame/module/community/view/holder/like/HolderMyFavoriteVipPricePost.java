/*
 * Shows a favorited membership-price post as a list row and turns taps into web-page jumps.
 * setData takes the PostDetail out of the MultiTypePostInfo and shows or hides each part of the
 * row from what that detail holds: subtitle, collapsible body, first image, like button and reply
 * button. The constructor wires the whole row and the reply button to open the post's detail URL
 * and log the same click event. Each bind with liking enabled attaches a fresh
 * VipPriceLikeListener, which logs like taps and passes like-state changes back into the bound
 * item.
 */
package com.ll.llgame.module.community.view.holder.like;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.databinding.HolderFavoritePostVipPriceBinding;

import app.analytics.Analytics;
import app.domain.ImageOptions;
import app.ad.config.ViewJumpManager;
import com.ll.llgame.module.common.model.LikeData;
import app.post.info.MultiTypePostInfo;
import app.download.code.StatusCodes;
import app.model.PostDetail;

/**
 * 我的收藏 会员价格帖
 */

public final class HolderMyFavoriteVipPricePost extends BaseViewHolder<MultiTypePostInfo> {

    public final HolderFavoritePostVipPriceBinding binding;

    public HolderMyFavoriteVipPricePost(final View itemView) {
        super(itemView);

        binding = HolderFavoritePostVipPriceBinding.bind(itemView);

        // The handler reads mData when tapped, not when the holder is built, so after the holder
        // is rebound it opens the newly bound post's detailUrl.
        itemView.setOnClickListener(view -> {
            String detailUrl = mData.getInfo().getVipPricePost().getPostDetail()
                    .getDetailUrl();
            ViewJumpManager.openWebView(itemView.getContext(), "", detailUrl);
            Analytics.getInstance().getTracker()
                    .track(StatusCodes.CLICK_FAVORITE_POST);
        });

        // The reply button repeats the row handler exactly: it opens the same detail page and logs
        // the same CLICK_FAVORITE_POST event, not a separate reply action.
        binding.replyButton.setOnClickListener(view -> {
            String detailUrl =
                    mData.getInfo().getVipPricePost().getPostDetail().getDetailUrl();

            ViewJumpManager
                    .openWebView(itemView.getContext(), "", detailUrl);
            Analytics.getInstance().getTracker()
                    .track(StatusCodes.CLICK_FAVORITE_POST);

        });
    }

    @Override
    public void setData(MultiTypePostInfo data) {
        super.setData(data);

        // Every field below except the time and the like count comes from this PostDetail; those
        // two come from data itself.
        PostDetail base = data.getInfo().getVipPricePost().getPostDetail();

        binding.postLabel.setData(base.getTag());

        // Each optional view gets an explicit GONE in its else branch because a recycled row would
        // otherwise keep the previous post's visibility.
        if (base.getTitle().length() > 0) {
            binding.subtitle.setText(base.getTitle());
            binding.subtitle.setVisibility(View.VISIBLE);
        } else {
            binding.subtitle.setVisibility(View.GONE);
        }

        if (base.getContent().length() > 0) {
            binding.collapsibleText.setText(base.getContent());
            binding.collapsibleText.setVisibility(View.VISIBLE);
        } else {
            binding.collapsibleText.setVisibility(View.GONE);
        }

        // Only the first entry of the image list is shown, center-cropped, so a post with an image
        // count of 3 still renders one picture.
        if (base.getImageCount() > 0) {
            binding.priceImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            binding.priceImage.setOverrideScaleType(false);
            binding.priceImage
                    .loadImage(base.getImageList().get(0).getUrl(),
                            ImageOptions.getDefault());
            binding.priceImage.setVisibility(View.VISIBLE);
        } else {
            binding.priceImage.setVisibility(View.GONE);
        }

        binding.image.loadImage(base.getCoverUrl(), ImageOptions.getDefault());
        binding.title.setText(base.getGameName());
        binding.time.setText(data.getFormattedTime());

        // When liking is disabled, the button is hidden and no LikeData or listener is set on it
        // for this item.
        if (base.getLikeInfo().getIsEnabled()) {
            binding.likeButton.setVisibility(View.VISIBLE);
            LikeData likeData = new LikeData(11102);
            likeData.setPostId(base.getId());
            likeData.setLikeInfo(base.getLikeInfo());
            // The shown count is the item's own value from data.getValue(), not a number read from
            // the like info.
            likeData.setLikeCount(data.getValue());
            likeData.setGameName(base.getGameName());
            binding.likeButton.setLikeData(likeData);
            // A new listener holding this data replaces the one from whichever item the row showed
            // before.
            binding.likeButton.setOnLikeClickListener(new VipPriceLikeListener(data));
        } else {
            binding.likeButton.setVisibility(View.GONE);
        }

        // The count appears only when the reply info reports a reply; otherwise the button is
        // GONE, so its click handler cannot be reached.
        if (base.getReplyInfo().hasReply()) {
            binding.replyButton.setVisibility(View.VISIBLE);
            binding.replyButton.setReplyNum(base.getReplyInfo().getReplyNum());
        } else {
            binding.replyButton.setVisibility(View.GONE);
        }

    }

}
