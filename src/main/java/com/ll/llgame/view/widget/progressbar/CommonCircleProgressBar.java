/*
 * Draws a spinner: a stroked background ring and a 70-degree foreground arc, with the whole view
 * turned without end by a RotateAnimation around its center. Stroke width, colors and duration
 * come from styled attributes at construction. The animation starts on attach and is cancelled on
 * detach, and measuring falls back to a 35dp default size when the parent gives no exact size.
 */
package com.ll.llgame.view.widget.progressbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.ll.llgame.R;

public class CommonCircleProgressBar extends View {

    /**
     * Defaults in dp, converted with dpToPx.
     */
    private final int defaultStrokeWidth = 2;
    private final int defaultSizeDp = 35;
    private final int invalidColor = -1;
    private final int defaultFgColor = Color.parseColor("#da4d49");
    private final int defaultDuration = 500;

    // 圆圈的宽度
    private int circleWidth;
    // 圆环的背景色
    private int bgColor;
    // 圆环的进度条颜色
    private int fgColor;
    // 圆环中动画的持续时间
    private int duration;
    private Paint paint;
    private RotateAnimation spinAnimation;

    public CommonCircleProgressBar(Context context) {
        this(context, null);
    }

    public CommonCircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonCircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 先获取属性值
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CommonCircleProgressBar);
        // Attributes are read by index, so each index must match the position of that attribute in
        // R.styleable.CommonCircleProgressBar.
        circleWidth = (int) attributes.getDimension(3, dpToPx(defaultStrokeWidth));
        bgColor = attributes.getColor(1, invalidColor);
        fgColor = attributes.getColor(2, defaultFgColor);
        duration = attributes.getInt(0, defaultDuration);
        // Recycled only after every read, because the TypedArray cannot be used once recycled.
        attributes.recycle();

        // 初始化paint
        paint = new Paint();
        // 设置为空心
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);

        arcRect = new RectF();
        // 初始化动画
        spinAnimation = new RotateAnimation(0.0f, 360f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // The duration is applied once here, so one turn takes duration milliseconds (500 by
        // default), and nothing later changes it.
        spinAnimation.setDuration(duration);
        spinAnimation.setInterpolator(new LinearInterpolator());
        spinAnimation.setRepeatCount(Animation.INFINITE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the spin each time the view is attached, matching the cancel in
        // onDetachedFromWindow.
        startAnimation(spinAnimation);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        spinAnimation.cancel();
    }

    private RectF arcRect;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 画圆环背景
        arcRect.left = circleWidth;
        // The rect is inset by the stroke width on each side; e.g. a 100px view with width 6 gives
        // a rect from 6 to 94. The stroke is centered on the path, so half of it lies outside the
        // rect.
        arcRect.top = circleWidth;
        arcRect.right = getWidth() - circleWidth;
        arcRect.bottom = getHeight() - circleWidth;
        paint.setColor(bgColor);
        paint.setStrokeWidth(circleWidth);
        // The corner radii are half the view's width and height.
        canvas.drawRoundRect(arcRect, getWidth() / 2, getHeight() / 2, paint);

        // 画圆环前端颜色
        paint.setColor(fgColor);
        // 绘制一段弧
        canvas.drawArc(arcRect, 0, 70, false, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = measureSize(widthMeasureSpec);
        int measuredHeight = measureSize(heightMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    /**
     * EXACTLY keeps the given size, UNSPECIFIED uses 35dp, and AT_MOST caps at 35dp. E.g. at
     * density 3, 35dp is 105px, so AT_MOST 300 gives 105 and AT_MOST 80 gives 80.
     */
    private int measureSize(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        switch (mode) {
            // 固定值
            case MeasureSpec.EXACTLY:
                break;
            // under 0 view占位尺寸的时候走这
            case MeasureSpec.UNSPECIFIED:
                size = dpToPx(defaultSizeDp);
                break;
            // 最大值限制
            case MeasureSpec.AT_MOST:
                size = Math.min(size, dpToPx(defaultSizeDp));
                break;
            default:
                break;
        }
        return size;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        // The setters do not call invalidate, so a new value shows at the next draw.
        this.bgColor = bgColor;
    }

    public int getFgColor() {
        return fgColor;
    }

    public void setFgColor(int fgColor) {
        this.fgColor = fgColor;
    }

    public int getCircleWidth() {
        return circleWidth;
    }

    public void setCircleWidth(int circleWidth) {
        this.circleWidth = circleWidth;
    }

    public Paint getPaint() {
        return paint;
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    /**
     * 将dp转换成px,用于匹配不同机型
     */
    private int dpToPx(float dp) {
        if (getContext() == null) {
            return -1;
        }

        // Adding 0.5 before the int cast rounds to the nearest pixel; e.g. 35dp at density 1.5 is
        // 52.5, which becomes 53.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getContext().getResources().getDisplayMetrics()) + 0.5f);
    }
}
