package com.ll.llgame.module.common.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.llgame.R;
import com.ll.llgame.module.common.model.LikeData;

import app.common.ScreenUtils;

/**
 * The like button of a post: the like icon (checked while the user likes it) and the like count.
 * A tap toggles the like, moves the count by one and tells the listener (onLikeClick, then
 * onLikeChanged with the post id and the new state: 1 liked, 0 not). With a disable listener set, a
 * tap goes only to that listener. (community)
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
        int state = likeData.getLikeStatus() == 1 ? 0 : 1;
        likeData.setLikeStatus(state);
        likeData.setLikeCount(Math.max(0, likeData.getLikeCount() + (state == 1 ? 1 : -1)));
        refresh();
        if (listener != null) {
            listener.onLikeClick();
            listener.onLikeChanged(likeData.getPostId(), state);
        }
    }

    private void refresh() {
        boolean liked = likeData != null && likeData.getLikeStatus() == 1;
        icon.setImageResource(liked ? R.drawable.ic_like_checked : R.drawable.ic_like);
        long n = likeData == null ? 0 : likeData.getLikeCount();
        // Over 999 shows "999+"; 0 shows no number.
        count.setText(n > 999 ? "999+" : n > 0 ? String.valueOf(n) : "");
    }
}
