package com.ll.llgame.module.main.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import ui.maintab.MainTabIconView;

import com.ll.llgame.R;
import com.ll.llgame.module.account.view.activity.PhoneVerifyCodeLoginActivity;
import com.ll.llgame.module.main.view.widget.MineInfoItem;
import com.ll.llgame.view.activity.SimpleWebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import account.check.LoginManager;
import app.ad.config.InitManager;
import app.ad.config.PopupAdManager;
import app.ad.config.UserInfoManager;
import app.channel.ApiUrls;
import app.exchange.sale.ExchangeManager;
import app.game.request.ReservationRequest;
import app.model.ReservationProto;
import app.model.net.NetworkCallback;
import app.model.net.NetworkResult;
import app.tabs.TabManager;
import backend.Store;
import backend.BackendRule;

/**
 * The main screen: its tab bar, switching pages, the warning of the first back press (the second
 * one ends the process, so no test presses back twice) and the reservation reminder.
 */
@RunWith(RobolectricTestRunner.class)
public class LLMainActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Before
    public void setUp() throws Exception {
        // The tab fragments are kept by the TabManager singleton: each test starts with new ones.
        app.tabs.TabManager.getInstance().tabs.clear();
        // A popup ad another test fetched would keep the reservation reminder back.
        PopupAdManager.Companion.getInstance().setPopupImageUrl("");
    }

    @After
    public void tearDown() {
        UserInfoManager.getUserInfo().setLoggedIn(false);
        UserInfoManager.INSTANCE.resetUserInfo();
        ExchangeManager.Companion.getInstance().setRecyclerWarn("");
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void theTabBarHoldsEveryTabAndATapShowsItsPage() {
        LLMainActivity activity = Robolectric.buildActivity(LLMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup tabs = activity.findViewById(R.id.main_tabs_indicator);
        int count = TabManager.getInstance().getTabs().size();
        assertEquals(count, tabs.getChildCount());

        tabs.getChildAt(count - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = activity.findViewById(R.id.main_view_pager);
        assertEquals(count - 1, pager.getCurrentItem());
    }

    @Test
    public void theFirstBackPressOnlyWarns() {
        LLMainActivity activity = Robolectric.buildActivity(LLMainActivity.class).setup().get();
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.main_exit_toast), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aSignedInUserIsRemindedOfAReservedGameOnce() throws Exception {
        Store.User user = rule.signIn("player1", "secret1");
        rule.backend.store().reservationsOf(user).add(1001L);

        Robolectric.buildActivity(LLMainActivity.class).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog.getWindow());
        assertTrue(shows(dialog.getWindow().getDecorView(), "星河传说"));

        // the reminder was marked read: nothing is left unread
        AtomicInteger unread = new AtomicInteger(-1);
        ReservationRequest.requestUnreadCount(new NetworkCallback() {
            @Override
            public void onSuccess(NetworkResult result) {
                unread.set(((ReservationProto) result.data).getUnreadCountRes().getCount());
            }
        });
        waitFor(() -> unread.get() >= 0);
        assertEquals(0, unread.get());
    }

    @Test
    public void theMineTabsPrizeEntryOpensThePrizePage() {
        rule.signIn("player1", "secret1");
        LLMainActivity activity = Robolectric.buildActivity(LLMainActivity.class).setup().get();
        ViewGroup tabs = activity.findViewById(R.id.main_tabs_indicator);
        tabs.getChildAt(TabManager.getInstance().getTabs().size() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        View prize = activity.findViewById(R.id.entrance_item_6);
        assertEquals(View.VISIBLE, prize.getVisibility());
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // pages the main screen opened on its own are not the entry's
        }
        prize.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SimpleWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ApiUrls.INSTANCE.getUserPrizesUrl(), next.getStringExtra("webview_url"));
    }

    @Test
    public void signedOutTheMineTabsHeaderShowsAnAvatarAndANameThatSignsIn() {
        LLMainActivity activity = Robolectric.buildActivity(LLMainActivity.class).setup().get();
        ViewGroup tabs = activity.findViewById(R.id.main_tabs_indicator);
        tabs.getChildAt(TabManager.getInstance().getTabs().size() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ImageView avatar = activity.findViewById(R.id.image_layout_bottom);
        assertNotNull(avatar.getDrawable());
        TextView name = activity.findViewById(R.id.tag_my_layout_bottom);
        assertEquals(activity.getString(R.string.tab_user_info_default_nickname), name.getText().toString());
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // pages the main screen opened on its own are not the name's
        }
        name.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PhoneVerifyCodeLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theMineTabsHeaderShowsTheSignedInUsersOwnFigures() throws Exception {
        LLMainActivity activity = Robolectric.buildActivity(LLMainActivity.class).setup().get();
        ViewGroup tabs = activity.findViewById(R.id.main_tabs_indicator);
        tabs.getChildAt(TabManager.getInstance().getTabs().size() - 1).performClick();
        TextView balance = activity.<MineInfoItem>findViewById(R.id.third_item).binding.price;
        TextView reward = activity.<MineInfoItem>findViewById(R.id.second_item).binding.price;
        View labels = activity.findViewById(R.id.tag_layout);

        LoginManager.loginWithAccount("player1", "secret1", "");
        waitFor(() -> balance.getText().toString().equals("¥128.50"));
        assertEquals("¥12", reward.getText().toString());
        // each figure under its own label
        assertEquals("余额", activity.<MineInfoItem>findViewById(R.id.third_item).binding.label.getText().toString());
        assertEquals("奖励", activity.<MineInfoItem>findViewById(R.id.second_item).binding.label.getText().toString());
        assertTrue(shows(labels, "Lv.3"));

        LoginManager.loginWithAccount("player2", "secret2", "");
        waitFor(() -> balance.getText().toString().equals("¥36.00"));
        assertEquals("¥2", reward.getText().toString());
        assertTrue(shows(labels, "Lv.1"));
    }

    @Test
    public void aSignInKeptFromBeforeShowsTheUsersHeaderWhenTheMineTabFirstShows() throws Exception {
        rule.signIn("player1", "secret1");  // the session the start restored
        LLMainActivity activity = Robolectric.buildActivity(LLMainActivity.class).setup().get();
        ViewGroup tabs = activity.findViewById(R.id.main_tabs_indicator);
        tabs.getChildAt(TabManager.getInstance().getTabs().size() - 1).performClick();
        TextView balance = activity.<MineInfoItem>findViewById(R.id.third_item).binding.price;
        waitFor(() -> balance.getText().toString().equals("¥128.50"));
        assertEquals("玩家一", activity.<TextView>findViewById(R.id.tag_my_layout_bottom).getText().toString());
    }

    @Test
    public void theMineTabListsTheGamesTheUserReservedBelowItsHeader() throws Exception {
        Store.User user = rule.signIn("player1", "secret1");
        rule.backend.store().reservationsOf(user).add(1002L);
        LLMainActivity activity = Robolectric.buildActivity(LLMainActivity.class).setup().get();
        ViewGroup tabs = activity.findViewById(R.id.main_tabs_indicator);
        tabs.getChildAt(TabManager.getInstance().getTabs().size() - 1).performClick();
        View page = activity.findViewById(R.id.content_refresh_layout);
        ViewPager lists = page.findViewById(R.id.view_pager_6);
        lists.setCurrentItem(1);
        waitFor(() -> {
            com.ll.llgame.module.main.view.fragment.DiscoverPageViews.layout(page);
            return com.ll.llgame.module.main.view.fragment.DiscoverPageViews.find(lists, "三国战略") != null;
        });
        // the strip of the lists (正在玩/已预约/已关注) sits on them, its selected tab in the larger type
        ViewGroup strip = page.findViewById(R.id.indicator_2);
        assertEquals(strip.getBottom(), lists.getTop());
        TextView selected = strip.getChildAt(1).findViewById(R.id.text);
        assertTrue(selected.getTextSize() > strip.getChildAt(0).<TextView>findViewById(R.id.text).getTextSize());
    }

    @Test
    public void theNewUserPopupAdShowsOverTheMainScreenUntilClosed() throws Exception {
        PopupAdManager ads = PopupAdManager.Companion.getInstance();
        ads.showPopupIfNeeded();
        waitFor(() -> !ads.getPopupImageUrl().isEmpty());

        LLMainActivity activity = Robolectric.buildActivity(LLMainActivity.class).setup().get();
        View ad = activity.findViewById(R.id.gp_game_main_ad_layout);
        assertEquals(View.VISIBLE, ad.getVisibility());
        android.widget.ImageView picture = activity.findViewById(R.id.gp_game_main_ad_big_image);
        waitFor(() -> picture.getDrawable() != null);  // the ad's picture, as the server serves it
        activity.findViewById(R.id.gp_game_main_ad_close).performClick();
        assertEquals(View.GONE, ad.getVisibility());
    }

    private static ViewGroup mineTopEntries() {
        LLMainActivity activity = Robolectric.buildActivity(LLMainActivity.class).setup().get();
        ViewGroup tabs = activity.findViewById(R.id.main_tabs_indicator);
        tabs.getChildAt(TabManager.getInstance().getTabs().size() - 1).performClick();
        return activity.findViewById(R.id.info_layout_4);
    }

    @Test
    public void theMineTabsTopEntriesShowTheSettingsPictures() throws Exception {
        rule.loadSettings();
        BackendRule.await(() -> InitManager.pendingSoft != null);
        ViewGroup entries = mineTopEntries();
        waitFor(() -> entries.getChildCount() == 2
                && ((ImageView) entries.getChildAt(0).findViewById(R.id.item_img)).getDrawable() instanceof BitmapDrawable
                && ((ImageView) entries.getChildAt(1).findViewById(R.id.item_img)).getDrawable() instanceof BitmapDrawable);
    }

    /** A popup ad the settings give without its picture entry is left out; the settings after it are read all the same. */
    @Test
    public void aPopupAdWithoutItsPictureEntryLeavesTheOtherSettingsRead() throws Exception {
        InitManager.pendingSoft = null;
        rule.backend.store().cloudSwitches.put("task_items", java.util.List.of(java.util.Map.of("id", 802, "show_type", 1)));
        app.util.common.prefs.PrefsUtil.putBoolean("KEY_OF_POPUP_AD_FIRST_REQUESTED", true);
        java.lang.reflect.Field started = InitManager.class.getDeclaredField("initialized");
        started.setAccessible(true);
        started.set(null, false);
        InitManager.initWhenMainProcess();
        waitFor(() -> InitManager.pendingSoft != null);
        assertEquals(2, InitManager.pendingSoft.size());
        assertTrue(InitManager.getTaskItems().isEmpty());
    }

    @Test
    public void theMineTabsTopEntriesShowWhenTheSettingsComeAfterTheScreenOpened() throws Exception {
        InitManager.pendingSoft = null;
        ViewGroup entries = mineTopEntries();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, entries.getChildCount());
        rule.loadSettings();
        waitFor(() -> entries.getChildCount() == 2);
    }

    private static View exchangeTabDot(LLMainActivity activity) {
        ViewGroup tabs = activity.findViewById(R.id.main_tabs_indicator);
        return ((MainTabIconView) tabs.getChildAt(3)).getBinding().text2;
    }

    @Test
    public void theExchangeTabsDotShowsWhenAccountRecyclingReopens() throws Exception {
        ExchangeManager.Companion.getInstance().setSaleStatus(0);
        rule.backend.store().recyclerWarn = "小号回收维护中";
        LLMainActivity first = Robolectric.buildActivity(LLMainActivity.class).setup().get();
        waitFor(() -> !ExchangeManager.Companion.getInstance().getRecyclerWarn().isEmpty());
        assertEquals(View.GONE, exchangeTabDot(first).getVisibility());

        rule.backend.store().recyclerWarn = "";
        View dot = exchangeTabDot(Robolectric.buildActivity(LLMainActivity.class).setup().get());
        waitFor(() -> dot.getVisibility() == View.VISIBLE);
    }

    /** Once the main screen is gone, its download float hears no more of its game's download. */
    @Test
    public void theDownloadFloatHearsNoDownloadAfterTheScreenIsGone() throws Exception {
        org.robolectric.android.controller.ActivityController<LLMainActivity> controller =
                Robolectric.buildActivity(LLMainActivity.class).setup();
        com.ll.llgame.module.main.view.widget.FloatCircleProgressBar bar =
                controller.get().findViewById(R.id.main_float_progress_bar);
        bar.setSoftData(app.model.SoftData.newBuilder()
                .setBase(app.model.AppInfo.newBuilder().setAppName("星河传说").setPackageName("com.example.starlegend"))
                .setInfo(app.model.Info.newBuilder().setOriginal(torvivio.core.Original.newBuilder()
                        .setUrl("http://cdn.example/pkg/star-1.2.0.apk")))
                .build());
        bar.setVisibility(View.VISIBLE);
        controller.pause().stop().destroy();

        java.lang.reflect.Method post = app.download.hook.core.DownloadEventBus.class
                .getDeclaredMethod("postProgress", app.download.hook.model.DownloadTaskInfo.class);
        post.setAccessible(true);
        post.invoke(app.download.hook.core.DownloadEventBus.getInstance(), new app.download.hook.model.DownloadTaskInfo(
                bar.getMDownloadProgressBarHelper().getDownloadKey(), "/tmp/star.apk", 6, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, bar.getVisibility());
    }

    /** Once the main screen is gone, its exchange tab no longer follows the account recycling's state. */
    @Test
    public void theExchangeTabOfAClosedScreenNoLongerFollowsRecycling() {
        org.robolectric.android.controller.ActivityController<LLMainActivity> controller =
                Robolectric.buildActivity(LLMainActivity.class).setup();
        View dot = exchangeTabDot(controller.get());
        controller.pause().stop().destroy();
        dot.setVisibility(View.GONE);

        ExchangeManager.Companion.getInstance().setRecyclerWarn("");
        ExchangeManager.Companion.getInstance().notifyObservers();
        assertEquals(View.GONE, dot.getVisibility());
    }

    /** The float point's game is read on the click: once the settings have cleared it, a tap does nothing. */
    @Test
    public void aTapOnTheFloatPointAfterItsGameWasClearedOpensNothing() {
        app.model.DravoNiaItem kept = InitManager.topSoft;
        InitManager.topSoft = app.model.DravoNiaItem.newBuilder().setId(7).setTitle("浮点").setPicUrl("http://img.example/f.png").build();
        try {
            LLMainActivity activity = Robolectric.buildActivity(LLMainActivity.class).setup().get();
            activity.loadFloatBanner();
            InitManager.topSoft = null;
            activity.findViewById(R.id.main_float_point).performClick();
            assertEquals(null, shadowOf(activity).getNextStartedActivity());
        } finally {
            InitManager.topSoft = kept;
        }
    }

    @Test
    public void aSelectedTabTakesItsSelectedColor() {
        android.content.res.ColorStateList colors = new MainTabIconView(RuntimeEnvironment.getApplication())
                .createTextColors(0xFF999999, 0xFFFF6600);
        assertEquals(0xFFFF6600, colors.getColorForState(
                new int[]{android.R.attr.state_selected, android.R.attr.state_enabled}, 0));
        assertEquals(0xFF999999, colors.getColorForState(new int[]{android.R.attr.state_enabled}, 0));
    }
}
