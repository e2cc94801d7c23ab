/*
 * Lets the user pay for one BuyItem, which arrives as protobuf bytes in the intent; a
 * SelectPresenter is created with this activity as its PayCallback. A pay-button tap builds a
 * channel list from the shared SyncState and may first ask the user to confirm a positive ratio.
 * doPayWithChannels then opens the verify page, asks the user to bind a phone, or lets the
 * presenter proceed. Results reach onPayResult directly or through a PayResultEvent on the bus:
 * one that needs a third-party payment goes to a payment SDK on a new thread, and any other opens
 * the result page and finishes. finish unregisters from EventBus, resets SyncState and cancels the
 * adapter's countdown, and onDestroy repeats the unregister and the cancel.
 */
package com.ll.llgame.module.exchange.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ll.llgame.R;
import com.ll.llgame.databinding.ActivityPayAccountBinding;
import com.ll.llgame.module.exchange.adapter.PayAccountAdapter;
import com.ll.llgame.module.pay.api.GPSDKGamePayment;
import com.ll.llgame.view.activity.BasePayActivity;

import app.model.BuyItem;
import com.data.proto.ChannelPayParams;
import app.data.model.PayResult;
import app.data.model.page.PageLifecycleCallback;
import app.analytics.Analytics;
import app.ad.config.InstallCheckManager;
import app.ad.config.UserInfoManager;
import app.ad.config.ViewJumpManager;
import app.page.listener.AccountManager;
import app.trade.callback.PayCallback;
import app.trade.callback.SelectCallback;
import app.trade.model.SyncState;
import com.gamebox.core.module.trade.presenter.SelectPresenter;
import app.exchange.sale.AccountConsumeQaDialog;
import app.pay.center.GPPayCenter;
import app.pay.center.PayChannelFactory;
import app.client.main.module.pay.model.PayParams;
import com.gamebox.core.module.pay.channel.alipay.AliPayPayment;
import com.gamebox.core.module.pay.channel.wechat.WechatPayment;
import com.gamebox.core.module.pay.channel.unified.ChannelPayment;
import app.pay.nowpay.NowPayOrder;
import app.pay.swiftpass.SwiftpassOrder;
import app.client.core.module.common.event.AccountConsumeQAEvent;
import app.client.core.module.common.event.AccountPaymentCheckMethodEvent;
import app.client.core.module.common.event.PaymentStateChangedEvent;
import app.client.core.module.common.event.PayResultEvent;
import app.dialog.DialogParams;
import app.dialog.DialogUtils;
import com.gamebox.core.ui.popup.DiscountConfirmDialog;
import app.common.ToastUtil;
import com.xxlib.utils.log.Logger;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PayAccountActivity extends BasePayActivity implements PayCallback {
    public ActivityPayAccountBinding binding;
    /**
     * Once true, AccountPaymentCheckMethodEvent is ignored, so the pay button stays disabled for the rest
     * of this screen.
     */
    public boolean countDownFinished;
    /**
     * True from construction and between onResume and onPause, so QA events are acted on only
     * while the screen is in front; events that arrive while it is paused are dropped, not queued.
     */
    public boolean isForeground = true;
    /**
     * Parsed from the INTENT_KEY_BUY_ITEM bytes; it stays null if the extra is missing or the
     * bytes fail to parse, and the pay paths check it non-null before reading its item id.
     */
    public BuyItem buyItem;
    /**
     * Created together with presenter in readBuyItemFromIntent, and only when the buy-item extra
     * is present.
     */
    public PayAccountAdapter adapter;
    public SelectCallback presenter;
    /**
     * Taken from the latest PayResult and passed to the result page in onPayDone.
     */
    public String orderId;

    /**
     * Takes one of three routes based on SyncState. Not started: show loading and let the
     * presenter handle the channels and the item id. Started and either finished or with a ratio
     * other than -1: without a phone number, ask the user to bind one; otherwise open the verify
     * page with the list, the item id and the fixed value 4. Started, unfinished and with a ratio
     * of exactly -1: show the count_running toast. For example, started with finished false and
     * ratio 0.5 goes on to the phone check.
     */
    public final void doPayWithChannels(List<Integer> payChannels) {
        Logger.debug("PayAccountActivity", payChannels.toString());
        if (SyncState.Companion.getInstance().getStarted()) {
            if (SyncState.Companion.getInstance().getFinished() || SyncState.Companion.getInstance().getRatio() != -1.0d) {
                if (TextUtils.isEmpty(UserInfoManager.getUserInfo().getPhoneNum())) {
                    showBindPhoneDialog();
                } else {
                    ViewJumpManager viewJumpManager = ViewJumpManager.instance;
                    // The cast requires an ArrayList; onPayButtonClick always passes one.
                    ArrayList<Integer> payChannelList = (ArrayList) payChannels;
                    BuyItem buyItem = this.buyItem;
                    Intrinsics.checkNotNull(buyItem);
                    viewJumpManager.openPayAccountVerify(payChannelList, buyItem.getItemId(), 4);
                }
            } else {
                ToastUtil.show(R.string.count_running);
                // Returning here skips the 2915 report, which every other route sends.
                return;
            }
        } else {
            showLoading();
            SelectCallback selectCallback = this.presenter;
            Intrinsics.checkNotNull(selectCallback);
            BuyItem buyItem2 = this.buyItem;
            Intrinsics.checkNotNull(buyItem2);
            selectCallback.onItemsSelected(payChannels, buyItem2.getItemId());
        }
        Analytics.getInstance().newEvent().report(2915);
    }

    /**
     * Clearing the shared SyncState here means the next pay screen does not inherit this one's
     * progress.
     */
    @Override
    public void finish() {
        super.finish();
        EventBus.getDefault().unregister(this);
        SyncState.Companion.getInstance().reset();
        PayAccountAdapter payAccountAdapter = this.adapter;
        // The adapter exists only when the intent carried INTENT_KEY_BUY_ITEM.
        if (payAccountAdapter != null) {
            payAccountAdapter.cancelPaymentCountDown();
        }
    }

    /**
     * textView1 is the pay button; the EventBus handlers below also enable and disable it.
     */
    public final void initPayButton() {
        ActivityPayAccountBinding activityPayAccountBinding = this.binding;
        Intrinsics.checkNotNull(activityPayAccountBinding);
        activityPayAccountBinding.textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PayAccountActivity.onPayButtonClick(PayAccountActivity.this, view);
            }
        });
    }

    /**
     * Builds the channel list from SyncState: first 0 if started, then the stored index if
     * finished with an index other than -1. For example, started and finished with index 3 gives
     * [0, 3], and not started gives an empty list.
     */
    public static final void onPayButtonClick(final PayAccountActivity payAccountActivity, View view) {
        Intrinsics.checkNotNullParameter(payAccountActivity, "this$0");
        final ArrayList payChannels = new ArrayList();
        if (SyncState.Companion.getInstance().getStarted()) {
            payChannels.add(0);
        }
        if (SyncState.Companion.getInstance().getFinished() && SyncState.Companion.getInstance().getIndex() != -1) {
            payChannels.add(SyncState.Companion.getInstance().getIndex());
        }
        // A positive ratio (the total) asks to confirm paying it by balance. Confirm pays with the same list
        // and reports 2977; cancel only reports 2978.
        if (SyncState.Companion.getInstance().getRatio() > 0.0d) {
            DiscountConfirmDialog discountConfirmDialog = new DiscountConfirmDialog(payAccountActivity);
            discountConfirmDialog.setRatio(SyncState.Companion.getInstance().getRatio());
            // Captures the activity and the list built above, so a confirm pays with exactly the
            // channels that were collected when the dialog opened.
            final class ProceedWithListAction extends Lambda<Unit> implements Function0<Unit> {
                ProceedWithListAction() {
                    super(0);
                }

                public final void proceed() {
                    payAccountActivity.doPayWithChannels(payChannels);
                    Analytics.getInstance().newEvent().report(2977);
                }

                @Override
                public Unit invoke() {
                    proceed();
                    return Unit.INSTANCE;
                }
            }
            discountConfirmDialog.setConfirmAction(new ProceedWithListAction());
            discountConfirmDialog.setCancelAction(DismissReportAction.INSTANCE);
            discountConfirmDialog.show();
            // Reported when the dialog opens; the return means payment starts only if the user
            // confirms.
            Analytics.getInstance().newEvent().report(2976);
            return;
        }
        payAccountActivity.doPayWithChannels(payChannels);
    }

    /**
     * Passes the tapped list item and the current buyItem to the presenter; if there is no
     * presenter, the tap does nothing.
     */
    public static final void onAccountItemClick(PayAccountActivity payAccountActivity, int position, int viewId, com.chad.library.adapter.base.ListCallback item) {
        Intrinsics.checkNotNullParameter(payAccountActivity, "this$0");
        SelectCallback selectCallback = payAccountActivity.presenter;
        if (selectCallback != null) {
            selectCallback.onItemsLoaded(item, payAccountActivity.buyItem);
        }
    }

    public static final void onBackClick(PayAccountActivity payAccountActivity, View view) {
        Intrinsics.checkNotNullParameter(payAccountActivity, "this$0");
        payAccountActivity.onBackPressed();
    }

    /**
     * All setup here runs only when the buy-item extra exists; without it the list gets no
     * adapter, and presenter and buyItem stay null. A parse failure is only printed, and the setup
     * below still runs.
     */
    public final void readBuyItemFromIntent() {
        Intent intent = getIntent();
        if (intent.hasExtra("INTENT_KEY_BUY_ITEM")) {
            try {
                this.buyItem = BuyItem.parseFrom(intent.getByteArrayExtra("INTENT_KEY_BUY_ITEM"));
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
            this.presenter = new SelectPresenter();
            SelectCallback selectCallback = this.presenter;
            Intrinsics.checkNotNull(selectCallback);
            // Registers this activity as the presenter's PayCallback so the presenter can report
            // back to the overrides below.
            selectCallback.setPayCallback(this);
            this.adapter = new PayAccountAdapter();
            com.chad.library.adapter.base.status.EmptyView stateConfig = new com.chad.library.adapter.base.status.EmptyView();
            stateConfig.setContext(this);
            PayAccountAdapter payAccountAdapter = this.adapter;
            Intrinsics.checkNotNull(payAccountAdapter);
            payAccountAdapter.setEmptyView(stateConfig);
            PayAccountAdapter payAccountAdapter2 = this.adapter;
            Intrinsics.checkNotNull(payAccountAdapter2);
            // Refresh and load-more are turned off, so the list is filled once and never paged.
            payAccountAdapter2.setEnableRefresh(false);
            PayAccountAdapter payAccountAdapter3 = this.adapter;
            Intrinsics.checkNotNull(payAccountAdapter3);
            payAccountAdapter3.setEnableLoadMore(false);
            PayAccountAdapter payAccountAdapter4 = this.adapter;
            Intrinsics.checkNotNull(payAccountAdapter4);
            payAccountAdapter4.setRequestDataListener((position, viewId, item) -> PayAccountActivity.onAccountItemClick(PayAccountActivity.this, position, viewId, item));
            ActivityPayAccountBinding activityPayAccountBinding = this.binding;
            Intrinsics.checkNotNull(activityPayAccountBinding);
            activityPayAccountBinding.recyclerView.setAdapter(this.adapter);
        }
    }

    /**
     * Needs binding already assigned; onCreate calls it before readBuyItemFromIntent attaches the
     * adapter to the same recycler view.
     */
    public final void initToolbarAndList() {
        ActivityPayAccountBinding activityPayAccountBinding = this.binding;
        Intrinsics.checkNotNull(activityPayAccountBinding);
        activityPayAccountBinding.titleBar.setTitle(R.string.chooseaccount);
        ActivityPayAccountBinding activityPayAccountBinding2 = this.binding;
        Intrinsics.checkNotNull(activityPayAccountBinding2);
        activityPayAccountBinding2.titleBar.setLeftImgOnClickListener(R.drawable.selector_navigation_back, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PayAccountActivity.onBackClick(PayAccountActivity.this, view);
            }
        });
        ActivityPayAccountBinding activityPayAccountBinding3 = this.binding;
        Intrinsics.checkNotNull(activityPayAccountBinding3);
        activityPayAccountBinding3.recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
    }

    /**
     * The listener dismisses on either button; only the positive one starts phone binding.
     */
    public final void showBindPhoneDialog() {
        DialogParams dialogParams = new DialogParams();
        dialogParams.setShowTitle(true);
        dialogParams.setTitle(getString(R.string.dialog_default_title));
        dialogParams.setMessage(getString(R.string.dialog_bindphone_message));
        dialogParams.setPositiveText(getString(R.string.dialog_bindphone_positive));
        dialogParams.setNegativeText(getString(R.string.cancel));
        dialogParams.setListener(new BindPhoneDialogListener());
        DialogUtils.showOnMainThread(this, dialogParams);
    }

    /**
     * Runs on the thread started by launchPayAsync and reads back the channel that onPayResult
     * just stored in GPPayCenter. It builds the matching order: 1 gives AliPayPayment, 512 a
     * NowPayOrder from the nowPay params, 1024 a ChannelPayment with "30", 8192 a ChannelPayment
     * with "22", 131072 a SwiftpassOrder and 262146 a WechatPayment. Any other channel leaves the
     * order null, so the only effect is hiding the loading indicator.
     */
    public static final void startPaySdk(PayAccountActivity payAccountActivity, ChannelPayParams channelPayParams) {
        Intrinsics.checkNotNullParameter(payAccountActivity, "this$0");
        Intrinsics.checkNotNullParameter(channelPayParams, "$channelPayParams");
        int payChannel = GPPayCenter.getInstance().getPayChannel();
        GPSDKGamePayment gPSDKGamePayment = new GPSDKGamePayment();
        // The payment wrapper holds this activity as its current activity.
        gPSDKGamePayment.mCurrentActivity = payAccountActivity;
        PayParams wechatPayment = null;
        if (payChannel != 1) {
            if (payChannel == 512) {
                wechatPayment = new NowPayOrder(gPSDKGamePayment, channelPayParams.getNowPayParams().getAppId(), channelPayParams.getNowPayParams().getPayInfo(), channelPayParams.getNowPayParams().getPayMethod());
            } else if (payChannel != 1024) {
                if (payChannel != 8192) {
                    if (payChannel != 131072) {
                        if (payChannel == 262146) {
                            wechatPayment = new WechatPayment(gPSDKGamePayment, channelPayParams.getPayData(), 1);
                        }
                    } else {
                        wechatPayment = new SwiftpassOrder(gPSDKGamePayment, channelPayParams.getPayData(), 1);
                    }
                } else {
                    wechatPayment = new ChannelPayment(gPSDKGamePayment, "22", channelPayParams.getPayData(), null);
                }
            } else {
                wechatPayment = new ChannelPayment(gPSDKGamePayment, "30", channelPayParams.getPayData(), null);
            }
        } else {
            wechatPayment = new AliPayPayment(gPSDKGamePayment, channelPayParams.getPayData());
        }
        // Hidden before any payment starts, whichever branch was taken.
        payAccountActivity.hideLoading();
        if (wechatPayment != null) {
            // The channel object is created from the same channel number; afterwards the presenter
            // is told an order was created for this item.
            PayChannelFactory.createChannel(payChannel).paySync(wechatPayment);
            SelectCallback selectCallback = payAccountActivity.presenter;
            Intrinsics.checkNotNull(selectCallback);
            BuyItem buyItem = payAccountActivity.buyItem;
            Intrinsics.checkNotNull(buyItem);
            selectCallback.onOrderCreated(buyItem.getItemId());
        }
    }

    @Override
    public void onPayChannel(String str) {
        hideLoading();
        if (!TextUtils.isEmpty(str)) {
            ToastUtil.showText(str);
        }
    }

    @Override
    public void onPayDone() {
        BuyItem buyItem = this.buyItem;
        Intrinsics.checkNotNull(buyItem);
        ViewJumpManager.openPayResult(buyItem.getItemId(), this.orderId);
        SyncState.Companion.getInstance().reset();
        UserInfoManager.refreshUserInfo(null);
        finish();
        Analytics.getInstance().newEvent().report(2916);
    }

    @Override
    public void onPayStart() {
        DialogParams dialogParams = new DialogParams();
        dialogParams.setTitle(getString(R.string.dialog_default_title));
        dialogParams.setShowTitle(true);
        dialogParams.setMessage(getString(R.string.dialog_paysdk_fail_message));
        dialogParams.setPositiveText("重新支付");
        dialogParams.setNegativeText("我知道了");
        dialogParams.buttonListener = new PayFailDialogListener();
        DialogUtils.showOnMainThread(this, dialogParams);
    }

    @Override
    public void onPayStatus(int visibility) {
        if (visibility == 0 || visibility == 8) {
            ActivityPayAccountBinding activityPayAccountBinding = this.binding;
            Intrinsics.checkNotNull(activityPayAccountBinding);
            activityPayAccountBinding.textView1.setVisibility(visibility);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onAccountConsumeQAEvent(AccountConsumeQAEvent accountConsumeQaEvent) {
        Intrinsics.checkNotNullParameter(accountConsumeQaEvent, "event");
        if (this.isForeground) {
            AccountConsumeQaDialog.INSTANCE.showDialog(this);
            Analytics.getInstance().newEvent().report(3024);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onAccountPaymentCheckMethodEvent(AccountPaymentCheckMethodEvent paymentCheckMethodEvent) {
        Intrinsics.checkNotNullParameter(paymentCheckMethodEvent, "event");
        if (!this.countDownFinished) {
            int state = paymentCheckMethodEvent.getState();
            if (state == 1) {
                ActivityPayAccountBinding activityPayAccountBinding = this.binding;
                Intrinsics.checkNotNull(activityPayAccountBinding);
                activityPayAccountBinding.textView1.setEnabled(true);
                ActivityPayAccountBinding activityPayAccountBinding2 = this.binding;
                Intrinsics.checkNotNull(activityPayAccountBinding2);
                activityPayAccountBinding2.textView1.setClickable(true);
            } else if (state == 2) {
                ActivityPayAccountBinding activityPayAccountBinding3 = this.binding;
                Intrinsics.checkNotNull(activityPayAccountBinding3);
                activityPayAccountBinding3.textView1.setEnabled(false);
                ActivityPayAccountBinding activityPayAccountBinding4 = this.binding;
                Intrinsics.checkNotNull(activityPayAccountBinding4);
                activityPayAccountBinding4.textView1.setClickable(false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onCountDownTimeEvent(PaymentStateChangedEvent paymentStateChangedEvent) {
        ActivityPayAccountBinding activityPayAccountBinding = this.binding;
        Intrinsics.checkNotNull(activityPayAccountBinding);
        activityPayAccountBinding.textView1.setEnabled(false);
        ActivityPayAccountBinding activityPayAccountBinding2 = this.binding;
        Intrinsics.checkNotNull(activityPayAccountBinding2);
        activityPayAccountBinding2.textView1.setClickable(false);
        this.countDownFinished = true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityPayAccountBinding inflate = ActivityPayAccountBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        Intrinsics.checkNotNull(inflate);
        setContentView(inflate.getRoot());
        // Registered here and unregistered in finish() or onDestroy(), whichever comes first.
        EventBus.getDefault().register(this);
        // binding must be set before these steps, and the toolbar and layout manager are set up
        // before the adapter is attached.
        initToolbarAndList();
        readBuyItemFromIntent();
        initPayButton();
    }

    @Override
    public void onDestroy() {
        // finish may already have unregistered, hence the isRegistered check; the countdown is
        // cancelled again for a destroy that comes without finish.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (this.adapter != null) {
            this.adapter.cancelPaymentCountDown();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.isForeground = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onPayResultHandle(PayResultEvent payResultEvent) {
        Intrinsics.checkNotNullParameter(payResultEvent, "event");
        onPayResult(payResultEvent.getPayResult());
    }

    @Override
    public void onPayResult(PayResult payResult) {
        if (payResult != null) {
            this.orderId = payResult.getOrderId();
            if (payResult.hasChannelPayParams() && payResult.getChannelPayParams().getNeedThirdPay()) {
                hideLoading();
                ChannelPayParams payChannelResult = payResult.getChannelPayParams();
                Logger.debug("PayAccountActivity", payChannelResult.getPayData());
                Logger.debug("PayAccountActivity", "" + payChannelResult.getPayChannel());
                // Stored before launch because startPaySdk reads the channel back from
                // GPPayCenter.
                GPPayCenter.getInstance().setPayChannel(payChannelResult.getPayChannel());
                int payChannel = GPPayCenter.getInstance().getPayChannel();
                // These channels pay through the WeChat app
                if (payChannel == 512 || payChannel == 131072 || payChannel == 262146) {
                    if (!InstallCheckManager.Companion.getInstance().isPackageInstalled(this, "com.tencent.mm")) {
                        ToastUtil.show(R.string.toast_check_wechat_not_installed);
                        return;
                    }
                }
                Intrinsics.checkNotNullExpressionValue(payChannelResult, "payChannelResult");
                launchPayAsync(payChannelResult);
                return;
            }
            hideLoading();
            onPayDone();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.isForeground = true;
    }

    @Override
    public PageLifecycleCallback getPageLifecycleCallback() {
        return this;
    }

    /**
     * Starts a new thread on each call so the SDK payment runs off the main thread, with the
     * channel params captured for that thread.
     */
    public final void launchPayAsync(final ChannelPayParams channelPayParams) {
        new Thread(new Runnable() {
            @Override
            public final void run() {
                PayAccountActivity.startPaySdk(PayAccountActivity.this, channelPayParams);
            }
        }).start();
    }
}
