/*
 * A list entry that pairs a recharge discount record with the game it applies to, plus a count. It
 * reports item type 1 and answers false to the data, special and trackable checks.
 */
package app.recharge.model;

import app.model.RechargeInfo;
import app.model.SoftData;
import com.chad.library.adapter.base.entity.ListItemBase;

/**
 * 优惠券条目
 */
public class CouponItem extends ListItemBase {
    private RechargeInfo coupon;
    /**
     * Stays 0 unless setCount is called; the presenter stores the request offset here before
     * passing the coupon to RechargeView.showCoupon.
     */
    private int count = 0;
    private SoftData game;

    public CouponItem(RechargeInfo coupon, SoftData game) {
        this.coupon = coupon;
        this.game = game;
    }

    public RechargeInfo getCoupon() {
        return coupon;
    }

    public int getCount() {
        return count;
    }

    public SoftData getGame() {
        return game;
    }

    public CouponItem setCount(int count) {
        this.count = count;
        return this;
    }

    @Override
    public int getItemType() {
        return 1;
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
