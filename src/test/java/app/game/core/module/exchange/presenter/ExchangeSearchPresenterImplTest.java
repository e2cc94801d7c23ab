package app.game.core.module.exchange.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.data.model.page.PageLifecycleCallback;
import app.home.model.GoodsItemModel;
import app.search.item.KeywordItem;
import app.trade.callback.ListAdapterCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.ListItemBase;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import backend.BackendRule;

/** The account search (AccountExchangeSearchMainActivity's presenter): hot words and result pages. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeSearchPresenterImplTest {
    @Rule
    public BackendRule rule = new BackendRule();
    private final Screen screen = new Screen();
    private final ExchangeSearchPresenterImpl presenter = new ExchangeSearchPresenterImpl();

    @Before
    public void start() throws Exception {
        presenter.attachView(screen);
    }

    @Test
    public void hotWordsNameTheGamesWithAccountsOnSale() throws Exception {
        presenter.loadHotWords();
        BackendRule.await(() -> screen.answered);

        KeywordItem words = (KeywordItem) screen.hotWords.get(0);
        assertEquals(2, words.getKeywords().size());
    }

    @Test
    public void aWordFindsOnlyTheMatchingAccountsOnSale() throws Exception {
        presenter.loadSearchResult(0, 15, "三国");
        BackendRule.await(() -> screen.answered);

        assertEquals(1, screen.results.size());
        assertEquals("三国战略 VIP7", ((GoodsItemModel) screen.results.get(0)).getGoodsItem().getTitle());
    }

    @Test
    public void aSoldAccountIsNotFound() throws Exception {
        presenter.loadSearchResult(0, 15, "剑影");
        BackendRule.await(() -> screen.answered);

        assertTrue(screen.results.isEmpty());
    }

    static final class Screen implements ListAdapterCallback {
        List<? extends ListItemBase> hotWords;
        List<? extends ListItemBase> results;
        boolean answered;

        @Override
        public BaseQuickAdapter<?, ?> getAdapter() {
            return null;
        }

        @Override
        public PageLifecycleCallback getListInfo() {
            return null;
        }

        @Override
        public void insertListItems(int position, List<? extends ListItemBase> items) {
            results = items;
            answered = true;
        }

        @Override
        public void onListLoadMore() {
        }

        @Override
        public void onListRefresh() {
        }

        @Override
        public void setListItems(List<? extends ListItemBase> items) {
            hotWords = items;
            answered = true;
        }
    }
}
