package com.ll.llgame.module.activity_and_notice.view.adapter.data;

import com.chad.library.adapter.base.entity.ListItemBase;

import app.model.GameNotice;

/**
 * One activity or notice of a game's list.
 */
public class ActivityAndNoticeItem extends ListItemBase {
    public static final int TYPE = 1;
    private final GameNotice data;

    public ActivityAndNoticeItem(GameNotice data) {
        this.data = data;
    }

    public GameNotice getData() {
        return data;
    }

    @Override
    public int getItemType() {
        return TYPE;
    }
}
