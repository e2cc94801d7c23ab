package app.income.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.ad.config.UserInfoManager;
import app.data.model.page.PageLifecycleCallback;
import backend.BackendServer;
import backend.Store;
import com.chad.library.adapter.base.ListCallback;
import com.game.box.app.income.bean.IncomeItem;
import com.game.box.app.income.bean.NoticeIncome;
import com.game.box.app.income.contract.IncomeView;
import com.ll.llgame.model.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** My income (MineIncomeFragment): the income records and the notice. */
@RunWith(RobolectricTestRunner.class)
public class IncomeListLoaderTest {
    private BackendServer backend;
    private final Page page = new Page();

    @Before
    public void start() throws Exception {
        backend = new BackendServer().start(0);
        backend.useAsProxy();
        Store.User user = backend.store().signIn("player2", "secret2");
        UserInfo info = UserInfoManager.getUserInfo();
        info.setUin(user.uin);
        info.setLoginKey(user.loginKey);
        info.setLoggedIn(true);
    }

    @After
    public void stop() {
        backend.stop();
        UserInfoManager.INSTANCE.resetUserInfo();
    }

    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void soldAccountsAreTheIncomeRecords() throws Exception {
        IncomeListLoader loader = new IncomeListLoader();
        loader.proxy = page;
        Rows rows = new Rows();

        loader.loadIncomes(0, 15, rows);
        await(() -> rows.items != null);

        assertEquals(1, rows.items.size());
        assertEquals("剑影江湖 全服前十", ((IncomeItem) rows.items.get(0)).title);
    }

    @Test
    public void theNoticeReachesThePage() throws Exception {
        IncomePresenter presenter = new IncomePresenter();
        presenter.attachView(page);

        presenter.loadNotice();
        await(() -> page.answered);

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
