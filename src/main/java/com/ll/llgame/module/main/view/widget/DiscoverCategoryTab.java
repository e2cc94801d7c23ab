/*
 * A frame layout that inflates a tab indicator, styles its sliding tab strip and opens the
 * category screen when its icon is tapped. The constructor inflates the binding first, then styles
 * the strip and attaches the icon listener, since both steps read views from the binding.
 * bindPager hands a ViewPager and tab list to the indicator. setCurrentTab then restyles the tab
 * titles so the chosen one stands out.
 */
package com.ll.llgame.module.main.view.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.analytics.Analytics;
import com.veltevio.basic_lib.widget.viewpager.TabIndicator;
import com.ll.llgame.R;
import com.ll.llgame.core.manager.ActivityStack;
import com.ll.llgame.helper.navigation.CategoryNavigator;
import com.ll.llgame.databinding.DiscoverCategoryTabLayoutBinding;

import java.util.List;

public class DiscoverCategoryTab extends FrameLayout {
    /**
     * 视图绑定
     */
    private DiscoverCategoryTabLayoutBinding binding;

    /**
     * 上下文
     */
    private Context context;

    /**
     * The context is stored before initViews runs, because inflation takes its LayoutInflater from
     * this field.
     */
    public DiscoverCategoryTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initViews();
    }

    /**
     * The binding must be inflated before the two helpers run, as both dereference its views; the
     * layout is attached directly under this view.
     */
    private void initViews() {
        // 写在首句
        binding = DiscoverCategoryTabLayoutBinding.inflate(LayoutInflater.from(context), this, true);

        // 调整tabLayout宽度和位置
        configureSlidingTab();

        // 绑定监听器
        bindListeners();
    }

    // 绑定监听器集合
    private void bindListeners() {
        // 指导点击
        binding.discoverCategoryTabIcon.setOnClickListener(v -> DiscoverCategoryTab.onGuideClick(v));
    }

    /**
     * 静态点击事件跳转
     */
    private static void onGuideClick(View v) {
        // The target screen is opened from the top activity held by ActivityStack, not from the
        // tapped view's context, and the analytics event is reported after navigation starts.
        CategoryNavigator.navigateTo(ActivityStack.getCurrentActivity());
        Analytics.getInstance().newEvent().report(1543);
    }

    /**
     * 关于滑动的tab的部分配置
     */
    private void configureSlidingTab() {
        // 配置指示器的宽度和下边距
        binding.discoverCategoryTabIndicator.getSlidingTabLayout().setIndicatorWidth(40); //设置标签指示宽度
        // The left, top and right margins are read back and passed in unchanged, so only the
        // bottom margin becomes 11.
        binding.discoverCategoryTabIndicator.getSlidingTabLayout().setIndicatorMargin(
                binding.discoverCategoryTabIndicator.getSlidingTabLayout().getIndicatorMarginLeft(),
                binding.discoverCategoryTabIndicator.getSlidingTabLayout().getIndicatorMarginTop(),
                binding.discoverCategoryTabIndicator.getSlidingTabLayout().getIndicatorMarginRight(),
                11
        );
        // 选中 未选中 TabLayout 颜色
        binding.discoverCategoryTabIndicator.getSlidingTabLayout().setTextSelectColor(getResources().getColor(android.R.color.black));
        binding.discoverCategoryTabIndicator.getSlidingTabLayout().setTextUnselectColor(getResources().getColor(R.color.font_gray_333));
        binding.discoverCategoryTabIndicator.getSlidingTabLayout().setIndicatorColor(getResources().getColor(R.color.primary_color));
    }

    /**
     * 绑定pager，供外部调用
     * 包括了tab和viewpager的绑定
     *
     * @param type      类型
     * @param data      tab信息列表
     * @param viewPager viewPager
     */
    public void bindPager(int type, List<TabIndicator.TabInfo> data, ViewPager viewPager, FragmentManager fragmentManager) {
        // tab viewPager绑定
        binding.discoverCategoryTabIndicator.setup(viewPager, data);
    }

    /**
     * 更新 TabLayout 样式 （ 选中字体变大、加粗，未选中恢复默认大小、不加粗）
     */
    private void updateTabStyle(int curPosition) {
        // The strip can be absent, and then no title is restyled.
        if (binding.discoverCategoryTabIndicator.getSlidingTabLayout() == null) {
            return;
        }
        // Every tab is visited so that a previously selected title goes back to normal. For
        // example, with four tabs and position 2, tab 2 becomes bold 18sp and tabs 0, 1 and 3
        // become normal 13sp. A position outside the range leaves all of them normal.
        for (int i = 0; i < binding.discoverCategoryTabIndicator.getSlidingTabLayout().getTabCount(); i++) {
            if (i == curPosition) {
                binding.discoverCategoryTabIndicator.getSlidingTabLayout().getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.discoverCategoryTabIndicator.getSlidingTabLayout().getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            } else {
                binding.discoverCategoryTabIndicator.getSlidingTabLayout().getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.discoverCategoryTabIndicator.getSlidingTabLayout().getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            }
        }
    }

    /**
     * 设置选择中的tab，供外部调用
     *
     * @param tabPosition tab的position
     */
    public void setCurrentTab(int tabPosition) {
        // This only changes title styles; it does not move the ViewPager to that page.
        updateTabStyle(tabPosition);
    }
}
