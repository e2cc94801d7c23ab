/*
 * Card view for one game-detail module entry. It inflates its own layout into itself and binds the
 * child views. setData sets the title and description, shows or hides the new badge and the
 * lines-and-arrow pair, and picks the icon, background and arrow from the item's icon type. After
 * layout it caps the title and description widths so they fit beside the icon and badge.
 */
package com.ll.llgame.module.game.view.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ll.llgame.R;
import com.ll.llgame.module.game.model.GameModuleItem;
import com.xxlib.utils.DisplayUtils;
import com.xxlib.utils.log.Logger;

public class GameDetailModuleHolder extends FrameLayout {

    /**
     * Assigned only inside the pre-draw listener, just before the dp conversions there use it.
     */
    private Context context;

    @BindView(R.id.root_holder_game_detail_module)
    RelativeLayout mRootLayout;

    @BindView(R.id.tv_holder_game_detail_module_title)
    TextView mTvTitle;

    @BindView(R.id.tv_holder_game_detail_module_desc)
    TextView mTvDesc;

    @BindView(R.id.iv_holder_game_detail_new)
    ImageView mIvNew;

    @BindView(R.id.iv_holder_game_detail_module)
    ImageView mIvContent;

    @BindView(R.id.holder_game_detail_module_lines)
    ImageView mModuleLines;

    @BindView(R.id.holder_game_detail_module_next)
    ImageView mModuleNext;


    public GameDetailModuleHolder(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.holder_game_detail_module, this);
        // The layout is inflated into this view, so the view itself is the source ButterKnife
        // searches for each id.
        ButterKnife.bind(this);
    }


    public void setData(final GameModuleItem item) {
        final String title = item.getTitle();
        final String desc = item.getDesc();
        boolean isShowNew = item.isShowNew();
        boolean isShowSmall = item.isShowSmall();
        Logger.debug("GameDetailModuleHolder", "title : " + title);
        Logger.debug("GameDetailModuleHolder", "desc : " + desc);
        Logger.debug("GameDetailModuleHolder", "isShowNew : " + isShowNew);
        Logger.debug("GameDetailModuleHolder", "isShowSmall : " + isShowSmall);

        if (isShowNew) {
            mIvNew.setVisibility(VISIBLE);
        } else {
            mIvNew.setVisibility(GONE);
        }

        // Both the lines image and the next arrow follow isShowSmall together.
        if (isShowSmall) {
            mModuleLines.setVisibility(VISIBLE);
            mModuleNext.setVisibility(VISIBLE);
        } else {
            mModuleLines.setVisibility(GONE);
            mModuleNext.setVisibility(GONE);
        }

        setModuleIcons(item.getIconType());

        mTvTitle.setText(title);
        mTvDesc.setText(desc);

        // Widths are read in a pre-draw listener because getWidth returns 0 before layout. The
        // listener removes itself after one run, so each setData call adds one listener that
        // measures once.
        mTvTitle.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                context = getContext();
                int w = getWidth();
                int wContent = mIvContent.getWidth();
                int wNew = 0;
                // Room for the 30dp new badge is reserved only when the item shows the badge.
                if (item.isShowNew()) {
                    wNew = DisplayUtils.dpToPx(context, 30);   //wNew 的宽度为30dp
                }
                int wSpace = DisplayUtils.dpToPx(context, 20);   //留出间距
                // Example: a 1000px card, a 200px icon and a density of 3 give a 90px badge and a
                // 60px gap. The title is capped at 1000-200-90-60=650px, and the description,
                // which never reserves badge room, at 740px.
                int textMaxWidth = w - wContent - wNew - wSpace;
                int descMaxWidth = w - wContent - wSpace;
                mTvTitle.setMaxWidth(textMaxWidth);
                mTvDesc.setMaxWidth(descMaxWidth);
                mTvTitle.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
    }

    private void setModuleIcons(int type) {

        // Types are matched exactly. A value combining several of these, such as 6, falls to
        // default.
        switch (type) {
            case 2:
                //礼券
                mIvContent.setImageResource(R.drawable.icon_game_detail_voucher);
                mRootLayout.setBackgroundResource(R.drawable.bg_game_detail_module_voucher);
                mModuleNext.setImageResource(R.drawable.icon_next_game_detail_voucher);
                break;
            case 4:
                //礼包
                mIvContent.setImageResource(R.drawable.icon_game_detail_gift);
                mRootLayout.setBackgroundResource(R.drawable.bg_game_detail_module_gift);
                mModuleNext.setImageResource(R.drawable.icon_next_game_detail_gift);
                break;
            case 8:
                //活动
                mIvContent.setImageResource(R.drawable.icon_game_detail_activity_and_notice);
                mRootLayout.setBackgroundResource(R.drawable.bg_game_detail_module_activity);
                mModuleNext.setImageResource(R.drawable.icon_next_game_detail_activity);
                break;
            case 16:
                //开服
                mIvContent.setImageResource(R.drawable.icon_game_detail_open_server);
                mRootLayout.setBackgroundResource(R.drawable.bg_game_detail_module_open);
                mModuleNext.setImageResource(R.drawable.icon_next_game_detail_open);
                break;
            // An unmatched type leaves the icon, background and arrow set by any earlier setData
            // call as they were.
            default:
                break;
        }

    }

}
