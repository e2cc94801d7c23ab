/*
 * Row of view type 201 holding four long amounts (price, total, discount and balance) and a list
 * of integer pay channel values; it is neither a data item nor trackable. The amounts start at 0
 * and nothing here derives one from the others, so each must be set on its own.
 */
package app.trade.model;

import com.chad.library.adapter.base.entity.ListItemBase;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pay channel item for list
 */
public final class PayChannelItem extends ListItemBase {
    public long balance;
    public long discount;
    /**
     * Null until setPayChannel is called; the getter throws while it is unset.
     */
    public List<Integer> payChannel;
    public long price;
    public long total;

    public final long getPrice() {
        return price;
    }

    public final long getTotal() {
        return total;
    }

    public final long getDiscount() {
        return discount;
    }

    public final long getBalance() {
        return balance;
    }

    /**
     * Throws UninitializedPropertyAccessException instead of returning null; the return null is
     * never reached.
     */
    public final List<Integer> getPayChannel() {
        List<Integer> list = payChannel;
        if (list != null) {
            return list;
        }
        Intrinsics.throwUninitializedPropertyAccessException("payChannel");
        return null;
    }

    @Override
    public int getItemType() {
        return 201;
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

    public final void setPrice(long price) {
        this.price = price;
    }

    public final void setTotal(long total) {
        this.total = total;
    }

    public final void setDiscount(long discount) {
        this.discount = discount;
    }

    public final void setBalance(long balance) {
        this.balance = balance;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getPayChannel.
     */
    public final void setPayChannel(List<Integer> payChannel) {
        Intrinsics.checkNotNullParameter(payChannel, "<set-?>");
        this.payChannel = payChannel;
    }
}
