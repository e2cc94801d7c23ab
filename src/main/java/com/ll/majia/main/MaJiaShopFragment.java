/*
 * Builds a four-tab account market: each value in tabTypes becomes a tab whose page is an
 * AccountPurchaseListFragment for that account type. onViewCreated builds the pager, attaches the
 * sliding tab strip to it, shows or hides a banner, and then binds the search bar and header
 * texts. onPageSelected keeps the strip's current tab and bold title in step with the pager and
 * records an analytics event for each position.
 */
package com.ll.majia.main;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewGroupKt;
import androidx.viewpager.widget.ViewPager;

import com.veltevio.basic_lib.widget.viewpager.TabIndicator;
import com.veltevio.basic_lib.widget.viewpager.ViewPagerAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.ll.llgame.R;
import com.ll.llgame.databinding.FragmentMajiaShopBinding;
import com.ll.llgame.module.common.view.fragment.BasePageFragment;
import com.ll.llgame.module.exchange.view.fragment.AccountPurchaseListFragment;

import app.model.ChannelType;
import app.channel.AppConfig;
import app.channel.ApiUrls;
import app.ad.config.InitManager;
import app.ad.config.ViewJumpManager;
import app.common.AppUtils;
import app.common.ScreenUtils;
import app.analytics.Analytics;
import com.ll.llgame.utils.AppJumpHelper;

import java.util.ArrayList;

public final class MaJiaShopFragment extends BasePageFragment
        implements View.OnClickListener, ViewPager.OnPageChangeListener {

  public FragmentMajiaShopBinding binding;

  /**
   * Filled by initViewPager and read by setupTabLayout, so the pager must be built before the tab
   * strip.
   */
  public ArrayList<TabIndicator.TabInfo> tabs;
  public ViewPagerAdapter viewPagerAdapter;

  /**
   * The array order is the tab order. Every value must be a type that createTabInfo handles, or
   * building the pager throws.
   */
  public static final int[] tabTypes = new int[]{6, 2, 3, 4};

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
          @Nullable Bundle savedInstanceState) {
    binding = FragmentMajiaShopBinding.inflate(getLayoutInflater(), container, false);

    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    initContent();

    bindClicks();
  }

  public final void bindClicks() {
    binding.searchBar.setOnClickListener(this);
    binding.titleText.setOnClickListener(this);
    binding.subtitleText.setOnClickListener(this);
  }

  public final void initContent() {
    // Order is required: setupTabLayout reads tabs and the adapter that initViewPager creates.
    initViewPager();
    setupTabLayout();
    updateBanner();
  }

  public final void initViewPager() {
    tabs = new ArrayList<>();
    for (int tabType : tabTypes) {
      tabs.add(createTabInfo(tabType));
    }
    viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), tabs);
    binding.viewPager.setAdapter(viewPagerAdapter);
    binding.viewPager.setCurrentItem(0);
    binding.viewPager.addOnPageChangeListener(this);
    // A limit equal to the tab count (4) keeps every page's fragment alive when the user switches
    // tabs.
    binding.viewPager.setOffscreenPageLimit(tabs.size());
  }

  /**
   * Maps an account type to its title string and creates the page fragment with that same type.
   * Any type other than 6, 2, 3 or 4 throws IllegalArgumentException.
   */
  public final TabIndicator.TabInfo createTabInfo(int accountType) {
    int title;
    switch (accountType) {
      case 6:
        title = R.string.market_account_shouhao;
        break;

      case 2:
        title = R.string.market_account_kh;
        break;

      case 3:
        title = R.string.market_account_gj;
        break;

      case 4:
        title = R.string.market_account_qxh;
        break;

      default:
        throw new IllegalArgumentException("unKnow exchange config");
    }
    return new TabIndicator.TabInfo(accountType, getString(title),
            AccountPurchaseListFragment.Companion.newInstance(accountType));
  }

  public final void setupTabLayout() {
    binding.tabIndicator.setup(binding.viewPager, tabs);
    SlidingTabLayout commonTabLayout = binding.tabIndicator.getSlidingTabLayout();
    commonTabLayout.setTabSpaceEqual(false);
    commonTabLayout.notifyDataSetChanged();
    commonTabLayout.setTabPadding(12);
    // The strip's first child holds one view per tab. The first tab gets 3dp of left padding and
    // the last tab 3dp of right padding; with four tabs these are children 0 and 3.
    ViewGroup tabView = (ViewGroup) ViewGroupKt.get(commonTabLayout, 0);
    ViewGroupKt.get(tabView, 0)
            .setPadding(ScreenUtils.dipToPxInt(commonTabLayout.getContext(), 3), 0, 0, 0);
    ViewGroupKt.get(tabView, tabs.size() - 1).setPadding(0, 0,
            ScreenUtils.dipToPxInt(commonTabLayout.getContext(), 3), 0);
    // Zero indicator size hides the underline, so text colour and updateTabStyle are the only
    // marks of the selected tab.
    commonTabLayout.setIndicatorWidth(0);
    commonTabLayout.setIndicatorHeight(0);
    commonTabLayout.setTextUnselectColor(commonTabLayout.getResources().getColor(R.color.CC333333));
    commonTabLayout.setTextSelectColor(commonTabLayout.getResources().getColor(R.color.C333333));
    binding.tabIndicator.setCurrentTab(0);
    updateTabStyle(0);
  }

  public final void updateBanner() {
    // The banner shows only on the PI_XXAppStore channel and only when the recommend list is
    // non-empty. It displays the first entry's picture.
    if (AppConfig.appProduct == ChannelType.PI_XXAppStore
            && InitManager.INSTANCE.getRecommendList() != null
            && !InitManager.INSTANCE.getRecommendList().isEmpty()) {
      binding.imageView.setVisibility(View.VISIBLE);
      binding.imageView.setImage(InitManager.INSTANCE.getRecommendList().get(0).getPicUrl());
      // The list is read again at click time, so the jump uses whatever the first entry is then.
      binding.imageView.setOnClickListener(v ->
              AppJumpHelper.jump(v.getContext(),
                      InitManager.INSTANCE.getRecommendList().get(0)));
    } else {
      binding.imageView.setVisibility(View.GONE);
    }
  }

  public final void updateTabStyle(int selectPos) {
    SlidingTabLayout slidingTabLayout = binding.tabIndicator.getSlidingTabLayout();
    int tabCount = slidingTabLayout.getTabCount();
    // The selected tab's title becomes bold at 17sp and every other title normal at 15sp, so
    // calling this after each selection resets the previous tab.
    for (int i = 0; i < tabCount; i++) {
      if (selectPos == i) {
        binding.tabIndicator.getSlidingTabLayout().getTitleView(i)
                .setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        binding.tabIndicator.getSlidingTabLayout().getTitleView(i).setTextSize(Dimension.SP, 17);
      } else {
        binding.tabIndicator.getSlidingTabLayout().getTitleView(i)
                .setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.tabIndicator.getSlidingTabLayout().getTitleView(i).setTextSize(Dimension.SP, 15);
      }
    }
  }

  @Override
  public void onClick(View v) {
    // Picks the target by view identity; each branch opens a page and records its own event.
    if (v.equals(binding.titleText)) {
      ViewJumpManager.openWebView(AppUtils.getContext(), "", ApiUrls.ApiPaths.getTradeGuideUrl());
      Analytics.getInstance().getTracker().trackEvent(2909);
    } else if (v.equals(binding.subtitleText)) {
      ViewJumpManager.openExchangeRecord(0);
      Analytics.getInstance().getTracker().trackEvent(2920);
    } else if (v.equals(binding.searchBar)) {
      ViewJumpManager.openAccountExchangeSearch(null, "交易Tab");
      Analytics.getInstance().getTracker().trackEvent(2984);
    }
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageSelected(int position) {
    binding.tabIndicator.setCurrentTab(position);
    updateTabStyle(position);
    // Positions 0, 1 and 2 have their own ids. Any other position, which with four tabs is only
    // position 3, keeps 2983.
    int eventId = 2983;
    if (position == 0) {
      eventId = 2980;
    } else if (position == 1) {
      eventId = 2981;
    } else if (position == 2) {
      eventId = 2982;
    }
    Analytics.getInstance().getTracker().trackEvent(eventId);
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }

}
