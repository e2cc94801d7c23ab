package com.ll.llgame.module.gift.view.holder;

import android.view.View;

import com.ll.llgame.module.gift.model.GiftData;

/** "More gifts" of a game (the game's name); a tap opens the game's detail. */
public class HolderGiftMore extends GiftRowHolder {

    public HolderGiftMore(View itemView) {
        super(itemView);
        itemView.setOnClickListener(v -> {
            if (mData != null) {
                app.ad.config.ViewJumpManager.openGameDetail(v.getContext(), mData.getGift().getGameName(), "",
                        mData.getGift().getGameId());
            }
        });
    }

    @Override
    public void setData(GiftData data) {
        super.setData(data);
        titleText.setText(data.getGift().getGameName());
        descText.setText("");
        codeText.setText("更多礼包");
    }
}
