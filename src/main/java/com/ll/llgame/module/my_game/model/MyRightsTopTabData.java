package com.ll.llgame.module.my_game.model;

import com.chad.library.adapter.base.entity.ListItemBase;

/** The two tabs on top of "my games" (item type 4, MyRightsGameTopTabHolder). */
public class MyRightsTopTabData extends ListItemBase {

    @Override
    public int getItemType() {
        return 4;
    }
}
