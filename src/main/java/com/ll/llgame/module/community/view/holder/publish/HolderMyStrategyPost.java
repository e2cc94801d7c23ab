/*
 * Binds one game-strategy post from the user's own post list into the shared my-post row layout.
 * It covers author info, a status tag, title, body, one media preview, game icon and name, a like
 * button and the reply count. The constructor wires the row and reply taps to open the strategy's
 * detail page and log a click, reading mData when tapped. setData sets every view's content and
 * visibility again on each bind. Bitmaps load asynchronously and are skipped if the holder has
 * been rebound.
 */
package com.ll.llgame.module.community.view.holder.publish;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.databinding.HolderMyPostCommonViewBinding;
import com.ll.llgame.module.common.view.widget.LikeButton;
import com.ll.llgame.module.community.view.widget.PostUserInfoView;

import app.data.model.PostData;
import app.domain.ImageOptions;
import app.lib.image.core.loader.ImageLoader;
import app.analytics.Analytics;
import app.ad.config.ViewJumpManager;
import com.ll.llgame.module.common.model.LikeData;
import app.post.item.StrategyPostItem;
import com.ll.llgame.utils.NumberUtils;
import app.download.code.StatusCodes;
import app.common.ScreenUtils;
import app.common.BitmapUtils;
import app.common.ToastUtil;

// 我的游戏攻略
public final class HolderMyStrategyPost extends BaseViewHolder<StrategyPostItem> {

    /**
     * The view binding is built once in the constructor and reused by every bind of this holder.
     */
    public final HolderMyPostCommonViewBinding binding;

    public HolderMyStrategyPost(View itemView) {
        super(itemView);

        HolderMyPostCommonViewBinding bind = HolderMyPostCommonViewBinding.bind(itemView);
        binding = bind;

        // The row tap has no null or state guard, so mData.getInfo() must be non-null whenever the
        // row can be tapped. This jump leaves useTitleFromPre false where the other holders pass
        // true, and uses the item view's context.
        itemView.setOnClickListener(view -> {
            ViewJumpManager.openWebView(itemView.getContext(),
                    "", mData.getInfo().getStrategyPost().getBase().getDetailUrl());
            Analytics.getInstance().getEventLogger().log(StatusCodes.POST_CLICK);
        });

        // Reply taps do exactly what the row tap does, with the same lack of guards.
        binding.replyButton
                .setClickListener(view -> {
                    ViewJumpManager.openWebView(itemView.getContext(),
                            "", mData.getInfo().getStrategyPost().getBase().getDetailUrl());
                    Analytics.getInstance().getEventLogger().log(StatusCodes.POST_CLICK);
                });
    }

    @Override
    public void setData(StrategyPostItem data) {
        super.setData(data);
        // Requires getInfo() to be non-null, since it is dereferenced with no check and the bind
        // has no early return.
        final PostData post = data.getInfo().getStrategyPost();
        PostUserInfoView userInfoView = binding.userInfoView;
        PostUserInfoView.bindUserInfo(userInfoView, post.getUser(), data.getFormattedTime(), post.getBase().getSource(),
                false, false, StatusCodes.MY_POST_USER_INFO, post.getBase().getGameName(), null, post.getBase().getPostId(), "我的帖子", 128, null);
        if (data.isChecked()) {
            // The tag is made visible first, and case 1 may then hide it again when there is no
            // reward.
            binding.titleText.setVisibility(View.VISIBLE);
            // Status 1 shows the reward label when the reward is above 0, otherwise nothing.
            // Status 3 shows "已退稿". Any other status, such as 0 or 2, shows "审核中".
            switch (post.getStatus()) {
                case 1:
                    if (post.getReward() > 0) {
                        binding.titleText.setText("奖励"
                                + NumberUtils.format(post.getReward(), 2));
                        binding.titleText.setBackground(itemView.getContext().getResources().getDrawable(
                                R.drawable.app_dynamic_button_code_normal, null));
                    } else {
                        binding.titleText.setVisibility(View.GONE);
                    }
                    break;
                case 3:
                    binding.titleText.setText("已退稿");
                    // The drawable comes through Resources without a theme, like the other
                    // backgrounds in this switch.
                    binding.titleText.setBackground(itemView.getContext().getResources().getDrawable(
                            R.drawable.app_dynamic_button_code_unused));
                    break;
                default:
                    binding.titleText.setText("审核中");
                    binding.titleText.setBackground(itemView.getContext().getResources().getDrawable(
                            R.drawable.bg_post_title_tag));
                    break;
            }
        } else {
            binding.titleText.setVisibility(View.GONE);
        }

        // timeText shows the title, and an empty title hides it.
        if (!post.getBase().getTitle().isEmpty()) {
            binding.timeText.setText(post.getBase().getTitle());
            binding.timeText.setVisibility(View.VISIBLE);
        } else {
            binding.timeText.setVisibility(View.GONE);
        }

        // The body gets text and visibility only. No click listener is set on it in this holder.
        if (!post.getBase().getContent().isEmpty()) {
            binding.contentView.setText(post.getBase().getContent());
            binding.contentView.setVisibility(View.VISIBLE);
        } else {
            binding.contentView.setVisibility(View.GONE);
        }

        // A video takes precedence over pictures, and only the first of each list is considered.
        if (post.getBase().getVideoCount() > 0) {
            binding.communityImage.postImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            binding.communityImage.postImage.setOverrideScaleType(false);
            String coverUrl;
            // Uses the video URL itself when the cover URL is empty.
            if (TextUtils.isEmpty(post.getBase().getVideoList().get(0).getCoverUrl())) {
                coverUrl = post.getBase().getVideoList().get(0).getUrl();
            } else {
                coverUrl = post.getBase().getVideoList().get(0).getCoverUrl();
            }
            ImageLoader.getInstance().loadBitmap(coverUrl, bitmap -> {
                // Ignores the bitmap if the holder now shows another item, which avoids painting
                // another row's cover.
                if (mData != data) return;
                // The crop sizes are what ScreenUtils.dipToPxInt returns for 225 and 120.
                Bitmap croppedBitmap = BitmapUtils.cropBitmap(
                        bitmap,
                        ScreenUtils.dipToPxInt(mContext, 225.0F),
                        ScreenUtils.dipToPxInt(mContext, 120.0F)
                );
                binding.communityImage.postImage.setImageBitmap(croppedBitmap);
            });
            //显示图片
            binding.communityImage.imageLayout.setVisibility(View.VISIBLE);
            //显示video图片
            binding.communityImage.videoIcon.setVisibility(View.VISIBLE);
        } else if (post.getBase().getPictureCount() > 0) {
            binding.communityImage.postImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            binding.communityImage.postImage.setOverrideScaleType(false);
            binding.communityImage.postImage.setVisibility(View.VISIBLE);
            // Reads the first picture through getPictureList().get(0), then overlays the "昵称:"
            // label and the nickname.
            binding.communityImage.postImage.loadBitmap(post.getBase().getPictureList().get(0).getUrl(), bitmap -> {
                if (mData != data) return;
                Bitmap nickname = BitmapUtils.createBitmapWithText(mContext, bitmap,
                        R.drawable.post_detail_word_avatar,
                        "昵称:" + post.getUser().getNickName());
                binding.communityImage.postImage.setImageBitmap(nickname);
            });
            //显示图片
            binding.communityImage.imageLayout.setVisibility(View.VISIBLE);
            //显示video图片
            binding.communityImage.videoIcon.setVisibility(View.GONE);
        } else {
            // With neither videos nor pictures, the preview and the video icon are both hidden.
            binding.communityImage.imageLayout.setVisibility(View.GONE);
            //显示video图片
            binding.communityImage.videoIcon.setVisibility(View.GONE);
        }
        binding.imageView.displayImage(post.getBase().getGameIcon(), ImageOptions.iconOptions());
        binding.nameText.setText(post.getBase().getGameName());
        // LikeData is rebuilt per bind, mixing the item's vote count with the post's id, like info
        // and game name.
        LikeData likeData = new LikeData(11102);
        likeData.setPostId(post.getBase().getPostId());
        likeData.setLikeInfo(post.getBase().getLikeInfo());
        likeData.setLikeCount(data.getVoteCount());
        likeData.setGameName(post.getBase().getGameName());
        binding.likeButton.setLikeData(likeData);
        binding.likeButton.setOnLikeClickListener(new LikeButton.LikeButtonListener() {
            @Override
            public void onLikeClick() {
                Analytics.getInstance()
                        .getEventLogger().log(StatusCodes.LIKE_CLICK);
            }

            @Override
            public void onLikeChanged(long postId, int status) {
                // Passes the like change to the item captured at bind time, with the post id for
                // matching.
                data.updateIfMatch(postId, status);
            }
        });
        // Status 1 clears the disable listener. Any other status makes a disabled tap show the
        // no-permission toast.
        if (post.getStatus() != 1) {
            binding.likeButton.setDisableClickListener(view -> ToastUtil.show(R.string.no_permission_handle_action));
        } else {
            binding.likeButton.setDisableClickListener(null);
        }

        // The reply button shows the count from the post's statistics.
        binding.replyButton.setReplyNum(post.getBase().getStatistics().getReplyCount());
    }
}
