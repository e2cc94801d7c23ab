package com.ll.llgame.module.market.presenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.data.model.GoodsItem;
import app.data.model.page.PageLifecycleCallback;
import app.home.callback.SearchCallback;
import app.home.model.GoodsItemModel;
import backend.BackendServer;
import com.ll.llgame.module.exchange.presenter.AccountDetailPresenterTest.Rows;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The accounts on sale of the exchange tab's purchase lists (AccountPurchaseListFragment). */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardPresenterTest {
    private BackendServer backend;

    @Before
    public void start() throws Exception {
        backend = new BackendServer().start(0);
        backend.useAsProxy();
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void aPageListsTheAccountsOnSale() throws Exception {
        LeaderboardPresenter presenter = new LeaderboardPresenter();
        Tab tab = new Tab();
        presenter.bindChild(tab);
        Rows rows = new Rows();

        presenter.onItemClick(0, 15, rows);
        for (int i = 0; i < 500 && rows.items == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(2, rows.items.size());
        assertEquals(5001, ((GoodsItemModel) rows.items.get(0)).getGoodsItem().getId());
        assertEquals(2, tab.goods.size());
    }

    static final class Tab implements SearchCallback {
        List<GoodsItem> goods;

        @Override
        public void showResult() {
        }

        @Override
        public void showGoods(List<GoodsItem> goods) {
            this.goods = goods;
        }

        @Override
        public void showEmpty() {
        }

        @Override
        public void showError(String error) {
        }

        @Override
        public PageLifecycleCallback getSearchHeader() {
            return null;
        }
    }
}
