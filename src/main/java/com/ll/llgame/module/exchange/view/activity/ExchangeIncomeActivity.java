/*
 * Shows trade income in two tabs, current income and income history, inside a view pager under a
 * title bar whose back image calls onBackPressed.
 */
package com.ll.llgame.module.exchange.view.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.veltevio.basic_lib.widget.viewpager.TabIndicator;
import com.veltevio.basic_lib.widget.viewpager.ViewPagerAdapter;
import com.ll.llgame.R;
import com.ll.llgame.databinding.ActivityExchangeIncomeBinding;
import com.ll.llgame.module.exchange.view.fragment.HistoryIncomeFragment;
import com.ll.llgame.module.exchange.view.fragment.MineIncomeFragment;
import com.ll.llgame.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易收益
 */
public class ExchangeIncomeActivity extends BaseActivity {

  public ActivityExchangeIncomeBinding binding;

  /**
   * 外层显示的fragment列表
   */
  public Fragment[] fragments;

  /**
   * tab标题
   */
  public String[] tabTitles;

  /**
   * 外层显示的tab列表
   */
  public List<TabIndicator.TabInfo> tabInfos;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityExchangeIncomeBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    initTitleBar();
    initTabs();
  }

  /**
   * 初始化标题栏
   */
  public final void initTitleBar() {
    binding.titleBar.setTitle(getString(R.string.exchange_income));
    binding.titleBar.setLeftImg(R.drawable.icon_back_black, view -> {
      onBackPressed();
    });
  }

  /**
   * 初始化视图容器
   */
  public final void initTabs() {
    tabInfos = new ArrayList<>();
    //添加要显示的fragment
    fragments = new Fragment[]{new MineIncomeFragment(), new HistoryIncomeFragment()};

    tabTitles = new String[]{getString(R.string.exchange_mine_income), getString(R.string.exchange_income_history)};

    //生成tab列表
    for (int i = 0, length = fragments.length; i < length; i++) {
      tabInfos.add(new TabIndicator.TabInfo(i, tabTitles[i], false, fragments[i]));
    }

    // The indicator gets the fragments array directly and the pager adapter gets tabInfos, which
    // hold the same fragment instances.
    binding.tabIndicator.init(binding.viewPager, tabTitles, this, fragments);
    binding.tabIndicator.notifyDataChanged();
    binding.viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), tabInfos));
    // A limit equal to the fragment count keeps both tab pages alive when switching between them.
    binding.viewPager.setOffscreenPageLimit(fragments.length);
  }
}
