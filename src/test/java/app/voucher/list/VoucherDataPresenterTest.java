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
import backend.BackendTestKit;
import backend.BackendRule;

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
        BackendTestKit.waitFor(() -> got[0] != null);
        List<?> items = (List<?>) got[0];
        assertEquals("月卡", ((ActionItem) items.get(0)).getLeftButton().getTitle());
        assertEquals(rule.backend.store().vouchers.size() + 1, items.size());
        VoucherData first = (VoucherData) items.get(1);
        assertEquals(2, first.getStatus());

        // the voucher sheet shows the voucher's own value, threshold and dates (store voucher 7001)
        android.app.Activity activity = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        app.voucher.view.VoucherDetailView sheet = new app.voucher.view.VoucherDetailView(activity);
        sheet.bindVoucher(first, 2);
        backend.Store.Voucher own = rule.backend.store().vouchers.get(0);
        assertEquals(activity.getString(com.ll.llgame.R.string.common_price_format, "10.00"), sheet.binding.voucherPrice.getText().toString());
        assertEquals("满100.00元使用", sheet.binding.voucherCondition.getText().toString());
        assertEquals(activity.getString(com.ll.llgame.R.string.common_coupon_expiration_content,
                app.util.TimeFormatter.formatDate(own.beginTime * 1000L), app.util.TimeFormatter.formatDate(own.endTime * 1000L)),
                sheet.binding.voucherValidTime.getText().toString());
    }
}
