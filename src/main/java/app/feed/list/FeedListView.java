/*
 * Feed list screen contract: replaces its whole item list or adds items through two methods, and
 * exposes its adapter, lifecycle callback and a refresh hook.
 */
package app.feed.list;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.data.model.page.PageLifecycleCallback;
import com.chad.library.adapter.base.entity.ListItemBase;

import java.util.List;

public interface FeedListView {
    void replaceItems(List<? extends ListItemBase> page);

    void refresh();

    PageLifecycleCallback getCallback();

    BaseQuickAdapter<?, ?> getAdapter();

    void addItems(List<? extends ListItemBase> feeds);

    void appendItems(List<? extends ListItemBase> feeds);
}
