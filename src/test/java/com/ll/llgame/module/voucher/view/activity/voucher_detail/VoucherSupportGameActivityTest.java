package com.ll.llgame.module.voucher.view.activity.voucher_detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ad.config.ViewJumpManager;
import backend.BackendTestKit;
import backend.BackendRule;

/** The games a voucher supports (VoucherSupportGameActivity, from the voucher sheet's "all games"). */
@RunWith(RobolectricTestRunner.class)
public class VoucherSupportGameActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Before
    public void setUp() throws Exception {
        rule.backend.store().signIn("player1", "secret1");
    }

    @Test
    public void aGameVoucherListsItsOneGame() throws Exception {
        ViewJumpManager.instance.openVoucherSupport(7001, 2, false);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        VoucherSupportGameActivity activity =
                Robolectric.buildActivity(VoucherSupportGameActivity.class, intent).setup().get();
        assertEquals(7001, activity.voucherId);
        BackendTestKit.waitFor(() -> !activity.mAdapter.getData().isEmpty());
        assertEquals(1, activity.mAdapter.getData().size());
    }
}
