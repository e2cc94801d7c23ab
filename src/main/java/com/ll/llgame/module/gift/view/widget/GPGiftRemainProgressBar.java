/*
 * Shows the claimed share of one gift as progress, computed with calcPercent from the received and
 * total counts. setGiftInfo records the gift id, and while the view is attached each
 * GiftStatusEvent with that id redraws the bar.
 */
package com.ll.llgame.module.gift.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import app.model.GiftItem;
import com.ll.llgame.module.common.event.CommonEvents;
import app.common.StringUtils2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GPGiftRemainProgressBar extends ProgressBar {

    private long giftId;

    public GPGiftRemainProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 更新礼包领取进度
     *
     * @param giftItem 服务端礼包数据
     */
    public void setGiftInfo(GiftItem giftItem) {
        giftId = giftItem.getId();
        int receivedNum = giftItem.getReceivedCount();
        int totalNum = giftItem.getTotalCount();
        // The value goes straight to setProgress, which clamps it to the bar's range.
        setProgress(StringUtils2.calcPercent(receivedNum, totalNum));
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN) public void onButtonStatusChange(
            CommonEvents.GiftStatusEvent statusEvent) {
        GPGameGiftButton.GiftInfo info = statusEvent.getGiftInfo();
        // Only events whose id equals the recorded giftId are applied.
        if (info == null || info.getId() != giftId) {
            return;
        }

        // Follows the button's counts, so a received count zeroed by applyErrorCode moves the bar
        // to calcPercent of 0 over the total.
        setProgress(StringUtils2.calcPercent(info.getReceived(), info.getTotal()));
    }
}
