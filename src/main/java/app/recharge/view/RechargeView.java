/*
 * Presenter actions that the recharge screen invokes; implemented by RechargePresenter.
 */
package app.recharge.view;

import app.recharge.model.CouponItem;

public interface RechargeView {
    void onRechargeDone();

    void bindModel(CouponItem model);

    void buyVoucher(String editText);
}
