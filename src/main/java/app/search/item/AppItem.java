/*
 * List entry of type 5004 that wraps one SoftData. It reports itself as a trackable data item that
 * is not special.
 */
package app.search.item;

import app.model.SoftData;

public final class AppItem extends com.chad.library.adapter.base.entity.ListItemBase {
    public SoftData app;

    public final SoftData getApp() {
        return app;
    }

    public final void setApp(SoftData app) {
        this.app = app;
    }

    @Override
    public int getItemType() {
        return 5004;
    }

    @Override
    public boolean isDataItem() {
        return true;
    }

    @Override
    public boolean isSpecialItem() {
        return false;
    }

    @Override
    public boolean isTrackable() {
        return true;
    }
}
