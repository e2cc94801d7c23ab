/*
 * Shows one game's detail page. The game id, package name, app name, start tab and auto-download
 * flag come from the launching Intent, and a presenter loads the game data. The presenter reports
 * back through bindGameInfo, which fills the header views, the four-tab pager, the download bar,
 * and the share and service buttons, and may then open the download-guide dialog or a
 * price-protection popup. mGameInfo is null until bindGameInfo runs, and most click handlers read
 * it. The price-protection and account-recycle popups all share one overlay, mPopUpLayout.
 * EventBus and LoginManager registration happen in onCreate and are undone in onDestroy.
 */
package com.ll.llgame.module.game.view.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.AppCompatImageView;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltevio.stat.report.StatReporter;
import com.game.proto.AppInfoProto;
import app.model.AppInfo;
import proto.ServiceInfo;
import com.protocol.data.GameBoardProto.GameComment;
import com.game.proto.net.PriceProtectError;
import com.game.proto.net.PriceProtectListener;
import com.ll.llgame.R;
import com.ll.llgame.core.download.model.DownloadInfo;
import com.ll.llgame.core.helper.AccountNavigator;
import com.ll.llgame.core.helper.AppMode;
import com.ll.llgame.core.helper.DownloadChecker;
import com.ll.llgame.core.helper.UserManager;
import com.ll.llgame.core.login.EventCallback;
import com.ll.llgame.core.login.LoginCallback;
import com.ll.llgame.core.login.LoginManager;
import com.ll.llgame.module.common.event.CommonEvents;
import com.ll.llgame.module.common.utils.PriceFormatter;
import com.ll.llgame.module.game.contract.GameDetailContract;
import com.ll.llgame.module.game.contract.PriceProtectCallback;
import com.ll.llgame.module.game.model.GameDetailResult;
import com.ll.llgame.module.game.model.PriceProtectManager;
import com.ll.llgame.module.game.model.ReportInfo;
import com.ll.llgame.module.game.presenter.GameDetailPresenterImpl;
import com.ll.llgame.module.game.view.fragment.ActivityFragment;
import com.ll.llgame.module.game.view.fragment.GiftFragment;
import com.ll.llgame.module.game.view.fragment.ReviewFragment;
import com.ll.llgame.module.game.view.fragment.TradeFragment;
import com.ll.llgame.module.game.view.holder.GameDetailReportHolder;
import com.ll.llgame.module.game.view.widget.GameDetailModuleView;
import com.ll.llgame.module.game.view.widget.GameDetailTopDescView;
import com.ll.llgame.module.game.view.widget.GameDetailVideoAndScreenShotView;
import com.ll.llgame.utils.share.ShareDialogFactory;
import com.ll.llgame.utils.share.ShareListener;
import com.ll.llgame.utils.share.ShareResult;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.dialog.CommonDialog;
import com.ll.llgame.view.dialog.DialogHelper;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.download.DownloadProgressBar;
import com.veltevio.basic_lib.widget.viewpager.TabIndicator;
import com.veltevio.basic_lib.widget.viewpager.ViewPagerCompat;
import com.xxlib.utils.DisplayUtils;
import com.xxlib.utils.StringFormatUtil;
import com.xxlib.utils.ToastUtils;
import com.xxlib.utils.keyboard.KeyboardUtil;
import com.xxlib.utils.log.Logger;
import com.xxlib.utils.sp.SpHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implementing GameDetailListener is how the presenter built in parseIntent delivers results:
 * bindGameInfo, onRequestFail and the onPage* status callbacks. The EventCallback hook
 * onUserStateChanged has an empty body.
 */
public class GameDetailActivity extends BaseActivity implements EventCallback, GameDetailContract.GameDetailListener {
    private static final String TAG = "GameDetailActivity";

    @BindView(R.id.title_bar_game_detail)
    GPGameTitleBar mTitleBar;
    @BindView(R.id.detail_view_pager)
    ViewPagerCompat mViewPager;
    @BindView(R.id.detail_tab_indicator)
    TabIndicator mTabIndicator;
    @BindView(R.id.layout_game_detail_float_bottom_view)
    LinearLayout mLayoutBottom;
    @BindView(R.id.download_progress_bar_game_detail)
    DownloadProgressBar mDownloadProgressBar;
    @BindView(R.id.game_detail_content)
    RelativeLayout mGameDetailContent;
    @BindView(R.id.game_detail_recycle)
    TextView mAccountRecycleBtn;
    @BindView(R.id.game_detail_comment)
    TextView mCommentBtn;
    @BindView(R.id.game_detail_coordinator_layout)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.game_detail_app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.game_detail_cap_layout)
    CollapsingToolbarLayout mCapLayout;
    @BindView(R.id.iv_game_detail_floating_try_play)
    ImageView mFloatingTryPlay;
    @BindView(R.id.game_detail_guide_comment)
    ImageView mGuideComment;
    @BindView(R.id.game_detail_top_layout)
    LinearLayout mTopLayout;
    @BindView(R.id.game_detail_top_desc)
    GameDetailTopDescView mGameDetailTopDesc;
    @BindView(R.id.game_detail_module_entrance)
    GameDetailModuleView mGameDetailModuleEntrance;
    @BindView(R.id.game_detail_video_with_screenshot)
    GameDetailVideoAndScreenShotView mGameDetailVideoAndScreenShotHolder;
    @BindView(R.id.game_detail_report)
    GameDetailReportHolder mGameDetailReport;
    @BindView(R.id.iv_vip)
    ImageView mVipDownloadTips;
    /**
     * One overlay serves every in-page popup. Each show method clears popup_content_view and
     * inflates its own layout into it, so a newer popup replaces the older one's content. While
     * the overlay is visible, onKeyDown swallows the back key.
     */
    @BindView(R.id.popup_root)
    FrameLayout mPopUpLayout;

    /**
     * Created in parseIntent. initStatusLayout runs before that, so its retry listener checks for
     * null.
     */
    private GameDetailContract.GameDetailPresenter mPresenter;
    /**
     * Status overlay attached over the content and coordinator layouts. It starts at status 1, and
     * clicking it while at status 3 re-requests data.
     */
    private com.chad.library.adapter.base.status.LoadingPopup mStatusHelper;
    /**
     * Null until bindGameInfo stores the presenter's result. The comment, try-play, share and
     * download-status handlers read it without a null check.
     */
    private AppInfo mGameInfo;
    /**
     * Filled by GameBoardInfoReadyEvent. If it has not arrived when the comment button is clicked,
     * an empty soft name and tag id 0 are passed instead.
     */
    private GameComment gameBoardInfo;
    private long mGameId;
    /**
     * Starts as the Intent extra, or "" when that extra is missing. bindGameInfo overwrites it
     * with the package name from the loaded game data.
     */
    private String mPkgName;
    private String mAppName;
    /**
     * When true, autoStartDownload clicks the download bar automatically once the data is bound
     * and the bottom bar is visible.
     */
    private boolean mStartWhenRequestSuccess;
    /**
     * Set in bindGameInfo from a try-play count greater than 0. It gates the touch tracking in
     * dispatchTouchEvent that shows and hides the floating try-play button.
     */
    private boolean mHasTryPlay;

    /**
     * -1 before any animation, 2 once a show animation starts, 1 once a hide animation starts.
     * Because of the -1 start, the first show or hide request always runs; after that, a request
     * for the state already reached returns early.
     */
    private int mFloatState = -1;

    /**
     * Shared by the show and hide animations of the floating try-play button.
     */
    private TimeInterpolator mInterpolator = new androidx.interpolator.view.animation.FastOutSlowInInterpolator();

    /**
     * Tab index selected at the end of bindGameInfo. It stays 0 unless the Intent carries
     * INTENT_KEY_TAB.
     */
    private int mInitTab = 0;

    /**
     * Checkbox state shared by both price-protection popups, so a choice made in the login popup
     * carries over to the popup shown after joining. It is also reported as "1" or "0" with events
     * 1017 and 1022.
     */
    private boolean mPriceProtectChecked = false;

    /**
     * Only showPriceProtectGotDialog sets this to true. Both price-protection popups return early
     * while it is true.
     */
    private boolean mPopUpShowing = false;

    /**
     * Y of the last ACTION_DOWN or of the last move step that passed the 50-pixel threshold. It is
     * the baseline for the next comparison in dispatchTouchEvent.
     */
    private float mLastTouchY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters in the calls below. initStatusLayout must attach the status overlay before
        // parseIntent starts the data request. reportPageShow runs after parseIntent so it reports
        // the Intent's names.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_detail);
        ButterKnife.bind(this);
        initStatusLayout();
        parseIntent();
        initClickListeners();
        reportPageShow();

        // Registered after setup so that callbacks and events arrive only once the views and
        // presenter exist. onDestroy undoes both registrations.
        LoginManager.getInstance().addListener(this);
        EventBus.getDefault().register(this);
    }

    /**
     * Sends event 1009 with the names taken from the Intent. These are empty strings when the
     * extras were absent, because bindGameInfo has not replaced them yet.
     */
    private void reportPageShow() {
        StatReporter.getInstance().newEvent()
                .put("appName", mAppName)
                .put("pkgName", mPkgName)
                .report(1009);
    }

    @Override
    protected void onDestroy() {
        // Releases the video holder and removes both registrations made in onCreate, so this
        // destroyed activity stops receiving login callbacks and EventBus events.
        super.onDestroy();
        mGameDetailVideoAndScreenShotHolder.release();
        LoginManager.getInstance().removeListener(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Wires the bottom buttons and the download bar; the floating try-play button's listener is
     * set here as well. Each handler, except the recycle button, reads mGameInfo.
     */
    private void initClickListeners() {
        mAccountRecycleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the account-recycle web page with an empty title, then reports event 1725
                // with the current names.
                AccountNavigator.startWebView(GameDetailActivity.this, "", Constants.WebUrls.ACCOUNT_RECYCLE_URL);
                StatReporter.getInstance().newEvent()
                        .put("appName", mAppName)
                        .put("pkgName", mPkgName)
                        .report(1725);
            }
        });


        // 下载区域点击事件
        initDownloadProgressBar();

        mCommentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against the board event not having arrived yet. In that case the editor
                // gets an empty soft name and tag id 0.
                String SoftName = (gameBoardInfo == null) ? "" : gameBoardInfo.getSoftName();
                long assTagId = (gameBoardInfo == null) ? 0 : gameBoardInfo.getAssTagId();
                // The tag name comes from mGameInfo, so this click expects bindGameInfo to have
                // stored a non-null game.
                AccountNavigator.startCommentEdit(mGameId, assTagId, SoftName, mAppName,
                        mGameInfo.getBase().getTagInfo().getName());

                StatReporter.getInstance().newEvent()
                        .put("appName", mGameInfo.getBase().getAppName())
                        .put("pkgName", mGameInfo.getBase().getPackageName())
                        .report(1734);
            }
        });

        mFloatingTryPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountNavigator.startTryPlay(mGameInfo.getGameId());
            }
        });
    }

    /**
     * The state listener recomputes the VIP badge whenever the bar's download state changes. The
     * status listener turns certain click statuses into report events.
     */
    private void initDownloadProgressBar() {
        mDownloadProgressBar.setOnDownloadStateListener(new DownloadProgressBar.DownloadStateListener() {
            @Override
            public void onStateChanged(DownloadInfo downloadInfo, int state) {
                updateVipDownloadTips();
            }
        });

        mDownloadProgressBar.setOnDownloadStatusListener(new DownloadProgressBar.DownloadStatusListener() {
            @Override
            public void onStatusClick(int status) {
                // A reportId of 0 means nothing is reported; only three statuses map to an event.
                // For example, status 2002 maps to 1717, while status 2003 falls to default and
                // sends nothing.
                int reportId = 0;
                switch (status) {
                    case 2001:
                        reportId = 1718;
                        break;
                    case 2002:
                        reportId = 1717;
                        break;
                    case 2005:
                        reportId = 1756;
                        break;
                    default:
                        break;
                }

                if (reportId > 0) {
                    StatReporter.getInstance().newEvent()
                            .put("appName", mGameInfo.getBase().getAppName())
                            .put("pkgName", mGameInfo.getBase().getPackageName())
                            .report(reportId);
                }
            }
        });
    }

    /**
     * Fades the comment hint in over 300 ms. A 5000 ms countdown (its 1000 ms ticks do nothing)
     * then starts the fade-out and sets the hint to GONE. bindGameInfo calls this each time it
     * binds a non-null game.
     */
    private void showGuideCommentAnim() {
        mGuideComment.setVisibility(View.VISIBLE);
        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(300);
        mGuideComment.startAnimation(animation);

        new CountDownTimer(5000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
                animation.setDuration(300);
                mGuideComment.startAnimation(animation);
                mGuideComment.setVisibility(View.GONE);
            }
        }.start();

    }

    /**
     * The badge shows only when all four checks pass. For example, with the bar visible, a
     * logged-in user at VIP level 1 and bar state 2002, it is VISIBLE; with VIP level 0, or the
     * bar in another state, it is GONE.
     */
    private void updateVipDownloadTips() {
        if (mDownloadProgressBar.getVisibility() == View.VISIBLE
                && UserManager.getUserInfo().isLogined()
                && UserManager.getUserInfo().getVipLevel() > 0
                && mDownloadProgressBar.getState() == 2002) {
            mVipDownloadTips.setVisibility(View.VISIBLE);
        } else {
            mVipDownloadTips.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the launch extras. The id and tab default to 0, the auto-start flag to false, and a
     * missing package or app name becomes "". It then builds the presenter and starts the first
     * request.
     */
    private void parseIntent() {
        Intent intent = getIntent();
        mGameId = intent.getLongExtra("INTENT_KEY_ID", 0);
        if (intent.hasExtra("INTENT_KEY_PKG_NAME")) {
            mPkgName = intent.getStringExtra("INTENT_KEY_PKG_NAME");
            Logger.d(TAG, "mPkgName : " + mPkgName);
        } else {
            Logger.d(TAG, "INTENT_KEY_PKG_NAME not found");
            mPkgName = "";
        }

        if (intent.hasExtra("INTENT_KEY_APP_NAME")) {
            mAppName = intent.getStringExtra("INTENT_KEY_APP_NAME");
            Logger.d(TAG, "mAppName : " + mAppName);
        } else {
            mAppName = "";
            Logger.d(TAG, "INTENT_KEY_APP_NAME not found");
        }

        if (intent.hasExtra("INTENT_KEY_TAB")) {
            mInitTab = intent.getIntExtra("INTENT_KEY_TAB", 0);
        }

        mStartWhenRequestSuccess = intent.getBooleanExtra("INTENT_KEY_START_WHEN_REQUEST_SUCCESS", false);
        // The presenter gets this activity as its GameDetailListener, and is given the package
        // name and id before requestData is called.
        mPresenter = new GameDetailPresenterImpl(this);
        mPresenter.setPkgName(mPkgName);
        mPresenter.setGameId(mGameId);
        // 请求数据
        mPresenter.requestData();
        new com.chad.library.adapter.base.status.LoadingPopup().a(this);
    }

    /**
     * Attaches the status overlay at status 1 and sets the retry-on-click listener. It also styles
     * the download bar as a large 17 sp button and sets up the title bar. It runs before
     * parseIntent, which is why the listener checks mPresenter for null.
     */
    private void initStatusLayout() {
        mStatusHelper = new com.chad.library.adapter.base.status.LoadingPopup();
        mStatusHelper.attach(mGameDetailContent, mCoordinatorLayout);
        mStatusHelper.setStatus(1);
        mStatusHelper.setOnStatusClickListener(new com.chad.library.adapter.base.status.LoadingPopup.OnClickStateViewListener() {
            @Override
            public void onClickStateView(int currStatus) {
                if (currStatus == 3) {
                    if (mPresenter != null) {
                        mPresenter.requestData();
                    }
                }
            }
        });

        mDownloadProgressBar.setIsLargeBtn(true);
        mDownloadProgressBar.setButtonTextSize(17);

        initTitleBar();
    }

    private void initTitleBar() {
        // This runs from initStatusLayout before parseIntent, when mAppName is still null.
        // TextUtils.isEmpty(null) is true, so the title is the game_detail string until
        // initTitleBarWithService replaces it.
        String title = !TextUtils.isEmpty(mAppName) ? mAppName : getString(R.string.game_detail);
        mTitleBar.setTitle(title);
        mTitleBar.setLeftImage(R.drawable.icon_black_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Runs from bindGameInfo after mAppName has been set from the game data, so the title shows
     * the server's app name. It also adds the customer-service button on the right.
     */
    private void initTitleBarWithService() {
        String title = !TextUtils.isEmpty(mAppName) ? mAppName : getString(R.string.game_detail);
        mTitleBar.setTitle(title);
        mTitleBar.setLeftImage(R.drawable.icon_black_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mTitleBar.setRightImage(R.drawable.ic_service_mic, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGameInfo != null) {
                    ServiceInfo service = mGameInfo.getServiceInfo();
                    String url = service.getUrl();
                    // Types 1 and 2 pass the service URL, and type 3 passes the getQQ field
                    // instead. Any other type opens nothing, but event 1719 is still reported.
                    switch (service.getType()) {
                        case 1:
                            AccountNavigator.startKefu(url, 1);
                            break;
                        case 2:
                            AccountNavigator.startKefu(url, 2);
                            break;
                        case 3:
                            AccountNavigator.startKefu(service.getQQ(), 3);
                            break;
                        default:
                            break;
                    }

                    StatReporter.getInstance().newEvent()
                            .put("appName", mGameInfo.getBase().getAppName())
                            .put("pkgName", mGameInfo.getBase().getPackageName())
                            .report(1719);
                }
            }
        });
    }

    /**
     * Builds the four tabs with their fragments, shows each tab's count badge, and installs a page
     * listener that restyles the titles and reports a per-tab event. It is called only from
     * bindGameInfo, so mGameInfo is non-null here.
     */
    private void initViewPager() {
        List<TabIndicator.TabItem> tabItems = new ArrayList<>();
        // The review fragment is kept in a field (declared further down). The other three
        // fragments are locals.
        mReviewFragment = new ReviewFragment();
        mReviewFragment.setGameInfo(mGameInfo);

        ActivityFragment activityFragment = new ActivityFragment();
        activityFragment.setGameInfo(mGameInfo);

        GiftFragment giftFragment = new GiftFragment();
        // The gift fragment takes the id and names directly rather than the AppInfo. By this point
        // bindGameInfo has already set those names from the game data.
        giftFragment.setGameData(mGameInfo.getGameId(), mPkgName, mAppName);

        TradeFragment tradeFragment = new TradeFragment();
        tradeFragment.setGameInfo(mGameInfo);

        // The TabItem index order must match the switch in onPageSelected. For example, selecting
        // index 2 (gifts) reports 1739.
        tabItems.add(new TabIndicator.TabItem(0, "点评", mReviewFragment));
        tabItems.add(new TabIndicator.TabItem(1, "活动", activityFragment));
        tabItems.add(new TabIndicator.TabItem(2, "礼包", giftFragment));
        tabItems.add(new TabIndicator.TabItem(3, "交易", tradeFragment));

        // Tab 0 is selected when the tabs are created. The tab requested by the Intent is applied
        // later, by setCurrentTab(mInitTab) at the end of bindGameInfo.
        mTabIndicator.initTabs(0, tabItems, mViewPager, this);
        mTabIndicator.getSlidingTabLayout().setTextsize(14);
        mTabIndicator.getSlidingTabLayout().setTextUnselectColor(getResources().getColor(R.color.font_gray_333));
        mTabIndicator.getSlidingTabLayout().setIndicatorColor(getResources().getColor(R.color.common_red));
        // Each badge shows the item count from the matching section of the game data: comments,
        // activities, gifts, trades.
        setTabStyle(0, mGameInfo.getCommentInfo().getCount());
        setTabStyle(1, mGameInfo.getActivityInfo().getCount());
        setTabStyle(2, mGameInfo.getGiftInfo().getCount());
        setTabStyle(3, mGameInfo.getTradeInfo().getCount());

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                updateTabTextStyle(i);
                int reportId = -1;
                switch (i) {
                    case 0:
                        reportId = 1753;
                        break;
                    case 1:
                        reportId = 1754;
                        break;
                    case 2:
                        reportId = 1739;
                        break;
                    case 3:
                        reportId = 1743;
                        break;
                    default:
                        break;
                }

                if (reportId != -1) {
                    StatReporter.getInstance().newEvent()
                            .put("appName", mAppName)
                            .put("pkgName", mPkgName)
                            .report(reportId);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The page listener fires only on a page change, so the initially selected tab 0 gets its
        // selected style here.
        updateTabTextStyle(0);
    }

    /**
     * Turns a tab's message badge into plain gray 10 sp text with no background or stroke, and
     * aligns it to the bottom of the tab title. leftMargin is reduced by 2 dp from its current
     * value, while bottomMargin is set outright to -2 dp.
     */
    private void setTabStyle(int index, int num) {
        mTabIndicator.showMsg(index, num);
        mTabIndicator.getMsgView(index).setBackgroundColor(getResources()
                .getColor(android.R.color.transparent));
        mTabIndicator.getMsgView(index).setTextColor(getResources().getColor(R.color.font_gray_999));
        mTabIndicator.getMsgView(index).setStrokeColor(getResources().getColor(android.R.color.transparent));
        mTabIndicator.getMsgView(index).setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        mTabIndicator.getMsgView(index).setIncludeFontPadding(false);
        mTabIndicator.getMsgView(index).setStrokeWidth(0);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTabIndicator.getMsgView(index).getLayoutParams();
        layoutParams.leftMargin = layoutParams.leftMargin - DisplayUtils.dip2px(this, 2);
        layoutParams.bottomMargin = - DisplayUtils.dip2px(this, 2);
        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.tv_tab_title);
    }

    /**
     * Applies the selected style to pos and the normal style to every other tab. For example, pos
     * 1 of 4 styles tab 1 as selected and tabs 0, 2 and 3 as normal. It returns early if the
     * indicator or its sliding layout is not ready.
     */
    private void updateTabTextStyle(int pos) {
        if (mTabIndicator == null || mTabIndicator.getSlidingTabLayout() == null) {
            return;
        }

        for (int i = 0; i < mTabIndicator.getSlidingTabLayout().getTabCount(); ++i) {
            if (i == pos) {
                mTabIndicator.getSlidingTabLayout().getTitleView(i)
                        .setTextAppearance(this, R.style.TabIndicatorSelectedStyle);
            } else {
                mTabIndicator.getSlidingTabLayout().getTitleView(i)
                        .setTextAppearance(this, R.style.TabIndicatorNormalStyle);
            }
        }
    }

    /**
     * Posts HasJoinPriceProtectionEvent only when all of these hold: the game has a discount, the
     * discount ratio is not below 1, and PriceProtectManager already lists the game as joined. For
     * example, a discount of 1.0 qualifies, while 0.8 posts nothing.
     */
    private void postPriceProtectEvent() {
        if (mGameInfo != null
                && mGameInfo.hasDiscount()
                && isFullRatio(mGameInfo.getPriceInfo().getDiscount())
                && PriceProtectManager.getInstance().hasJoined(mGameInfo.getGameId())) {
            EventBus.getDefault().post(new CommonEvents.HasJoinPriceProtectionEvent().setGameId(mGameInfo.getGameId()));
        }
    }

    /**
     * A logged-in user goes straight to the join flow. Anyone else sees the login popup, and event
     * 1015 is reported.
     */
    private void showPriceProtectDialog() {
        // 触发价格保护的说明文案
        if (isLogined3()) {
            handlePriceProtect();
        } else {
            showPriceProtectLoginDialog();
            StatReporter.getInstance().newEvent()
                    .put("appName", mAppName)
                    .put("pkgName", mPkgName)
                    .report(1015);
        }
    }

    /**
     * If the game is already joined, it only re-posts the joined event; otherwise it asks the
     * server for the join state.
     */
    private void handlePriceProtect() {
        if (PriceProtectManager.getInstance().hasJoined(mGameInfo.getGameId())) {
            postPriceProtectEvent();
        } else {
            requestPriceProtect();
        }
    }

    private boolean isLogined3() {
        return UserManager.getUserInfo().isLogined();
    }

    /**
     * Fills the shared overlay with price_protect_dialog_view. The checkbox starts from
     * mPriceProtectChecked and writes back to it, and the main button starts login. The close
     * button hides the overlay and reports 1016. This method checks mPopUpShowing but does not set
     * it.
     */
    private void showPriceProtectLoginDialog() {
        if (mPopUpShowing) {
            return;
        }

        mPopUpLayout.setVisibility(View.VISIBLE);
        FrameLayout layout = mPopUpLayout.findViewById(R.id.popup_content_view);
        layout.removeAllViews();

        // Inflated without a parent, so the root's XML layout_ attributes are not applied. addView
        // then gives the view the FrameLayout's default layout params.
        View rootView = LayoutInflater.from(this).inflate(R.layout.price_protect_dialog_view, null);
        layout.addView(rootView);

        ImageView closeBtn = mPopUpLayout.findViewById(R.id.popup_close_view);

        TextView mainText = rootView.findViewById(R.id.price_protect_dialog_content);
        TextView notLoginBtn = rootView.findViewById(R.id.price_protect_dialog_pos_btn);
        CheckBox checkBox = rootView.findViewById(R.id.price_protect_dialog_check_box);
        checkBox.setChecked(mPriceProtectChecked);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        mPriceProtectChecked = isChecked;
                    }
                });

        notLoginBtn.setText(getString(R.string.price_protect_get_btn));
        // Puts the game's app name from the loaded data into the not-logged-in text.
        mainText.setText(StringFormatUtil.format(
                getString(R.string.price_protect_not_login_content),
                new Object[]{mGameInfo.getBase().getAppName()}));

        notLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginAndRetry();
            }
        });

        closeBtn.setVisibility(View.VISIBLE);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePopUp();
                StatReporter.getInstance().newEvent()
                        .put("appName", mAppName)
                        .put("pkgName", mPkgName)
                        .report(1016);
            }
        });
    }

    private void hidePopUp() {
        mPopUpLayout.setVisibility(View.GONE);
    }

    /**
     * Does nothing for a logged-out user. Otherwise it queries the join state, with the answer
     * going to onPriceProtectResult, and calls join with a null contact and empty callbacks, so
     * the join outcome is not handled here.
     */
    private void requestPriceProtect() {
        if (isLogined3()) {
            PriceProtectManager.getInstance().queryState(mGameInfo.getGameId(), new PriceProtectCallback() {
                @Override
                public void onResult(int result) {
                    onPriceProtectResult(result);
                }
            });

            PriceProtectManager.getInstance().join(mGameInfo.getGameId(), null, new PriceProtectListener() {
                @Override
                public void onSuccess(PriceProtectError err) {
                }

                @Override
                public void onProgress(int used, int remain) {

                }

                @Override
                public void onFailure(PriceProtectError err) {
                }
            });
        }
    }

    /**
     * Starts login. The callback only logs the code and hides the overlay, whatever the code is.
     * Event 1017, carrying the checkbox state, is reported straight away, without waiting for
     * login to finish.
     */
    private void loginAndRetry() {
        LoginManager.getInstance().login(this, true, new LoginCallback() {
            @Override
            public void onResult(int i) {
                Logger.d(TAG, "errCode===>" + i);
                hidePopUp();
            }
        });
        StatReporter.getInstance().newEvent()
                .put("appName", mAppName)
                .put("pkgName", mPkgName)
                .put("state", (mPriceProtectChecked) ? "1" : "0")
                .report(1017);
    }

    /**
     * Result 2 leaves the overlay as it is. Result 3 hides it and opens the joined popup. Result 1
     * and every other value just hide it. Every path then re-checks whether to post the joined
     * event.
     */
    private void onPriceProtectResult(int result) {
        switch (result) {
            case 1:
                hidePopUp();
                break;
            case 2:
               break;
            case 3:
                hidePopUp();
                showPriceProtectGotDialog(mGameInfo.getBase().getAppName(), mGameInfo.getBase().getPackageName());
                break;
            default:
                hidePopUp();
                break;
        }

        postPriceProtectEvent();
    }

    /**
     * Reuses the price-protection layout, adding the rule link and a contact field. It sets
     * mPopUpShowing and reports 1021. The checkbox decides whether the contact field is editable
     * and whether the button joins with that contact.
     */
    private void showPriceProtectGotDialog(final String appName, final String pkgName) {
        if (mPopUpShowing) {
            return;
        }

        mPopUpShowing = true;
        StatReporter.getInstance().newEvent()
                .put("appName", appName)
                .put("pkgName", pkgName)
                .report(1021);

        mPopUpLayout.setVisibility(View.VISIBLE);
        FrameLayout layout = mPopUpLayout.findViewById(R.id.popup_content_view);
        layout.removeAllViews();
        ImageView closeBtn = mPopUpLayout.findViewById(R.id.popup_close_view);

        View rootView = LayoutInflater.from(this).inflate(R.layout.price_protect_dialog_view, null);
        layout.addView(rootView);

        TextView mainText = rootView.findViewById(R.id.price_protect_dialog_content);
        TextView button = rootView.findViewById(R.id.price_protect_dialog_pos_btn);
        TextView rule = rootView.findViewById(R.id.price_protect_dialog_rule);
        rule.setVisibility(View.VISIBLE);
        CheckBox checkBox = rootView.findViewById(R.id.price_protect_dialog_check_box);
        final EditText contact = rootView.findViewById(R.id.price_protect_dialog_contact);
        contact.setVisibility(View.VISIBLE);

        mainText.setText(StringFormatUtil.format(
                getString(R.string.price_protect_has_got_content),
                new Object[]{appName}));

        button.setText(getString(R.string.ok));
        checkBox.setChecked(mPriceProtectChecked);
        // Keeps the contact field in step with the checkbox. When checked, the field is editable
        // in black text with the cursor at the end; when unchecked, it is disabled and gray.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mPriceProtectChecked = isChecked;
                contact.setEnabled(isChecked);

                if (isChecked) {
                    contact.setTextColor(getResources().getColor(android.R.color.black));
                    contact.setSelection(contact.getText().length());
                } else {
                    contact.setTextColor(Color.parseColor("#bbbbbb"));
                }
            }
        });

        contact.setEnabled(mPriceProtectChecked);
        // 默认填充上一次填写历史，没有则填充账号信息
        String lastPrice = SpHelper.getString("KEY_OF_PRICE_PROTECTION_CONTACT", "");
        if (TextUtils.isEmpty(lastPrice)) {
            if (!TextUtils.isEmpty(UserManager.getUserInfo().getPhoneNum())) {
                lastPrice = UserManager.getUserInfo().getPhoneNum();
            }
        }
        if (!TextUtils.isEmpty(lastPrice)) {
            contact.setText(lastPrice);
        }

        // The view was just inflated, so the field's text equals lastPrice and the selection index
        // lastPrice.length() is within range; it is 0 when nothing was prefilled.
        if (mPriceProtectChecked) {
            contact.setSelection(lastPrice.length());
            contact.setTextColor(getResources().getColor(android.R.color.black));
        } else {
            contact.setTextColor(Color.parseColor("#bbbbbb"));
        }

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked with an empty contact: a toast is shown and the method returns, so event
                // 1022 is skipped. Checked with a contact: the keyboard is hidden and join is
                // called with that contact. Unchecked: the overlay simply closes.
                if (mPriceProtectChecked) {
                    if (TextUtils.isEmpty(contact.getText().toString())) {
                        ToastUtils.show("联系方式不能为空");
                        return;
                    }

                    KeyboardUtil.hideSoftInput(GameDetailActivity.this);
                    PriceProtectManager.getInstance().join(mGameInfo.getGameId(),
                            contact.getText().toString(),
                            new PriceProtectListener() {
                                @Override
                                public void onSuccess(PriceProtectError err) {
                                    // Only a successful join closes the popup and saves the
                                    // contact for the next prefill. A failure only logs the error
                                    // code, and the popup stays open.
                                    mPopUpLayout.setVisibility(View.GONE);
                                    SpHelper.putString("KEY_OF_PRICE_PROTECTION_CONTACT", contact.getText().toString());
                                }

                                @Override
                                public void onProgress(int used, int remain) {

                                }

                                @Override
                                public void onFailure(PriceProtectError err) {
                                    Logger.d(TAG,"joinPriceProtectionNotification fail! Err:" + err.errorCode);
                                }
                            });
                } else {
                    mPopUpLayout.setVisibility(View.GONE);
                }

                StatReporter.getInstance().newEvent()
                        .put("appName", appName)
                        .put("pkgName", pkgName)
                        .put("state", (mPriceProtectChecked) ? "1" : "0")
                        .report(1022);
            }
        });

        // Opens the price-protection rules page in a web view and reports 1024.
        rule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountNavigator.startWebView(GameDetailActivity.this,
                        getString(R.string.price_protect_rule), Constants.WebUrls.PRICE_PROTECT_RULE_URL);
                StatReporter.getInstance().newEvent()
                        .put("appName", appName)
                        .put("pkgName", pkgName)
                        .report(1024);
            }
        });

        // Unlike the button, closing here reports no event and does not save the contact.
        closeBtn.setVisibility(View.VISIBLE);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopUpLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Shows the recycle ratio as a whole percent; the int cast truncates. For example, 0.5 shows
     * 50 and 0.125 shows 12.
     */
    private void updateAccountRecycleBtn() {
        if (isAccountRecycleEnabled()) {
            mAccountRecycleBtn.setVisibility(View.VISIBLE);
            mAccountRecycleBtn.setText(getString(R.string.game_recycle_percentage,
                    (int) (mGameInfo.getRecycleInfo().getRatio() * 100)));
        } else {
            mAccountRecycleBtn.setVisibility(View.GONE);
        }
    }

    /**
     * All of these must hold: the game is loaded, recyclable, has a recycle ratio above 0, and
     * neither its discount nor its lowest discount is below 1.
     */
    private boolean isAccountRecycleEnabled() {
        return mGameInfo != null
                && mGameInfo.isRecyclable()
                && mGameInfo.getRecycleInfo().getRatio() > 0
                && isFullRatio(mGameInfo.getPriceInfo().getDiscount())
                && isFullRatio(mGameInfo.getPriceInfo().getLowestDiscount());
    }

    /**
     * Shows the share icon in the second right-hand slot only for shareable games, and hides that
     * slot otherwise. It does nothing before any game data is loaded.
     */
    private void initShareButton() {
        if (mGameInfo == null) {
            return;
        }
        if (mGameInfo.isShareable()) {
            mTitleBar.setRightImageTwo(R.drawable.icon_share, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareGame();
                }
            });
        } else {
            mTitleBar.setRightImageTwoVisibility(View.GONE);
        }
    }

    /**
     * Reports 1700, logs the share fields from the game data, and opens the share dialog with a
     * listener built by createShareListener.
     */
    private void shareGame() {
        StatReporter.getInstance().newEvent()
                .put("page", "游戏")
                .put("sourceName", mGameInfo.getBase().getAppName())
                .report(1700);

        String shareTitle = mGameInfo.getShareInfo().getTitle();
        String shareUrl = mGameInfo.getShareInfo().getUrl();
        String shareContent = mGameInfo.getShareInfo().getContent();
        String shareIcon = mGameInfo.getShareInfo().getIcon();
        Logger.d(TAG, "shareTitle : " + shareTitle);
        Logger.d(TAG, "shareUrl : " + shareUrl);
        Logger.d(TAG, "shareContent : " + shareContent);
        Logger.d(TAG, "shareIcon : " + shareIcon);

        ShareDialogFactory.createDialog(this,
                ShareDialogFactory.createShareInfo(shareTitle, shareUrl, shareIcon, shareContent, createShareListener())).show();
    }

    /**
     * Every result first reports 1723 with the platform's channel label. Codes 1, 3 and 4 show the
     * result as a toast. Code 2 also reports 1701 before its toast. Any other code shows nothing.
     */
    private ShareListener createShareListener() {
        return new ShareListener() {
            @Override
            public void onShareResult(ShareResult result) {
                reportShareClick(result.getPlatform());
                switch (result.getResultCode()) {
                    case 1:
                    case 3:
                    case 4:
                        ToastUtils.show(result.toString());
                        break;
                    case 2:
                        reportShareResult(result.getPlatform());
                        ToastUtils.show(result.toString());
                        break;
                    default:
                        break;
                }
            }
        };
    }

    private void reportShareClick(int platform) {
        String shareChannel = getShareChannelName(platform);

        StatReporter.getInstance().newEvent()
                .put("page", "游戏")
                .put("sourceName", mGameInfo.getBase().getAppName())
                .put("channelName", shareChannel)
                .report(1723);
    }

    private void reportShareResult(int platform) {
        String shareChannel = getShareChannelName(platform);

        StatReporter.getInstance().newEvent()
                .put("page", "游戏")
                .put("sourceName", mGameInfo.getBase().getAppName())
                .put("channelName", shareChannel)
                .report(1701);
    }

    /**
     * Maps platform numbers 1 to 5 to fixed channel labels used as channelName; any other number
     * gets the fallback label.
     */
    private String getShareChannelName(int platform) {
        switch (platform) {
            case 1:
                return "朋友圈";
            case 2:
                return "微信好友";
            case 3:
                return "QQ空间";
            case 4:
                return "QQ好友";
            case 5:
                return "新浪微博";
            default:
                return "未知";
        }
    }

    /**
     * Does nothing beyond storing null when the game is null. Otherwise the names are replaced
     * first, so the title, fragments and reports use the server's values. The bottom bar is made
     * visible before autoStartDownload, which checks that visibility. The pager is built before
     * setCurrentTab(mInitTab).
     */
    @Override
    public void bindGameInfo(AppInfo gameInfo) {
        mGameInfo = gameInfo;
        if (mGameInfo != null) {
            Logger.i(TAG, gameInfo.getBase().getIcon().getUrl());
            mAppName = mGameInfo.getBase().getAppName();
            mPkgName = mGameInfo.getBase().getPackageName();
            initTitleBarWithService();
            initViewPager();
            mGameDetailTopDesc.setData(new GameDetailResult().convert(mGameInfo));
            mGameDetailModuleEntrance.setSoftData(mGameInfo);

            updateReportHolder();

            mDownloadProgressBar.setData(gameInfo);
            mLayoutBottom.setVisibility(View.VISIBLE);

            // In offline mode the download bar is made unclickable and only refreshed. Otherwise
            // the VIP badge is updated, and the download-guide dialog may open for the configured
            // package.
            if (AppMode.isOffline) {
                mDownloadProgressBar.setClickable(false);
                mDownloadProgressBar.refreshState();
            } else {
                updateVipDownloadTips();
                // 通过apk小尾巴方式来下载安装
                if (isApkTailGuideNeeded()) {
                    showDownloadConfirmDialog();
                }
            }

            initShareButton();
            updateAccountRecycleBtn();
            autoStartDownload();

            // A bar in state 2004 after setData is refreshed once more.
            if (mDownloadProgressBar.getState() == 2004) {
                mDownloadProgressBar.refreshState();
            }

            mGameDetailVideoAndScreenShotHolder.setSoftData(mGameInfo);
            // The same two price-protection steps run again on JoinPriceProtectionEvent: post the
            // joined event if it applies, then open the popup when shouldShowPriceProtect allows.
            showGuideCommentAnim();
            postPriceProtectEvent();
            if (shouldShowPriceProtect()) {
                showPriceProtectDialog();
            }

            // The floating try-play button appears, and gets a shake, only when the game has at
            // least one try-play.
            mHasTryPlay = mGameInfo.getTryPlayCount() > 0;
            mFloatingTryPlay.setVisibility(mHasTryPlay ? View.VISIBLE : View.GONE);
            mTabIndicator.setCurrentTab(mInitTab);

            if (mHasTryPlay) {
                shakeFloatingTryPlay();
            }
        }
    }

    /**
     * Uses the lowest-discount icon and tip when the game has a discount and either its discount
     * differs from the lowest discount or it is below 1. For example, 0.8 gets the lowest-discount
     * variant, while 1.0 with a lowest of 1.0, or no discount at all, gets the other one.
     */
    private void updateReportHolder() {
        ReportInfo reportInfo = new ReportInfo();
        AppInfoProto.PriceInfo priceInfo = mGameInfo.getPriceInfo();
        if (mGameInfo.hasDiscount()
                && ((priceInfo.getDiscount() != priceInfo.getLowestDiscount())
                || !(priceInfo.getDiscount() >= 1f))) {
            reportInfo.setIcon(R.drawable.icon_game_detail_lowest_discount).setTips(
                    getString(R.string.detail_lowest_discount_report_tips));
        } else {
            reportInfo.setIcon(R.drawable.icon_game_detail_discount_report).setTips(
                    getString(R.string.detail_low_discount_report_tips));
        }

        reportInfo.setAppName(mAppName);
        reportInfo.setPkgName(mPkgName);

        mGameDetailReport.setData(reportInfo);
    }

    /**
     * Clicks the download bar in code once data is bound, the Intent asked for it, the bottom bar
     * is visible, and DownloadChecker allows it. It is called at the end of bindGameInfo.
     */
    public void autoStartDownload() {
        if (mGameInfo != null
                && mStartWhenRequestSuccess
                && mLayoutBottom.getVisibility() == View.VISIBLE) {
            boolean res = DownloadChecker.with(this).canDownload();
            if (res) {
                mDownloadProgressBar.onClick(mDownloadProgressBar);
            }
        }
    }

    /**
     * Clicks the download bar unless no game is loaded or the bar is in state 2.
     */
    public void triggerDownloadClick() {
        if (mGameInfo != null
                && mDownloadProgressBar.getState() != 2) {
            mDownloadProgressBar.onClick(mDownloadProgressBar);
        }
    }

    /**
     * When the download guide would apply to this package, the request failure still marks the
     * guide as shown and saves the package name, just as showDownloadConfirmDialog does. The shown
     * flag is not stored per package.
     */
    @Override
    public void onRequestFail() {
        boolean apkTailGuide = isApkTailGuideNeeded();
        if (apkTailGuide) {
            Logger.d(TAG, "request fail, but also as show the download guide dialog.");
            SpHelper.putBoolean("KEY_HAS_SHOW_GUIDE_DOWNLOAD_BY_APK_TAIL_PKG", true);
            SpHelper.putString("KEY_APK_TAIL_LAST_TIME_PKG_NAME", Constants.ApkTail.pkgName);
        }
    }

    /**
     * Sets status 3, the status at which a click on the status view calls requestData again.
     */
    @Override
    public void onPageHide() {
        if (mStatusHelper != null) {
            mStatusHelper.setStatus(3);
        }
    }

    /**
     * Also sets status 3, so the status view offers the same click-to-retry.
     */
    @Override
    public void onPageShow() {
        if (mStatusHelper != null) {
            mStatusHelper.setStatus(3);
        }
    }

    /**
     * Hides the status view so the loaded page content is visible.
     */
    @Override
    public void onPageRefresh() {
        if (mStatusHelper != null) {
            mStatusHelper.hideStatus();
        }
    }

    /**
     * When Jzvd.backPress returns true, the video player has handled the key and the activity
     * stays open.
     */
    @Override
    public void onBackPressed() {
        if (cn.jzvd.Jzvd.backPress()) {
            return;
        }

        super.onBackPressed();
    }

    /**
     * Pauses the video and screenshot view whenever the activity leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mGameDetailVideoAndScreenShotHolder.pause();
    }

    /**
     * Re-runs the price-protection checks from bindGameInfo after an event announces a join
     * change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPriceProtectionUpdateEvent(CommonEvents.JoinPriceProtectionEvent event) {
        if (event == null) {
            return;
        }

        postPriceProtectEvent();
        if (shouldShowPriceProtect()) {
            showPriceProtectDialog();
        }
    }

    /**
     * Not shown while the download guide is due, when no game is loaded, when the discount is
     * below 1, or when the game is already joined. With mGameInfo null, fullRatio is false, so the
     * && short-circuits before hasJoined reads mGameInfo.
     */
    private boolean shouldShowPriceProtect() {
        boolean fullRatio = mGameInfo != null
                && isFullRatio(mGameInfo.getPriceInfo().getDiscount());
        return !isApkTailGuideNeeded()
                && fullRatio
                && !PriceProtectManager.getInstance().hasJoined(mGameInfo.getGameId());
    }

    /**
     * True only when a configured guide package exists, it equals the current package name, and
     * the global shown flag is unset. Before binding, that name comes from the Intent; afterwards
     * it comes from the server.
     */
    private boolean isApkTailGuideNeeded() {
        return !TextUtils.isEmpty(Constants.ApkTail.pkgName)
                && Constants.ApkTail.pkgName.equals(mPkgName)
                && !SpHelper.getBoolean("KEY_HAS_SHOW_GUIDE_DOWNLOAD_BY_APK_TAIL_PKG", false);
    }

    /**
     * The default text carries the app name and the formatted discount. When the discount ratio is
     * not below 1, the text switches to content2, with the recycle percent (for example, 0.5 gives
     * 50), if the game is recyclable with a positive ratio, and to content3 otherwise.
     */
    private void showDownloadConfirmDialog() {
        Logger.d(TAG, "showDownloadConfirmDialog");

        Spanned dialogContent = StringFormatUtil.fromHtml(getString(R.string.detail_apk_tail_guide_dialog_content,
                mGameInfo.getBase().getAppName(),
                PriceFormatter.format(mGameInfo.getPriceInfo().getDiscount())));

        if (mGameInfo != null
                && mGameInfo.hasDiscount()
                && isFullRatio(mGameInfo.getPriceInfo().getDiscount())) {
            if (mGameInfo.isRecyclable()
                    && (mGameInfo.getRecycleInfo().getRatio() > 0)) {
                dialogContent = StringFormatUtil.fromHtml(getString(R.string.detail_apk_tail_guide_dialog_content2,
                        mGameInfo.getBase().getAppName(),
                        (int) (mGameInfo.getRecycleInfo().getRatio() * 100)));
            } else {
                dialogContent = StringFormatUtil.fromHtml(getString(R.string.detail_apk_tail_guide_dialog_content3,
                        mGameInfo.getBase().getAppName()));

            }
        }

        // The dialog cannot be cancelled, so one of the two buttons has to be pressed. Both
        // buttons set the shown flag; only the positive one also clicks the download bar.
        CommonDialog confirmDialog = new CommonDialog();
        confirmDialog.setCancelable(false);
        confirmDialog.setContent(dialogContent);
        confirmDialog.setPositiveText(getString(R.string.detail_apk_tail_guide_dialog_pos));
        confirmDialog.setNegativeText(getString(R.string.cancel));
        confirmDialog.setButtonListener(new CommonDialog.DialogButtonListener() {
            @Override
            public void onPositiveClick(Dialog dialog, Context pContext) {
                dialog.dismiss();
                SpHelper.putBoolean("KEY_HAS_SHOW_GUIDE_DOWNLOAD_BY_APK_TAIL_PKG", true);
                mDownloadProgressBar.onClick(mDownloadProgressBar);
            }

            @Override
            public void onNegativeClick(Dialog dialog, Context pContext) {
                dialog.dismiss();
                SpHelper.putBoolean("KEY_HAS_SHOW_GUIDE_DOWNLOAD_BY_APK_TAIL_PKG", true);
            }
        });
        DialogHelper.showDialog(this, confirmDialog);
        // The package name is saved as soon as the dialog is shown, before either button is
        // pressed.
        SpHelper.putString("KEY_APK_TAIL_LAST_TIME_PKG_NAME", Constants.ApkTail.pkgName);
    }

    /**
     * Swallows the back key while the overlay is visible, so a popup can only be dismissed through
     * its own buttons.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && mPopUpLayout.getVisibility() == View.VISIBLE) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Holds the review tab's fragment, assigned in initViewPager.
     */
    private ReviewFragment mReviewFragment;

    /**
     * Stores the board info for the comment button, ignoring events that arrive without it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameBoardInfoReadyEvent(CommonEvents.GameBoardInfoReadyEvent event) {
        if (event == null || event.getGameBoardInfo() == null) {
            return;
        }
        gameBoardInfo = event.getGameBoardInfo();
    }

    @Override
    public void onUserStateChanged(int i) {

    }

    /**
     * Shows the success or failure popup for an account-recycle result; a null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecycleAccountEvent(CommonEvents.RecycleAccountEvent event) {
        if (event == null) {
            return;
        }

        if (event.isSuccess()) {
            showRecycleSuccessDialog();
        } else {
            showRecycleFailDialog();
        }
    }

    /**
     * Replaces whatever the overlay holds with the common dialog layout and hides the overlay's
     * close button, so only the dialog's own button dismisses it. It does not check mPopUpShowing.
     */
    private void showRecycleSuccessDialog() {
        mPopUpLayout.setVisibility(View.VISIBLE);
        FrameLayout layout = mPopUpLayout.findViewById(R.id.popup_content_view);
        layout.removeAllViews();

        View rootView = LayoutInflater.from(this).inflate(R.layout.common_dialog, null);
        TextView title = rootView.findViewById(R.id.common_dialog_txt_1);
        title.setText(R.string.my_rights_game_recycle_success_title);
        TextView content = rootView.findViewById(R.id.common_dialog_txt_2);
        content.setText(R.string.my_rights_game_recycle_success_content);

        TextView kefuBtn = rootView.findViewById(R.id.common_dialog_btn);
        kefuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopUpLayout.setVisibility(View.GONE);
            }
        });

        AppCompatImageView imageView = rootView.findViewById(R.id.common_dialog_icon);
        imageView.setImageResource(R.drawable.icon_pop_recycle_success);

        layout.addView(rootView);

        ImageView closeBtn = mPopUpLayout.findViewById(R.id.popup_close_view);
        closeBtn.setVisibility(View.GONE);
    }

    private void showRecycleFailDialog() {
        mPopUpLayout.setVisibility(View.VISIBLE);
        FrameLayout layout = mPopUpLayout.findViewById(R.id.popup_content_view);
        layout.removeAllViews();

        View rootView = LayoutInflater.from(this).inflate(R.layout.common_dialog, null);
        TextView title = rootView.findViewById(R.id.common_dialog_txt_1);
        title.setText(R.string.my_rights_game_recycle_fail_title);
        TextView content = rootView.findViewById(R.id.common_dialog_txt_2);
        // The failure text includes the service contact from UserManager.
        content.setText(getString(R.string.my_rights_game_recycle_fail_content, UserManager.getServiceContact()));
        TextView kefuBtn = rootView.findViewById(R.id.common_dialog_btn);
        kefuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopUpLayout.setVisibility(View.GONE);
            }
        });

        AppCompatImageView imageView = rootView.findViewById(R.id.common_dialog_icon);
        imageView.setImageResource(R.drawable.icon_pop_recycle_fail);

        layout.addView(rootView);

        ImageView closeBtn = mPopUpLayout.findViewById(R.id.popup_close_view);
        closeBtn.setVisibility(View.GONE);
    }

    /**
     * Runs only for games with try-play. ACTION_DOWN records the baseline. A move of more than 50
     * px toggles the button and resets the baseline: for example, down at 400 and a move to 460
     * gives +60 and shows the button, then a move to 430 gives -30 and changes nothing. Every
     * event still goes to super.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mHasTryPlay) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    float changeY = ev.getY() - mLastTouchY;
                    if (Math.abs(changeY) > 50) {
                        // 发生大距离滑动，认是用户有意图的操作
                        if (changeY > 0) {
                            showFloatingTryPlay();
                        } else {
                            hideFloatingTryPlay();
                        }

                        mLastTouchY = ev.getY();
                    }

                    break;
                case MotionEvent.ACTION_DOWN:
                    mLastTouchY = ev.getY();
                    break;
                default:
                    break;
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns if already shown. Otherwise it cancels any running animation and scales and fades
     * the button to full size over 200 ms. The state changes when the animation starts, and the
     * button becomes clickable at once.
     */
    private void showFloatingTryPlay() {
        if (mFloatState == 2) {
            return;
        }

        mFloatingTryPlay.animate().cancel();
        mFloatingTryPlay.animate()
                .scaleX(1)
                .scaleY(1)
                .alpha(1)
                .setDuration(200)
                .setInterpolator(mInterpolator)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        mFloatState = 2;
                    }
                });
        mFloatingTryPlay.setClickable(true);
    }

    /**
     * Mirror of the show method: it shrinks and fades the button to zero, records state 1 when the
     * animation starts, and makes the button unclickable so the hidden view takes no taps.
     */
    private void hideFloatingTryPlay() {
        if (mFloatState == 1) {
            return;
        }

        mFloatingTryPlay.animate().cancel();
        mFloatingTryPlay.animate()
                .scaleX(0)
                .scaleY(0)
                .alpha(0)
                .setDuration(200)
                .setInterpolator(mInterpolator)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        mFloatState = 1;
                    }
                });
        mFloatingTryPlay.setClickable(false);

    }

    /**
     * Rocks the button between -30 and 30 degrees around its center. There are 200 ms passes,
     * repeated 3 times in reverse, for 4 passes and about 800 ms in total.
     */
    private void shakeFloatingTryPlay() {
        if (mFloatingTryPlay != null) {
            Animation animation = new RotateAnimation(-30, 30, RotateAnimation.RELATIVE_TO_SELF, 0.5F,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5F);
            animation.setDuration(200);
            animation.setRepeatCount(3);
            animation.setRepeatMode(Animation.REVERSE);
            mFloatingTryPlay.startAnimation(animation);
        }
    }

    /**
     * Written as !(ratio < 1) rather than ratio >= 1, so NaN also counts as full. For example, 1.0
     * and NaN return true, while 0.95 returns false.
     */
    private boolean isFullRatio(float ratio) {
        return !(ratio < 1f);
    }
}
