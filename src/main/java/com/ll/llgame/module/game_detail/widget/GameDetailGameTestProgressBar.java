package com.ll.llgame.module.game_detail.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.gamedetail.ui.IndicatorState;

/**
 * The progress of a game's test period: one point per state (e.g. each test week) at equal spacing
 * with its text under it, and the bar filled up to the current time (seconds, compared with the
 * states' values) — between two points in proportion to the time between them.
 */
public class GameDetailGameTestProgressBar extends View {
    private final List<IndicatorState> states = new ArrayList<>();
    private long progress;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint donePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp;

    public GameDetailGameTestProgressBar(Context context) {
        this(context, null);
    }

    public GameDetailGameTestProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        linePaint.setColor(0xFFE0E0E0);
        linePaint.setStrokeWidth(4 * dp);
        donePaint.setColor(0xFF5A8CFF);
        donePaint.setStrokeWidth(4 * dp);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(11 * dp);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<IndicatorState> data) {
        states.clear();
        if (data != null) {
            states.addAll(data);
        }
        requestLayout();
        invalidate();
    }

    /** The current time in seconds. */
    public void setProgress(long progress) {
        this.progress = progress;
        invalidate();
    }

    /** How far the bar is filled, 0..1. */
    public float getFilledFraction() {
        int n = states.size();
        if (n == 0) {
            return 0f;
        }
        if (n == 1) {
            return progress >= states.get(0).getValue() ? 1f : 0f;
        }
        if (progress <= states.get(0).getValue()) {
            return 0f;
        }
        for (int i = 1; i < n; i++) {
            long from = states.get(i - 1).getValue();
            long to = states.get(i).getValue();
            if (progress < to) {
                float part = to > from ? (float) (progress - from) / (to - from) : 0f;
                return (i - 1 + part) / (n - 1);
            }
        }
        return 1f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (40 * dp);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = states.size();
        if (n == 0) {
            return;
        }
        float left = 12 * dp;
        float right = getWidth() - 12 * dp;
        float y = 10 * dp;
        canvas.drawLine(left, y, right, y, linePaint);
        canvas.drawLine(left, y, left + (right - left) * getFilledFraction(), y, donePaint);
        for (int i = 0; i < n; i++) {
            float x = n == 1 ? left : left + (right - left) * i / (n - 1);
            IndicatorState state = states.get(i);
            canvas.drawCircle(x, y, 5 * dp, progress >= state.getValue() ? donePaint : linePaint);
            canvas.drawText(state.getIndicatorText(), x, y + 22 * dp, textPaint);
        }
    }
}
