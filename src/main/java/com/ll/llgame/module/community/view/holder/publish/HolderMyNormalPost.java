/*
 * Binds one normal post from the user's own post list into the shared my-post row layout. The row
 * shows author info, an optional status tag, title, body, one media preview, the game icon and
 * name, a like button and the reply count. The constructor wires the row and reply taps once. Each
 * call to setData rewrites every view's content and visibility for the new item. Both taps read
 * mData when tapped and open the post's detail URL in a web view, then log a click. Media bitmaps
 * arrive asynchronously and are applied only if the holder still shows the same item.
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

import app.model.PostInfo;
import app.data.model.PostData;
import app.domain.ImageOptions;
import app.lib.image.core.loader.ImageLoader;
import app.analytics.Analytics;
import app.ad.config.ViewJumpManager;
import com.ll.llgame.module.common.model.LikeData;
import app.post.item.NormalPostItem;
import com.ll.llgame.utils.NumberUtils;
import app.download.code.StatusCodes;
import app.common.ScreenUtils;
import app.common.BitmapUtils;
import app.common.ToastUtil;

public final class HolderMyNormalPost extends BaseViewHolder<NormalPostItem> {
    /**
     * Created once from the item view and reused for every bind. It is public, so code outside the
     * holder can reach the row's views.
     */
    public final HolderMyPostCommonViewBinding binding;

    public HolderMyNormalPost(View itemView) {
        super(itemView);

        HolderMyPostCommonViewBinding bind = HolderMyPostCommonViewBinding.bind(itemView);
        binding = bind;

        // Reads mData at tap time rather than capturing an item, so the tap acts on whichever item
        // was bound last.
        itemView.setOnClickListener(view -> {
            if (mData.getInfo() != null) {
                PostInfo postData = mData.getInfo();
                // Only PostInfo state 0 opens the page. Any other state makes the tap do nothing,
                // with no logging either.
                if (postData.getState() == 0) {
                    ViewJumpManager.openWebView(mContext,
                            "", mData.getInfo().getNormalPost().getBase().getDetailUrl(), true);
                    Analytics.getInstance().getEventLogger().log(StatusCodes.POST_CLICK);
                }
            }
        });

        // Repeats the row-tap logic, so the reply button and the row act the same.
        binding.replyButton.setClickListener(view -> {
            if (mData.getInfo() != null) {
                PostInfo postData = mData.getInfo();
                if (postData.getState() == 0) {
                    ViewJumpManager.openWebView(mContext,
                            "", mData.getInfo().getNormalPost().getBase().getDetailUrl(), true);
                    Analytics.getInstance().getEventLogger().log(StatusCodes.POST_CLICK);
                }
            }
        });
    }

    @Override
    public void setData(NormalPostItem data) {
        super.setData(data);
        // With no PostInfo the bind stops here, and every view keeps whatever the previously bound
        // item left in it.
        if (data.getInfo() == null) {
            return;
        }
        PostInfo postData = data.getInfo();
        final PostData post = postData.getNormalPost();
        PostUserInfoView userInfoView = binding.userInfoView;
        PostUserInfoView.bindUserInfo(userInfoView, post.getUser(), data.getFormattedTime(), post.getBase().getSource(),
                false, false, StatusCodes.MY_POST_USER_INFO, post.getBase().getGameName(), null, post.getBase().getPostId(), "我的帖子", 128, null);
        // The tag shows only for checked items. Status 3 gives "未通过" and status 2 gives "审核中". Any
        // other status shows a reward label when the reward is above 0. For example, status 1 with
        // reward 0 hides the tag.
        if (data.isChecked()) {
            binding.titleText.setVisibility(View.VISIBLE);
            if (post.getStatus() == 3) {
                binding.titleText.setText("未通过");
                binding.titleText.setBackground(getDrawable(R.drawable.app_dynamic_button_code_unused));
            } else if (post.getStatus() == 2) {
                binding.titleText.setText("审核中");
                binding.titleText.setBackground(getDrawable(R.drawable.bg_post_title_tag));
            } else {
                if (post.getReward() > 0) {
                    binding.titleText.setText("奖励"
                            + NumberUtils.format(post.getReward(), 2));
                    binding.titleText.setBackground(itemView.getContext().getResources().getDrawable(
                            R.drawable.app_dynamic_button_code_normal, null));
                } else {
                    binding.titleText.setVisibility(View.GONE);
                }
            }
        } else {
            binding.titleText.setVisibility(View.GONE);
        }

        // timeText carries the post title, held to one line. An empty title hides it, so a
        // recycled row does not keep an old title.
        if (!post.getBase().getTitle().isEmpty()) {
            binding.timeText.setText(post.getBase().getTitle());
            binding.timeText.setVisibility(View.VISIBLE);
            //标题
            binding.timeText.setMaxLines(1);
        } else {
            binding.timeText.setVisibility(View.GONE);
        }

        if (!post.getBase().getContent().isEmpty()) {
            binding.contentView.setText(post.getBase().getContent());
            // The body opens the same detail URL, but unlike the row tap it does not check the
            // state and logs nothing.
            binding.contentView.setOnClickListener(view ->
                    ViewJumpManager.openWebView(mContext, "", post.getBase().getDetailUrl(),
                            true));
            binding.contentView.setVisibility(View.VISIBLE);
        } else {
            binding.contentView.setVisibility(View.GONE);
        }


        // A video takes precedence over pictures, and only the first video or the first picture is
        // previewed.
        if (post.getBase().getVideoCount() > 0) {
            binding.communityImage.postImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            binding.communityImage.postImage.setOverrideScaleType(false);
            String coverUrl;
            // With no cover URL, the video's own URL is handed to the image loader instead.
            if (TextUtils.isEmpty(post.getBase().getVideoList().get(0).getCoverUrl())) {
                coverUrl = post.getBase().getVideoList().get(0).getUrl();
            } else {
                coverUrl = post.getBase().getVideoList().get(0).getCoverUrl();
            }

            ImageLoader.getInstance().loadBitmap(coverUrl, bitmap -> {
                // The load finishes later. If the holder has meanwhile been bound to another item,
                // this drops the bitmap so a stale cover never lands on the new row.
                if (mData != data) return;
                // Crops to the sizes that ScreenUtils.dipToPxInt derives from 225 and 120 for this
                // context.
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
            // Only the first picture is loaded. It is redrawn with the word-avatar drawable and a
            // "昵称:" label plus the author's nickname.
            binding.communityImage.postImage.loadBitmap(post.getBase().getPicture(0).getUrl(),
                    bitmap -> {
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
            // No video and no picture hides the whole preview and its video icon.
            binding.communityImage.imageLayout.setVisibility(View.GONE);
            //显示video图片
            binding.communityImage.videoIcon.setVisibility(View.GONE);
        }
        binding.imageView.displayImage(post.getBase().getGameIcon(), ImageOptions.iconOptions());
        binding.nameText.setText(post.getBase().getGameName());

        // A fresh LikeData is built per bind. The post id, like info and game name come from the
        // post, while the count comes from the item's getVoteCount.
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
                // Hands the change to the item captured at this bind, with the post id so the item
                // can compare it.
                data.updateIfMatch(postId, status);
            }
        });
        // Only status 1 clears the disable listener. Every other status installs a toast showing
        // no_permission_handle_action.
        if (post.getStatus() != 1) {
            binding.likeButton.setDisableClickListener(view -> ToastUtil.show(R.string.no_permission_handle_action));
        } else {
            binding.likeButton.setDisableClickListener(null);
        }

        // The reply button gets the count from the post's statistics on every bind.
        binding.replyButton.setReplyNum(post.getBase().getStatistics().getReplyCount());
    }
}
