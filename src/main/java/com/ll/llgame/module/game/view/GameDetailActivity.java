/*
 * Shows one game's detail screen: it reads the game id, package and app name from the launching
 * Intent, asks a GameDetailPresenter for the game's data, and builds the whole page in
 * onGameDetailLoaded once that data arrives. The loaded GameInfo drives the title bar, four tabs,
 * the discount banner, coupon and activity entrances, the download bar, an optional video header,
 * sharing and the account recycle button. A single popup container is shared by the
 * price-protection and recycle dialogs, and while it is visible it blocks the back key. EventHub
 * and EventBus listeners are registered in onCreate and removed in onDestroy; they deliver login,
 * board-info and recycle results back into this page.
 */
package com.ll.llgame.module.game.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.AppCompatImageView;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.f;
import cn.jzvd.h;
import app.model.BoardInfo;
import com.data.proto.GameProtos;
import com.data.proto.request.ProtectionCallback;
import com.data.proto.request.ProtectionResult;
import com.veltevio.basic_lib.image.loader.ImageLoadCallback;
import app.lib.image.core.loader.ImageLoader;
import com.veltevio.stat.core.StatManager;
import com.ll.llgame.R;
import com.ll.llgame.config.ApkTailConfig;
import com.ll.llgame.config.UrlConfig;
import com.ll.llgame.core.account.EventHub;
import com.ll.llgame.core.account.GameEventListener;
import com.ll.llgame.core.account.LoginCallback;
import com.ll.llgame.core.download.model.DownloadTask;
import com.ll.llgame.core.manager.AppJumper;
import com.ll.llgame.core.manager.AutoDownloadChecker;
import com.ll.llgame.core.manager.LockState;
import com.ll.llgame.core.manager.UserManager;
import com.ll.llgame.module.common.event.CommonEvents;
import com.ll.llgame.module.common.util.PriceFormatter;
import com.ll.llgame.module.game.contract.GameDetailContract;
import com.ll.llgame.module.game.contract.PriceProtectListener;
import com.ll.llgame.module.game.model.DiscountReportData;
import com.ll.llgame.module.game.model.GameDetail;
import com.ll.llgame.module.game.model.GameModuleItem;
import com.ll.llgame.module.game.model.ModuleRecordManager;
import com.ll.llgame.module.game.model.PriceProtectionManager;
import com.ll.llgame.module.game.presenter.GameDetailPresenter;
import com.ll.llgame.module.game.view.fragment.DetailFragment;
import com.ll.llgame.module.game.view.fragment.GiftFragment;
import com.ll.llgame.module.game.view.fragment.ServerFragment;
import com.ll.llgame.module.game.view.fragment.TradeFragment;
import com.ll.llgame.module.game.view.holder.GameDetailModuleHolder;
import com.ll.llgame.module.game.view.holder.GameDetailReportHolder;
import com.ll.llgame.module.game.view.holder.GameDetailTopDescHolder;
import com.ll.llgame.utils.share.ShareHelper;
import com.ll.llgame.utils.share.ShareListener;
import com.ll.llgame.utils.share.ShareResult;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.dialog.DialogBuilder;
import com.ll.llgame.view.dialog.DialogShower;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.download.DownloadProgressBar;
import com.ll.llgame.view.widget.video.VideoView;
import com.veltevio.basic_lib.widget.viewpager.TabIndicator;
import com.veltevio.basic_lib.widget.viewpager.ViewPagerCompat;
import com.xxlib.utils.AppContext;
import com.xxlib.utils.ScreenUtils;
import com.xxlib.utils.StringUtils;
import com.xxlib.utils.ToastUtils;
import com.xxlib.utils.input.KeyboardUtils;
import com.xxlib.utils.log.Logger;
import com.xxlib.utils.prefs.PrefsUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import proto.ServiceInfo;
import app.model.GameInfo;

/**
 * @desc 详情页面
 */
public class GameDetailActivity extends BaseActivity implements GameEventListener, GameDetailContract.View {

    /**
     * Log tag used by every Logger call in this activity.
     */
    private final String mTag = "GameDetailActivity";

    @BindView(R.id.game_detail_report)
    GameDetailReportHolder mGameDetailReport;
    @BindView(R.id.game_detail_top_desc)
    GameDetailTopDescHolder mGameDetailTopDesc;
    @BindView(R.id.game_detail_module_entrance)
    LinearLayout mGameDetailModuleEntrance;
    @BindView(R.id.game_detail_cap_layout)
    CollapsingToolbarLayout mCapLayout;
    @BindView(R.id.detail_tab_indicator)
    TabIndicator mTabIndicator;
    @BindView(R.id.title_bar_game_detail)
    GPGameTitleBar mTitleBar;
    @BindView(R.id.detail_view_pager)
    ViewPagerCompat mViewPager;
    @BindView(R.id.game_detail_top_layout)
    LinearLayout mTopLayout;
    @BindView(R.id.game_detail_video_view)
    VideoView mVideoView;
    @BindView(R.id.game_detail_content)
    RelativeLayout mGameDetailContent;
    @BindView(R.id.game_detail_coordinator_layout)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.download_progress_bar_game_detail)
    DownloadProgressBar mDownloadProgressBar;
    @BindView(R.id.layout_game_detail_float_bottom_view)
    LinearLayout mLayoutBottom;
    @BindView(R.id.game_detail_recycle)
    TextView mAccountRecycleBtn;
    @BindView(R.id.game_detail_comment)
    TextView mCommentBtn;
    @BindView(R.id.game_detail_guide_comment)
    ImageView mGuideComment;
    @BindView(R.id.game_detail_app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.iv_vip)
    ImageView mVipDownloadTips;
    /**
     * Popup container shared by the not-logged-in price-protection popup, the price-protection
     * success popup and both recycle result popups; each one clears popup_content_view before
     * inflating its own layout, so only one is ever on screen.
     */
    @BindView(R.id.popup_root)
    FrameLayout mPopUpLayout;

    /**
     * Loading and empty overlay placed over the content area; its status is driven by the
     * presenter's onDataLoading, onDataEmpty and onDataLoaded callbacks.
     */
    private com.chad.library.adapter.base.status.LoadingPopup mStateView;

    private GameDetailContract.Presenter mPresenter;
    /**
     * Game id from the Intent, or 0 when the extra is missing; it is passed to the presenter and
     * used as the ModuleRecordManager key together with mPkgName.
     */
    private long mGameId;
    /**
     * Package name from the Intent, or an empty string; onGameDetailLoaded overwrites it with the
     * server value, so stat events sent before and after loading can carry different values.
     */
    private String mPkgName;
    private String mAppName;
    /**
     * Stays null until onGameDetailLoaded receives data; several click handlers read it without a
     * null check, so they assume the page has finished loading.
     */
    private GameInfo mGameInfo;
    /**
     * Set from the Intent; when true, tryAutoDownload starts the download as soon as the detail
     * data has arrived.
     */
    private boolean mStartWhenRequestSuccess;
    /**
     * Checkbox state shared by both price-protection popups, so a choice made in one is shown
     * again when the other opens.
     */
    private boolean mPriceProtectChecked = false;
    /**
     * Becomes true the first time the success popup opens and is never reset, so both
     * price-protection popups show at most once per activity instance after that.
     */
    private boolean mPopupShown = false;
    /**
     * Filled by onGameBoardInfoReadyEvent; until it arrives the comment button sends board id 0
     * and an empty board name.
     */
    private BoardInfo mGameBoardInfo;

    private DetailFragment mDetailFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_detail);
        ButterKnife.bind(this);
        // initStateView must run before parseIntent, because parseIntent starts the detail request
        // and the overlay and its retry listener need to exist before the presenter reports
        // loading or empty.
        initStateView();
        parseIntent();
        initListeners();
        // Runs after parseIntent, so the page-show event carries the Intent's names, not the
        // server's.
        reportPageShow();
        // Both registrations are undone in onDestroy; leaving one in place would keep this
        // activity reachable after it is destroyed.
        EventHub.getInstance().addListener(this);
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    private void reportPageShow() {
        StatManager.getInstance().newEvent()
                .put("appName", mAppName)
                .put("pkgName", mPkgName)
                .report(1009);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            mVideoView.release();
        }
        // Clears the video action callback that onGameDetailLoaded registers, so it no longer
        // refers to this activity.
        h.setJzUserAction(null);
        EventHub.getInstance().removeListener(this);
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * Wires the recycle, comment and scroll listeners; the download bar listeners are attached
     * here too, before any data is loaded.
     */
    private void initListeners() {
        mAccountRecycleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppJumper.jumpToWebPage(GameDetailActivity.this, "", UrlConfig.RECYCLE_URL);
                StatManager.getInstance().newEvent()
                        .put("appName", mAppName)
                        .put("pkgName", mPkgName)
                        .report(1725);
            }
        });
        initDownloadListeners();

        if (mCommentBtn != null) {
            mCommentBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Defaults used when no GameBoardInfoReadyEvent has arrived yet.
                    String boardName = "";
                    long boardId = 0;
                    if (mGameBoardInfo != null) {
                        boardName = mGameBoardInfo.getName();
                        boardId = mGameBoardInfo.getId();
                    }

                    // The comment page gets the icon URL from mGameInfo, so this click assumes the
                    // detail data has loaded.
                    AppJumper.jumpToGameComment(mGameId,
                            boardId, boardName, mAppName, mGameInfo.getBase().getIcon().getUrl());
                    StatManager.getInstance().newEvent()
                            .put("appName", mGameInfo.getBase().getAppName())
                            .put("pkgName", mGameInfo.getBase().getPackageName())
                            .report(1734);
                }
            });
        }

        // Links the title bar to the collapsing header, but only while the video header is
        // visible; without a video the bar keeps the white background and black icons set in
        // initTitleBar and onGameDetailLoaded.
        if (mAppBarLayout != null) {
            mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    if (mVideoView.getVisibility() == View.VISIBLE) {
                        // Once the header has scrolled past the full video height the bar
                        // background is fully opaque; the icons and title keep the tint from the
                        // last in-range offset.
                        if (Math.abs(verticalOffset) > mVideoView.getHeight()) {
                            mTitleBar.setTitleBarBgAlpha(255);
                        } else {
                            // The background alpha follows the scroll linearly, with integer
                            // division: for a 400 px video and offset -100 the alpha is
                            // 100*255/400 = 63.
                            mTitleBar.setTitleBarBgAlpha(Math.abs(verticalOffset) * 255 / mVideoView.getHeight());

                            // The same scroll fraction as a float drives the icon tint and title
                            // alpha; with offset -100 on a 400 px video it is 0.25.
                            float alpha = Math.abs(verticalOffset) * 1.0f / mVideoView.getHeight();
                            mTitleBar.getLeftImg().setImageDrawable(getTintedIcon(R.drawable.icon_back, alpha));
                            mTitleBar.getRightImgOne().setImageDrawable(getTintedIcon(R.drawable.icon_cs, alpha));
                            mTitleBar.getRightImgTwo().setImageDrawable(getTintedIcon(R.drawable.icon_white_share, alpha));
                            mTitleBar.getMidTitle().setAlpha(alpha);
                        }
                    }
                }
            });
        }
    }

    /**
     * Returns a tinted copy of an icon whose gray level follows alpha: 0 gives white and 1 gives
     * black, so icons darken as the header collapses. Returns null when the resource cannot be
     * loaded.
     */
    private Drawable getTintedIcon(int iconId, float alpha) {
        Drawable drawable = ContextCompat.getDrawable(this, iconId);
        if (drawable == null) {
            return null;
        }
        // mutate() gives this drawable its own state, so the tint does not spread to other uses of
        // the same resource.
        drawable = DrawableCompat.wrap(drawable).mutate();
        // The same two hex digits are repeated for red, green and blue, giving an opaque gray
        // #RRGGBB; alpha 0.25 gives (1-0.25)*255 = 191, so the color is #bfbfbf.
        DrawableCompat.setTint(
                drawable, Color.parseColor("#" + toAlphaHex(alpha) + toAlphaHex(alpha) + toAlphaHex(alpha)));
        return drawable;
    }

    /**
     * Turns alpha into the inverse channel value as hex, truncating toward zero: 0 gives "ff" and
     * 1 gives "0", which is padded to "00".
     */
    private String toAlphaHex(float alpha) {
        String alphaHex = Integer.toHexString((int) ((1 - alpha) * 255));
        // Pads single-digit results so that each channel in getTintedIcon is exactly two
        // characters; without this, alpha near 1 would produce a color string that parseColor
        // rejects.
        if (!TextUtils.isEmpty(alphaHex) && alphaHex.length() < 2) {
            alphaHex = "0" + alphaHex;
        }
        return alphaHex;
    }

    /**
     * Handles a tap on a coupon (type 2) or activity/notice (type 8) entrance; other types do
     * nothing beyond clearing the "new" flag.
     */
    private void handleItemClick(com.chad.library.adapter.base.entity.ListItemBase item) {
        GameModuleItem gameModuleItem = (GameModuleItem) item;
        // Clears the badge only on this in-memory item; the lasting record is the markClicked call
        // below.
        if (gameModuleItem.isShowNew()) {
            gameModuleItem.setShowNew(false);
        }
        switch (gameModuleItem.getType()) {
            case 2:
                StatManager.getInstance().newEvent()
                        .put("appName", mAppName)
                        .put("pkgName", mPkgName)
                        .report(1704);
                // Recording the click makes createCouponModule skip the "new" badge for this
                // package and game id from now on.
                ModuleRecordManager.getInstance().markClicked(mPkgName, mGameId, 2);
                AppJumper.jumpToCoupon(mPkgName, mAppName, gameModuleItem.getUrl());
                break;
            case 8:
                StatManager.getInstance().newEvent()
                        .put("appName", mAppName)
                        .put("pkgName", mPkgName)
                        .report(1712);
                ModuleRecordManager.getInstance().markClicked(mPkgName, mGameId, 8);
                AppJumper.jumpToNotice(this, gameModuleItem.getUrl());
                break;
            default:
                break;
        }
    }

    /**
     * Keeps the VIP tip in step with download progress and reports stats for two of the button's
     * click states.
     */
    private void initDownloadListeners() {
        mDownloadProgressBar.setOnProgressListener(new DownloadProgressBar.OnProgressListener() {
            @Override
            public void onProgressChanged(DownloadTask downloadTask, int state) {
                updateVipDownloadTips();
            }
        });

        mDownloadProgressBar.setOnStateListener(new DownloadProgressBar.OnStateListener() {
            @Override
            public void onClickState(int state) {
                // Only states 2001 and 2002 map to a stat id; every other state leaves 0 and
                // nothing is reported.
                int statId = 0;
                switch (state) {
                    case 2001:
                        statId = 1718;
                        break;
                    case 2002:
                        statId = 1717;
                        break;
                }
                if (statId > 0) {
                    StatManager.getInstance().newEvent()
                            .put("appName", mGameInfo.getBase().getAppName())
                            .put("pkgName", mGameInfo.getBase().getPackageName())
                            .report(statId);
                }
            }
        });
    }

    /**
     * Fades the comment guide in over 300 ms, keeps it for 5 seconds and then hides it; it is
     * called each time detail data loads.
     */
    private void showGuideComment() {
        // 显示评论引导
        final int time = 5 * 1000; // 显示5秒钟
        mGuideComment.setVisibility(View.VISIBLE);
        Animation animation = new AlphaAnimation(0, 1);//渐显
        animation.setDuration(300);//设置动画持续时间
        mGuideComment.startAnimation(animation);

        // The one-second tick does nothing; only onFinish matters, and it fires after the full
        // 5000 ms.
        final CountDownTimer timer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // 隐藏
                Animation animation = new AlphaAnimation(1, 0);
                animation.setDuration(300);
                mGuideComment.startAnimation(animation);
                // The view is set to GONE right after the fade-out animation starts.
                mGuideComment.setVisibility(View.GONE);
            }
        };
        timer.start();
    }

    /**
     * Shows the VIP tip only when the download bar is visible, the user is logged in with a VIP
     * level above 0 and the bar is in state 2002; in every other case it hides the tip.
     */
    private void updateVipDownloadTips() {
        // 显示Vip下载加速的提示
        if (mDownloadProgressBar.getVisibility() == View.VISIBLE &&
                UserManager.getUserInfo().isLogined() &&
                UserManager.getUserInfo().getVipLevel() > 0
                && mDownloadProgressBar.getState() == 2002) {
            mVipDownloadTips.setVisibility(View.VISIBLE);
        } else {
            mVipDownloadTips.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the launch extras and starts the detail request; missing names become empty strings,
     * so later code can call TextUtils.isEmpty and string methods on them.
     */
    private void parseIntent() {
        Intent intent = getIntent();
        // Defaults to 0 when the caller passed no id.
        mGameId = intent.getLongExtra("INTENT_KEY_ID", 0);
        if (intent.hasExtra("INTENT_KEY_PKG_NAME")) {
            mPkgName = intent.getStringExtra("INTENT_KEY_PKG_NAME");
            Logger.debug(mTag, "mPkgName : " + mPkgName);
        } else {
            Logger.debug(mTag, "INTENT_KEY_PKG_NAME not found");
            mPkgName = "";
        }

        if (intent.hasExtra("INTENT_KEY_APP_NAME")) {
            mAppName = intent.getStringExtra("INTENT_KEY_APP_NAME");
            Logger.debug(mTag, "mAppName : " + mAppName);
        } else {
            mAppName = "";
            Logger.debug(mTag, "INTENT_KEY_APP_NAME not found");
        }

        // Read before the request starts, so the flag is set by the time onGameDetailLoaded calls
        // tryAutoDownload.
        mStartWhenRequestSuccess = intent.getBooleanExtra("INTENT_KEY_START_WHEN_REQUEST_SUCCESS", false);

        // 请求详细信息
        mPresenter = new GameDetailPresenter(this);
        // Package and id must be set before requestGameDetail, since the request is built from
        // them.
        mPresenter.setPkgName(mPkgName);
        mPresenter.setGameId(mGameId);
        mPresenter.requestGameDetail();

        com.chad.library.adapter.base.status.EmptyView loadMoreView = new com.chad.library.adapter.base.status.EmptyView();
        loadMoreView.setContext(this);
    }

    /**
     * Creates the overlay in the loading state (status 1) over the content area before any request
     * runs.
     */
    private void initStateView() {
        mStateView = new com.chad.library.adapter.base.status.LoadingPopup();
        mStateView.attach(mGameDetailContent, mCoordinatorLayout);
        // Status 1 is the same value onDataLoading sets, so the overlay starts out looking as it
        // does during a reload.
        mStateView.setStatus(1);
        mStateView.setOnStatusClickListener(new com.chad.library.adapter.base.status.LoadingPopup.OnClickStateViewListener() {
            @Override
            public void onClickStateView(int state) {
                // Status 3 is the one onDataEmpty sets, so tapping the empty overlay sends the
                // detail request again.
                if (state == 3) {
                    if (mPresenter != null) {
                        mPresenter.requestGameDetail();
                    }
                }
            }
        });

        mDownloadProgressBar.setButtonTextSize(18);
    }

    /**
     * Sets the white bar, the title, the back icon and the customer-service icon; the share icon
     * is configured separately by initShareButton.
     */
    private void initTitleBar() {
        mTitleBar.setTitleBarBackgroundColor(getResources().getColor(android.R.color.white));
        // Uses the app name from the server data when present, otherwise the generic detail title.
        mTitleBar.setTitle(!TextUtils.isEmpty(mAppName) ? mAppName : getString(R.string.game_detail));
        mTitleBar.setLeftImage(R.drawable.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameDetailActivity.this.onBackPressed();
            }
        });

        mTitleBar.setRightImageOne(R.drawable.icon_cs, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The service type chooses what is passed on: types 1 and 2 send the service URL,
                // type 3 sends the contact value, and any other type does nothing.
                if (mGameInfo != null) {
                    ServiceInfo serviceInfo = mGameInfo.getCustomerService();
                    String serviceUrl = serviceInfo.getUrl();
                    switch (serviceInfo.getType()) {
                        case 1:
                            AppJumper.jumpToCustomerService(serviceUrl, 1);
                            break;
                        case 2:
                            StatManager.getInstance().newEvent()
                                    .report(1719);
                            AppJumper.jumpToCustomerService(serviceUrl, 2);
                            break;
                        case 3:
                            AppJumper.jumpToCustomerService(serviceInfo.getContact(), 3);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * Builds the four tabs in fixed positions 0 to 3; the page-change listener and the badge
     * indexes depend on this order.
     */
    private void initTabs() {
        List<TabIndicator.TabInfo> tabInfoList = new ArrayList<>();

        mDetailFragment = new DetailFragment();
        mDetailFragment.setGameInfo(mGameInfo);
        ServerFragment serverFragment = new ServerFragment();
        serverFragment.setData(mGameInfo.getId(),
                mGameInfo.getServerInfo().getOpenServerList(), mGameInfo.getServerInfo().getOpenTestList());
        GiftFragment giftFragment = new GiftFragment();
        giftFragment.setData(mGameInfo.getId(), mPkgName, mAppName);
        TradeFragment tradeFragment = new TradeFragment();
        tradeFragment.setGameInfo(mGameInfo);

        // The TabInfo indexes must match the switch in onPageSelected and the initTabStyle calls
        // below.
        tabInfoList.add(new TabIndicator.TabInfo(0, "详情", mDetailFragment));
        tabInfoList.add(new TabIndicator.TabInfo(1, "开服", serverFragment));
        tabInfoList.add(new TabIndicator.TabInfo(2, "礼包", giftFragment));
        tabInfoList.add(new TabIndicator.TabInfo(3, "交易", tradeFragment));
        // Starts on tab 0 with this activity passed to the indicator.
        mTabIndicator.init(0, tabInfoList, mViewPager, this);
        mTabIndicator.getSlidingTabLayout().setTextsize(14);
        mTabIndicator.getSlidingTabLayout().setTextUnselectColor(getResources().getColor(R.color.font_gray_333));
        mTabIndicator.getSlidingTabLayout().setIndicatorColor(getResources().getColor(R.color.common_red));
        // Badges show server, gift and trade counts on tabs 1 to 3; the detail tab has no badge.
        initTabStyle(1, mGameInfo.getServerInfo().getCount());
        initTabStyle(2, mGameInfo.getGiftInfo().getCount());
        initTabStyle(3, mGameInfo.getTradeInfo().getCount());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Enlarges the selected title on every page change; stat ids exist only for tabs 1
                // to 3, and tab 0 reports nothing.
                updateTabTextSize(position);
                int statId = -1;
                switch (position) {
                    case 1:
                        statId = 1739;
                        break;
                    case 2:
                        statId = 1741;
                        break;
                    case 3:
                        statId = 1743;
                        break;
                    default:
                        break;
                }

                if (statId != -1) {
                    StatManager.getInstance().newEvent()
                            .put("appName", mAppName)
                            .put("pkgName", mPkgName)
                            .report(statId);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The listener fires only on later changes, so the starting tab is sized here directly.
        updateTabTextSize(0);
    }

    /**
     * Shows count num on the tab's badge and restyles it as plain small gray text without a
     * background or stroke.
     */
    private void initTabStyle(int index, int num) {
        mTabIndicator.showMsg(index, num);
        mTabIndicator.getMsgView(index).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        mTabIndicator.getMsgView(index).setTextColor(getResources().getColor(R.color.font_gray_999));
        mTabIndicator.getMsgView(index).setStrokeColor(getResources().getColor(android.R.color.transparent));
        mTabIndicator.getMsgView(index).setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        mTabIndicator.getMsgView(index).setIncludeFontPadding(false);
        mTabIndicator.getMsgView(index).setStrokeWidth(0);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mTabIndicator.getMsgView(index).getLayoutParams();
        // Moves the badge 2 dp to the left of its current margin and 2 dp below the title's bottom
        // edge, which it is aligned to.
        params.leftMargin -= ScreenUtils.dip2px(this, 2);
        params.bottomMargin = -ScreenUtils.dip2px(this, 2);
        params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.tv_tab_title);
    }

    /**
     * Sets 18 sp on the selected title and 14 sp on every other one; it returns early if the
     * indicator or its tab layout is not ready.
     */
    private void updateTabTextSize(int position) {
        if (mTabIndicator == null || mTabIndicator.getSlidingTabLayout() == null) {
            return;
        }
        for (int i = 0; i < mTabIndicator.getSlidingTabLayout().getTabCount(); i++) {
            if (i == position) {
                mTabIndicator.getSlidingTabLayout().getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            } else {
                mTabIndicator.getSlidingTabLayout().getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }
        }
    }


    /**
     * Builds the page from the server data; a null gameInfo leaves every view as it was and only
     * clears mGameInfo.
     */
    @Override
    public void onGameDetailLoaded(GameInfo gameInfo) {
        mGameInfo = gameInfo;
        if (mGameInfo != null) {
            Logger.info(mTag, gameInfo.getBase().getPackageFile().getUrl());

            // Replaces the Intent's names with the server's, so the title, stats and module
            // records from here on use these values.
            mAppName = mGameInfo.getBase().getAppName();
            mPkgName = mGameInfo.getBase().getPackageName();

            // Tabs and title are built from mGameInfo, so they cannot be set up earlier in
            // onCreate.
            initTitleBar();
            initTabs();

            mGameDetailTopDesc.setData(new GameDetail().parse(mGameInfo));
            initDiscountReport();
            initModuleEntrance();

            // The bar receives the game before its visibility and enabled state are set below; the
            // bottom layout must be visible before tryAutoDownload, which checks it.
            mDownloadProgressBar.setGameInfo(gameInfo);
            mLayoutBottom.setVisibility(View.VISIBLE);
            // 上锁情况
            if (LockState.sIsLocked) {
                // 不能点击
                mDownloadProgressBar.setClickable(false);
                // When LockState.sIsLocked is set the button is disabled and the guide dialog is
                // skipped.
                mDownloadProgressBar.getButton().setEnabled(false);
                mDownloadProgressBar.getButton().setBackgroundResource(R.drawable.bg_red_press);
            } else {
                // 显示Vip下载加速的提示
                updateVipDownloadTips();
                // The guide dialog is offered only when the download is not locked.
                if (shouldShowGuideDialog()) {
                    // 弹出对话框提示用户立即下载
                    showDownloadConfirmDialog();
                }
            }

            // Must run after initTitleBar, which does not set up the second right icon.
            initShareButton();
            updateRecycleButton();

            // 自动下载
            tryAutoDownload();

            // Also disables the button when the package file or its URL is missing or empty; this
            // check runs after tryAutoDownload.
            if (!mGameInfo.hasBase() ||
                    !mGameInfo.getBase().hasPackageFile() ||
                    !mGameInfo.getBase().getPackageFile().hasUrl() ||
                    TextUtils.isEmpty(mGameInfo.getBase().getPackageFile().getUrl())) {
                mDownloadProgressBar.getButton().setEnabled(false);
                mDownloadProgressBar.getButton().setBackgroundResource(R.drawable.bg_red_press);
            }

            // With a video, the first video becomes a 16:9 header sized from the screen width; for
            // a 1080 px wide screen the height is 1080*9/16 = 607.
            if (mGameInfo.getVideoCount() > 0) {
                ViewGroup.LayoutParams params = mVideoView.getLayoutParams();
                params.height = ScreenUtils.getScreenWidth() * 9 / 16;
                mVideoView.setVisibility(View.VISIBLE);
                mVideoView.setUp(mGameInfo.getVideo(0).getInfo().getUrl(), "", 0);
                ImageLoader.getInstance().loadBitmap(mGameInfo.getVideo(0).getInfo().getCoverUrl(), new ImageLoadCallback() {
                    @Override
                    public void onLoaded(Bitmap bitmap) {
                        if (mVideoView != null) {
                            mVideoView.thumbImageView.setImageBitmap(bitmap);
                        }
                    }
                });
                // Registers mVideoUserAction; onDestroy sets this back to null.
                h.setJzUserAction(mVideoUserAction);

                StatManager.getInstance().newEvent()
                        .put("appName", mAppName)
                        .put("pkgName", mPkgName)
                        .report(1737);
            } else {
                // Without a video the header stays hidden, the scroll tint listener does nothing,
                // and the title bar uses the dark icons directly.
                mVideoView.setVisibility(View.GONE);
                mTitleBar.getLeftImg().setImageDrawable(getResources().getDrawable(R.drawable.icon_black_back));
                mTitleBar.getRightImgOne().setImageDrawable(getResources().getDrawable(R.drawable.ic_service_mic));
                mTitleBar.getRightImgTwo().setImageDrawable(getResources().getDrawable(R.drawable.icon_share));

                // Moves the top content below the title bar, which the video header would
                // otherwise take the place of.
                CollapsingToolbarLayout.LayoutParams params = (CollapsingToolbarLayout.LayoutParams) mTopLayout.getLayoutParams();
                params.topMargin = getResources().getDimensionPixelSize(R.dimen.common_title_bar_height);
            }

            // These run on every load, so a retry after an empty result shows the comment guide
            // again.
            showGuideComment();
            postPriceProtectionEvent();

            // shouldShowPriceProtect returns false while the download guide is pending, so the two
            // dialogs do not open together.
            if (shouldShowPriceProtect()) {
                showPriceProtectDialog();
            }
        }
    }

    /**
     * Picks the discount banner: one icon and tip when the current discount equals the lowest and
     * is at least 1.0, another otherwise; for example 1.0 and 1.0 chooses the first, 0.8 and 0.8
     * the second.
     */
    private void initDiscountReport() {
        DiscountReportData data = new DiscountReportData();
        GameProtos.DiscountInfo discountInfo = mGameInfo.getDiscount();
        if (discountInfo.getCurrentDiscount() == discountInfo.getLowestDiscount() && discountInfo.getCurrentDiscount() >= 1.0f) {
            data.setIcon(R.drawable.icon_game_detail_discount_report)
                    .setTips(getString(R.string.detail_low_discount_report_tips));
        } else {
            data.setIcon(R.drawable.icon_game_detail_lowest_discount)
                    .setTips(getString(R.string.detail_lowest_discount_report_tips));
        }
        data.setAppName(mAppName);
        data.setPkgName(mPkgName);
        mGameDetailReport.setData(data);
    }

    /**
     * Adds coupon and activity entrances for whichever counts are above zero and hides the row
     * when both are absent or zero.
     */
    private void initModuleEntrance() {
        if (mGameInfo.hasCoupon() && mGameInfo.getCoupon().getCount() > 0 &&
                mGameInfo.hasActivity() && mGameInfo.getActivity().getCount() > 0) {
            // 两个都显示
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Both entrances share these params with weight 1 and wrap width, so they split the
            // space evenly around a 7 dp spacer and are shown highlighted.
            params.weight = 1;
            mGameDetailModuleEntrance.addView(createCouponModule(true), params);
            // 间距
            Space space = new Space(this);
            mGameDetailModuleEntrance.addView(space,
                    new LinearLayout.LayoutParams(ScreenUtils.dip2px(this, 7),
                            LinearLayout.LayoutParams.WRAP_CONTENT));
            mGameDetailModuleEntrance.addView(createActivityModule(true), params);
        } else if (mGameInfo.hasCoupon() && mGameInfo.getCoupon().getCount() > 0) {
            // 显示代金券
            mGameDetailModuleEntrance.addView(createCouponModule(false));
        } else if (mGameInfo.hasActivity() && mGameInfo.getActivity().getCount() > 0) {
            mGameDetailModuleEntrance.addView(createActivityModule(false));
        } else {
            // Views are only added, never removed, so each call adds more entrances to the row.
            mGameDetailModuleEntrance.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the coupon entrance holder and routes its clicks to handleItemClick with module type
     * 2.
     */
    private GameDetailModuleHolder createCouponModule(final boolean isShowHighLight) {
        int value = mGameInfo.getCoupon().getCount();
        // Counts of 100 or more show as "99+": 5 shows as (5) and 120 as (99+).
        String title = "代金券(" + (value >= 100 ? "99+" : value) + ")";
        // The "new" badge needs the server flag equal to 1 and no click recorded for this package,
        // game id and type 2.
        boolean shouldShowNew = mGameInfo.getCoupon().getNewFlag() == 1 &&
                !ModuleRecordManager.getInstance().isClicked(mPkgName, mGameId, 2);
        GameDetailModuleHolder holder = new GameDetailModuleHolder(GameDetailActivity.this);
        final GameModuleItem item = createModuleItem(title,
                mGameInfo.getCoupon().getUrl(), 2, shouldShowNew, isShowHighLight);
        holder.setData(item);
        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleItemClick(item);
            }
        });
        return holder;
    }

    /**
     * Same as createCouponModule for the activity/notice entrance, with a localized title and
     * module type 8.
     */
    private GameDetailModuleHolder createActivityModule(final boolean isShowHighLight) {
        int value = mGameInfo.getActivity().getCount();
        String title = AppContext.getContext().getString(R.string.activity_and_notice_title)
                + "(" + (value >= 100 ? "99+" : value) + ")";
        boolean shouldShowNew = mGameInfo.getActivity().getNewFlag() == 1 &&
                !ModuleRecordManager.getInstance().isClicked(mPkgName, mGameId, 8);
        GameDetailModuleHolder holder = new GameDetailModuleHolder(GameDetailActivity.this);
        final GameModuleItem item = createModuleItem(title,
                mGameInfo.getActivity().getUrl(), 8, shouldShowNew, isShowHighLight);
        holder.setData(item);
        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleItemClick(item);
            }
        });
        return holder;
    }

    /**
     * Builds the item the holders display; every call also reports an exposure stat for types 2
     * and 8.
     */
    private GameModuleItem createModuleItem(String title, String detailUrl, int moduleType,
                                            boolean shouldShowNew, boolean isHighLight) {
        int statId = 0;
        if (moduleType == 2) {
            statId = 1703;
        } else if (moduleType == 8) {
            statId = 1711;
        }

        // The stat is sent when the module is created, not when it is clicked.
        if (statId > 0) {
            StatManager.getInstance().newEvent()
                    .put("appName", mAppName)
                    .put("pkgName", mPkgName)
                    .report(statId);
        }
        return new GameModuleItem.Builder()
                .setUrl(detailUrl)
                .setTitle(title)
                .setGameId(mGameInfo.getId())
                .setType(moduleType)
                .setShowNew(shouldShowNew)
                .setHighLight(isHighLight)
                .build();
    }

    /**
     * Posts PriceProtectionJoinedEvent only when the game has a discount of at least 1.0 and
     * PriceProtectionManager says this game id is already joined.
     */
    private void postPriceProtectionEvent() {
        if (mGameInfo != null && mGameInfo.hasDiscount() && isAtLeastFull(mGameInfo.getDiscount().getCurrentDiscount())) {
            if (PriceProtectionManager.getInstance().isJoined(mGameInfo.getId())) {
                org.greenrobot.eventbus.EventBus.getDefault().post(
                        new CommonEvents.PriceProtectionJoinedEvent()
                                .setGameId(mGameInfo.getId()));
            }
        }
    }

    /**
     * Logged-in users go straight to the join-state lookup; logged-out users get the login popup
     * and an exposure stat.
     */
    private void showPriceProtectDialog() {
        if (checkPriceProtectState()) {
            requestPriceProtect();
        } else {
            showPriceProtectLayout();
            StatManager.getInstance().newEvent()
                    .put("appName", mAppName)
                    .put("pkgName", mPkgName)
                    .report(1015);
        }
    }

    /**
     * A joined game only re-posts the joined event; otherwise the server state is queried.
     */
    private void requestPriceProtect() {
        if (PriceProtectionManager.getInstance().isJoined(mGameInfo.getId())) {
            postPriceProtectionEvent();
        } else {
            requestPriceProtectState();
        }
    }

    /**
     * Logged-in state is the only condition checked.
     */
    private boolean checkPriceProtectState() {
        return UserManager.getUserInfo().isLogined();
    }

    private void hidePopup() {
        mPopUpLayout.setVisibility(View.GONE);
    }

    /**
     * Checks login again, because the path through requestPriceProtect does not repeat the check;
     * if the user is logged out it does nothing.
     */
    private void requestPriceProtectState() {
        if (checkPriceProtectState()) {
            // 已经登录了，获取价保状态
            PriceProtectionManager.getInstance().queryState(mGameInfo.getId(), new PriceProtectListener() {
                @Override
                public void onResult(int state) {
                    handlePriceProtectResult(state);
                }
            });
            // The join request is sent right after the state query, with a null contact, and its
            // result is ignored; the contact is sent later only from the success popup.
            PriceProtectionManager.getInstance().joinNotification(mGameInfo.getId(), null, new ProtectionCallback() {
                @Override
                public void onSuccess(ProtectionResult protectionResult) {
                }

                @Override
                public void onProgress(int state, int code) {

                }

                @Override
                public void onFailure(ProtectionResult protectionResult) {
                }
            });
        }
    }

    /**
     * Shows the not-logged-in price-protection popup whose main button starts login.
     */
    private void showPriceProtectLayout() {
        // mPopupShown is set only by showPriceProtectSuccess, so this popup can reappear until the
        // success popup has been shown once.
        if (mPopupShown) {
            // 已经显示过价保对话框，这边不去显示
            return;
        }
        mPopUpLayout.setVisibility(View.VISIBLE);
        FrameLayout contentLayout = mPopUpLayout.findViewById(R.id.popup_content_view);
        // Clears whatever the shared popup held before and inflates fresh content.
        contentLayout.removeAllViews();
        View dialogView = LayoutInflater.from(this).inflate(R.layout.price_protect_dialog_view, null);
        contentLayout.addView(dialogView);
        ImageView mClosePopup = mPopUpLayout.findViewById(R.id.popup_close_view);
        TextView mContent = dialogView.findViewById(R.id.price_protect_dialog_content);
        TextView mOk = dialogView.findViewById(R.id.price_protect_dialog_pos_btn);
        CheckBox checkBox = dialogView.findViewById(R.id.price_protect_dialog_check_box);
        // Starts from the shared checkbox state and writes every change back to it.
        checkBox.setChecked(mPriceProtectChecked);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mPriceProtectChecked = isChecked;
            }
        });

        mOk.setText(getString(R.string.price_protect_get_btn));
        mContent.setText(StringUtils.format(getString(R.string.price_protect_not_login_content),
                mGameInfo.getBase().getAppName()));
        // The main button only starts login; loginForPriceProtect hides the popup when login
        // finishes.
        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginForPriceProtect();
            }
        });

        // The close button is visible here, unlike in the recycle popups, and it reports a dismiss
        // stat.
        mClosePopup.setVisibility(View.VISIBLE);
        mClosePopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePopup();

                StatManager.getInstance().newEvent()
                        .put("appName", mAppName)
                        .put("pkgName", mPkgName)
                        .report(1016);
            }
        });
    }

    /**
     * Requests login and closes the popup whatever errCode comes back; the stat records the
     * checkbox as "1" or "0".
     */
    private void loginForPriceProtect() {
        EventHub.getInstance().requestLogin(this, true, new LoginCallback() {
            @Override
            public void onLoginResult(int errCode) {
                Logger.debug(mTag, "errCode===>" + errCode);
                hidePopup();
            }
        });
        // Sent as soon as login is requested, before its result is known.
        StatManager.getInstance().newEvent()
                .put("appName", mAppName)
                .put("pkgName", mPkgName)
                .put("state", mPriceProtectChecked ? "1" : "0")
                .report(1017);
    }

    /**
     * Handles the queried join state: 2 leaves the popup as it is, 3 replaces it with the success
     * popup, and 1 or any other value just hides it.
     */
    private void handlePriceProtectResult(int status) {
        switch (status) {
            case 1:
                hidePopup();
                break;
            case 2:
                break;
            case 3:
                hidePopup();
                showPriceProtectSuccess(mGameInfo.getBase().getAppName(), mGameInfo.getBase().getPackageName());
                break;
            default:
                hidePopup();
                break;
        }

        // Runs for every state, so a game that is now joined sends its joined event.
        postPriceProtectionEvent();
    }

    /**
     * Shows the success popup where the user can opt in with a contact for notifications; like the
     * login popup, it will not open once mPopupShown is true.
     */
    private void showPriceProtectSuccess(final String appName, final String pkgName) {
        if (mPopupShown) {
            // 已经显示过价保对话框，这边不去显示
            return;
        }
        // Set before the popup is built, so later calls to either price-protection popup return at
        // once.
        mPopupShown = true;
        StatManager.getInstance().newEvent()
                .put("appName", appName)
                .put("pkgName", pkgName)
                .report(1021);
        mPopUpLayout.setVisibility(View.VISIBLE);
        FrameLayout contentLayout = mPopUpLayout.findViewById(R.id.popup_content_view);
        contentLayout.removeAllViews();
        ImageView closePopUp = mPopUpLayout.findViewById(R.id.popup_close_view);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.price_protect_dialog_view, null);
        contentLayout.addView(dialogView);
        TextView contentView = dialogView.findViewById(R.id.price_protect_dialog_content);
        TextView mOk = dialogView.findViewById(R.id.price_protect_dialog_pos_btn);
        TextView mRule = dialogView.findViewById(R.id.price_protect_dialog_rule);
        mRule.setVisibility(View.VISIBLE);
        final CheckBox checkBox = dialogView.findViewById(R.id.price_protect_dialog_check_box);
        final EditText contactEdit = dialogView.findViewById(R.id.price_protect_dialog_contact);
        contactEdit.setVisibility(View.VISIBLE);
        contentView.setText(StringUtils.format(getString(R.string.price_protect_has_got_content), appName));
        mOk.setText(getString(R.string.ok));
        // The contact field is editable only while the box is checked; the text color switches
        // between black and #bbbbbb as the box changes.
        checkBox.setChecked(mPriceProtectChecked);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mPriceProtectChecked = isChecked;
                contactEdit.setEnabled(isChecked);
                if (isChecked) {
                    contactEdit.setTextColor(getResources().getColor(android.R.color.black));
                    contactEdit.setSelection(contactEdit.getText().length());
                } else {
                    contactEdit.setTextColor(Color.parseColor("#bbbbbb"));
                }
            }
        });
        contactEdit.setEnabled(mPriceProtectChecked);
        // Prefills the contact from the value saved after the last successful join, then the
        // user's phone number; if both are empty the field keeps its layout default.
        String contact = PrefsUtils.getString("KEY_OF_PRICE_PROTECTION_CONTACT", "");
        if (TextUtils.isEmpty(contact) && !TextUtils.isEmpty(UserManager.getUserInfo().getPhoneNum())) {
            contact = UserManager.getUserInfo().getPhoneNum();
        }
        if (!TextUtils.isEmpty(contact)) {
            contactEdit.setText(contact);
        }
        // When checked, the cursor goes to the end of the prefilled text; an empty contact gives
        // position 0.
        if (mPriceProtectChecked) {
            contactEdit.setSelection(contact.length());
            contactEdit.setTextColor(getResources().getColor(android.R.color.black));
        } else {
            contactEdit.setTextColor(Color.parseColor("#bbbbbb"));
        }

        // With the box checked, the OK button needs a non-empty contact and then sends the join
        // request; unchecked, it just closes the popup.
        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPriceProtectChecked) {
                    // An empty contact shows a toast and returns before the stat below, so this
                    // attempt is not reported.
                    if (TextUtils.isEmpty(contactEdit.getText().toString())) {
                        ToastUtils.show("联系方式不能为空");
                        return;
                    }

                    KeyboardUtils.hideSoftInput(GameDetailActivity.this);
                    // The popup stays open until the request succeeds.
                    PriceProtectionManager.getInstance().joinNotification(mGameInfo.getId(), contactEdit.getText().toString(), new ProtectionCallback() {
                        @Override
                        public void onProgress(int state, int code) {

                        }

                        // Saving the contact here is what prefills it the next time this popup
                        // opens.
                        @Override
                        public void onSuccess(ProtectionResult protectionResult) {
                            mPopUpLayout.setVisibility(View.GONE);
                            PrefsUtils.putString("KEY_OF_PRICE_PROTECTION_CONTACT", contactEdit.getText().toString());
                        }

                        // A failure is only logged; the popup stays open so the user can try
                        // again.
                        @Override
                        public void onFailure(ProtectionResult protectionResult) {
                            Logger.debug(mTag, "joinPriceProtectionNotification fail! Err:" + protectionResult.errorCode);
                        }
                    });
                } else {
                    mPopUpLayout.setVisibility(View.GONE);
                }
                // Reported on every OK press that gets past the empty-contact check, whether or
                // not the join later succeeds.
                StatManager.getInstance().newEvent()
                        .put("appName", appName)
                        .put("pkgName", pkgName)
                        .put("state", mPriceProtectChecked ? "1" : "0")
                        .report(1022);
            }
        });

        // Opens the rule page in a web view and reports a stat.
        mRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppJumper.jumpToWebPage(GameDetailActivity.this,
                        getString(R.string.price_protect_rule), UrlConfig.PRICE_PROTECT_RULE_URL);
                StatManager.getInstance().newEvent()
                        .put("appName", appName)
                        .put("pkgName", pkgName)
                        .report(1024);
            }
        });

        // This close button does not report a stat, unlike the one in showPriceProtectLayout.
        closePopUp.setVisibility(View.VISIBLE);
        closePopUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopUpLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Shows the recycle button with the rate as a whole percentage, truncated: a rate of 0.755
     * shows 75.
     */
    private void updateRecycleButton() {
        if (canRecycleAccount()) {
            mAccountRecycleBtn.setVisibility(View.VISIBLE);
            mAccountRecycleBtn.setText(getString(R.string.game_recycle_percentage, (int) (mGameInfo.getRecycle().getRate() * 100)));
        } else {
            mAccountRecycleBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Recycling needs a positive rate and both the current and the lowest discount at or above
     * 1.0.
     */
    private boolean canRecycleAccount() {
        return mGameInfo != null && mGameInfo.hasRecycle() &&
                mGameInfo.getRecycle().getRate() > 0.0f &&
                isAtLeastFull(mGameInfo.getDiscount().getCurrentDiscount()) &&
                isAtLeastFull(mGameInfo.getDiscount().getLowestDiscount());
    }

    /**
     * Shows the share icon only when the game has share data; otherwise the second right icon is
     * hidden.
     */
    private void initShareButton() {
        if (mGameInfo == null) {
            return;
        }
        boolean isShareUrlValid = mGameInfo.hasShare();
        if (isShareUrlValid) {
            mTitleBar.setRightImageTwo(R.drawable.icon_white_share, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    share();
                }
            });
        } else {
            mTitleBar.setRightImageTwoVisibility(View.GONE);
        }
    }

    /**
     * Reports the share tap, then opens the share dialog with the server's title, URL, icon and
     * text.
     */
    private void share() {
        StatManager.getInstance().newEvent()
                .put("page", "游戏")
                .put("sourceName", mGameInfo.getBase().getAppName())
                .report(1700);
        String title = mGameInfo.getShare().getTitle();
        String shareUrl = mGameInfo.getShare().getUrl();
        String description = mGameInfo.getShare().getContent();
        String logo = mGameInfo.getShare().getIcon();
        Logger.debug(mTag, "shareTitle : " + title);
        Logger.debug(mTag, "shareUrl : " + shareUrl);
        Logger.debug(mTag, "shareContent : " + description);
        Logger.debug(mTag, "shareIcon : " + logo);
        ShareHelper.createShareDialog(this, ShareHelper.createShareParams(
                title, shareUrl,
                logo, description, createShareListener())).show();
    }

    /**
     * Reports the channel for every result; codes 1, 3 and 4 show a toast, code 2 also reports the
     * result stat, and any other code does nothing.
     */
    private ShareListener createShareListener() {
        return new ShareListener() {
            @Override
            public void onShareResult(ShareResult result) {
                reportShareChannel(result.getChannel());
                switch (result.getResultCode()) {
                    case 1:
                    case 3:
                    case 4:
                        ToastUtils.show(result.toString());
                        break;
                    case 2:
                        reportShareResult(result.getChannel());
                        ToastUtils.show(result.toString());
                        break;
                    default:
                        break;
                }
            }
        };
    }

    private void reportShareChannel(int channelId) {
        String channelName = getShareChannelName(channelId);
        StatManager.getInstance().newEvent()
                .put("page", "游戏")
                .put("sourceName", mGameInfo.getBase().getAppName())
                .put("channelName", channelName)
                .report(1723);
    }

    private void reportShareResult(int channelId) {
        String channelName = getShareChannelName(channelId);
        StatManager.getInstance().newEvent()
                .put("page", "游戏")
                .put("sourceName", mGameInfo.getBase().getAppName())
                .put("channelName", channelName)
                .report(1701);
    }

    /**
     * Turns share channel ids 1 to 5 into display names for the stats; any other id keeps the
     * fallback name.
     */
    private String getShareChannelName(int channelId) {
        String channelName = "未知";
        switch (channelId) {
            case 1:
                channelName = "朋友圈";
                break;
            case 2:
                channelName = "微信好友";
                break;
            case 3:
                channelName = "QQ空间";
                break;
            case 4:
                channelName = "QQ好友";
                break;
            case 5:
                channelName = "新浪微博";
                break;
            default:
                break;
        }
        return channelName;
    }

    /**
     * Starts the download as if the user had tapped it, but only when the Intent asked for it,
     * data has loaded, the bottom bar is visible and AutoDownloadChecker passes.
     */
    public void tryAutoDownload() {
        if (mGameInfo != null && mStartWhenRequestSuccess) {
            if (mLayoutBottom.getVisibility() == View.VISIBLE) {
                if (!AutoDownloadChecker.from(this).check()) {
                    return;
                }
                // Passing the bar itself to onClick reuses the button's normal click path.
                mDownloadProgressBar.onClick(mDownloadProgressBar);
            }
        }
    }

    /**
     * Public trigger for the same click path; it does nothing until detail data has loaded.
     */
    public void clickDownloadButton() {
        if (mGameInfo != null) {
            mDownloadProgressBar.onClick(mDownloadProgressBar);
        }
    }

    /**
     * When the guide request fails but the guide would have been shown, it is marked as shown
     * anyway, so shouldShowGuideDialog returns false from now on.
     */
    @Override
    public void onGuideRequestFailed() {
        if (shouldShowGuideDialog()) {
            Logger.debug(mTag, "request fail, but also as show the download guide dialog.");
            // These are the same preference writes that showDownloadConfirmDialog makes when it
            // shows the guide.
            PrefsUtils.putBoolean("KEY_HAS_SHOW_GUIDE_DOWNLOAD_BY_APK_TAIL_PKG", true);
            PrefsUtils.putString("KEY_APK_TAIL_LAST_TIME_PKG_NAME", ApkTailConfig.sApkTailPkgName);
        }
    }

    /**
     * Each presenter callback is ignored if the overlay has not been created yet.
     */
    @Override
    public void onDataLoading() {
        if (mStateView != null) {
            mStateView.setStatus(1);
        }
    }

    /**
     * Status 3 is the state whose tap initStateView turns into a retry.
     */
    @Override
    public void onDataEmpty() {
        if (mStateView != null) {
            mStateView.setStatus(3);
        }
    }

    @Override
    public void onDataLoaded() {
        if (mStateView != null) {
            mStateView.hideStatus();
        }
    }

    /**
     * When h.b() returns true the back press stops here and the activity stays open.
     */
    @Override
    public void onBackPressed() {
        if (h.b()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Pauses the video whenever the activity leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    public void onTabStateChanged(int currentTotal) {

    }

    /**
     * Runs on the main thread for each LoginRequiredEvent; it re-posts the joined event and offers
     * the price-protection flow again if its conditions now hold.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onPriceProtectionUpdateEvent(CommonEvents.LoginRequiredEvent event) {
        if (event == null) {
            return;
        }

        postPriceProtectionEvent();
        if (shouldShowPriceProtect()) {
            showPriceProtectDialog();
        }
    }

    /**
     * True only when no download guide is pending, data has loaded, the current discount is at
     * least 1.0 and the game is not already joined.
     */
    private boolean shouldShowPriceProtect() {
        return !shouldShowGuideDialog() &&
                mGameInfo != null &&
                isAtLeastFull(mGameInfo.getDiscount().getCurrentDiscount()) &&
                !PriceProtectionManager.getInstance().isJoined(mGameInfo.getId());
    }

    /**
     * 是否需要弹出引导用户下载的对话框
     */
    private boolean shouldShowGuideDialog() {
        // Needs a non-empty tail package name equal to this page's package and the shared flag
        // still false; the flag is one boolean, not keyed by package, so once set the guide stays
        // off for every package.
        boolean ok = !TextUtils.isEmpty(ApkTailConfig.sApkTailPkgName) &&
                ApkTailConfig.sApkTailPkgName.equals(mPkgName) &&
                !PrefsUtils.getBoolean("KEY_HAS_SHOW_GUIDE_DOWNLOAD_BY_APK_TAIL_PKG", false);
        return ok;
    }

    /**
     * Picks the guide message and shows a non-cancelable confirm dialog; either button marks the
     * guide as shown.
     */
    private void showDownloadConfirmDialog() {
        Logger.debug(mTag, "showDownloadConfirmDialog");
        // The default message shows the app name and the formatted current discount; it is
        // replaced below when the discount is at least 1.0.
        Spanned msg = StringUtils.fromHtml(getString(R.string.detail_apk_tail_guide_dialog_content,
                mGameInfo.getBase().getAppName(),
                PriceFormatter.format(mGameInfo.getDiscount().getCurrentDiscount())));
        // At a discount of at least 1.0 the message either shows the recycle percentage, truncated
        // (rate 0.6 gives 60), when a positive rate exists, or a variant without it.
        if (mGameInfo != null && mGameInfo.hasDiscount() && isAtLeastFull(mGameInfo.getDiscount().getCurrentDiscount())) {
            if (mGameInfo.hasRecycle() && mGameInfo.getRecycle().getRate() > 0.0f) {
                msg = StringUtils.fromHtml(getString(R.string.detail_apk_tail_guide_dialog_content2,
                        mGameInfo.getBase().getAppName(),
                        (int) (100 * mGameInfo.getRecycle().getRate())));
            } else {
                msg = StringUtils.fromHtml(getString(R.string.detail_apk_tail_guide_dialog_content3,
                        mGameInfo.getBase().getAppName()));
            }
        }

        DialogBuilder builder = new DialogBuilder();
        // Not cancelable, so the dialog only closes through one of its two buttons, and both of
        // them set the shown flag.
        builder.setCancelable(false);
        builder.setContent(msg);
        builder.setPositiveText(getString(R.string.detail_apk_tail_guide_dialog_pos));
        builder.setNegativeText(getString(R.string.cancel));
        builder.setButtonListener(new DialogBuilder.DialogButtonListener() {
            @Override
            public void onPositiveClick(Dialog dialog, Context context) {
                dialog.dismiss();
                // The positive button marks the guide as shown and then starts the download
                // through the bar's click path.
                PrefsUtils.putBoolean("KEY_HAS_SHOW_GUIDE_DOWNLOAD_BY_APK_TAIL_PKG", true);
                mDownloadProgressBar.onClick(mDownloadProgressBar);
            }

            @Override
            public void onNegativeClick(Dialog dialog, Context context) {
                dialog.dismiss();
                PrefsUtils.putBoolean("KEY_HAS_SHOW_GUIDE_DOWNLOAD_BY_APK_TAIL_PKG", true);
            }
        });
        DialogShower.showDialog(this, builder);
        // Records which tail package the guide was shown for as soon as the dialog is shown,
        // before the user answers.
        PrefsUtils.putString("KEY_APK_TAIL_LAST_TIME_PKG_NAME", ApkTailConfig.sApkTailPkgName);
    }

    /**
     * Handles back in the key event, which comes before onBackPressed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While any shared popup is visible the back key is consumed, so the popup can only be
            // closed with its own buttons.
            if (mPopUpLayout.getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Stores board info for the comment button; events without board info are ignored, so an
     * earlier value is kept.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameBoardInfoReadyEvent(CommonEvents.GameBoardInfoReadyEvent event) {
        if (event == null || event.getBoardInfo() == null) {
            return;
        }

        mGameBoardInfo = event.getBoardInfo();
    }

    /**
     * Shows the recycle result in the shared popup, choosing the success or failure layout by
     * event.isSuccess().
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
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
     * Fills the shared popup with the success layout; with the close icon hidden and back blocked,
     * only the OK button closes it.
     */
    private void showRecycleSuccessDialog() {
        mPopUpLayout.setVisibility(View.VISIBLE);
        FrameLayout contentLayout = mPopUpLayout.findViewById(R.id.popup_content_view);
        contentLayout.removeAllViews();
        View dialogView = LayoutInflater.from(this).inflate(R.layout.common_dialog, null);
        TextView title = dialogView.findViewById(R.id.common_dialog_txt_1);
        title.setText(R.string.my_rights_game_recycle_success_title);
        TextView content = dialogView.findViewById(R.id.common_dialog_txt_2);
        content.setText(R.string.my_rights_game_recycle_success_content);
        TextView ok = dialogView.findViewById(R.id.common_dialog_btn);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopUpLayout.setVisibility(View.GONE);
            }
        });
        AppCompatImageView icon = dialogView.findViewById(R.id.common_dialog_icon);
        icon.setImageResource(R.drawable.icon_pop_recycle_success);
        contentLayout.addView(dialogView);

        ImageView closePopup = mPopUpLayout.findViewById(R.id.popup_close_view);
        closePopup.setVisibility(View.GONE);
    }

    /**
     * Same as the success popup, but the text includes the service contact from UserManager.
     */
    private void showRecycleFailDialog() {
        mPopUpLayout.setVisibility(View.VISIBLE);
        FrameLayout contentLayout = mPopUpLayout.findViewById(R.id.popup_content_view);
        contentLayout.removeAllViews();
        View dialogView = LayoutInflater.from(this).inflate(R.layout.common_dialog, null);
        TextView title = dialogView.findViewById(R.id.common_dialog_txt_1);
        title.setText(R.string.my_rights_game_recycle_fail_title);
        TextView content = dialogView.findViewById(R.id.common_dialog_txt_2);
        content.setText(getString(R.string.my_rights_game_recycle_fail_content, UserManager.getServiceContact()));
        TextView ok = dialogView.findViewById(R.id.common_dialog_btn);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopUpLayout.setVisibility(View.GONE);
            }
        });
        AppCompatImageView icon = dialogView.findViewById(R.id.common_dialog_icon);
        icon.setImageResource(R.drawable.icon_pop_recycle_fail);
        contentLayout.addView(dialogView);

        ImageView closePopup = mPopUpLayout.findViewById(R.id.popup_close_view);
        closePopup.setVisibility(View.GONE);
    }

    /**
     * Written as a negated less-than, so 1.0 and above pass, 0.99 fails, and NaN also passes
     * because every comparison with NaN is false.
     */
    private boolean isAtLeastFull(float discount) {
        return !(discount < 1.0f);
    }

    /**
     * Video action callback registered in onGameDetailLoaded; it logs every type and reports a
     * stat only for type 0.
     */
    private f mVideoUserAction = new f() {
        @Override
        public void a(int type, Object url, int screen, Object... objects) {
            Logger.debug(mTag, "type:" + type);
            // Types 1 to 12 and every other value fall through without further action.
            switch (type) {
                case 0:
                    StatManager.getInstance().newEvent()
                            .put("appName", mAppName)
                            .put("pkgName", mPkgName)
                            .report(1738);
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                    break;
                default:
                    break;
            }
        }
    };
}
