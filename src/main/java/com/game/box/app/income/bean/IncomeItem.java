package com.game.box.app.income.bean;

import com.chad.library.adapter.base.entity.ListItemBase;

/** One income record of the seller (a sold account): row of the "my income" list. */
public class IncomeItem extends ListItemBase {
    public static final int TYPE = 7001;

    public long id;
    public String title = "";
    public float amount;
    public long time;
    /** The record's note, null when it has none. */
    public String note;

    @Override
    public int getItemType() {
        return TYPE;
    }
}
