package com.ll.llgame.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The picture clipper's view (PicClipActivity): the picture, which a drag moves and a pinch zooms,
 * under a frame of clipSize centred in the view; getClippedBitmap returns what the frame shows.
 */
public class ClipImageLayout extends FrameLayout {

    private final ImageView imageView;
    private final Matrix matrix = new Matrix();
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector scaleDetector;
    private Bitmap source;
    private int clipWidth;
    private int clipHeight;
    private float lastX;
    private float lastY;

    public ClipImageLayout(Context context) {
        this(context, null);
    }

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        maskPaint.setColor(Color.argb(0x99, 0, 0, 0));
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2f);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                        detector.getFocusX(), detector.getFocusY());
                imageView.setImageMatrix(matrix);
                return true;
            }
        });
    }

    public void setZoomImageViewSrc(Bitmap bitmap) {
        source = bitmap;
        imageView.setImageBitmap(bitmap);
        fitPicture();
    }

    /** The size of the frame (it is kept inside the view). */
    public void setClipSize(int width, int height) {
        clipWidth = width;
        clipHeight = height;
        fitPicture();
        invalidate();
    }

    /** The frame's place in this view. */
    public Rect getClipRect() {
        int w = Math.min(clipWidth > 0 ? clipWidth : getWidth(), getWidth());
        int h = Math.min(clipHeight > 0 ? clipHeight : getWidth(), getHeight());
        int left = (getWidth() - w) / 2;
        int top = (getHeight() - h) / 2;
        return new Rect(left, top, left + w, top + h);
    }

    /** What the frame shows, at the view's resolution; null without a picture or before layout. */
    public Bitmap getClippedBitmap() {
        Rect clip = getClipRect();
        if (source == null || clip.width() <= 0 || clip.height() <= 0) {
            return null;
        }
        Bitmap out = Bitmap.createBitmap(clip.width(), clip.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.translate(-clip.left, -clip.top);
        canvas.concat(matrix);
        canvas.drawBitmap(source, 0, 0, null);
        return out;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitPicture();
    }

    /** Scales the picture to cover the frame and centres it on it. */
    private void fitPicture() {
        Rect clip = getClipRect();
        if (source == null || clip.width() <= 0 || clip.height() <= 0) {
            return;
        }
        float scale = Math.max((float) clip.width() / source.getWidth(), (float) clip.height() / source.getHeight());
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate(clip.exactCenterX() - source.getWidth() * scale / 2f,
                clip.exactCenterY() - source.getHeight() * scale / 2f);
        imageView.setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    imageView.setImageMatrix(matrix);
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        Rect clip = getClipRect();
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(new RectF(0, 0, getWidth(), getHeight()), Path.Direction.CW);
        outside.addRect(new RectF(clip), Path.Direction.CW);
        canvas.drawPath(outside, maskPaint);
        canvas.drawRect(clip, borderPaint);
    }
}
