package app.game.core.module.exchange.presenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.ad.config.ViewJumpManager;
import app.client.core.module.common.event.ExitEvent;
import app.client.core.module.common.event.RefreshUserDataEvent;
import app.common.ToastUtil;
import app.data.model.ModifySaleItem;
import app.model.AccountExchangeProto;
import app.model.AccountGameUin;
import app.model.SaleItem;
import app.model.net.NetworkCallback;
import app.model.net.NetworkResult;
import app.model.network.NetworkRequest;
import app.proto.model.QueryOption;
import app.trade.callback.OrderCallback;
import app.trade.callback.RecordCallback;
import app.voucher.service.VoucherApi;
import com.ll.llgame.module.main.model.exchange.ExchangeDataManager;

/**
 * The verify-code step of the market (AccountExchangeVerifyCodeActivity): sends the code by SMS
 * (market command 3 with the code type) and submits, with the code the user typed, a new sale,
 * a recycling, a sale change (command 29, the object in its QueryOption) or the payment of an
 * account order (command 21: pay channels, order number, code). Answers are AccountExchangeProto;
 * result code 0 is success, else its message is shown.
 */
public class RecordPresenter implements RecordCallback {

    private OrderCallback orderCallback;

    @Override
    public void setOrderCallback(OrderCallback orderCallback) {
        this.orderCallback = orderCallback;
    }

    /** Asks the server to send a verify code of the given type. */
    @Override
    public void sendVerifyCode(int smsCodeType) {
        boolean sent = VoucherApi.instance.sendVerifyCode(smsCodeType, 0, request(new Answer() {
            @Override
            void done(AccountExchangeProto answer) {
                ToastUtil.showToast("验证码已发送");
                orderCallback.onVerifyCodeSent();
            }
        }));
        if (!sent) {
            ToastUtil.showToast("网络异常，请稍后重试");
        }
    }

    /** A new sale: the account leaves for the commit-success page. */
    @Override
    public void submitNewSale(SaleItem saleItem, String code, int createSaleType) {
        submit(QueryOption.newBuilder().setSaleItem(saleItem).build(), code, createSaleType, new Answer() {
            @Override
            void done(AccountExchangeProto answer) {
                ViewJumpManager.instance.openAccountCommitSuccess();
                orderCallback.onSubmitSuccess();
            }
        });
    }

    /** The recycling of a game account: the recycling pages hear of it through ExitEvent. */
    @Override
    public void submitRecycle(AccountGameUin gameUin, String code) {
        submit(QueryOption.newBuilder().setAccountGameUin(gameUin).build(), code, 0, new Answer() {
            @Override
            void done(AccountExchangeProto answer) {
                ToastUtil.showToast("提交成功");
                EventBus.getDefault().post(new ExitEvent());
                orderCallback.onSubmitSuccess();
            }
        });
    }

    /** A change of a sale: the detail page hears of it through ExitEvent (its modify type). */
    @Override
    public void submitSaleChange(ModifySaleItem modifySaleItem, String code, final int modifySaleType) {
        submit(QueryOption.newBuilder().setModifySaleItem(modifySaleItem).build(), code, modifySaleType, new Answer() {
            @Override
            void done(AccountExchangeProto answer) {
                ExitEvent event = new ExitEvent();
                event.setType(modifySaleType);
                EventBus.getDefault().post(event);
                orderCallback.onSubmitSuccess();
            }
        });
    }

    /**
     * The payment of an account order with the code: on to the pay result page; the mine tab loads
     * the user's balance again and the lists of accounts on sale reload (the account is sold).
     */
    @Override
    public void payOrder(List<Integer> payChannels, final String orderNumber, String code) {
        boolean sent = VoucherApi.payOrderWithSmsCode(payChannels, orderNumber, code, request(new Answer() {
            @Override
            void done(AccountExchangeProto answer) {
                ViewJumpManager.openPayResult(orderNumber, "");
                EventBus.getDefault().post(new RefreshUserDataEvent());
                ExchangeDataManager.getInstance().refresh();
                orderCallback.onSubmitSuccess();
            }
        }));
        if (!sent) {
            orderCallback.onSubmitFailed();
            ToastUtil.showToast("网络异常，请稍后重试");
        }
    }

    private void submit(QueryOption option, String code, int type, Answer answer) {
        if (!VoucherApi.instance.submitOptionWithSmsCode(option, code, type, request(answer))) {
            orderCallback.onSubmitFailed();
            ToastUtil.showToast("网络异常，请稍后重试");
        }
    }

    private NetworkRequest request(final Answer answer) {
        return new NetworkRequest(new NetworkCallback() {
            @Override
            public void onSuccess(NetworkResult result) {
                if (!(result.data instanceof AccountExchangeProto)) {
                    onFailure(result);
                    return;
                }
                AccountExchangeProto proto = (AccountExchangeProto) result.data;
                if (proto.getResultCode() == 0) {
                    answer.done(proto);
                } else {
                    orderCallback.onSubmitFailed();
                    ToastUtil.showToast(proto.getErrMsg().isEmpty() ? "提交失败" : proto.getErrMsg());
                }
            }

            @Override
            public void onFailure(NetworkResult result) {
                orderCallback.onSubmitFailed();
                ToastUtil.showToast("网络异常，请稍后重试");
            }
        }, orderCallback == null ? null : orderCallback.getOrderInfo());
    }

    private abstract static class Answer {
        abstract void done(AccountExchangeProto answer);
    }
}
