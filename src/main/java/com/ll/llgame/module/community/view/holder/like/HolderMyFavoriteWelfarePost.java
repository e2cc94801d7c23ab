/*
 * Shows a favorited welfare-info post as a list row. setData reads the PostDetail for the title,
 * cover, game name, like and reply state, and feeds the welfare post's line contents to a
 * dedicated content view. The constructor wires the row and the reply button to open the detail
 * URL and log CLICK_FAVORITE_POST. Each bind with liking enabled attaches a new
 * WelfareLikeListener bound to the current item.
 */
package com.ll.llgame.module.community.view.holder.like;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.databinding.HolderFavoritePostWelfareBinding;

import app.analytics.Analytics;
import app.domain.ImageOptions;
import app.ad.config.ViewJumpManager;
import com.ll.llgame.module.common.model.LikeData;
import app.post.info.MultiTypePostInfo;
import app.download.code.StatusCodes;
import app.model.PostDetail;

/**
 * 我的收藏-福利资讯
 */

public final class HolderMyFavoriteWelfarePost extends BaseViewHolder<MultiTypePostInfo> {

    public final HolderFavoritePostWelfareBinding binding;

    public HolderMyFavoriteWelfarePost(final View itemView) {
        super(itemView);

        binding = HolderFavoritePostWelfareBinding.bind(itemView);

        // The row and reply handlers look up mData at tap time, so they always follow the item
        // bound most recently.
        itemView.setOnClickListener(view -> {
            String detailUrl =
                    mData.getInfo().getWelfarePost().getPostDetail().getDetailUrl();
            ViewJumpManager.openWebView(itemView.getContext(), "", detailUrl);
            Analytics.getInstance().getTracker()
                    .track(StatusCodes.CLICK_FAVORITE_POST);
        });

        binding.replyButton.setOnClickListener(view -> {
            String detailUrl =
                    mData.getInfo().getWelfarePost().getPostDetail().getDetailUrl();

            ViewJumpManager
                    .openWebView(itemView.getContext(), "", detailUrl);
            Analytics.getInstance().getTracker()
                    .track(StatusCodes.CLICK_FAVORITE_POST);

        });

    }

    @Override
    public void setData(MultiTypePostInfo data) {
        super.setData(data);

        // The line contents list is read from the welfare post itself, not from this PostDetail.
        PostDetail base = data.getInfo().getWelfarePost().getPostDetail();

        // TextUtils.isEmpty treats both null and "" as empty, so either one hides the subtitle.
        if (TextUtils.isEmpty(base.getTitle())) {
            binding.subtitle.setVisibility(View.GONE);
        } else {
            binding.subtitle.setText(base.getTitle());
            binding.subtitle.setVisibility(View.VISIBLE);
        }

        // An empty line list hides the whole content block; otherwise the full list is handed to
        // welfareContent.
        if (data.getInfo().getWelfarePost().getLineContentsList().isEmpty()) {
            binding.welfareContent.setVisibility(View.GONE);
        } else {
            binding.welfareContent.setVisibility(View.VISIBLE);
            binding.welfareContent
                    .setData(data.getInfo().getWelfarePost().getLineContentsList());
        }

        binding.image.loadImage(base.getCoverUrl(), ImageOptions.getDefault());
        binding.title.setText(base.getGameName());
        binding.time.setText(data.getFormattedTime());

        if (base.getLikeInfo().getIsEnabled()) {
            binding.likeButton.setVisibility(View.VISIBLE);
            // The LikeData is built with the same code, 11102, as the VIP-price holder, and the
            // count comes from data.getValue().
            LikeData likeData = new LikeData(11102);
            likeData.setPostId(base.getId());
            likeData.setLikeInfo(base.getLikeInfo());
            likeData.setLikeCount(data.getValue());
            likeData.setGameName(base.getGameName());
            binding.likeButton.setLikeData(likeData);
            binding.likeButton.setOnLikeClickListener(new WelfareLikeListener(data));
        } else {
            binding.likeButton.setVisibility(View.GONE);
        }

        // The reply button is visible only when hasReply() is true; its count comes from the same
        // reply info.
        if (base.getReplyInfo().hasReply()) {
            binding.replyButton.setVisibility(View.VISIBLE);
            binding.replyButton.setReplyNum(base.getReplyInfo().getReplyNum());
        } else {
            binding.replyButton.setVisibility(View.GONE);
        }
    }

}
