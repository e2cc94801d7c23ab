// Stand-in for the list adapter library (com.chad.library, not served): BaseQuickAdapter whose group
// items (ExpandableListItem) can be expanded to show their sub items right below them, and collapsed.
package com.chad.library.adapter.base;

import com.chad.library.adapter.base.entity.ExpandableListItem;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    /** Shows the sub items of the group at data position; returns how many rows were added. */
    @SuppressWarnings("unchecked")
    public int expand(int position, boolean animate) {
        T item = getItem(position);
        if (!(item instanceof ExpandableListItem)) {
            return 0;
        }
        ExpandableListItem<?> group = (ExpandableListItem<?>) item;
        if (group.isExpanded()) {
            return 0;
        }
        group.setExpanded(true);
        List<?> subs = group.getSubItems();
        int count = subs == null ? 0 : subs.size();
        if (count > 0) {
            mData.addAll(position + 1, (List<T>) subs);
        }
        if (animate) {
            notifyItemChanged(getHeaderLayoutCount() + position);
            notifyItemRangeInserted(getHeaderLayoutCount() + position + 1, count);
        } else {
            notifyDataSetChanged();
        }
        return count;
    }

    /** Hides the sub items of the group at data position; returns how many rows were removed. */
    public int collapse(int position, boolean animate) {
        T item = getItem(position);
        if (!(item instanceof ExpandableListItem)) {
            return 0;
        }
        ExpandableListItem<?> group = (ExpandableListItem<?>) item;
        if (!group.isExpanded()) {
            return 0;
        }
        group.setExpanded(false);
        List<?> subs = group.getSubItems();
        int count = 0;
        if (subs != null) {
            for (Object sub : subs) {
                int index = mData.indexOf(sub);
                if (index > position) {
                    mData.remove(index);
                    count++;
                }
            }
        }
        if (animate) {
            notifyItemChanged(getHeaderLayoutCount() + position);
            notifyItemRangeRemoved(getHeaderLayoutCount() + position + 1, count);
        } else {
            notifyDataSetChanged();
        }
        return count;
    }
}
