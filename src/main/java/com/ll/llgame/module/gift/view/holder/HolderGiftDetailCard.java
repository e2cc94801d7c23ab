package com.ll.llgame.module.gift.view.holder;

import android.view.View;

import com.ll.llgame.module.gift.model.GiftData;

/** The card on top of a gift's detail: game, gift name, and its code (a tap copies it). */
public class HolderGiftDetailCard extends GiftRowHolder {

    public HolderGiftDetailCard(View itemView) {
        super(itemView);
        codeText.setOnClickListener(v -> {
            if (mData != null) {
                copyCode(v.getContext(), mData.getGift().getCode());
            }
        });
    }

    @Override
    public void setData(GiftData data) {
        super.setData(data);
        titleText.setText(data.getGift().getName());
        descText.setText(data.getGift().getGameName());
        codeText.setText(data.getGift().getCode());
    }
}
