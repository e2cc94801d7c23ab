package com.ll.llgame.view.activity;

import android.os.Bundle;

import com.ll.llgame.databinding.ActivityCommonTabIndicatorViewpagerBinding;
import com.ll.llgame.view.fragment.DownloadManagerFragment;
import com.ll.llgame.view.fragment.UpdateManagerFragment;
import com.veltevio.basic_lib.widget.viewpager.TabIndicator;
import com.veltevio.basic_lib.widget.viewpager.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The download centre: a "下载" tab with the download tasks and a "更新" tab with the games that
 * have updates. DOWNLOAD_MAIN_TAB picks the tab shown first (0 downloads, 1 updates);
 * REPORT_PAGE_NAME names the page that opened it.
 */
public class DownloadMainActivity extends BaseActivity {

    public static final String DOWNLOAD_MAIN_TAB = "DOWNLOAD_MAIN_TAB";
    public static final String REPORT_PAGE_NAME = "REPORT_PAGE_NAME";

    public ActivityCommonTabIndicatorViewpagerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCommonTabIndicatorViewpagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.titleBar.setTitle("下载管理");
        binding.titleBar.setLeftImgOnClickListener(v -> finish());

        List<TabIndicator.TabInfo> tabs = new ArrayList<>();
        tabs.add(new TabIndicator.TabInfo(0, "下载", new DownloadManagerFragment()));
        tabs.add(new TabIndicator.TabInfo(1, "更新", new UpdateManagerFragment()));
        int tab = getIntent().getIntExtra(DOWNLOAD_MAIN_TAB, 0);
        if (tab < 0 || tab >= tabs.size()) {
            tab = 0;
        }
        binding.viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), tabs));
        binding.tabIndicator.init(tab, tabs, binding.viewPager, this);
        binding.tabIndicator.refresh();
    }
}
