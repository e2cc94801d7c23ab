package app.voucher.list;

import static org.junit.Assert.assertEquals;

import com.chad.library.adapter.base.ListCallback;
import com.ll.llgame.module.voucher.model.VoucherData;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.voucher.model.ActionItem;
import gameb.GameBTestKit;
import browse.BackendRule;

/** My vouchers: the usable vouchers, below the fund entrance (monthly card). */
@RunWith(RobolectricTestRunner.class)
public class VoucherDataPresenterTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Before
    public void setUp() throws Exception {
        rule.backend.store().signIn("player1", "secret1");
    }

    @Test
    public void myUsableVouchersComeBelowTheFundEntrance() throws Exception {
        Object[] got = new Object[1];
        new VoucherDataPresenter().loadGames(0, 0, 0, new ListCallback<Object>() {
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
            public void onFail(int status, String msg) {
                got[0] = "fail";
            }
        });
        GameBTestKit.waitFor(() -> got[0] != null);
        List<?> items = (List<?>) got[0];
        assertEquals("月卡", ((ActionItem) items.get(0)).getLeftButton().getTitle());
        assertEquals(rule.backend.store().vouchers.size() + 1, items.size());
        VoucherData first = (VoucherData) items.get(1);
        assertEquals(2, first.getStatus());
        assertEquals(1, VoucherData.getUseState(first));
    }
}
