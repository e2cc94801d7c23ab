package com.ll.majia.shengxin.mine.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ll.llgame.R;
import com.ll.llgame.module.exchange.view.activity.ExchangeRecordActivity;
import com.ll.llgame.view.activity.BaseActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ad.config.UserInfoManager;
import backend.BackendRule;

/**
 * The SX mine tab of the exchange version (a data-binding layout: DataBindingUtil finds its
 * binding through the app's mapper): it shows the signed-in user and opens the purchase records;
 * a signed-out user sees the sign-in line.
 */
@RunWith(RobolectricTestRunner.class)
public class MaJiaSXMineFragmentTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @After
    public void signOut() {
        UserInfoManager.logout();
    }

    @Test
    public void showsTheUserAndOpensThePurchaseRecords() throws Exception {
        rule.signInByLoginAnswer("player1", "secret1");
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        MaJiaSXMineFragment mine = new MaJiaSXMineFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();

        TextView id = mine.getView().findViewById(R.id.sx_mine_name_text);
        assertEquals(View.VISIBLE, id.getVisibility());
        assertEquals("ID：player1", id.getText().toString());

        mine.getView().findViewById(R.id.sx_mine_seventh_row).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ExchangeRecordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("TAB_POSITION", -1));
    }

    @Test
    public void aSignedOutUserSeesTheSignInLineWithoutAnId() {
        UserInfoManager.logout();
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        MaJiaSXMineFragment mine = new MaJiaSXMineFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();

        TextView name = mine.getView().findViewById(R.id.sx_mine_level_text);
        assertEquals(activity.getString(R.string.login), name.getText().toString());
        assertEquals(View.GONE, mine.getView().findViewById(R.id.sx_mine_name_text).getVisibility());
    }
}
