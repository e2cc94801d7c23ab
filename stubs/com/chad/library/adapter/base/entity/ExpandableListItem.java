// Stand-in for the list adapter library (com.chad.library, not served): a list item with sub items
// that BaseMultiItemQuickAdapter shows below it while it is expanded.
package com.chad.library.adapter.base.entity;

import java.util.ArrayList;
import java.util.List;

public abstract class ExpandableListItem<T> extends ListItemBase {

    private boolean expanded;
    private List<T> subItems;

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public List<T> getSubItems() {
        return subItems;
    }

    public void setSubItems(List<T> subItems) {
        this.subItems = subItems;
    }

    public void addSubItem(T item) {
        if (subItems == null) {
            subItems = new ArrayList<>();
        }
        subItems.add(item);
    }

    /** The nesting level: 0 for a top group. */
    public int getLevel() {
        return 0;
    }

    @Override
    public boolean isExpandable() {
        return true;
    }
}
