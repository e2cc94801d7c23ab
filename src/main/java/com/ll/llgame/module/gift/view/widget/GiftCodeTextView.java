/*
 * Shows a gift's redemption-code line: a fixed code label followed by the code itself or one of
 * two placeholder strings, chosen from the code and a numeric status. setGiftInfo fills the text
 * once from a gift record and stores its id. While the view is attached to a window it is
 * registered on the default EventBus. A status-change event carrying the same gift id re-renders
 * the text on the main thread using the same four-way rule.
 */
package com.ll.llgame.module.gift.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.app.proto.GiftProto;
import com.ll.llgame.R;
import com.ll.llgame.module.common.event.CommonEvents;
import com.xxlib.utils.StringFormatUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 兑换码描述控件
 */
public final class GiftCodeTextView extends AppCompatTextView {

  /**
   * Set only by setGiftInfo. Events whose button status has another id are ignored, so before the
   * first setGiftInfo call only an event for id 0 would match.
   */
  private long giftId;

  /**
   * Instantiates a new gift code text view.
   */
  public GiftCodeTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * 设置信息
   */
  public final void setGiftInfo(GiftProto.Gift info) {
    giftId = info.getGiftId();

    CharSequence msg;
    // With no code, status 1 shows the label plus gp_game_please_get, and any other status shows
    // the label plus gp_game_dont_get.
    if (info.getCode() == null || TextUtils.isEmpty(info.getCode())) {
      if (info.getStatus() == 1) {
        msg = StringFormatUtils
            .format("%s%s", getContext().getString(R.string.gp_game_gift_code), getContext().getString(R.string.gp_game_please_get));
      } else {
        msg = StringFormatUtils
            .format("%s%s", getContext().getString(R.string.gp_game_gift_code), getContext().getString(R.string.gp_game_dont_get));
      }
    } else {
      // Status 4 hides an existing code behind gp_game_dont_get. For example, code "ABC" with
      // status 4 shows label + dont-get text, while with status 2 it shows label + "ABC".
      if (info.getStatus() == 4) {
        msg = StringFormatUtils
            .format("%s%s", getContext().getString(R.string.gp_game_gift_code), getContext().getString(R.string.gp_game_dont_get));
      } else {
        msg = StringFormatUtils.format("%s%s", getContext().getString(R.string.gp_game_gift_code), info.getCode());
      }
    }
    setText(msg);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Registration follows attachment, so the view receives events only while it is in a window.
    // Unregistering on detach stops the bus from keeping a removed view alive.
    EventBus.getDefault().register(this);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    EventBus.getDefault().unregister(this);
  }

  /**
   * 按钮状态修改
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public final void onButtonStatusChange(CommonEvents.VoucherStatusChangeEvent event) {
    GameGiftButton.ButtonStatus buttonStatus = event.getButtonStatus();
    // A missing button status or a different gift id leaves the current text unchanged.
    if (buttonStatus != null && buttonStatus.getGiftId() == giftId) {
      CharSequence msg;

      // This applies the same rule as setGiftInfo, but reads code and status from the event rather
      // than from a gift record.
      if (TextUtils.isEmpty(buttonStatus.getCode())) {
        if (buttonStatus.getStatus() == 1) {
          msg = StringFormatUtils
              .format("%s%s", getContext().getString(R.string.gp_game_gift_code), getContext().getString(R.string.gp_game_please_get));
        } else {
          msg = StringFormatUtils
              .format("%s%s", getContext().getString(R.string.gp_game_gift_code), getContext().getString(R.string.gp_game_dont_get));
        }
      } else {
        if (buttonStatus.getStatus() == 4) {
          msg = StringFormatUtils
              .format("%s%s", getContext().getString(R.string.gp_game_gift_code), getContext().getString(R.string.gp_game_dont_get));
        } else {
          msg = StringFormatUtils.format("%s%s", getContext().getString(R.string.gp_game_gift_code), buttonStatus.getCode());
        }
      }
      setText(msg);
    }
  }
}
