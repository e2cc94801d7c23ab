package com.ll.llgame.module.market.presenter;

import static org.junit.Assert.assertEquals;

import app.data.model.GoodsItem;
import app.data.model.page.PageLifecycleCallback;
import app.home.callback.SearchCallback;
import app.home.model.GoodsItemModel;
import com.ll.llgame.module.exchange.presenter.AccountDetailPresenterTest.Rows;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import backend.BackendRule;

/** The accounts on sale of the exchange tab's purchase lists (AccountPurchaseListFragment). */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardPresenterTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Test
    public void aPageListsTheAccountsOnSale() throws Exception {
        LeaderboardPresenter presenter = new LeaderboardPresenter();
        Tab tab = new Tab();
        presenter.bindChild(tab);
        Rows rows = new Rows();

        presenter.loadAccounts(0, 15, rows);
        BackendRule.await(() -> rows.items != null);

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
