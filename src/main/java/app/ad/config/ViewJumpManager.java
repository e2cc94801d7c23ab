/*
 * Navigation helper: each method builds an explicit Intent with string-keyed extras, with protobuf
 * models sent as byte arrays, and starts an app screen, a web page, an H5 game or a system
 * settings page. Many account screens sit behind a login gate. When UserInfoManager reports no
 * login, AccountManager.requestLogin gets a PageScrollListener such as LoginRedirectCallback or
 * CommunityLoginCallback, which finishes the jump only on code 0. Where no Activity is at hand the
 * application context is used, and that needs FLAG_ACTIVITY_NEW_TASK. Static entry points reach
 * instance methods through the shared instance, and recharges register a GPPayCenter observer
 * before the recharge screen starts.
 */
package app.ad.config;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltevio.basic_lib.view.activity.LargeViewActivity;
import com.ll.llgame.R;
import com.ll.llgame.module.account.view.activity.AccountLoginActivity;
import com.ll.llgame.module.account.view.activity.AccountRegisterActivity;
import com.ll.llgame.module.account.view.activity.AccountVerifyCodeActivity;
import com.ll.llgame.module.account.view.activity.AuthActivity;
import com.ll.llgame.module.account.view.activity.ForgetPasswordActivity;
import com.ll.llgame.module.account.view.activity.MyInfoActivity;
import com.ll.llgame.module.account.view.activity.PhoneVerifyCodeLoginActivity;
import com.ll.llgame.module.account.view.activity.ResetPassWordActivity;
import com.ll.llgame.module.bill.view.activity.BillActivity;
import com.ll.llgame.module.comment.CommentActivity;
import com.ll.llgame.module.community.view.activity.CommunityMainPageActivity;
import com.ll.llgame.module.community.view.activity.CommunityPlayedGameActivity;
import com.ll.llgame.module.doppelganger.view.DoppelgangerGameListActivity;
import com.ll.llgame.module.doppelganger.view.DoppelgangerPrepareActivity;
import com.ll.llgame.module.exchange.view.activity.AccountCommentActivity;
import com.ll.llgame.module.exchange.view.activity.AccountCommitSuccessActivity;
import com.ll.llgame.module.exchange.view.activity.AccountDetailPurchaseActivity;
import com.ll.llgame.module.exchange.view.activity.AccountDetailSaleActivity;
import com.ll.llgame.module.exchange.view.activity.AccountExchangeSearchMainActivity;
import com.ll.llgame.module.exchange.view.activity.AccountExchangeVerifyCodeActivity;
import com.ll.llgame.module.exchange.view.activity.AccountPurchaseListActivity;
import com.ll.llgame.module.exchange.view.activity.AccountRecycleActivity;
import com.ll.llgame.module.exchange.view.activity.AccountRecycleDetailActivity;
import com.ll.llgame.module.exchange.view.activity.AccountSaleCreateActivity;
import com.ll.llgame.module.exchange.view.activity.AccountSaleListActivity;
import com.ll.llgame.module.exchange.view.activity.AccountSaleModifyActivity;
import com.ll.llgame.module.exchange.view.activity.ExchangeIncomeActivity;
import com.ll.llgame.module.exchange.view.activity.ExchangeRecordActivity;
import com.ll.llgame.module.exchange.view.activity.OrderFormDetailActivity;
import com.ll.llgame.module.exchange.view.activity.PayAccountActivity;
import com.ll.llgame.module.exchange.view.activity.PayResultActivity;
import com.ll.llgame.module.exchange.view.activity.RecycleRecordActivity;
import com.ll.llgame.module.favorite.view.activity.MyFavoriteAccountActivity;
import com.ll.llgame.module.game_detail.view.activity.GameAccountExchangeActivity;
import com.ll.llgame.module.game_detail.view.activity.GameDetailActivity;
import com.ll.llgame.module.gp_pay.ui.RechargeActivity;
import com.ll.llgame.module.main.view.activity.LLMainActivity;
import com.ll.llgame.module.message.view.activity.MyLikeMsgActivity;
import com.ll.llgame.module.message.view.activity.MyMessageActivity;
import com.ll.llgame.module.message.view.activity.MyQuestionAndAnswerActivity;
import com.ll.llgame.module.message.view.activity.TextAndPictureActivity;
import com.ll.llgame.module.my_income.view.activity.MyIncomeActivity;
import com.ll.llgame.module.my_income.view.activity.WithdrawActivity;
import com.ll.llgame.module.my_strategy.view.activity.MyStrategyActivity;
import com.ll.llgame.module.open.view.activity.OpenGameNotificationActivity;
import com.ll.llgame.module.pay.api.GPPayResult;
import com.ll.llgame.module.pay.api.IGPPayObsv;
import com.ll.llgame.module.pay.view.activity.PayWebViewActivity;
import com.ll.llgame.module.recharge_welfare.view.RechargeWelfareActivity;
import com.ll.llgame.module.recharge_welfare.view.DiscountActivity;
import com.proto.model.GameData;
import com.ll.llgame.module.report.view.activity.MyReportActivity;
import com.ll.llgame.module.report.view.activity.MyReportDetailActivity;
import com.ll.llgame.module.report.view.activity.ReportDiscountActivity;
import com.ll.llgame.module.reservation.view.activity.MyReservationGameList;
import com.ll.llgame.module.search.view.activity.SearchMainActivity;
import com.ll.llgame.module.small_game.view.activity.SmallGameV2Activity;
import com.ll.llgame.module.settings.view.activity.FeedbackActivity;
import com.ll.llgame.module.settings.view.activity.SettingActivity;
import com.ll.llgame.module.task.view.activity.TryPlayTaskActivity;
import com.ll.llgame.module.voucher.model.VoucherData;
import com.ll.llgame.module.voucher.view.activity.AutoVoucherDetailActivity;
import com.ll.llgame.module.voucher.view.activity.GameVoucherActivity;
import com.ll.llgame.module.voucher.view.activity.MyVoucherActivity;
import com.ll.llgame.module.voucher.view.activity.voucher_detail.VoucherSupportGameActivity;
import com.ll.llgame.view.activity.DownloadMainActivity;
import com.ll.llgame.view.activity.LLH5GameProductWebActivity;
import com.ll.llgame.view.activity.SimpleWebViewActivity;
import com.ll.majia.main.LLMaJiaActivity;

import account.check.LoginManager;
import app.analytics.Analytics;
import app.bottomsheet.BottomSheetHelper;
import app.channel.ApiUrls;
import app.channel.AppConfig;
import app.common.AppUtils;
import app.common.ToastUtil;
import app.common.IntentUtils;
import com.xxlib.utils.log.Logger;
import app.dialog.DialogParams;
import app.dialog.DialogUtils;
import app.domain.QqUtils;
import shared.game.client.feature.doppelganger.manager.DoppelgangerManager;
import app.download.code.StatusCodes;
import app.client.core.ui.helper.soft.DownloadDaysCounter;
import app.main.event.HomeRefreshEvent;
import app.main.event.MainTabEvent;
import app.main.event.TabMessageEvent;
import app.model.AccountGameUin;
import app.model.BuyItem;
import app.model.ChannelType;
import app.model.GameUin;
import app.model.GameInfo;
import app.proto.model.SaleDetail;
import app.model.SaleItem;
import app.model.SoftData;
import app.page.listener.AccountManager;
import app.page.listener.PageErrorListener;
import app.page.listener.PageScrollListener;
import app.pay.center.GPPayCenter;
import app.client.main.module.pay.model.PayParams;
import app.report.model.ReportData;
import app.tabs.TabManager;
import app.tabs.TabState;
import app.voucher.view.VoucherDetailView;
import game.process.GameProcessHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * 页面跳转管理器
 */
public final class ViewJumpManager {
    /**
     * Shared instance through which static entry points call the instance methods, such as
     * launchH5Game, startRecharge and the permission openers; the private constructor means no
     * other instance is created in this class.
     */
    public static final ViewJumpManager instance = new ViewJumpManager();

    private ViewJumpManager() {

    }

    /**
     * A logged-out user is first asked to log in, and the page opens from the callback only if
     * login returns 0. A logged-in user gets the page at once. Both paths pass the same arguments:
     * type 1000, no package, and the title never taken from the previous page.
     */
    public static void openWebWithLogin(Context context, String title, String url, boolean needShowShare,
            String customShareUrl) {
        if (!UserInfoManager.getUserInfo().isLoggedIn()) {
            AccountManager.Companion.getInstance().requestLogin(context,
                    new PageScrollListener() {
                        @Override
                        public void onPageScrolled(int errCode) {
                            if (errCode == 0) {
                                openWebView(context, title, url, false, "", needShowShare, 1000, customShareUrl);
                            }
                        }
                    }
            );
        } else {
            openWebView(context, title, url, false, "", needShowShare, 1000, customShareUrl);
        }
    }

    /**
     * When the user is already logged in, the listener goes straight to
     * AccountManager.handleLoggedIn. Otherwise a login is requested with the application context,
     * and handleLoggedIn runs only on code 0, so any other code leaves the listener uncalled.
     */
    public static void runWithLogin(PageErrorListener listener) {
        if (UserInfoManager.getUserInfo().isLoggedIn()) {
            AccountManager.Companion.getInstance().handleLoggedIn(listener);
        } else {
            AccountManager.Companion.getInstance().requestLogin(
                    AppUtils.getContext(), new PageScrollListener() {
                        @Override
                        public void onPageScrolled(int val) {
                            if (val == 0) {
                                AccountManager.Companion.getInstance().handleLoggedIn(listener);
                            }
                        }
                    });
        }
    }

    /**
     * 我的攻略
     */
    public static void openMyStrategy() {
        // The application context is enough here, because startActivityIfLoggedIn adds
        // FLAG_ACTIVITY_NEW_TASK itself.
        instance.startActivityIfLoggedIn(AppUtils.getContext(),
                MyStrategyActivity.class, null);
    }

    public static void openAccountComment(String orderNum, long itemId) {
        // There is no login gate: the order number and item id go straight into extras, and
        // NEW_TASK is needed because the app context is not an Activity.
        Intent intent = new Intent(AppUtils.getContext(), AccountCommentActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(
                "INTENT_KEY_OF_ORDER_NUM", orderNum
        );
        intent.putExtra("INTENT_KEY_OF_ITEM_ID", itemId);
        AppUtils.getContext().startActivity(
                intent
        );
    }

    public static void openMyGift(Context context) {
        // The gift URL is read from the current user info when this method is called. Share is
        // hidden and no custom share URL is set.
        openWebWithLogin(context, "我的礼包",
                UserInfoManager.getUserInfo().getMyGiftUrl(), false, "");
    }

    public static void openMyPrize() {
        // Share is shown; the page address comes from ApiUrls.
        openWebWithLogin(AppUtils.getContext(), "我的奖品", ApiUrls.INSTANCE.getUserPrizesUrl(), true, "");
    }

    public static void openGiftCenter() {
        // The title is empty and share is shown.
        openWebWithLogin(AppUtils.getContext(), "", ApiUrls.INSTANCE.getWxGuideUrl(), true, "");
    }

    public static void openMyFavoriteAccount() {
        startActivityIfLoggedIn(AppUtils.getContext(),
                MyFavoriteAccountActivity.class, null);
    }

    public static void openMyMessage() {
        // The Application object is passed as context; startActivityIfLoggedIn uses it for the
        // login request and starts the screen from the Application in either case.
        instance.startActivityIfLoggedIn(AppUtils.findApplication(), MyMessageActivity.class,
                null);
    }

    public static void openMyQuestionAndAnswer() {
        instance.startActivityIfLoggedIn(AppUtils.getContext(), MyQuestionAndAnswerActivity.class,
                null);
    }

    public static void openReportDiscount(String gmaeName) {
        // The key "GMAE_NAME" must match, spelling included, what ReportDiscountActivity reads.
        Bundle bundle = new Bundle();
        bundle.putString("GMAE_NAME", gmaeName);
        instance.startActivityIfLoggedIn(AppUtils.getContext(),
                ReportDiscountActivity.class, bundle);
    }

    public static void openMyReport() {
        instance.startActivityIfLoggedIn(AppUtils.getContext(), MyReportActivity.class,
                null);
    }

    public static void openQqChat(String qq, int type) {
        // An empty or null qq only logs a warning. Otherwise type chooses the action: with the
        // chat app's package installed, 1 and 2 go to QqUtils.joinGroup and openChat; without it,
        // they show DialogUtils.showQqDialog with the same type. Type 3 opens qq as a URL in both
        // branches, and any other type does nothing.
        if (TextUtils.isEmpty(qq)) {
            Logger.warn("ViewJumpManager", "qqNum IS EMPTY");
        } else {
            // The current Activity from ActivityHolder hosts every action below.
            Activity activity = ActivityHolder.companion.getInstance().getActivity();
            if (InstalledApps.companion.getInstance()
                    .isInstalled("com.tencent.mobileqq")) {
                switch (type) {
                    case 1:
                        QqUtils.joinGroup(activity, qq);
                        break;
                    case 2:
                        QqUtils.openChat(activity, qq);
                        break;
                    case 3:
                        IntentUtils.openUrl(activity, qq);
                        break;
                    default:
                        break;
                }
            } else {
                switch (type) {
                    case 1:
                        //群
                        DialogUtils.showQqDialog(activity, qq, 1);
                        break;
                    case 2:
                        //qq
                        DialogUtils.showQqDialog(activity, qq, 2);
                        break;
                    case 3:
                        //链接
                        IntentUtils.openUrl(activity, qq);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 游戏分身列表页面
     */
    public static void openDoppelgangerGameList(Context context) {
        // Support is checked before the context is touched, so an unsupported device only gets the
        // toast, even when the context is null.
        if (!DoppelgangerManager.getInstance().isSupported()) {
            ToastUtil.show("系统暂不支持游戏分身");
            return;
        }
        if (context == null) {
            // A null context falls back to the Application. That is why NEW_TASK is added every
            // time, while CLEAR_TOP closes the screens above an existing list screen in the task
            // instead of stacking a new one.
            context = AppUtils.findApplication();
        }
        Intent intent = new Intent(context, DoppelgangerGameListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
        );
        context.startActivity(intent);
    }

    /**
     * 游戏分身准备页面
     */
    public static void openDoppelgangerPrepare(@NonNull Context context, @NonNull SoftData soft,
            int orientation) {
        Intent intent = new Intent(context, DoppelgangerPrepareActivity.class);
        // SoftData travels as serialized bytes, so the prepare screen has to parse
        // KEY_LL_SOFT_DATA back into SoftData; the orientation goes along as a plain int.
        intent.putExtra(
                "KEY_LL_SOFT_DATA", soft.toByteArray()
        );
        intent.putExtra(
                "KEY_GAME_ORIENTATION", orientation);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
        );
        context.startActivity(intent);
    }

    /**
     * 我的收益
     */
    public static void openIncome() {
        // Unlike most account screens here, income and withdraw (below) open without a login
        // check, from the app context with NEW_TASK.
        Intent intent = new Intent(AppUtils.getContext(), MyIncomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtils.getContext().startActivity(intent);
    }

    /**
     * 提现
     */
    public static void openWithdraw() {
        Intent intent = new Intent(AppUtils.getContext(), WithdrawActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtils.getContext().startActivity(intent);
    }

    public static void openUri(Context context, String url) {
        // A null or empty url does nothing. Anything starting with "http", which covers https,
        // goes through IntentUtils.openUrl. Any other scheme is parsed and sent as ACTION_VIEW to
        // whichever app handles it; if none does, startActivity throws ActivityNotFoundException,
        // which is not caught here.
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("http")) {
                IntentUtils.openUrl(context, url);
            } else {
                Uri uri = Uri.parse(url);
                context.startActivity(
                        new Intent(Intent.ACTION_VIEW, uri));
            }
        }
    }

    /**
     * 带关键字跳转首页对应 tab
     */
    public static void openHomeWithKey(@NonNull String key) {
        // The key is stored in TabState and the change is posted before the main screen starts, so
        // the tab reads the new title when it shows. tab_pos is the position TabManager returns
        // for tab id 3, not a fixed index.
        TabState.Companion.getInstance().setTitle(key);
        TabState.Companion.getInstance().postChange();
        Intent keyBoardIntent = new Intent(AppUtils.findApplication(), LLMainActivity.class);
        keyBoardIntent.putExtra(
                "tab_pos",
                TabManager.getInstance().indexOfTab(3)
        );
        keyBoardIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtils.findApplication().startActivity(keyBoardIntent);
    }

    public static void openExchangeRecord(int tabPosition) {
        // TAB_POSITION picks the starting tab of the exchange record screen; it only reaches the
        // screen through the login gate.
        Bundle bundle = new Bundle();
        bundle.putInt("TAB_POSITION", tabPosition);
        instance.startActivityIfLoggedIn(AppUtils.getContext(), ExchangeRecordActivity.class,
                bundle);
    }

    public static void openCounterOfferList(long counterOfferListId) {
        // This opens the same screen as openExchangeRecord, fixed to tab position 1, and adds the
        // counter-offer list id.
        Bundle bundle = new Bundle();
        bundle.putInt("TAB_POSITION", 1);
        bundle.putLong("COUNTER_OFFER_LIST_ID", counterOfferListId);
        instance.startActivityIfLoggedIn(AppUtils.getContext(), ExchangeRecordActivity.class,
                bundle);
    }

    public static void openExchangeIncome() {
        instance.startActivityIfLoggedIn(AppUtils.getContext(), ExchangeIncomeActivity.class,
                null);
    }

    public static void openBill(Context context) {
        // The caller's context is used for the login request, but once logged in
        // startActivityIfLoggedIn still starts the screen from the Application.
        instance.startActivityIfLoggedIn(context, BillActivity.class, null);
    }

    public static void openRecycleRecord() {
        instance.startActivityIfLoggedIn(AppUtils.getContext(), RecycleRecordActivity.class,
                null);
    }

    public static void openVoucherTab() {
        // -1 for both arguments means no preset tab and no analytics event.
        openVoucherTab(-1, -1);
    }

    public static void openVoucherTab(int position, int statId) {
        // A statId of -1 skips the report; any other value is reported before the jump.
        if (statId != -1) {
            Analytics.getInstance().newEvent().report(statId);
        }
        // On PI_LiuLiu_APP the vouchers are a web page, type 1003. A logged-out user only gets a
        // login request with no callback, so nothing here opens the page after that login.
        if (AppConfig.appProduct == ChannelType.PI_LiuLiu_APP) {
            if (UserInfoManager.getUserInfo().isLoggedIn()) {
                openWebView(AppUtils.getContext(), "",
                        ApiUrls.INSTANCE
                                .getMyCouponUrl(), false, "",
                        false, 1003, "");
            } else {
                AccountManager.Companion.getInstance().requestLogin(AppUtils.getContext(), null);
            }
        } else {
            // Other products open MyVoucherActivity behind the login gate. The tab extra is set
            // only when position is not -1, otherwise the bundle stays null.
            Bundle bundle = null;
            if (position != -1) {
                bundle = new Bundle();
                bundle.putInt("KEY_INTENT_VOUCHER_TAB", position);
            }
            instance.startActivityIfLoggedIn(AppUtils.findApplication(), MyVoucherActivity.class,
                    bundle);
        }

    }

    public static void showVoucherDialog(@NonNull Context context, @NonNull VoucherData data,
            int type) {
        // The voucher is bound before the sheet is shown, and the sheet is given the view's inner
        // scroll view so that it scrolls the content.
        VoucherDetailView view = new VoucherDetailView(context);
        view.bindVoucher(data, type);
        BottomSheetHelper.INSTANCE.showScrollable(context, view, view.getScrollView());
    }

    public static void openGameVoucher(long gameId, SoftData data) {
        // On PI_LiuLiu_APP the voucher list is a web page keyed by game id and a status. Other
        // products open GameVoucherActivity natively.
        if (AppConfig.appProduct == ChannelType.PI_LiuLiu_APP) {
            // A null data or a missing base info counts as not source type 106.
            boolean isFromJBox = data != null && data.getBaseInfo() != null
                    && data.getBaseInfo().getSourceType() == 106;
            if (isFromJBox) {
                // For a source type 106 game, status is fixed at 4 and the page opens in the H5
                // product page with the game's name and H5 URL. For example, gameId 12 gives
                // couponIndexUrl + "?gameid=12&status=4".
                String url = ApiUrls.INSTANCE.getCouponIndexUrl() +
                        "?gameid=" + gameId + "&status=4";
                instance.openH5GameProduct(AppUtils.getContext(), url, 1002
                        , data.getBaseInfo().getAppName(), data.getBaseInfo().getH5Info().getUrl());
            } else {
                // Other games get their status from DownloadDaysCounter. With gameId 12 and status
                // 2 the URL becomes couponIndexUrl + "?gameid=12&status=2", opened as web type
                // 1002 with share hidden.
                DownloadDaysCounter counter = new DownloadDaysCounter(data);
                int status = counter.getStatus();
                String url = ApiUrls.INSTANCE.getCouponIndexUrl() +
                        "?gameid=" + gameId + "&status=" + status;
                openWebView(AppUtils.getContext(), "", url, false, "", false,
                        1002, "");
            }
        } else {
            // The native screen always gets the game id; the SoftData bytes are added only when
            // data is non-null.
            Intent intent = new Intent(AppUtils.getContext(), GameVoucherActivity.class);
            intent.putExtra("INTENT_KEY_OF_GAME_ID", gameId);
            if (data != null) {
                intent.putExtra("INTENT_KEY_OF_SOFT_DATA", data.toByteArray());
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppUtils.getContext().startActivity(intent);
        }

    }

    public static void openAutoVoucherDetail(Context context, long autoVoucherData) {
        // No NEW_TASK flag is set, so the caller has to pass an Activity context.
        Intent intent = new Intent(context, AutoVoucherDetailActivity.class);
        intent.putExtra("INTENT_KEY_AUTO_VOUCHER_ID", autoVoucherData);
        context.startActivity(intent);
    }

    /**
     * The consume records of the Guobi card on its detail page (GuobiCardDetailActivity),
     * in VoucherRecordActivity, which takes the card as a user's voucher (type 2).
     */
    public static void openGuobiCardConsumeRecord(Context context,
            com.ll.llgame.module.voucher.view.adapter.data.VoucherDetailData data) {
        Intent intent = new Intent(context, com.ll.llgame.module.voucher.view.activity.VoucherRecordActivity.class);
        // Only the card's name and description reach the record screen; the detail proto is the
        // empty default instance. The key "INTNEN_KEY_VOUCHER_DATA" must keep this spelling to
        // match its reader.
        intent.putExtra("INTNEN_KEY_VOUCHER_DATA", new com.ll.llgame.module.voucher.view.adapter.model.VoucherData(2,
                proto.VoucherDetail.getDefaultInstance(), data.getVoucher().getName(),
                data.getVoucher().getDescription()));
        // NEW_TASK is added only when the context is not an Activity.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openTryPlayTask(long id, boolean autoGetTask) {
        Bundle bundle = new Bundle();
        bundle.putLong("INTENT_KEY_OF_TRY_PLAY_TASK_INFO_ID", id);
        bundle.putBoolean("INTENT_KEY_OF_TRY_PLAY_TASK_AUTO_GET_TASK",
                autoGetTask);
        // Only PI_XXAppStore puts this screen behind the login gate. Other products start it at
        // once from the Application with the same bundle.
        if (AppConfig.appProduct == ChannelType.PI_XXAppStore) {
            instance.startActivityIfLoggedIn(AppUtils.getContext(), TryPlayTaskActivity.class,
                    bundle);
        } else {
            Intent intent = new Intent(AppUtils.findApplication(), TryPlayTaskActivity.class);
            intent.putExtras(bundle);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppUtils.findApplication().startActivity(intent);
        }
    }

    /**
     * @param context 跳转所用的context
     * @param gameID  游戏id
     * @param appID   游戏的appId
     * @param url     游戏地址
     * @param source  游戏入口
     * @param isDebug 是否debug模式
     */
    public static void openGameWithAuth(@NonNull Context context, @NonNull String gameID,
            @NonNull String appID, @NonNull String url, @NonNull String gameName,
            @NonNull String source, boolean isDebug) {
        // A logged-out user only gets a login request with no callback, so no game launches after
        // that login. A logged-in user goes through LoginManager.checkAccountLogin: success
        // launches through launchH5Game, failure shows a generic toast, and retry calls this
        // method again with the same arguments, repeating the whole check.
        if (!UserInfoManager.getUserInfo().isLoggedIn()) {
            AccountManager.Companion.getInstance().requestLogin(context, null);
        } else {
            LoginManager.checkAccountLogin(new AuthActivity.AuthCallback() {
                @Override
                public void onSuccess() {
                    instance.launchH5Game(context, gameID, appID, url, gameName, source, isDebug);
                }

                @Override
                public void onFailure(String message) {
                    ToastUtil.show("发生未知错误，请稍后重试");
                }

                @Override
                public void onRetry() {
                    openGameWithAuth(context, gameID, appID, url, gameName, source, isDebug);
                }

            });
        }
    }

    public static void openPhoneLogin(Context context) {
        // A null context falls back to AppUtils.getContext(). CLEAR_TOP with NEW_TASK brings back
        // an existing login screen in the task instead of stacking a second one.
        if (context == null) {
            context = AppUtils.getContext();
        }
        Intent intent = new Intent(
                context, PhoneVerifyCodeLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void openResetPassword(Activity context) {
        // This takes an Activity, so no NEW_TASK flag is needed.
        Intent intent = new Intent(context, ResetPassWordActivity.class);
        context.startActivity(intent);
    }

    public static void openMaJiaMain(Context context, int tab) {
        if (context == null) {
            context = AppUtils.findApplication();
        }
        Intent intent = new Intent(context, LLMaJiaActivity.class);
        // Here tab is sent as the position itself, unlike openMainTab, which first converts a tab
        // id through TabManager.
        intent.putExtra(
                "tab_pos", tab
        );
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
        );
        context.startActivity(intent);
    }

    public static void openMainTab(Context context, int tab) {
        if (context == null) {
            context = AppUtils.findApplication();
        }
        Intent intent = new Intent(context, LLMainActivity.class);
        // tab is a tab id, turned into its current position by TabManager.indexOfTab; with
        // NEW_TASK and CLEAR_TOP an existing main screen is brought to the top with the screens
        // above it closed.
        intent.putExtra(
                "tab_pos",
                TabManager.getInstance().indexOfTab(tab)
        );
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
        );
        context.startActivity(intent);
    }

    /**
     * 马甲包时打开马甲主页，否则打开主页
     */
    public static void openMainOrMaJia(Context context) {
        Class<?> target;
        // CloudSwitchManager.pretender decides whether the pretender home screen or the normal
        // main screen opens.
        if (CloudSwitchManager.pretender) {
            target = LLMaJiaActivity.class;
        } else {
            target = LLMainActivity.class;
        }
        if (context == null) {
            // Without a context the Application starts the screen, so it needs NEW_TASK together
            // with CLEAR_TOP.
            Intent intent = new Intent(AppUtils.findApplication(), target);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            AppUtils.findApplication().startActivity(intent);
        } else {
            Intent intent = new Intent(context, target);
            // With a context, setFlags leaves CLEAR_TOP as the only flag, so the screen is found
            // or placed in the caller's task.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }

    public static void openMainTabAndPost(Activity context, int msg) {
        // Tab id 1 opens first, then a TabMessageEvent carrying msg and enabled=true goes to the
        // default EventBus. A plain post reaches only subscribers registered at that moment, so
        // the receiving screen must already be subscribed.
        openMainTab(context, 1);
        EventBus bus = EventBus.getDefault();
        TabMessageEvent params = new TabMessageEvent();
        params.setMessage(msg);
        params.setEnabled(true);
        bus.post(params);
    }

    public static void openHomeTab(Activity context) {
        // TabManager.tabOverride is the tab id that is opened; openMainTab converts it to a
        // position.
        openMainTab(context, TabManager.tabOverride);
    }

    public static void postMainRefresh() {
        // The current Activity may be null, and in that case openMainTab falls back to the
        // Application. The refresh event is posted after the jump.
        Activity activity = ActivityHolder.companion.getInstance().getActivity();
        openHomeTab(activity);
        EventBus.getDefault().post(new HomeRefreshEvent());
    }

    public static void openMainTabWithEvent(Context context) {
        // Tab id 4 opens, then a MainTabEvent is posted; the same EventBus delivery rule as in
        // openMainTabAndPost applies.
        openMainTab(context, 4);
        EventBus.getDefault().post(new MainTabEvent());
    }

    public static void openCommunityMain(long uin, boolean showErrorMessage,
            @NonNull String fromPage) {
        Context context = AppUtils.getContext();
        // When showErrorMessage is true the uin argument is ignored: the page opens for the
        // logged-in user's own uin, and a logged-out user logs in first through
        // CommunityLoginCallback, which repeats the same launch and event. When it is false the
        // given uin opens with no login check, and a uin of 0 silently does nothing. Each launch
        // reports CODE_COMMUNITY_MAIN_PAGE with the page name and the uin as a string.
        if (showErrorMessage) {
            if (UserInfoManager.getUserInfo().isLoggedIn()) {
                Intent intent = new Intent(context, CommunityMainPageActivity.class);
                intent.putExtra(
                        "INTENT_USR_ID", UserInfoManager.getUserInfo().getUin());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                Analytics.EventBuilder builder = Analytics.getInstance().newEvent();
                builder.put("page", fromPage);
                builder.put("uin", String.valueOf(UserInfoManager.getUserInfo().getUin()));
                builder.report(StatusCodes.CODE_COMMUNITY_MAIN_PAGE);
            } else {
                AccountManager.Companion.getInstance().requestLogin(context,
                        new CommunityLoginCallback(context, fromPage)
                );
            }
        } else {
            if (uin != 0) {
                Intent intent = new Intent(context, CommunityMainPageActivity.class);
                intent.putExtra(
                        "INTENT_USR_ID", uin);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                Analytics.EventBuilder builder = Analytics.getInstance().newEvent();
                builder.put("page", fromPage);
                builder.put("uin", String.valueOf(uin));
                builder.report(StatusCodes.CODE_COMMUNITY_MAIN_PAGE);
            }
        }
    }


    public void openPlayedGame(long uin) {
        // There is no login check; the key "INTNEN_UIN" must match its reader's spelling.
        Context context = AppUtils.getContext();
        Intent intent = new Intent(context, CommunityPlayedGameActivity.class);
        intent.putExtra(
                "INTNEN_UIN", uin);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openPayResult(String orderNumber, String orderReward) {
        Intent intent = new Intent(AppUtils.getContext(), PayResultActivity.class);
        // Both flags are set in one call, so an existing result screen in the task is brought
        // forward with the screens above it cleared.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(
                "INTENT_KEY_ORDER_NUMBER", orderNumber);
        intent.putExtra(
                "INTENT_KEY_ORDER_REWARD", orderReward);
        AppUtils.getContext().startActivity(intent);
    }

    public static void openOrderFormDetailWithItem(String orderNum, @NonNull BuyItem item) {
        // The BuyItem travels as protobuf bytes next to the order number; openOrderFormDetail
        // below sends the number alone.
        Intent intent = new Intent(AppUtils.getContext(), OrderFormDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("INTENT_KEY_BUY_ITEM", item.toByteArray());
        intent.putExtra(
                "INTENT_KEY_ORDER_NUM",
                orderNum
        );
        AppUtils.getContext().startActivity(intent);
    }

    public static void openOrderFormDetail(String orderNum) {
        Intent intent = new Intent(AppUtils.getContext(), OrderFormDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(
                "INTENT_KEY_ORDER_NUM", orderNum
        );
        AppUtils.getContext().startActivity(intent);
    }

    public static void openPayAccount(@NonNull BuyItem buyItem) {
        // The whole BuyItem goes as bytes; there is no login gate.
        Intent intent = new Intent(AppUtils.getContext(), PayAccountActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("INTENT_KEY_BUY_ITEM", buyItem.toByteArray());
        AppUtils.getContext().startActivity(intent);
    }

    public static void openAccountSaleCreate(@NonNull SoftData soft, @NonNull GameInfo uin,
            int saleType) {
        // Despite its name, uin is a GameInfo, serialized under INTENT_KEY_OF_ACCOUNT_GAME_UIN,
        // and saleType goes as an int.
        Intent intent = new Intent(AppUtils.getContext(), AccountSaleCreateActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("INTENT_KEY_OF_GAME_SOFT_DATA", soft.toByteArray());
        intent.putExtra("INTENT_KEY_OF_ACCOUNT_GAME_UIN", uin.toByteArray());
        intent.putExtra("INTENT_KEY_OF_ACCOUNT_SALE_TYPE", saleType);
        AppUtils.getContext().startActivity(intent);
    }

    public static void openAccountSaleModify(@NonNull SaleItem modifyItem, int saleType) {
        // The item being edited goes as SaleItem bytes, together with the sale type.
        Intent intent = new Intent(AppUtils.getContext(), AccountSaleModifyActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("INTENT_KEY_OF_ACCOUNT_MODIFY_SALE_ITEM", modifyItem.toByteArray());
        intent.putExtra("INTENT_KEY_OF_ACCOUNT_SALE_TYPE", saleType);
        AppUtils.getContext().startActivity(intent);
    }

    public static void openAccountRecycle(boolean needScrollToFirstNew) {
        // The scroll flag only reaches the screen through the login gate.
        Bundle bundle = new Bundle();
        bundle.putBoolean("needScrollToFirstNew", needScrollToFirstNew);
        instance.startActivityIfLoggedIn(AppUtils.getContext(), AccountRecycleActivity.class,
                bundle);
    }

    public void openAccountRecycleDetail(Context context, GameUin uin, int commonVoucher,
            int transformVoucher) {
        // uin is optional: without it no RECYCLE_GAME_UIN extra is set, while both voucher totals
        // are always sent as ints.
        Intent intent = new Intent(context, AccountRecycleDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (uin != null) {
            intent.putExtra("RECYCLE_GAME_UIN", uin.toByteArray());
        }
        intent.putExtra("COMMON_VOUCHER_ALL_VALUE", commonVoucher);
        intent.putExtra("TRANSFORM_VOUCHER_ALL_VALUE", transformVoucher);
        AppUtils.getContext().startActivity(intent);
    }

    public static void openAccountDetailSale(long exchangeId, boolean showShare) {
        // The two-argument form passes no SaleItem, so only the id and share flag are sent.
        openAccountDetailSale(exchangeId, showShare, null);
    }

    public static void openAccountDetailSale(long exchangeId, boolean showShare,
            @Nullable SaleItem item) {
        // The exchange id and share flag are always sent; the SaleItem bytes only when item is
        // non-null.
        Intent intent = new Intent(AppUtils.getContext(), AccountDetailSaleActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("INTENT_KEY_ACCOUNT_EXCHANGE_ID", exchangeId);
        intent.putExtra("INTENT_KEY_SHOW_SHARE", showShare);
        if (item != null) {
            intent.putExtra("INTENT_KEY_SALE_ITEM", item.toByteArray());
        }
        AppUtils.getContext().startActivity(intent);
    }

    public static void openAccountDetailPurchase(long exchangeId) {
        // The one-argument form shows share by default.
        openAccountDetailPurchase(exchangeId, true);
    }

    public static void openAccountDetailPurchase(long exchangeId, boolean showShare) {
        Intent intent = new Intent(AppUtils.getContext(), AccountDetailPurchaseActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("INTENT_KEY_ACCOUNT_EXCHANGE_ID", exchangeId);
        intent.putExtra("INTENT_KEY_SHOW_SHARE", showShare);
        AppUtils.getContext().startActivity(intent);
    }

    public void openAccountSaleVerify(@Nullable SaleDetail soft, int type,
            int createType) {
        // Four methods open this same verify screen; each sends INTENT_KEY_OF_SMS_CODE_TYPE plus
        // its own set of extras.
        Intent intent = new Intent(AppUtils.getContext(), AccountExchangeVerifyCodeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (soft != null) {
            // A bare SaleDetail is wrapped in a new SaleItem before serializing, so this extra
            // holds SaleItem bytes.
            intent.putExtra("INTENT_KEY_OF_SALE_ITEM", SaleItem.newBuilder().setSaleDetail(soft).build().toByteArray());
        }
        intent.putExtra("INTENT_KEY_OF_CREATE_SALE_TYPE", createType);
        intent.putExtra("INTENT_KEY_OF_SMS_CODE_TYPE", type);
        AppUtils.getContext().startActivity(intent);
    }

    public void openAccountExchangeVerify(@Nullable AccountGameUin uin,
            int type) {
        // The AccountGameUin bytes are added only when uin is non-null; the code type is always
        // sent.
        Intent intent = new Intent(AppUtils.getContext(), AccountExchangeVerifyCodeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (uin != null) {
            intent.putExtra("INTENT_KEY_OF_ACCOUNT_GAME_UIN", uin.toByteArray());
        }
        intent.putExtra("INTENT_KEY_OF_SMS_CODE_TYPE", type);
        AppUtils.getContext().startActivity(intent);
    }

    public static void openAccountModifyVerify(@Nullable SaleItem modifyItem,
            int modifySaleType, int type) {
        // A null modifyItem leaves out its bytes, but the modify sale type and code type are still
        // sent.
        Intent intent = new Intent(AppUtils.getContext(), AccountExchangeVerifyCodeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (modifyItem != null) {
            intent.putExtra("INTENT_KEY_OF_MODIFY_SALE_ITEM", modifyItem.toByteArray());
        }
        intent.putExtra("INTENT_KEY_OF_MODIFY_SALE_TYPE", modifySaleType);
        intent.putExtra("INTENT_KEY_OF_SMS_CODE_TYPE", type);
        AppUtils.getContext().startActivity(intent);
    }

    public void openPayAccountVerify(ArrayList<Integer> payChannels, String orderNum, int type) {
        // The pay channels go as an Integer ArrayList extra, together with the order number.
        Intent intent = new Intent(AppUtils.getContext(), AccountExchangeVerifyCodeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putIntegerArrayListExtra("INTENT_KEY_OF_PAY_ACCOUNT_CHANNEL", payChannels);
        intent.putExtra("INTENT_KEY_OF_PAY_ACCOUNT_ORDER_NUM", orderNum);
        intent.putExtra("INTENT_KEY_OF_SMS_CODE_TYPE", type);
        AppUtils.getContext().startActivity(intent);
    }

    public static void openAccountSaleList(long accountId, boolean showRecordAndRule) {
        // The record-and-rule flag is always sent. An accountId of -1 means no account filter, so
        // the id extra is left out; any other value, 0 included, is sent.
        Bundle bundle = new Bundle();
        bundle.putBoolean("INTENT_KEY_SALE_SHOW_RECORD_AND_RULE", showRecordAndRule);
        if (-1L != accountId) {
            bundle.putLong("INTENT_KEY_OF_SALE_ACCOUNT_ID", accountId);
        }
        startActivityIfLoggedIn(AppUtils.getContext(), AccountSaleListActivity.class, bundle);
    }

    public void openAccountCommitSuccess() {
        Intent intent = new Intent(AppUtils.getContext(), AccountCommitSuccessActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtils.getContext().startActivity(intent);
    }

    public static void openAccountExchangeSearch(String keyWord, String page) {
        Context context = AppUtils.getContext();
        Intent intent = new Intent(context, AccountExchangeSearchMainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Null and empty keywords both leave out the extra.
        if (keyWord != null && !TextUtils.isEmpty(keyWord)) {
            intent.putExtra("EXCHANGE_SEARCH_KEYWORD", keyWord);
        }
        context.startActivity(intent);
        // Event 2954 with the page name is reported only when page is non-empty, after the screen
        // has started.
        if (!TextUtils.isEmpty(page)) {
            Analytics.EventBuilder builder = Analytics.getInstance().newEvent();
            builder.put("page", page);
            builder.report(2954);
        }
    }

    public static void openRechargeWelfare(Context context, SoftData soft) {
        // The login request uses the app context, but both paths start the page with the caller's
        // context, which the callback captured; a non-zero login code opens nothing.
        if (!UserInfoManager.getUserInfo().isLoggedIn()) {
            AccountManager.Companion.getInstance()
                    .requestLogin(AppUtils.getContext(),
                            new PageScrollListener() {
                                @Override
                                public void onPageScrolled(int errorCode) {
                                    if (errorCode == 0) {
                                        RechargeWelfareActivity.start(context, soft);
                                    }
                                }
                            });
        } else {
            RechargeWelfareActivity.start(context, soft);
        }
    }

    public static void openMyReportDetail(@NonNull ReportData report) {
        // Only the raw report proto is sent, as bytes under INTENT_KEY_REPORT, behind the login
        // gate.
        Bundle bundle = new Bundle();
        bundle.putByteArray("INTENT_KEY_REPORT", report.getRawReport().toByteArray());
        instance.startActivityIfLoggedIn(AppUtils.getContext(), MyReportDetailActivity.class,
                bundle);
    }

    public static void openComment(long gameId, long boardId, String boardTitle, String gameName,
            String gameIcon) {
        Bundle bundle = new Bundle();
        // The game id is always sent. The board id is sent only when positive, and the board
        // title, game name and icon only when non-empty, so CommentActivity has to cope without
        // them.
        bundle.putLong("INTENT_KEY_OF_GAME_ID", gameId);
        if (boardId > 0L) {
            bundle.putLong("INTENT_KEY_OF_BOARD_ID", boardId);
        }
        if (!TextUtils.isEmpty(boardTitle)) {
            bundle.putString("INTENT_KEY_OF_BOARD_TITLE", boardTitle);
        }
        if (!TextUtils.isEmpty(gameName)) {
            bundle.putString("INTENT_KEY_OF_GAME_NAME", gameName);
        }
        if (!TextUtils.isEmpty(gameIcon)) {
            bundle.putString("INTENT_KEY_OF_GAME_ICON", gameIcon);
        }
        instance.startActivityIfLoggedIn(AppUtils.getContext(), CommentActivity.class, bundle);
    }

    /** The small games page; from names the page it was opened from. */
    public static void openSmallGame(Context context, String from) {
        Intent intent = new Intent(context, SmallGameV2Activity.class);
        // An Activity context keeps the page in its own task; anything else needs NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** A QQ mini game: the QQ mini-game runtime is not here, so its detail page opens. */
    public static void openQQMinGame(Context context, String appName, String pkgName, int appId) {
        // The int appId is widened to the long game id, opening the default tab with no
        // auto-select download.
        openGameDetail(context, appName, pkgName, appId);
    }

    public static void openGameDetail(Context context, String gameName, String pkgName, long id) {
        // -1 adds no tab extra, and false turns off auto-select download.
        openGameDetail(context, gameName, pkgName, id, -1, false);
    }

    /** The rebate rules page (mine tab, playing-game sheet). */
    public static void openDetailPage(Context context) {
        // The default web settings apply: share shown and type 1000.
        openWebView(context, "", ApiUrls.rebateUrl);
    }

    /** The action button of a played game: starts it when installed, else opens its detail page to download it. */
    public static void handleGameAction(Context context, SoftData soft) {
        // An empty package name goes straight to the detail page. Otherwise the game launches only
        // when InstalledApps reports the package installed, and the fallback passes true so the
        // detail page auto-selects the download.
        String pkg = soft.getBase().getPackageName();
        if (!TextUtils.isEmpty(pkg) && InstalledApps.instance.getValue().isInstalled(pkg)) {
            app.download.request.DownloadUtils.launchApp(pkg);
        } else {
            openGameDetail(context, soft.getBase().getAppName(), pkg, soft.getSoftId(), -1, true);
        }
    }

    /** The detail page opened on this tab (-1: the default one). */
    public static void openGameDetail(Context context, String gameName, String pkgName, long id, int tab) {
        // This form passes false for auto-select download.
        openGameDetail(context, gameName, pkgName, id, tab, false);
    }

    public static void openGameDetail(@NonNull Context context, String gameName, String pkgName, long gameID,
            int tab, boolean isAutoSelectDownload) {
        // All detail-page openers that take an id end here.
        Intent intent = new Intent(context, GameDetailActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(
                "INTENT_KEY_PKG_NAME", pkgName);
        intent.putExtra(
                "INTENT_KEY_ID", gameID);
        intent.putExtra(
                "INTENT_KEY_APP_NAME", gameName);
        // START_WHEN_REQUEST_SUCCESS is false on this path; openGameDetailByPkg sets it true.
        intent.putExtra(
                "INTENT_KEY_START_WHEN_REQUEST_SUCCESS", false);
        intent.putExtra(
                "INTENT_KEY_START_AUTO_SELECT_DOWNLOAD", isAutoSelectDownload);
        // A tab of -1 leaves out INTENT_KEY_TAB, so the screen uses its default tab.
        if (tab != -1) {
            intent.putExtra(
                    "INTENT_KEY_TAB", tab);
        }
        context.startActivity(intent);
    }

    public static void openGameInMainTab(Activity activity, int gameId) {
        // A null activity falls back to the Application; NEW_TASK and CLEAR_TOP are added in both
        // cases.
        ContextWrapper context = activity;
        if (activity == null) {
            context = AppUtils.findApplication();
        }
        // The tab id from TabManager.tabOverride is converted to its position, and the game id
        // rides along as INTENT_GAME_ID.
        int tab = TabManager.getInstance().indexOfTab(TabManager.tabOverride);
        Intent intent = new Intent(context, LLMainActivity.class);
        intent.putExtra(
                "tab_pos", tab
        );
        intent.putExtra(
                "INTENT_GAME_ID", gameId
        );
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
        );
        context.startActivity(intent);
    }

    public static void openSearch(Context context) {
        // A null context returns without doing anything, unlike the openers that fall back to the
        // Application.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, SearchMainActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openWebView(Context context, String title, String url) {
        // The defaults are: title not from the previous page, empty package, share shown, type
        // 1000 and an empty share URL.
        openWebView(context, title, url, false, "", true, 1000, "");
    }

    /** Share shown, type 1000, empty share URL. */
    public static void openWebView(Context context, String title, String url, boolean useTitleFromPre) {
        openWebView(context, title, url, useTitleFromPre, "", true, 1000, "");
    }

    /** Type 1000 and an empty share URL, as above. */
    public static void openWebView(Context context, String title, String url,
            boolean useTitleFromPre, String pkgName, boolean needShowShare) {
        openWebView(context, title, url, useTitleFromPre, pkgName, needShowShare, 1000, "");
    }

    public static void openWebView(Context context, String title, String url,
            boolean useTitleFromPre, String pkgName,
            boolean needShowShare, int type, @NonNull String shareUrl) {
        // Every web opener above ends here, writing all of the page's extras into one intent.
        Intent intent = new Intent(context, SimpleWebViewActivity.class);
        intent.putExtra(
                "webview_url", url
        );
        intent.putExtra(
                "webview_title", title
        );
        intent.putExtra(
                "webview_use_pre_title", useTitleFromPre
        );
        intent.putExtra(
                "WEBVIEW_TYPE", type
        );
        intent.putExtra(
                "WEBVIEW_SHARE_URL", shareUrl
        );
        // A null pkgName leaves out webview_game_pkg, while an empty string is still sent.
        if (pkgName != null) {
            intent.putExtra(
                    "webview_game_pkg", pkgName
            );
        }
        intent.putExtra(
                "WEBVIEW_NEED_SHOW_SHARE", needShowShare
        );
        // A fresh intent has no flags, so setFlags here only adds NEW_TASK for non-Activity
        // contexts.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openDownloadMain(Context context,
            int type, String reportName) {
        // A null context does nothing. NEW_TASK is added every time, with type selecting the tab
        // and reportName passed for reporting.
        if (context != null) {
            Intent intent = new Intent(context, DownloadMainActivity.class);
            intent.putExtra(
                    "DOWNLOAD_MAIN_TAB", type
            );
            intent.putExtra(
                    "REPORT_PAGE_NAME", reportName
            );
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startActivity(intent);
            // overridePendingTransition only takes effect when called right after startActivity,
            // so it has to stay directly after it.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        }
    }

    /** The user's earlier feedback: the feedback screen, where it is kept. */
    public static void openFeedbackHistory(Context context) {
        // This goes through openFeedback with no game name.
        openFeedback(context);
    }

    public static void openFeedback(Context context) {
        // A null game means no game-name extra is added.
        openFeedback(context, null);
    }

    public static void openFeedback(Context context, String game) {
        // NEW_TASK is added only for non-Activity contexts; an empty or null game leaves out
        // INTENT_KEY_FEEDBACK_GAME_NAME.
        Intent intent = new Intent(context, FeedbackActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (!TextUtils.isEmpty(game)) {
            intent.putExtra("INTENT_KEY_FEEDBACK_GAME_NAME", game);
        }
        context.startActivity(intent);
    }

    public static void openSettings() {
        // The app context is used, so NEW_TASK is set; there is no login gate.
        Intent intent = new Intent(AppUtils.getContext(), SettingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtils.getContext().startActivity(intent);
    }

    /**
     * 按手机品牌打开对应的权限设置页面
     *
     * @param pkg 包名
     */
    public static void openAppPermissionSettings(@NonNull String pkg) {
        // The brand string from DeviceHelper is matched exactly, case included, against five
        // lower-case labels, each with its own permission screen. Any other brand opens the
        // standard application details settings for pkg, and so does each vendor opener when its
        // screen fails to start.
        switch (DeviceHelper.companion.getInstance().getDeviceBrand()) {
            case "huawei":
                instance.openHuaweiPermission(pkg);
                break;
            case "oppo":
                instance.openOppoPermission(pkg);
                break;
            case "vivo":
                instance.openVivoPermission(pkg);
                break;
            case "xiaomi":
                instance.openXiaomiPermission(pkg);
                break;
            case "meizu":
                instance.openMeizuPermission(pkg);
                break;
            default:
                instance.openAppDetailSettings(pkg);
                break;
        }
    }

    public void openGameAccountExchange(long gameId) {
        // The game id is sent under INTENT_KEY_OF_SOFT as a long, from the app context with
        // NEW_TASK.
        Context context = AppUtils.getContext();
        Intent intent = new Intent(context, GameAccountExchangeActivity.class);
        intent.putExtra(
                "INTENT_KEY_OF_SOFT", gameId
        );
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The discount plan of a game (the game detail page's discount item); DiscountActivity reads a GameData. */
    public static void openDiscountPlan(Context context, SoftData softData) {
        // A null softData does nothing.
        if (softData == null) {
            return;
        }
        // The soft's base is used both as app info and as base, with its game id; the GameData is
        // then serialized for DiscountActivity.
        GameData data = GameData.newBuilder().setAppInfo(softData.getBase()).setBase(softData.getBase()).setGameId(softData.getGameId()).build();
        Intent intent = new Intent(context, DiscountActivity.class);
        intent.putExtra("INTENT_KEY_GAME_DATA", data.toByteArray());
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openNotificationPage(int type) {
        // The server type only reaches the notification screen through the login gate.
        Bundle bundle = new Bundle();
        bundle.putInt("INTENT_SERVER_TYPE", type);
        instance.startActivityIfLoggedIn(AppUtils.getContext(),
                OpenGameNotificationActivity.class, bundle);
    }

    public static void openLogin(Context context) {
        // A null context falls back to AppUtils.getContext(). CLEAR_TOP with NEW_TASK reuses an
        // existing login screen in the task.
        if (context == null) {
            context = AppUtils.getContext();
        }
        Intent intent = new Intent(context, AccountLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openRegister(Activity context) {
        // This takes an Activity, so no NEW_TASK flag is set.
        Intent intent = new Intent(context, AccountRegisterActivity.class);
        context.startActivity(intent);
    }

    public static void openHelpPage(Context context, String page) {
        // The agreement page opens through instance.openAgreement, then event 2180 is reported
        // with the page name.
        instance.openAgreement();
        Analytics.EventBuilder builder = Analytics.getInstance().newEvent();
        builder.put("page", page);
        builder.report(2180);
    }

    public static void openHelpWeb(Context context) {
        // The title comes from R.string.tab_setting, and share is hidden with type 1000.
        String title = context.getString(R.string.tab_setting);

        openWebView(context, title, ApiUrls.agreementUrl, false, "", false, 1000, "");
    }

    public void openAgreement() {

        // A null package here leaves out webview_game_pkg, whereas openHelpWeb sends an empty
        // string.
        openWebView(AppUtils.getContext(), "", ApiUrls.agreementUrl, false, null, false, 1000, "");
    }

    public static void openRechargeWithLogin(Context context, IGPPayObsv observer) {
        // Both paths end in startRecharge, which registers the pay observer before the recharge
        // screen opens; a non-zero login code starts nothing.
        if (!UserInfoManager.getUserInfo().isLoggedIn()) {
            AccountManager.Companion.getInstance().requestLogin(context, new PageScrollListener() {
                @Override
                public void onPageScrolled(int errorCode) {
                    if (errorCode == 0) {
                        instance.startRecharge(context, observer);
                    }
                }
            });
        } else {
            instance.startRecharge(context, observer);
        }
    }

    /**
     * 跳转到账号验证码页面
     *
     * @param phoneNumber 手机号
     */
    public static void openAccountVerifyCode(Context context, String phoneNumber) {
        if (context == null) {
            // A null context falls back to the Application, which is why NEW_TASK is added along
            // with CLEAR_TOP.
            context = AppUtils.findApplication();
        }
        Intent intent = new Intent(context, AccountVerifyCodeActivity.class);
        intent.putExtra(
                "phone_number", phoneNumber
        );
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
        );
        context.startActivity(intent);
    }

    public void openForgetPassword(Activity context) {
        // This takes an Activity, so no NEW_TASK flag is set.
        Intent intent = new Intent(context, ForgetPasswordActivity.class);
        context.startActivity(
                intent
        );
    }

    public static void openMyInfo() {
        Context context = AppUtils.getContext();
        // A logged-out user only gets a login request with no callback, so nothing here opens
        // MyInfoActivity after that login.
        if (!UserInfoManager.getUserInfo().isLoggedIn()) {
            AccountManager.Companion.getInstance().requestLogin(context, null);
        } else {
            Intent intent = new Intent(context, MyInfoActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public void openServiceWeb() {
        // The service page opens only for a logged-in user; otherwise a login is requested with no
        // follow-up jump.
        if (UserInfoManager.getUserInfo().isLoggedIn()) {
            openWebView(AppUtils.getContext(), "", ApiUrls.vipUrl,
                    false, "", true, 1000, "");
        } else {
            AccountManager.Companion.getInstance().requestLogin(AppUtils.getContext(), null);
        }
    }

    public static void openMyReservationList() {
        instance.startActivityIfLoggedIn(AppUtils.findApplication(),
                MyReservationGameList.class, null);
    }

    public static void openPayWebView(@NonNull Context context, String url,
            PayParams params, boolean isJumpWebSite) {
        // The same web extra keys as openWebView are used, with an empty title, no previous title
        // and share hidden, plus the pay params and the system-browser flag.
        Intent intent = new Intent(context, PayWebViewActivity.class);
        intent.putExtra(
                "webview_url", url
        );
        intent.putExtra(
                "webview_title", ""
        );
        intent.putExtra(
                "webview_use_pre_title", false
        );
        intent.putExtra(
                "WEBVIEW_NEED_SHOW_SHARE", false
        );
        intent.putExtra(
                "pay_channel_base_param", params
        );
        intent.putExtra(
                "IS_JUMP_TO_SYSTEM_BROWSER", isJumpWebSite
        );

        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void openAppSettings(@NonNull Context context) {
        // This opens this app's own details settings, built as a "package:" URI from the context's
        // package name.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(
                Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
    }

    public static void openGameDetailByPkg(Context context, String gameName, String pkgName) {
        // This is for callers with only a package name: id 0 is sent and
        // START_WHEN_REQUEST_SUCCESS is true, unlike the id-based openGameDetail.
        Intent intent = new Intent(context, GameDetailActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(
                "INTENT_KEY_PKG_NAME", pkgName);
        intent.putExtra(
                "INTENT_KEY_ID", 0);
        intent.putExtra(
                "INTENT_KEY_APP_NAME", gameName);
        intent.putExtra(
                "INTENT_KEY_START_WHEN_REQUEST_SUCCESS", true);
        context.startActivity(intent);
    }

    public static void openGameDetailNoId(Context context, String gameName, String pkgName) {
        // This simply goes through openGameDetailByPkg.
        openGameDetailByPkg(context, gameName, pkgName);
    }

    public void startRecharge(Context context, final IGPPayObsv callBack) {
        // The observer is set on GPPayCenter before the recharge screen starts, so the result of
        // this recharge reaches the wrapper below.
        GPPayCenter.getInstance().
                setPayObserver(new IGPPayObsv() {
                    @Override
                    public void onPayFinish(GPPayResult result) {
                        // Only error codes 0 and 7 show the rating dialog. It is shown before the
                        // caller's observer runs, and every result, rating or not, is then passed
                        // on when callBack is non-null.
                        if (result.mErrCode == 7 || result.mErrCode == 0) {
                            instance.showRatingDialog(context);
                        }
                        if (callBack != null) {
                            callBack.onPayFinish(result);
                        }

                    }
                });
        // NEW_TASK is added only for non-Activity contexts.
        Intent intent = new Intent(context, RechargeActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void showRatingDialog(Context context) {
        // Event 2304 is reported when the dialog is about to show. The dialog is marked not
        // cancelable, and both buttons go to RatingDialogListener, which reports its own events.
        Analytics.getInstance().newEvent().report(2304);
        DialogParams params = new DialogParams();
        params.setShowTitle(true);
        params.setTitle(context.getString(R.string.common_dialog_title));
        params.setCancelable(false);
        params.setContent(context.getString(R.string.rating_dialog_content));
        params.setPositiveText(context.getString(R.string.rating_dialog_positive));
        params.setNegativeText(context.getString(R.string.rating_dialog_negative));
        params.setListener(new RatingDialogListener());
        DialogUtils.showOnMainThread(context, params);
    }

    public void openMeizuPermission(@NonNull String pkgName) {
        // This vendor security screen is reached by action string, with the package under
        // "packageName". Any exception while starting, such as no matching screen, falls back to
        // openAppDetailSettings.
        Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("packageName", pkgName);
        try {
            AppUtils.getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            openAppDetailSettings(pkgName);
        }
    }

    public void openAppDetailSettings(@NonNull String pkgName) {
        // This is the fallback for every vendor opener: the standard application details settings
        // for pkgName, built with Uri.fromParts. It has no try/catch of its own.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", pkgName, null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtils.getContext().startActivity(intent);
    }

    public void openHuaweiPermission(@NonNull String pkgName) {
        // The vendor permission manager is named by an explicit component and pkgName is not sent
        // to it. If that component is missing, startActivity throws and the catch opens the
        // details settings instead.
        try {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName("com.huawei.systemmanager",
                    "com.huawei.permissionmanager.ui.MainActivity"));
            AppUtils.getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            openAppDetailSettings(pkgName);
        }
    }

    public void openXiaomiPermission(@NonNull String pkgName) {
        // The action and the explicit component are both set, with the package under
        // "extra_pkgname"; a failure falls back to the details settings.
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(new ComponentName("com.miui.securitycenter",
                "com.miui.permcenter.permissions.PermissionsEditorActivity"));
        intent.putExtra("extra_pkgname", pkgName);
        try {
            AppUtils.getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            openAppDetailSettings(pkgName);
        }
    }

    public void openOppoPermission(@NonNull String pkgName) {
        // An explicit component is used and pkgName serves only the fallback in the catch.
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName("com.coloros.securitypermission",
                    "com.coloros.securitypermission.permission.PermissionGroupsActivity"));
            AppUtils.getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            openAppDetailSettings(pkgName);
        }
    }

    public void openVivoPermission(@NonNull String pkgName) {
        // The system permission controller's manage screen is named explicitly; pkgName is only
        // used if starting it throws.
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName("com.android.permissioncontroller",
                    "com.android.permissioncontroller.permission.ui.ManagePermissionsActivity"));
            AppUtils.getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            openAppDetailSettings(pkgName);
        }
    }

    public void launchH5Game(Context context, String gameID, String appID
            , String url, String gameName, String source, boolean isDebug) {
        // The local named instance shadows the static field inside this method. GameProcessHelper
        // is initialised with the context before it is asked whether gameID already runs and which
        // Activity class to use.
        GameProcessHelper instance = GameProcessHelper.Companion.getInstance();
        instance.init(context);
        boolean isGameRun = instance.hasAppId(gameID);
        Class clazz = instance.resolveGameActivity(gameID, url);

        Intent gameIntent = new Intent(context, clazz);
        // A game that is not running starts as the root of a fresh task through NEW_TASK and
        // CLEAR_TASK; a running one gets no task flags.
        if (!isGameRun) {
            gameIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            gameIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        gameIntent.putExtra("INTENT_KEY_GAME_ID", gameID);
        gameIntent.putExtra("INTENT_KEY_APP_ID", appID);
        gameIntent.putExtra("INTENT_KEY_GAME_URL", url);
        // The game runs in the H5 game web page (GameProcessHelper), which reads its address here.
        gameIntent.putExtra("webview_url", url);
        gameIntent.putExtra("INTENT_KEY_GAME_NAME", gameName);
        gameIntent.putExtra("INTENT_KEY_IS_DEBUG", isDebug);
        // The user's login key is read when the game launches, and the source is sent both in the
        // intent and in event 1080, which is reported after startActivity.
        gameIntent.putExtra("INTENT_APP_LOGIN_KEY",
                UserInfoManager.getUserInfo().getLoginKey());
        gameIntent.putExtra("INTENT_KEY_H5_GAME_TASK_FLAG",
                "INTENT_KEY_H5_GAME_TASK_FLAG");
        gameIntent.putExtra("INTENT_KEY_SOURCE_FROM", source);

        context.startActivity(gameIntent);
        Analytics.EventBuilder builder = Analytics.getInstance().newEvent();
        builder.put("gameID", gameID);
        builder.put("appName", gameName);
        builder.put("source", source);
        builder.report(1080);
    }

    public void openH5GameProduct(Context cxt, String url, int type, String gameName
            , String jumpUrl) {
        // The same web extra keys as openWebView are used with fixed values: no title, share
        // hidden, empty share URL and package.
        Intent intent = new Intent(cxt, LLH5GameProductWebActivity.class);
        intent.putExtra("webview_url", url);
        intent.putExtra("webview_title", "");
        intent.putExtra("webview_use_pre_title", false);
        intent.putExtra("WEBVIEW_TYPE", type);
        intent.putExtra("WEBVIEW_SHARE_URL", "");
        intent.putExtra("webview_game_pkg", "");
        intent.putExtra("WEBVIEW_NEED_SHOW_SHARE", false);
        // The jump URL is added only when non-null, while the game name is always sent.
        if (jumpUrl != null) {
            intent.putExtra("H5_GAME_URL_INTENT_KEY", jumpUrl);
        }
        intent.putExtra("H5_GAME_NAME_INTENT_KEY", gameName);
        if (!(cxt instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        cxt.startActivity(intent);
    }

    /** The large image viewer without a poster's name or logo. */
    public static void openLargeImageView(Context context, ArrayList<String> images, int position) {
        // A null nickname and logo id 0 are sent when no poster is given.
        openLargeImageView(context, images, position, null, 0);
    }

    public static void openLargeImageView(Context context, ArrayList<String> images, int position,
            String name, int id) {
        // Fit-center display is always on, and NEW_TASK is set whatever the context.
        Intent intent = new Intent(context, LargeViewActivity.class);
        intent.putExtra("KEY_PICTURE_URLS", images);
        intent.putExtra("KEY_PICTURE_POSITION", position);
        intent.putExtra("KEY_PICTURE_IS_FIT_CENTER", true);
        intent.putExtra("KEY_PICTURE_USER_NICKNAME", name);
        intent.putExtra("KEY_PICTURE_LOGO_ID", id);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }

    public void openVoucherSupport(long voucherId, int pageFrom,
            boolean isAutoPage) {
        // The voucher id and source page are always sent to the support-game screen.
        Context context = AppUtils.getContext();
        Intent intent = new Intent(AppUtils.getContext(), VoucherSupportGameActivity.class);
        Bundle bundle = new Bundle();
        //详情页进入来源
        bundle.putInt("INTENT_KEY_OF_VOUCHER_DETAIL_PAGE_FROM_DATA", pageFrom);
        //代金券id
        bundle.putLong("INTENT_KEY_OF_VOUCHER_VOUCHER_ID_DATA", voucherId);
        // isAutoPage maps to page type 0; otherwise the type is 1.
        if (isAutoPage) {
            bundle.putInt("INTENT_KEY_OF_VOUCHER_GAME_PAGE_TYPE", 0);
        } else {
            bundle.putInt("INTENT_KEY_OF_VOUCHER_GAME_PAGE_TYPE", 1);
        }
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void openTextAndPicture(String title, String content, String imageUrl) {
        // There is no login check; title, content and image URL go as plain strings from the app
        // context.
        Context context = AppUtils.getContext();
        Intent intent = new Intent(context, TextAndPictureActivity.class);
        intent.putExtra("INTENT_KEY_OF_TITLE", title);
        intent.putExtra("INTENT_KEY_OF_CONTENT", content);
        intent.putExtra("INTENT_KEY_OF_IMAGE_URL", imageUrl);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 已登录时直接打开页面，未登录时先登录再打开
     */
    public static final void startActivityIfLoggedIn(Context context, Class<?> cls,
            Bundle bundle) {
        // A null context returns at once.
        if (context == null) {
            return;
        }
        // A logged-out user is asked to log in with a LoginRedirectCallback that later starts cls
        // with the same bundle from the original context. A logged-in user's screen is started
        // from the Application with NEW_TASK, whatever context was passed.
        if (!UserInfoManager.getUserInfo().isLoggedIn()) {
            AccountManager.Companion.getInstance()
                    .requestLogin(context, new LoginRedirectCallback(context, cls, bundle)
                    );
        } else {
            Intent intent = new Intent(context, cls);
            if
            (bundle != null) {
                intent.putExtras(bundle);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppUtils.findApplication().startActivity(intent);
        }
    }

    public void openAccountPurchaseList() {
        // There is no login gate; the app context needs NEW_TASK.
        Context context = AppUtils.getContext();
        Intent intent = new Intent(
                context, AccountPurchaseListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void openMyLikeMsg() {
        // The like-message screen goes through the login gate.
        startActivityIfLoggedIn(AppUtils.getContext(), MyLikeMsgActivity.class, null);
    }

    // The screens that "my games" and the try-play tasks lead to.

    /** The open servers of the game gameId. */
    public static void jumpToGameServer(long gameId) {
        Context context = AppUtils.getContext();
        // A fresh SoftData carrying only the soft id is serialized, so the server screen receives
        // default values for every other field.
        Intent intent = new Intent(context, com.ll.llgame.module.open.view.activity.GameOpenServerActivity.class);
        intent.putExtra("INTENT_KEY_SOFT_DATA", SoftData.newBuilder().setSoftId(gameId).build().toByteArray());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The search screen (the key word is not handed on: the search screen takes none). */
    public static void jumpToSearch(String keyWord) {
        openSearch(AppUtils.getContext());
    }

    /** "My games". */
    public static void jumpToMyGame(int tab) {
        Context context = AppUtils.getContext();
        // The screen opens from the app context with NEW_TASK and no extras.
        Intent intent = new Intent(context, com.ll.llgame.module.my_game.view.MyGameActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The download and update manager. */
    public static void jumpToGameManager() {
        // The download screen opens on tab type 0, with the given name as its report page.
        openDownloadMain(AppUtils.getContext(), 0, "我的游戏");
    }

    /** The voucher centre (web page where vouchers are collected). */
    public static void openVoucherCenter() {
        // The title is fixed and the coupon index URL is opened with the default web settings.
        openWebView(AppUtils.getContext(), "领券中心", ApiUrls.INSTANCE.getCouponIndexUrl());
    }

    /** The games the user reserved (entrance above the list of reservable games). */
    public static void jumpToReservationEntrance() {
        Context context = AppUtils.getContext();
        // This starts the reservation list directly from the app context with no login check,
        // unlike openMyReservationList, which goes through the login gate.
        Intent intent = new Intent(context, com.ll.llgame.module.reservation.view.activity.MyReservationGameList.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The games in test (second entrance above the list of reservable games). */
    public static void jumpToReservationExtra() {
        // The in-test rule page opens with the default web settings.
        openWebView(AppUtils.getContext(), "新游测试", ApiUrls.INSTANCE.getInTestRuleUrl());
    }

    /** The web page where the screenshot of a try-play task is uploaded (url: the task's ticket). */
    public static void openScreenshotUpload(Context context, String title, String url) {
        // The default web settings apply: share shown and type 1000.
        openWebView(context, title, url);
    }

    /** The help page of recharges (RechargePresenter's notice after a paid recharge). */
    public static void openRechargeHelp() {
        // The title is read from R.string.help and the page address from ApiUrls.helpUrl.
        openWebView(AppUtils.getContext(), AppUtils.getContext().getString(R.string.help), ApiUrls.helpUrl);
    }
}
