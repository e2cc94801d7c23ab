package com.ll.llgame.module.voucher.view.activity.voucher_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.ad.config.UserInfoManager;
import app.common.MoneyFormatter;
import app.model.Voucher;
import backend.Store;
import com.ll.llgame.R;
import com.ll.llgame.module.voucher.view.adapter.data.VoucherDetailData;
import backend.BackendRule;
import backend.BackendTestKit;

/**
 * The voucher detail page (GuobiCardDetailActivity over BaseVoucherDetailActivity) on the backend
 * stand-in: the card's balance and supported games load, the voucher can be taken once.
 */
@RunWith(RobolectricTestRunner.class)
public class GuobiCardDetailActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Before
    public void setUp() throws Exception {
        Store.User user = rule.backend.store().signIn("player1", "secret1");
        UserInfoManager.getUserInfo().setUin(user.uin);
        UserInfoManager.getUserInfo().setLoginKey(user.loginKey);
    }

    /** Voucher 7001 of the stand-in's store (usable for game 1001 only), a card of 50 with 20 spent. */
    private GuobiCardDetailActivity open() throws InterruptedException {
        Voucher voucher = Voucher.newBuilder().setVoucherId(7001).setType(1).setStatus(1)
                .setAmount(50).setUsedAmount(20f).setDescription("星河传说 满100减10").build();
        Intent intent = new Intent().putExtra("INTENT_KEY_OF_VOUCHER_DETAIL_DATA", new VoucherDetailData(voucher, 0));
        GuobiCardDetailActivity activity =
                Robolectric.buildActivity(GuobiCardDetailActivity.class, intent).setup().get();
        GridView grid = activity.findViewById(R.id.voucher_detail_support_list);
        BackendTestKit.waitFor(() -> grid.getAdapter() != null && activity.binding.receiveButton.getVisibility() == View.VISIBLE);
        return activity;
    }

    @Test
    public void showsTheCardAndTakesItOnce() throws Exception {
        GuobiCardDetailActivity activity = open();
        assertEquals(MoneyFormatter.format(30f), ((TextView) activity.findViewById(R.id.tv_remain_money)).getText().toString());
        GridView grid = activity.findViewById(R.id.voucher_detail_support_list);
        assertEquals(1, grid.getAdapter().getCount());
        // The stand-in keeps no card spending: the latest-record row stays hidden.
        BackendTestKit.waitFor(() -> activity.findViewById(R.id.layout_guobi_card_bottom).getVisibility() == View.GONE);
        assertEquals(activity.getString(R.string.voucher_get), activity.binding.receiveButton.getText().toString());

        activity.binding.receiveButton.performClick();
        BackendTestKit.waitFor(() -> !activity.binding.receiveButton.isEnabled());
        assertEquals(activity.getString(R.string.voucher_has_got), activity.binding.receiveButton.getText().toString());

        // A second page of the same voucher: the backend answers 1010, already taken.
        GuobiCardDetailActivity again = open();
        again.binding.receiveButton.performClick();
        BackendTestKit.waitFor(() -> !again.binding.receiveButton.isEnabled());
        assertEquals("您已经领取过了哦~", ShadowToast.getTextOfLatestToast());
        assertEquals(activity.getString(R.string.voucher_has_got), again.binding.receiveButton.getText().toString());
    }

    @Test
    public void finishesWithoutVoucherData() {
        ActivityController<GuobiCardDetailActivity> controller =
                Robolectric.buildActivity(GuobiCardDetailActivity.class, new Intent()).setup();
        assertTrue(controller.get().isFinishing());
        assertFalse(controller.get().binding.receiveButton.getVisibility() == View.VISIBLE);
    }
}
