package com.ll.llgame.module.voucher.view.activity.voucher_detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ad.config.ViewJumpManager;
import app.channel.ApiUrls;
import backend.BackendServer;
import gameb.GameBTestKit;

/** The games a voucher supports (VoucherSupportGameActivity, from the voucher sheet's "all games"). */
@RunWith(RobolectricTestRunner.class)
public class VoucherSupportGameActivityTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start(0);
        backend.useAsProxy();
        ApiUrls.INSTANCE.initReleaseUrls();
        backend.store().signIn("player1", "secret1");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aGameVoucherListsItsOneGame() throws Exception {
        ViewJumpManager.instance.openVoucherSupport(7001, 2, false);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        VoucherSupportGameActivity activity =
                Robolectric.buildActivity(VoucherSupportGameActivity.class, intent).setup().get();
        assertEquals(7001, activity.voucherId);
        GameBTestKit.waitFor(() -> !activity.mAdapter.getData().isEmpty());
        assertEquals(1, activity.mAdapter.getData().size());
    }
}
