package com.veltevio.chat_lib.bean;

import android.view.View;

import com.veltevio.chat_lib.kouling.KouLingItemBase;
import com.veltevio.chat_lib.ui.view.TimeCountDownView;

/**
 * The banner entry of the group's next red package: the time it comes (endTime, ms), its status,
 * the count-down text, and whether the "remind me" button shows.
 */
public class NotifyItem extends KouLingItemBase {
    public static final int VIEW_TYPE = 1001;

    public String jumpUrl = "";
    public long endTime;
    public int status;
    public String timeText = "";
    public boolean showNotify;
    private View.OnClickListener notifyClickListener;
    private TimeCountDownView.CountDownListener countDownListener;

    public NotifyItem() {
        super(VIEW_TYPE);
    }

    public View.OnClickListener getNotifyClickListener() {
        return notifyClickListener;
    }

    public void setClickListener(View.OnClickListener listener) {
        this.notifyClickListener = listener;
        this.showNotify = listener != null;
    }

    public TimeCountDownView.CountDownListener getCountDownListener() {
        return countDownListener;
    }

    public void setCountDownListener(TimeCountDownView.CountDownListener countDownListener) {
        this.countDownListener = countDownListener;
    }
}
