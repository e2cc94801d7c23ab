/*
 * Wraps a list of AdData as a single list entry with the fixed item type 1024, always clickable
 * and enabled and never sticky.
 */
package app.home.model;

import com.chad.library.adapter.base.entity.ListItemBase;
import app.model.AdData;

import java.util.List;

public final class AdListItem extends ListItemBase {

    public List<AdData> adDataList;

    public AdListItem() {
    }

    @Override
    public boolean isClickable() {
        return true;
    }

    @Override
    public int getItemType() {
        return 1024;
    }

    @Override
    public boolean isSticky() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }


    public final List<AdData> getAdDataList() {
        return this.adDataList;
    }

    public final void setAdDataList(List<AdData> adDataList) {
        // Stores the caller's list reference as given, so later changes to that list show through
        // getAdDataList.
        this.adDataList = adDataList;
    }
}
