/*
 * Binds one open-server entry (PayOrderData) into a row showing a name, a time and a remind
 * button. setData picks one of three button states from whether the entry's time has passed,
 * whether its open type is 1, and whether a reminder is already recorded for it. It also colours
 * the time: only the adapter's first item, if not yet expired, gets the "today" colour. The
 * constructor binds the views and registers the button id for click handling.
 */
package com.ll.llgame.module.open.view.holder;

import android.util.TypedValue;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.databinding.HolderGameOpenServerContentBinding;

import app.common.ServerTimeUtils;
import app.pay.data.PayOrderData;
import app.pay.remind.OpenServerRemindManager;

import app.util.TimeFormatter;

public final class GameOpenServerContentHolder extends
        BaseViewHolder<PayOrderData> {
    public HolderGameOpenServerContentBinding binding;

    /**
     * 今天是否过期
     * @param mills 开启时间
     * @return 是否过期
     */
    public final boolean isExpired(long mills) {
        // Compares against server time, not the device clock. The check is strict: with current
        // time 1000 and mills 1000 the entry is not expired.
        long todayMills = ServerTimeUtils.getCurrentTime();
        return (todayMills - mills) > 0;
    }

    /**
     * Same look as setRemindEnabled, but the button is disabled, so it cannot be tapped.
     */
    public final void setRemindDisabled() {
        binding.remindButton.setText("提醒");
        binding.remindButton.setTextColor(0xffffffff);
        binding.remindButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        binding.remindButton.setBackgroundResource(R.drawable.bg_remind_button_on);
        binding.remindButton.setEnabled(false);
    }

    public final void setRemindEnabled() {
        binding.remindButton.setText("提醒");
        binding.remindButton.setTextColor(0xffffffff);
        binding.remindButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        binding.remindButton.setBackgroundResource(R.drawable.bg_remind_button_on);
        binding.remindButton.setEnabled(true);
    }

    /**
     * Booked state: cancel text at a smaller 11sp size, the "off" background and a resource text
     * colour, and the button stays tappable.
     */
    public final void setRemindCancelled() {
        binding.remindButton.setText("取消提醒");
        binding.remindButton.setTextColor(itemView.getContext().getResources().getColor(R.color.open_server_remind_text));
        binding.remindButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f);
        binding.remindButton.setBackgroundResource(R.drawable.bg_remind_button_off);
        binding.remindButton.setEnabled(true);
    }

    @Override
    public void setData(PayOrderData data) {
        super.setData(data);

        String gameName = data.getContent();
        long openTime = data.getCreateTime();
        boolean isExpired = isExpired(data.getCreateTime());
        if (isExpired || data.getOpenData().getType() != 1) {
            // 过期或者不是提醒类空档期
            setRemindDisabled();
        } else {
            // 不过期，且可以提醒的空档期，判断是否已经预约
            boolean isBooked = OpenServerRemindManager.Companion.getInstance().isReminded(data.getAmount());
            if (isBooked) {
                setRemindCancelled();
            } else {
                setRemindEnabled();
            }
        }
        binding.nameText.setText(gameName);
        // Looks up the item's position with indexOf over the adapter's data, which scans the list
        // on every bind.
        int index = mAdapter.getData().indexOf(data);
        if (index == 0 && !isExpired(data.getCreateTime())) {
            binding.timeText.setTextColor(
                    mContext.getResources().getColor(R.color.open_server_time_today));
        } else {
            binding.timeText.setTextColor(
                    mContext.getResources().getColor(R.color.open_server_time_normal));
        }
        // This uses the same type-1 test as the button logic, so remindable entries show a date
        // and all other entries show a time of day.
        if (data.getOpenData().getType() == 1) {
            // 提醒类空档期，无时间点，展示日期
            binding.timeText.setText(TimeFormatter.formatDate(openTime));
        } else {
            // 非提醒类空档期，取时间点
            binding.timeText.setText(TimeFormatter.formatTime(openTime));
        }
    }

    public GameOpenServerContentHolder(android.view.View itemView) {
        super(itemView);
        binding = HolderGameOpenServerContentBinding.bind(itemView);
        // Registers the button id with the adapter's child click handling, so taps reach the
        // adapter's listener.
        addOnClickListener(com.ll.llgame.R.id.tv_game_open_server_button);
    }
}
