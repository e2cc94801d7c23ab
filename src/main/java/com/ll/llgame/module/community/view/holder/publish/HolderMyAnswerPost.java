/*
 * Shows one of the user's own answer posts as a list row. setData reads the QaPost from the
 * QaPostItem and fills the shared user-info header, a review-status label, the title and content,
 * one video or image preview, the game icon and name, and the like and reply buttons. Taps on the
 * row, the reply button or the content open the answer's detail URL in a web view. Image previews
 * load asynchronously, and each callback checks that the holder still shows the same item before
 * it draws.
 */
package com.ll.llgame.module.community.view.holder.publish;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.databinding.HolderMyPostCommonViewBinding;
import com.ll.llgame.module.community.view.widget.PostUserInfoView;

import app.analytics.Analytics;
import app.domain.ImageOptions;
import app.lib.image.core.loader.ImageLoader;
import app.ad.config.ViewJumpManager;
import com.ll.llgame.module.common.model.LikeData;
import app.post.item.QaPostItem;
import app.game.core.module.post.stat.PostStatHelper;
import app.download.code.StatusCodes;
import app.proto.model.QaPost;
import app.common.BitmapUtils;
import app.common.ScreenUtils;
import app.common.ToastUtil;

/**
 * 我的回答
 */

public final class HolderMyAnswerPost extends BaseViewHolder<QaPostItem> {

    public final HolderMyPostCommonViewBinding binding;

    public HolderMyAnswerPost(final View itemView) {
        super(itemView);
        binding = HolderMyPostCommonViewBinding.bind(itemView);


        itemView.setOnClickListener(view -> {
            // Taps do nothing while the bound item has no info, matching the early return in
            // setData.
            if (mData.getInfo() == null) {
                return;
            }

            // A jump is made, and the click logged, only when the detail URL is non-empty.
            if (mData.getInfo().getQaPost().getBase().getDetailUrl().length() > 0) {
                ViewJumpManager.openWebView(
                        mContext, "", mData.getInfo().getQaPost().getBase().getDetailUrl(),
                        true);
                Analytics.getInstance().getTracker().track(StatusCodes.CLICK_MY_ANSWER);
            }
        });

        // The reply button runs the same checks and opens the same page as the row click.
        binding.replyButton.setClickListener(view -> {
            if (mData.getInfo() == null) {
                return;
            }

            if (mData.getInfo().getQaPost().getBase().getDetailUrl().length() > 0) {
                ViewJumpManager.openWebView(mContext, "",
                        mData.getInfo().getQaPost().getBase().getDetailUrl(),
                        true);
                Analytics.getInstance().getTracker()
                        .track(StatusCodes.CLICK_MY_ANSWER);
            }
        });

    }

    @Override
    public void setData(QaPostItem data) {
        super.setData(data);
        // With no info, setData stops after storing the item, and the views keep whatever the
        // previous bind put there.
        if (data.getInfo() == null) {
            return;
        }

        QaPost info = data.getInfo().getQaPost();

        // Passes the formatted time, the game icon and name, the post id and the label 我的帖子 ("my
        // posts") to the shared user-info view; the flags, the 128 and the nulls are passed as
        // they stand.
        PostUserInfoView.bind(binding.userInfoView, info.getUserInfo(),
                data.getFormattedTime(),
                info.getBase().getGameIcon(),
                false, false, StatusCodes.MY_ANSWER_USER_INFO,
                info.getBase().getGameName(), null,
                info.getBase().getId(), "我的帖子", 128, null);

        // The status label appears only for checked items: status 2 hides it, 3 shows 未通过 ("not
        // approved"), and any other value shows 审核中 ("under review") on a different background.
        if (data.isChecked()) {
            if (info.getStatus() == 2) {
                binding.titleText.setVisibility(View.GONE);
            } else if (info.getStatus() == 3) {
                binding.titleText.setVisibility(View.VISIBLE);
                binding.titleText.setText("未通过");
                binding.titleText.setBackground(getDrawable(R.drawable.shape_wait_verify_bg));
            } else {
                binding.titleText.setVisibility(View.VISIBLE);
                binding.titleText.setText("审核中");
                binding.titleText.setBackground(getDrawable(R.drawable.shape_wait_reply_bg));
            }
        } else {
            binding.titleText.setVisibility(View.GONE);
        }

        // timeText receives the post title, not a time.
        if (info.getBase().getTitle().length() > 0) {
            binding.timeText.setText(info.getBase().getTitle());
            binding.timeText.setVisibility(View.VISIBLE);
        } else {
            binding.timeText.setVisibility(View.GONE);
        }

        if (info.getBase().getContent().length() > 0) {
            binding.contentView.setText(info.getBase().getContent());
            // A content tap also opens the detail URL, but unlike the row click it skips the
            // empty-URL check and logs no event.
            binding.contentView.setOnClickListener(view -> ViewJumpManager
                    .openWebView(mContext, "", info.getBase().getDetailUrl(), true));
            binding.contentView.setVisibility(View.VISIBLE);
        } else {
            binding.contentView.setVisibility(View.GONE);
        }

        // A video takes priority over images: when both counts are positive, only the video's
        // preview is shown, with the play icon.
        if (info.getBase().getVideoCount() > 0) {
            binding.communityImage.postImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            binding.communityImage.postImage.setOverrideScaleType(false);
            // The video's cover URL is used when it is non-empty; a null or empty cover falls back
            // to the first video's thumbnail URL.
            String url = TextUtils.isEmpty(info.getBase().getVideoList().get(0).getCoverUrl()) ?
                    info.getBase().getVideoList().get(0)
                            .getThumbnailUrl() : info.getBase().getVideoList().get(0)
                            .getCoverUrl();
            ImageLoader.getInstance().loadBitmap(url, bitmap -> {
                // The bitmap arrives later, and the holder may have been rebound to another item
                // by then, so a result for a stale item is dropped.
                if (mData != data) return;

                // The frame is scaled to 225 by 120 dp, converted to pixels for the current screen
                // by ScreenUtils.dipToPxInt.
                Bitmap displayB = BitmapUtils.scaleBitmap(bitmap,
                        ScreenUtils.dipToPxInt(mContext, 225.0F),
                        ScreenUtils.dipToPxInt(mContext, 120.0F));
                binding.communityImage.postImage.setImageBitmap(displayB);
            });
            binding.communityImage.imageLayout.setVisibility(View.VISIBLE);
            binding.communityImage.videoIcon.setVisibility(View.VISIBLE);
        } else if (info.getBase().getImageCount() > 0) {
            binding.communityImage.postImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            binding.communityImage.postImage.setOverrideScaleType(false);
            binding.communityImage.postImage.setVisibility(View.VISIBLE);
            binding.communityImage.postImage.loadBitmap(info.getBase().getImageAt(0)
                    .getImageUrl(), bitmap -> {
                if (mData != data) return;
                // Image previews get a corner overlay labelled "昵称:" ("nickname:") followed by the
                // author's nickname; the same stale-item check guards it.
                Bitmap displayB =
                        BitmapUtils.createBitmapWithText(mContext, bitmap, R.drawable.pic_corner,
                                "昵称:" + info.getUserInfo().getNickName());
                binding.communityImage.postImage.setImageBitmap(displayB);
            });
            binding.communityImage.imageLayout.setVisibility(View.VISIBLE);
            binding.communityImage.videoIcon.setVisibility(View.GONE);
        } else {
            binding.communityImage.imageLayout.setVisibility(View.GONE);
            binding.communityImage.videoIcon.setVisibility(View.GONE);
        }

        binding.imageView.displayImage(info.getBase().getGameIcon(), ImageOptions.iconOptions());
        binding.nameText.setText(info.getBase().getGameName());

        // Recommended answers are reported to PostStatHelper by id on every bind, so rebinding the
        // same row reports it again.
        if (info.getRecommend()) {
            PostStatHelper.Companion.getInstance().track(info.getId());
        }

        // The like button is always filled here, with code 11101 and the vote count, and no like
        // info is set, unlike the favorite holders.
        LikeData likeData = new LikeData(11101);
        likeData.setPostId(info.getId());
        likeData.setLikeCount(data.getVoteCount());
        likeData.setGameName(info.getBase().getGameName());
        binding.likeButton.setLikeData(likeData);

        binding.likeButton.setOnLikeClickListener(new AnswerLikeListener(data));

        // For any status other than 2, a tap on the disabled like button shows the follow_tips
        // toast; status 2 clears that handler.
        if (info.getStatus() != 2) {
            binding.likeButton.setDisableClickListener(v -> ToastUtil.show(R.string.follow_tips));
        } else {
            binding.likeButton.setDisableClickListener(null);
        }

        // The reply count is set on every bind, with no hasReply check and no visibility change.
        binding.replyButton.setReplyNum(info.getBase().getReplyInfo().getReplyNum());
    }

}
