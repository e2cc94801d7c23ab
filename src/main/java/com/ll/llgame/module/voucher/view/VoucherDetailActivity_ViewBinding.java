/*
 * Wires VoucherDetailActivity's fields to the views of its layout, connects the status view's
 * click to onClickReceiveVoucher, and later undoes all of it. The constructor looks up each view
 * by id in source and fails if one is missing or of the wrong type. unbind clears the fields and
 * the listener, so each method is called once, in that order.
 */
package com.ll.llgame.module.voucher.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.llgame.R;
import com.ll.llgame.view.widget.GPGameTitleBar;

public class VoucherDetailActivity_ViewBinding implements Unbinder {
  private VoucherDetailActivity target;

  /**
   * Kept so unbind can remove the click listener after the target's fields have been cleared.
   */
  private View voucherStatusView;

  public VoucherDetailActivity_ViewBinding(final VoucherDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mVoucherDetailTitle = Utils.findRequiredViewAsType(source, R.id.voucher_detail_title_bar, "field 'mVoucherDetailTitle'", GPGameTitleBar.class);
    target.mVoucherMoneyInImage = Utils.findRequiredViewAsType(source, R.id.voucher_money_in_image, "field 'mVoucherMoneyInImage'", TextView.class);
    target.mVoucherNameInImage = Utils.findRequiredViewAsType(source, R.id.voucher_name_in_image, "field 'mVoucherNameInImage'", TextView.class);
    target.mVoucherName = Utils.findRequiredViewAsType(source, R.id.voucher_detail_name, "field 'mVoucherName'", TextView.class);
    target.mVoucherMoney = Utils.findRequiredViewAsType(source, R.id.voucher_detail_money, "field 'mVoucherMoney'", TextView.class);
    target.mVoucherTime = Utils.findRequiredViewAsType(source, R.id.voucher_detail_time, "field 'mVoucherTime'", TextView.class);
    target.mVoucherGame = Utils.findRequiredViewAsType(source, R.id.voucher_detail_game, "field 'mVoucherGame'", TextView.class);
    target.mVoucherIntroduce = Utils.findRequiredViewAsType(source, R.id.voucher_detail_desc, "field 'mVoucherIntroduce'", TextView.class);
    target.mVoucherUpgrade = Utils.findRequiredViewAsType(source, R.id.voucher_upgrade, "field 'mVoucherUpgrade'", TextView.class);
    // The status view is fetched once and serves both the field and the click handler, hence the
    // combined description in the lookup message.
    view = Utils.findRequiredView(source, R.id.voucher_detail_status, "field 'mVoucherStatus' and method 'onClickReceiveVoucher'");
    target.mVoucherStatus = Utils.castView(view, R.id.voucher_detail_status, "field 'mVoucherStatus'", TextView.class);
    voucherStatusView = view;
    // The debouncing listener ignores clicks that arrive in quick succession before forwarding a
    // tap to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickReceiveVoucher();
      }
    });
  }

  @Override
  public void unbind() {
    VoucherDetailActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVoucherDetailTitle = null;
    target.mVoucherMoneyInImage = null;
    target.mVoucherNameInImage = null;
    target.mVoucherName = null;
    target.mVoucherMoney = null;
    target.mVoucherTime = null;
    target.mVoucherGame = null;
    target.mVoucherIntroduce = null;
    target.mVoucherUpgrade = null;
    target.mVoucherStatus = null;

    // The listener is detached so the view no longer holds the activity through the anonymous
    // class.
    voucherStatusView.setOnClickListener(null);
    voucherStatusView = null;
  }
}
