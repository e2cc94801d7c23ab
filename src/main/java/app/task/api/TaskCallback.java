/*
 * Receives a page, a page size, an id and an adapter as one result, and can be released.
 */
package app.task.api;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface TaskCallback {
    void onResult(int page, int pageSize, long id, BaseQuickAdapter<?, ?> result);

    void release();
}
