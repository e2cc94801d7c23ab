package com.ll.llgame.module.my_game.model;

import com.chad.library.adapter.base.entity.ListItemBase;

import model.MySoftData;

/** A game of "my games" with its rights (item type 6, MyRightsGameHolder). */
public class MyRightsGameData extends ListItemBase {
    private final MySoftData mySoftData;

    public MyRightsGameData(MySoftData mySoftData) {
        this.mySoftData = mySoftData;
    }

    public MySoftData getMySoftData() {
        return mySoftData;
    }

    @Override
    public int getItemType() {
        return 6;
    }
}
