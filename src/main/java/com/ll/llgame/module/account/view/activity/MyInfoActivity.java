/*
 * Shows the signed-in user's profile rows and routes taps on them to editing, phone rebinding,
 * login, logout, account cancellation and web pages. onCreate inflates the view binding, registers
 * the activity with AccountManager, wires click listeners in initViews and fills the rows with
 * refreshUserInfo; onPageRefresh repeats that fill when a refresh is delivered. onClick dispatches
 * by view id to per-row handlers, most of which report an analytics event first. The avatar path
 * goes through requestStoragePermission, which runs its callback only once storage write
 * permission is held. When the user is found logged out on resume or destroy, result code 100 is
 * set, and on resume the activity also finishes.
 */
package com.ll.llgame.module.account.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ll.llgame.R;
import com.ll.llgame.databinding.ActivityMyInfoBinding;
import com.ll.llgame.model.UserInfo;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.TextIndicateView;

import app.analytics.Analytics;
import app.common.ScreenUtils;
import app.common.StringUtils2;
import app.common.ToastUtil;
import com.xxlib.utils.log.Logger;
import app.common.util.permission.PermissionRequest;
import app.common.util.permission.PermissionUtils;
import app.page.listener.AccountManager;
import app.page.listener.PageRefreshListener;
import app.page.listener.PageSelectListener;
import app.ad.config.CloudSwitchManager;
import app.ad.config.UserInfoManager;
import app.ad.config.ViewJumpManager;
import app.channel.ApiUrls;
import app.data.model.PermissionChecker;
import app.data.model.PermissionReporter;
import app.download.code.StatusCodes;
import app.dialog.DialogParams;
import app.dialog.DialogUtils;
import app.model.net.NetworkCallback;
import app.model.net.NetworkResult;

import java.util.List;

/**
 * 个人资料界面
 */
public final class MyInfoActivity extends GPUserBaseActivity implements
    PageRefreshListener, View.OnClickListener {

  /**
   * Assigned in onCreate before initViews and refreshUserInfo run; every view in this class is
   * reached through it, so neither method may be called before onCreate.
   */
  private ActivityMyInfoBinding binding;

  private void onBackClick() {
    onBackPressed();
  }

  private void openLoginPage() {
    checkPermissionAndPick(3);
  }

  @Override
  public void onPageRefresh(int i) {
    refreshUserInfo();
  }

  /**
   * Runs runnable at once when no storage permission is reported as denied; otherwise shows an
   * explanation dialog. Its positive button opens the system settings page for this package if
   * PermissionUtils records the storage key as already requested, or else asks for the permission
   * directly. The runnable is never run from the settings path, and the negative button only
   * dismisses.
   */
  public void requestStoragePermission(final Runnable runnable) {
    final PermissionRequest permissionRequest = new PermissionRequest();
    permissionRequest.addPermission("android.permission.WRITE_EXTERNAL_STORAGE");
    final List<String> deniedPermissionNames = PermissionReporter.getDeniedPermissionNames(
        permissionRequest.getPermissions());
    // An empty denied list means nothing is missing, so the dialog is skipped entirely.
    if (deniedPermissionNames.size() <= 0) {
      runnable.run();
    } else {
      final DialogParams dialogParams = new DialogParams();
      dialogParams.title = getString(R.string.personal_permission_request_title);
      dialogParams.negativeText = getString(R.string.cancel);
      // The exchangeVersion cloud switch picks which OK label the positive button shows.
      if (CloudSwitchManager.exchangeVersion) {
        dialogParams.positiveText = getString(R.string.v2_ok);
      } else {
        dialogParams.positiveText = getString(R.string.ok);
      }
      dialogParams.negativeTextUnused = "设置权限";
      dialogParams.buttonListener = new DialogParams.DialogButtonListener() {
        @Override
        public void onPositiveClick(Dialog dialog, Context context) {
          dialog.dismiss();
          if (PermissionUtils.isRequested("KEY_OF_REQUEST_PERMISSION_STORAGE")) {
            String pName = getPackageName();
            ViewJumpManager.openAppPermissionSettings(pName);
          } else {
            PermissionUtils.requestPermissions(MyInfoActivity.this, permissionRequest,
                (strings, denies) -> {
                  // Any denial rebuilds the same dialog from the same params, so the user can go
                  // round again; a full grant runs the runnable. In both cases the results are
                  // handed to PermissionChecker and reported, using the denied list captured
                  // before the request.
                  if (denies.length != 0) {
                    DialogUtils.buildDialog(MyInfoActivity.this, dialogParams);
                  } else {
                    runnable.run();
                  }
                  PermissionChecker
                      .handleRequestedPermissions(deniedPermissionNames, strings);
                  PermissionReporter.reportPermissionResults("个人资料", deniedPermissionNames,
                      strings);
                }
            );
          }
        }

        @Override
        public void onNegativeClick(Dialog dialog, Context context) {
          dialog.dismiss();
        }
      };
      DialogUtils.buildDialog(this, dialogParams);
    }
  }

  /**
   * Makes this activity the click listener of each panel. With exchangeVersion off, the community
   * row is shown and its toggle wired. With it on, the row is gone, the name panel's divider is
   * hidden and the address panel gets the alternate title.
   */
  public void initViews() {
    final GPGameTitleBar titleBar = binding.titleBar;
    titleBar.setTitle(getString(R.string.personal_information));
    titleBar.setLeftImgOnClickListener(v -> onBackClick());

    final TextIndicateView phonePanel = binding.phonePanel;
    phonePanel.setViewHeight(ScreenUtils.dipToPxInt(this, 60f));
    phonePanel.setOnClickListener(this);

    final TextIndicateView nicknamePanel = binding.nicknamePanel;
    nicknamePanel.setOnClickListener(this);

    final TextIndicateView avatarPanel = binding.avatarPanel;
    avatarPanel.setOnClickListener(this);

    final TextIndicateView namePanel = binding.namePanel;
    namePanel.setOnClickListener(this);

    final TextIndicateView securityPanel = binding.securityPanel;
    securityPanel.setOnClickListener(this);

    final TextIndicateView addressPanel = binding.addressPanel;
    addressPanel.setOnClickListener(this);

    final TextIndicateView logoutTv = binding.logoutTv;
    logoutTv.setOnClickListener(this);

    if (!CloudSwitchManager.exchangeVersion) {
      binding.hideCommunityLayout.setVisibility(View.VISIBLE);
      binding.hideCommunityToggle.setOnClickListener(this);
    } else {
      binding.hideCommunityLayout.setVisibility(View.GONE);
      namePanel.setDividerVisibility(View.GONE);
      binding.addressPanel.setTitle(getString(R.string.address_v2));
    }
  }

  /**
   * With no phone number stored, starts login through AccountManager and calls openMyInfo only
   * when the selected page position is 0. Any other position does nothing further. With a number,
   * goes straight to phone rebinding.
   */
  public void onPhoneClick() {
    Analytics.getInstance().createEvent().report(2119);
    String phone = UserInfoManager.getUserInfo().getPhoneNum();
    if (TextUtils.isEmpty(phone)) {
      AccountManager.Companion.getInstance().login(this, new PageSelectListener() {
        @Override
        public void onPageSelected(int position) {
          if (position == 0) {
            Analytics.getInstance().createEvent().report(2123);
            openMyInfo();
          }
        }
      });
    } else {
      openPhoneRebind();
    }
  }

  public void onLogoutClick() {
    Analytics.getInstance().createEvent().report(2120);
    ViewJumpManager.runWithLogin(null);
  }

  /**
   * The pick started by openLoginPage, which calls checkPermissionAndPick with 3, only begins once
   * storage permission is granted.
   */
  public void onAvatarClick() {
    Analytics.getInstance().createEvent().report(2117);
    requestStoragePermission(() -> openLoginPage());
  }

  /**
   * Builds a titled confirmation dialog. On confirm it logs out through UserInfoManager, sets
   * result 100, finishes and shows a toast, in that order. Cancel only dismisses.
   */
  public void onCancelAccountClick() {
    Analytics.getInstance().createEvent().report(2122);
    DialogParams dialogParams = new DialogParams();
    dialogParams.setShowTitle(true);
    dialogParams.setTitle(getString(R.string.destroy_account_title));
    dialogParams.setPositiveText(getString(R.string.destroy_account_positive));
    dialogParams.setNegativeText(getString(R.string.cancel));
    dialogParams.setMessage(getString(R.string.destroy_account_content));
    dialogParams.setListener(new DialogParams.DialogButtonListener() {
      @Override
      public void onPositiveClick(Dialog dialog, Context context) {
        UserInfoManager.logout();
        dialog.dismiss();
        setResult(100);
        finish();
        ToastUtil.show(R.string.cancel_account_finish);
      }

      @Override
      public void onNegativeClick(Dialog dialog, Context context) {
        dialog.dismiss();
      }
    });
    DialogUtils.showOnMainThread(this, dialogParams);
  }

  public void onNicknameClick() {
    Analytics.getInstance().createEvent().report(2118);
    openSetUserInfo(2);
  }

  public void onAccountSafetyClick() {
    Analytics.getInstance().createEvent().report(2121);
    ViewJumpManager.instance.openResetPassword(this);
  }

  /**
   * Dispatches on the clicked view's id; an id with no case falls into the empty default and is
   * ignored.
   */
  @Override
  public void onClick(View v) {
    final int id = v.getId();
    switch (id) {
      case R.id.account_manager_tv: {
        String url = ApiUrls.ApiPaths.getAccountManageUrl();
        ViewJumpManager.openWebView(this, "", url, false, "", false);

        Analytics.getInstance().createEvent().report(2203);
        break;
      }
      case R.id.address_tv: {
        String url = ApiUrls.ApiPaths.getCommonAddressUrl();
        ViewJumpManager.openWebView(this, "", url, false, "", false);
        Analytics.getInstance().createEvent().report(2251);
        break;
      }
      case R.id.logout_tv: {
        onLogoutClick();
        break;
      }
      case R.id.avatar_iv: {
        onAvatarClick();
        break;
      }
      case R.id.header_tv: {
        onNicknameClick();
        break;
      }
      case R.id.phone_tv: {
        onPhoneClick();
        break;
      }
      case R.id.cancel_account_tv: {
        onCancelAccountClick();
        break;
      }
      case R.id.security_tv: {
        onAccountSafetyClick();
        break;
      }
      case R.id.hide_community_toggle: {
        // The requested state is the inverse of the toggle's current selection. The toggle itself
        // is flipped only in onSuccess, so a failed request leaves the old state on screen and
        // shows a toast.
        boolean hide = !binding.hideCommunityToggle.isSelected();
        UserInfoManager.INSTANCE.setCommunityHidden(hide, new NetworkCallback() {
          @Override
          public void onFailure(NetworkResult networkResult) {
            ToastUtil.show(R.string.modify_my_community_state_fail);
          }

          @Override
          public void onSuccess(NetworkResult networkResult) {
            binding.hideCommunityToggle.setSelected(hide);
            // The analytics "state" field carries a text label for hidden or not hidden rather
            // than a boolean.
            String hideStatus = hide ? "隐藏" : "不隐藏";
            Analytics.EventBuilder builder = Analytics.getInstance().createEvent();
            builder.put("state", hideStatus);
            builder.report(StatusCodes.HIDE_MY_COMMUNITY);
          }

          @Override
          public void onProgress(int current, int total) {

          }
        });
        break;
      }

      default: {

      }
    }
  }

  /**
   * The order matters: binding must exist before initViews and refreshUserInfo read it, and
   * registration happens before the first fill so later refreshes reach this page.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityMyInfoBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    AccountManager.Companion.getInstance().register(this);
    initViews();
    refreshUserInfo();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Sets result 100 if the user is logged out when the page is torn down, then unregisters so
    // AccountManager stops calling onPageRefresh on a destroyed activity.
    if (!UserInfoManager.getUserInfo().isLoggedIn()) {
      setResult(100);
    }
    AccountManager.Companion.getInstance().unregister(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Covers login state lost while another page was on top. Returning here then closes the
    // profile with result 100 instead of showing stale data.
    if (!UserInfoManager.getUserInfo().isLoggedIn()) {
      Logger.info("MyInfoActivity", "auto finish");
      setResult(100);
      finish();
    }
  }

  /**
   * When logged out, it blanks the nickname and address rows and marks the avatar and name rows as
   * not set and not authenticated. It returns early, so loginTip and the community toggle are left
   * as they were. When logged in, the address panel shows the user name and the avatar panel shows
   * the phone number.
   */
  public void refreshUserInfo() {
    final UserInfo userInfo = UserInfoManager.getUserInfo();
    if (!userInfo.isLoggedIn()) {
      binding.nicknamePanel.showText("", false);
      binding.addressPanel.showText("", false);
      binding.avatarPanel.showText(getString(R.string.not_set), true);
      binding.namePanel.showText(getString(R.string.not_auth), true);
      return;
    }

    binding.nicknamePanel.showText(userInfo.getNickName(), false);
    binding.addressPanel.showText(userInfo.getUserName(), false);

    final String phone = userInfo.getPhoneNum();
    // A missing phone shows "not set" with the indicator flag true; otherwise the number is passed
    // through StringUtils2.maskPhone and shown without the flag.
    if (TextUtils.isEmpty(phone)) {
      binding.avatarPanel.showText(getString(R.string.not_set), true);
    } else {
      binding.avatarPanel.showText(StringUtils2.maskPhone(phone), false);
    }

    final String realName = userInfo.getRealName();
    // Status 0 shows not_auth flagged, 1 or 2 shows the real name plain, and 3 shows real_name_v2
    // flagged. Any other value leaves the panel's previous text. The status is read from a fresh
    // getUserInfo call, not from userInfo.
    switch (UserInfoManager.getUserInfo().getRealNameStatus()) {
      case 0:
        binding.namePanel.showText(getString(R.string.not_auth), true);
        break;
      case 1:
      case 2:
        binding.namePanel.showText(realName, false);
        break;
      case 3:
        binding.namePanel.showText(getString(R.string.real_name_v2), true);
        break;
      default:
    }
    binding.loginTip.setVisibility(View.GONE);
    if (!CloudSwitchManager.exchangeVersion) {
      // The toggle mirrors the stored hide flag only when the community row exists, which is when
      // exchangeVersion is off.
      binding.hideCommunityToggle.setSelected(UserInfoManager.getUserInfo().isHideMyCommunity);
    }
  }
}
