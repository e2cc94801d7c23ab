package com.ll.llgame.module.main.view.widget;

import android.view.View;

import com.chad.library.adapter.base.entity.ListItemBase;

import app.model.Info;

/**
 * The mine tab's guide picture (MineTabAdapter's view type 3007, shown by HolderTabGuide): the game
 * it leads to (its picture is info's icon_url) and an optional listener told of a tap after the
 * jump.
 */
public class TabGuideItem extends ListItemBase {

    private final Info info;
    private final View.OnClickListener clickListener;

    public TabGuideItem(Info info, View.OnClickListener clickListener) {
        this.info = info;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemType() {
        return 3007;
    }

    public Info getInfo() {
        return info;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
