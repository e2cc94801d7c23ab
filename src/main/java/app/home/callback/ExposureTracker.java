package app.home.callback;

import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.entity.ListItemBase;

/**
 * Exposure takes a wrapper typed to ListItemBase; click accepts any wrapper.
 */
public interface ExposureTracker {
    void reportExposure(int exposureType, int index, ListCallback<ListItemBase> itemWrapper);

    void reportClick(int clickType, int index, ListCallback<?> itemWrapper);

    void bindHeader(HeaderDataProvider headerDataProvider);
}
