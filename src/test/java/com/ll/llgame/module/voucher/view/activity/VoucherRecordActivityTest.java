package com.ll.llgame.module.voucher.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.ll.llgame.R;
import com.ll.llgame.module.voucher.view.activity.voucher_detail.GuobiCardDetailActivity;
import com.ll.llgame.module.voucher.view.adapter.data.VoucherDetailData;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ad.config.UserInfoManager;
import app.model.Voucher;
import backend.Store;
import backend.BackendTestKit;
import backend.BackendRule;

/** A Guobi card's consume records (VoucherRecordActivity), opened from the card's "query all" on its detail page. */
@RunWith(RobolectricTestRunner.class)
public class VoucherRecordActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Before
    public void setUp() throws Exception {
        Store.User user = rule.backend.store().signIn("player1", "secret1");
        UserInfoManager.getUserInfo().setUin(user.uin);
        UserInfoManager.getUserInfo().setLoginKey(user.loginKey);
    }

    @Test
    public void queryAllOpensTheCardsRecords() throws Exception {
        Voucher card = Voucher.newBuilder().setVoucherId(7001).setType(1).setStatus(1).setName("星河传说果币卡")
                .setAmount(50).setUsedAmount(20f).setDescription("星河传说 满100减10").build();
        Intent intent = new Intent().putExtra("INTENT_KEY_OF_VOUCHER_DETAIL_DATA", new VoucherDetailData(card, 0));
        GuobiCardDetailActivity detail = Robolectric.buildActivity(GuobiCardDetailActivity.class, intent).setup().get();
        GridView grid = detail.findViewById(R.id.voucher_detail_support_list);
        BackendTestKit.waitFor(() -> grid.getAdapter() != null);

        detail.findViewById(R.id.tv_query_all_consumers).performClick();
        Intent records = shadowOf(detail).getNextStartedActivity();
        assertEquals(VoucherRecordActivity.class.getName(), records.getComponent().getClassName());
        VoucherRecordActivity page = Robolectric.buildActivity(VoucherRecordActivity.class, records).setup().get();
        assertNotNull(page.voucherData);
        assertEquals("果币卡消费记录", page.mTitleBar.getMidTitle().getText().toString());
        assertEquals(View.VISIBLE, page.mRecyclerPage.getVisibility());
    }
}
