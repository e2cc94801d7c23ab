package com.ll.llgame.module.exchange.view.activity;

import static org.junit.Assert.assertNotNull;

import android.view.View;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ad.config.UserInfoManager;
import browse.BackendRule;
import com.ll.llgame.module.main.view.fragment.DiscoverPageViews;

/** The seller's income (ExchangeIncomeActivity): each sold account with what it brought, in yuan. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeIncomeActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @After
    public void signOut() {
        UserInfoManager.logout();
    }

    @Test
    public void theIncomeListsTheSoldAccountInYuan() throws Exception {
        rule.signInByLoginAnswer("player2", "secret2");
        ExchangeIncomeActivity activity = Robolectric.buildActivity(ExchangeIncomeActivity.class).setup().get();
        View page = activity.fragments[0].getView();
        BackendRule.await(() -> {
            DiscoverPageViews.layout(page);
            return DiscoverPageViews.find(page, "剑影江湖 全服前十") != null;
        });
        // the store's sold account costs 99900 fen
        assertNotNull(DiscoverPageViews.find(page, "+999"));
    }
}
