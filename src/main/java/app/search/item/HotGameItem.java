/*
 * List entry of type 5008 that holds a list of hot games. Unlike the app and keyword entries, it
 * reports itself as neither a data item nor trackable.
 */
package app.search.item;

import app.model.HotGameData;

import java.util.ArrayList;

/**
 * 热门游戏 列表 项
 */
public final class HotGameItem extends com.chad.library.adapter.base.entity.ListItemBase {
    /**
     * Holds the same list object that was passed to the setter, and stays null until that setter
     * is called.
     */
    public ArrayList<HotGameData> hotGameList;

    public final ArrayList<HotGameData> getHotGameList() {
        return hotGameList;
    }

    public final void setHotGameList(ArrayList<HotGameData> hotGameList) {
        this.hotGameList = hotGameList;
    }

    @Override
    public int getItemType() {
        return 5008;
    }

    @Override
    public boolean isDataItem() {
        return false;
    }

    @Override
    public boolean isSpecialItem() {
        return false;
    }

    @Override
    public boolean isTrackable() {
        return false;
    }
}
