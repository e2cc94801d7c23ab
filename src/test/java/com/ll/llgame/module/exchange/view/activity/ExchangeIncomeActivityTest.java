package com.ll.llgame.module.exchange.view.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ad.config.UserInfoManager;
import app.util.TimeFormatter;
import backend.BackendRule;
import com.ll.llgame.module.exchange.presenter.AccountDetailPresenter;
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

    /** Player1's unpaid order of player2's account is no income: both tabs hold the sold account alone, the history at the time it was sold. */
    @Test
    public void anUnpaidOrderIsNoIncome() throws Exception {
        rule.signInByLoginAnswer("player1", "secret1");
        new AccountDetailPresenter(true, true).submitBuy(5001L);
        BackendRule.await(() -> "bought".equals(rule.backend.store().sales.get(0).status));
        rule.signInByLoginAnswer("player2", "secret2");
        ExchangeIncomeActivity activity = Robolectric.buildActivity(ExchangeIncomeActivity.class).setup().get();
        String sold = TimeFormatter.formatTime(rule.backend.store().sales.get(2).listedAt * 1000L);
        BackendRule.await(() -> {
            DiscoverPageViews.layout(activity.getWindow().getDecorView());
            return DiscoverPageViews.find(activity.fragments[0].getView(), "+999") != null
                    && DiscoverPageViews.find(activity.fragments[1].getView(), sold) != null;
        });

        assertNull(DiscoverPageViews.find(activity.fragments[0].getView(), "+688"));
        assertNotNull(DiscoverPageViews.find(activity.fragments[1].getView(), sold));
        assertNull(DiscoverPageViews.find(activity.fragments[1].getView(), "星河传说 80级满装"));
    }
}
