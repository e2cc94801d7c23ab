/*
 * List entry of type 5002 that holds search history header state. It defaults to the title 搜索历史, a
 * 25 dp top margin and an unchecked flag, and it reports itself as a trackable data item.
 */
package app.search.item;

/**
 * 历史数据 列表 类
 */
public final class SearchHistoryItem extends com.chad.library.adapter.base.entity.ListItemBase {
    public String historyTitle = "搜索历史";
    /**
     * Kept as a dp value; nothing here converts it to pixels.
     */
    public float topMarginDp = 25.0f;
    /**
     * Stays false until setChecked changes it.
     */
    public boolean checked;

    public final boolean isChecked() {
        return checked;
    }

    public final String getHistoryTitle() {
        return historyTitle;
    }

    public final float getTopMarginDp() {
        return topMarginDp;
    }

    public final void setChecked(boolean checked) {
        this.checked = checked;
    }

    public final void setHistoryTitle(String historyTitle) {
        this.historyTitle = historyTitle;
    }

    public final void setTopMarginDp(float topMarginDp) {
        this.topMarginDp = topMarginDp;
    }

    @Override
    public int getItemType() {
        return 5002;
    }

    @Override
    public boolean isDataItem() {
        return true;
    }

    @Override
    public boolean isSpecialItem() {
        return false;
    }

    @Override
    public boolean isTrackable() {
        return true;
    }
}
