/*
 * Shows the exchange record screen: a title bar and a ViewPager whose two tabs hold a
 * purchase-record fragment at index 0 and a sale-record fragment at index 1. onCreate inflates the
 * binding, then calls parseIntent, initTitleBar, initViewPager and showBindWeChatGuide in that
 * order. parseIntent must come before initViewPager, because the starting tab and counter-offer id
 * it reads are used there. The binding field is shared by every init step and is checked non-null
 * on each read, so those steps work only after onCreate assigns it.
 */
package com.ll.llgame.module.exchange.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.veltevio.basic_lib.widget.viewpager.TabIndicator;
import com.veltevio.basic_lib.widget.viewpager.ViewPagerAdapter;
import com.ll.llgame.R;
import com.ll.llgame.databinding.ActivityExchangeRecordBinding;
import com.ll.llgame.module.exchange.view.fragment.PurchaseRecordFragment;
import com.ll.llgame.module.exchange.view.fragment.SaleRecordFragment;
import com.ll.llgame.view.activity.BaseActivity;

import app.analytics.Analytics;
import app.common.StringUtils2;
import app.util.common.prefs.PrefsUtil;
import app.ad.config.CloudSwitchManager;
import app.ad.config.UserInfoManager;
import app.ad.config.ViewJumpManager;
import app.dialog.DialogParams;
import app.dialog.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class ExchangeRecordActivity extends BaseActivity {
    public static final Companion companion = new Companion(null);
    // The bind-WeChat guide is shown at most once per process
    public static boolean hasShownBindWeChatGuide;

    /**
     * Built in initViewPager with one TabInfo per fragment, in the same order as titles and
     * fragments, and then handed to the ViewPagerAdapter.
     */
    public List<TabIndicator.TabInfo> tabInfoList;
    /**
     * Parallel arrays indexed by tab, with 0 for purchases and 1 for sales; the loop in
     * initViewPager reads titles[i] for each fragment index, so both arrays must keep the same
     * length.
     */
    public String[] titles;
    public Fragment[] fragments;

    /**
     * Mirrors the dialog's don't-remind-again checkbox; both dialog buttons read it to decide
     * whether to save the opt-out preference.
     */
    public boolean notRemindAgain;
    public ActivityExchangeRecordBinding binding;
    /**
     * Index of the tab to open first, from the TAB_POSITION extra; it is 0 (purchases) when the
     * extra or the intent's extras are missing.
     */
    public int tabPosition;
    /**
     * From the COUNTER_OFFER_LIST_ID extra, 0 when absent; only the sale-record fragment receives
     * it, as an argument.
     */
    public long counterOfferListId;

    /**
     * Static so the checkbox listener can pass the activity in explicitly; it only copies the
     * checked state into notRemindAgain.
     */
    public static final void onNotRemindCheckedChanged(ExchangeRecordActivity exchangeRecordActivity, CompoundButton compoundButton, boolean isChecked) {
        Intrinsics.checkNotNullParameter(exchangeRecordActivity, "this$0");
        exchangeRecordActivity.notRemindAgain = isChecked;
    }

    /**
     * Holds no members; the constructor that takes a DefaultConstructorMarker only delegates to
     * the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Shows the guide only when all three conditions hold: it has not been shown yet in this
     * process, the opt-out preference is not saved, and the user's WeChat nickname is empty or
     * null. For example, a user who has a nickname never sees it, even on a first visit.
     */
    public final void showBindWeChatGuide() {
        // Starts unticked, to match the freshly inflated checkbox.
        this.notRemindAgain = false;
        if (!hasShownBindWeChatGuide && !PrefsUtil.getBoolean("KEY_NOT_SHOW_EXCHANGE_RECORD_BIND_WECHAT_GUIDE") && TextUtils.isEmpty(UserInfoManager.getUserInfo().getWeChatNickName())) {
            DialogParams dialogParams = new DialogParams();
            dialogParams.setShowTitle(true);
            dialogParams.setTitle(getString(R.string.dialog_default_title));
            dialogParams.setMessage(StringUtils2.format(getString(R.string.bind_wechat_open_trade_message)));
            // When the cloud sell switch is on, the sale message replaces the trade message;
            // otherwise the trade message set just above stays.
            if (CloudSwitchManager.sellSwitch) {
                dialogParams.setMessage(StringUtils2.format(getString(R.string.bind_wechat_open_sell_message)));
            }
            // Inflated with no parent and used as the dialog's top view; the checkbox inside it
            // feeds notRemindAgain through the listener below.
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_common_text_checkbox, null);
            dialogParams.setTopView(view);
            ((CheckBox) view.findViewById(R.id.dont_remind_again)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    ExchangeRecordActivity.onNotRemindCheckedChanged(ExchangeRecordActivity.this, compoundButton, isChecked);
                }
            });
            dialogParams.setNegativeText("以后再说");
            dialogParams.setPositiveText("设置微信提醒");
            // Both buttons dismiss the dialog and save the opt-out only if the box is ticked; the
            // positive one first opens the gift center and afterwards reports event 2170, tagged
            // with this page's name.
            dialogParams.setListener(new DialogParams.DialogButtonListener() {
                @Override
                public void onPositiveClick(Dialog dialog, Context context) {
                    Intrinsics.checkNotNullParameter(dialog, "dialog");
                    Intrinsics.checkNotNullParameter(context, "context");
                    ViewJumpManager.openGiftCenter();
                    dialog.dismiss();
                    if (ExchangeRecordActivity.this.notRemindAgain) {
                        PrefsUtil.putBoolean("KEY_NOT_SHOW_EXCHANGE_RECORD_BIND_WECHAT_GUIDE", true);
                    }
                    Analytics.EventBuilder eventBuilder = Analytics.getInstance().newEvent();
                    eventBuilder.put("page", "交易记录页");
                    eventBuilder.report(2170);
                }

                @Override
                public void onNegativeClick(Dialog dialog, Context context) {
                    Intrinsics.checkNotNullParameter(dialog, "dialog");
                    Intrinsics.checkNotNullParameter(context, "context");
                    dialog.dismiss();
                    if (ExchangeRecordActivity.this.notRemindAgain) {
                        PrefsUtil.putBoolean("KEY_NOT_SHOW_EXCHANGE_RECORD_BIND_WECHAT_GUIDE", true);
                    }
                }
            });
            DialogUtils.showOnMainThread(this, dialogParams);
            // Set as soon as the show is requested, so later instances in the same process skip
            // the guide whatever the user does with the dialog.
            hasShownBindWeChatGuide = true;
        }
    }

    /**
     * The Unit return carries no information; a null intent or missing extras leave tabPosition
     * and counterOfferListId at their defaults.
     */
    public final Unit parseIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                this.tabPosition = extras.getInt("TAB_POSITION", 0);
                this.counterOfferListId = extras.getLong("COUNTER_OFFER_LIST_ID", 0L);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Static helper for the back arrow; it goes through onBackPressed, so the normal back handling
     * applies.
     */
    public static final void onBackClick(ExchangeRecordActivity exchangeRecordActivity, View view) {
        Intrinsics.checkNotNullParameter(exchangeRecordActivity, "this$0");
        exchangeRecordActivity.onBackPressed();
    }

    /**
     * Every read of binding is checked, so calling this before onCreate assigns it throws a
     * NullPointerException; the left arrow goes back and the right text goes to onRightTextClick.
     */
    public final void initTitleBar() {
        ActivityExchangeRecordBinding activityExchangeRecordBinding = this.binding;
        Intrinsics.checkNotNull(activityExchangeRecordBinding);
        activityExchangeRecordBinding.titleBar.setTitle(R.string.exchange_record_title);
        ActivityExchangeRecordBinding activityExchangeRecordBinding2 = this.binding;
        Intrinsics.checkNotNull(activityExchangeRecordBinding2);
        activityExchangeRecordBinding2.titleBar.setLeftImgOnClickListener(R.drawable.selector_navigation_back, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ExchangeRecordActivity.onBackClick(ExchangeRecordActivity.this, view);
            }
        });
        ActivityExchangeRecordBinding activityExchangeRecordBinding3 = this.binding;
        Intrinsics.checkNotNull(activityExchangeRecordBinding3);
        activityExchangeRecordBinding3.titleBar.setRightText(getString(R.string.exchange_account_change_title));
        ActivityExchangeRecordBinding activityExchangeRecordBinding4 = this.binding;
        Intrinsics.checkNotNull(activityExchangeRecordBinding4);
        activityExchangeRecordBinding4.titleBar.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ExchangeRecordActivity.onRightTextClick(view);
            }
        });
    }

    public static final void onRightTextClick(View view) {
        // the account-change page of the record screen = the exchange income page (income + history)
        ViewJumpManager.openExchangeIncome();
        // Reported after the jump is requested, on every tap.
        Analytics.getInstance().newEvent().report(2929);
    }

    /**
     * Builds the two pages in a fixed order and wires them to the indicator and the pager. The
     * page listener is added before setCurrentItem(tabPosition), so starting on tab 1 from the
     * intent also passes through onPageSelected, which reports its event and selects the indicator
     * tab.
     */
    public final void initViewPager() {
        this.tabInfoList = new ArrayList();
        PurchaseRecordFragment purchaseRecordFragment = new PurchaseRecordFragment();
        SaleRecordFragment saleRecordFragment = new SaleRecordFragment();
        Bundle bundle = new Bundle();
        // Only the sale fragment gets arguments; the purchase fragment is created with none.
        bundle.putLong("COUNTER_OFFER_LIST_ID", this.counterOfferListId);
        saleRecordFragment.setArguments(bundle);
        this.fragments = new Fragment[]{purchaseRecordFragment, saleRecordFragment};
        String purchaseTitle = getString(R.string.exchange_record_purchase_title);
        Intrinsics.checkNotNullExpressionValue(purchaseTitle, "getString(R.string.exchange_record_purchase_title)");
        String saleTitle = getString(R.string.exchange_record_sale_title);
        Intrinsics.checkNotNullExpressionValue(saleTitle, "getString(R.string.exchange_record_sale_title)");
        this.titles = new String[]{purchaseTitle, saleTitle};
        Fragment[] fragmentArr = this.fragments;
        Intrinsics.checkNotNull(fragmentArr);
        int length = fragmentArr.length;
        // One TabInfo per fragment, holding index i, titles[i], the false flag and the fragment
        // itself; for example, i = 1 pairs the sale title with the sale fragment.
        for (int i = 0; i < length; i++) {
            List<TabIndicator.TabInfo> list = this.tabInfoList;
            Intrinsics.checkNotNull(list);
            String[] strArr = this.titles;
            Intrinsics.checkNotNull(strArr);
            String str = strArr[i];
            Fragment fragment = fragmentArr[i];
            list.add(new TabIndicator.TabInfo(i, str, false, fragment));
        }
        ActivityExchangeRecordBinding activityExchangeRecordBinding = this.binding;
        Intrinsics.checkNotNull(activityExchangeRecordBinding);
        TabIndicator tabIndicator = activityExchangeRecordBinding.indicator;
        ActivityExchangeRecordBinding activityExchangeRecordBinding2 = this.binding;
        Intrinsics.checkNotNull(activityExchangeRecordBinding2);
        ViewPager viewPager = activityExchangeRecordBinding2.viewPager;
        String[] strArr2 = this.titles;
        // The indicator gets the same titles and fragments arrays, and initTabs then builds its
        // tabs from them.
        tabIndicator.setup(viewPager, strArr2, this, this.fragments);
        ActivityExchangeRecordBinding activityExchangeRecordBinding3 = this.binding;
        Intrinsics.checkNotNull(activityExchangeRecordBinding3);
        activityExchangeRecordBinding3.indicator.initTabs();
        ActivityExchangeRecordBinding activityExchangeRecordBinding4 = this.binding;
        Intrinsics.checkNotNull(activityExchangeRecordBinding4);
        ViewPager viewPager2 = activityExchangeRecordBinding4.viewPager;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // The adapter pages through tabInfoList, so the pager and the indicator share one tab
        // order.
        viewPager2.setAdapter(new ViewPagerAdapter(supportFragmentManager, this.tabInfoList));
        ActivityExchangeRecordBinding activityExchangeRecordBinding5 = this.binding;
        Intrinsics.checkNotNull(activityExchangeRecordBinding5);
        ViewPager viewPager3 = activityExchangeRecordBinding5.viewPager;
        Intrinsics.checkNotNull(fragmentArr);
        // The limit equals the fragment count (2), so the pager keeps both pages instead of
        // releasing the one that is offscreen.
        viewPager3.setOffscreenPageLimit(fragmentArr.length);
        ActivityExchangeRecordBinding activityExchangeRecordBinding6 = this.binding;
        Intrinsics.checkNotNull(activityExchangeRecordBinding6);
        activityExchangeRecordBinding6.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            // Reports a separate event for each tab (2925 for purchases, 2926 for sales) and keeps
            // the indicator in step with swipes; any other position would only update the
            // indicator.
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    Analytics.getInstance().newEvent().report(2925);
                } else if (position == 1) {
                    Analytics.getInstance().newEvent().report(2926);
                }
                ActivityExchangeRecordBinding currentBinding = ExchangeRecordActivity.this.binding;
                Intrinsics.checkNotNull(currentBinding);
                currentBinding.indicator.selectTab(position);
            }
        });
        ActivityExchangeRecordBinding activityExchangeRecordBinding7 = this.binding;
        Intrinsics.checkNotNull(activityExchangeRecordBinding7);
        activityExchangeRecordBinding7.viewPager.setCurrentItem(this.tabPosition);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityExchangeRecordBinding inflate = ActivityExchangeRecordBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        Intrinsics.checkNotNull(inflate);
        setContentView(inflate.getRoot());
        parseIntent();
        initTitleBar();
        initViewPager();
        // Runs last; it reads only user info and preferences, not the views set up above.
        showBindWeChatGuide();
    }
}
