package com.ll.llgame.module.common.view.widget;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.view.widget.download.DownloadProgressBar;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.FlowLayout;

import account.validate.TagViewBuilder;
import app.ad.config.ViewJumpManager;
import app.domain.ImageOptions;
import app.home.model.DownloadSoftItem;
import app.home.model.SoftItemDataHolder;
import app.model.SoftData;
import butterknife.ButterKnife;

/**
 * A row of the common game lists (holder_common_game_list_item: a category's games, channel
 * recommend): icon, name with its discount label, an info line with the next server, tags and
 * the download button. A tap opens the game's detail, then the item's own click listener.
 * The views are bound by CommonGameListHolder_ViewBinding.
 */
public class CommonGameListHolder extends BaseViewHolder<DownloadSoftItem> {
    CommonImageView mItemIcon;
    DownloadProgressBar mItemBtn;
    LinearLayout mTitleLayout;
    TextView mItemName;
    DiscountLabelView mItemDiscount;
    TextView mItemInfo;
    FlowLayout mItemBottomLayout;
    TextView mServerName;
    TextView mServerTime;
    LinearLayout mMidLayout;

    public CommonGameListHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(view -> {
            DownloadSoftItem item = mData;
            if (item == null || item.getSoftData() == null) {
                return;
            }
            SoftData game = item.getSoftData();
            ViewJumpManager.openGameDetail(view.getContext(), game.getBase().getAppName(),
                    game.getBase().getPackageName(), game.getGameId());
            if (item.getClickListener() != null) {
                item.getClickListener().onClick(view);
            }
        });
    }

    @Override
    public void setData(DownloadSoftItem data) {
        super.setData(data);
        if (data == null || data.getSoftData() == null) {
            return;
        }
        SoftData game = data.getSoftData();
        final SoftItemDataHolder holderData = new SoftItemDataHolder().bind(game);
        mItemIcon.setImage(game.getBase().getIcon().getUrl(), ImageOptions.defaultOptions());
        mItemName.setText(holderData.getAppName());
        mItemDiscount.bindData(game, 1);
        setText(mItemInfo, holderData.getFirstTagName());
        setText(mServerName, holderData.getStatusText());
        setText(mServerTime, holderData.getStatusDetail());
        mItemBtn.setSoftData(game);
        if (data.getProgressCallback() != null) {
            mItemBtn.setMDownloadClickCallback(data.getProgressCallback());
        }
        mMidLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                mMidLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                TagViewBuilder.fillHolderTags(mItemBottomLayout, holderData, mMidLayout.getWidth(), 0);
                return true;
            }
        });
    }

    private static void setText(TextView view, String text) {
        view.setText(text == null ? "" : text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
