package app.game.client.widget.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.common.ScreenUtils;

/**
 * Round progress bar: a grey ring with the progress (0-100) drawn over it as an arc from the top,
 * clockwise. Subclasses draw inside getRadius() around getCenterPoint().
 */
public class CircleProgressBar extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private final Point centerPoint = new Point();
    private final float strokeWidth;
    private float value;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeWidth = ScreenUtils.dipToPxFloat(context, 3.0f);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(strokeWidth);
    }

    /** Progress in percent; values outside 0..100 are clamped. */
    public void setValue(float value) {
        this.value = Math.max(0f, Math.min(100f, value));
        invalidate();
    }

    public float getValue() {
        return value;
    }

    public Point getCenterPoint() {
        int contentWidth = getWidth() - getPaddingStart() - getPaddingEnd();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        centerPoint.set(getPaddingStart() + contentWidth / 2, getPaddingTop() + contentHeight / 2);
        return centerPoint;
    }

    /** The radius of the ring's centre line. */
    public float getRadius() {
        int contentWidth = getWidth() - getPaddingStart() - getPaddingEnd();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.max(0f, Math.min(contentWidth, contentHeight) / 2f - strokeWidth / 2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Point center = getCenterPoint();
        float radius = getRadius();
        ringPaint.setColor(Color.LTGRAY);
        canvas.drawCircle(center.x, center.y, radius, ringPaint);
        arcRect.set(center.x - radius, center.y - radius, center.x + radius, center.y + radius);
        ringPaint.setColor(Color.parseColor("#FF7A00"));
        canvas.drawArc(arcRect, -90f, 360f * value / 100f, false, ringPaint);
    }
}
