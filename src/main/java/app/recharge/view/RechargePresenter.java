/*
 * Drives the voucher recharge screen for one bound CouponItem. buyVoucher validates the count,
 * requests a discount product, then calls recharge. That call creates the order, loads the
 * returned pay channels, and opens a CouponPayDialog, whose dismiss code is routed to
 * handleResult. onRechargeDone separately collects a contact for price-drop notices and stores the
 * last one submitted per user. All network failures go through handleFailure. bindModel must run
 * before the other entry points, which otherwise only show a toast.
 */
package app.recharge.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import app.ad.config.ActivityHolder;
import app.ad.config.UserInfoManager;
import app.ad.config.ViewJumpManager;
import app.client.main.module.order.config.PayChannelConfig;
import app.client.main.module.order.model.RechargeRequest;
import pay.center.net.PayCenterRequest;
import app.recharge.model.CouponItem;
import app.pay.dialog.CouponPayDialog;
import app.pay.dialog.base.PayDialog;
import app.pay.dialog.item.ChannelItem;
import app.pay.request2.PayRequests;
import app.client.main.runtime.ContextHolder;
import app.dialog.DialogParams;
import app.dialog.DialogUtils;
import app.client.main.widget.input.ContactDialog;
import app.common.AppUtils;
import app.common.ToastUtil;
import com.xxlib.utils.log.Logger;
import app.util.common.prefs.PrefsUtil;
import app.model.PayChannel;
import app.proto.message.PayEnvelope;
import app.model.PayInfo;
import app.proto.message.RechargeProduct;
import app.proto.message.VoucherResponse;
import app.model.net.NetworkCallback;
import app.model.net.NetworkResult;
import app.analytics.Analytics;
import com.ll.llgame.R;

import java.util.ArrayList;
import java.util.List;

public class RechargePresenter implements RechargeView {
    public final RechargeListView view;
    /**
     * Set only through bindModel. The dialogs, analytics events and requests below read the game
     * and coupon from it.
     */
    public CouponItem model;

    public RechargePresenter(RechargeListView view) {
        this.view = view;
    }

    @Override
    public void onRechargeDone() {
        if(model == null) {
            ToastUtil.show("");
            return;
        }
        // The contact is stored under a key that includes the user's uin, so each logged-in user
        // gets their own remembered value. Without one, the dialog is prefilled with the phone
        // number.
        String key = String.format("KEY_LAST_PAY_UPLOAD_ACCOUNT_%s", UserInfoManager.getUserInfo().getUin());
        String lastUploadAccount = PrefsUtil.getString(key, "");
        String contact = TextUtils.isEmpty(lastUploadAccount) ? UserInfoManager.getUserInfo().getPhoneNum() : lastUploadAccount;

        ContactDialog.Builder builder = new ContactDialog.Builder(ContextHolder.get());
        builder.setMessage("为了第一时间通知您折扣降价信息，请填写您的联系方式");
        builder.setTitle("请填写QQ/微信/手机号");
        builder.setSubtitle("");
        builder.setDefaultInput(contact);
        builder.setHint("请输入您常用联系方式");

        // Both buttons log an analytics event carrying the game's app and package names. They use
        // different event ids, and a third id is sent when the dialog is shown.
        builder.setListener(new ContactDialog.Listener() {
            @Override
            public void onCancel() {
                Analytics.EventBuilder eb = Analytics.getInstance().newEvent();
                eb.put("appName", model.getGame().getGameInfo().getAppName());
                eb.put("pkgName", model.getGame().getGameInfo().getPkgName());
                eb.send(1765);
            }

            @Override
            public void onConfirm(final String contact) {
                Analytics.EventBuilder eb = Analytics.getInstance().newEvent();
                eb.put("appName", model.getGame().getGameInfo().getAppName());
                eb.put("pkgName", model.getGame().getGameInfo().getPkgName());
                eb.send(1764);

                final Dialog dialog = DialogUtils.showLoadingDialog(ActivityHolder.Companion.getInstance().getActivity());
                // The loading dialog opened above is closed in every outcome: success, failure, or
                // the request never being sent.
                boolean sending = PayRequests.sendCardBalance((int) model.getGame().getGameId(), contact, new NetworkCallback() {
                    @Override
                    public void onSuccess(NetworkResult result) {
                        dialog.cancel();
                        Logger.debug("RechargePresenter", "uploadNotice onSuccess : " + result.code);
                        VoucherResponse data = (VoucherResponse) result.data;
                        // Only a response code of 0 counts as success and stores the contact. A
                        // null or non-zero response is routed to onFailure, which closes the
                        // dialog again and shows the error.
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
                        dialog.cancel();
                        handleFailure(result, "");
                    }

                    @Override
                    public void onProgress(int current, int total) {
                    }
                });

                if (!sending) {
                    dialog.cancel();
                    ToastUtil.show("");
                }
            }
        });

        ContactDialog mDialog = builder.build();
        mDialog.show();

        Analytics.EventBuilder eb = Analytics.getInstance().newEvent();
        eb.put("appName", model.getGame().getGameInfo().getAppName());
        eb.put("pkgName", model.getGame().getGameInfo().getPkgName());
        eb.send(1763);
    }

    @Override
    public void bindModel(CouponItem model) {
        this.model = model;
    }

    @Override
    public void buyVoucher(String editText) {
        if(model == null) {
            ToastUtil.show("");
            return;
        }
        // An empty string or a count of zero or less shows a toast and stops before any request is
        // made.
        if (TextUtils.isEmpty(editText) || Integer.parseInt(editText) <= 0) {
            ToastUtil.show("");
            return;
        }

        if(editText.contains(".")) {
            ToastUtil.show("");
            return;
        }

        final int count = Integer.parseInt(editText);

        final Dialog dialog = DialogUtils.showLoadingDialog(ActivityHolder.Companion.getInstance().getActivity());
        // The amount sent is count times the coupon discount, for example count 4 with discount
        // 2.5 sends 10.0.
        boolean sending = PayRequests.sendGameDiscount((int) model.getGame().getGameId(),
                                                       model.getGame().getGameInfo().getPkgName(),
                                                       1, model.getCoupon().getSpan(),
                                                       count, count * model.getCoupon().getDiscount(),
                                                       new NetworkCallback() {
            @Override
            public void onSuccess(NetworkResult result) {
                Logger.debug("RechargePresenter", "buyVoucher onSuccess : " + result.code);
                VoucherResponse data = (VoucherResponse) result.data;
                // On success the loading dialog stays open and is handed to recharge, whose
                // callbacks dismiss it. The purchased count, widened to float, becomes recharge's
                // price, which the pay dialog shows.
                if (data != null && data.getCode() == 0) {
                    recharge(data.getProduct(), count, dialog);
                } else {
                    onFailure(result);
                }
            }

            @Override
            public void onFailure(NetworkResult result) {
                dialog.cancel();
                handleFailure(result, null);
            }

            @Override
            public void onProgress(int current, int total) {
            }
        });

        if (!sending) {
            dialog.cancel();
            ToastUtil.show("");
        }
    }

    /**
     * Maps the server product into an order request: product id and price, an empty remark, and
     * pay type 1.
     */
    public final RechargeRequest buildRechargeRequest(RechargeProduct mProduct) {
        RechargeRequest request = new RechargeRequest();
        request.setItemId(mProduct.getProductId());
        request.setRemark("");
        request.setPrice(mProduct.getPrice());
        request.setPayType(1);
        return request;
    }

    /**
     * Owns the dialog passed in and dismisses it on success, on failure, or if the request is not
     * sent.
     */
    public final void recharge(RechargeProduct mProduct, final float price, final Dialog dialog) {
        boolean sending = PayCenterRequest.sendOrderRequest(buildRechargeRequest(mProduct), 1, new NetworkCallback() {
            @Override
            public void onSuccess(NetworkResult result) {
                dialog.dismiss();
                PayEnvelope data = (PayEnvelope) result.data;
                if (data != null && data.getCode() == 0) {
                    PayInfo payInfo = data.getPayInfo();
                    PayChannelConfig channelConfig = PayChannelConfig.getInstance();
                    // The singleton channel config is cleared before the new ids are set, so
                    // channels from an earlier order do not carry over.
                    channelConfig.reset();
                    channelConfig.setChannelIds(payInfo.getPayChannelIdsList());

                    List<Integer> channelIds = channelConfig.getChannelIds();
                    // An order with no pay channels cannot be paid, so a server-error toast
                    // replaces the pay dialog.
                    if(channelIds.size() == 0) {
                        ToastUtil.show("服务器出错，请稍后再试。");
                        return;
                    }

                    List<ChannelItem> channels = new ArrayList<>();
                    // Builds one channel item per returned id, in server order, each with the
                    // coupon's span.
                    for (int i = 0; i < channelIds.size(); ++i) {
                        ChannelItem item = new ChannelItem();
                        item.setSpan(model.getCoupon().getSpan());
                        item.setKey("");
                        item.setChannel(PayChannel.forNumber(channelIds.get(i)));
                        channels.add(item);
                    }

                    CouponPayDialog.Builder builder = new CouponPayDialog.Builder(ActivityHolder.Companion.getInstance().getActivity(), channels, payInfo);
                    builder.setTitle(model.getGame().getGameInfo().getAppName());
                    builder.setPrice(price);
                    builder.setSubtitle("");
                    builder.setCoupon(payInfo.getCouponInfo());
                    builder.setPresetAmount(payInfo.getPresetAmount());
                    builder.setDiscount(model.getCoupon().getDiscount());
                    // The code the pay dialog reports when dismissed decides the follow-up in
                    // handleResult.
                    builder.setListener(new PayDialog.DismissListener() {
                        @Override
                        public void onDismissed(int code) {
                            handleResult(code);
                        }
                    });
                    CouponPayDialog mDialog = builder.build();
                    mDialog.show();
                } else {
                    onFailure(result);
                }
            }

            @Override
            public void onFailure(NetworkResult result) {
                dialog.dismiss();
                handleFailure(result, null);
            }

            @Override
            public void onProgress(int current, int total) {
            }
        });

        if (!sending) {
            dialog.dismiss();
            ToastUtil.showRes(R.string.net_error);
        }
    }

    /**
     * Code 1001 logs the user out and shows a one-time notice. Code 1005 shows a fixed toast. Any
     * other code prefers the message of a VoucherResponse, then the given defaultMessage, then an
     * empty toast.
     */
    public final void handleFailure(NetworkResult result, String defaultMessage) {
        Logger.debug("RechargePresenter", "reqeustData onFailure : " + result.code);
        switch (result.code) {
            case 1001:
                UserInfoManager.logout();
                DialogUtils.showNoticeOnce(ActivityHolder.Companion.getInstance().getActivity());
                break;
            case 1005:
                ToastUtil.show("");
                break;
            default:
                // The data is checked with instanceof because order failures carry a PayEnvelope
                // rather than a VoucherResponse. In that case the message falls back to the
                // default.
                VoucherResponse resp = result.data instanceof VoucherResponse ? (VoucherResponse) result.data : null;
                if(resp != null && !TextUtils.isEmpty(resp.getMessage())) {
                    ToastUtil.show(resp.getMessage());
                } else if(!TextUtils.isEmpty(defaultMessage)) {
                    ToastUtil.show(defaultMessage);
                } else {
                    ToastUtil.show("");
                }
                break;
        }
    }

    /**
     * Code 1 reloads the list, shows the success notice and refreshes the adapter. Code 2 reloads
     * the list with a toast. Code 3 only shows a toast, and any other code is ignored.
     */
    private void handleResult(int resultCode) {
        Logger.debug("RechargePresenter", "recharge result : " + resultCode);
        switch (resultCode) {
            case 1:
                view.refreshList();
                showNoticeDialog();
                view.getAdapter().refresh();
                break;
            case 2:
                view.refreshList();
                ToastUtil.show("");
                break;
            case 3:
                ToastUtil.show("");
                break;
        }
    }

    public final void showNoticeDialog() {
        DialogParams params = new DialogParams();
        params.title = AppUtils.getContext().getString(R.string.recharge_success_title);
        params.content = "";
        params.positiveText = AppUtils.getContext().getString(R.string.known);
        params.negativeTextUnused = String.format("", AppUtils.getContext().getResources().getString(R.string.help));
        // The positive button opens the recharge help page before dismissing. The negative button
        // only dismisses.
        params.buttonListener = new DialogParams.DialogButtonListener() {
            @Override
            public void onPositiveClick(Dialog dialog, Context context) {
                ViewJumpManager.openHelpPage(context, "充值");
                dialog.dismiss();
            }

            @Override
            public void onNegativeClick(Dialog dialog, Context context) {
                dialog.dismiss();
            }
        };
        DialogUtils.buildDialog(ContextHolder.get(), params);
    }
}
