package com.ll.majia.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ll.llgame.R;
import com.ll.llgame.module.account.view.activity.PhoneVerifyCodeLoginActivity;
import com.ll.llgame.module.exchange.view.activity.ExchangeRecordActivity;
import com.ll.llgame.module.main.view.fragment.DiscoverPageViews;
import com.ll.llgame.module.main.view.adapter.MainTabAdapter;
import com.ll.majia.home.view.MaJiaHomeFragment;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.home.model.GoodsItemModel;
import app.hotgame.model.AppData;
import app.ad.config.UserInfoManager;
import app.ad.config.ViewJumpManager;
import app.main.majia.sale.model.SaleNotLoginData;
import backend.BackendRule;

/**
 * The exchange version's main screen: LLMaJiaActivity opens on its home page with one tab per
 * page, with no network toast as it opens and changes tabs; the home page lists the hot games,
 * then the accounts on sale; the buy page's labelled entries open their pages, and the sale page
 * asks a signed-out user to sign in, by its labelled button.
 */
@RunWith(RobolectricTestRunner.class)
public class LLMaJiaActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Test
    public void startsOnTheHomePageListingTheMarket() throws Exception {
        ViewJumpManager.openMaJiaMain(null, 0);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LLMaJiaActivity activity = Robolectric.buildActivity(LLMaJiaActivity.class, intent).setup().get();

        MainTabAdapter tabs = (MainTabAdapter) activity.binding.viewPager.getAdapter();
        assertEquals(4, tabs.getCount());
        assertEquals(4, activity.binding.tabContainer.getChildCount());
        Fragment home = tabs.getItem(0);
        assertTrue(home instanceof MaJiaHomeFragment);
        RecyclerView list = home.getView().findViewById(R.id.recycler_view);
        BackendRule.await(() -> list.getAdapter() != null
                && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() >= 3);
        List<?> rows = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        assertEquals(3, rows.size());
        assertTrue(rows.get(0) instanceof AppData);
        assertEquals("星河传说 80级满装", ((GoodsItemModel) rows.get(1)).getGoodsItem().getTitle());
    }

    @Test
    public void theSaleTabAsksASignedOutUserToSignIn() throws Exception {
        UserInfoManager.logout();
        LLMaJiaActivity activity = Robolectric.buildActivity(LLMaJiaActivity.class).setup().get();
        activity.setCurrentTab(2);
        MaJiaSaleFragment sale = (MaJiaSaleFragment) ((MainTabAdapter) activity.binding.viewPager.getAdapter()).getItem(2);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) sale.binding.recyclerView.getAdapter();
        BackendRule.await(() -> rows.getData().size() > 0);
        assertEquals(1, rows.getData().size());
        assertTrue(rows.getData().get(0) instanceof SaleNotLoginData);
        DiscoverPageViews.layout(sale.getView());
        assertNotNull(DiscoverPageViews.find(sale.getView(), activity.getString(R.string.majia_sale_login_tips)));
        assertNotNull(DiscoverPageViews.find(sale.getView(), activity.getString(R.string.majia_sx_mine_sell_record)));
        DiscoverPageViews.find(sale.getView(), activity.getString(R.string.login)).performClick();
        assertEquals(PhoneVerifyCodeLoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startingAndChangingTabsSetsTheStatusBarWithoutANetworkToast() throws Exception {
        LLMaJiaActivity activity = Robolectric.buildActivity(LLMaJiaActivity.class).setup().get();
        activity.binding.tabContainer.getChildAt(1).performClick();
        activity.binding.tabContainer.getChildAt(3).performClick();
        assertEquals(Color.TRANSPARENT, activity.getWindow().getStatusBarColor());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void theBuyTabsRecordEntryOpensTheTradeRecords() throws Exception {
        rule.signIn("player1", "secret1");
        LLMaJiaActivity activity = Robolectric.buildActivity(LLMaJiaActivity.class).setup().get();
        activity.binding.tabContainer.getChildAt(1).performClick();
        MaJiaShopFragment shop = (MaJiaShopFragment) ((MainTabAdapter) activity.binding.viewPager.getAdapter()).getItem(1);
        DiscoverPageViews.layout(shop.getView());
        View records = DiscoverPageViews.find(shop.getView(), activity.getString(R.string.exchange_record_title));
        assertTrue(records.getHeight() > 0);
        records.performClick();
        assertEquals(ExchangeRecordActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
    }
}
