package app.core.main.module.voucher.presenter;

import static org.junit.Assert.assertEquals;

import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.entity.ListItemBase;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.home.model.DownloadSoftItem;
import backend.BackendTestKit;
import backend.BackendRule;

/** The games a voucher supports (VoucherSupportGameActivity's loader), narrowed by the search keyword. */
@RunWith(RobolectricTestRunner.class)
public class SupportGamePresenterTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Before
    public void setUp() throws Exception {
        rule.backend.store().signIn("player1", "secret1");
    }

    private List<?> load(long voucherId, String keyword) throws Exception {
        Object[] got = new Object[1];
        new SupportGamePresenter().loadGameList(keyword, 0, voucherId, 0, 20, new ListCallback<ListItemBase>() {
            @Override
            public void onSuccess(List<?> items) {
                got[0] = items;
            }

            @Override
            public void onFail() {
                got[0] = "fail";
            }

            @Override
            public void onFail(int status) {
                got[0] = "fail";
            }

            @Override
            public void onFail(int status, String message) {
                got[0] = "fail";
            }
        });
        BackendTestKit.waitFor(() -> got[0] != null);
        return (List<?>) got[0];
    }

    @Test
    public void aGameVoucherSupportsItsGameAndAGeneralOneEveryGame() throws Exception {
        List<?> own = load(7001, "");
        assertEquals(1, own.size());
        assertEquals(1001, ((DownloadSoftItem) own.get(0)).softData.getBase().getGameId());
        assertEquals(rule.backend.store().games.size(), load(7003, "").size());
        assertEquals(2, load(7003, "星河").size());
    }
}
