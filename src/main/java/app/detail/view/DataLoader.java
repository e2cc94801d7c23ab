package app.detail.view;

import app.model.PageData;
import app.model.PageExtra;
import lib.adapter.DataCallback;
import com.chad.library.adapter.base.entity.ListItemBase;

/**
 * Loads detail-page items and delivers them through a DataCallback; bind attaches the DetailView.
 */
public interface DataLoader {
    void clear();

    void bind(DetailView view);

    void loadPage(long timestamp, PageData data, PageExtra data2, DataCallback<ListItemBase> observer);

    void loadPageRange(int pos, int len, long timestamp, DataCallback<ListItemBase> observer);
}
