package com.ll.llgame.module.main.model;

import com.chad.library.adapter.base.entity.ListItemBase;

import java.util.List;

/**
 * The mine tab's task block (MineTabAdapter's view type 3005, shown by HolderMineTasks): the rows
 * it lists in its own list (task rows, guide pictures, ...).
 */
public class MineTasksItem extends ListItemBase {

    private final List<ListItemBase> items;

    public MineTasksItem(List<ListItemBase> items) {
        this.items = items;
    }

    @Override
    public int getItemType() {
        return 3005;
    }

    public List<ListItemBase> getItems() {
        return items;
    }
}
