/*
 * Row of view type 102 holding a password and a service name, both starting as empty strings; it
 * is neither a data item nor trackable.
 */
package app.trade.model;

import com.chad.library.adapter.base.entity.ListItemBase;

import kotlin.jvm.internal.Intrinsics;

public final class SecondaryPasswordItem extends ListItemBase {
    public String password = "";
    public String serviceName = "";

    public final String getPassword() {
        return password;
    }

    public final String getServiceName() {
        return serviceName;
    }

    @Override
    public int getItemType() {
        return 102;
    }

    @Override
    public boolean isDataItem() {
        return false;
    }

    @Override
    public boolean isSpecialItem() {
        return false;
    }

    @Override
    public boolean isTrackable() {
        return false;
    }

    /**
     * Both setters reject null, so the getters return non-null strings unless a field is assigned
     * null directly.
     */
    public final void setPassword(String password) {
        Intrinsics.checkNotNullParameter(password, "<set-?>");
        this.password = password;
    }

    public final void setServiceName(String serviceName) {
        Intrinsics.checkNotNullParameter(serviceName, "<set-?>");
        this.serviceName = serviceName;
    }
}
