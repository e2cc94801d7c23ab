/*
 * Builds the favourites pager once, at creation, from the configured tab types. Each accepted type
 * adds a fragment tab and appends the same type to pageTabTypes, so page i shows the tab type
 * stored at pageTabTypes[i]. Swiping between pages is turned off, page changes come through the
 * tab indicator, and every page is kept alive. Each selected page reports its own analytics event.
 */
package com.ll.llgame.module.favorite.view.activity

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.veltevio.basic_lib.widget.viewpager.TabIndicator
import com.veltevio.basic_lib.widget.viewpager.ViewPagerAdapter
import com.ll.llgame.databinding.ActivityMyFavoriteBinding
import com.ll.llgame.module.favorite.view.fragment.MyFavoriteAccountsFragment
import com.ll.llgame.module.community.view.fragment.like.MyFavoritePostsFragment
import com.ll.llgame.module.community.view.fragment.like.MyFavoriteQAFragment
import com.ll.llgame.module.community.view.fragment.like.MyFavoriteStrategyFragment
import com.ll.llgame.view.activity.BaseActivity
import app.channel.AppConfig
import app.analytics.Analytics
import app.ad.config.CloudSwitchManager

/**
 * Favorites screen with one tab per accepted entry of AppConfig.tabTypes. Page changes are
 * reported and mirrored on the tab indicator.
 */
class MyFavoriteActivity : BaseActivity(), ViewPager.OnPageChangeListener {
    companion object {
        /**
         * These values serve both as the ids handed to the tab indicator and as the tab type
         * values stored in pageTabTypes.
         */
        const val COLUMN_INDEX_ZERO = 0
        const val COLUMN_INDEX_ONE = 1
        const val COLUMN_INDEX_TWO = 2
        const val COLUMN_INDEX_THREE = 3
    }

    lateinit var binding: ActivityMyFavoriteBinding
    /**
     * This list holds the tab types in the same order as the pages, and it is filled only by
     * initViewPager.
     */
    private val pageTabTypes: MutableList<Int> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyFavoriteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
        Analytics.getInstance().tracker.report(2174)
    }

    private fun initViews() {
        initTitleBar()
        initViewPager()
    }

    private fun initViewPager() {
        val fragments: MutableList<TabIndicator.TabInfo> = ArrayList()
        for (tab in AppConfig.tabTypes) {
            // In the exchange version, only type 0 is accepted and the loop stops at the first one
            // found. For example, [1, 0, 3] yields just the accounts tab, and a list without 0
            // yields no tabs at all.
            if (CloudSwitchManager.exchangeVersion) {
                if (tab == 0){
                    val fragment = MyFavoriteAccountsFragment()
                    fragments.add(TabIndicator.TabInfo(COLUMN_INDEX_ZERO, "小号", fragment))
                    pageTabTypes.add(COLUMN_INDEX_ZERO)
                    break
                }
            } else {
                // Unknown types are skipped, so page positions stay contiguous. For example, [0,
                // 5, 3] gives page 0 the accounts tab and page 1 the strategy tab, with
                // pageTabTypes holding [0, 3].
                when (tab) {
                    0 -> {
                        val fragment = MyFavoriteAccountsFragment()
                        fragments.add(TabIndicator.TabInfo(COLUMN_INDEX_ZERO, "小号", fragment))
                        pageTabTypes.add(COLUMN_INDEX_ZERO)
                    }
                    1 -> {
                        val fragment = MyFavoritePostsFragment()
                        fragments.add(TabIndicator.TabInfo(COLUMN_INDEX_ONE, "帖子", fragment))
                        pageTabTypes.add(COLUMN_INDEX_ONE)
                    }
                    2 -> {
                        val fragment = MyFavoriteQAFragment()
                        fragments.add(TabIndicator.TabInfo(COLUMN_INDEX_TWO, "提问", fragment))
                        pageTabTypes.add(COLUMN_INDEX_TWO)
                    }
                    3 -> {
                        val fragment = MyFavoriteStrategyFragment()
                        fragments.add(TabIndicator.TabInfo(COLUMN_INDEX_THREE, "攻略", fragment))
                        pageTabTypes.add(COLUMN_INDEX_THREE)
                    }
                }
            }

        }

        val adapter = ViewPagerAdapter(supportFragmentManager, fragments)
        binding.viewPager.adapter = adapter
        binding.viewPager.addOnPageChangeListener(this)
        binding.viewPager.setCanScroll(false)
        // Setting the limit to the page count keeps every fragment alive, so switching tabs never
        // recreates a page.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.tabIndicator.init(0, fragments, binding.viewPager, this)
        binding.tabIndicator.refresh()
        binding.tabIndicator.selectTab(0)
    }

    private fun initTitleBar() {
        binding.titleBar.setTitle("我的收藏")
        binding.titleBar.setLeftImgOnClickListener {
            finish()
        }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    /**
     * position is a page index, while the COLUMN_INDEX constants equal tab types. The page index
     * is mapped through pageTabTypes to the tab type built at that position.
     */
    override fun onPageSelected(position: Int) {
        // getOrNull returns null for a position outside the built tabs, which falls through to the
        // else branch and reports nothing.
        when (pageTabTypes.getOrNull(position)) {
            COLUMN_INDEX_ZERO -> Analytics.getInstance().tracker.report(2175)
            COLUMN_INDEX_ONE -> Analytics.getInstance().tracker.report(2215)
            COLUMN_INDEX_TWO -> Analytics.getInstance().tracker.report(2183)
            COLUMN_INDEX_THREE -> Analytics.getInstance().tracker.report(2182)
            else -> {
            }
        }
        // Selecting the same position keeps the indicator's highlight in step with the page now
        // shown.
        binding.tabIndicator.selectTab(position)
    }

    override fun onPageScrollStateChanged(state: Int) {

    }
}
