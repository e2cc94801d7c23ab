/*
 * Supplies EventBus with a prebuilt table of which subscriber classes handle which event types,
 * through which method names and on which thread, so that registering a subscriber can find its
 * handlers by lookup. A static block fills one shared map keyed by subscriber class before any
 * lookup can run. Each entry pairs a class with its list of method-name, event-type and
 * thread-mode triples. getSubscriberInfo answers EventBus queries from that map and returns null
 * for any class not listed. Several event types, such as ExitEvent, FavoriteChangeEvent and
 * LoginResultEvent, are listed under many classes, so one post reaches every registered instance
 * of each.
 */
package app.eventbus.index;

import com.ll.llgame.module.account.view.activity.AccountLoginActivity;
import com.ll.llgame.module.account.view.activity.AccountVerifyCodeActivity;
import com.ll.llgame.module.account.view.activity.GPPhoneBindActivity;
import com.ll.llgame.module.account.view.activity.PhoneVerifyCodeLoginActivity;
import com.ll.llgame.module.account.view.activity.SetLoginPasswordActivity;
import com.ll.llgame.module.account.view.activity.SetUserInfoActivity;
import com.ll.llgame.module.bill.view.activity.BillActivity;
import com.ll.llgame.module.common.view.widget.FavoriteButton;
import com.ll.llgame.module.common.view.widget.LikeButton;
import com.ll.llgame.module.common.view.widget.ReplyButton;
import com.ll.llgame.module.community.view.fragment.like.BaseMyFavoriteFragment;
import com.ll.llgame.module.exchange.view.activity.AccountDetailBaseActivity;
import com.ll.llgame.module.exchange.view.activity.AccountDetailPurchaseActivity;
import com.ll.llgame.module.exchange.view.activity.AccountExchangeSearchMainActivity;
import com.ll.llgame.module.exchange.view.activity.AccountRecycleActivity;
import com.ll.llgame.module.exchange.view.activity.AccountRecycleDetailActivity;
import com.ll.llgame.module.exchange.view.activity.AccountSaleBaseActivity;
import com.ll.llgame.module.exchange.view.activity.AccountSaleListActivity;
import com.ll.llgame.module.exchange.view.activity.OrderFormDetailActivity;
import com.ll.llgame.module.exchange.view.activity.PayAccountActivity;
import com.ll.llgame.module.exchange.view.fragment.PurchaseRecordFragment;
import com.ll.llgame.module.exchange.view.fragment.SaleRecordFragment;
import com.ll.llgame.module.favorite.view.FavoriteBtn;
import com.ll.llgame.module.favorite.view.FollowButton;
import com.ll.llgame.module.favorite.view.activity.MyFavoriteAccountActivity;
import com.ll.llgame.module.game_detail.view.activity.BaseGameDetailActivity;
import com.ll.llgame.module.game_detail.view.activity.GameAccountExchangeActivity;
import com.ll.llgame.module.main.view.activity.LLMainActivity;
import flutter.module.main.fragment.MainDiscoverFragment;
import com.ll.llgame.module.main.view.fragment.MainMineFragment;
import com.ll.llgame.module.main.view.fragment.MineGameBaseFragment;
import com.ll.llgame.module.main.view.widget.MineTopBar;
import com.ll.llgame.module.search.view.activity.SearchMainActivity;
import com.ll.llgame.module.task.view.activity.TryPlayTaskActivity;
import com.ll.llgame.view.widget.download.DownloadProgressBar;
import com.ll.majia.main.MaJiaCategoryFragment;
import com.ll.majia.main.MaJiaSaleFragment;
import com.ll.majia.shengxin.home.adapter.holder.HolderSXGoodBanner;
import com.ll.majia.shengxin.home.adapter.holder.HolderSXRecommendAccount;

import account.check.QuickLoginManager;
import app.ad.config.UnreadMessageManager;
import app.discover.widget.DiscoverTopBarView;
import app.feed.list.FeedCallbackImpl;
import app.game.detail.download.DownloadConfirmTopDesc;
import app.game.reservation.ReservationManager;
import ui.maintab.MainTabIconView;

import app.client.core.module.common.event.AccountCommentSuccessEvent;
import app.client.core.module.common.event.AccountConsumeQAEvent;
import app.client.core.module.common.event.AccountLoginResultEvent;
import app.client.core.module.common.event.AccountPaymentCheckMethodEvent;
import app.client.core.module.common.event.ClickMessageEvent;
import com.ll.llgame.module.common.event.CloseBottomDialogEvent;
import app.client.core.module.common.event.CommitCounterOfferEvent;
import account.event.DownloadMainActivityEvent;
import app.client.core.module.common.event.ExitEvent;
import app.client.core.module.common.event.FavoriteChangeEvent;
import app.client.core.module.common.event.FavoriteOffEvent;
import app.client.core.module.common.event.FinishEvent;
import com.ll.llgame.module.common.event.GameDetailIntroductionEvent;
import com.ll.llgame.module.common.event.GameDetailJoinTestFlightEvent;
import com.ll.llgame.module.common.event.GameDetailPriceProtectEvent;
import app.event.RedDotHideEvent;
import app.client.core.module.common.event.IncomeOutlayEvent;
import app.client.core.module.common.event.InitBannerRefreshEvent;
import app.client.core.module.common.event.JumpMyPlayingGameTabEvent;
import app.client.core.module.common.event.JumpToReservationFragmentEvent;
import app.client.core.module.common.event.LikeSuccessEvent;
import app.game.core.account.event.login.LoginResultEvent;
import app.client.core.module.common.event.NetworkChangeEvent;
import app.client.core.module.common.event.PaymentStateChangedEvent;
import app.client.core.module.common.event.PayResultEvent;
import app.client.core.module.common.event.ReceivePageVideoEvent;
import app.client.core.module.common.event.ReceiveVideoPauseEvent;
import app.client.core.module.common.event.RechargeSuccessEvent;
import shared.app.main.module.common.event.RefreshExchangeListEvent;
import app.client.core.module.common.event.RefreshMineGameEvent;
import app.client.core.module.common.event.RefreshUserDataEvent;
import app.client.core.module.common.event.ReplySuccessEvent;
import com.ll.llgame.module.common.event.CommonEvents.ReservationSuccessEvent;
import app.client.core.module.common.event.SearchKeyOnClickEvent;
import app.client.core.module.common.event.SellTheAccountEvent;
import app.client.core.module.common.event.ShowMainBottomIndicatorEvent;
import com.ll.llgame.module.common.event.ShowNormalOpenServerEvent;
import com.ll.llgame.module.common.event.ShowOpenServerRemindMeEvent;
import com.ll.llgame.module.common.event.ShowSpecialOpenServerEvent;
import app.client.core.module.common.event.ShowTopBarUserViewEvent;
import app.client.core.module.common.event.SortChangedEvent;
import app.client.core.module.common.event.UnReadCountEvent;
import app.client.core.module.common.event.UpdateCheckEvent;
import app.search.event.KeywordEvent;
import app.game.base.module.common.event.TryPlayTaskLoadingEvent;
import core.app.base.module.event.model.SearchKeywordEvent;
import core.app.base.module.event.model.SearchHistoryClearEvent;
import com.ll.llgame.module.common.event.CommonEvents.ReservationListChangeEvent;
import com.ll.llgame.module.common.event.CommonEvents.ReservationEvent;
import com.ll.llgame.module.common.event.ToufangActivityEvent;
import com.ll.llgame.module.common.event.ShowVoucherDiscountDialogEvent;
import com.ll.llgame.module.common.event.OpenMonthCardEvent;
import com.ll.llgame.module.common.event.GameDetailDiscountEvent;
import com.ll.llgame.module.common.event.CommonEvents.GameBoardInfoReadyEvent;

import com.ll.llgame.view.widget.video.VideoView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * Index of subscriber classes and their event handler methods, keyed by subscriber class.
 */
public class EventBusSubscriberIndex implements SubscriberInfoIndex {
    /**
     * Shared table from subscriber class to its handler list, holding 46 entries after the static
     * block, one per distinct class. Lookups match the exact Class object only, so a subclass is
     * not found under its parent's key. EventBus asks the index about each class in a registered
     * object's hierarchy in turn.
     */
    public static final Map<Class<?>, SubscriberInfo> subscriberIndex;

    static {
        // A plain HashMap. The JVM finishes class initialization, including this whole static
        // block, before any other thread can use the class, so getSubscriberInfo never sees the
        // table half filled by this block.
        subscriberIndex = new HashMap<>();

        // NetworkChangeEvent is also indexed for UnreadMessageManager and LLMainActivity, each
        // through onNetworkChangeEvent. Every registered instance
        // receives each post on the main thread.
        putIndex(new SimpleSubscriberInfo(VideoView.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onNetworkChangeEvent", NetworkChangeEvent.class, ThreadMode.MAIN)
                }));

        // LoginResultEvent is indexed under six classes: QuickLoginManager,
        // AccountVerifyCodeActivity, SetUserInfoActivity, SetLoginPasswordActivity,
        // AccountLoginActivity and PhoneVerifyCodeLoginActivity, all through onLoginResultEvent on
        // the main thread. One post reaches every registered instance of all six. The true
        // argument in every entry is SimpleSubscriberInfo's superclass-check flag.
        putIndex(new SimpleSubscriberInfo(QuickLoginManager.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onLoginResultEvent", LoginResultEvent.class, ThreadMode.MAIN)
                }));

        // GameBoardInfoReadyEvent has DownloadConfirmTopDesc as its only indexed subscriber, so a
        // post made while no instance is registered reaches no handler listed here.
        putIndex(new SimpleSubscriberInfo(DownloadConfirmTopDesc.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onGameBoardInfoReadyEvent", GameBoardInfoReadyEvent.class, ThreadMode.MAIN)
                }));

        // Only NetworkChangeEvent is indexed for this class. When an instance registers, EventBus
        // looks up onNetworkChangeEvent on UnreadMessageManager with a NetworkChangeEvent
        // parameter.
        putIndex(new SimpleSubscriberInfo(UnreadMessageManager.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onNetworkChangeEvent", NetworkChangeEvent.class, ThreadMode.MAIN)
                }));

        // FavoriteChangeEvent is handled by five indexed classes: FollowButton,
        // MyFavoriteAccountActivity, FavoriteButton, BaseMyFavoriteFragment and FavoriteBtn, each
        // through onFavoriteChangeEvent. The index stores method names as strings, not references,
        // so renaming the method in any of them needs the matching string changed here too.
        putIndex(new SimpleSubscriberInfo(FollowButton.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onFavoriteChangeEvent", FavoriteChangeEvent.class, ThreadMode.MAIN)
                }));

        // One registered instance receives both AccountConsumeQAEvent and ExitEvent. ExitEvent is
        // indexed under six classes with four different method names: onSaleVerifySuccess,
        // onRecycleResultHandle, onRefreshFromReSaleAll and onSellSuccessEvent. A method name says
        // nothing about its event type, which comes only from the second argument.
        putIndex(new SimpleSubscriberInfo(AccountDetailBaseActivity.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onAccountConsumeQAEvent", AccountConsumeQAEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("onSaleVerifySuccess", ExitEvent.class, ThreadMode.MAIN)
                }));


        // AccountCommentSuccessEvent has this fragment as its only indexed subscriber.
        putIndex(new SimpleSubscriberInfo(PurchaseRecordFragment.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onAccountCommentSuccessEvent", AccountCommentSuccessEvent.class, ThreadMode.MAIN)
                }));

        // EventBus matches on the IncomeOutlayEvent type given here, not on the method name, so
        // every IncomeOutlayEvent post reaches onIncomeOutlayLoadSuccessEvent on a registered
        // BillActivity.
        putIndex(new SimpleSubscriberInfo(BillActivity.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onIncomeOutlayLoadSuccessEvent", IncomeOutlayEvent.class, ThreadMode.MAIN)
                }));

        // PaymentStateChangedEvent goes to onCountDownTimeEvent both here and in
        // PayAccountActivity. While both screens are registered, one post runs both handlers.
        // AccountConsumeQAEvent is also shared with AccountDetailBaseActivity and
        // PayAccountActivity.
        putIndex(new SimpleSubscriberInfo(OrderFormDetailActivity.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onCountDownTimeEvent", PaymentStateChangedEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("onAccountConsumeQAEvent", AccountConsumeQAEvent.class, ThreadMode.MAIN)
                }));

        // Each of the four entries handles a different event type, so their order in the array
        // does not change which handler runs for a given post. PayResultEvent and
        // AccountPaymentCheckMethodEvent are indexed only here.
        putIndex(new SimpleSubscriberInfo(PayAccountActivity.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onAccountPaymentCheckMethodEvent", AccountPaymentCheckMethodEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("onCountDownTimeEvent", PaymentStateChangedEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("onAccountConsumeQAEvent", AccountConsumeQAEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("onPayResultHandle", PayResultEvent.class, ThreadMode.MAIN)
                }));

        // RefreshUserDataEvent is also handled by ReservationManager.
        // The method names differ between classes, and each entry must match its own class's
        // declaration.
        putIndex(new SimpleSubscriberInfo(MainMineFragment.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onRechargeSuccess", RechargeSuccessEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("onRefreshUserData", RefreshUserDataEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("onShowTopBarUserView", ShowTopBarUserViewEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("onJumpMyPlayingGameTab", JumpMyPlayingGameTabEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("onInitBannerRefresh", InitBannerRefreshEvent.class, ThreadMode.MAIN)
                }));

        // MyFavoriteAccountActivity is the second of the five FavoriteChangeEvent subscribers, and
        // its list is found under its own class key.
        putIndex(new SimpleSubscriberInfo(MyFavoriteAccountActivity.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onFavoriteChangeEvent", FavoriteChangeEvent.class, ThreadMode.MAIN)
                }));

        // Every entry but one here uses ThreadMode.MAIN. The ShowVoucherDiscountDialogEvent entry uses the
        // two-argument SubscriberMethodInfo constructor, which EventBus defaults to
        // ThreadMode.POSTING. So onShowVoucherDiscountDialogEvent runs on whatever thread posts
        // the event. It runs on the main thread only when the poster is on it. All thirteen method
        // names must be declared on BaseGameDetailActivity itself, with exactly the listed event
        // type as their single parameter.
        putIndex(new SimpleSubscriberInfo(BaseGameDetailActivity.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onShowNormalOpenServerEvent", ShowNormalOpenServerEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("onShowOpenServerRemindMeEvent", ShowOpenServerRemindMeEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("onShowSpecialOpenServerEvent", ShowSpecialOpenServerEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("onFavoriteOffEvent", FavoriteOffEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("onGameDetailIntroductionEvent", GameDetailIntroductionEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("onGameDetailPriceProtectEvent", GameDetailPriceProtectEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("onGameDetailJoinTestFlightEvent", GameDetailJoinTestFlightEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("onGameDetailDiscountEvent", GameDetailDiscountEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("onCloseBottomDialogEvent", CloseBottomDialogEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("onReservationSuccessEvent", ReservationSuccessEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("onRefreshGameData", OpenMonthCardEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("onShowVoucherDiscountDialogEvent", ShowVoucherDiscountDialogEvent.class),
                        new SubscriberMethodInfo("onShowToufangActivityEvent", ToufangActivityEvent.class, ThreadMode.MAIN)
                }));

        // AccountSaleBaseActivity and AccountDetailBaseActivity both map ExitEvent to
        // onSaleVerifySuccess. Each name is resolved against its own class with an ExitEvent
        // parameter, so both classes must declare it.
        putIndex(new SimpleSubscriberInfo(AccountSaleBaseActivity.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onSaleVerifySuccess", ExitEvent.class, ThreadMode.MAIN)
                }));

        // Sticky subscription with default priority
        putIndex(new SimpleSubscriberInfo(DiscoverTopBarView.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onDownloadMainActivityEvent", DownloadMainActivityEvent.class, ThreadMode.MAIN, 0, true)
                }));

        // FinishEvent has GPPhoneBindActivity as its only indexed subscriber.
        putIndex(new SimpleSubscriberInfo(GPPhoneBindActivity.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onFinish", FinishEvent.class, ThreadMode.MAIN)
                }));

        // ReservationEvent from CommonEvents goes to onReservation here. ReservationSuccessEvent
        // and ReservationListChangeEvent are separate classes with their own entries elsewhere in
        // this table.
        putIndex(new SimpleSubscriberInfo(MainDiscoverFragment.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onReservation", ReservationEvent.class, ThreadMode.MAIN)
                }));

        // Registration resolves onLoginResultEvent on AccountVerifyCodeActivity with a
        // LoginResultEvent parameter, and EventBus throws if no such method is declared.
        putIndex(new SimpleSubscriberInfo(AccountVerifyCodeActivity.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onLoginResultEvent", LoginResultEvent.class, ThreadMode.MAIN)
                }));

        // DownloadProgressBar handles both reservation change types. It shares
        // ReservationSuccessEvent with BaseGameDetailActivity, while ReservationListChangeEvent is
        // indexed only here.
        putIndex(new SimpleSubscriberInfo(DownloadProgressBar.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onReservationSuccessEvent", ReservationSuccessEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("onReservationChangeEvent", ReservationListChangeEvent.class, ThreadMode.MAIN)
                }));

        // ReceivePageVideoEvent is indexed only for this holder. The separate
        // ReceiveVideoPauseEvent goes to HolderSXRecommendAccount instead.
        putIndex(new SimpleSubscriberInfo(HolderSXGoodBanner.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onReceivePageVideoEvent", ReceivePageVideoEvent.class, ThreadMode.MAIN)
                }));

        // FeedCallbackImpl handles two search event types. SearchKeywordEvent is a different class
        // from the KeywordEvent used by the two search activities below, so the two are indexed
        // independently.
        putIndex(new SimpleSubscriberInfo(FeedCallbackImpl.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onDeleteSearchHistoryEvent", SearchHistoryClearEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("onFuzzySearchEvent", SearchKeywordEvent.class, ThreadMode.MAIN)
                }));

        // FavoriteButton is the third of the five FavoriteChangeEvent subscribers, using the same
        // method name as the others.
        putIndex(new SimpleSubscriberInfo(FavoriteButton.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onFavoriteChangeEvent", FavoriteChangeEvent.class, ThreadMode.MAIN)
                }));

        // BaseMyFavoriteFragment is the fourth FavoriteChangeEvent subscriber. Its handler is
        // resolved on this exact class when it, or a subclass whose hierarchy reaches it,
        // registers.
        putIndex(new SimpleSubscriberInfo(BaseMyFavoriteFragment.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onFavoriteChangeEvent", FavoriteChangeEvent.class, ThreadMode.MAIN)
                }));

        // SetUserInfoActivity is one of the six LoginResultEvent subscribers.
        putIndex(new SimpleSubscriberInfo(SetUserInfoActivity.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onLoginResultEvent", LoginResultEvent.class, ThreadMode.MAIN)
                }));


        // AccountRecycleDetailActivity and AccountRecycleActivity both handle ExitEvent through a
        // method named onRecycleResultHandle. Each must declare it with an ExitEvent parameter.
        putIndex(new SimpleSubscriberInfo(AccountRecycleDetailActivity.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onRecycleResultHandle", ExitEvent.class, ThreadMode.MAIN)
                }));

        // FavoriteOffEvent is shared with BaseGameDetailActivity, while CommitCounterOfferEvent is
        // indexed only here.
        putIndex(new SimpleSubscriberInfo(AccountDetailPurchaseActivity.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onFavoriteOffEvent", FavoriteOffEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("onCommitCounterOfferEvent", CommitCounterOfferEvent.class, ThreadMode.MAIN)
                }));

        // Here onRefreshExchangeListEvent takes SortChangedEvent, while
        // GameAccountExchangeActivity uses the same name for RefreshExchangeListEvent. Each entry
        // is resolved on its own class, and the type argument alone decides which posts reach it.
        // KeywordEvent is shared with SearchMainActivity.
        putIndex(new SimpleSubscriberInfo(AccountExchangeSearchMainActivity.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onSearchKeyOnClickEvent", KeywordEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("onRefreshExchangeListEvent", SortChangedEvent.class, ThreadMode.MAIN)
                }));

        // ReceiveVideoPauseEvent has this holder as its only indexed subscriber.
        putIndex(new SimpleSubscriberInfo(HolderSXRecommendAccount.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onReceiveVideoPauseEvent", ReceiveVideoPauseEvent.class, ThreadMode.MAIN)
                }));

        // FavoriteBtn is the fifth FavoriteChangeEvent subscriber, a different class from
        // FavoriteButton with its own entry.
        putIndex(new SimpleSubscriberInfo(FavoriteBtn.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onFavoriteChangeEvent", FavoriteChangeEvent.class, ThreadMode.MAIN)
                }));

        // SaleRecordFragment receives ExitEvent through onRefreshFromReSaleAll, so the same
        // ExitEvent post that reaches the sale and recycle activities also reaches this fragment.
        putIndex(new SimpleSubscriberInfo(SaleRecordFragment.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onRefreshFromReSaleAll", ExitEvent.class, ThreadMode.MAIN)
                }));

        // RefreshExchangeListEvent is indexed only for GameAccountExchangeActivity.
        putIndex(new SimpleSubscriberInfo(GameAccountExchangeActivity.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onRefreshExchangeListEvent", RefreshExchangeListEvent.class, ThreadMode.MAIN)
                }));


        // SellTheAccountEvent is shared with AccountSaleListActivity, both through
        // onSellTheAccountEvent.
        putIndex(new SimpleSubscriberInfo(MaJiaSaleFragment.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onSellTheAccountEvent", SellTheAccountEvent.class, ThreadMode.MAIN)
                }));

        // ReplySuccessEvent has ReplyButton as its only indexed subscriber.
        putIndex(new SimpleSubscriberInfo(ReplyButton.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onReplySuccessEvent", ReplySuccessEvent.class, ThreadMode.MAIN)
                }));

        // LLMainActivity shares NetworkChangeEvent with other classes.
        // JumpToReservationFragmentEvent and ShowMainBottomIndicatorEvent are indexed only for
        // this activity.
        putIndex(new SimpleSubscriberInfo(LLMainActivity.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onNetworkChangeEvent", NetworkChangeEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("onJumpToReservationFragmentEvent", JumpToReservationFragmentEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("onShowMainBottomIndicator", ShowMainBottomIndicatorEvent.class, ThreadMode.MAIN)
                }));

        // This class handles ExitEvent under the name onSellSuccessEvent, as well as
        // SellTheAccountEvent.
        putIndex(new SimpleSubscriberInfo(AccountSaleListActivity.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onSellTheAccountEvent", SellTheAccountEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("onSellSuccessEvent", ExitEvent.class, ThreadMode.MAIN)
                }));

        // AccountRecycleActivity uses the same handler name for ExitEvent as
        // AccountRecycleDetailActivity.
        putIndex(new SimpleSubscriberInfo(AccountRecycleActivity.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onRecycleResultHandle", ExitEvent.class, ThreadMode.MAIN)
                }));

        // LikeSuccessEvent has LikeButton as its only indexed subscriber.
        putIndex(new SimpleSubscriberInfo(LikeButton.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onLikeSuccessEvent", LikeSuccessEvent.class, ThreadMode.MAIN)
                }));

        // ReservationManager uses the same method name, onRefreshUserData, as MainMineFragment. A
        // RefreshUserDataEvent post reaches both when both are registered.
        putIndex(new SimpleSubscriberInfo(ReservationManager.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onRefreshUserData", RefreshUserDataEvent.class, ThreadMode.MAIN)
                }));

        // The index relies only on this string, so the handler need not start with "on". It must
        // be declared on TryPlayTaskActivity as showLoadingView taking a TryPlayTaskLoadingEvent.
        putIndex(new SimpleSubscriberInfo(TryPlayTaskActivity.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("showLoadingView", TryPlayTaskLoadingEvent.class, ThreadMode.MAIN)
                }));

        // SetLoginPasswordActivity is one of the six LoginResultEvent subscribers.
        putIndex(new SimpleSubscriberInfo(SetLoginPasswordActivity.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onLoginResultEvent", LoginResultEvent.class, ThreadMode.MAIN)
                }));

        // Two entries share the name onLoginResultEvent with different event types, so they point
        // at two overloads, each resolved by name plus parameter type. Posting an
        // AccountLoginResultEvent runs the AccountLoginResultEvent overload. Posting a
        // LoginResultEvent runs the other overload, along with the handlers of the other five
        // LoginResultEvent subscribers.
        putIndex(new SimpleSubscriberInfo(AccountLoginActivity.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onLoginResultEvent", LoginResultEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("onLoginResultEvent", AccountLoginResultEvent.class, ThreadMode.MAIN)
                }));

        // RedDotHideEvent has MainTabIconView as its only indexed subscriber.
        putIndex(new SimpleSubscriberInfo(MainTabIconView.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onHideRedDotEvent", RedDotHideEvent.class, ThreadMode.MAIN)
                }));

        // SearchMainActivity shares KeywordEvent and the method name onSearchKeyOnClickEvent with
        // AccountExchangeSearchMainActivity.
        putIndex(new SimpleSubscriberInfo(SearchMainActivity.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onSearchKeyOnClickEvent", KeywordEvent.class, ThreadMode.MAIN)
                }));

        // RefreshMineGameEvent is indexed only for MineGameBaseFragment.
        putIndex(new SimpleSubscriberInfo(MineGameBaseFragment.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onRefreshMineGame", RefreshMineGameEvent.class, ThreadMode.MAIN)
                }));

        // All three event types here, UpdateCheckEvent, UnReadCountEvent and ClickMessageEvent,
        // have MineTopBar as their only indexed subscriber.
        putIndex(new SimpleSubscriberInfo(MineTopBar.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onUpdateCheckEvent", UpdateCheckEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("onUnReadMessageEvent", UnReadCountEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("onClickMessageEvent", ClickMessageEvent.class, ThreadMode.MAIN)
                }));

        // PhoneVerifyCodeLoginActivity is the last of the six LoginResultEvent subscribers.
        putIndex(new SimpleSubscriberInfo(PhoneVerifyCodeLoginActivity.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onLoginResultEvent", LoginResultEvent.class, ThreadMode.MAIN)
                }));

    }

    /**
     * Stores the info under the class it reports through getSubscriberClass. A second call for the
     * same class replaces the earlier entry, so the last call wins and method lists are never
     * merged. For example, putting AccountLoginActivity again with only its LoginResultEvent entry
     * would drop its AccountLoginResultEvent handler from the index.
     */
    public static void putIndex(SubscriberInfo info) {
        // The previous value that HashMap.put returns for a replaced class is ignored.
        subscriberIndex.put(info.getSubscriberClass(), info);
    }

    /**
     * Called by EventBus while it finds a subscriber's methods, once for each class in the
     * subscriber's hierarchy. The lookup uses the exact class passed in.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> clazz) {
        // Exact-key lookup. A class that never went through putIndex yields null here.
        SubscriberInfo info = subscriberIndex.get(clazz);
        // Both branches return the lookup result unchanged, so a hit returns the stored
        // SimpleSubscriberInfo.
        if (info != null) {
            return info;
        } else {
            // Null tells EventBus this index has no entry for the class. EventBus then tries any
            // other index it has, or falls back to scanning that class by reflection.
            return null;
        }
    }
}
