package com.ll.llgame.module.exchange.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ad.config.ViewJumpManager;
import app.home.model.GoodsItemModel;
import backend.BackendRule;

/** Browsing the accounts for sale by sort tab (AccountPurchaseListActivity): the first tab lists those on sale, each tab in its order. */
@RunWith(RobolectricTestRunner.class)
public class AccountPurchaseListActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();

    private static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = firstList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theFirstTabListsTheAccountsOnSale() throws Exception {
        ViewJumpManager.instance.openAccountPurchaseList();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AccountPurchaseListActivity activity = Robolectric.buildActivity(AccountPurchaseListActivity.class, intent).setup().get();

        View page = activity.getSupportFragmentManager().getFragments().get(0).getView();
        BackendRule.await(() -> firstList(page).getAdapter() != null
                && ((BaseQuickAdapter<?, ?>) firstList(page).getAdapter()).getData().size() >= 2);
        assertEquals(2, ((BaseQuickAdapter<?, ?>) firstList(page).getAdapter()).getData().size());

        // the search entry shows above the pager, and opens the market search
        assertTrue(activity.binding.searchEntry.getHeight() > 0);
        activity.binding.searchEntry.performClick();
        assertEquals(AccountExchangeSearchMainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theLowPriceTabListsTheCheapestFirstAndTheHighPriceTabTheDearest() throws Exception {
        ViewJumpManager.instance.openAccountPurchaseList();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AccountPurchaseListActivity activity = Robolectric.buildActivity(AccountPurchaseListActivity.class, intent).setup().get();

        assertEquals(12000f, firstRow(activity, 0).goodsItem.getPrice(), 0f);
        assertEquals(68800f, firstRow(activity, 2).goodsItem.getPrice(), 0f);
    }

    /** The first account listed on the tab at this position, once the user taps its title. */
    private static GoodsItemModel firstRow(AccountPurchaseListActivity activity, int tab) throws Exception {
        ((View) activity.binding.tabIndicator.getSlidingTabLayout().getTitleView(tab).getParent()).performClick();
        View page = activity.getTabs().get(tab).fragment.getView();
        BackendRule.await(() -> firstList(page).getAdapter() != null
                && !((BaseQuickAdapter<?, ?>) firstList(page).getAdapter()).getData().isEmpty());
        return (GoodsItemModel) ((BaseQuickAdapter<?, ?>) firstList(page).getAdapter()).getData().get(0);
    }
}
