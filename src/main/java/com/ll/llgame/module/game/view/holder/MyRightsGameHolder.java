/*
 * Binds one rights record to a list row: the game's icon, name, account count, login time and
 * total real payment, then decides which of three tabs (price protection, account exchange,
 * discount report) is shown and selected. setData sums the record's items and runs the record's
 * attached actions only on the first binding of that record. It then calls selectTab, which moves
 * the underline view, recolours the tab labels and fills the content text and the one or two
 * buttons. onClick routes the first button by the selectedTab value that selectTab last stored.
 * protectAmount is computed in setData and read by selectTab, so setData must run before a tab is
 * selected.
 */
package com.ll.llgame.module.game.view.holder;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.proto.AppInfoProto;
import com.app.proto.RightsInfo;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevio.basic_lib.image.ImageLoadOptions;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.stat.core.StatReporter;
import com.ll.llgame.R;
import com.ll.llgame.common.manager.AccountNavigator;
import com.ll.llgame.common.manager.UserManager;
import com.ll.llgame.module.game.data.RightsGameData;
import com.ll.llgame.module.main.manager.ShortcutManager;
import com.ll.llgame.utils.NumberFormatUtils;
import com.ll.llgame.view.widget.TagView;
import com.xxlib.utils.DateUtils;
import com.xxlib.utils.NumberUtils;
import com.xxlib.utils.PackageUtils;
import com.xxlib.utils.StringFormatUtil;
import com.xxlib.utils.log.Logger;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 我的游戏权益历史
 */
public class MyRightsGameHolder extends BaseViewHolder<RightsGameData> implements View.OnClickListener {

    /**
     * Tag passed to Logger for the paid and protected totals logged in setData.
     */
    private final String logTag = "MyRightsGameHolder";

    /**
     * Price-protection tab label; clicks on it reach selectTab through onClick's last branch, as
     * do clicks on the other two tab labels.
     */
    @BindView(R.id.my_rights_game_list_item_price_protect)
    TextView mPriceProtect;

    @BindView(R.id.my_rights_game_list_item_account_exchange)
    TextView mAccountExchange;

    @BindView(R.id.my_rights_game_list_item_discount_report)
    TextView mDiscountReport;

    /**
     * Underline indicator; selectTab re-anchors it below whichever tab is selected.
     */
    @BindView(R.id.my_rights_game_list_item_selected)
    View mItemSelected;

    /**
     * First action button; its label and its click target both depend on selectedTab.
     */
    @BindView(R.id.my_rights_game_list_item_btn_1)
    TextView mTabSelectedItemOne;

    /**
     * Second action button; the price-protection branch of selectTab shows it and the other two
     * branches hide it.
     */
    @BindView(R.id.my_rights_game_list_item_btn_2)
    TextView mTabSelectedItemTwo;

    @BindView(R.id.my_rights_game_list_item_money)
    TextView mMyRightsGameMoney;

    @BindView(R.id.my_rights_game_list_item_name)
    TextView mMyRightsGameName;

    @BindView(R.id.my_rights_game_list_item_info)
    TextView mMyRightsGameInfo;

    @BindView(R.id.my_rights_game_list_item_content)
    TextView mMyRightsGameContent;

    @BindView(R.id.my_rights_game_list_item_icon)
    CommonImageView mMyRightsGameIcon;

    /**
     * Shows the login-time line built in setData.
     */
    @BindView(R.id.my_rights_game_tag)
    TagView mMyRightsGameDate;

    /**
     * Row root; clicking it opens the game detail page.
     */
    @BindView(R.id.my_rights_game_list_item_root)
    RelativeLayout mMyRightsGameIconRoot;

    /**
     * Index of the selected tab as stored by selectTab: 0 price protection, 1 account exchange, 2
     * discount report. onClick reads it to choose what the first button does; it is 0 until a tab
     * is selected.
     */
    private int selectedTab = 0;

    /**
     * Sum of the items' protect amounts for the current record. It is reset and recomputed on each
     * setData so a reused holder does not keep the previous row's total, and selectTab reads it
     * for the recycle-button condition and the content text.
     */
    private double protectAmount = 0.0;

    /**
     * Actions whose codes have already been handled, so rebinding a record does not handle them again.
     */
    private static final Set<AppInfoProto.RightsAction> sProcessedActions =
            Collections.newSetFromMap(new WeakHashMap<AppInfoProto.RightsAction, Boolean>());

    /**
     * Binds the annotated fields to views in itemView, then routes clicks from the three tabs,
     * both buttons and the row root to onClick; the binding must come first or the listener calls
     * would run on null fields.
     */
    public MyRightsGameHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        mPriceProtect.setOnClickListener(this);
        mAccountExchange.setOnClickListener(this);
        mDiscountReport.setOnClickListener(this);
        mTabSelectedItemOne.setOnClickListener(this);
        mTabSelectedItemTwo.setOnClickListener(this);
        mMyRightsGameIconRoot.setOnClickListener(this);
    }

    @Override
    public void setData(RightsGameData rightsGameData) {
        // Runs before the null check; the rest of this class reads the record through mData rather
        // than through the argument.
        super.setData(rightsGameData);

        // A null record leaves every view as the previous binding left it.
        if (rightsGameData == null) {
            return;
        }

        mMyRightsGameIcon.setImage(rightsGameData.getRightsAction().getGame().getBase().getIcon().getUrl()
                , ImageLoadOptions.defaultOptions());

        // Reset before summing because the field outlives each binding; without it totals from
        // earlier rows would add up.
        protectAmount = 0.0;
        double realPaidAmount = 0;
        // Sums real payment and protect amount over all items; for example items paying 10 and 5.5
        // with protect amounts 2 and 0 give 15.5 paid and 2 protected. An empty item list leaves
        // both at 0.
        for (RightsInfo.RightsItem rightsItem : rightsGameData
                .getRightsAction().getItemsList()) {
            realPaidAmount += rightsItem.getRealPay();
            protectAmount += rightsItem.getProtectAmount();
        }
        // The paid total is formatted with two decimal places and put into the price-unit string
        // resource.
        String money = String.format(getString(R.string.account_price_unit),
                NumberFormatUtils.format(realPaidAmount, 2));

        Logger.log(logTag, "实充金额 : " + realPaidAmount);

        Logger.log(logTag, "价保金额 : " + protectAmount);


        // Everything from the first "." to the end is drawn at half size, so in text such as 15.50
        // the ".50" is smaller than the whole units.
        SpannableString spannableString = new SpannableString(money);
        spannableString.setSpan(new RelativeSizeSpan(0.5f),
                money.indexOf("."), money.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mMyRightsGameMoney.setText(spannableString);
        mMyRightsGameName.setText(rightsGameData.getRightsAction().getGame().getBase().getAppName());

        // Fills the account count and the formatted login time from the same record.
        mMyRightsGameInfo.setText(
                String.format(
                        getString(R.string.my_rights_game_account_num),
                        rightsGameData.getRightsAction().getAccountCount()));

        mMyRightsGameDate.setText(
                String.format(
                        getString(R.string.my_rights_game_login_time),
                        DateUtils.formatDate(rightsGameData.getRightsAction().getLoginTime())));

        // The record's actions run the first time it is bound, before the tabs are set up.
        if (sProcessedActions.add(rightsGameData.getRightsAction())) {
            // Set.add returns false for a RightsAction equal to one already in the set, so later
            // bindings of that record skip the actions; the set's keys are weak, so it does not
            // keep records alive.
            processActions();
        }

        // 价保
        if ((rightsGameData.getRightsAction().getGame().getDiscountInfo().getFirstDiscount() >= 1.0f
                && rightsGameData.getRightsAction().getGame().getDiscountInfo().getRechargeDiscount() >= 1.0f)
                || protectAmount > 0) {
            // Reached when both discounts are at least 1.0 or any item has a positive protect
            // amount; for example first 1.0, recharge 1.0 and protect 0 shows the tab, while first
            // 0.8 with protect 0 hides it.
            StatReporter.getInstance()
                    .createEvent()
                    .put("appName", mData.getRightsAction().getGame().getBase().getAppName())
                    .put("pkgName", mData.getRightsAction().getGame().getBase().getPackageName())
                    .report(3005);
            mPriceProtect.setVisibility(View.VISIBLE);
            // fromState true makes selectTab skip the event it reports when the tab is clicked.
            selectTab(R.id.my_rights_game_list_item_price_protect, true);
        } else {
            mPriceProtect.setVisibility(View.GONE);
        }

        // 账号置换
        if (rightsGameData.getRightsAction().getGame().isExchangeEnabled()) {
            // The exchange tab's visibility depends only on the game flag, but it is selected only
            // when the price-protection tab is hidden, so price protection wins when both show;
            // this relies on the block above having already set mPriceProtect's visibility.
            mAccountExchange.setVisibility(View.VISIBLE);

            // Exchange becomes the default tab only when price protection is not offered.
            if (mPriceProtect.getVisibility() != View.VISIBLE) {
                StatReporter.getInstance()
                        .createEvent()
                        .put("appName", mData.getRightsAction().getGame().getBase().getAppName())
                        .put("pkgName", mData.getRightsAction().getGame().getBase().getPackageName())
                        .report(3010);
                selectTab(R.id.my_rights_game_list_item_account_exchange, true);
            }
        } else {
            // With no exchange, the discount-report tab is the fallback selection.
            mAccountExchange.setVisibility(View.GONE);

            // When price protection is visible it stays selected and this branch reports nothing.
            if (mPriceProtect.getVisibility() != View.VISIBLE) {
                StatReporter.getInstance()
                        .createEvent()
                        .put("appName", mData.getRightsAction().getGame().getBase().getAppName())
                        .put("pkgName", mData.getRightsAction().getGame().getBase().getPackageName())
                        .report(3005);
                selectTab(R.id.my_rights_game_list_item_discount_report, true);
            }
        }
    }

    /**
     * Dispatches by view id; the first button acts on whichever tab selectTab last chose, so after
     * the exchange tab is selected it opens the sell-account page instead of recycling.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.my_rights_game_list_item_btn_1) {
            if (selectedTab == 0) {
                StatReporter.getInstance()
                        .createEvent()
                        .put("appName", mData.getRightsAction().getGame().getBase().getAppName())
                        .put("pkgName", mData.getRightsAction().getGame().getBase().getPackageName())
                        .report(3009);
                // The recycle page receives the whole rights record.
                AccountNavigator.jumpToRecycle(mData.getRightsAction());
            } else if (selectedTab == 1) {
                StatReporter.getInstance()
                        .createEvent()
                        .put("appName", mData.getRightsAction().getGame().getBase().getAppName())
                        .put("pkgName", mData.getRightsAction().getGame().getBase().getPackageName())
                        .report(3012);
                // The sell-account page receives only the game id.
                AccountNavigator.jumpToSellAccount(mData.getRightsAction().getGame().getGameId());
            } else if (selectedTab == 2) {
                StatReporter.getInstance()
                        .createEvent()
                        .put("appName", mData.getRightsAction().getGame().getBase().getAppName())
                        .put("pkgName", mData.getRightsAction().getGame().getBase().getPackageName())
                        .report(3014);
                // The discount report page receives only the game's app name.
                AccountNavigator.jumpToDiscountReport(mData.getRightsAction().getGame().getBase().getAppName());
            }
        } else if (v.getId() == R.id.my_rights_game_list_item_btn_2) {
            // The second button is made visible only on the price-protection tab; it opens the
            // return application with the logged-in user's name and token.
            StatReporter.getInstance()
                    .createEvent()
                    .put("appName", mData.getRightsAction().getGame().getBase().getAppName())
                    .put("pkgName", mData.getRightsAction().getGame().getBase().getPackageName())
                    .report(3007);
            AccountNavigator.jumpToApplyReturn(UserManager.getLoginName()
                    , UserManager.getLoginToken());
        } else if (v.getId() == R.id.my_rights_game_list_item_root) {
            // Opens the game detail with app name, package name and game id.
            AccountNavigator.jumpToGameDetail(b_4
                    , mData.getRightsAction().getGame().getBase().getAppName()
                    , mData.getRightsAction().getGame().getBase().getPackageName()
                    , mData.getRightsAction().getGame().getGameId());
        } else {
            // Remaining ids are the three tab labels; fromState false makes selectTab report the
            // tab's click event.
            selectTab(v.getId(), false);
        }
    }

    // 处理权益记录附带的动作
    private void processActions() {
        // Runs each action code in list order: 1 updates the shortcut for the game id, 2 and 4
        // both launch the game's app by package name, and any other code is ignored. A repeated
        // code runs again, and a record with no actions does nothing.
        AppInfoProto.RightsAction action = mData.getRightsAction();
        int actionCount = action.getActionCount();
        for (int i = 0; i < actionCount; ++i) {
            int act = action.getAction(i);
            switch (act) {
                case 1:
                    ShortcutManager.getInstance().update(action.getGame().getGameId());
                    break;
                case 2:
                    PackageUtils.startApp(b_4, action.getGame().getBase().getPackageName());
                    break;
                case 4:
                    PackageUtils.startApp(b_4, action.getGame().getBase().getPackageName());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Switches the row to the tab with the given view id: stores its index in selectedTab, anchors
     * the indicator under it, colours its label blue and the others gray, and fills the buttons
     * and content text. An id matching no tab changes nothing except re-applying the indicator's
     * current layout params.
     */
    private void selectTab(int id, boolean fromState) {
        RelativeLayout.LayoutParams itemSelectedLayout =
                (RelativeLayout.LayoutParams) mItemSelected.getLayoutParams();

        if (id == R.id.my_rights_game_list_item_price_protect) {
            // Only clicks report the tab event; calls from setData pass fromState true.
            if (!fromState) {
                StatReporter.getInstance()
                        .createEvent()
                        .put("appName", mData.getRightsAction().getGame().getBase().getAppName())
                        .put("pkgName", mData.getRightsAction().getGame().getBase().getPackageName())
                        .report(3006);
            }
            selectedTab = 0;
            // addRule replaces any earlier anchor for the same verb, so re-anchoring on each
            // selection leaves no alignment to the previous tab.
            itemSelectedLayout.addRule(RelativeLayout.ALIGN_LEFT
                    , R.id.my_rights_game_list_item_price_protect);
            itemSelectedLayout.addRule(RelativeLayout.ALIGN_RIGHT
                    , R.id.my_rights_game_list_item_price_protect);
            itemSelectedLayout.addRule(RelativeLayout.BELOW
                    , R.id.my_rights_game_list_item_price_protect);

            mPriceProtect.setTextColor(
                    mContext.getResources().getColor(R.color.common_blue2));
            mAccountExchange.setTextColor(
                    mContext.getResources().getColor(R.color.font_gray_333));
            mDiscountReport.setTextColor(
                    mContext.getResources().getColor(R.color.font_gray_333));

            // The first button offers recycling only when the recycle percent is positive and the
            // same price-protection condition as in setData holds, which needs protectAmount from
            // the current binding; the percent is multiplied by 100 before formatting, so 0.5 is
            // formatted from 50.
            if (mData.getRightsAction().getGame().getRecycleInfo().getRecyclePercent() > 0
                    &&
                    ((mData.getRightsAction().getGame().getDiscountInfo().getFirstDiscount() >= 1.0f
                            && mData.getRightsAction().getGame().getDiscountInfo().getRechargeDiscount() >= 1.0f)
                            || protectAmount > 0)
            ) {
                StatReporter.getInstance()
                        .createEvent()
                        .put("appName", mData.getRightsAction().getGame().getBase().getAppName())
                        .put("pkgName", mData.getRightsAction().getGame().getBase().getPackageName())
                        .report(3008);
                mTabSelectedItemOne.setVisibility(View.VISIBLE);
                mTabSelectedItemOne.setText(String.format(
                        getString(R.string.my_rights_game_recycle_percent)
                        , NumberUtils.formatFloat(mData.getRightsAction().getGame().getRecycleInfo().getRecyclePercent() * 100)));
            } else {
                mTabSelectedItemOne.setVisibility(View.GONE);
            }

            // The second button is shown again here after the other two tabs hid it.
            mTabSelectedItemTwo.setVisibility(View.VISIBLE);
            mTabSelectedItemTwo.setText(R.string.my_rights_game_apply_for_return);
            // The content text embeds the protected total, formatted with two decimal places.
            mMyRightsGameContent.setText(
                    StringFormatUtil.formatText(mContext.getString(R.string.my_rights_game_price_protect_content, NumberFormatUtils.format(protectAmount, 2))));
        } else if (id == R.id.my_rights_game_list_item_account_exchange) {
            if (!fromState) {
                StatReporter.getInstance()
                        .createEvent()
                        .put("appName", mData.getRightsAction().getGame().getBase().getAppName())
                        .put("pkgName", mData.getRightsAction().getGame().getBase().getPackageName())
                        .report(3011);
            }
            selectedTab = 1;
            itemSelectedLayout.addRule(RelativeLayout.ALIGN_LEFT
                    , R.id.my_rights_game_list_item_account_exchange);
            itemSelectedLayout.addRule(RelativeLayout.ALIGN_RIGHT
                    , R.id.my_rights_game_list_item_account_exchange);
            itemSelectedLayout.addRule(RelativeLayout.BELOW
                    , R.id.my_rights_game_list_item_account_exchange);

            mPriceProtect.setTextColor(
                    mContext.getResources().getColor(R.color.font_gray_333));
            mAccountExchange.setTextColor(
                    mContext.getResources().getColor(R.color.common_blue2));
            mDiscountReport.setTextColor(
                    mContext.getResources().getColor(R.color.font_gray_333));

            // The exchange tab hides the second button and always shows the first one with the
            // sell label.
            mTabSelectedItemTwo.setVisibility(View.GONE);
            mTabSelectedItemOne.setVisibility(View.VISIBLE);
            mTabSelectedItemOne.setText(R.string.my_rights_game_sale);
            mMyRightsGameContent.setText(R.string.my_rights_game_account_exchange_content);
        } else if (id == R.id.my_rights_game_list_item_discount_report) {
            if (!fromState) {
                StatReporter.getInstance()
                        .createEvent()
                        .put("appName", mData.getRightsAction().getGame().getBase().getAppName())
                        .put("pkgName", mData.getRightsAction().getGame().getBase().getPackageName())
                        .report(3013);
            }
            selectedTab = 2;
            itemSelectedLayout.addRule(RelativeLayout.ALIGN_LEFT
                    , R.id.my_rights_game_list_item_discount_report);
            itemSelectedLayout.addRule(RelativeLayout.ALIGN_RIGHT
                    , R.id.my_rights_game_list_item_discount_report);
            itemSelectedLayout.addRule(RelativeLayout.BELOW
                    , R.id.my_rights_game_list_item_discount_report);

            mPriceProtect.setTextColor(
                    mContext.getResources().getColor(R.color.font_gray_333));
            mAccountExchange.setTextColor(
                    mContext.getResources().getColor(R.color.font_gray_333));
            mDiscountReport.setTextColor(
                    mContext.getResources().getColor(R.color.common_blue2));

            // The discount-report tab likewise hides the second button and shows the first with
            // the report label.
            mTabSelectedItemTwo.setVisibility(View.GONE);
            mTabSelectedItemOne.setVisibility(View.VISIBLE);
            mTabSelectedItemOne.setText(R.string.my_rights_game_report);
            mMyRightsGameContent.setText(R.string.my_rights_game_discount_report_content);
        }

        // Setting the changed params back on the view makes it lay out again with the new anchor.
        mItemSelected.setLayoutParams(itemSelectedLayout);
    }
}
