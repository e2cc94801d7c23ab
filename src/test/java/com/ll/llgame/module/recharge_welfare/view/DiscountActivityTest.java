package com.ll.llgame.module.recharge_welfare.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ll.llgame.R;
import com.proto.model.GameData;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import account.check.LoginManager;
import app.ad.config.UserInfoManager;
import app.model.AppInfo;
import backend.BackendTestKit;
import backend.BackendRule;

/** Recharge welfare of a game (DiscountActivity): its discount plan, and a recharge ordered at that discount. */
@RunWith(RobolectricTestRunner.class)
public class DiscountActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @After
    public void tearDown() {
        UserInfoManager.INSTANCE.resetUserInfo();
    }

    private static DiscountActivity open() throws Exception {
        GameData game = GameData.newBuilder().setGameId(1001)
                .setBase(AppInfo.newBuilder().setAppName("星河传说").setPkgName("com.example.starlegend")).build();
        Intent intent = new Intent().putExtra("INTENT_KEY_GAME_DATA", game.toByteArray());
        DiscountActivity activity = Robolectric.buildActivity(DiscountActivity.class, intent).setup().get();
        TextView discount = activity.findViewById(R.id.text_discount_number);
        BackendTestKit.waitFor(() -> discount.getText().length() > 0);
        return activity;
    }

    @Test
    public void showsTheDiscountAndWhatARechargeCosts() throws Exception {
        DiscountActivity activity = open();
        TextView discount = activity.findViewById(R.id.text_discount_number);
        assertEquals("折扣:8.0折", discount.getText().toString());

        ((EditText) activity.findViewById(R.id.input_discount_money)).setText("100");
        assertEquals("您只需支付：80.00元", ((TextView) activity.findViewById(R.id.text_amount_money)).getText().toString());

        // The recharge is ordered at the discounted price, as on the recharge welfare page.
        rule.signIn("player1", "secret1");
        activity.findViewById(R.id.button_recharge).performClick();
        assertEquals(80f, RechargeWelfareActivityTest.payThroughFirstChannel(rule, "¥80.00").getPayAmount(), 0f);
    }

    @Test
    public void aUserOfAChannelBuysTheVoucherExperienceAUserOfNoneIsNotOfferedIt() throws Exception {
        // player2's channel type is 0
        LoginManager.loginWithAccount("player2", "secret2", "");
        BackendTestKit.waitFor(() -> UserInfoManager.getUserInfo().getNickName().equals("玩家二"));
        assertEquals(View.GONE, open().findViewById(R.id.layout_voucher).getVisibility());

        LoginManager.loginWithAccount("player1", "secret1", "");
        BackendTestKit.waitFor(() -> UserInfoManager.getUserInfo().getNickName().equals("玩家一"));
        DiscountActivity activity = open();
        assertTrue(activity.findViewById(R.id.layout_voucher).isShown());
        TextView experience = activity.findViewById(R.id.button_experience_by_pay);
        assertEquals("6元体验", experience.getText().toString());
        experience.performClick();
        assertEquals(6f, RechargeWelfareActivityTest.payThroughFirstChannel(rule, "¥6.00").getPayAmount(), 0f);
    }

    @Test
    public void theAmountTakesDigitsOnlyAndTheExperienceButtonShowsOnlyWithItsVoucherBlock() throws Exception {
        DiscountActivity activity = open();
        EditText amount = activity.findViewById(R.id.input_discount_money);
        RechargeWelfareActivityTest.type(amount, "12.5");
        assertEquals("125", amount.getText().toString());
        // the channel has no voucher block: its experience button (labelled with the block's price) is hidden with it
        assertFalse(activity.findViewById(R.id.button_experience_by_pay).isShown());
    }

    @Test
    public void tenDigitsTypedStopAtFiveWhoseDiscountedPriceShows() throws Exception {
        DiscountActivity activity = open();
        EditText amount = activity.findViewById(R.id.input_discount_money);
        RechargeWelfareActivityTest.type(amount, "9876543210");
        assertEquals("98765", amount.getText().toString());
        assertEquals("您只需支付：79012.00元", ((TextView) activity.findViewById(R.id.text_amount_money)).getText().toString());
    }
}
