package com.ll.llgame.module.gift.view.holder;

import android.view.View;

import com.ll.llgame.module.gift.model.GiftData;

import app.model.GiftItem;

/** A gift of a game: name, content, and its code once claimed (a tap copies it) or how many are left. */
public class GameGiftHolder extends GiftRowHolder {

    public GameGiftHolder(View itemView) {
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
        GiftItem gift = data.getGift();
        titleText.setText(gift.getName());
        descText.setText(gift.getContent());
        if (!gift.getCode().isEmpty()) {
            codeText.setText(gift.getCode());
        } else {
            codeText.setText("剩余 " + Math.max(0, gift.getTotalCount() - gift.getReceivedCount()));
        }
    }
}
