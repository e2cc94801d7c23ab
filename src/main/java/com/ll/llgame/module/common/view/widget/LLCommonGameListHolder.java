package com.ll.llgame.module.common.view.widget;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;

import app.ad.config.ViewJumpManager;
import app.home.model.DownloadSoftItem;
import app.home.model.SoftItemDataHolder;
import app.model.SoftData;

/**
 * A common game list row (view type 20002: search results, a voucher's games): the game shown by
 * an LLCommonGameListItemView. A tap opens the game's detail, then the item's own click listener
 * if it has one.
 */
public class LLCommonGameListHolder extends BaseViewHolder<DownloadSoftItem> {
    private final LLCommonGameListItemView gameItemView;

    public LLCommonGameListHolder(View itemView) {
        super(itemView);
        gameItemView = itemView.findViewById(R.id.ll_common_game_list_item_view);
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
        bindData(data);
    }

    public void bindData(DownloadSoftItem data) {
        if (data == null || data.getSoftData() == null) {
            return;
        }
        SoftItemDataHolder holderData = new SoftItemDataHolder();
        holderData.bind(data.getSoftData());
        gameItemView.setData(holderData);
    }
}
