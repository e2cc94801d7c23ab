/*
 * Provides the remind button for a game's open-server or open-test event. bindData shows one of
 * three inflated TextViews, picked by style, and styles it by state: started, already reminded, or
 * not reminded. A tap anywhere on the frame either opens the game, once the event has started, or
 * checks login, bound phone and time window. It then either asks to cancel an existing remind or
 * sends a new remind request. On a successful reply, RemindManager's shared remind set is updated
 * and the matching style is applied, and later binds and taps read that same set. bindData must
 * run before taps do anything, because onClick returns while mRemindInfo is null.
 */
package com.ll.llgame.module.open.view.holder;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.veltevio.stat.report.StatReporter;
import com.ll.llgame.R;
import com.ll.llgame.core.login.BindPhoneCallback;
import com.ll.llgame.core.login.LoginManager;
import com.ll.llgame.core.manager.AccountNavigator;
import com.ll.llgame.core.manager.ContextHolder;
import com.ll.llgame.core.manager.UserManager;
import com.ll.llgame.module.common.event.CommonEvents;
import com.ll.llgame.module.open.data.RemindManager;
import com.ll.llgame.module.open.request.OpenGameRequest;
import com.ll.llgame.view.dialog.CommonDialog;
import com.ll.llgame.view.dialog.DialogHelper;
import com.proto.data.OpenGameProto;
import com.proto.data.RemindProto;
import com.proto.data.request.PriceProtectError;
import com.proto.data.request.PriceProtectListener;
import com.xxlib.utils.TimeUtils;
import com.xxlib.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class OpenGameRemindButton extends FrameLayout implements View.OnClickListener {

  private Context mContext;
  private TextView mLargeRectangleBtn;
  private TextView mCircleBtn;
  private TextView mSmallRectangleBtn;
  /**
   * Set by bindData. onClick ignores taps while this is still null.
   */
  private OpenGameProto.OpenGameInfo mRemindInfo;
  /**
   * 1 is the circle button, 2 the large rectangle and 3 the small rectangle. Any other value
   * leaves visibilities as the layout set them, and every style method then changes nothing.
   */
  private int mStyle;
  private String mTabName = "";

  public OpenGameRemindButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    mContext = context;
    initView();
  }

  private void initView() {
    LayoutInflater.from(mContext).inflate(R.layout.open_game_remind_btn, this);
    mLargeRectangleBtn = (TextView) findViewById(R.id.open_game_remind_btn_large_rectangle);
    mCircleBtn = (TextView) findViewById(R.id.open_game_remind_btn_circle);
    mSmallRectangleBtn = (TextView) findViewById(R.id.open_game_remind_btn_small_rectangle);
    // The listener sits on the frame itself, not on the child TextViews. The style methods switch
    // taps on or off through setClickable on this frame.
    setOnClickListener(this);
  }

  //style 1 circle btn; 2 Large Rectangle btn, 3 small Rectangle btn
  public void bindData(OpenGameProto.OpenGameInfo remindInfo, int style) {

    // A type of 1 or 2 takes precedence over the style. Style 3 sets the name only for other
    // types; otherwise the value from an earlier bind, or the initial empty string, is kept.
    if (remindInfo.getType() == 1) {
      mTabName = "开服tab";
    } else if (remindInfo.getType() == 2) {
      mTabName = "开测tab";
    } else if (style == 3) {
      mTabName = "游戏详情页";
    }

    mRemindInfo = remindInfo;
    mStyle = style;

    //按钮样式
    switch (mStyle) {
      case 1:
        mCircleBtn.setVisibility(VISIBLE);
        mLargeRectangleBtn.setVisibility(GONE);
        mSmallRectangleBtn.setVisibility(GONE);
        break;
      case 2:
        mCircleBtn.setVisibility(GONE);
        mLargeRectangleBtn.setVisibility(VISIBLE);
        mSmallRectangleBtn.setVisibility(GONE);
        break;
      case 3:
        mCircleBtn.setVisibility(GONE);
        mLargeRectangleBtn.setVisibility(GONE);
        mSmallRectangleBtn.setVisibility(VISIBLE);
        break;
      default:
        break;
    }

    // The start time is multiplied by 1000 to convert seconds to milliseconds for isStarted. The
    // long literal keeps the product in 64-bit arithmetic.
    if (isStarted(mRemindInfo.getStartTime() * 1000L)) {
      applyCheckDetailStyle();
    } else {
      if (RemindManager.getInstance().isReminded(mRemindInfo.getId())) {
        applyCancelRemindStyle();
      } else {
        applyRemindStyle();
      }
    }
  }

  /**
   * Style 1 keeps whatever text it had before. Style 3 shows the remind label on a translucent
   * background and turns taps off.
   */
  private void applyCheckDetailStyle() {
    switch (mStyle) {
      case 1:
        break;
      case 2:
        mLargeRectangleBtn.setText(R.string.check_detail);
        mLargeRectangleBtn.setTextColor(mContext.getResources().getColor(R.color.selector_text_open_remind));
        mLargeRectangleBtn.setBackgroundResource(R.drawable.selector_remind_btn);
        break;
      case 3:

        mSmallRectangleBtn.setText(R.string.remind);
        mSmallRectangleBtn.setTextColor(Color.WHITE);
        mSmallRectangleBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mSmallRectangleBtn.setBackgroundResource(R.drawable.bg_red_btn_50_transparent);
        // With clickable off, taps on this frame no longer reach onClick until another style turns
        // them back on.
        setClickable(false);
        break;
    }
  }

  private void applyCancelRemindStyle() {
    switch (mStyle) {
      case 1:
        mCircleBtn.setText(R.string.cancel);
        mCircleBtn.setTextColor(mContext.getResources().getColor(R.color.font_gray_666));
        mCircleBtn.setBackgroundResource(R.drawable.bg_open_game_recommend_cancel_btn);

        break;
      case 2:
        mLargeRectangleBtn.setText(R.string.cancel_remind);
        mLargeRectangleBtn.setTextColor(mContext.getResources().getColor(R.color.selector_text_open_cancel_remind));
        mLargeRectangleBtn.setBackgroundResource(R.drawable.selector_cancel_remind_btn);

        break;
      case 3:
        mSmallRectangleBtn.setText(R.string.cancel_remind);
        mSmallRectangleBtn.setTextColor(mContext.getResources().getColor(R.color.font_gray_666));
        mSmallRectangleBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mSmallRectangleBtn.setBackgroundResource(R.drawable.bg_btn_gray_border_without_radius);
        // Turns taps back on in case an earlier bind of a reused view had disabled them.
        setClickable(true);
        break;
      default:
        break;
    }
  }

  private void applyRemindStyle() {
    switch (mStyle) {
      case 1:
        mCircleBtn.setText(R.string.remind);
        mCircleBtn.setTextColor(mContext.getResources().getColor(R.color.common_red));
        mCircleBtn.setBackgroundResource(R.drawable.bg_open_game_recommend_remind_btn);

        break;
      case 2:

        // Type 1 gets the open-server text. Every other type, including 2, gets the open-test
        // text.
        if (mRemindInfo.getType() == 1) {
          mLargeRectangleBtn.setText(R.string.open_server_remind_me);
        } else {
          mLargeRectangleBtn.setText(R.string.open_test_remind_me);
        }

        mLargeRectangleBtn.setTextColor(mContext.getResources().getColor(R.color.selector_text_open_remind));
        mLargeRectangleBtn.setBackgroundResource(R.drawable.selector_remind_btn);
        break;
      case 3:
        mSmallRectangleBtn.setText(R.string.remind);
        mSmallRectangleBtn.setTextColor(Color.WHITE);
        mSmallRectangleBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        // A remindEnable of 0 shows a translucent, non-clickable button. Any other value gives the
        // normal selector with taps on.
        if (mRemindInfo.getRemindEnable() == 0) {
          mSmallRectangleBtn.setBackgroundResource(R.drawable.bg_red_btn_50_transparent);
          setClickable(false);
        } else {
          mSmallRectangleBtn.setBackgroundResource(R.drawable.common_btn_selector);
          setClickable(true);
        }

        break;
      default:
        break;
    }
  }

  /**
   * The check is a strict comparison. With a start of 10,000 ms, a now of 10,000 gives false and a
   * now of 10,001 gives true.
   */
  private boolean isStarted(long startTime) {
    long now = TimeUtils.currentTimeMillis();
    if (now - startTime > 0) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Checks run in this order: login, bound phone, then the time window. Each failing check starts
   * its own prompt and returns false, so onClick stops without sending a request.
   */
  private boolean checkRemindCondition(OpenGameProto.OpenGameInfo info) {
    if (!UserManager.getInstance().isLogined()) {
      // No callback is passed, so logging in here does not resume the remind. The user has to tap
      // again afterwards.
      LoginManager.getInstance().login(getContext(), null);
      return false;
    }

    if (TextUtils.isEmpty(UserManager.getInstance().getPhoneNum())) {
      DialogHelper.showDialog(mContext.getString(R.string.open_game_remind_fail_title),
              mContext.getString(R.string.open_game_remind_fail_content),
              mContext.getString(R.string.account_my_info_bind_phone),
              mContext.getString(R.string.close), new CommonDialog.DialogButtonListener() {
                @Override
                public void onPositiveClick(Dialog dialog, Context context) {
                  LoginManager.getInstance().bindPhone(mContext, new BindPhoneCallback() {
                    @Override
                    public void onResult(int retCode) {
                      // Only a retCode of 0 posts BindPhoneEvent. Any other code posts nothing.
                      if (retCode == 0) {
                        EventBus.getDefault().post(new CommonEvents.BindPhoneEvent());
                      }
                    }
                  });
                  // The dialog closes right after the phone binding starts; it does not wait for
                  // the result.
                  dialog.dismiss();
                }

                @Override
                public void onNegativeClick(Dialog dialog, Context context) {
                  dialog.dismiss();
                }
              });
      return false;
    }

    // The window check applies only to new reminds, so cancelling stays possible. The limit is
    // 30*60*1000 = 1,800,000 ms: a start 20 minutes away gives 1,200,000, which is at or under the
    // limit, so the remind is refused.
    if (!RemindManager.getInstance().isReminded(mRemindInfo.getId()) && ((info.getStartTime() * 1000L) - TimeUtils.currentTimeMillis() <= 30 * 60 * 1000)) {
      // The negative text is null, so the dialog is built with only the "got it" button.
      DialogHelper.showDialog(mContext.getString(R.string.remind_fail_title),
              mContext.getString(R.string.remind_failt_content),
              mContext.getString(R.string.i_got_it), null,
              new CommonDialog.DialogButtonListener() {
                @Override
                public void onPositiveClick(Dialog dialog, Context context) {
                  dialog.dismiss();
                }

                @Override
                public void onNegativeClick(Dialog dialog, Context context) {
                }
              });
      return false;
    }
    return true;
  }

  private void showCancelRemindDialog() {
    DialogHelper.showDialog(mContext.getString(R.string.tips), mContext.getString(R.string.open_game_cancel_content),
            mContext.getString(R.string.confirm), mContext.getString(R.string.cancel), new CommonDialog.DialogButtonListener() {
              @Override
              public void onPositiveClick(Dialog dialog, Context context) {
                dialog.dismiss();
                // A false return means the request was not sent, and it is shown as a no-network
                // toast below.
                boolean isOk = OpenGameRequest.cancelRemind(mRemindInfo.getId(), new PriceProtectListener() {
                  @Override
                  public void onSuccess(PriceProtectError success) {
                    // A null result goes to onFailure(null), which shows nothing because onFailure
                    // acts only on a non-null error.
                    if (success == null) {
                      onFailure(null);
                      return;
                    }
                    RemindProto.RemindResponse msg = (RemindProto.RemindResponse) success.result;
                    if (msg.getResult() == 0) {
                      // The id is removed from the shared set before restyling, so later binds and
                      // taps see the event as not reminded.
                      RemindManager.getInstance().removeRemind(mRemindInfo.getId());
                      applyRemindStyle();
                      ToastUtils.showRes(R.string.open_game_cancel_remind_success);
                    } else {
                      // A non-zero result hands the same object to onFailure, which shows the
                      // server's error message if one is present.
                      onFailure(success);
                    }
                  }

                  @Override
                  public void onFailure(PriceProtectError error) {
                    if (error != null) {
                      // Error code 1001 opens a re-login dialog on the top activity. Other errors
                      // show the server's message, or a generic network error when there is none.
                      if (error.getErrorCode() == 1001) {
                        DialogHelper.showReLoginDialog(ContextHolder.getInstance().getTopActivity());
                      } else {
                        RemindProto.RemindResponse msg = (RemindProto.RemindResponse) error.result;
                        if (msg != null && !TextUtils.isEmpty(msg.getErrMsg())) {
                          ToastUtils.show(msg.getErrMsg());
                        } else {
                          ToastUtils.showRes(R.string.common_net_error);
                        }
                      }
                    }
                  }

                  @Override
                  public void onProgress(int current, int total) {
                  }
                });

                if (!isOk) {
                  ToastUtils.showRes(R.string.gp_game_no_net);
                }
              }

              @Override
              public void onNegativeClick(Dialog dialog, Context context) {
                dialog.dismiss();
              }
            });
  }

  private void requestRemind() {
    //点击预约按钮之后 更新预约按钮文字
    boolean isOK = OpenGameRequest.requestRemind(mRemindInfo.getId(), new PriceProtectListener() {
      @Override
      public void onSuccess(PriceProtectError success) {
        if (success == null) {
          onFailure(null);
          return;
        }

        RemindProto.RemindResponse msg = (RemindProto.RemindResponse) success.result;
        if (msg.getResult() == 0) {
          // Adding the id first means the next tap finds the event reminded and offers to cancel.
          RemindManager.getInstance().addRemind(mRemindInfo.getId());
          applyCancelRemindStyle();

          // The success dialog includes the bound phone number. Its positive button opens the
          // remind list through AccountNavigator.
          DialogHelper.showDialog(mContext.getString(R.string.open_game_remind_success_title),
                  mContext.getString(R.string.open_remind_success_content, UserManager.getInstance().getPhoneNum()),
                  mContext.getString(R.string.check_my_remind),
                  mContext.getString(R.string.close), new CommonDialog.DialogButtonListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog, Context context) {
                      AccountNavigator.startGameRemindList(0, context);
                      dialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick(Dialog dialog, Context context) {
                      dialog.dismiss();
                    }
                  });
        } else {
          onFailure(success);
        }
      }

      @Override
      public void onFailure(PriceProtectError error) {
        if (error != null) {
          if (error.getErrorCode() == 1001) {
            DialogHelper.showReLoginDialog(ContextHolder.getInstance().getTopActivity());
          } else {
            RemindProto.RemindResponse msg = (RemindProto.RemindResponse) error.result;
            if (msg != null && !TextUtils.isEmpty(msg.getErrMsg())) {
              ToastUtils.show(msg.getErrMsg());
            } else {
              ToastUtils.showRes(R.string.common_net_error);
            }
          }
        }
      }

      @Override
      public void onProgress(int current, int total) {
      }
    });
    if (!isOK) {
      ToastUtils.showRes(R.string.gp_game_no_net);
    }
  }

  @Override
  public void onClick(View view) {
    if (mRemindInfo == null) {
      return;
    }

    // After the start, a tap opens the game only when the info carries a game with base info;
    // otherwise nothing happens.
    if (isStarted(mRemindInfo.getStartTime() * 1000L)) {
      if (mRemindInfo.hasGame() && mRemindInfo.getGame().hasBaseInfo()) {
        AccountNavigator.startGame(mContext, mRemindInfo.getGame().getBaseInfo().getAppName(),
                mRemindInfo.getGame().getBaseInfo().getAppId(), mRemindInfo.getGame().getGameId());
      }
      return;
    }

    if (!checkRemindCondition(mRemindInfo)) {
      return;
    }

    // The events are reported as soon as the dialog or request is started, before any server reply
    // arrives.
    if (RemindManager.getInstance().isReminded(mRemindInfo.getId())) {
      showCancelRemindDialog();
      StatReporter.getInstance().newEvent().report(1014);
    } else {
      requestRemind();
      StatReporter.getInstance().newEvent().report(1013);
    }
  }
}
