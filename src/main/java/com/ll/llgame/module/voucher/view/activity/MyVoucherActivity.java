/*
 * Shows the user's wallet as a tabbed pager in a window that blocks screenshots. Most channels get
 * one voucher tab; the PI_XXAppStore channel gets a card tab followed by a voucher tab. onCreate
 * reads the requested tab, builds the title bar and the tabs, adds the page listener, and then
 * moves to the requested tab if it is in range. The page listener keeps the tab indicator in step
 * with the pager and sends an analytics event for each page the user selects.
 */
package com.ll.llgame.module.voucher.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.viewpager.widget.ViewPager;

import com.veltevio.basic_lib.widget.viewpager.TabIndicator;
import com.veltevio.basic_lib.widget.viewpager.ViewPagerAdapter;
import com.ll.llgame.R;
import com.ll.llgame.databinding.ActivityCommonTabIndicatorViewpagerBinding;
import com.ll.llgame.module.voucher.view.fragment.MyGuobiCardFragment;
import com.ll.llgame.module.voucher.view.fragment.MyVoucherFragment;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.widget.GPGameTitleBar;

import app.ad.config.ViewJumpManager;
import app.channel.ApiUrls;
import app.channel.AppConfig;
import app.model.ChannelType;
import app.analytics.Analytics;

import java.util.ArrayList;
import java.util.List;

public final class MyVoucherActivity extends BaseActivity {


  public ActivityCommonTabIndicatorViewpagerBinding binding;
  /**
   * The tab to open first, taken from the intent; it is 0 when the extra is missing.
   */
  public int tabPosition;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = ActivityCommonTabIndicatorViewpagerBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    // Block screenshots and screen recording of this page
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    readIntentExtras();
    initTabs();
    initPageListener();
    // This runs after initTabs, which would otherwise leave the pager on page 0; values outside 0
    // and 1 are ignored and the first tab stays selected.
    if (tabPosition >= 0 && tabPosition < 2) {
      binding.viewPager.setCurrentItem(tabPosition);
    }
  }

  public final void initPageListener() {
    binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        binding.tabIndicator.selectTab(position);
        // Outside PI_XXAppStore there is only the voucher tab, so every selection sends the same
        // event that page 1 sends on PI_XXAppStore; there, page 0 is the card tab and page 1 the
        // voucher tab, and each has its own event.
        if (AppConfig.appProduct != ChannelType.PI_XXAppStore) {
          Analytics.getInstance().getTracker().report(2234);
        } else {
          if (position == 0) {
            Analytics.getInstance().getTracker().report(2233);
          } else {
            Analytics.getInstance().getTracker().report(2234);
          }
        }
        binding.tabIndicator.scrollToTab(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
  }

  public final void readIntentExtras() {
    // The extra is checked before it is read, so a missing extra leaves tabPosition at its field
    // default.
    if (getIntent().hasExtra("KEY_INTENT_VOUCHER_TAB")) {
      tabPosition = getIntent().getIntExtra("KEY_INTENT_VOUCHER_TAB", 0);
    }
  }

  public final void initTitleBar() {
    GPGameTitleBar titleBar = binding.titleBar;
    titleBar.setLeftImage(R.drawable.icon_back_black, view -> finish());
    titleBar.setTitle(getString(R.string.title_wallet, getString(R.string.app_name_guobi)));
    // Each title bar button opens its page and then logs its own analytics event.
    titleBar.setRightButton(R.drawable.icon_service, view -> {
      ViewJumpManager.openWebView(MyVoucherActivity.this, "常见问题",
          ApiUrls.INSTANCE.getFaqUrl());
      Analytics.getInstance().getTracker().report(2131);
    });

    titleBar.setSecondRightButton(R.drawable.icon_help, view -> {
      ViewJumpManager.openHelpPage(MyVoucherActivity.this, "我的代金券");
      Analytics.getInstance().getTracker().report(2130);
    });
  }

  public final void initTabs() {
    initTitleBar();
    List<TabIndicator.TabInfo> list = new ArrayList<>();
    // The tab list depends on the channel: either one voucher tab with the tab strip hidden, or
    // card and voucher tabs with the strip shown.
    if (AppConfig.appProduct != ChannelType.PI_XXAppStore) {
      list.add(new TabIndicator.TabInfo(0, "代金券", new MyVoucherFragment()));
      binding.tabIndicator.getSlidingTabLayout().setVisibility(View.GONE);
    } else {
      list.add(new TabIndicator.TabInfo(0, "果币卡", new MyGuobiCardFragment()));
      list.add(new TabIndicator.TabInfo(1, "代金券", new MyVoucherFragment()));
      binding.tabIndicator.getSlidingTabLayout().setVisibility(View.VISIBLE);
    }

    ViewPagerAdapter adapter = new ViewPagerAdapter(
        getSupportFragmentManager(), list);
    // The indicator and the pager adapter are built from the same list, so tab index i matches
    // page i.
    binding.tabIndicator
        .init(0, list,
            binding.viewPager, this);
    binding.tabIndicator.refresh();
    binding.viewPager.setAdapter(adapter);
    // Keeps one page on each side alive, so with two tabs neither fragment's view is torn down
    // when the user switches tabs.
    binding.viewPager.setOffscreenPageLimit(1);
    binding.viewPager.setCurrentItem(0);
  }
}
