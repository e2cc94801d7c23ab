/*
 * Hosts the main screen: a non-swipeable pager of tab fragments above a row of tab views, plus
 * double-press-to-exit handling. onCreate loads the game cache, inflates the layout, then hands
 * the list from createTabs to setupTabs. setupTabs adds each tab's fragment to the pager adapter
 * and a matching tab view to the container in the same order. Which tabs appear, and how many,
 * depends on the branch createTabs takes. onPageSelected repeats that branch to pick a status bar
 * style by position, so the two methods must change together. Other code switches tabs through
 * setCurrentTab or an intent with a tab_pos extra, and the emitter field ties successive back
 * presses to one RxJava stream.
 */
package com.ll.majia.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ll.llgame.R;
import com.ll.llgame.databinding.ActivityMajiaMainBinding;
import com.ll.llgame.module.main.view.adapter.MainTabAdapter;
import com.ll.llgame.service.DownloadNotifyManager;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.majia.home.view.MaJiaGPHomeFragment;
import com.ll.majia.home.view.MaJiaHomeFragment;
import com.ll.majia.shengxin.home.view.MaJiaSXHomeFragment;
import com.ll.majia.shengxin.mine.view.MaJiaSXMineFragment;
import com.ll.majia.shengxin.open_server.view.MaJiaSXOpenServerFragment;
import com.ll.majia.shengxin.shop.view.MaJiaSXShopFragment;

import app.ad.config.InitManager;
import app.channel.AppConfig;
import app.common.ScreenUtils;
import app.common.ToastUtil;
import app.home.model.TabItem;
import app.model.ChannelType;
import ui.maintab.MainTabIconView;
import app.analytics.Analytics;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class LLMaJiaActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * Assigned in onCreate before any other method here reads it.
     */
    public ActivityMajiaMainBinding binding;
    /**
     * Non-null only while a back-press window is open. It is set when the stream is subscribed and
     * cleared on completion, error or exit, and onBackPressed uses it to tell a first press from a
     * second.
     */
    public ObservableEmitter<Integer> emitter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        InitManager.loadGameCache();

        binding = ActivityMajiaMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Tab order is fixed here, and setupTabs keeps it, so list index i becomes pager position
        // i.
        final List<TabItem> tabItems = createTabs();
        setupTabs(tabItems);

        // Position 0 is shown first, and every branch of onPageSelected gives position 0 a
        // transparent bar, so that state is set up front.
        setTransparentStatusBar();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without the extra the current tab stays as it is. If the extra is present but holds no
        // int, getIntExtra falls back to 0, the first tab.
        if (intent.hasExtra("tab_pos")) {
            runOnUiThread(() -> {
                binding.viewPager.setCurrentItem(intent.getIntExtra("tab_pos", 0));
            });
        }
    }

    /**
     * pos follows createTabs order, which differs by branch. For example, itemShop is position 1
     * in the two four-tab branches but position 2 in the five-tab branch.
     */
    public void setCurrentTab(int pos) {
        binding.viewPager.setCurrentItem(pos);
    }

    /**
     * The order of this list is the page order, so position i in onPageSelected and setCurrentTab
     * means the i-th item here. Each branch numbers setType 0..n-1 in that same order. All tabs in
     * a branch share one normal and one selected text colour.
     */
    public List<TabItem> createTabs() {
        ArrayList<TabItem> result = new ArrayList<>();

        // These defaults are used by the last two branches; the first branch replaces both before
        // building its tabs.
        int normalColor = getResources().getColor(R.color.tab_text_normal);
        int selectedColor = getResources().getColor(R.color.tab_text_selected);

        // build flavor check on two constants
        if ("fabrikam".equals("contoso")) {
            normalColor = getResources().getColor(R.color.tab_text_majia_normal);
            selectedColor = getResources().getColor(R.color.tab_text_normal);
            TabItem itemHome = new TabItem();
            itemHome.setType(0);
            itemHome.setIconResId(R.drawable.majia_tab_home);
            itemHome.setName("首页");
            itemHome.setNormalColor(normalColor);
            itemHome.setSelectedColor(selectedColor);
            itemHome.setTabFragment(new MaJiaSXHomeFragment());
            result.add(itemHome);

            TabItem itemShop = new TabItem();
            itemShop.setType(1);
            itemShop.setIconResId(R.drawable.majia_tab_shop);
            itemShop.setName("购买");
            itemShop.setNormalColor(normalColor);
            itemShop.setSelectedColor(selectedColor);
            itemShop.setTabFragment(new MaJiaSXShopFragment());
            result.add(itemShop);

            TabItem itemOpenServer = new TabItem();
            itemOpenServer.setType(2);
            itemOpenServer.setIconResId(R.drawable.majia_tab_open_server);
            itemOpenServer.setName("开服表");
            itemOpenServer.setNormalColor(normalColor);
            itemOpenServer.setSelectedColor(selectedColor);
            itemOpenServer.setTabFragment(new MaJiaSXOpenServerFragment());
            result.add(itemOpenServer);

            TabItem itemMine = new TabItem();
            itemMine.setType(3);
            itemMine.setIconResId(R.drawable.majia_tab_mine);
            itemMine.setName("我的");
            itemMine.setNormalColor(normalColor);
            itemMine.setSelectedColor(selectedColor);
            itemMine.setTabFragment(new MaJiaSXMineFragment());
            result.add(itemMine);
        } else if (AppConfig.appProduct == ChannelType.PI_LiuLiu_APP) {

            TabItem itemHome = new TabItem();
            itemHome.setType(0);
            itemHome.setIconResId(R.drawable.majia_tab_home_sx);
            itemHome.setName("首页");
            itemHome.setNormalColor(normalColor);
            itemHome.setSelectedColor(selectedColor);
            itemHome.setTabFragment(new MaJiaHomeFragment());
            result.add(itemHome);

            TabItem itemShop = new TabItem();
            itemShop.setType(1);
            itemShop.setIconResId(R.drawable.majia_tab_shop);
            itemShop.setName("购买");
            itemShop.setNormalColor(normalColor);
            itemShop.setSelectedColor(selectedColor);
            itemShop.setTabFragment(new MaJiaShopFragment());
            result.add(itemShop);

            TabItem itemSale = new TabItem();
            itemSale.setType(2);
            itemSale.setIconResId(R.drawable.majia_tab_sale);
            itemSale.setName("出售");
            itemSale.setNormalColor(normalColor);
            itemSale.setSelectedColor(selectedColor);
            itemSale.setTabFragment(new MaJiaSaleFragment());
            result.add(itemSale);

            TabItem itemMine = new TabItem();
            itemMine.setType(3);
            itemMine.setIconResId(R.drawable.majia_tab_mine);
            itemMine.setName("我的");
            itemMine.setNormalColor(normalColor);
            itemMine.setSelectedColor(selectedColor);
            itemMine.setTabFragment(new MaJiaMineFragment());
            result.add(itemMine);
        } else {
            TabItem itemHome = new TabItem();
            itemHome.setType(0);
            itemHome.setIconResId(R.drawable.majia_tab_home_sx);
            itemHome.setName("首页");
            itemHome.setNormalColor(normalColor);
            itemHome.setSelectedColor(selectedColor);
            itemHome.setTabFragment(new MaJiaGPHomeFragment());
            result.add(itemHome);

            TabItem itemCategory = new TabItem();
            itemCategory.setType(1);
            itemCategory.setIconResId(R.drawable.majia_tab_category);
            itemCategory.setName("分类");
            itemCategory.setNormalColor(normalColor);
            itemCategory.setSelectedColor(selectedColor);
            itemCategory.setTabFragment(new MaJiaCategoryFragment());
            result.add(itemCategory);

            TabItem itemShop = new TabItem();
            itemShop.setType(2);
            itemShop.setIconResId(R.drawable.majia_tab_shop);
            itemShop.setName("购买");
            itemShop.setNormalColor(normalColor);
            itemShop.setSelectedColor(selectedColor);
            itemShop.setTabFragment(new MaJiaShopFragment());
            result.add(itemShop);

            TabItem itemSale = new TabItem();
            itemSale.setType(3);
            itemSale.setIconResId(R.drawable.majia_tab_sale);
            itemSale.setName("出售");
            itemSale.setNormalColor(normalColor);
            itemSale.setSelectedColor(selectedColor);
            itemSale.setTabFragment(new MaJiaSaleFragment());
            result.add(itemSale);

            TabItem itemMine = new TabItem();
            itemMine.setType(4);
            itemMine.setIconResId(R.drawable.majia_tab_mine);
            itemMine.setName("我的");
            itemMine.setNormalColor(normalColor);
            itemMine.setSelectedColor(selectedColor);
            itemMine.setTabFragment(new MaJiaMineFragment());
            result.add(itemMine);
        }

        return result;
    }

    public void setupTabs(List<TabItem> tabItems) {
        MainTabAdapter adapter = new MainTabAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // Tabs split the screen width equally by integer division; for example, 1080 px over 5
        // tabs gives 216 px each, and over 4 tabs gives 270 px. Every branch of createTabs yields
        // four or five tabs, so the divisor is never zero. One params object is shared by every
        // tab view, so all of them get this width and the container's full height.
        int tabWidth = ScreenUtils.getScreenWidth() / tabItems.size();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(tabWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        // Fragment i and tab view i are added in the same pass, which keeps pager positions and
        // tab indexes aligned.
        for (TabItem tab : tabItems) {
            adapter.addFragment(tab.getTabFragment());
            MainTabIconView tabView = new MainTabIconView(this);
            tabView.bind(tab);
            binding.tabContainer.addView(tabView, params);
        }
        binding.viewPager.setCanScroll(false);
        // With the limit equal to the tab count, every other page stays within range of the
        // current one, so pages are kept alive when switching tabs rather than rebuilt. The
        // resume-only-current behaviour passed to the adapter still limits resuming to the visible
        // page.
        binding.viewPager.setOffscreenPageLimit(tabItems.size());
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(this);
        binding.tabContainer.setViewPager(binding.viewPager);
    }

    @Override
    public void onBackPressed() {
        // first press emits 1 and shows a hint; a further press while subscribed emits 2 and exits
        if (emitter == null) {
            // Observable.create runs this body when the stream is subscribed. Storing the emitter
            // is what lets a later press push 2 into the same stream.
            Observable.<Integer>create(it -> {
                        emitter = it;
                        emitter.onNext(1);
                    })
                    // the window for the second press: the stream completes 2 s after the first
                    .take(2, TimeUnit.SECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Integer>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            // Kept so that onComplete and onError can dispose of the stream they
                            // end.
                            disposable = d;
                        }

                        @Override
                        public void onNext(Integer i) {
                            handleResult(i);
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (disposable != null) {
                                disposable.dispose();
                            }
                            emitter = null;
                        }

                        // Reached when the two-second window closes with no second press. Clearing
                        // emitter makes the next press start a fresh stream and show the hint
                        // again; for example, a press 3 s after the first counts as a new first
                        // press.
                        @Override
                        public void onComplete() {
                            if (disposable != null) {
                                disposable.dispose();
                            }
                            emitter = null;
                        }

                        public void handleResult(int result) {
                            // The value 1 only comes from the subscribe body, that is, the first
                            // press. Any other value comes from a press inside the window.
                            if (result == 1) {
                                ToastUtil.show(R.string.majia_exit_tips);
                            } else {
                                // Cleared before teardown, so a press arriving while the activity
                                // shuts down starts a new stream instead of emitting into this
                                // one.
                                emitter = null;
                                // Cleanup runs before finish and System.exit(0) because the
                                // process ends right after, leaving no later point to cancel
                                // notifications, report the exit or unregister receivers.
                                DownloadNotifyManager.getInstance().cancelCompletedNotification();

                                Analytics.getInstance().onAppExit();
                                InitManager.unregisterReceivers(getApplication());
                                finish();
                                System.exit(0);
                            }
                        }

                        public Disposable disposable;
                    });
        } else {
            // A press inside the window: emitting 2 reaches handleResult on the main thread, which
            // exits the app.
            emitter.onNext(2);
        }
    }

    /**
     * Positions follow the tab order that createTabs builds for the same branch. The first and
     * last tabs set a transparent status bar, the middle tabs a fixed status bar color, and
     * out-of-range positions do nothing.
     */
    @Override
    public void onPageSelected(int position) {
        // build flavor check on two constants
        if ("fabrikam".equals("contoso")) {
            // Cases follow the four tabs of the first createTabs branch.
            switch (position) {
                case 0:
                    setTransparentStatusBar();
                    break;
                case 1:
                    setStatusBarColor(Color.WHITE);
                    break;
                case 2:
                    setStatusBarColor(Color.parseColor("#F5F6F8"));
                    break;
                case 3:
                    setTransparentStatusBar();
                    break;
                default:
                    break;
            }
        } else if (AppConfig.appProduct == ChannelType.PI_LiuLiu_APP) {
            // In this four-tab branch, both middle positions, shop at 1 and sale at 2, get a white
            // bar.
            switch (position) {
                case 0:
                    setTransparentStatusBar();
                    break;
                case 1:
                    setStatusBarColor(Color.WHITE);
                    break;
                case 2:
                    setStatusBarColor(Color.WHITE);
                    break;
                case 3:
                    setTransparentStatusBar();
                    break;
                default:
                    break;
            }
        } else {
            // Mirrors the five-tab order from createTabs, so the extra case 4 covers the mine tab.
            // Adding or moving a tab in createTabs means shifting these cases to match.
            switch (position) {
                case 0:
                    setTransparentStatusBar();
                    break;
                case 1:
                    setStatusBarColor(Color.parseColor("#F5F6F8"));
                    break;
                case 2:
                    setStatusBarColor(Color.WHITE);
                    break;
                case 3:
                    setStatusBarColor(Color.WHITE);
                    break;
                case 4:
                    setTransparentStatusBar();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Required by ViewPager.OnPageChangeListener. Only page selection matters here, so the scroll
     * callbacks do nothing.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
