package com.ll.llgame.module.exchange.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ad.config.UserInfoManager;
import app.ad.config.ViewJumpManager;
import app.model.GameInfo;
import backend.BackendRule;
import com.ll.llgame.module.main.view.fragment.DiscoverPageViews;

/**
 * The sell entry (AccountSaleListActivity, as ViewJumpManager.openAccountSaleList opens it for a
 * signed-in user with a bound phone): one row per game with its accounts; tapping an account opens
 * the sale page after the seller's notice, and the sale records open from the header.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSaleListActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @After
    public void signOut() {
        UserInfoManager.logout();
    }

    private AccountSaleListActivity open() throws Exception {
        return open(-1L);
    }

    private AccountSaleListActivity open(long gameId) throws Exception {
        return open("player2", "secret2", gameId);
    }

    private AccountSaleListActivity open(String user, String password, long gameId) throws Exception {
        rule.signInByLoginAnswer(user, password);
        UserInfoManager.getUserInfo().setPhoneNum("13700000002");
        ViewJumpManager.openAccountSaleList(gameId, true);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AccountSaleListActivity activity = Robolectric.buildActivity(AccountSaleListActivity.class, intent).setup().get();
        BackendRule.await(() -> activity.adapter.getData().size() > 0);
        return activity;
    }

    @Test
    public void listsTheGamesAndOpensTheSaleRecords() throws Exception {
        AccountSaleListActivity activity = open();
        assertEquals(2, activity.adapter.getData().size());

        activity.binding.secondTextView.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ExchangeRecordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("TAB_POSITION", -1));
    }

    /** A game's trade page sells that game's accounts: they come once, the next page adds nothing. */
    @Test
    public void oneGamesListShowsItsAccountsOnce() throws Exception {
        AccountSaleListActivity activity = open(1001L);
        DiscoverPageViews.layout(activity.binding.recyclerView);
        BackendRule.await(() -> !activity.adapter.isLoading());
        assertEquals(1, activity.adapter.getData().size());
    }

    @Test
    public void tappingAnAccountOpensTheSalePageAfterTheNotice() throws Exception {
        AccountSaleListActivity activity = open();
        RecyclerView list = activity.binding.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);

        list.findViewById(R.id.status_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.noticeView.findViewById(R.id.tv_confirm_sell).performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AccountSaleCreateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("INTENT_KEY_OF_ACCOUNT_SALE_TYPE", -1));
        GameInfo account = GameInfo.parseFrom(next.getByteArrayExtra("INTENT_KEY_OF_ACCOUNT_GAME_UIN"));
        assertEquals("星河传说 70级战士", account.getName());
    }

    /** A user with nothing on sale sells an account he owns: that account goes on sale as typed, and is offered no more. */
    @Test
    public void anOwnedAccountSoldGoesOnSaleAndIsOfferedNoMore() throws Exception {
        AccountSaleListActivity activity = open("13800000003", "secret3", -1L);
        DiscoverPageViews.layout(activity.binding.recyclerView);
        activity.binding.recyclerView.findViewById(R.id.status_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.noticeView.findViewById(R.id.tv_confirm_sell).performClick();
        AccountSaleCreateActivity create = Robolectric.buildActivity(AccountSaleCreateActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        create.getBinding().inputWidget3.getEditText().setText("二区");
        create.getBinding().inputWidget1.getEditText().setText("288");
        create.getBinding().inputAccountInfoTitle.getEditText().setText("星河传说60级法师全套");
        create.getBinding().textView4.performClick();
        AccountExchangeVerifyCodeActivity verify = Robolectric.buildActivity(AccountExchangeVerifyCodeActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        rule.typeMarketCode(verify.findViewById(R.id.verify_code_verified_code));
        backend.Store store = rule.backend.store();
        int accounts = store.sales.size();
        verify.findViewById(R.id.btn_next).performClick();
        BackendRule.await(() -> "on_sale".equals(store.sales.get(5).status));

        assertEquals("星河传说60级法师全套", store.sales.get(5).title);
        assertEquals(28800, store.sales.get(5).price);
        assertEquals(accounts, store.sales.size());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        assertEquals(1, open("13800000003", "secret3", -1L).adapter.getData().size());
    }
}
