package com.ll.llgame.module.exchange.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.ad.config.ViewJumpManager;
import app.home.model.GoodsItemModel;
import backend.BackendRule;
import com.ll.llgame.R;
import com.ll.llgame.module.main.view.fragment.DiscoverPageViews;

/**
 * The market search (AccountExchangeSearchMainActivity, as the purchase list's search entry opens
 * it): it shows the hot words (the games with accounts on sale), and tapping one searches it.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountExchangeSearchMainActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Test
    public void aHotWordSearchesItsAccounts() throws Exception {
        ViewJumpManager.openAccountExchangeSearch(null, "交易Tab");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AccountExchangeSearchMainActivity activity = Robolectric.buildActivity(AccountExchangeSearchMainActivity.class, intent).setup().get();
        View page = activity.getWindow().getDecorView();
        BackendRule.await(() -> DiscoverPageViews.find(page, "三国战略") != null);

        DiscoverPageViews.find(page, "三国战略").performClick();
        BackendRule.await(() -> DiscoverPageViews.find(page, "三国战略 VIP7") != null);
        assertNotNull(DiscoverPageViews.find(page, "三国战略 VIP7"));
        assertNull(DiscoverPageViews.find(page, "星河传说 80级满装"));
    }

    @Test
    public void aSortChoiceOfTheBarSortsTheAccounts() throws Exception {
        AccountExchangeSearchMainActivity activity = searchThreeOnSale();
        View page = activity.getWindow().getDecorView();

        // the server column opens its filter, closed again by a tap outside
        DiscoverPageViews.find(page, "区服").performClick();
        assertNotNull(DiscoverPageViews.find(page, "全部"));
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.getChildAt(content.getChildCount() - 1).performClick();

        DiscoverPageViews.find(page, "默认排序").performClick();
        DiscoverPageViews.find(page, "价格最低").performClick();
        BackendRule.await(() -> "星河传说 60级法师".equals(
                ((GoodsItemModel) activity.searchResultAdapter.getData().get(0)).getGoodsItem().getTitle()));
        List<String> titles = new ArrayList<>();
        for (Object row : activity.searchResultAdapter.getData()) {
            titles.add(((GoodsItemModel) row).getGoodsItem().getTitle());
        }
        assertEquals(List.of("星河传说 60级法师", "星河传说 70级战士", "星河传说 80级满装"), titles);
        assertNotNull(DiscoverPageViews.find(page, "价格最低"));
    }

    @Test
    public void typedPriceAndDaysRangesNarrowTheFoundAccountsAndAllBringsThemBack() throws Exception {
        rule.backend.store().sales.forEach(s -> {
            if (s.id == 5006) {
                s.listedAt -= 25 * 86400L;  // 5 days left on sale
            }
        });
        AccountExchangeSearchMainActivity activity = searchThreeOnSale();
        View page = activity.getWindow().getDecorView();

        typeRange(activity, page, "价格", "400", "600");
        BackendRule.await(() -> activity.searchResultAdapter.getData().size() == 1);
        assertEquals("星河传说 70级战士", ((GoodsItemModel) activity.searchResultAdapter.getData().get(0)).getGoodsItem().getTitle());

        DiscoverPageViews.find(page, "价格").performClick();
        DiscoverPageViews.find(page, "全部").performClick();
        BackendRule.await(() -> activity.searchResultAdapter.getData().size() == 3);
        assertEquals(3, activity.searchResultAdapter.getData().size());

        typeRange(activity, page, "天数", "1", "10");
        BackendRule.await(() -> activity.searchResultAdapter.getData().size() == 1);
        assertEquals("星河传说 60级法师", ((GoodsItemModel) activity.searchResultAdapter.getData().get(0)).getGoodsItem().getTitle());
    }

    @Test
    public void twentyDigitsInARangeFieldAreCutToFiveAndTheSearchGoesOn() throws Exception {
        AccountExchangeSearchMainActivity activity = searchThreeOnSale();
        View page = activity.getWindow().getDecorView();

        typeRange(activity, page, "价格", "600", "99999999999999999999");
        BackendRule.await(() -> activity.searchResultAdapter.getData().size() == 1);
        assertEquals("星河传说 80级满装", ((GoodsItemModel) activity.searchResultAdapter.getData().get(0)).getGoodsItem().getTitle());
        DiscoverPageViews.find(page, "价格").performClick();
        assertEquals("99999", ((EditText) activity.findViewById(R.id.select_range_second_input)).getText().toString());
    }

    /** Puts 5004 and 5006 on sale beside 5001 and opens the search for 星河传说, once its three accounts are listed. */
    private AccountExchangeSearchMainActivity searchThreeOnSale() throws Exception {
        rule.backend.store().sales.forEach(s -> {
            if (s.id == 5004 || s.id == 5006) {
                s.status = "on_sale";
            }
        });
        ViewJumpManager.openAccountExchangeSearch("星河传说", "马甲包首页热门游戏");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AccountExchangeSearchMainActivity activity = Robolectric.buildActivity(AccountExchangeSearchMainActivity.class, intent).setup().get();
        BackendRule.await(() -> activity.searchResultAdapter.getData().size() == 3);
        return activity;
    }

    /** Opens the column's range filter, types min and max and closes it by a tap outside. */
    private static void typeRange(AccountExchangeSearchMainActivity activity, View page, String column, String min, String max) {
        DiscoverPageViews.find(page, column).performClick();
        ViewGroup content = activity.findViewById(android.R.id.content);
        View popup = content.getChildAt(content.getChildCount() - 1);
        ((EditText) popup.findViewById(R.id.select_range_first_input)).setText(min);
        ((EditText) popup.findViewById(R.id.select_range_second_input)).setText(max);
        popup.performClick();
    }
}
