/*
 * Holds the data for one adapter row. Text fields and the VoucherType start non-null and their
 * setters reject null, so they stay non-null unless the public fields are written directly. The
 * three lists start null and their setters accept null. Getters hand back the stored references,
 * so a caller changing a returned list changes this item's list.
 */
package app.trade.model;

import app.proto.model.VoucherType;
import app.model.SoftData;
import com.chad.library.adapter.base.entity.ListItemBase;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * List item with three SoftData lists (orders, refunds, pending) and their headings. getItemType() returns
 * 2005.
 */
public final class VoucherDetailPacket extends ListItemBase {

    /**
     * Empty strings let a view read the headings before any setter runs.
     */
    public String title = "";
    /**
     * Null until setOrders; refunds and pending behave the same way, so readers must handle null.
     */
    public List<SoftData> orders;
    public String subtitle = "";
    public List<SoftData> refunds;
    public String footer = "";
    public List<SoftData> pending;
    /**
     * Starts at this constant, so getType never returns null unless the field is assigned
     * directly.
     */
    public VoucherType type = VoucherType.LLXAccountExchangeConsignmentVoucherType_Cool;

    // region [ Properties ]------------------------------------
    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final List<SoftData> getOrders() {
        return this.orders;
    }

    /**
     * No null check, unlike the text setters; passing null clears the list.
     */
    public final void setOrders(List<SoftData> orders) {
        this.orders = orders;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final void setSubtitle(String subtitle) {
        Intrinsics.checkNotNullParameter(subtitle, "<set-?>");
        this.subtitle = subtitle;
    }

    public final List<SoftData> getRefunds() {
        return this.refunds;
    }

    public final void setRefunds(List<SoftData> refunds) {
        this.refunds = refunds;
    }

    public final String getFooter() {
        return this.footer;
    }

    public final void setFooter(String footer) {
        Intrinsics.checkNotNullParameter(footer, "<set-?>");
        this.footer = footer;
    }

    public final List<SoftData> getPending() {
        return this.pending;
    }

    public final void setPending(List<SoftData> pending) {
        this.pending = pending;
    }

    public final VoucherType getType() {
        return this.type;
    }

    public final void setType(VoucherType type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }
    // endregion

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

    // list item view type
    @Override
    public int getItemType() {
        return 2005;
    }
}
