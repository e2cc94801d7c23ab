/*
 * Loader that takes SoftData through setSoftData and delivers list items for a timestamp to a
 * callback.
 */
package app.home.anchor;

import app.model.SoftData;
import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.entity.ListItemBase;

public interface SoftDataLoader {
    void loadData(long timestamp, ListCallback<ListItemBase> observer);

    void setSoftData(SoftData data);

}
