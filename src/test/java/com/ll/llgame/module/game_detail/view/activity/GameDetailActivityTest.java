package com.ll.llgame.module.game_detail.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import com.ll.llgame.R;

import app.ad.config.UserInfoManager;
import app.ad.config.ViewJumpManager;
import app.bottomsheet.BottomSheetHelper;
import app.channel.ApiUrls;
import app.download.hook.core.DownloadManager;
import app.download.hook.core.DownloadTask;
import app.gamedetail.ui.GameInfoView;
import app.gamedetail.ui.ModuleTitleView;
import app.game.detail.download.DownloadConfirmTopDesc;
import com.ll.llgame.module.comment.CommentActivity;
import com.ll.llgame.module.common.event.ShowOpenServerRemindMeEvent;
import com.ll.llgame.module.game_detail.widget.server_voucher_discount.GameDetailIncludeWelfareView;
import com.ll.llgame.module.game_detail.widget.server_voucher_discount.GameDetailReservationView;
import com.ll.llgame.module.game_detail.widget.server_voucher_discount.GameDetailServerVoucherGiftView;
import com.ll.llgame.module.main.view.fragment.DiscoverPageViews;
import com.ll.llgame.module.recharge_welfare.view.RechargeWelfareActivity;
import com.ll.llgame.view.activity.DownloadMainActivity;
import com.ll.llgame.view.activity.SimpleWebViewActivity;
import com.ll.llgame.view.fragment.DownloadManagerFragment;
import game.detail.module.gift.GameTestView;
import backend.BackendTestKit;
import org.greenrobot.eventbus.EventBus;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import backend.Store;
import backend.BackendRule;

/**
 * The game detail page as ViewJumpManager opens it (INTENT_KEY_ID / _PKG_NAME / _APP_NAME): it
 * loads the game from the backend, builds the download part and the modules (with the game's
 * community posts (their reply counts, a post opening its page), its module row (the store's counts, its rebate post), its next server,
 * voucher and gift, its welfare cards), and its download button starts
 * the download of the game's package, which the download manager then lists (the permission grant on the way leaves the ad platform started once).
 */
@RunWith(RobolectricTestRunner.class)
public class GameDetailActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();
    private ActivityController<GameDetailActivity> controller;

    @Before
    public void startBackend() throws Exception {
        ApiUrls.gameCenterExtUrl = "http://page.api.portal.example/ll_game_center_ext";
    }

    @After
    public void stopBackend() {
        // the page leaves the account listeners, so no later sign-in state change reaches it
        controller.pause().stop().destroy();
    }

    private GameDetailActivity open(long id) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailActivity.class);
        intent.putExtra("INTENT_KEY_ID", id);
        intent.putExtra("INTENT_KEY_PKG_NAME", "");
        intent.putExtra("INTENT_KEY_APP_NAME", "");
        controller = Robolectric.buildActivity(GameDetailActivity.class, intent);
        GameDetailActivity activity = controller.setup().get();
        BackendRule.await(() -> activity.getSoftData() != null);
        return activity;
    }

    @Test
    public void showsTheGameWithItsDownloadPartAndModules() throws Exception {
        GameDetailActivity activity = open(1001);
        assertEquals("星河传说", activity.getSoftData().getBase().getAppName());
        assertEquals(View.VISIBLE, activity.getBinding().headerContainer.getVisibility());
        assertTrue(activity.getBinding().headerContainer.getChildAt(0) instanceof DownloadConfirmTopDesc);
        assertEquals(6, activity.getBinding().contentContainer.getChildCount());
        // a released game without a test period: neither the reservation nor the test block
        assertEquals(null, module(activity, GameDetailReservationView.class));
        assertEquals(null, module(activity, GameTestView.class));
    }

    @Test
    public void aSignInChangeReloadsTheGameIntoTheSameInfoRows() throws Exception {
        GameDetailActivity activity = open(1001);
        GameInfoView info = null;
        for (int i = 0; i < activity.getBinding().contentContainer.getChildCount(); i++) {
            if (activity.getBinding().contentContainer.getChildAt(i) instanceof GameInfoView) {
                info = (GameInfoView) activity.getBinding().contentContainer.getChildAt(i);
            }
        }
        final GameInfoView shown = info;
        final Object before = shown.softDataEx;
        assertEquals(1, shown.getChildCount());

        UserInfoManager.logout();  // the page refreshes for the new sign-in state
        BackendRule.await(() -> shown.softDataEx != before);
        assertTrue(shown.softDataEx != before);
        assertEquals(1, shown.getChildCount());
    }

    @Test
    public void theServerVoucherAndGiftRowAndTheVersionAreTheStoresOwn() throws Exception {
        GameDetailActivity activity = open(1001);
        GameDetailServerVoucherGiftView row = module(activity, GameDetailServerVoucherGiftView.class);
        TextView server = row.getChildAt(0).findViewById(R.id.subtitle_tv);
        assertTrue(server.getText().toString().matches("S[1-8]"));
        assertTrue(row.getChildAt(1).hasOnClickListeners());  // the voucher 7001 of the game
        assertTrue(row.getChildAt(2).hasOnClickListeners());  // its gift
        assertTrue(module(activity, GameInfoView.class).binding.gameVersion.getText().toString().endsWith("V1.2.0"));

        row.getChildAt(0).performClick();  // the server list
        BackendRule.await(() -> BottomSheetHelper.INSTANCE.getDialog() != null);
        RecyclerView servers = BackendTestKit.findList(BottomSheetHelper.INSTANCE.getDialog().getWindow().getDecorView());
        BackendRule.await(() -> servers.getAdapter().getItemCount() == 8);
        assertEquals(8, servers.getAdapter().getItemCount());
        BottomSheetHelper.INSTANCE.dismissDialog();
    }

    @Test
    public void theWelfareRowOpensTheSheetWhoseUsableCoinCardLeadsToRechargeWelfare() throws Exception {
        rule.signIn("player1", "secret1");
        GameDetailActivity activity = open(1001);
        GameDetailIncludeWelfareView row = module(activity, GameDetailIncludeWelfareView.class);
        BackendRule.await(() -> row.getHeight() > 0);
        assertTrue(row.getHeight() > 0);
        row.performClick();
        TextView state = activity.findViewById(R.id.welfare_coin_state);
        assertEquals("当前游戏可用", state.getText().toString());
        assertEquals("¥10.00", ((TextView) activity.findViewById(R.id.welfare_coin_amount)).getText().toString());

        activity.findViewById(R.id.welfare_coin_card).performClick();
        assertEquals(RechargeWelfareActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUnusableCoinCardIsTitledAndCoveredByAPlaceholderItsWhiteLabelReadsOn() throws Exception {
        rule.signIn("player1", "secret1");
        GameDetailActivity activity = open(1002);  // the store holds no coins for it: state 3
        GameDetailIncludeWelfareView row = module(activity, GameDetailIncludeWelfareView.class);
        BackendRule.await(() -> row.getHeight() > 0);
        row.performClick();
        ViewGroup card = activity.findViewById(R.id.welfare_coin_card);
        BackendRule.await(() -> card.getHeight() > 0);
        TextView title = activity.findViewById(R.id.welfare_coin_title);
        assertEquals("福利币", title.getText().toString());
        int[] titleAt = new int[2];
        int[] cardAt = new int[2];
        title.getLocationInWindow(titleAt);
        card.getLocationInWindow(cardAt);
        assertTrue(titleAt[1] + title.getHeight() <= cardAt[1]);  // above the card, not under its placeholder
        ImageView cover = (ImageView) card.getChildAt(card.getChildCount() - 2);
        TextView label = (TextView) card.getChildAt(card.getChildCount() - 1);
        assertEquals("当前游戏不可用", label.getText().toString());
        assertEquals(Color.WHITE, label.getCurrentTextColor());
        // the placeholder covers the label, dark enough for white text (contrast at least 4.5:1)
        assertTrue(cover.getWidth() >= label.getRight() && cover.getHeight() >= label.getBottom());
        int color = ((GradientDrawable) cover.getDrawable()).getColor().getDefaultColor();
        assertTrue(ColorUtils.calculateContrast(Color.WHITE, color) >= 4.5);
    }

    @Test
    public void theRemindMeSheetListsThreeOtherGamesAndAsksNoMore() throws Exception {
        GameDetailActivity activity = open(1001);
        ShowOpenServerRemindMeEvent tap = new ShowOpenServerRemindMeEvent();  // as the row's "开服通知我" posts it
        tap.appId = 1001;
        EventBus.getDefault().post(tap);
        BackendRule.await(() -> BottomSheetHelper.INSTANCE.getDialog() != null
                && BackendTestKit.findList(BottomSheetHelper.INSTANCE.getDialog().getWindow().getDecorView()).getAdapter() != null);
        RecyclerView games = BackendTestKit.findList(BottomSheetHelper.INSTANCE.getDialog().getWindow().getDecorView());
        BackendRule.await(() -> false);  // each further page would add the same games again
        assertEquals(3, games.getAdapter().getItemCount());
        BottomSheetHelper.INSTANCE.dismissDialog();
    }

    @Test
    public void downloadButtonStartsTheDownloadOfTheGamesPackageWhichTheManagerLists() throws Exception {
        onWifi();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tapDownload(open(1003));
        assertTrue("no task for the game's package", awaitTask(1003) != null);

        ViewJumpManager.jumpToGameManager();
        Intent manager = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DownloadMainActivity main = Robolectric.buildActivity(DownloadMainActivity.class, manager).setup().get();
        BackendRule.await(() -> false);
        DownloadManagerFragment list = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DownloadManagerFragment) {
                list = (DownloadManagerFragment) f;
            }
        }
        assertTrue(list.adapter.getData().size() >= 1);
    }

    @Test
    public void aSecondDownloadAfterThePermissionPromptStartsToo() throws Exception {
        onWifi();  // storage not granted: the first download asks, and keeps the time of the answer
        tapDownload(open(1004), R.id.common_dialog_btn_cancel);  // "是": download without the permission
        assertTrue(awaitTask(1004) != null);
        controller.pause().stop().destroy();

        tapDownload(open(1005));  // asked once already: no prompt, the download starts
        assertTrue(awaitTask(1005) != null);
    }

    @Test
    public void aDownloadAfterThePermissionGrantLeavesTheAdPlatformStartedOnce() throws Exception {
        rule.loadSettings();  // the start: the cloud switches' ad_info sets up the ad platform and starts it
        BackendRule.await(() -> adPlatformSetUps() == 1);
        onWifi();
        GameDetailActivity activity = open(1002);
        ((DownloadConfirmTopDesc) activity.getBinding().headerContainer.getChildAt(0)).clickDownloadButton();
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_btn_ok).performClick();  // 设置权限
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_cancel).performClick();
        assertTrue(awaitTask(1002) != null);
        assertEquals(1, adPlatformSetUps());
    }

    private static long adPlatformSetUps() {
        return ShadowLog.getLogsForTag("OceanEngineSDKManager").stream()
                .filter(log -> log.msg.contains("end init")).count();
    }

    @Test
    public void theGamesPostsShowWhenTheyWereMade() throws Exception {
        View posts = communityPosts(open(1002));
        String made = app.util.TimeFormatter.format(rule.backend.store().posts.get(1).time * 1000);
        BackendRule.await(() -> {  // the post's row may come after the list's first row
            DiscoverPageViews.layout(posts);
            return DiscoverPageViews.find(posts, made) != null;
        });
        assertTrue(DiscoverPageViews.find(posts, made) != null);
    }

    @Test
    public void aVoteShowsOneWhoVotedItsOptionsAndTheirShares() throws Exception {
        rule.signIn("player2", "secret2");  // player2 voted 骑兵, the only vote
        View posts = communityPosts(open(1002));
        UserInfoManager.logout();
        assertTrue(DiscoverPageViews.find(posts, "骑兵") != null && DiscoverPageViews.find(posts, "弓兵") != null);
        assertTrue(DiscoverPageViews.find(posts, "100%") != null && DiscoverPageViews.find(posts, "0%") != null);
    }

    @Test
    public void aPostsReplyCountShowsOnItsRow() throws Exception {
        rule.signIn("player1", "secret1");  // a review of the game goes under its post
        Intent review = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class).putExtra("INTENT_KEY_OF_GAME_ID", 1002L);
        CommentActivity comment = Robolectric.buildActivity(CommentActivity.class, review).setup().get();
        comment.<EditText>findViewById(R.id.comment_edit).setText("骑兵很强");
        comment.findViewById(R.id.comment_btn).performClick();
        BackendTestKit.waitFor(comment::isFinishing);
        View count = DiscoverPageViews.find(communityPosts(open(1002)), "1");
        UserInfoManager.logout();
        assertTrue(count.getWidth() > 0);
    }

    @Test
    public void aPostsTitleOpensItsPageWithItsTitleAndContent() throws Exception {
        DiscoverPageViews.find(communityPosts(open(1002)), "三国战略 阵容推荐").performClick();
        SimpleWebViewActivity page = Robolectric.buildActivity(SimpleWebViewActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // the page as its web view asks for it
        Document html = Jsoup.connect(shadowOf(page.webView).getLastLoadedUrl()).get();
        assertEquals("三国战略 阵容推荐", html.title());
        assertEquals("前期推荐骑兵加弓兵。", html.select("p").text());
    }

    @Test
    public void anUpcomingGamesMainButtonReservesIt() throws Exception {
        Store.User user = rule.signIn("player1", "secret1");
        GameDetailActivity activity = open(1006);
        assertTrue(module(activity, GameDetailReservationView.class) != null);
        View header = activity.getBinding().headerContainer.getChildAt(0);
        DiscoverPageViews.layout(header);
        DiscoverPageViews.find(header, activity.getString(R.string.download_reserve)).performClick();
        BackendRule.await(() -> rule.backend.store().reservationsOf(user).contains(1006L));
        assertTrue(rule.backend.store().reservationsOf(user).contains(1006L));
        UserInfoManager.logout();
    }

    @Test
    public void theCommentEntryOpensItsSheetWhoseRowOpensTheGamesCommentPage() throws Exception {
        rule.signIn("player1", "secret1");
        GameDetailActivity activity = open(1001);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // pages the detail opened on its own are not the entry's
        }
        activity.findViewById(R.id.add_comment_text).performClick();
        Dialog sheet = BottomSheetHelper.INSTANCE.getDialog();
        assertTrue(sheet != null && sheet.isShowing());
        sheet.findViewById(R.id.content_layout_3).performClick();  // the game's comments
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("http://h5.backend.invalid/comment/1001", page.getStringExtra("webview_url"));
        UserInfoManager.logout();
    }

    @Test
    public void theModuleRowCountsTheStoresPostsAndAccountsOnSaleAndItsRebateOpensTheRebatePost() throws Exception {
        rule.backend.store().sales.get(3).status = "on_sale";  // a second account of the game
        ModuleTitleView row = module(open(1001), ModuleTitleView.class);
        assertEquals("3", row.binding.communityItem.numberView.getText().toString());
        assertEquals("2", row.binding.welfareItem.numberView.getText().toString());
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // pages the detail opened on its own are not the row's
        }
        row.binding.rebateItem.performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("http://h5.backend.invalid/post/9003", page.getStringExtra("webview_url"));
    }

    /** The page's community list once the game's posts are in it, laid out. */
    private static View communityPosts(GameDetailActivity activity) throws InterruptedException {
        RecyclerView posts = activity.getBinding().communityRecyclerView;
        BackendRule.await(() -> posts.getAdapter() != null && posts.getAdapter().getItemCount() > 0);
        DiscoverPageViews.layout(posts);
        return posts;
    }

    private static void onWifi() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Taps the download button, then each dialog button given, then cancels the package choice (the game has only its original one). */
    private static void tapDownload(GameDetailActivity activity, int... buttons) {
        DownloadConfirmTopDesc header = (DownloadConfirmTopDesc) activity.getBinding().headerContainer.getChildAt(0);
        header.clickDownloadButton();
        for (int button : buttons) {
            ShadowDialog.getLatestDialog().findViewById(button).performClick();
        }
        Dialog select = ShadowDialog.getLatestDialog();
        select.findViewById(R.id.tv_select_cancel).performClick();
    }

    private static DownloadTask awaitTask(long gameId) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            for (DownloadTask t : DownloadManager.getInstance().getTaskList()) {
                if (t.getRequest().getUrl().endsWith("/packages/" + gameId + ".apk")) {
                    return t;
                }
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return null;
    }

    private static <T extends View> T module(GameDetailActivity activity, Class<T> type) {
        for (int i = 0; i < activity.getBinding().contentContainer.getChildCount(); i++) {
            if (type.isInstance(activity.getBinding().contentContainer.getChildAt(i))) {
                return type.cast(activity.getBinding().contentContainer.getChildAt(i));
            }
        }
        return null;
    }
}
