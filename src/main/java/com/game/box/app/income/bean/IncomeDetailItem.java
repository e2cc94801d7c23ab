package com.game.box.app.income.bean;

import com.chad.library.adapter.base.entity.ListItemBase;

/** One withdrawal record of the seller's income. */
public class IncomeDetailItem extends ListItemBase {
    public static final int TYPE = 7002;

    public long id;
    public String title = "";
    public float amount;
    public long time;
    public String extra = "";

    @Override
    public int getItemType() {
        return TYPE;
    }
}
