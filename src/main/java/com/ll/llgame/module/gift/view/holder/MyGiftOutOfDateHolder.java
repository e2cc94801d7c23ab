package com.ll.llgame.module.gift.view.holder;

import android.graphics.Color;
import android.view.View;

import com.ll.llgame.module.gift.model.GiftData;

/** A claimed gift that is out of date: shown greyed, its code can no longer be used. */
public class MyGiftOutOfDateHolder extends GiftRowHolder {

    public MyGiftOutOfDateHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(GiftData data) {
        super.setData(data);
        titleText.setText(data.getGift().getGameName() + " " + data.getGift().getName());
        titleText.setTextColor(Color.GRAY);
        descText.setText(data.getGift().getContent());
        codeText.setText("已过期");
        codeText.setTextColor(Color.GRAY);
    }
}
