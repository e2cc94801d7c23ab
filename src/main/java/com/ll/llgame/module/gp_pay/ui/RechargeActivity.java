/*
 * Runs a top-up screen where the user picks a preset amount chip or types an amount, then taps a
 * payment channel to place and pay an order through the GPPayCenter singleton. On create it builds
 * the views, preselects the 50 chip and fetches the channel list, which stays hidden behind the
 * loading or failure state view until channels arrive. Tapping a failure state retries the fetch.
 * Tapping a channel stores it in GPPayCenter and runs submitRecharge, which checks the amount on
 * the UI thread, then orders and pays on a worker thread; the volatile paying flag blocks
 * overlapping submissions, and handlePayCode turns the channel's result code into toasts, dialogs
 * and notifyPayFinish calls.
 */
package com.ll.llgame.module.gp_pay.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ll.llgame.R;
import com.ll.llgame.databinding.ActivityRechargeBinding;
import com.ll.llgame.module.pay.api.GPSDKGamePayment;
import com.ll.llgame.module.pay.api.IActivityLifeCycleCallback;
import com.ll.llgame.module.pay.view.adapter.RechargeChannelAdapter;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.widget.recycler.LinearDecoration;

import app.page.listener.AccountManager;
import app.page.listener.PageRefreshListener;
import app.ad.config.InstallCheckManager;
import app.ad.config.UserInfoManager;
import app.ad.config.ViewJumpManager;
import app.core.base.module.event.pay.PayFinishEvent;
import app.pay.center.GPPayCenter;
import app.core.base.module.pay.model.PayOrderResult;
import app.client.main.module.pay.model.PayParams;
import app.client.main.module.pay.model.PayResult;
import app.pay.center2.PayCenterApi;
import app.dialog.DialogParams;
import app.dialog.DialogUtils;
import app.common.DecimalMath;
import app.common.MoneyFormatter;
import app.common.ToastUtil;
import app.util.common.keyboard.ActivityHelper;
import com.xxlib.utils.log.Logger;
import app.proto.message.PayChannelData;
import app.proto.message.PayChannelResponse;
import app.model.net.NetworkCallback;
import app.model.network.NetworkRequest;
import app.model.net.NetworkResult;
import app.analytics.Analytics;

import java.math.BigDecimal;

/**
 * 充值页面
 */
public class RechargeActivity extends BaseActivity implements PageRefreshListener, View.OnClickListener {

  public ActivityRechargeBinding binding;
  /**
   * The highlighted preset chip, or null once the typed text no longer parses to that chip's Float
   * tag.
   */
  public TextView selectedAmountView;
  public com.chad.library.adapter.base.status.LoadingPopup stateView;
  public RechargeChannelAdapter channelAdapter;
  /**
   * Stays null until setLifeCycleCallback is called, so each forwarding below checks it first.
   */
  public IActivityLifeCycleCallback lifeCycleCallback;
  /**
   * Volatile because the UI thread sets it in submitRecharge while the worker thread, or a posted
   * runnable, clears it after the order or payment ends.
   */
  public volatile boolean paying;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityRechargeBinding.inflate(getLayoutInflater());
    super.setContentView(binding.getRoot());
    // Paired with unregister in onDestroy; while registered, onPageRefresh re-reads the balance
    // text.
    AccountManager.getInstance().register(this);
    binding.inputView.getEditText().setLongClickable(false);
    initStateView();
    initHeaderText();
    initViews();
    bindListeners();
    // Must run after bindListeners, or the click has no listener; it goes through
    // onAmountSelected, highlights the 50 chip and writes its amount into the input.
    binding.fourthText.performClick();
    stateView.setStatus(1);
    requestChannels();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    AccountManager.getInstance().unregister(this);
    if (lifeCycleCallback != null) {
      lifeCycleCallback.onActivityDestroy();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (lifeCycleCallback != null) {
      lifeCycleCallback.onActivityResume();
    }
  }

  public void setLifeCycleCallback(IActivityLifeCycleCallback lifeCycleCallback) {
    this.lifeCycleCallback = lifeCycleCallback;
  }

  @Override
  public void setLightStatusBar() {
    // Below API 23 the status bar is left unchanged.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
      getWindow().setStatusBarColor(Color.WHITE);
    }
  }

  public final void initHeaderText() {
    binding.eighthText.setText("我的平台币");
    binding.ninthText.setText(getString(2131624550, "平台币"));
  }

  public final void initViews() {
    binding.titleBar.setTitle(2131624551);
    binding.titleBar.setTitleBarBackgroundColor(Color.WHITE);
    binding.titleBar.setRightButton(2131624037, this::onHelpClicked);
    binding.titleBar.setLeftButton(2131165809, this::onBackClicked);

    // Each chip's tag is its amount as a Float; onTextChanged unboxes it and onAmountSelected
    // formats it, so every chip wired in bindListeners needs a Float tag.
    binding.fourthText.setTag(50f);
    binding.sixthText.setTag(80f);
    binding.firstText.setTag(100f);
    binding.fifthText.setTag(500f);
    binding.secondText.setTag(1000f);
    binding.thirdText.setTag(2000f);

    // The keyboard allows digits and a decimal point; length and decimal places are limited in
    // afterTextChanged through isValidAmountText.
    binding.inputView.getEditText()
        .setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

    this.channelAdapter = new RechargeChannelAdapter(this);
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    LinearDecoration.Builder builder = new LinearDecoration.Builder(this);
    builder.setColor(getResources().getColor(2131034318));
    builder.setDividerSize(0.5F);
    binding.recyclerView.addItemDecoration(builder.build());
    binding.recyclerView.setAdapter(channelAdapter);

    updateBalanceText();
  }

  public final void bindListeners() {
    binding.fourthText.setOnClickListener(this);
    binding.sixthText.setOnClickListener(this);
    binding.firstText.setOnClickListener(this);
    binding.fifthText.setOnClickListener(this);
    binding.secondText.setOnClickListener(this);
    binding.thirdText.setOnClickListener(this);

    binding.inputView.getEditText().addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        // NaN never equals any float, so empty or unparseable text always clears the chip
        // selection; text matching the tag, such as "50" against 50f, keeps it.
        if (selectedAmountView != null) {
          float typed;
          try {
            typed = TextUtils.isEmpty(text) ? Float.NaN : Float.parseFloat(text.toString());
          } catch (NumberFormatException e) {
            typed = Float.NaN;
          }
          if (typed != (Float) selectedAmountView.getTag()) {
            selectedAmountView.setSelected(false);
            selectedAmountView = null;
          }
        }
      }

      @Override
      public void afterTextChanged(Editable s) {
        int cursorStart = binding.inputView.getEditText().getSelectionStart();
        int cursorEnd = binding.inputView.getEditText().getSelectionEnd();
        // Detached while editing so the deletions below do not re-enter this watcher.
        binding.inputView.getEditText().removeTextChangedListener(this);
        // Deletes the character before the cursor until the text is valid or the cursor reaches 0;
        // typing "12.345" with the cursor at 6 deletes index 5 and leaves "12.34".
        while (s != null && !isValidAmountText(s.toString()) && cursorStart != 0) {
          s.delete(cursorStart - 1, cursorEnd);
          cursorStart--;
          cursorEnd--;
          binding.inputView.getEditText().setSelection(cursorStart);
        }
        binding.inputView.getEditText().addTextChangedListener(this);
      }
    });

    this.channelAdapter.setListener(new RechargeChannelAdapter.OnChannelClickListener() {
      @Override
      public void onChannelClick(int channel) {
        // Stored before submitRecharge, which reads the channel back from GPPayCenter.
        GPPayCenter.getInstance().setPayChannel(channel);
        submitRecharge();
      }
    });
  }

  // At most 7 characters, at most 2 decimal places, and no leading point
  public final boolean isValidAmountText(String text) {
    // "1234567" passes; "12345678", "12.345" and ".5" fail, while "12." and an empty string pass.
    if (text.length() > 7) {
      return false;
    }
    if (text.contains(".")) {
      if ((text.length() - text.indexOf(".") - 1) > 2) {
        return false;
      }
    }
    if (text.startsWith(".")) {
      return false;
    }
    return true;
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    // The chips' ids as the binding finds them (tv_recharge_title1..6), not another layout's
    if (id == R.id.tv_recharge_title4 || id == R.id.tv_recharge_title6 || id == R.id.tv_recharge_title1 ||
        id == R.id.tv_recharge_title5 || id == R.id.tv_recharge_title2 || id == R.id.tv_recharge_title3) {
      onAmountSelected((TextView) v);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (lifeCycleCallback != null) {
      lifeCycleCallback.onActivityResult(requestCode, resultCode, data);
    }
  }

  public final void onAmountSelected(TextView textView) {
    ActivityHelper.hideKeyboard(this);

    // Clicking the already highlighted chip keeps it highlighted but still rewrites the input
    // below.
    if (!textView.isSelected()) {
      textView.setSelected(true);
      if (selectedAmountView != null) {
        selectedAmountView.setSelected(false);
      }
      selectedAmountView = textView;
    }

    if (textView.getTag() != null && textView.getTag() instanceof Float) {
      String amountText = MoneyFormatter.format((Float) textView.getTag());
      // selectedAmountView is already this chip when the watcher fires, so the formatted amount is
      // compared against its own tag.
      binding.inputView.setText(amountText);
      binding.inputView.getEditText().setSelection(amountText.length());
    }
  }

  public final void initStateView() {
    stateView = new com.chad.library.adapter.base.status.LoadingPopup();
    stateView.attach(binding.secondaryLayout, binding.secondaryLayout); stateView.setImageRes(2131230941);
    // Taps on the state view go to onStatusChanged, which retries the channel fetch.
    stateView.setOnStatusClickListener(this::onStatusChanged);
  }

  private void onBackClicked(View v) {
    RechargeActivity.this.onBackPressed();
  }

  private void onHelpClicked(View v) {
    Analytics.getInstance().getTracker().track(2300);
    ViewJumpManager.openBill(this);
  }

  @Override
  public void onPageRefresh(int tabPosition) {
    updateBalanceText();
  }

  public final void updateBalanceText() {
    String balance = DecimalMath
        .divideWithScale(String.valueOf(UserInfoManager.getUserInfo().getBalance()), "1", 2);
    String text = getString(2131624547, balance, DecimalMath
        .divideWithScale(String.valueOf(UserInfoManager.getUserInfo().getRewardAmount()),
            "1", 2));

    SpannableString stringBuilder = new SpannableString(text);
    RelativeSizeSpan span = new RelativeSizeSpan(1.5F);
    // The span covers the first balance.length() characters, so it enlarges the balance only when
    // the format string starts with it.
    stringBuilder.setSpan(span, 0, balance.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    binding.seventhText.setText(stringBuilder);
  }

  public void submitRecharge() {
    ActivityHelper.hideKeyboard(this);
    final String input = binding.inputView.getEditText().getText().toString();

    if (TextUtils.isEmpty(input)) {
      showToastRes(2131624540);
      return;
    }

    float value = 0.0F;
    try {
      // Rounds half up to two places: "0.004" becomes 0.00 and is rejected below, "12.345" becomes
      // 12.35.
      BigDecimal amount = new BigDecimal(input);
      value = amount.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
    } catch (Exception exp) {
      // On a parse failure value stays 0 and the value <= 0 check shows the same toast as empty
      // input.
      Logger.info("RechargeActivity", exp.toString());
    }

    if (input.length() == 0) {
      showToastRes(2131624540);
      return;
    }
    if (value <= 0) {
      showToastRes(2131624540);
      return;
    }
    // The cap is inclusive: "50000.004" rounds to 50000.00 and passes, "50000.005" rounds to
    // 50000.01 and is rejected.
    if (value > 50000) {
      showToastRes(2131624541);
      return;
    }

    int channelId = GPPayCenter.getInstance().getPayChannel();

    // These channels need the WeChat client installed
    if (channelId == 512 || channelId == 131072 || channelId == 262146) {
      // This check comes before paying is set, so a missing package does not lock out later
      // submissions.
      if (!InstallCheckManager.Companion.getInstance().isPackageInstalled(RechargeActivity.this,
          "com.tencent.mm")) {
        ToastUtil.show(2131624543);
        return;
      }
    }

    // Drops a second channel tap while an order is still in flight.
    if (paying) {
      return;
    }
    paying = true;
    showLoading();

    final float finalValue = value;
    // Everything below, including onOrderResult, startPayment and handlePayCode, runs on this
    // worker thread rather than the UI thread.
    new Thread(new Runnable() {
      @Override
      public void run() {

        GPPayCenter payCenter = GPPayCenter.getInstance();
        GPSDKGamePayment gamePayment = new GPSDKGamePayment();
        gamePayment.mCurrentActivity = RechargeActivity.this;
        gamePayment.mItemCount = 1; // 购买商品的数量
        gamePayment.mItemId = "" + System.currentTimeMillis(); // 商品的特定标识
        gamePayment.mItemName = input + "平台币";// 商品的名称
        gamePayment.mItemOrigPrice = finalValue;
        gamePayment.mItemPrice = finalValue; // 商品价格
        gamePayment.mPaymentDes = "充值 " + input + "平台币";// 对商品描述
        gamePayment.mReserved = "reserved string" + "-" + System.currentTimeMillis(); // 保留字段
        gamePayment.mSerialNumber = "0"; // 订单流水号
        // The payment is kept in the singleton; PayParams is built from it here, and startPayment
        // fetches it again for createPayment.
        payCenter.setGamePayment(gamePayment);

        PayParams params = new PayParams(payCenter.getGamePayment());
        params.channel = GPPayCenter.getInstance().getPayChannel();
        params.amount = finalValue;
        params.discount = GPPayCenter.getInstance().getDiscount();
        PayOrderResult result = payCenter.requestOrder(params, true, null);

        onListRefresh();
        // Called off the UI thread, which is why its branches post the paying reset with
        // runOnUiThread.
        onOrderResult(result, finalValue);
      }
    }).start();
  }

  private void onStatusChanged(int state) {
    // Only states 3 and 4 retry; requestChannels shows state 4 on every failure path, so tapping
    // the failure view fetches again.
    if (state == 3 || state == 4) {
      requestChannels();
    }
  }

  public final void requestChannels() {
    stateView.setStatus(1);
    // The amount and channel area stays hidden until a non-empty channel list arrives.
    binding.scrollView.setVisibility(View.GONE);
    boolean b = PayCenterApi
        .sendVoucherQuery("", new NetworkRequest(new NetworkCallback() {
          @Override
          public void onSuccess(NetworkResult networkResult) {
            PayChannelData payChannelData = ((PayChannelResponse) networkResult.data).getData();

            GPPayCenter gPayCenter = GPPayCenter.getInstance();
            gPayCenter.setChannelList(payChannelData.getChannelsList());
            gPayCenter.setDiscount(payChannelData.getDiscount());
            // A successful response with no channels gets the same failure state and toast as a
            // failed request.
            if (gPayCenter.getChannelList() != null && !gPayCenter.getChannelList().isEmpty()) {
              channelAdapter.setChannels(gPayCenter.getAvailableChannels());
              stateView.hideStatus();
              binding.scrollView.setVisibility(View.VISIBLE);
            } else {
              binding.scrollView.setVisibility(View.GONE);
              stateView.setStatus(4);
              showToast("请求失败，请重试！");
            }
            // Posted after every successful response, whether or not any channels came back.
            org.greenrobot.eventbus.EventBus.getDefault().post(new PayFinishEvent());
          }

          @Override
          public void onFailure(NetworkResult networkResult) {
            stateView.hideStatus();
            if (networkResult.code == 1001) {
              binding.scrollView.setVisibility(View.GONE);
              stateView.setStatus(4);
              DialogUtils.showNoticeOnce(RechargeActivity.this);
            } else if (networkResult.code == 1007) {
              binding.scrollView.setVisibility(View.GONE);
              stateView.setStatus(4);
              showToast("请求失败，请重试！");
            } else {
              binding.scrollView.setVisibility(View.GONE);
              stateView.setStatus(4);
              showToastRes(2131624545);
            }
          }

          @Override
          public void onProgress(int progress, int total) {

          }
        }, this));
    // A false return means the query did not start, so the failure state is shown at once instead
    // of waiting for a callback.
    if (!b) {
      stateView.hideStatus();
      binding.scrollView.setVisibility(View.GONE);
      stateView.setStatus(4);
      showToast("请求失败，请重试！");
    }
  }

  /**
   * The 1001 and final branches clear paying; for code 0, startPayment clears it instead.
   */
  public final void onOrderResult(PayOrderResult result, float finalValue) {
    // Code 0 goes on to payment; 1001 and every other code end the attempt with a toast.
    if (result.code == 0) {
      startPayment(result, finalValue);
    } else if (result.code == 1001) {
      ToastUtil.show(2131624269);
      runOnUiThread(() -> paying = false);
    } else {
      if (!TextUtils.isEmpty(result.message)) {
        showToast(result.message);
      } else {
        showToastRes(2131624073);
      }
      runOnUiThread(new Runnable() {
        @Override
        public void run() {
          paying = false;
        }
      });
    }
  }

  public final void startPayment(PayOrderResult orderResult, float finalValue) {
    GPPayCenter payCenter = GPPayCenter.getInstance();
    // When createPayment returns null the attempt ends silently, with only paying cleared.
    PayParams params = GPPayCenter.getInstance().createPayment(GPPayCenter.getInstance().getPayChannel(),
        payCenter.getGamePayment(), 1, orderResult, RechargeActivity.this);
    if (params != null) {
      params.channel = GPPayCenter.getInstance().getPayChannel();
      params.orderId = orderResult.orderId;
      params.payInfo = orderResult.payInfo;
      params.amount = finalValue;
      PayResult result = payCenter.payByChannel(params);
      // Cleared on the worker thread before the result is handled; the volatile field makes the
      // change visible to the UI thread.
      paying = false;
      handlePayCode(result, finalValue);
    } else {
      paying = false;
    }
  }

  public void handlePayCode(PayResult result, float amount) {
    // Only 9000 posts PayFinishEvent here, 6001 reports 4, and 1003, the 4000/1001/1002 group and
    // the default report 1000, the two dialog cases only once the positive button is pressed.
    switch (result.code) {
      case 9000: {
        GPPayCenter.getInstance().notifyPayFinish(0);
        org.greenrobot.eventbus.EventBus.getDefault().post(new PayFinishEvent());
        break;
      }

      case 6001: {
        ToastUtil.show(2131624544);
        GPPayCenter.getInstance().notifyPayFinish(4);
        break;
      }

      case 1003: {
        DialogParams dialogParams = new DialogParams();
        dialogParams.cancelable = true;
        dialogParams.showTitle = true;
        dialogParams.positiveText = getString(2131624713);
        dialogParams.negativeTextUnused = getString(2131624280);
        dialogParams.content = "交易失败，请检查您是否安装微信客户端";
        // The negative button does nothing, and because the dialog is cancelable it can close
        // without any notifyPayFinish call.
        dialogParams.buttonListener = new DialogParams.DialogButtonListener() {
          @Override
          public void onNegativeClick(Dialog dialog, Context context) {

          }

          @Override
          public void onPositiveClick(Dialog dialog, Context context) {
            dialog.dismiss();
            GPPayCenter.getInstance().notifyPayFinish(1000);
          }
        };
        DialogUtils.showOnMainThread(this, dialogParams);
        break;
      }

      case 4000:
      case 1001:
      case 1002: {
        DialogParams dialogParams = new DialogParams();
        dialogParams.cancelable = true;
        dialogParams.showTitle = true;
        dialogParams.positiveText = getString(2131624713);
        dialogParams.negativeTextUnused = getString(2131624280);
        dialogParams.content = "抱歉，充值失败！";

        dialogParams.buttonListener = new DialogParams.DialogButtonListener() {
          @Override
          public void onNegativeClick(Dialog dialog, Context context) {
          }

          @Override
          public void onPositiveClick(Dialog dialog, Context context) {
            dialog.dismiss();
            GPPayCenter.getInstance().notifyPayFinish(1000);
            // This failure dialog is the only path in this document that closes the screen after a
            // payment.
            RechargeActivity.this.finish();
          }
        };
        DialogUtils.showOnMainThread(this, dialogParams);
        break;
      }

      default:
        // Any unlisted code, including unexpected ones, is reported as 1000 with no message to the
        // user.
        GPPayCenter.getInstance().notifyPayFinish(1000);
    }
  }
}
