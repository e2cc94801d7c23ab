package com.ll.llgame.module.exchange.view.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ad.config.ViewJumpManager;
import browse.BackendRule;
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
}
