/*
 * Shows the gift-code line for one gift: a fixed label followed by the code, a please-claim hint,
 * or a not-claimed text. setGiftInfo fills it from server data and records the gift id. While the
 * view is attached, each GiftStatusEvent with that id redraws it from the button's GiftInfo.
 */
package com.ll.llgame.module.gift.view.widget;

import android.content.Context;
import androidx.appcompat.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

import app.model.GiftItem;
import com.ll.llgame.R;
import com.ll.llgame.module.common.event.CommonEvents;
import app.common.StringUtils2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GPGiftCodeTextView extends AppCompatTextView {

    private long giftId;

    public GPGiftCodeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 显示礼包码信息
     *
     * @param giftItem
     */
    public void setGiftInfo(GiftItem giftItem) {
        // giftItem must be non-null; its id decides which events this view applies.
        giftId = giftItem.getId();
        // Without a code, raw server status 1 gives the please-claim text and any other status
        // gives the not-claimed text. With a code, status 4 (SEARCH_ACCOUNT, the same number under
        // toDisplayType) still shows the not-claimed text; status 2 with code "A7" shows the label
        // followed by A7.
        if (giftItem.getCode() == null || giftItem.getCode().isEmpty()) {
            if (giftItem.getStatus() == 1) {
                setText(StringUtils2.format("%s%s",
                        getContext().getString(R.string.gp_game_gift_code),
                        getContext().getString(R.string.gp_game_please_get)));
            } else {
                setText(StringUtils2.format("%s%s",
                        getContext().getString(R.string.gp_game_gift_code),
                        getContext().getString(R.string.gp_game_dont_get)));
            }
        } else {
            if (giftItem.getStatus() == GPGameGiftButton.GiftInfo.GAME_GIFT_STATUS_SEARCH_ACCOUNT) {
                setText(StringUtils2.format("%s%s",
                        getContext().getString(R.string.gp_game_gift_code),
                        getContext().getString(R.string.gp_game_dont_get)));
            } else {
                setText(StringUtils2.format("%s%s",
                        getContext().getString(R.string.gp_game_gift_code), giftItem.getCode()));
            }
        }


    }

    /**
     * Paired with the unregister on detach, so events reach this view only while it is attached.
     */
    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    //礼包状态变化，更新礼包码文字
    @Subscribe(threadMode = ThreadMode.MAIN) public void onButtonStatusChange(
            CommonEvents.GiftStatusEvent statusEvent) {
        GPGameGiftButton.GiftInfo info = statusEvent.getGiftInfo();
        // Only events whose id equals the recorded giftId are applied.
        if (info == null || info.getId() != giftId) {
            return;
        }

        // Same rules as setGiftInfo, but based on the local status from GiftInfo.getStatus, which
        // has already turned GET_ACCOUNT with a code into COPY.
        if (info == null || TextUtils.isEmpty(info.getCode())) {
            if (info.getStatus() == GPGameGiftButton.GiftInfo.GAME_GIFT_STATUS_GET_ACCOUNT) {
                setText(StringUtils2.format("%s%s",
                        getContext().getString(R.string.gp_game_gift_code),
                        getContext().getString(R.string.gp_game_please_get)));
            } else {
                setText(StringUtils2.format("%s%s",
                        getContext().getString(R.string.gp_game_gift_code),
                        getContext().getString(R.string.gp_game_dont_get)));
            }
        } else {
            if (info.getStatus() == GPGameGiftButton.GiftInfo.GAME_GIFT_STATUS_SEARCH_ACCOUNT) {
                setText(StringUtils2.format("%s%s",
                        getContext().getString(R.string.gp_game_gift_code),
                        getContext().getString(R.string.gp_game_dont_get)));
            } else {
                setText(StringUtils2.format("%s%s",
                        getContext().getString(R.string.gp_game_gift_code), info.getCode()));
            }
        }
    }
}
