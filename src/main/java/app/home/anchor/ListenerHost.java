/*
 * Host contract for paged game loading by item id and for header binding.
 */
package app.home.anchor;

import com.chad.library.adapter.base.ListCallback;

public interface ListenerHost {
    void loadGames(int index, int pageSize, int itemId, ListCallback<?> callback);

    void bindHeader(HeaderItem header);
}
