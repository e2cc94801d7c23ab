package com.ll.llgame.module.gift.view.holder;

import android.view.View;

import com.ll.llgame.module.gift.model.GiftData;

/** A gift the user claimed: its game, name and code; a tap on the code copies it. */
public class MyGiftGotHolder extends GiftRowHolder {

    public MyGiftGotHolder(View itemView) {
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
        titleText.setText(data.getGift().getGameName() + " " + data.getGift().getName());
        descText.setText(data.getGift().getContent());
        codeText.setText(data.getGift().getCode());
    }
}
