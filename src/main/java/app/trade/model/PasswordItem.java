/*
 * Row of view type 202 holding a name and a password, both starting as empty strings; it is
 * neither a data item, a special item nor trackable.
 */
package app.trade.model;

import com.chad.library.adapter.base.entity.ListItemBase;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordItem extends ListItemBase {
    public String name = "";
    public String password = "";

    public final String getPassword() {
        return password;
    }

    public final String getName() {
        return name;
    }

    @Override
    public int getItemType() {
        return 202;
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
     * Null is rejected, so the getter returns a non-null string unless the field is assigned
     * directly.
     */
    public final void setPassword(String password) {
        Intrinsics.checkNotNullParameter(password, "<set-?>");
        this.password = password;
    }

    /**
     * Same null rule as setPassword.
     */
    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }
}
