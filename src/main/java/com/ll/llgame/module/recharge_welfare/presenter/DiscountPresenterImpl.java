package com.ll.llgame.module.recharge_welfare.presenter;

import android.text.TextUtils;

import com.ll.llgame.module.pay.api.GPPayResult;
import com.ll.llgame.module.pay.api.GPSDKGamePayment;
import com.ll.llgame.module.pay.api.IGPPayObsv;
import com.ll.llgame.module.recharge_welfare.contract.DiscountContract;
import com.proto.model.GameData;
import com.protocol.data.RechargeProto;

import app.ad.config.UserInfoManager;
import app.ad.config.ViewJumpManager;
import app.common.ToastUtil;
import app.model.RechargeInfoResponse;
import app.model.net.NetworkCallback;
import app.model.net.NetworkResult;
import app.pay.center.GPPayCenter;
import app.pay.request2.PayRequests;
import app.proto.message.VoucherResponse;
import app.util.common.prefs.PrefsUtil;

/**
 * The discount screen's logic: the game's welfare plan comes from the card-info request (discount
 * type 2); a recharge or the voucher experience is a game payment handed to the recharge screen
 * (which pays it through the pay center); the contact goes out with the card-balance request and is
 * kept per user, as the recharge list keeps it.
 */
public class DiscountPresenterImpl implements DiscountContract.DiscountPresenter {
    public static final int DISCOUNT_TYPE = 2;

    public final DiscountContract.DiscountView view;
    public GameData gameData;
    public RechargeProto.WelfareInfo welfareInfo;

    public DiscountPresenterImpl(DiscountContract.DiscountView view) {
        this.view = view;
    }

    @Override
    public void setGameData(GameData gameData) {
        this.gameData = gameData;
    }

    private String pkgName() {
        return gameData == null ? "" : gameData.getBase().getPkgName();
    }

    private int gameId() {
        return gameData == null ? 0 : gameData.getGameId();
    }

    @Override
    public void requestData() {
        boolean sent = PayRequests.sendCardInfo(DISCOUNT_TYPE, pkgName(), gameId(), new NetworkCallback() {
            @Override
            public void onSuccess(NetworkResult result) {
                // The card-info answer is a RechargeInfoResponse (as RechargeWelfarePresenter reads it);
                // the welfare plan is its welfare_info.
                RechargeInfoResponse res = result.data instanceof RechargeInfoResponse ? (RechargeInfoResponse) result.data : null;
                if (res != null && res.getErrCode() == 0 && res.hasWelfareInfo()) {
                    welfareInfo = res.getWelfareInfo();
                    view.showRechargeInfo(welfareInfo);
                } else {
                    view.showError();
                }
            }

            @Override
            public void onFailure(NetworkResult result) {
                view.showError();
            }

            @Override
            public void onProgress(int current, int total) {
            }
        });
        if (!sent) {
            view.showError();
        }
    }

    @Override
    public void recharge(String money) {
        if (TextUtils.isEmpty(money) || Integer.parseInt(money) <= 0) {
            ToastUtil.show("请输入充值金额");
            return;
        }
        float discount = welfareInfo == null ? 1f : welfareInfo.getDiscount();
        pay(Integer.parseInt(money), discount, true);
    }

    @Override
    public void payExperience() {
        if (welfareInfo == null) {
            return;
        }
        pay(welfareInfo.getExperiencePrice(), 1f, false);
    }

    /**
     * Hands the game payment of amount (yuan) to the recharge screen, which pays amount x discount.
     */
    private void pay(int amount, float discount, final boolean clearInput) {
        GPSDKGamePayment payment = new GPSDKGamePayment();
        payment.mCurrentActivity = view.getActivity();
        payment.mItemCount = 1;
        payment.mItemId = String.valueOf(gameId());
        payment.mItemName = gameData == null ? "" : gameData.getBase().getAppName();
        payment.mItemOrigPrice = amount;
        payment.mItemPrice = amount * discount;
        payment.mPaymentDes = clearInput ? "折扣充值" : "体验券";
        GPPayCenter.getInstance().setGamePayment(payment);
        GPPayCenter.getInstance().setDiscount(discount);
        ViewJumpManager.openRechargeWithLogin(view.getActivity(), new IGPPayObsv() {
            @Override
            public void onPayFinish(GPPayResult result) {
                if ((result.mErrCode == 0 || result.mErrCode == 7) && clearInput) {
                    view.clearInput();
                }
            }
        });
    }

    @Override
    public void submitContact(final String contact) {
        if (TextUtils.isEmpty(contact)) {
            ToastUtil.show("请输入您常用联系方式");
            return;
        }
        boolean sent = PayRequests.sendCardBalance(gameId(), contact, new NetworkCallback() {
            @Override
            public void onSuccess(NetworkResult result) {
                VoucherResponse data = result.data instanceof VoucherResponse ? (VoucherResponse) result.data : null;
                if (data != null && data.getCode() == 0) {
                    String key = String.format("KEY_LAST_PAY_UPLOAD_ACCOUNT_%s", UserInfoManager.getUserInfo().getUin());
                    PrefsUtil.putString(key, contact);
                    ToastUtil.show("设置成功，该游戏降价将第一时间通知您");
                } else {
                    onFailure(result);
                }
            }

            @Override
            public void onFailure(NetworkResult result) {
                VoucherResponse data = result.data instanceof VoucherResponse ? (VoucherResponse) result.data : null;
                ToastUtil.show(data != null && !TextUtils.isEmpty(data.getMessage()) ? data.getMessage() : "提交失败，请稍后再试");
            }

            @Override
            public void onProgress(int current, int total) {
            }
        });
        if (!sent) {
            ToastUtil.show("网络异常，请稍后再试");
        }
    }
}
