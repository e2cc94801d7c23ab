package com.ll.llgame.module.voucher.presenter;

import app.ad.config.UserInfoManager;
import app.model.Detail;
import app.model.net.NetworkCallback;
import app.model.net.NetworkResult;
import app.page.listener.AccountManager;
import app.request.GameSupportApi;
import com.app.proto.VoucherProto;
import com.ll.llgame.module.voucher.contract.VoucherContract;
import com.ll.llgame.module.voucher.view.adapter.data.VoucherDetailData;

/**
 * Loads a voucher's supported games and takes the voucher over GameSupportApi (frame 1551).
 * Answers that come after the view went (detached or finished) are dropped.
 */
public class VoucherPresenterImpl implements VoucherContract.VoucherPresenter {

  private VoucherContract.VoucherView view;

  @Override
  public void attachView(VoucherContract.VoucherView view) {
    this.view = view;
  }

  @Override
  public void detachView() {
    view = null;
  }

  private boolean isViewAlive() {
    return view != null && view.getLoadingDelegate().isActivityAlive();
  }

  @Override
  public void requestVoucherDetail(int pageFrom, long voucherId) {
    boolean sent = GameSupportApi.requestVoucherDetail(pageFrom, voucherId, new NetworkCallback() {
      @Override
      public void onSuccess(NetworkResult result) {
        if (isViewAlive()) {
          view.onVoucherDetailLoaded(result.data instanceof Detail ? (Detail) result.data : null);
        }
      }

      @Override
      public void onFailure(NetworkResult result) {
        if (isViewAlive()) {
          view.onVoucherDetailLoaded(null);
        }
      }
    });
    if (!sent && isViewAlive()) {
      view.onVoucherDetailLoaded(null);
    }
  }

  /**
   * A user who is not logged in is asked to log in; one below the voucher's VIP level (button
   * state 1) gets the VIP dialog; otherwise the voucher is taken.
   */
  @Override
  public void requestGetVoucher(final VoucherDetailData voucherData) {
    if (view == null) {
      return;
    }
    if (!UserInfoManager.getUserInfo().isLoggedIn()) {
      AccountManager.Companion.getInstance().requestLogin(view.getBaseActivity(), null);
      return;
    }
    if (VoucherDetailData.getButtonStatus(voucherData) == 1
        && UserInfoManager.getUserInfo().getVipLevel() < voucherData.getVoucher().getVipLevel()) {
      view.showVipLevelDialog(voucherData);
      return;
    }
    view.getBaseActivity().showLoading();
    boolean sent = GameSupportApi.requestGetVoucher(voucherData.getVoucher().getVoucherId(), new NetworkCallback() {
      @Override
      public void onSuccess(NetworkResult result) {
        if (!isViewAlive()) {
          return;
        }
        view.getBaseActivity().dismissLoading();
        VoucherProto.Response response = result.data instanceof VoucherProto.Response
            ? (VoucherProto.Response) result.data : VoucherProto.Response.newBuilder().setErrorCode(result.code).build();
        if (response.getErrorCode() == 0) {
          view.onGetVoucherSuccess(response.getGetResult());
        } else {
          view.onGetVoucherFailure(voucherData, response);
        }
      }

      @Override
      public void onFailure(NetworkResult result) {
        if (!isViewAlive()) {
          return;
        }
        view.getBaseActivity().dismissLoading();
        view.onGetVoucherFailure(voucherData, VoucherProto.Response.newBuilder().setErrorCode(result.code).build());
      }
    });
    if (!sent) {
      view.getBaseActivity().dismissLoading();
      view.onGetVoucherFailure(voucherData,
          VoucherProto.Response.newBuilder().setErrorCode(NetworkResult.CODE_NETWORK_ERROR).build());
    }
  }
}
