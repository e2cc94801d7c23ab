/*
 * Holds a filtered list of DravoNiaItem entries as one list entry with item type 1002. setItems
 * copies the given list into its own reused ArrayList, drops type-15 entries unless
 * CloudSwitchManager.cloudEnabled is set, and returns this for chaining.
 */
package app.home.model;

import app.ad.config.CloudSwitchManager;
import com.chad.library.adapter.base.entity.ListItemBase;
import app.model.DravoNiaItem;

import java.util.ArrayList;
import java.util.List;

public class FilteredItemList extends ListItemBase {

    public List<DravoNiaItem> items;

    public FilteredItemList() {
    }

    @Override
    public boolean isClickable() {
        return true;
    }

    @Override
    public int getItemType() {
        return 1002;
    }

    @Override
    public boolean isSticky() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    public List<DravoNiaItem> getItems() {
        return this.items;
    }

    public FilteredItemList setItems(List<DravoNiaItem> list) {
        // The backing list is created lazily and then reused, so getItems returns null before the
        // first setItems call.
        if (this.items == null) {
            this.items = new ArrayList<>();
        }

        // Clearing first makes each call replace the contents rather than append to them; a null
        // list argument throws when it is added or iterated.
        this.items.clear();
        if (CloudSwitchManager.cloudEnabled) {
            this.items.addAll(list);
        } else {
            // entries of type 15 are only kept while the switch is on
            for (DravoNiaItem item : list) {
                if (item.getInfo().getType() == 15) {
                    continue;
                }
                this.items.add(item);
            }
        }

        return this;
    }
}
