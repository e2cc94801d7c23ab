package com.ll.llgame.module.voucher.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ad.config.UserInfoManager;
import gameb.GameBTestKit;
import browse.BackendRule;

/** My vouchers (MyVoucherActivity): one tab of this product, listing the user's vouchers from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MyVoucherActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Before
    public void setUp() throws Exception {
        rule.signIn("player1", "secret1");
    }

    @After
    public void tearDown() {
        UserInfoManager.INSTANCE.resetUserInfo();
    }

    @Test
    public void showsTheVoucherTabWithMyVouchers() throws Exception {
        MyVoucherActivity activity = Robolectric.buildActivity(MyVoucherActivity.class).setup().get();
        assertEquals(1, activity.binding.viewPager.getAdapter().getCount());
        GameBTestKit.waitFor(() -> {
            RecyclerView list = GameBTestKit.findList(activity.getWindow().getDecorView());
            return list != null && list.getAdapter() != null
                    && list.getAdapter().getItemCount() >= rule.backend.store().vouchers.size();
        });
        assertTrue(GameBTestKit.findList(activity.getWindow().getDecorView()).getAdapter().getItemCount() > 0);
    }
}
