package app.home.anchor;

import app.model.SoftData;
import lib.adapter.DataCallback;
import com.chad.library.adapter.base.entity.ListItemBase;

/**
 * Item loader whose source data is supplied through setSoftData.
 */
public interface SoftDataLoader {
    void loadData(long timestamp, DataCallback<ListItemBase> observer);

    void setSoftData(SoftData data);

}
