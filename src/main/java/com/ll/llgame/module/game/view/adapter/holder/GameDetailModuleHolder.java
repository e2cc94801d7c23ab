/*
 * Binds one card on the game detail page: a title, a description, an optional "new" badge and an
 * icon picked by an integer type code. After the views are filled, a one-shot pre-draw listener
 * measures the laid-out row. It caps the text widths so they fit beside the icon and badge, and
 * sets the card's horizontal margins depending on whether it sits in the left or right half of the
 * screen.
 */
package com.ll.llgame.module.game.view.adapter.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.game.view.adapter.model.GameDetailItem;
import com.xxlib.utils.DisplayUtils;
import com.xxlib.utils.log.LogUtils;

public class GameDetailModuleHolder extends BaseViewHolder<GameDetailItem> {

    private final String tag = "GameDetailModuleHolder";

    @BindView(R.id.tv_holder_game_detail_module_title) TextView mTvTitle;
    @BindView(R.id.tv_holder_game_detail_module_desc) TextView mTvDesc;
    @BindView(R.id.iv_holder_game_detail_new) ImageView mIvNew;
    @BindView(R.id.iv_holder_game_detail_module) ImageView mIvContent;

    public GameDetailModuleHolder(View itemView) {
        super(itemView);

        // Fills the four @BindView fields through GameDetailModuleHolder_ViewBinding; setData
        // relies on them being non-null.
        ButterKnife.bind(this, itemView);
        // The click on the card root is registered with the base holder instead of being handled
        // here.
        addOnClickListener(R.id.root_holder_game_detail_module);
    }

    @Override
    public void setData(final GameDetailItem data) {
        super.setData(data);

        String title = data.getTitle();
        String desc = data.getDesc();
        final boolean isShowNew = data.isShowNew();
        final boolean isShowSmall = data.isShowSmall();
        LogUtils.d(tag, "title : " + title);
        LogUtils.d(tag, "desc : " + desc);
        LogUtils.d(tag, "isShowNew : " + isShowNew);
        LogUtils.d(tag, "isShowSmall : " + isShowSmall);
        // GONE rather than INVISIBLE, so a hidden badge takes no space in the row.
        if (isShowNew) {
            mIvNew.setVisibility(View.VISIBLE);
        } else {
            mIvNew.setVisibility(View.GONE);
        }
        // Codes other than 2, 4, 8 and 16 leave the icon untouched, so it keeps whatever image the
        // view already showed.
        setContentImage(data.getType());
        mTvTitle.setText(title);
        mTvDesc.setText(desc);

        // Widths are only known after layout, so the measuring waits for the next draw; every
        // setData call adds a fresh listener.
        itemView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing itself first makes each listener run once; without this it would
                // recompute on every frame.
                itemView.getViewTreeObserver().removeOnPreDrawListener(this);
                int itemViewWidth = itemView.getWidth();
                int contentImageWidth = mIvContent.getWidth();

                // 24 + 6 title离新角标的距离
                int firstMaxTitle = itemViewWidth - contentImageWidth - (data.isShowNew() ? DisplayUtils.dip2px(itemView.getContext(), 30) : 0) - DisplayUtils.dip2px(itemView.getContext(), 20);
                // 21 + 3 desc离新角标的距离
                int firstMaxDesc = itemViewWidth - contentImageWidth - DisplayUtils.dip2px(itemView.getContext(), 20);
                // Example at density 2 with a 360 px row and a 48 px icon: title max = 360 - 48 -
                // 60 (badge shown) - 40 = 212 px, and desc max = 360 - 48 - 40 = 272 px.
                mTvTitle.setMaxWidth(firstMaxTitle);
                mTvDesc.setMaxWidth(firstMaxDesc);

                // The cast assumes the holder lives in a RecyclerView, whose item layout params
                // are RecyclerView.LayoutParams.
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)itemView.getLayoutParams();
                if (isShowSmall) {
                    // A small card whose x is in the left half of the screen gets 15 dp outside
                    // and 7 dp toward its neighbour; otherwise 0 dp left and 15 dp right. On a
                    // 1080 px screen, x = 0 takes the first branch and x = 540 takes the second.
                    if (itemView.getX() < DisplayUtils.getScreenWidth() / 2) {
                        layoutParams.leftMargin = DisplayUtils.dip2px(itemView.getContext(), 15);
                        layoutParams.rightMargin = DisplayUtils.dip2px(itemView.getContext(), 7);
                    } else {
                        layoutParams.leftMargin = DisplayUtils.dip2px(itemView.getContext(), 0);
                        layoutParams.rightMargin = DisplayUtils.dip2px(itemView.getContext(), 15);
                    }
                } else {
                    // Full-width cards get equal 15 dp margins on both sides.
                    layoutParams.leftMargin = layoutParams.rightMargin = DisplayUtils.dip2px(itemView.getContext(), 15);
                }
                // Returning true lets the current draw go ahead.
                return true;
            }
        });

    }

    private void setContentImage(int type) {
        switch (type) {
            case 2:
                mIvContent.setImageResource(R.drawable.icon_game_detail_voucher_small);
                break;
            case 4:
                mIvContent.setImageResource(R.drawable.icon_game_detail_gift_small);
                break;
            case 8:
                mIvContent.setImageResource(R.drawable.icon_game_detail_activity_and_notice_small);
                break;
            case 16:
                mIvContent.setImageResource(R.drawable.icon_game_detail_open_server_small);
                break;
            default:
                break;
        }
    }
}
