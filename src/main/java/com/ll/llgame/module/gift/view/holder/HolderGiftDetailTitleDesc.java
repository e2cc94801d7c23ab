package com.ll.llgame.module.gift.view.holder;

import android.view.View;

import com.ll.llgame.module.gift.model.GiftData;

/** A gift's contents in its detail: the title and the description. */
public class HolderGiftDetailTitleDesc extends GiftRowHolder {

    public HolderGiftDetailTitleDesc(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(GiftData data) {
        super.setData(data);
        titleText.setText(data.getGift().getName());
        descText.setText(data.getGift().getContent());
        codeText.setText("");
    }
}
