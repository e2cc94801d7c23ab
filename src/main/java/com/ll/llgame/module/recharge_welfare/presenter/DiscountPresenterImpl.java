package com.ll.llgame.module.recharge_welfare.presenter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.module.recharge_welfare.contract.DiscountContract;
import com.proto.model.GameData;
import com.protocol.data.RechargeProto;

import app.ad.config.UserInfoManager;
import app.common.ToastUtil;
import app.model.GameInfo;
import app.model.RechargeInfo;
import app.model.RechargeInfoResponse;
import app.model.SoftData;
import app.model.net.NetworkCallback;
import app.model.net.NetworkResult;
import app.page.listener.AccountManager;
import app.page.listener.PageScrollListener;
import app.pay.request2.PayRequests;
import app.proto.message.VoucherResponse;
import app.recharge.model.CouponItem;
import app.recharge.view.RechargeListView;
import app.recharge.view.RechargePresenter;
import app.util.common.prefs.PrefsUtil;

/**
 * The discount screen's logic: the game's welfare plan comes from the card-info request (discount
 * type 2); a recharge or the voucher experience is a discounted recharge ordered at the pay center and
 * paid in its pay dialog (RechargePresenter); the contact goes out with the card-balance request and is
 * kept per user, as the recharge list keeps it.
 */
public class DiscountPresenterImpl implements DiscountContract.DiscountPresenter, RechargeListView {
    public static final int DISCOUNT_TYPE = 2;

    public final DiscountContract.DiscountView view;
    public GameData gameData;
    public RechargeProto.WelfareInfo welfareInfo;
    private final RechargePresenter rechargePresenter = new RechargePresenter(this);
    private final BaseQuickAdapter<Object, BaseViewHolder> noList = new BaseQuickAdapter<Object, BaseViewHolder>() {
    };
    private boolean clearInput;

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
     * Orders amount (yuan) at discount as the welfare page does (RechargePresenter.buyVoucher): the
     * discounted recharge, then the pay center's order of it, paid in the coupon pay dialog.
     */
    private void pay(final int amount, final float discount, final boolean clearInput) {
        if (!UserInfoManager.getUserInfo().isLoggedIn()) {
            AccountManager.Companion.getInstance().requestLogin(view.getActivity(), new PageScrollListener() {
                @Override
                public void onPageScrolled(int code) {
                    if (code == 0) {
                        pay(amount, discount, clearInput);
                    }
                }
            });
            return;
        }
        this.clearInput = clearInput;
        String name = gameData == null ? "" : gameData.getBase().getAppName();
        SoftData game = SoftData.newBuilder().setGameId(gameId())
                .setGameInfo(GameInfo.newBuilder().setAppName(name).setPkgName(pkgName())).build();
        rechargePresenter.bindModel(new CouponItem(
                RechargeInfo.newBuilder().setDiscountType(DISCOUNT_TYPE).setDiscount(discount).build(), game));
        rechargePresenter.buyVoucher(String.valueOf(amount));
    }

    /** The recharge ended (paid or not): a typed amount is cleared. */
    @Override
    public void refreshList() {
        if (clearInput) {
            view.clearInput();
        }
    }

    /** The screen has no list to reload after a paid recharge. */
    @Override
    public BaseQuickAdapter getAdapter() {
        return noList;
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
