package com.veltevio.chat_lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/** Shows the time left until a red package comes (mm:ss), or the given text once it is there. */
public class TimeCountDownView extends AppCompatTextView {

    /** Told every second with the seconds left. */
    public interface CountDownListener {
        void onTick(int time);
    }

    private long endTime;
    private String timeText = "";
    private CountDownListener listener;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            update();
        }
    };

    public TimeCountDownView(Context context) {
        super(context);
    }

    public TimeCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCountDownListener(CountDownListener listener) {
        this.listener = listener;
    }

    /** status 0: still to come (counting down to endTime); otherwise timeText is shown. */
    public void setCountDown(long endTime, int status, String timeText) {
        this.endTime = status == 0 ? endTime : 0;
        this.timeText = timeText == null ? "" : timeText;
        removeCallbacks(tick);
        update();
    }

    private void update() {
        long left = (endTime - System.currentTimeMillis()) / 1000;
        if (left <= 0) {
            setText(timeText);
            return;
        }
        setText(String.format(Locale.US, "%02d:%02d", left / 60, left % 60));
        if (listener != null) {
            listener.onTick((int) left);
        }
        postDelayed(tick, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
