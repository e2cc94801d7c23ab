package com.ll.llgame.module.gift.model;

import com.chad.library.adapter.base.entity.ListItemBase;

import app.model.GiftItem;

/**
 * A row of the gift lists: the gift and the row kind (5001 my claimed gift, 5002 my gift out of
 * date, 5003 a gift of a game, 2333 "more gifts", 3000 gift detail card, 3001 gift title and
 * description).
 */
public class GiftData extends ListItemBase {
    public static final int TYPE_GOT = 5001;
    public static final int TYPE_OUT_OF_DATE = 5002;
    public static final int TYPE_GAME_GIFT = 5003;
    public static final int TYPE_MORE = 2333;
    public static final int TYPE_DETAIL_CARD = 3000;
    public static final int TYPE_TITLE_DESC = 3001;

    private final int type;
    private final GiftItem gift;

    public GiftData(int type, GiftItem gift) {
        this.type = type;
        this.gift = gift;
    }

    public GiftItem getGift() {
        return gift;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
