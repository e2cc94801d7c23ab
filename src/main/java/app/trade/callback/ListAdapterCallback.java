/*
 * Host of a paged list: it exposes its BaseQuickAdapter and page lifecycle, takes a whole item
 * list or items inserted at a position, and receives refresh and load-more calls.
 */
package app.trade.callback;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.data.model.page.PageLifecycleCallback;
import com.chad.library.adapter.base.entity.ListItemBase;

import java.util.List;

public interface ListAdapterCallback {
    public abstract BaseQuickAdapter<?, ?> getAdapter();
    public abstract PageLifecycleCallback getListInfo();
    /**
     * position is the index in the current list where the items go, unlike setListItems, which
     * replaces the whole list.
     */
    public abstract void insertListItems(int position, List<? extends ListItemBase> items);
    public abstract void onListLoadMore();
    public abstract void onListRefresh();
    public abstract void setListItems(List<? extends ListItemBase> items);
}
