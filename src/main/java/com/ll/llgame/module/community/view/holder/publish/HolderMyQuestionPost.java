/*
 * Binds one question (help) post from the user's own post list into the same shared my-post row
 * layout. It fills author info, a status tag, title, one media preview, body, game icon and name,
 * a like button and the reply count. The constructor sets up the row and reply taps, which read
 * mData when tapped and open the question's detail URL. setData rewrites each view's content and
 * visibility on every bind. Cover and picture bitmaps load asynchronously and are applied only
 * while the holder still shows the same item.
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
import app.proto.model.QaPost;
import app.domain.ImageOptions;
import app.lib.image.core.loader.ImageLoader;
import app.analytics.Analytics;
import app.ad.config.ViewJumpManager;
import com.ll.llgame.module.common.model.LikeData;
import app.post.item.QaPostSummaryItem;
import app.download.code.StatusCodes;
import app.common.ScreenUtils;
import app.common.BitmapUtils;
import app.common.ToastUtil;

// 求助贴
public final class HolderMyQuestionPost extends BaseViewHolder<QaPostSummaryItem> {
    /**
     * One binding per holder, created in the constructor and shared by every later bind.
     */
    public final HolderMyPostCommonViewBinding binding;

    public HolderMyQuestionPost(View itemView) {
        super(itemView);

        HolderMyPostCommonViewBinding bind = HolderMyPostCommonViewBinding.bind(itemView);
        binding = bind;

        itemView.setOnClickListener(view -> {
            // Opens the page only when info exists and the detail URL is non-empty. There is no
            // state check here, unlike the normal-post holder.
            if (mData.getInfo() != null && !mData.getInfo().getQaPost().getBase().getDetailUrl().isEmpty()) {
                ViewJumpManager.openWebView(mContext,
                        "", mData.getInfo().getQaPost().getBase().getDetailUrl(), true);
                Analytics.getInstance().getEventLogger().log(StatusCodes.POST_CLICK);
            }
        });

        // Same guard and action as the row tap, so both entry points open the same page.
        binding.replyButton.setClickListener(view -> {
            if (mData.getInfo() != null && !mData.getInfo().getQaPost().getBase().getDetailUrl().isEmpty()) {
                ViewJumpManager.openWebView(mContext,
                        "", mData.getInfo().getQaPost().getBase().getDetailUrl(), true);
                Analytics.getInstance().getEventLogger().log(StatusCodes.POST_CLICK);
            }
        });

    }

    @Override
    public void setData(QaPostSummaryItem data) {
        super.setData(data);
        // A missing PostInfo ends the bind early, leaving the views as the last item set them.
        if (data.getInfo() == null) {
            return;
        }
        PostInfo postData = data.getInfo();
        final QaPost qaPost = postData.getQaPost();
        PostUserInfoView userInfoView = binding.userInfoView;
        PostUserInfoView.bindUserInfo(userInfoView, qaPost.getUser(), data.getFormattedTime(), qaPost.getBase().getSource(),
                false, false, StatusCodes.MY_POST_USER_INFO, qaPost.getBase().getGameName(), null, qaPost.getBase().getPostId(), "我的帖子", 128, null);

        // For checked items, status 2 hides the tag and status 3 shows "未通过". Any other status,
        // such as 0 or 1, shows "审核中". Unchecked items never show the tag.
        if (data.isChecked()) {
            if (qaPost.getStatus() == 2) {
                binding.titleText.setVisibility(View.GONE);
            } else if (qaPost.getStatus() == 3) {
                binding.titleText.setVisibility(View.VISIBLE);
                binding.titleText.setText("未通过");
                binding.titleText.setBackground(getDrawable(R.drawable.app_dynamic_button_code_unused));
            } else {
                binding.titleText.setVisibility(View.VISIBLE);
                binding.titleText.setText("审核中");
                binding.titleText.setBackground(getDrawable(R.drawable.bg_post_title_tag));
            }
        } else {
            binding.titleText.setVisibility(View.GONE);
        }

        // The title goes into timeText, and an empty title hides it. No line limit is set here.
        if (!qaPost.getBase().getTitle().isEmpty()) {
            binding.timeText.setText(qaPost.getBase().getTitle());
            binding.timeText.setVisibility(View.VISIBLE);
        } else {
            binding.timeText.setVisibility(View.GONE);
        }


        // A video wins over pictures, and only the first entry of either list is used.
        if (qaPost.getBase().getVideoCount() > 0) {
            binding.communityImage.postImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            binding.communityImage.postImage.setOverrideScaleType(false);
            String coverUrl;
            // An empty cover falls back to the video's own URL as the image to load.
            if (TextUtils.isEmpty(qaPost.getBase().getVideoList().get(0).getCoverUrl())) {
                coverUrl = qaPost.getBase().getVideoList().get(0).getUrl();
            } else {
                coverUrl = qaPost.getBase().getVideoList().get(0).getCoverUrl();
            }
            ImageLoader.getInstance().loadBitmap(coverUrl, bitmap -> {
                // Drops a late bitmap if the holder has been bound to a different item since the
                // load began.
                if (mData != data) return;
                // Crops to the sizes ScreenUtils.dipToPxInt gives for 225 and 120 in this context.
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
        } else if (qaPost.getBase().getPictureCount() > 0) {
            binding.communityImage.postImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            binding.communityImage.postImage.setOverrideScaleType(false);
            binding.communityImage.postImage.setVisibility(View.VISIBLE);
            // Takes the first picture and draws the "昵称:" label with the author's nickname onto it
            // before showing it.
            binding.communityImage.postImage.loadBitmap(qaPost.getBase().getPicture(0).getUrl(),
                    bitmap -> {
                        if (mData != data) return;
                        Bitmap nickname = BitmapUtils.createBitmapWithText(mContext, bitmap,
                                R.drawable.post_detail_word_avatar,
                                "昵称:" + qaPost.getUser().getNickName());
                        binding.communityImage.postImage.setImageBitmap(nickname);
                    });
            //显示图片
            binding.communityImage.imageLayout.setVisibility(View.VISIBLE);
            //显示video图片
            binding.communityImage.videoIcon.setVisibility(View.GONE);
        } else {
            // No media at all hides the preview container and the video icon together.
            binding.communityImage.imageLayout.setVisibility(View.GONE);
            //显示video图片
            binding.communityImage.videoIcon.setVisibility(View.GONE);
        }

        if (!qaPost.getBase().getContent().isEmpty()) {
            binding.contentView.setText(qaPost.getBase().getContent());
            // The body tap opens the detail URL without the empty-URL guard and without logging a
            // click.
            binding.contentView.setOnClickListener(view ->
                    ViewJumpManager.openWebView(mContext, "",
                            qaPost.getBase().getDetailUrl(), true));
            binding.contentView.setVisibility(View.VISIBLE);
        } else {
            binding.contentView.setVisibility(View.GONE);
        }

        binding.imageView.displayImage(qaPost.getBase().getGameIcon(), ImageOptions.iconOptions());
        binding.nameText.setText(qaPost.getBase().getGameName());

        // A new LikeData is built each bind. The count is taken from the item, and the id, like
        // info and game name from the question's base.
        LikeData likeData = new LikeData(11102);
        likeData.setPostId(qaPost.getBase().getPostId());
        likeData.setLikeInfo(qaPost.getBase().getLikeInfo());
        likeData.setLikeCount(data.getVoteCount());
        likeData.setGameName(qaPost.getBase().getGameName());
        binding.likeButton.setLikeData(likeData);
        binding.likeButton.setOnLikeClickListener(new LikeButton.LikeButtonListener() {
            @Override
            public void onLikeClick() {
                Analytics.getInstance()
                        .getEventLogger().log(StatusCodes.LIKE_CLICK);
            }

            @Override
            public void onLikeChanged(long postId, int status) {
                // Sends the change back to the item captured at bind time, keyed by post id.
                data.updateIfMatch(postId, status);
            }
        });
        // Here status 2 is the only one that clears the disable listener. Every other status,
        // including 1, shows the no-permission toast.
        if (qaPost.getStatus() != 2) {
            binding.likeButton.setDisableClickListener(view -> ToastUtil.show(R.string.no_permission_handle_action));
        } else {
            binding.likeButton.setDisableClickListener(null);
        }

        // The reply count is refreshed from the post statistics on every bind.
        binding.replyButton.setReplyNum(qaPost.getBase().getStatistics().getReplyCount());

    }

}
