/*
 * Binds one open-server entry into an item row showing the name and time. Instead of a button,
 * booking state is shown by selecting the date text. The row is selected only when the entry has
 * not expired, its open type is 1 and a reminder is recorded for its amount value. Type-1 entries
 * show a date; others show a time of day.
 */
package com.ll.llgame.module.open.view.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.databinding.HolderGameOpenServerContentItemBinding;

import app.common.ServerTimeUtils;
import app.pay.data.PayOrderData;
import app.pay.remind.OpenServerRemindManager;

import app.util.TimeFormatter;

public final class OpenServerContentHolder extends
        BaseViewHolder<PayOrderData> {
    public final HolderGameOpenServerContentItemBinding binding;

    /**
     * 今天是否过期
     * @param mills 开启时间
     * @return 是否过期
     */
    public final boolean isExpired(long mills) {
        long todayMills = ServerTimeUtils.getCurrentTime();
        // A strict comparison with server time: an entry whose time equals the current time still
        // counts as not expired.
        return (todayMills - mills) > 0;
    }

    public final void setSelectedState(boolean selected) {
        binding.dateText.setSelected(selected);
    }

    public OpenServerContentHolder(View itemView) {
        super(itemView);
        binding = HolderGameOpenServerContentItemBinding.bind(itemView);
        // Registers content_text_8 for the adapter's child click handling.
        addOnClickListener(R.id.content_text_8);
    }

    @Override
    public void setData(PayOrderData data) {
        super.setData(data);

        String gameName = data.getContent();
        long openTime = data.getCreateTime();
        boolean isExpired = isExpired(data.getCreateTime());
        // Every branch sets the selected state explicitly, so a recycled row never keeps the
        // previous item's selection.
        if (isExpired || data.getOpenData().getType() != 1) {
            // 过期或者不是提醒类空档期
            setSelectedState(false);
        } else {
            // 不过期，且可以提醒的空档期，判断是否已经预约
            boolean isBooked = OpenServerRemindManager.Companion.getInstance().isReminded(data.getAmount());
            if (isBooked) {
                setSelectedState(true);
            } else {
                setSelectedState(false);
            }
        }
        binding.contentText.setText(gameName);
        if (data.getOpenData().getType() == 1) {
            // 提醒类空档期，无时间点，展示日期
            binding.timeText.setText(TimeFormatter.formatDate(openTime));
        } else {
            // 非提醒类空档期，取时间点
            binding.timeText.setText(TimeFormatter.formatTime(openTime));
        }
    }
}
