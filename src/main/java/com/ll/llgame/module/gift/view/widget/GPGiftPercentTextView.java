/*
 * Shows the claimed share of one gift as an integer percentage. It is first computed from the
 * server counts in setGiftInfo, then recomputed from each GiftStatusEvent for the same gift id
 * while the view is attached.
 */
package com.ll.llgame.module.gift.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import app.model.GiftItem;
import com.ll.llgame.module.common.event.CommonEvents;
import app.common.StringUtils2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 礼包领取百分比
 */

public class GPGiftPercentTextView extends TextView {
    private long giftId;

    public GPGiftPercentTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 礼包领取百分比显示
     *
     * @param giftItem
     */
    public void setGiftInfo(GiftItem giftItem) {
        giftId = giftItem.getId();
        // The %d%% pattern prints calcPercent's integer followed by a percent sign, so a result of
        // 25 shows as 25%.
        setText(StringUtils2.format("%d%%", StringUtils2.calcPercent(giftItem.getReceivedCount(), giftItem.getTotalCount())));
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    //礼包状态变化，更新领取百分比
    @Subscribe(threadMode = ThreadMode.MAIN) public void onButtonStatusChange(
            CommonEvents.GiftStatusEvent statusEvent) {
        GPGameGiftButton.GiftInfo info = statusEvent.getGiftInfo();
        // Only events whose id equals the recorded giftId are applied.
        if (info == null || info.getId() != giftId) {
            return;
        }

        // Uses the button's received count, which applyErrorCode sets to 0 for result codes 1017
        // and 1012; the text then shows calcPercent of 0 over the total.
        setText(StringUtils2.format("%d%%",
                StringUtils2.calcPercent(info.getReceived(), info.getTotal())));
    }
}
