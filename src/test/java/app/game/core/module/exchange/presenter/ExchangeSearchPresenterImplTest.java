package app.game.core.module.exchange.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.data.model.page.PageLifecycleCallback;
import app.home.model.GoodsItemModel;
import app.search.item.KeywordItem;
import app.trade.callback.ListAdapterCallback;
import backend.BackendServer;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.ListItemBase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The account search (AccountExchangeSearchMainActivity's presenter): hot words and result pages. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeSearchPresenterImplTest {
    private BackendServer backend;
    private final Screen screen = new Screen();
    private final ExchangeSearchPresenterImpl presenter = new ExchangeSearchPresenterImpl();

    @Before
    public void start() throws Exception {
        backend = new BackendServer().start(0);
        backend.useAsProxy();
        presenter.attachView(screen);
    }

    @After
    public void stop() {
        backend.stop();
    }

    private void await() throws InterruptedException {
        for (int i = 0; i < 500 && !screen.answered; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void hotWordsNameTheGamesWithAccountsOnSale() throws Exception {
        presenter.loadHotWords();
        await();

        KeywordItem words = (KeywordItem) screen.hotWords.get(0);
        assertEquals(2, words.getKeywords().size());
    }

    @Test
    public void aWordFindsOnlyTheMatchingAccountsOnSale() throws Exception {
        presenter.loadSearchResult(0, 15, "三国");
        await();

        assertEquals(1, screen.results.size());
        assertEquals("三国战略 VIP7", ((GoodsItemModel) screen.results.get(0)).getGoodsItem().getTitle());
    }

    @Test
    public void aSoldAccountIsNotFound() throws Exception {
        presenter.loadSearchResult(0, 15, "剑影");
        await();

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
