package com.ll.llgame.module.voucher.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.module.main.view.fragment.DiscoverPageViews;
import com.ll.llgame.view.widget.VoucherLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ad.config.UserInfoManager;
import backend.BackendTestKit;
import backend.BackendRule;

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
        BackendTestKit.waitFor(() -> {
            RecyclerView list = BackendTestKit.findList(activity.getWindow().getDecorView());
            return list != null && list.getAdapter() != null
                    && list.getAdapter().getItemCount() >= rule.backend.store().vouchers.size();
        });
        assertTrue(BackendTestKit.findList(activity.getWindow().getDecorView()).getAdapter().getItemCount() > 0);
    }

    @Test
    public void aUsedVouchersNameLiesOnItsCardsColouredPanel() throws Exception {
        rule.backend.store().vouchers.get(0).type = 7;
        MyVoucherActivity activity = Robolectric.buildActivity(MyVoucherActivity.class).setup().get();
        BackendTestKit.waitFor(() -> DiscoverPageViews.find(activity.getWindow().getDecorView(), "星河传说 满100减10") != null);
        View name = DiscoverPageViews.find(activity.getWindow().getDecorView(), "星河传说 满100减10");
        VoucherLayout card = (VoucherLayout) name.getParent().getParent();
        assertTrue(name.getWidth() > 0 && ((View) name.getParent()).getLeft() + name.getRight() <= card.leftWidth);
    }
}
