/*
 * Base screen for a game's detail page that ties the bound views, the presenter, stat reports and
 * the price-protection popups together. onCreate binds the views, shows the loading view, reads
 * the id, package and app name from the intent, and starts the presenter request. The presenter
 * later returns the AppInfo through bindGameInfo, and the click handlers and dialogs read that
 * data. Main-thread EventBus events drive price protection: signed-out users get a login dialog,
 * and signed-in users get a check-and-join request. One overlay, mPopUpLayout, hosts every dialog
 * by swapping its content view.
 */
package com.ll.llgame.module.game.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.appcompat.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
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

import com.chad.library.adapter.base.status.LoadingPopup;
import com.veltevio.stat.report.StatReporter;
import com.ll.llgame.R;
import com.ll.llgame.core.download.model.DownloadInfo;
import com.ll.llgame.core.login.EventCallback;
import com.ll.llgame.core.login.LoginCallback;
import com.ll.llgame.core.login.LoginManager;
import com.ll.llgame.core.manager.AccountNavigator;
import com.ll.llgame.core.manager.UserManager;
import com.ll.llgame.module.common.event.CommonEvents;
import com.ll.llgame.module.game.contract.GameDetailContract;
import com.ll.llgame.module.game.contract.PriceProtectCallback;
import com.ll.llgame.module.game.manager.PriceProtectManager;
import com.ll.llgame.module.game.presenter.GameDetailPresenterImpl;
import com.ll.llgame.module.game.view.holder.GameDetailReportHolder;
import com.ll.llgame.module.game.view.widget.GameDetailModuleView;
import com.ll.llgame.module.game.view.widget.GameDetailTopDescView;
import com.ll.llgame.module.game.view.widget.GameDetailVideoAndScreenShotView;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.download.DownloadProgressBar;
import com.veltevio.basic_lib.widget.viewpager.TabIndicator;
import com.veltevio.basic_lib.widget.viewpager.ViewPagerCompat;
import app.model.AppInfo;
import com.protocol.data.GameBoardProto;
import com.protocol.data.request.PriceProtectError;
import com.protocol.data.request.PriceProtectListener;
import com.xxlib.utils.StringFormatUtil;
import com.xxlib.utils.ToastUtils;
import com.xxlib.utils.log.Logger;
import com.xxlib.utils.storage.SpHelper;
import com.xxlib.utils.ui.KeyboardUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subclasses inherit the whole flow. The activity registers as a login callback and an EventBus
 * subscriber in onCreate, and removes both in onDestroy.
 */
public abstract class BaseGameDetailActivity extends BaseActivity implements EventCallback,
    GameDetailContract.GameDetailListener {

  @BindView(R.id.title_bar_game_detail)
  GPGameTitleBar mTitleBar;
  @BindView(R.id.download_progress_bar_game_detail)
  DownloadProgressBar mDownloadProgressBar;
  @BindView(R.id.layout_game_detail_float_bottom_view)
  LinearLayout mLayoutBottom;
  @BindView(R.id.game_detail_comment)
  TextView mCommentBtn;
  @BindView(R.id.game_detail_cap_layout)
  CollapsingToolbarLayout mCapLayout;
  @BindView(R.id.game_detail_recycle)
  TextView mAccountRecycleBtn;
  @BindView(R.id.detail_view_pager)
  ViewPagerCompat mViewPager;
  @BindView(R.id.detail_tab_indicator)
  TabIndicator mTabIndicator;
  @BindView(R.id.iv_game_detail_floating_try_play)
  ImageView mFloatingTryPlay;
  @BindView(R.id.game_detail_app_bar_layout)
  AppBarLayout mAppBarLayout;
  @BindView(R.id.game_detail_top_layout)
  LinearLayout mTopLayout;
  @BindView(R.id.game_detail_coordinator_layout)
  CoordinatorLayout mCoordinatorLayout;
  @BindView(R.id.game_detail_report)
  GameDetailReportHolder mGameDetailReport;
  @BindView(R.id.game_detail_top_desc)
  GameDetailTopDescView mGameDetailTopDesc;
  @BindView(R.id.game_detail_video_with_screenshot)
  GameDetailVideoAndScreenShotView mGameDetailVideoAndScreenShotHolder;
  @BindView(R.id.game_detail_module_entrance)
  GameDetailModuleView mGameDetailModuleEntrance;
  @BindView(R.id.game_detail_guide_comment)
  ImageView mGuideComment;
  @BindView(R.id.popup_root)
  FrameLayout mPopUpLayout;
  @BindView(R.id.game_detail_content)
  RelativeLayout mGameDetailContent;
  @BindView(R.id.iv_vip)
  ImageView mVipDownloadTips;

  /**
   * Created in initIntentData, which runs after initAdapter has already installed the retry
   * listener; that listener checks for null because of this order.
   */
  private GameDetailContract.GameDetailPresenter mPresenter;
  /**
   * Loading/state view attached over the content and coordinator layouts. A click while it is in
   * state 3 repeats the data request.
   */
  private LoadingPopup mDetailAdapter;
  private long mGameId;
  private String mPkgName;
  private String mAppName;
  /**
   * Stays null until the presenter calls bindGameInfo. needShowPriceProtect and
   * checkPriceProtectionNotify return early while it is null.
   */
  private AppInfo mGameDetailData;    // 当前页面的应用数据
  private boolean mStartWhenRequestSuccess;
  private final String TAG = BaseGameDetailActivity.class.getSimpleName();
  /**
   * Holds the last non-null comment from GameBoardInfoReadyEvent. Without one, the comment button
   * opens with id 0 and an empty title.
   */
  private GameBoardProto.GameComment mGameComment;
  /**
   * Checkbox state shared by both price-protection dialogs, so a tick in the login dialog carries
   * into the success dialog. It is also reported as "1" or "0" in stats 1017 and 1022.
   */
  private boolean mPriceProtectChecked = false;
  /**
   * Only showPriceProtectSuccessDialog sets this to true. Both price-protection dialogs return
   * early while it is true.
   */
  private boolean mPopupShowing = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.test_activity_game_detail);
    // Binding must come first, because initAdapter uses mGameDetailContent, mCoordinatorLayout and
    // mDownloadProgressBar.
    ButterKnife.bind(this);
    initAdapter();
    initIntentData();
    initClickListeners();
    // Placed after initIntentData so that report 1009 carries the intent's app and package names
    // rather than unset fields.
    reportEnterPage();
    // These registrations pair with the removals in onDestroy.
    LoginManager.getInstance().addCallback(this);
    EventBus.getDefault().register(this);
  }

  private void reportEnterPage() {
    StatReporter.getInstance().builder()
        .put("appName", mAppName)
        .put("pkgName", mPkgName)
        .report(1009);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The media widget is paused at teardown; onPause separately releases its video each time the
    // screen leaves the foreground.
    mGameDetailVideoAndScreenShotHolder.onPause();
    LoginManager.getInstance().removeCallback(this);
    EventBus.getDefault().unregister(this);
  }

  private void initClickListeners() {
    mAccountRecycleBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Opens the recycle web page with an empty title, then sends stat 1725 with the intent's
        // names.
        AccountNavigator.openWebPage(BaseGameDetailActivity.this, "",
            AppConfig.WebUrls.URL_ACCOUNT_RECYCLE);

        StatReporter.getInstance().builder()
            .put("appName", mAppName)
            .put("pkgName", mPkgName)
            .report(1725);
      }
    });

    initDownloadProgressBar();

    mCommentBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // These defaults (an empty title and id 0) are sent when no event carrying a comment has
        // arrived yet.
        String commentTitle = "";
        long commentId = 0;
        if (mGameComment != null) {
          commentTitle = mGameComment.getTitle();
          commentId = mGameComment.getCommentId();
        }

        // The detail URL comes from the bound AppInfo, so this handler needs bindGameInfo to have
        // run.
        AccountNavigator
            .openGameComment(mGameId, commentId, commentTitle, mAppName,
                mGameDetailData.getBaseInfo().getDetailInfo().getDetailUrl());

        // Unlike most reports here, this one takes the names from the loaded AppInfo instead of
        // the intent extras.
        StatReporter.getInstance().builder()
            .put("appName", mGameDetailData.getBaseInfo().getAppName())
            .put("pkgName", mGameDetailData.getBaseInfo().getPkgName())
            .report(1734);
      }
    });

    mFloatingTryPlay.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        AccountNavigator.startTryPlay(mGameDetailData.getPkgName());
      }
    });
  }

  /**
   * 初始化下载进度条监听
   */
  private void initDownloadProgressBar() {
    mDownloadProgressBar.setDownloadStateListener(
        new DownloadProgressBar.DownloadStateListener() {
          @Override
          public void onStateChanged(DownloadInfo downloadInfo, int state) {
            // Any download state change re-evaluates the VIP tip, because the tip depends on the
            // bar's state.
            updateVipDownloadTips();
          }
        });

    mDownloadProgressBar.setDownloadStatusListener(
        new DownloadProgressBar.DownloadStatusListener() {
          @Override
          public void onStatusChanged(int status) {
            // Only status 2001 maps to stat 1718, and only status 2002 maps to stat 1717. Any
            // other status leaves statId at 0, so the check below sends no report.
            int statId = 0;
            switch (status) {
              case 2001:
                statId = 1718;
                break;
              case 2002:
                statId = 1717;
                break;
              default:
                break;
            }

            if (statId > 0) {
              StatReporter.getInstance().builder()
                  .put("appName", mGameDetailData.getBaseInfo().getAppName())
                  .put("pkgName", mGameDetailData.getBaseInfo().getPkgName())
                  .report(statId);
            }
          }
        });
  }

  private void updateVipDownloadTips() {
    // All four conditions must hold: the bar is visible, the user is logged in, the VIP level is
    // above 0, and the bar state is 2002. For example, a logged-in user at level 0 gets GONE.
    if (mDownloadProgressBar.getVisibility() == View.VISIBLE
        && UserManager.getInstance().isLogined()
        && UserManager.getInstance().getVipLevel() > 0
        && mDownloadProgressBar.getState() == 2002) {
      mVipDownloadTips.setVisibility(View.VISIBLE);
    } else {
      mVipDownloadTips.setVisibility(View.GONE);
    }
  }

  private void initIntentData() {
    Intent intent = getIntent();
    // A missing id falls back to 0.
    mGameId = intent.getLongExtra("INTENT_KEY_ID", 0);

    // When the package or app name extra is absent, the field becomes an empty string rather than
    // staying unset.
    if (intent.hasExtra("INTENT_KEY_PKG_NAME")) {
      mPkgName = intent.getStringExtra("INTENT_KEY_PKG_NAME");
      Logger.log(TAG, "mPkgName : " + mPkgName);
    } else {
      Logger.log(TAG, "INTENT_KEY_PKG_NAME not found");
      mPkgName = "";
    }

    if (intent.hasExtra("INTENT_KEY_APP_NAME")) {
      mAppName = intent.getStringExtra("INTENT_KEY_APP_NAME");
      Logger.log(TAG, "mAppName : " + mAppName);
    } else {
      mAppName = "";
      Logger.log(TAG, "INTENT_KEY_APP_NAME not found");
    }

    mStartWhenRequestSuccess = intent
        .getBooleanExtra("INTENT_KEY_START_WHEN_REQUEST_SUCCESS", false );

    // The presenter keeps this activity as its listener; the requested data arrives later through
    // bindGameInfo.
    mPresenter = new GameDetailPresenterImpl(this);
    mPresenter.setPkgName(mPkgName);
    mPresenter.setGameId(mGameId);
    mPresenter.requestData();

    LoadingPopup stateView = new LoadingPopup();
    stateView.setContext(this);
  }

  @Override
  public void bindGameInfo(AppInfo gameInfo) {
    // Stores the presenter's result. Every reader of mGameDetailData depends on this call having
    // happened first.
    mGameDetailData = gameInfo;
  }

  private void initAdapter() {
    mDetailAdapter = new LoadingPopup();

    mDetailAdapter.attach(mGameDetailContent, mCoordinatorLayout);
    // Status 1 is set immediately, so the state view shows before any data arrives.
    mDetailAdapter.setStatus(1);
    mDetailAdapter.setOnStatusClickListener(new LoadingPopup.OnClickStateViewListener() {
      @Override
      public void onClickStateView(int state) {
        // A click retries only in state 3, and only once the presenter exists.
        if (state == 3 && mPresenter != null) {
          mPresenter.requestData();
        }
      }
    });
    mDownloadProgressBar.setButtonTextSize(18);
  }

  private void checkPriceProtectionNotify() {
    // Nothing is posted while no data is bound or the bound data reports itself invalid.
    if (mGameDetailData == null || !mGameDetailData.isDataValid()) {
      return;
    }

    float rate = mGameDetailData.getSoftInfo().getDisplayRate();
    boolean rateScoreEnough = isExpandedEnough(rate);
    // The short-circuit && means the manager is asked only when the rate passes. For example, rate
    // 4.5 with a protected package posts the join event; rate 0.8 posts nothing and never reaches
    // the manager.
    boolean isPriceProtected = rateScoreEnough
        && PriceProtectManager.getInstance().isPriceProtected(mGameDetailData.getPkgName());
    if (rateScoreEnough && isPriceProtected) {
      EventBus.getDefault().post(
          new CommonEvents.JoinPriceProtectionEvent().setPkgName(mGameDetailData.getPkgName())
      );
    }
  }

  private void handlePriceProtect() {
    // Logged-in users go straight to the protection check. Everyone else gets the login dialog,
    // followed by stat 1015.
    if (isLogined2()) {
      checkPriceProtectState();
    } else {
      showPriceProtectDialog();

      StatReporter.getInstance().builder()
          .put("appName", mAppName)
          .put("pkgName", mPkgName)
          .report(1015);
    }
  }


  private void checkPriceProtectState() {
    // An already protected package only re-checks the notification; an unprotected one starts a
    // protection request.
    if (PriceProtectManager.getInstance().isPriceProtected(mGameDetailData.getPkgName())) {
      checkPriceProtectionNotify();
    } else {
      requestPriceProtect();
    }
  }

  private boolean isLogined2() {
    return UserManager.getInstance().isLogined();
  }

  /**
   * 未登录情况下显示保价对话框
   */
  private void showPriceProtectDialog() {
    // Skipped while the success dialog flag is set, so this login prompt cannot replace that
    // dialog.
    if (mPopupShowing) {
      return;
    }

    mPopUpLayout.setVisibility(View.VISIBLE);
    FrameLayout viewContainer = mPopUpLayout.findViewById(R.id.popup_content_view);
    // The shared container is cleared first, so the overlay holds only this dialog's content.
    viewContainer.removeAllViews();

    View price_protect_dialog = LayoutInflater.from(this)
        .inflate(R.layout.price_protect_dialog_view, null);
    viewContainer.addView(price_protect_dialog);

    ImageView closeView = mPopUpLayout.findViewById(R.id.popup_close_view);

    TextView contentView = price_protect_dialog
        .findViewById(R.id.price_protect_dialog_content);
    TextView posButton = price_protect_dialog
        .findViewById(R.id.price_protect_dialog_pos_btn);
    CheckBox checkBox = price_protect_dialog
        .findViewById(R.id.price_protect_dialog_check_box);
    // Restores the earlier checkbox state; the listener then keeps mPriceProtectChecked in step
    // with later ticks.
    checkBox.setChecked(mPriceProtectChecked);
    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        mPriceProtectChecked = isChecked;
      }
    });
    posButton.setText(getString(R.string.price_protect_get_btn));
    String priceProtectContent = getString(R.string.price_protect_not_login_content);
    // The text is formatted with the loaded app name, so this dialog needs mGameDetailData to be
    // bound.
    priceProtectContent = StringFormatUtil.format(priceProtectContent,
        mGameDetailData.getBaseInfo().getAppName());
    contentView.setText(priceProtectContent);
    posButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The positive button only starts login; the popup is hidden later, when the login
        // callback fires.
        requestLogin();
      }
    });

    closeView.setVisibility(View.VISIBLE);
    closeView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Closing hides the overlay and sends stat 1016. mPopupShowing is left unchanged.
        hidePopup();
        StatReporter.getInstance().builder()
            .put("appName", mAppName)
            .put("pkgName", mPkgName)
            .report(1016);
      }
    });
  }

  private void hidePopup() {
    mPopUpLayout.setVisibility(View.GONE);
  }

  private void requestPriceProtect() {
    // Does nothing when the user is logged out.
    if (isLogined2()) {
      // The check result is routed to handlePriceProtectResult. The join call right after it
      // passes a null contact, and all of its callbacks are empty.
      PriceProtectManager.getInstance().checkPriceProtect(mGameDetailData.getPkgName(),
          new PriceProtectCallback() {
            @Override
            public void onPriceProtectResult(int resultCode) {
              handlePriceProtectResult(resultCode);
            }
          });

      PriceProtectManager.getInstance().joinPriceProtect(mGameDetailData.getPkgName(), null,
          new PriceProtectListener() {
            @Override
            public void onSuccess(PriceProtectError priceProtectError) {
            }

            @Override
            public void onProgress(int i, int i1) {
            }

            @Override
            public void onFailure(PriceProtectError priceProtectError) {
            }
          });
    }
  }

  private void requestLogin() {
    // The callback hides the popup for any errCode, whether login succeeded or not. Stat 1017
    // below is sent at once, before that result, with the current checkbox value as its state.
    LoginManager.getInstance()
        .login(this, true, new LoginCallback() {
          @Override
          public void onLoginResult(int errCode) {
            Logger.log(TAG, "errCode===>" + errCode);
            hidePopup();
          }
        });

    StatReporter.getInstance().builder()
        .put("appName", mAppName)
        .put("pkgName", mPkgName)
        .put("state", mPriceProtectChecked? "1" : "0")
        .report(1017);
  }

  /**
   * 处理保价结果，结果回来后检查是否显示通知
   */
  private void handlePriceProtectResult(int resultCode) {
    // Code 1 and any unknown code hide the popup, code 2 leaves it as it is, and code 3 replaces
    // it with the success dialog. Every path then re-runs checkPriceProtectionNotify.
    switch (resultCode) {
      case 1:
        hidePopup();
        break;
      case 2:
        break;
      case 3:
        hidePopup();
        showPriceProtectSuccessDialog(mGameDetailData.getBaseInfo().getAppName(),
            mGameDetailData.getBaseInfo().getPkgName());
        break;
      default:
        hidePopup();
        break;
    }

    checkPriceProtectionNotify();
  }

  private void showPriceProtectSuccessDialog(final String appName, final String pkgName) {
    if (mPopupShowing) {
      return;
    }

    // The flag is set before the dialog is built, so a second call while the flag is set returns
    // at once.
    mPopupShowing = true;

    StatReporter.getInstance().builder()
        .put("appName", appName)
        .put("pkgName", pkgName)
        .report(1021);

    mPopUpLayout.setVisibility(View.VISIBLE);
    FrameLayout viewContainer = mPopUpLayout.findViewById(R.id.popup_content_view);
    viewContainer.removeAllViews();
    ImageView closeView = mPopUpLayout.findViewById(R.id.popup_close_view);

    View price_protect_dialog = LayoutInflater.from(this)
        .inflate(R.layout.price_protect_dialog_view, null);
    viewContainer.addView(price_protect_dialog);

    TextView contentView = price_protect_dialog
        .findViewById(R.id.price_protect_dialog_content);
    TextView posButton = price_protect_dialog
        .findViewById(R.id.price_protect_dialog_pos_btn);
    TextView ruleView = price_protect_dialog
        .findViewById(R.id.price_protect_dialog_rule);
    // This dialog uses the same layout as the login prompt but also shows the rule link and the
    // contact field.
    ruleView.setVisibility(View.VISIBLE);
    CheckBox checkBox = price_protect_dialog
        .findViewById(R.id.price_protect_dialog_check_box);
    final EditText contactEdit = price_protect_dialog
        .findViewById(R.id.price_protect_dialog_contact);
    contactEdit.setVisibility(View.VISIBLE);
    String content = StringFormatUtil
        .format(getString(R.string.price_protect_has_got_content), appName);
    contentView.setText(content);
    posButton.setText(getString(R.string.ok));
    checkBox.setChecked(mPriceProtectChecked);
    // Ticking enables the contact field, turns its text black and moves the cursor to the end.
    // Unticking disables the field and greys the text.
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

    // The initial enabled state and colour mirror the listener, so the field looks right before
    // any tick.
    contactEdit.setEnabled(mPriceProtectChecked);
    // Prefill order: the saved contact first, then the account phone number; if both are empty,
    // the field keeps its inflated text.
    String contact = SpHelper.getString("KEY_OF_PRICE_PROTECTION_CONTACT", "");
    if (TextUtils.isEmpty(contact) && !TextUtils.isEmpty(
        UserManager.getInstance().getPhoneNum())) {
      contact = UserManager.getInstance().getPhoneNum();
    }

    if (!TextUtils.isEmpty(contact)) {
      contactEdit.setText(contact);
    }
    if (mPriceProtectChecked) {
      contactEdit.setSelection(contact.length());
      contactEdit.setTextColor(getResources().getColor(android.R.color.black));
    } else {
      contactEdit.setTextColor(Color.parseColor("#bbbbbb"));
    }
    posButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // With the box ticked, an empty contact only shows a toast and returns. The dialog stays
        // open, nothing is joined, and no stat is sent.
        if (mPriceProtectChecked) {
          if (TextUtils.isEmpty(contactEdit.getText().toString())) {
            ToastUtils.show("\u8054\u7cfb\u65b9\u5f0f\u4e0d\u80fd\u4e3a\u7a7a");
            return;
          }
          KeyboardUtil.hideKeyboard(BaseGameDetailActivity.this);

          // Joins with the typed contact. On success the overlay hides and the contact is saved
          // under the key read for prefill, so it is offered next time. A failure is only logged
          // and leaves the dialog open.
          PriceProtectManager.getInstance()
              .joinPriceProtect(mGameDetailData.getPkgName(), contactEdit.getText().toString(),
                  new PriceProtectListener() {
                    @Override
                    public void onSuccess(PriceProtectError priceProtectError) {
                      mPopUpLayout.setVisibility(View.GONE);
                      SpHelper.putString("KEY_OF_PRICE_PROTECTION_CONTACT",
                          contactEdit.getText().toString());
                    }

                    @Override
                    public void onFailure(PriceProtectError priceProtectError) {
                      Logger.log(TAG,
                          "joinPriceProtectionNotification fail! Err:"
                              + priceProtectError.errMsg);
                    }

                    @Override
                    public void onProgress(int i, int i1) {
                    }
                  });
        } else {
          // When unticked, the button just closes the overlay without joining.
          mPopUpLayout.setVisibility(View.GONE);
        }

        // Stat 1022 is sent on every click that gets past the empty-contact check, with state "1"
        // or "0".
        StatReporter.getInstance().builder()
            .put("appName", appName)
            .put("pkgName", pkgName)
            .put("state", mPriceProtectChecked? "1" : "0")
            .report(1022);
      }
    });

    ruleView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Opens the rule page titled with the price-protection rule string, then sends stat 1024.
        AccountNavigator.openWebPage(BaseGameDetailActivity.this,
            BaseGameDetailActivity.this.getString(R.string.price_protect_rule),
            AppConfig.WebUrls.URL_PRICE_PROTECT_RULE);

        StatReporter.getInstance().builder()
            .put("appName", appName)
            .put("pkgName", pkgName)
            .report(1024);
      }
    });

    closeView.setVisibility(View.VISIBLE);
    closeView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // This close button hides the overlay without a stat and without clearing mPopupShowing.
        mPopUpLayout.setVisibility(View.GONE);
      }
    });
  }

  @Override
  public void onBackPressed() {
    // The video player gets the first chance to handle back; the activity's default handling runs
    // only when the player reports it did nothing.
    if (cn.jzvd.Jzvd.backPress()) {
      return;
    }
    super.onBackPressed();
  }

  @Override
  protected void onPause() {
    super.onPause();
    // The video is released every time the activity pauses, not only on destroy.
    mGameDetailVideoAndScreenShotHolder.releaseVideo();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onPriceProtectionUpdateEvent(CommonEvents.PriceProtectionUpdateEvent event) {
    if (event == null) {
      return;
    }

    // Each update first re-checks the join notification, then prompts only when
    // needShowPriceProtect allows it.
    checkPriceProtectionNotify();
    if (needShowPriceProtect()) {
      handlePriceProtect();
    }
  }

  private boolean needShowPriceProtect() {
    // The download guide takes priority: while it is pending for this package, no price prompt
    // appears.
    if (isGuideDownloadShown()) {
      return false;
    }

    if (mGameDetailData == null) {
      return false;
    }

    // The result is true only when the rate is at least 1 and the package is not yet protected.
    // Rate 3.0 unprotected gives true, rate 3.0 protected gives false, and rate 0.5 gives false
    // without a manager call.
    float rate = mGameDetailData.getSoftInfo().getDisplayRate();
    boolean rateScoreEnough = isExpandedEnough(rate);
    boolean isPriceProtected = rateScoreEnough
        && PriceProtectManager.getInstance().isPriceProtected(mGameDetailData.getPkgName());
    return rateScoreEnough && !isPriceProtected;
  }

  /**
   * 当前游戏是否为待展示下载引导的游戏
   */
  private boolean isGuideDownloadShown() {
    // The guide is pending when the global guide package is non-empty, matches this page's
    // package, and the stored shown flag is still false.
    return !TextUtils.isEmpty(AppConfig.GlobalData.guideDownloadPkg)
        && AppConfig.GlobalData.guideDownloadPkg.equals(mPkgName)
        && !SpHelper
        .getBoolean("KEY_HAS_SHOW_GUIDE_DOWNLOAD_BY_APK_TAIL_PKG", false);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back is swallowed while any overlay dialog is visible, so the user must leave through the
    // dialog's own buttons.
    if (keyCode == KeyEvent.KEYCODE_BACK && mPopUpLayout.getVisibility() == View.VISIBLE) {
      return true;
    }

    return super.onKeyDown(keyCode, event);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onGameBoardInfoReadyEvent(CommonEvents.GameBoardInfoReadyEvent event) {
    // Events without a comment are ignored, which keeps an earlier comment in place.
    if (event == null || event.getGameComment() == null) {
      return;
    }
    mGameComment = event.getGameComment();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onRecycleAccountEvent(CommonEvents.RecycleAccountEvent event) {
    if (event == null) {
      return;
    }

    // The recycle result only decides which dialog fills the shared overlay.
    if (event.isSuccess()) {
      showRecycleSuccessDialog();
    } else {
      showRecycleFailDialog();
    }
  }

  /**
   * Unlike the price-protection dialogs, the recycle dialogs ignore mPopupShowing and hide the
   * close icon. With back also swallowed, the dialog's button is the only way out.
   */
  private void showRecycleSuccessDialog() {
    mPopUpLayout.setVisibility(View.VISIBLE);
    FrameLayout viewContainer = mPopUpLayout.findViewById(R.id.popup_content_view);
    viewContainer.removeAllViews();
    View view = LayoutInflater.from(this)
        .inflate(R.layout.common_dialog, null);

    ((TextView) view.findViewById(R.id.common_dialog_txt_1))
        .setText(R.string.my_rights_game_recycle_success_title);
    ((TextView) view.findViewById(R.id.common_dialog_txt_2))
        .setText(R.string.my_rights_game_recycle_success_content);
    TextView posButton = view
        .findViewById(R.id.common_dialog_btn);
    posButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mPopUpLayout.setVisibility(View.GONE);
      }
    });

    ((AppCompatImageView) view.findViewById(R.id.common_dialog_icon))
        .setImageResource(R.drawable.icon_pop_recycle_success);

    viewContainer.addView(view);
    ((ImageView) mPopUpLayout
        .findViewById(R.id.popup_close_view)).setVisibility(View.GONE);
  }

  private void showRecycleFailDialog() {
    mPopUpLayout.setVisibility(View.VISIBLE);
    FrameLayout viewContainer = mPopUpLayout.findViewById(R.id.popup_content_view);
    viewContainer.removeAllViews();
    View view = LayoutInflater.from(this)
        .inflate(R.layout.common_dialog, null);

    ((TextView) view.findViewById(R.id.common_dialog_txt_1))
        .setText(R.string.my_rights_game_recycle_fail_title);
    // The failure text is formatted with the current account taken from UserManager.
    String content = getString(R.string.my_rights_game_recycle_fail_content,
        UserManager.getAccount());
    ((TextView) view.findViewById(R.id.common_dialog_txt_2)).setText(content);
    TextView posButton = view.findViewById(R.id.common_dialog_btn);
    posButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mPopUpLayout.setVisibility(View.GONE);
      }
    });

    ((AppCompatImageView) view.findViewById(R.id.common_dialog_icon))
        .setImageResource(R.drawable.icon_pop_recycle_fail);

    viewContainer.addView(view);
    ((ImageView) mPopUpLayout
        .findViewById(R.id.popup_close_view)).setVisibility(View.GONE);
  }

  /**
   * 根据得分判断评分是否通过
   */
  private boolean isExpandedEnough(float rate) {
    // Written as "not less than", so 1.0 passes and 0.99 fails. NaN also passes, because any
    // comparison with NaN is false.
    return !(rate < 1.0F);
  }
}
