package app.task.api;

import lib.adapter.BaseListAdapter;

public interface TaskCallback {
    /**
     * Receives a page result: page index, page size, an id and an adapter.
     */
    void onResult(int page, int pageSize, long id, BaseListAdapter<?> result);

    /**
     * AbstractTaskHolder drops its provider here.
     */
    void release();
}
