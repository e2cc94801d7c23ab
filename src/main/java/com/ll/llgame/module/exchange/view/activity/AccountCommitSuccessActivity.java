/*
 * Shows the confirmation page after an account is submitted and sends its taps on to other
 * screens. onCreate inflates the view binding, then initTitleBar and initView fill it in. Both of
 * those read binding, so they must run after it is set. The texts and visibility depend on the
 * flag CloudSwitchManager.exchangeVersion and on whether the user has a WeChat nickname. Leaving
 * by back or by the title-bar arrow posts an ExitEvent on the default EventBus.
 */
package com.ll.llgame.module.exchange.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ll.llgame.databinding.ActivityAccountCommitSuccessBinding;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.R;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

import app.ad.config.CloudSwitchManager;
import app.ad.config.UserInfoManager;
import app.ad.config.ViewJumpManager;
import app.tabs.TabManager;
import app.client.core.module.common.event.ExitEvent;
import app.analytics.Analytics;
import app.common.StringUtils2;

public final class AccountCommitSuccessActivity extends BaseActivity implements View.OnClickListener {
  /**
   * Null until onCreate inflates it. Every access is guarded by checkNotNull, which throws if a
   * method runs before that.
   */
  public ActivityAccountCommitSuccessBinding binding;

  public final void initTitleBar() {
    ActivityAccountCommitSuccessBinding activityAccountCommitSuccessBinding = this.binding;
    Intrinsics.checkNotNull(activityAccountCommitSuccessBinding);
    activityAccountCommitSuccessBinding.titleBar.setTitle("提交成功");
    ActivityAccountCommitSuccessBinding activityAccountCommitSuccessBinding2 = this.binding;
    Intrinsics.checkNotNull(activityAccountCommitSuccessBinding2);
    // The activity handles the arrow tap itself, and onClick routes the left_img id to
    // onBackPressed.
    activityAccountCommitSuccessBinding2.titleBar.setLeftImgOnClickListener(this);
  }

  public final void initView() {
    ActivityAccountCommitSuccessBinding activityAccountCommitSuccessBinding = this.binding;
    Intrinsics.checkNotNull(activityAccountCommitSuccessBinding);
    activityAccountCommitSuccessBinding.textView4.setOnClickListener(this);
      // With the flag off, the image is shown and clickable. With it on, the image is hidden and
      // gets no listener, so it sends no taps.
      if (!CloudSwitchManager.exchangeVersion) {
          ActivityAccountCommitSuccessBinding activityAccountCommitSuccessBinding2 = this.binding;
          Intrinsics.checkNotNull(activityAccountCommitSuccessBinding2);
          activityAccountCommitSuccessBinding2.imageView.setVisibility(View.VISIBLE);
          ActivityAccountCommitSuccessBinding activityAccountCommitSuccessBinding3 = this.binding;
          Intrinsics.checkNotNull(activityAccountCommitSuccessBinding3);
          activityAccountCommitSuccessBinding3.imageView.setOnClickListener(this);
      } else {
          ActivityAccountCommitSuccessBinding activityAccountCommitSuccessBinding2 = this.binding;
          Intrinsics.checkNotNull(activityAccountCommitSuccessBinding2);
          activityAccountCommitSuccessBinding2.imageView.setVisibility(View.GONE);
      }
    ActivityAccountCommitSuccessBinding activityAccountCommitSuccessBinding4 = this.binding;
    Intrinsics.checkNotNull(activityAccountCommitSuccessBinding4);
    activityAccountCommitSuccessBinding4.textView1.setOnClickListener(this);
    ActivityAccountCommitSuccessBinding activityAccountCommitSuccessBinding5 = this.binding;
    Intrinsics.checkNotNull(activityAccountCommitSuccessBinding5);
    // The default tip is set first and then replaced when the flag is on, so the flag decides the
    // final text.
    activityAccountCommitSuccessBinding5.textView2.setText(getString(R.string.account_commit_success_tips));
      if (CloudSwitchManager.exchangeVersion) {
          ActivityAccountCommitSuccessBinding activityAccountCommitSuccessBinding3 = this.binding;
          Intrinsics.checkNotNull(activityAccountCommitSuccessBinding3);
          activityAccountCommitSuccessBinding3.textView2.setText(getString(R.string.account_commit_success_tips_exchange));
      }
    // A non-empty WeChat nickname hides both textView3 and textView1. A null or empty one shows
    // both, with the bind prompt in textView3.
    if (!TextUtils.isEmpty(UserInfoManager.getUserInfo().getWeChatNickName())) {
      ActivityAccountCommitSuccessBinding activityAccountCommitSuccessBinding6 = this.binding;
      Intrinsics.checkNotNull(activityAccountCommitSuccessBinding6);
      activityAccountCommitSuccessBinding6.textView3.setVisibility(View.GONE);
      ActivityAccountCommitSuccessBinding activityAccountCommitSuccessBinding7 = this.binding;
      Intrinsics.checkNotNull(activityAccountCommitSuccessBinding7);
      activityAccountCommitSuccessBinding7.textView1.setVisibility(View.GONE);
    } else {
        ActivityAccountCommitSuccessBinding activityAccountCommitSuccessBinding6 = this.binding;
        Intrinsics.checkNotNull(activityAccountCommitSuccessBinding6);
        activityAccountCommitSuccessBinding6.textView3.setVisibility(View.VISIBLE);
      ActivityAccountCommitSuccessBinding activityAccountCommitSuccessBinding8 = this.binding;
      Intrinsics.checkNotNull(activityAccountCommitSuccessBinding8);
        // formatText is applied to the resource string before it is shown. As with textView2, the
        // exchange variant overwrites it when the flag is on.
        activityAccountCommitSuccessBinding8.textView3.setText(StringUtils2.formatText(getString(R.string.account_commit_bind_wechat_tips)));
        if (CloudSwitchManager.exchangeVersion) {
            ActivityAccountCommitSuccessBinding activityAccountCommitSuccessBinding9 = this.binding;
            Intrinsics.checkNotNull(activityAccountCommitSuccessBinding9);
            activityAccountCommitSuccessBinding9.textView3.setText(StringUtils2.formatText(getString(R.string.account_commit_bind_wechat_tips_exchange)));
        }
        ActivityAccountCommitSuccessBinding activityAccountCommitSuccessBinding10 = this.binding;
        Intrinsics.checkNotNull(activityAccountCommitSuccessBinding10);
      activityAccountCommitSuccessBinding10.textView1.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onBackPressed() {
    // super runs first, so the activity goes back as usual, and the ExitEvent with type 101 is
    // still posted afterwards to whatever is registered on the default bus.
    super.onBackPressed();
    EventBus eventBus = EventBus.getDefault();
    ExitEvent exitEvent = new ExitEvent();
    exitEvent.setType(101);
    eventBus.post(exitEvent);
  }

  @Override
  public void onClick(View view) {
    Intrinsics.checkNotNullParameter(view, "v");
    // The ids are checked in turn, and an id that matches none of the four cases is ignored.
    int id = view.getId();
    if (id == R.id.left_img) {
      onBackPressed();
    } else if (id != R.id.find_you1) {
        if (id != R.id.welfare_logo) {
          if (id == R.id.submit_title) {
              // Returns to the main screen on the tab held in TabManager.tabOverride, read at the
              // moment of the tap.
              ViewJumpManager.openMainTab(this, TabManager.tabOverride);
          }
        } else {
            ViewJumpManager.openAccountSaleList(-1L, true);
        }
    } else {
        // The jump is also reported as analytics event 2170, labelled with this page.
        // The WeChat-reminder set-up page: the same target as ExchangeRecordActivity's bind-WeChat guide (event 2170).
        ViewJumpManager.openGiftCenter();
        Analytics.EventBuilder eventBuilder = Analytics.getInstance().newEvent();
        // The event carries only the page label and is sent after the jump has been started.
        eventBuilder.put("page", "小号提交成功页");
        eventBuilder.send(2170);
    }
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    ActivityAccountCommitSuccessBinding inflated = ActivityAccountCommitSuccessBinding.inflate(getLayoutInflater());
    this.binding = inflated;
    Intrinsics.checkNotNull(inflated);
    setContentView(inflated.getRoot());
    initTitleBar();
    initView();
  }
}
