package com.ll.llgame.module.main.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ll.llgame.R;
import com.ll.llgame.module.exchange.view.activity.AccountDetailPurchaseActivity;
import com.ll.llgame.module.main.model.exchange.ExchangeDataManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.home.model.GoodsItemModel;
import app.home.tab.MainTabFactory;
import backend.BackendRule;

/**
 * Tab 3 of the main screen (MainTabFactory) is the exchange tab: it lists the accounts on sale
 * that the market's on-sale list answers (the backend stand-in has two on sale and one sold) in the
 * sort chosen, a row opens its account, and the official recommend block is hidden when the answer
 * names no official game.
 */
@RunWith(RobolectricTestRunner.class)
public class ExchangeFragmentTest {
    @Rule
    public BackendRule rule = new BackendRule();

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
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @After
    public void defaultSort() {
        ExchangeDataManager.getInstance().setSortType(6);
    }

    private RecyclerView openTab() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ExchangeFragment fragment = (ExchangeFragment) MainTabFactory.instance.createFragment(3);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        RecyclerView list = fragment.getView().findViewById(R.id.fragment_exchange_recycler_view);
        View official = fragment.getView().findViewById(R.id.fragment_exchange_official_recommend);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2
                && official.getVisibility() == View.GONE);
        return list;
    }

    private static long firstId(RecyclerView list) {
        return ((GoodsItemModel) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0)).getGoodsItem().getId();
    }

    @Test
    public void theTabListsTheAccountsOnSaleAndARowOpensItsAccount() throws Exception {
        RecyclerView list = openTab();
        DiscoverPageViews.layout(list);

        assertTrue(shows(list, "星河传说 80级满装"));
        assertTrue(shows(list, "三国战略 VIP7"));
        assertFalse(shows(list, "剑影江湖 全服前十"));

        DiscoverPageViews.click(DiscoverPageViews.find(list, "三国战略 VIP7"));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AccountDetailPurchaseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5002L, next.getLongExtra("INTENT_KEY_ACCOUNT_EXCHANGE_ID", 0));
    }

    /** The sort popup keeps the choice in ExchangeDataManager and refreshes: the list comes in that order (3, price ascending). */
    @Test
    public void theChosenSortOrdersTheList() throws Exception {
        RecyclerView list = openTab();
        assertEquals(5001L, firstId(list));

        ExchangeDataManager.getInstance().setSortType(3);
        ExchangeDataManager.getInstance().refresh();
        waitFor(() -> firstId(list) == 5002L);
    }
}
