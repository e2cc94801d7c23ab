package com.ll.llgame.module.voucher.view.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ll.llgame.module.voucher.model.VoucherData;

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

/**
 * The vouchers of one game (GameVoucherActivity, as ViewJumpManager.openGameVoucher starts it
 * outside the LiuLiu product): the game's own voucher is listed.
 */
@RunWith(RobolectricTestRunner.class)
public class GameVoucherActivityTest {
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
    public void listsTheVouchersOfTheGame() throws Exception {
        Intent intent = new Intent().putExtra("INTENT_KEY_OF_GAME_ID", 1001L);
        GameVoucherActivity activity = Robolectric.buildActivity(GameVoucherActivity.class, intent).setup().get();
        BackendTestKit.waitFor(() -> !activity.adapter.getData().isEmpty());
        boolean listed = false;
        for (Object row : activity.adapter.getData()) {
            listed |= row instanceof VoucherData && ((VoucherData) row).getInfo().getId() == 7001;
        }
        assertTrue(listed);
    }
}
