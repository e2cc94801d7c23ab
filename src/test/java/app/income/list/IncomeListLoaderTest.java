package app.income.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.ad.config.UserInfoManager;
import app.data.model.page.PageLifecycleCallback;
import com.chad.library.adapter.base.ListCallback;
import com.game.box.app.income.bean.IncomeItem;
import com.game.box.app.income.bean.NoticeIncome;
import com.game.box.app.income.contract.IncomeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import backend.BackendRule;

/** My income (MineIncomeFragment): the income records and the notice. */
@RunWith(RobolectricTestRunner.class)
public class IncomeListLoaderTest {
    @Rule
    public BackendRule rule = new BackendRule();
    private final Page page = new Page();

    @Before
    public void start() throws Exception {
        rule.signIn("player2", "secret2");
    }

    @After
    public void stop() {
        UserInfoManager.INSTANCE.resetUserInfo();
    }

    @Test
    public void soldAccountsAreTheIncomeRecords() throws Exception {
        IncomeListLoader loader = new IncomeListLoader();
        loader.proxy = page;
        Rows rows = new Rows();

        loader.loadIncomes(0, 15, rows);
        BackendRule.await(() -> rows.items != null);

        assertEquals(1, rows.items.size());
        assertEquals("剑影江湖 全服前十", ((IncomeItem) rows.items.get(0)).title);
    }

    @Test
    public void theNoticeReachesThePage() throws Exception {
        IncomePresenter presenter = new IncomePresenter();
        presenter.attachView(page);

        presenter.loadNotice();
        BackendRule.await(() -> page.answered);

        assertTrue(page.notice.content.length() > 0);
    }

    static final class Page implements IncomeView {
        NoticeIncome notice;
        boolean answered;

        @Override
        public PageLifecycleCallback getHelper() {
            return () -> true;
        }

        @Override
        public void showNotice(NoticeIncome notice) {
            this.notice = notice;
            answered = true;
        }
    }

    static final class Rows implements ListCallback<Object> {
        List<?> items;

        @Override
        public void onSuccess(List<?> items) {
            this.items = items;
        }

        @Override
        public void onFail() {
        }

        @Override
        public void onFail(int status) {
        }

        @Override
        public void onFail(int status, String message) {
        }
    }
}
