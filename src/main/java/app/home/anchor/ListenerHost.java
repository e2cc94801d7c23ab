package app.home.anchor;

import lib.adapter.DataCallback;

public interface ListenerHost {
    /**
     * Loads games one page at a time by index and pageSize, for one itemId.
     */
    void loadGames(int index, int pageSize, int itemId, DataCallback<?> callback);

    void bindHeader(HeaderItem header);
}
