/*
 * Base screen for one voucher. Subclasses supply a middle content view, and this class fills in
 * amount, description, applicable games, usage text, validity period and a claim button from a
 * VoucherDetailData passed in the launching Intent. onCreate inflates the binding and attaches a
 * VoucherPresenterImpl before initView, so both exist before subclass content is built or any
 * request is made. For voucher types 0 and 1 the presenter fetches details and calls back
 * onVoucherDetailLoaded; other types render at once from the parcel with a null detail. Claim
 * clicks go to the presenter, whose success or failure callbacks rewrite the voucher status and
 * redraw the button from VoucherDetailData.getButtonStatus.
 */
package com.ll.llgame.module.voucher.view.activity.voucher_detail;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import app.model.Game;
import app.model.SupportGame;
import com.app.proto.VoucherProto;
import app.data.model.page.PageLifecycleCallback;
import app.analytics.Analytics;
import com.ll.llgame.R;
import app.ad.config.UserInfoManager;
import app.ad.config.ViewJumpManager;
import app.channel.ApiUrls;
import com.ll.llgame.databinding.ActivityVoucherDetailBinding;
import com.ll.llgame.module.common.event.CommonEvents;
import com.ll.llgame.module.game.model.SupportGameItem;
import com.ll.llgame.module.main.view.widget.GameItemView;
import com.ll.llgame.module.voucher.contract.VoucherContract;
import com.ll.llgame.module.voucher.presenter.VoucherPresenterImpl;
import com.ll.llgame.module.voucher.view.adapter.data.VoucherDetailData;
import com.ll.llgame.module.voucher.view.widget.VoucherSupportGameGridView;
import app.common.TimeFormatUtils;
import com.ll.llgame.view.activity.BaseActivity;
import app.dialog.DialogParams;
import app.dialog.DialogUtils;
import app.common.AppUtils;
import app.common.MoneyFormatter;
import app.common.ToastUtil;
import com.xxlib.utils.log.Logger;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import app.model.Detail;

/**
 * 优惠券详情
 */
public abstract class BaseVoucherDetailActivity extends BaseActivity implements VoucherContract.VoucherView {

  /**
   * Created in onCreate before initView, so subclasses can use it after calling super.onCreate.
   */
  protected ActivityVoucherDetailBinding binding;
  /**
   * Read from the Intent in initView and stays null when the extra is missing. Claim results
   * replace its voucher with a rebuilt copy through toBuilder.
   */
  protected VoucherDetailData voucherData;
  /**
   * Taken from the extras, where Bundle.getInt yields 0 if the key is absent. It is sent with the
   * detail request and forwarded to the all-games screen.
   */
  protected int pageFrom = 0;
  protected VoucherContract.VoucherPresenter presenter;
  /**
   * Created in initView and filled in onVoucherDetailLoaded with at most 8 items. The adapter
   * below reads this field directly.
   */
  private List<SupportGameItem> gameList;

  /**
   * This inner adapter reads the enclosing activity's gameList, so it must only be set after that
   * list exists.
   */
  class SupportGameAdapter extends BaseAdapter {

    @Override
    public int getCount() {
      return gameList.size();
    }

    @Override
    public Object getItem(int position) {
      return gameList.get(position);
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      // A fresh GameItemView is built for every position on the application context, and
      // convertView is not reused.
      GameItemView view = new GameItemView(AppUtils.getContext());
      view.setData(gameList.get(position));
      return view;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityVoucherDetailBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    // The presenter must exist first because initView may call requestVoucherDetail on it.
    initPresenter();
    initView();
  }

  private void initPresenter() {
    presenter = new VoucherPresenterImpl();
    presenter.attachView(this);
  }

  /**
   * 生成内容布局
   */
  abstract protected View createContentView();

  @Override
  protected void onDestroy() {
    super.onDestroy();

    if (presenter != null) {
      presenter.detachView();
    }
  }

  protected void initView() {
    //生成内容布局
    View contentView = createContentView();
    // The subclass content is created before the Intent data is read, so voucherData is still null
    // inside createContentView.
    binding.contentContainer.addView(contentView);
    //设置领取按钮点击事件
    binding.receiveButton.setOnClickListener(this::onGetButtonClick);
    binding.titleBar.setTitle(getString(R.string.voucher_detail, getString(R.string.voucher_name)));
    binding.titleBar.setLeftImgOnClickListener(R.drawable.icon_black_back, this::onBackClick);
    binding.titleBar.setRightImg(R.drawable.icon_question, this::onQuestionClick);
    // Without the extra the screen shows a toast and finishes, leaving voucherData and gameList
    // null.
    if (!getIntent().hasExtra("INTENT_KEY_OF_VOUCHER_DETAIL_DATA")) {
      ToastUtil.show("数据异常");
      finish();
    } else {
      voucherData = getIntent().getExtras()
          .getParcelable("INTENT_KEY_OF_VOUCHER_DETAIL_DATA");
      pageFrom = getIntent().getExtras()
          .getInt("INTENT_KEY_OF_VOUCHER_DETAIL_PAGE_FROM_DATA");
      gameList = new ArrayList<>();
      // Types 0 and 1 load details from the server. Every other type renders immediately through
      // the null-response branch, which lists games from the parcel.
      if (voucherData.getVoucher().getType() == 0 || voucherData.getVoucher().getType() == 1) {
        presenter.requestVoucherDetail(pageFrom, voucherData.getVoucher().getVoucherId());
      } else {
        onVoucherDetailLoaded(null);
      }
    }
  }

  private void onGetButtonClick(View view) {
    if (presenter != null) {
      // The outcome arrives through onGetVoucherSuccess or onGetVoucherFailure.
      presenter.requestGetVoucher(voucherData);
    }
  }

  private void onBackClick(View view) {
    onBackPressed();
  }

  private void onQuestionClick(View view) {
    ViewJumpManager.openWebView(this, "常见问题", ApiUrls.faqUrl);
  }

  /**
   * 显示满*元可使用
   */
  protected void showMinOrderAmount() {
    binding.amountText.setText(getString(R.string.voucher_detail_vip_min_order_amount_text));
  }

  /**
   * 显示金额信息
   */
  protected void showAmount() {
    // A minimum of 0 or below shows only the amount. Otherwise the minimum is cast to int, so 99.5
    // is shown as 99.
    if (voucherData.getVoucher().getMinOrderAmount() <= 0) {
      binding.amountText
          .setText(String.format(getString(R.string.voucher_money_symbol),
              MoneyFormatter.format(voucherData.getVoucher().getAmount())));
    } else {
      binding.amountText
          .setText(String.format(getString(R.string.voucher_money_symbol_with_min_count),
              MoneyFormatter.format(voucherData.getVoucher().getAmount()),
              (int) voucherData.getVoucher().getMinOrderAmount()));
    }
  }

  /**
   * 显示有效期
   */
  private void showValidTime() {
    // Try-play vouchers show their description instead of dates. Start and end times are seconds,
    // multiplied by 1000 for millisecond formatting.
    if (isTryPlayVoucher()) {
      binding.validTimeText.setText(voucherData.getVoucher().getTryPlayDesc());
    } else {
      binding.validTimeText.setText(String.format(getString(R.string.try_play_task_list_time_txt),
          TimeFormatUtils.formatDate(voucherData.getVoucher().getStartTime() * 1000L),
          TimeFormatUtils.formatDate(voucherData.getVoucher().getEndTime() * 1000L)));
    }
  }

  /**
   * 根据按钮状态更新按钮样式
   */
  private void updateButtonStatus(int state) {
    // The state comes from VoucherDetailData.getButtonStatus. Cases 0 and 1 do not touch the
    // enabled flag; onVoucherDetailLoaded calls hideButton first, which enables it.
    switch (state) {
      // 可领取
      case 0:
        binding.receiveButton.setBackgroundResource(R.drawable.common_btn_selector);
        binding.receiveButton.setTextColor(Color.WHITE);
        binding.receiveButton.setText(R.string.voucher_get);
        binding.receiveButton.setVisibility(View.VISIBLE);
        break;
      // VIP专属
      case 1:
        binding.receiveButton.setBackgroundResource(R.drawable.common_btn_black_selector);
        binding.receiveButton.setTextColor(this.getResources().getColor(R.color.font_gold_color));
        binding.receiveButton.setText(getButtonText(voucherData));
        binding.receiveButton.setVisibility(View.VISIBLE);
        break;
      // 已领取
      case 2:
        binding.receiveButton.setBackgroundResource(R.drawable.bg_btn_ccc_border_without_radius);
        binding.receiveButton.setEnabled(false);
        binding.receiveButton.setText(R.string.voucher_has_got);
        binding.receiveButton.setTextColor(this.getResources().getColor(R.color.font_gray_999));
        binding.receiveButton.setVisibility(View.VISIBLE);
        break;
      // 已抢光
      case 3:
        binding.receiveButton.setBackgroundResource(R.drawable.bg_btn_ccc_border_without_radius);
        binding.receiveButton.setEnabled(false);
        binding.receiveButton.setText(R.string.voucher_no_remain);
        binding.receiveButton.setTextColor(this.getResources().getColor(R.color.font_gray_999));
        binding.receiveButton.setVisibility(View.VISIBLE);
        break;
      // 已过期
      case 4:
        binding.receiveButton.setBackgroundResource(R.drawable.bg_btn_ccc_border_without_radius);
        binding.receiveButton.setEnabled(false);
        binding.receiveButton.setText(R.string.voucher_expiry);
        binding.receiveButton.setTextColor(this.getResources().getColor(R.color.font_gray_999));
        binding.receiveButton.setVisibility(View.VISIBLE);
        break;
      // 未登录
      case 5:
        binding.receiveButton.setBackgroundResource(R.drawable.bg_btn_voucher_continue_login);
        binding.receiveButton.setEnabled(false);
        binding.receiveButton.setText(R.string.voucher_get);
        binding.receiveButton.setTextColor(Color.WHITE);
        binding.receiveButton.setVisibility(View.VISIBLE);
        break;
      // States 6 to 9 remove the button from the layout entirely.
      case 6:
      case 7:
      case 8:
      case 9:
        binding.receiveButton.setVisibility(View.GONE);
        break;
      // 未知异常
      default:
        binding.receiveButton.setBackgroundResource(R.drawable.bg_btn_ccc_border_without_radius);
        binding.receiveButton.setEnabled(false);
        binding.receiveButton.setText(R.string.voucher_un_know);
        binding.receiveButton.setVisibility(View.VISIBLE);
        binding.receiveButton.setTextColor(this.getResources().getColor(R.color.font_gray_999));
        break;
    }
  }

  /**
   * 隐藏按钮
   */
  private void hideButton() {
    // Resets the enabled flag and text colour before hiding. The following updateButtonStatus
    // makes the button visible again for every state except 6 to 9.
    binding.receiveButton.setEnabled(true);
    binding.receiveButton.setTextColor(Color.WHITE);
    binding.receiveButton.setVisibility(View.GONE);
  }

  /**
   * 生成按钮上的文字
   */
  private String getButtonText(VoucherDetailData data) {
    // For example, VIP level 3 gives "V3专属".
    return "V" + data.getVoucher().getVipLevel() + "专属";
  }

  /**
   * 显示vip等级不够提示弹窗
   */
  @Override
  public void showVipLevelDialog(VoucherDetailData voucherData) {
    DialogParams data = new DialogParams();
    data.title = getString(R.string.tips);
    data.showTitle = true;
    data.content =
        "该代金券为VIP" + voucherData.getVoucher().getVipLevel() + "及以上用户的专属代金券。您的等级暂不可领取哦";
    data.positiveText = getString(R.string.confirm);
    data.negativeText = "提升等级";
    // The positive click closes the dialog and opens the VIP web page; the negative click only
    // closes it.
    data.buttonListener = new DialogParams.DialogButtonListener() {
      @Override
      public void onPositiveClick(Dialog dialog, Context context) {
        dialog.cancel();
        ViewJumpManager
            .openWebView(BaseVoucherDetailActivity.this, "VIP", ApiUrls.vipCardUrl);
      }

      @Override
      public void onNegativeClick(Dialog dialog, Context context) {
        dialog.cancel();
      }
    };
    DialogUtils.buildDialog(this, data);
  }

  /**
   * 代金券领取失败回调
   */
  @Override
  public void onGetVoucherFailure(VoucherDetailData voucherData, VoucherProto.Response response) {
    // A non-empty server message is toasted first and suppresses the default toast for every error
    // code.
    Logger.log("VoucherDetailActivity", "onFailure error code : " + response.getErrorCode());
    boolean customErrorTip = false;
    if (!TextUtils.isEmpty(response.getErrMsg())) {
      //优先显示服务器提示
      ToastUtil.show(response.getErrMsg());
      customErrorTip = true;
    }
    // Error code 1010 sets status 3, 1011 sets 4, 1015 sets 2 and 1012 sets 5; other codes keep
    // the status. The change goes into the parameter, while the button below is computed from the
    // field this.voucherData.
    switch (response.getErrorCode()) {
      case 1010:
        voucherData.setVoucher(voucherData.getVoucher().toBuilder().setStatus(3).build());
        if (!customErrorTip) {
          ToastUtil.show("您已经领取过了哦~");
        }
        break;
      case 1011:
        voucherData.setVoucher(voucherData.getVoucher().toBuilder().setStatus(4).build());
        if (!customErrorTip) {
          ToastUtil.show(String.format("来晚了，%s被抢光了哦~", this.getString(R.string.voucher_name)));
          ToastUtil.show("返回列表手动刷新时移除");
        }
        break;
      case 1015:
        voucherData.setVoucher(voucherData.getVoucher().toBuilder().setStatus(2).build());
        if (!customErrorTip) {
          ToastUtil.show(String.format("该%s已经过期了~", this.getString(R.string.voucher_name)));
          ToastUtil.show("返回列表手动刷新时移除");
        }
        break;
      case 1012:
        voucherData.setVoucher(voucherData.getVoucher().toBuilder().setStatus(5).build());
        if (!customErrorTip) {
          ToastUtil.show("您的VIP等级不够哦~");
        }
        break;
      default:
        if (!customErrorTip) {
          ToastUtil.show("数据请求失败，请检查网络");
        }
        break;
    }
    updateButtonStatus(VoucherDetailData.getButtonStatus(this.voucherData));
    // 有效期
    showValidTime();
  }

  /**
   * Returns true only when the voucher came from source 1, has a non-empty try-play description
   * and its button state is not 2.
   */
  private boolean isTryPlayVoucher() {
    //页面来源判断
    if (voucherData.getFrom() != 1) {
      return false;
    }
    //非试玩代金券
    if (TextUtils.isEmpty(voucherData.getVoucher().getTryPlayDesc())) {
      return false;
    }
    //已领取
    if (VoucherDetailData.getButtonStatus(voucherData) == 2) {
      return false;
    }
    return true;
  }

  @Override
  public void onVoucherDetailLoaded(Detail response) {
    // When logged in, the minimum-order text appears only for state 1 with a user VIP level below
    // the voucher's. When logged out it appears for any state 1; otherwise the amount is shown.
    if (UserInfoManager.getUserInfo().isLoggedIn()) {
      if (VoucherDetailData.getButtonStatus(voucherData) == 1
          && UserInfoManager.getUserInfo().getVipLevel() < voucherData.getVoucher().getVipLevel()) {
        //vip不够
        showMinOrderAmount();
      } else {
        showAmount();
      }
    } else {
      if (VoucherDetailData.getButtonStatus(voucherData) == 1) {
        showMinOrderAmount();
      } else {
        showAmount();
      }
    }

    binding.descText.setText(voucherData.getVoucher().getDescription());
    // A null detail lists game names from the parcel joined by "、", so [A, B, C] gives "A、B、C". An
    // empty list shows the no-games text.
    if (response == null) {
      // Makes the text line visible and places the usage block under it.
      binding.supportGameText.setVisibility(View.VISIBLE);
      ((RelativeLayout.LayoutParams) binding.usageLayout.getLayoutParams())
          .addRule(RelativeLayout.BELOW, R.id.voucher_detail_support_game);

      StringBuilder appListStr = new StringBuilder();
      List<Game> apps = voucherData.getVoucher().getGameList();
      if (apps.size() <= 0) {
        appListStr.append("暂无适用游戏");
      }
      for (int i = 0; i < apps.size(); i++) {
        if (i != apps.size() - 1) {
          appListStr.append(apps.get(i).getName())
              .append("、");
        } else {
          appListStr.append(apps.get(i).getName());
        }
      }
      String appsStr = appListStr.toString();
      binding.supportGameText.setText(appsStr);
      binding.usageText.setText(voucherData.getVoucher().getUsageDesc());
    } else {
      // When the server reports 0 games, its support description is shown, or the no-games text if
      // that description is empty.
      if (response.getTotalGameCount() == 0) {
        binding.supportGameText.setVisibility(View.VISIBLE);
        ((RelativeLayout.LayoutParams) binding.usageLayout.getLayoutParams())
            .addRule(RelativeLayout.BELOW, R.id.voucher_detail_support_game);
        StringBuilder appListStr = new StringBuilder();
        if (TextUtils.isEmpty(response.getSupportDesc())) {
          appListStr.append("暂无适用游戏");
        } else {
          appListStr.append(response.getSupportDesc());
        }
        String appsStr = appListStr.toString();
        binding.supportGameText.setText(appsStr);
      } else {
        // Only the first 8 returned games are added, matching the grid, and larger sets go behind
        // the view-all button.
        for (int i = 0; i < response.getGameCount(); i++) {
          if (i >= 8) {
            break;
          }
          SupportGame game = response.getGame(i);
          SupportGameItem gameItem = new SupportGameItem().setGame(game)
              .setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  // Opens that game's detail page and sends analytics event 2204 with the app name
                  // and package.
                  ViewJumpManager.openGameDetail(AppUtils.getContext(), game.getBase().getAppName(),
                      game.getBase().getPackageName(), game.getAppId());
                  Analytics.getInstance().newBuilder()
                      .put("appName", game.getBase().getAppName())
                      .put("pkgName", game.getBase().getPackageName())
                      .send(2204);
                }
              });
          gameList.add(gameItem);
        }
        VoucherSupportGameGridView gridView = this.findViewById(R.id.voucher_detail_support_list);
        gridView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // setNestedScrollingEnabled exists from API 21, hence the version check.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
          gridView.setNestedScrollingEnabled(false);
        }
        SupportGameAdapter adapter = new SupportGameAdapter();
        gridView.setAdapter(adapter);

        // For a total above 8 the button reads "查看全部N款适用游戏", so 12 gives "查看全部12款适用游戏". The usage
        // block then moves below the button.
        if (response.getTotalGameCount() > 8) {
          String btnTxt = "查看全部" + response.getTotalGameCount() + "款适用游戏";
          binding.viewAllGameButton.setText(btnTxt);
          binding.viewAllGameButton.setVisibility(View.VISIBLE);
          binding.viewAllGameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              Analytics.getInstance().newBuilder()
                  .send(2204);
              Intent intent = new Intent(AppUtils.getContext(),
                  VoucherSupportGameActivity.class);
              Bundle bundle = new Bundle();
              bundle.putInt("INTENT_KEY_OF_VOUCHER_DETAIL_PAGE_FROM_DATA", pageFrom);
              bundle.putLong("INTENT_KEY_OF_VOUCHER_VOUCHER_ID_DATA", voucherData.getVoucher().getVoucherId());
              intent.putExtras(bundle);
              // The activity is started from the application context rather than an Activity,
              // which requires FLAG_ACTIVITY_NEW_TASK.
              intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              AppUtils.getContext()
                  .startActivity(intent);
            }
          });
          ((RelativeLayout.LayoutParams) binding.usageLayout.getLayoutParams())
              .addRule(RelativeLayout.BELOW, R.id.voucher_detail_support_list_btn);
        } else {
          binding.viewAllGameButton.setVisibility(View.GONE);
        }
      }
    }

    // Set for every branch; the null-detail branch has already set the same text.
    binding.usageText.setText(voucherData.getVoucher().getUsageDesc());
    // 领取按钮
    binding.receiveButton.setVisibility(View.VISIBLE);
    // The button is reset to enabled, white and gone, then redrawn from the current state, so
    // earlier disabled states do not carry over.
    hideButton();
    updateButtonStatus(VoucherDetailData.getButtonStatus(voucherData));
    // 有效期
    showValidTime();
  }

  /**
   * 领取代金券成功回调
   */
  @Override
  public void onGetVoucherSuccess(VoucherProto.GetResult result) {
    // The remaining count is read from the first remain-info entry and stays 0 when there is none.
    int remainCount = 0;
    if (result.getRemainInfoCount() > 0) {
      remainCount = result.getRemainInfo(0)
          .getCount();
    }
    DialogParams data = new DialogParams();
    data.title = getString(R.string.voucher_get_success);
    data.showTitle = true;
    data.hideNegativeButton = true;
    // Default text with an empty remaining part, used when nothing remains.
    data.content = getString(R.string.voucher_get_success_content, "",
        getString(R.string.voucher_name));

    // With some left, the status becomes 1 and the remaining part is added. With none left the
    // status becomes 3.
    if (remainCount > 0) {
      voucherData.setVoucher(
          voucherData.getVoucher().toBuilder()
              .setStatus(1)
              .build());
      String remainCountStr = "（剩余" + remainCount + "张可领）";
      String content = getString(R.string.voucher_get_success_content, remainCountStr,
          getString(R.string.voucher_name));
      SpannableString spannableString = new SpannableString(content);
      ForegroundColorSpan colorNameSpan = new ForegroundColorSpan(
          this.getResources().getColor(R.color.common_red));
      // The red span starts at fixed offset 7, which relies on the string resource placing its
      // first argument there. For 2 remaining, "（剩余2张可领）" is 8 characters, so the span is 7 to 15.
      spannableString
          .setSpan(colorNameSpan, 7, 7 + remainCountStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      data.content = spannableString;
    } else {
      voucherData.setVoucher(
          voucherData.getVoucher().toBuilder().setStatus(3).build());
    }
    //发送领取成功事件
    EventBus.getDefault().post(new CommonEvents.VoucherGetSuccessEvent());

    data.positiveText = getString(R.string.confirm);
    data.negativeText = getString(R.string.voucher_view_my_voucher, getString(R.string.voucher_name));
    // The positive click closes the dialog and opens the voucher tab; the negative click only
    // closes it.
    data.buttonListener = new DialogParams.DialogButtonListener() {
      @Override
      public void onPositiveClick(Dialog dialog, Context context) {
        dialog.cancel();
        ViewJumpManager.openVoucherTab();
      }

      @Override
      public void onNegativeClick(Dialog dialog, Context context) {
        dialog.cancel();
      }
    };
    DialogUtils.buildDialog(this, data);
    // Redraws the button from the status written above.
    updateButtonStatus(VoucherDetailData.getButtonStatus(voucherData));
    // 有效期
    showValidTime();
  }

  @Override
  public PageLifecycleCallback getLoadingDelegate() {
    // The activity itself is both the loading delegate and the host activity the presenter
    // receives.
    return this;
  }

  @Override
  public BaseActivity getBaseActivity() {
    return this;
  }
}
