/*
 * Holds the state for one adapter row: four texts defaulting to empty, three VoucherInfo lists
 * defaulting to null, a VoucherType, an enabled flag that starts false, and two callbacks. The
 * class only stores the callbacks and never invokes them, so whichever view binds this item
 * decides when they run. Setters for texts and type reject null; setters for lists and callbacks
 * accept it.
 */
package app.trade.model;

import app.proto.model.VoucherType;
import app.model.VoucherInfo;
import com.chad.library.adapter.base.entity.ListItemBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * List item holding voucher texts, three voucher lists and two callbacks. getItemType() returns 2004, while
 * AccountInfoPacket returns 2001 and VoucherDetailPacket returns 2005.
 */
public final class VoucherQueryPacket extends ListItemBase {

    public String title = "";
    public String subtitle = "";
    public List<VoucherInfo> items;
    public String footer = "";
    public List<VoucherInfo> extras;
    public String note = "";
    public List<VoucherInfo> rows;
    public String code = "";
    /**
     * Receives a Boolean and the VoucherType; it is null until setConfirmListener, so a caller
     * must check before invoking it.
     */
    public Function2<? super Boolean, ? super VoucherType, Unit> confirmListener;
    /**
     * Receives only the VoucherType; also null until set.
     */
    public Function1<? super VoucherType, Unit> listener;
    public VoucherType type = VoucherType.LLXAccountExchangeConsignmentVoucherType_Cool;
    /**
     * Starts false until setEnabled(true) is called.
     */
    public boolean enabled;

    // region [ Properties ]------------------------------------
    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        // Throws on null, so title keeps a non-null value when set through here.
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final void setSubtitle(String subtitle) {
        Intrinsics.checkNotNullParameter(subtitle, "<set-?>");
        this.subtitle = subtitle;
    }

    public final List<VoucherInfo> getItems() {
        return this.items;
    }

    /**
     * Stores the list as given, including null; rows and extras are set the same way.
     */
    public final void setItems(List<VoucherInfo> items) {
        this.items = items;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final String getFooter() {
        return this.footer;
    }

    public final void setFooter(String footer) {
        Intrinsics.checkNotNullParameter(footer, "<set-?>");
        this.footer = footer;
    }

    public final List<VoucherInfo> getExtras() {
        return this.extras;
    }

    public final void setExtras(List<VoucherInfo> extras) {
        this.extras = extras;
    }

    public final String getNote() {
        return this.note;
    }

    public final void setNote(String note) {
        Intrinsics.checkNotNullParameter(note, "<set-?>");
        this.note = note;
    }

    public final List<VoucherInfo> getRows() {
        return this.rows;
    }

    public final void setRows(List<VoucherInfo> rows) {
        this.rows = rows;
    }

    public final String getCode() {
        return this.code;
    }

    public final void setCode(String code) {
        Intrinsics.checkNotNullParameter(code, "<set-?>");
        this.code = code;
    }

    /**
     * The unchecked cast drops the wildcard. A function accepting supertypes of Boolean and
     * VoucherType still accepts those exact types, so calling the result works.
     */
    public final Function2<Boolean, VoucherType, Unit> getConfirmListener() {
        return (Function2<Boolean, VoucherType, Unit>) this.confirmListener;
    }

    /**
     * No null check, so passing null removes the callback.
     */
    public final void setConfirmListener(Function2<? super Boolean, ? super VoucherType, Unit> confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * Same unchecked cast as getConfirmListener, for the one-argument callback.
     */
    public final Function1<VoucherType, Unit> getListener() {
        return (Function1<VoucherType, Unit>) this.listener;
    }

    public final void setListener(Function1<? super VoucherType, Unit> listener) {
        this.listener = listener;
    }

    public final VoucherType getType() {
        return this.type;
    }

    public final void setType(VoucherType type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }
    // endregion

    // list item view type
    @Override
    public int getItemType() {
        // An adapter keyed on this value can give each packet class its own layout. Reusing
        // another packet's number would make their rows indistinguishable by type.
        return 2004;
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
}
