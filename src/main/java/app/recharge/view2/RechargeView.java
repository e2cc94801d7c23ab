/*
 * The view contract the presenter checks for liveness before it sets the list state or shows the
 * coupon banner.
 */
package app.recharge.view2;

import app.recharge.model.CouponItem;

public interface RechargeView {
    boolean isLive();

    /**
     * 通知显示状态
     *
     * @param state 状态
     */
    void showState(int state);

    void showCoupon(CouponItem coupon, int position);
}
