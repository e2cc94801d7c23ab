package com.ll.llgame.module.favorite.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.ll.llgame.module.community.view.fragment.like.BaseMyFavoriteFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.home.model.GoodsItemModel;
import com.ll.llgame.module.main.view.widget.AccountModifyRemark;
import backend.BackendRule;

/** The favourite accounts screen lists the accounts on sale the user marked. */
@RunWith(RobolectricTestRunner.class)
public class MyFavoriteAccountActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Test
    public void listsTheMarkedAccounts() throws Exception {
        rule.backend.store().signIn("player1", "secret1");
        rule.backend.store().favouritesOf(rule.backend.store().signedIn, 2).add(5002L);
        MyFavoriteAccountActivity activity = Robolectric.buildActivity(MyFavoriteAccountActivity.class).setup().get();
        BaseMyFavoriteFragment fragment = (BaseMyFavoriteFragment) activity.getSupportFragmentManager().getFragments().get(0);
        BackendRule.await(() -> fragment.getAdapter() != null && fragment.getAdapter().getData().size() > 0);
        assertEquals(1, fragment.getAdapter().getData().size());
        assertEquals(5002, ((GoodsItemModel) fragment.getAdapter().getData().get(0)).getGoodsItem().getId());
        // the bar the screen builds in code is 48dp high, and the list takes the rest
        assertEquals(Math.round(48 * activity.getResources().getDisplayMetrics().density),
                ((ViewGroup) fragment.getView().getParent().getParent()).getChildAt(0).getHeight());
        assertTrue(fragment.getView().getHeight() > 0);
    }

    @Test
    public void keepsTheListWhenTheScreenIsRecreated() throws Exception {
        rule.backend.store().signIn("player1", "secret1");
        rule.backend.store().favouritesOf(rule.backend.store().signedIn, 2).add(5002L);
        // a rotation: the restored fragment finds its container again
        MyFavoriteAccountActivity activity = Robolectric.buildActivity(MyFavoriteAccountActivity.class).setup().recreate().get();
        BaseMyFavoriteFragment fragment = (BaseMyFavoriteFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(fragment.getView() != null && fragment.getView().getParent() != null);
    }

    /** A marked account's remark popup opens with a saved remark longer than the 10 characters it takes. */
    @Test
    public void theRemarkPopupOpensWithASavedRemarkLongerThanItsCap() throws Exception {
        MyFavoriteAccountActivity activity = Robolectric.buildActivity(MyFavoriteAccountActivity.class).setup().get();
        AccountModifyRemark popup = new AccountModifyRemark(activity);
        popup.setAccountId(5002L);
        popup.setOldRemark("主号勿动三国战略满级账号");
        popup.show();
        assertEquals("主号勿动三国战略满级", popup.binding.remarkInput.getText().toString());
    }
}
