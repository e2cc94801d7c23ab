package com.ll.llgame.module.my_game.model;

import com.chad.library.adapter.base.entity.ListItemBase;

/** The title above the games of "my games" (item type 5, MyRightsGameTitleHolder), with or without its tips. */
public class MyRightsTitleData extends ListItemBase {
    private final boolean tipsHidden;

    public MyRightsTitleData(boolean tipsHidden) {
        this.tipsHidden = tipsHidden;
    }

    public boolean isTipsHidden() {
        return tipsHidden;
    }

    @Override
    public int getItemType() {
        return 5;
    }
}
