package app.ui.maintab.list.model;

import com.chad.library.adapter.base.entity.ListItemBase;

/**
 * The "nothing here" row of a voucher list (item type 9999): the tip it shows.
 */
public class SubNoDataModel extends ListItemBase {
    private String noDataTips = "";

    public String getNoDataTips() {
        return noDataTips;
    }

    public void setNoDataTips(String noDataTips) {
        this.noDataTips = noDataTips;
    }

    @Override
    public int getItemType() {
        return 9999;
    }
}
