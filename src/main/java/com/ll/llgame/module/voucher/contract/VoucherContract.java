package com.ll.llgame.module.voucher.contract;

import app.data.model.page.PageLifecycleCallback;
import app.model.Detail;
import com.app.proto.VoucherProto;
import com.ll.llgame.module.voucher.view.adapter.data.VoucherDetailData;
import com.ll.llgame.view.activity.BaseActivity;

/**
 * The voucher detail page (BaseVoucherDetailActivity) and the presenter that loads the games a
 * voucher supports and takes the voucher for the user.
 */
public interface VoucherContract {

  interface VoucherView {

    /** The supported games arrived; null when they could not be had (the voucher's own games show). */
    void onVoucherDetailLoaded(Detail response);

    void onGetVoucherSuccess(VoucherProto.GetResult result);

    void onGetVoucherFailure(VoucherDetailData voucherData, VoucherProto.Response response);

    /** The voucher is for a higher VIP level than the user's. */
    void showVipLevelDialog(VoucherDetailData voucherData);

    PageLifecycleCallback getLoadingDelegate();

    BaseActivity getBaseActivity();
  }

  interface VoucherPresenter {

    void attachView(VoucherView view);

    void detachView();

    void requestVoucherDetail(int pageFrom, long voucherId);

    void requestGetVoucher(VoucherDetailData voucherData);
  }
}
