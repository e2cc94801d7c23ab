package com.ll.majia.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ll.llgame.R;
import com.ll.llgame.module.account.view.activity.PhoneVerifyCodeLoginActivity;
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

import app.home.model.GoodsItemModel;
import app.hotgame.model.AppData;
import app.ad.config.UserInfoManager;
import app.ad.config.ViewJumpManager;
import app.main.majia.sale.model.SaleNotLoginData;
import browse.BackendRule;

/**
 * The exchange version's main screen: LLMaJiaActivity opens on its home page with one tab per
 * page; the home page lists the hot games, then the accounts on sale, and the sale page asks a
 * signed-out user to sign in, by its labelled button.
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
}
