/*
 * List row of view type 101 that copies an AccountInfo's fields into flat public fields through
 * bindAccountInfo, and adds a selection flag set by setSelected. It is neither a data item, a
 * special item nor trackable. Before binding, the strings are empty, the numbers 0, the flags
 * false, and item and accountInfo null; the getters only read these fields and compute nothing.
 */
package app.trade.model;

import app.data.model.AccountData;
import app.data.model.AccountInfo;
import app.model.SoftData;

import com.chad.library.adapter.base.entity.ListItemBase;

import kotlin.jvm.internal.Intrinsics;

public final class AccountItem extends ListItemBase {
    public AccountData accountInfo;
    public boolean isFirst;
    public boolean isSecondary;
    public boolean isSelected;
    public SoftData item;
    public long price;
    /**
     * Both strings start empty rather than null, and bindAccountInfo stores only non-null values
     * into them.
     */
    public String secondaryPassword = "";
    public String serviceName = "";
    public long time;
    public long totalCount;

    public final AccountData getAccountInfo() {
        return accountInfo;
    }

    public final long getPrice() {
        return price;
    }

    public final long getTotalCount() {
        return totalCount;
    }

    public final String getSecondaryPassword() {
        return secondaryPassword;
    }

    public final String getServiceName() {
        return serviceName;
    }

    public final SoftData getItem() {
        return item;
    }

    public final long getTime() {
        return time;
    }

    public final boolean isSecondary() {
        return isSecondary;
    }

    public final boolean isSelected() {
        return isSelected;
    }

    public final boolean isFirst() {
        return isFirst;
    }

    /**
     * Copies field by field in this order. If serviceName or the secondary password is null, the
     * check throws after item, accountInfo and price have already been overwritten, leaving the
     * row partly updated.
     */
    public final void bindAccountInfo(AccountInfo accountInfo) {
        Intrinsics.checkNotNullParameter(accountInfo, "accountInfo");
        item = accountInfo.getSoftData();
        this.accountInfo = accountInfo.getAccountData();
        price = accountInfo.getPrice();
        String name = accountInfo.getServiceName();
        Intrinsics.checkNotNullExpressionValue(name, "accountInfo.serviceName");
        serviceName = name;
        totalCount = accountInfo.getTotalCount();
        String password = accountInfo.getSecondaryPassward();
        Intrinsics.checkNotNullExpressionValue(password, "accountInfo.secondaryPassward");
        secondaryPassword = password;
        time = accountInfo.getTime();
        isFirst = accountInfo.getIsFirst();
        // Only a flag of exactly 1 counts as secondary; 0, 2 or any other value gives false.
        isSecondary = accountInfo.getSecondaryFlag() == 1;
    }

    @Override
    public int getItemType() {
        return 101;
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
     * The selection is not part of the bound data, so calling bindAccountInfo again leaves it as
     * it was.
     */
    public final void setSelected(boolean selected) {
        isSelected = selected;
    }
}
