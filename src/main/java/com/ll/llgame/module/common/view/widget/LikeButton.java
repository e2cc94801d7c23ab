package com.ll.llgame.module.common.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.data.proto.PostLikeResponse;
import com.ll.llgame.R;
import com.ll.llgame.module.common.model.LikeData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.ad.config.UserInfoManager;
import app.client.core.module.common.event.LikeSuccessEvent;
import app.common.ScreenUtils;
import app.common.ToastUtil;
import app.game.core.request.CommunityRequester;
import app.model.net.NetworkCallback;
import app.model.net.NetworkResult;
import app.page.listener.AccountManager;

/**
 * The like button of a post: the like icon (checked while the user likes it) and the like count.
 * A tap tells the listener (onLikeClick) and sends the like, or its end, to the like service
 * (CommunityRequester.like), or opens sign-in when nobody is signed in; its answer comes to every
 * button of that post as a LikeSuccessEvent,
 * which shows the state and count it carries and hands the count to the listener (onLikeChanged
 * with the post id and the count, which the list items keep as their like count). With a disable
 * listener set, a tap goes only to that listener.
 */
public class LikeButton extends LinearLayout implements View.OnClickListener {

    public interface LikeButtonListener {
        void onLikeClick();

        void onLikeChanged(long postId, int state);
    }

    private final ImageView icon;
    private final TextView count;
    private LikeData likeData;
    private LikeButtonListener listener;
    private View.OnClickListener disableClickListener;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        icon = new ImageView(context);
        int size = ScreenUtils.dipToPxInt(context, 16f);
        addView(icon, new LayoutParams(size, size));
        count = new TextView(context);
        count.setTextSize(12f);
        count.setTextColor(Color.parseColor("#999999"));
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.setMarginStart(ScreenUtils.dipToPxInt(context, 4f));
        addView(count, lp);
        setOnClickListener(this);
        refresh();
    }

    public void setLikeData(LikeData data) {
        this.likeData = data;
        refresh();
    }

    public LikeData getLikeData() {
        return likeData;
    }

    public void setOnLikeClickListener(LikeButtonListener listener) {
        this.listener = listener;
    }

    public void setDisableClickListener(View.OnClickListener listener) {
        this.disableClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (disableClickListener != null) {
            disableClickListener.onClick(v);
            return;
        }
        if (likeData == null) {
            return;
        }
        if (listener != null) {
            listener.onLikeClick();
        }
        if (!UserInfoManager.getUserInfo().isLoggedIn()) {
            AccountManager.Companion.getInstance().login(getContext(), null);
            return;
        }
        CommunityRequester.like(likeData.getType(), likeData.getPostId(), likeData.getLikeStatus() == 1 ? 0 : 1,
                new NetworkCallback() {
                    @Override
                    public void onSuccess(NetworkResult result) {
                        if (!(result.data instanceof PostLikeResponse) || ((PostLikeResponse) result.data).getCode() != 0) {
                            onFailure(result);
                            return;
                        }
                        PostLikeResponse answer = (PostLikeResponse) result.data;
                        EventBus.getDefault().post(new LikeSuccessEvent(answer.getPostId(), answer.getState(), answer.getCount()));
                    }

                    @Override
                    public void onFailure(NetworkResult result) {
                        ToastUtil.show(R.string.net_err);
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikeSuccessEvent(LikeSuccessEvent event) {
        if (likeData == null || event.getPostId() != likeData.getPostId()) {
            return;
        }
        // A like on a web page carries no count: the count moves by one if the state changed.
        long count = event.getCount() >= 0 ? event.getCount()
                : likeData.getLikeCount() + (event.getState() == likeData.getLikeStatus() ? 0 : event.getState() == 1 ? 1 : -1);
        likeData.setLikeStatus(event.getState());
        likeData.setLikeCount(count);
        refresh();
        if (listener != null) {
            listener.onLikeChanged(likeData.getPostId(), (int) count);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    private void refresh() {
        boolean liked = likeData != null && likeData.getLikeStatus() == 1;
        icon.setImageResource(liked ? R.drawable.ic_like_checked : R.drawable.ic_like);
        long n = likeData == null ? 0 : likeData.getLikeCount();
        // Over 999 shows "999+"; 0 shows no number.
        count.setText(n > 999 ? "999+" : n > 0 ? String.valueOf(n) : "");
    }
}
