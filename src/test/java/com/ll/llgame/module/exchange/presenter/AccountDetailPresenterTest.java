package com.ll.llgame.module.exchange.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import app.ad.config.ViewJumpManager;
import app.data.model.AccountExchangeItem;
import app.model.BuyItem;
import app.trade.callback.AccountCallback;
import app.trade.model.AccountItem;
import com.chad.library.adapter.base.ListCallback;
import com.ll.llgame.R;
import com.ll.llgame.module.exchange.view.activity.AccountDetailPurchaseActivity;
import com.ll.llgame.module.main.view.fragment.DiscoverPageViews;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import backend.BackendRule;

/** Account detail and buying (AccountDetailBaseActivity's presenter) on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountDetailPresenterTest {
    @Rule
    public BackendRule rule = new BackendRule();
    private final View view = new View();

    @Test
    public void detailShowsTheAccountThenBuyingMakesTheOrder() throws Exception {
        AccountDetailPresenter presenter = new AccountDetailPresenter(true, true);
        presenter.attachView(view);
        Rows rows = new Rows();

        presenter.loadData(5001L, rows);
        BackendRule.await(() -> rows.items != null || rows.failed);

        assertEquals(5001, view.item.getId());
        assertTrue(rows.items.stream().anyMatch(r -> r instanceof AccountItem));

        presenter.submitBuy(5001L);
        BackendRule.await(() -> view.buyItem != null);
        assertEquals("O5001", view.buyItem.getOrderNumber());
    }

    /** The account's information shows its time value (what its seller recharged, 98 yuan) and its protection days. */
    @Test
    public void theDetailShowsTheTimeValueAndTheProtectionDays() throws Exception {
        ViewJumpManager.openAccountDetailPurchase(5001L);
        Activity page = Robolectric.buildActivity(AccountDetailPurchaseActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        android.view.View root = page.getWindow().getDecorView();
        String protect = page.getString(R.string.exchange_detail_protect, 30);
        BackendRule.await(() -> {
            DiscoverPageViews.layout(root);
            return DiscoverPageViews.find(root, protect) != null;
        });

        assertNotNull(DiscoverPageViews.find(root, protect));
        assertNotNull(DiscoverPageViews.find(root, page.getString(R.string.exchange_detail_time_value, "98.00")));
    }

    /** The buyer does not pay in the pay sheet's 15 minutes: the account is on sale again. */
    @Test
    public void anUnpaidOrderPastItsPayTimeFreesTheAccount() throws Exception {
        AccountDetailPresenter presenter = new AccountDetailPresenter(true, true);
        presenter.attachView(view);
        presenter.submitBuy(5001L);
        BackendRule.await(() -> view.buyItem != null);
        rule.backend.store().sales.get(0).boughtAt -= 15 * 60;
        Rows rows = new Rows();

        presenter.loadData(5001L, rows);
        BackendRule.await(() -> rows.items != null || rows.failed);

        assertNotNull(rows.items);
    }

    @Test
    public void aSoldAccountIsRefusedWithCode1013() throws Exception {
        AccountDetailPresenter presenter = new AccountDetailPresenter(true, true);
        presenter.attachView(view);
        Rows rows = new Rows();

        presenter.loadData(5003L, rows);
        BackendRule.await(() -> view.errorCode != 0);

        assertEquals(1013, view.errorCode);
        assertTrue(rows.failed);
    }

    @Test
    public void buyingTwiceIsRefusedTheSecondTime() throws Exception {
        AccountDetailPresenter presenter = new AccountDetailPresenter(true, true);
        presenter.attachView(view);
        presenter.submitBuy(5002L);
        BackendRule.await(() -> view.buyItem != null);

        presenter.submitBuy(5002L);
        BackendRule.await(() -> view.errorCode != 0);

        assertEquals(1013, view.errorCode);
        assertNotNull(view.errorMessage);
    }

    public static final class Rows implements ListCallback<Object> {
        public List<?> items;
        public boolean failed;

        @Override
        public void onSuccess(List<?> items) {
            this.items = new ArrayList<>(items);
        }

        @Override
        public void onFail() {
            failed = true;
        }

        @Override
        public void onFail(int status) {
            failed = true;
        }

        @Override
        public void onFail(int status, String message) {
            failed = true;
        }
    }

    static final class View implements AccountCallback {
        AccountExchangeItem item;
        BuyItem buyItem;
        int errorCode;
        String errorMessage;

        @Override
        public void onAccountCount(int count) {
        }

        @Override
        public void onAccountInfo(AccountExchangeItem accountInfo) {
            item = accountInfo;
        }

        @Override
        public void onAccountNamed(String name, int value) {
            errorMessage = name;
            errorCode = value;
        }

        @Override
        public void onAccountStatus(int status) {
        }

        @Override
        public void onBuyItem(BuyItem buyItem) {
            this.buyItem = buyItem;
        }
    }
}
