/*
 * Game list contract: binds a presenter provider, refreshes, and loads pages filtered by keyword
 * and tag into a callback.
 */
package app.home.anchor;

import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.entity.ListItemBase;

public interface GameListView {
    void refresh();

    void bind(PresenterProvider provider);

    void loadGameList(String kw, int tag, long timestamp, int index, int pageSize, ListCallback<ListItemBase> callback);
}
