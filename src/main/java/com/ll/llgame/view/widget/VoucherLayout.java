/*
 * Draws a ticket-shaped background behind a horizontal LinearLayout. It has a rounded body filled
 * with a solid color or a full-width gradient, a left strip with its own gradient, and two round
 * notches where the strip's right edge meets the top and bottom. The constructor reads attributes
 * first and then builds paints from them. onMeasure allocates the offscreen bitmaps that onDraw
 * paints into and composites onto the view canvas through maskPaint. When notchColor is -1,
 * maskPaint uses XOR and the notches are painted black, so where an opaque notch meets the opaque
 * body both turn transparent and a hole is cut.
 */
package com.ll.llgame.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.ll.llgame.R;

import app.common.ScreenUtils;

public class VoucherLayout extends LinearLayout {
    public final int defaultColor = Color.parseColor("#cccccc");
    public RectF bgRect;
    public Bitmap bgBitmap;
    public Canvas bgCanvas;
    public Paint bgPaint;
    public int bgColor;

    /**
     * Held in dp, not px; onDraw converts it with ScreenUtils.dipToPxFloat for the left edge of
     * both the body and the strip.
     */
    public float leftPadding;

    public RectF cornerRect;
    public Paint cornerPaint;
    public int notchColor; //缺口颜色

    public RectF leftRect;
    public Paint gradientPaint;

    public float cornerSize; //缺口直径
    public float cornerRadius; //缺口半径
    public LinearGradient leftGradient;
    /**
     * Right edge of the left strip in px and the x where both notches are centred; the default is
     * 93dp converted by dpToPx.
     */
    public int leftWidth;
    public Bitmap bottomCornerBitmap;
    public Canvas bottomCornerCanvas;
    public Bitmap topCornerBitmap;
    public Canvas topCornerCanvas;
    public Paint maskPaint;

    public int dashColor ;
    public int gradientStartColor;
    public int gradientEndColor;
    public boolean useGradient;
    /**
     * Built on the first draw from the width measured at that time, then reused on later draws.
     */
    public LinearGradient fullGradient;

    public VoucherLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating; 0.5dp at density 3 gives 1.5 +
     * 0.5 = 2.0, so 2px.
     */
    public final int dpToPx(float dp){
        return (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics()) + 0.5f);
    }

    /**
     * Reads bgColor, dashColor, notchColor and leftWidth, so readAttributes must run first, as the
     * constructor does.
     */
    public final void initPaints(){
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(bgColor);
        DashPathEffect pathEffect = new DashPathEffect(new float[]{3, 6}, 3);


        Paint dashPaint = new Paint();
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setStrokeWidth(dpToPx(0.5f));
        dashPaint.setColor(dashColor);
        dashPaint.setPathEffect(pathEffect);

        cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
        // Under XOR only the notch pixels' coverage matters, so any opaque color works and black
        // is used.
        if (-1 == notchColor){
            maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));
            cornerPaint.setColor(Color.BLACK);
        }else{
            cornerPaint.setColor(notchColor);
        }
        Path path = new Path();
        bgRect = new RectF();
        cornerRect = new RectF();
        leftRect = new RectF();
        // The default strip gradient runs horizontally from x 0 to leftWidth and clamps beyond it;
        // setGradientColors replaces it.
        leftGradient = new LinearGradient(0, 0, leftWidth, 0,
                Color.parseColor("#ff4e5b"),
                Color.parseColor("#fb7a5f"),
                Shader.TileMode.CLAMP);
        gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);


    }

    public final void readAttributes(AttributeSet attrs){
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.j);
        bgColor = typedArray.getColor(R.styleable.j_vl_bgColor, Color.WHITE);
        dashColor = typedArray.getInt(R.styleable.j_vl_dashColor, defaultColor);
        leftWidth = typedArray.getInt(R.styleable.j_vl_leftWidth, dpToPx(93));
        cornerSize = typedArray.getDimension(R.styleable.j_vl_cornerSize, dpToPx(10));
        notchColor = typedArray.getColor(R.styleable.j_vl_notchColor, Color.WHITE);

        gradientEndColor = typedArray.getColor(R.styleable.j_vl_gradientEndColor, Color.WHITE);
        gradientStartColor = typedArray.getColor(R.styleable.j_vl_gradientStartColor, Color.WHITE);
        useGradient = typedArray.getBoolean(R.styleable.j_vl_useGradient,false);

        leftPadding = typedArray.getFloat(R.styleable.j_vl_leftPadding, 0);
        // With the default 10dp at density 3, cornerSize is 30px and cornerRadius 15px.
        cornerRadius = cornerSize / 2;
        typedArray.recycle();
    }

    /**
     * Only swaps the shader, and this method requests no redraw. onDraw attaches leftGradient to
     * gradientPaint on every pass, so the new colors appear on the next draw.
     */
    public void setGradientColors(int startColor, int endColor){
        leftGradient = new LinearGradient(0, 0, leftWidth, 0,
                startColor,
                endColor,
                Shader.TileMode.CLAMP);
    }

    public VoucherLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.HORIZONTAL);
        readAttributes(attrs);
        initPaints();
        // Software rendering makes maskPaint's blend modes combine the bitmaps with what is
        // already drawn on this view's canvas.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // ViewGroups skip onDraw by default; this turns it back on so the voucher shape is painted
        // beneath the children.
        setWillNotDraw(false);
    }

    /**
     * Relies on the bitmaps and canvases created in onMeasure. Each pass rebuilds the body bitmap
     * from scratch, composites it, then stamps the two notch bitmaps.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    
        if (useGradient) {
            if (null == fullGradient) {
                fullGradient = new LinearGradient(0, 0, getMeasuredWidth(), 0,
                    gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP);
            }
            bgPaint.setShader(fullGradient);
        } else {
            bgPaint.setColor(bgColor);
        }

        // Wipes the previous frame so pixels left from an older padding or color don't remain.
        bgCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        bgRect.left = ScreenUtils.dipToPxFloat(getContext(), leftPadding);
        bgRect.top = 0;
        bgRect.right = getMeasuredWidth();
        bgRect.bottom = getMeasuredHeight();
        // The body and the strip share a 10dp corner radius.
        float r = ScreenUtils.dipToPxFloat(getContext(), 10);
        bgCanvas.drawRoundRect(bgRect, r, r, bgPaint);
        leftRect.left = ScreenUtils.dipToPxFloat(getContext(), leftPadding);
        leftRect.top = 0;
        leftRect.right = leftWidth;
        leftRect.bottom = getMeasuredHeight();
        gradientPaint.setShader(leftGradient);
        bgCanvas.drawRoundRect(leftRect, r, r, gradientPaint);

        // Repaints the right half of the strip as a plain rectangle, so its right corners are
        // square against the body while its left corners stay rounded.
        bgCanvas.drawRect(leftRect.right / 2, leftRect.top, leftRect.right, leftRect.bottom, gradientPaint);
        canvas.drawBitmap(bgBitmap, 0, 0, maskPaint);


        // This rect spans y from -cornerRadius to +cornerRadius, so only its lower half falls
        // inside the cornerSize-square bitmap.
        cornerRect.left = 0;
        cornerRect.top = 0 - cornerRadius;
        cornerRect.right = 0 + cornerSize;
        cornerRect.bottom = 0 + (cornerRadius);
        // Android measures angles clockwise from the positive x axis, so start 0 with sweep 180
        // fills the lower half-disc, the part inside the bitmap.
        topCornerCanvas.drawArc(cornerRect, 0, 180, true, cornerPaint);
        // Shifting x left by cornerRadius centres the notch on leftWidth; with leftWidth 279px and
        // radius 15px the bitmap starts at x 264.
        canvas.drawBitmap(topCornerBitmap, leftWidth - cornerRadius, 0, maskPaint);

        cornerRect.left = 0;
        cornerRect.top = 0;
        cornerRect.right = 0 + cornerSize;
        cornerRect.bottom = 0 + (cornerSize);
        // A 360 sweep fills the whole circle, but placing the bitmap cornerRadius above the bottom
        // edge leaves only its upper half inside the view.
        bottomCornerCanvas.drawArc(cornerRect, 180, 360, true, cornerPaint);
        canvas.drawBitmap(bottomCornerBitmap, leftWidth - cornerRadius, getMeasuredHeight() - cornerRadius, maskPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The background bitmap is reallocated whenever the measured size changes, and is at least
        // 1x1. The notch bitmaps are allocated once.
        int bgWidth = Math.max(1, getMeasuredWidth());
        int bgHeight = Math.max(1, getMeasuredHeight());
        if (bgBitmap == null || bgCanvas == null
                || bgBitmap.getWidth() != bgWidth || bgBitmap.getHeight() != bgHeight) {
            bgBitmap = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
            bgCanvas = new Canvas(bgBitmap);
        }


        // Sized from cornerSize truncated to whole pixels; cornerSize must be at least 1px because
        // createBitmap rejects a zero width or height.
        if (topCornerBitmap == null || topCornerCanvas == null){
            topCornerBitmap = Bitmap.createBitmap((int)cornerSize, (int)cornerSize,Bitmap.Config.ARGB_8888);
            topCornerCanvas = new Canvas(topCornerBitmap);
        }

        if (bottomCornerBitmap == null || bottomCornerCanvas == null){
            bottomCornerBitmap = Bitmap.createBitmap((int)cornerSize, (int)cornerSize,Bitmap.Config.ARGB_8888);
            bottomCornerCanvas = new Canvas(bottomCornerBitmap);
        }
    }

    /**
     * Only shows while useGradient is false; otherwise onDraw fills the body with fullGradient.
     */
    public void setBgColor(int bgColor){
        this.bgColor = bgColor;
        invalidate();
    }

    public void setLeftPadding(float leftPadding){
        this.leftPadding = leftPadding;
        invalidate();
    }

    /**
     * 切换遮罩画笔的混合模式
     * @param showDivider true 时按缺口颜色使用 XOR 或不混合，false 时使用 DST_OVER
     */
    public void setShowDivider(boolean showDivider){
        if (showDivider){
            if (-1 == notchColor){
                maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));
            }else{
                maskPaint.setXfermode(null);
            }
        }else{
            // DST_OVER draws each bitmap behind what the canvas already holds, so notches landing
            // on the opaque body stay hidden under it.
            maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
        }
        invalidate();
    }
}
