/*
 * Draws a filled rectangle with separate corner radii, an optional left-to-right gradient and
 * optional centered white text, then strokes its outline. Setters return this for chaining and
 * record what draw should do. leftRounded and rightRounded make draw replace the corner radii on
 * that side with half the height, giving pill-shaped ends. The outline is stroked in pieces: the
 * top and bottom edges with their corner arcs use strokeWidth, and the straight sides are added
 * only when sideStrokeWidth is nonzero.
 */
package app.widget.shape;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import app.common.ScreenUtils;

public class RoundedTextDrawable extends Drawable {

    public int fillColor;

    public int topLeftRadius;
    public int topRightRadius;
    public int bottomLeftRadius;
    public int bottomRightRadius;

    public int strokeColor;
    public float strokeWidth;
    public float sideStrokeWidth;

    public Paint fillPaint;
    public Paint strokePaint;

    public boolean leftRounded;
    public boolean rightRounded;

    /**
     * -1 marks a gradient color as unset. Opaque white has the same int value, so a white color is
     * treated as unset by the other gradient setter.
     */
    public int gradientStartColor = -1;
    public int gradientEndColor = -1;
    public boolean hasGradient;

    public boolean hasText;
    public String text;
    public int textSize = -1;

    public Shader gradientShader;

    public RoundedTextDrawable(Context context) {
        loadDefaults(context);
        initPaints();
    }

    /**
     * Defaults are zero radii, zero (transparent) colors, no stroke, and an 11 sp text size
     * converted to pixels.
     */
    public final void loadDefaults(Context context) {
        topLeftRadius = topRightRadius = bottomLeftRadius = bottomRightRadius = ScreenUtils.dipToPxInt(context, 0);
        strokeColor = fillColor = 0;
        strokeWidth = sideStrokeWidth = ScreenUtils.dipToPxInt(context, 0);
        ScreenUtils.dipToPxInt(context, 0);
        textSize = (int) ScreenUtils.spToPx(context.getResources(), 11);
    }

    /**
     * Builds fresh paints from the current colors, which also drops any shader, alpha or color
     * filter set earlier. draw reapplies the gradient shader each time.
     */
    public final void initPaints() {
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(fillColor);

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(strokeColor);
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void draw(Canvas canvas) {
        // Width and height come from bounds.right and bounds.bottom, so the shape is drawn from
        // the canvas origin out to those edges.
        final Rect bounds = getBounds();
        final int width = bounds.right;
        final int height = bounds.bottom;
        final float widthF = width;
        final float heightF = height;

        // Half the height gives semicircular ends; for example, height 40 gives radius 20. The
        // stored radii are overwritten and keep that value afterwards.
        if (leftRounded) {
            topLeftRadius = bottomLeftRadius = height / 2;
        }

        if (rightRounded) {
            topRightRadius = bottomRightRadius = height / 2;
        }

        // The outline is traced counter-clockwise from the start of the top-left arc, down the
        // left side, along the bottom, up the right side and back along the top. Each arc sweeps
        // -90 degrees from where the previous edge ended.
        final Path path = new Path();
        path.moveTo(topLeftRadius, 0);
        if (topLeftRadius != 0) {
            path.arcTo(new RectF(0, 0, 2 * topLeftRadius, 2 * topLeftRadius), -90, -90, false);
        }
        path.lineTo(0, heightF - bottomLeftRadius);
        if (bottomLeftRadius != 0) {
            path.arcTo(new RectF(0, heightF - 2 * bottomLeftRadius, 2 * bottomLeftRadius, heightF), -180, -90, false);
        }
        path.lineTo(widthF - bottomRightRadius, heightF);
        if (bottomRightRadius != 0) {
            path.arcTo(new RectF(widthF - 2 * bottomRightRadius, heightF - 2 * bottomRightRadius, widthF, heightF), -270, -90, false);
        }
        path.lineTo(widthF, topRightRadius);
        if (topRightRadius != 0) {
            path.arcTo(new RectF(widthF - 2 * topRightRadius, 0, widthF, 2 * topRightRadius), -360, -90, false);
        }
        path.lineTo(topLeftRadius, 0);
        if (hasGradient) {
             // The paint's alpha scales the shader, so a transparent fill color would hide the
             // gradient; white gives full opacity.
             if(fillPaint.getColor() == Color.TRANSPARENT){
                fillPaint.setColor(Color.WHITE);
            }

             // Horizontal gradient from x 0 to the full width; positions outside that span clamp
             // to the end colors.
             gradientShader = new LinearGradient(0, 0, widthF, 0, new int[]{gradientStartColor, gradientEndColor}, null, Shader.TileMode.CLAMP);

            fillPaint.setShader(gradientShader);
        }

        canvas.drawPath(path, fillPaint);

        if (hasText) {
            // Text reuses the fill paint in white with no shader. The fill color is restored
            // afterwards, and the shader is set again on the next draw when hasGradient is set.
            fillPaint.setColor(Color.WHITE);
            fillPaint.setTextAlign(Paint.Align.CENTER);
            fillPaint.setTextSize(textSize);
            fillPaint.setShader(null);

            // The baseline puts the bottom of the text box (h - textHeight)/2 above the bottom
            // edge. For example, with height 40, top -12 and bottom 3, the text height is 15 and
            // the baseline is 40 - 12.5 - 3 = 24.5, so the box spans 12.5 to 27.5 and is centered.
            final Paint.FontMetrics fontMetrics = fillPaint.getFontMetrics();

            // baseline that centers the text vertically
            final float offsetY = (heightF - (heightF - (fontMetrics.bottom - fontMetrics.top))/2 - fontMetrics.bottom);

            canvas.drawText(text, width/2, offsetY, fillPaint);
            fillPaint.setColor(fillColor);
        }

        // Strokes are centered on their path, so each one is inset by half its width to stay
        // inside the bounds.
        final float halfWidth = strokeWidth / 2;
        final float halfSideWidth = sideStrokeWidth / 2;

        // The top and bottom edges, each with its two corner arcs, are stroked as separate open
        // paths using strokeWidth.
        if (strokeWidth != 0) {
            strokePaint.setStrokeWidth(strokeWidth);
            final Path top = new Path();
            top.moveTo(halfWidth, topLeftRadius + halfWidth);
            if (topLeftRadius != 0) {
                top.arcTo(new RectF(halfWidth, halfWidth, 2 * topLeftRadius + halfWidth, 2 * topLeftRadius + halfWidth), -180, 90, true);
            }
            top.lineTo(width - topRightRadius - halfWidth, halfWidth);
            if (topRightRadius != 0) {
                top.arcTo(new RectF(width - 2 * topRightRadius - halfWidth, halfWidth, widthF - halfWidth, 2 * topRightRadius + halfWidth), -90, 90, true);
            }

            canvas.drawPath(top, strokePaint);

            final Path bottom = new Path();
            bottom.moveTo(widthF - halfWidth, heightF - bottomRightRadius - halfWidth);
            if (bottomRightRadius != 0) {
                bottom.arcTo(new RectF(width - 2 * bottomRightRadius - halfWidth, heightF - 2 * bottomRightRadius - halfWidth, widthF - halfWidth, heightF - halfWidth), 0, 90, true);
            }
            bottom.lineTo(bottomLeftRadius + halfWidth, heightF - halfWidth);
            if (bottomLeftRadius != 0) {
                bottom.arcTo(new RectF(halfWidth, height - 2 * bottomLeftRadius - halfWidth, 2 * bottomLeftRadius + halfWidth, heightF - halfWidth), 90, 90, true);
            }

            canvas.drawPath(bottom, strokePaint);
        }

        if (sideStrokeWidth != 0) {
            // A side with a rounded corner uses strokeWidth at the same inset as the arcs, so the
            // line meets them; a square side uses sideStrokeWidth. For example, with strokeWidth 2
            // and sideStrokeWidth 4, a rounded left side is 2 px wide at x 1, and a square one is
            // 4 px wide at x 2.
            final boolean left = bottomLeftRadius != 0 || topLeftRadius != 0;
            final boolean right = bottomRightRadius != 0 || topRightRadius != 0;

            final Path leftPath = new Path();
            leftPath.moveTo(left ? halfWidth : halfSideWidth, topLeftRadius);
            leftPath.lineTo(left ? halfWidth : halfSideWidth, height - bottomLeftRadius);
            strokePaint.setStrokeWidth(left ? strokeWidth : sideStrokeWidth);
            canvas.drawPath(leftPath, strokePaint);

            final Path rightPath = new Path();
            rightPath.moveTo(widthF - (right ? halfWidth : halfSideWidth), topRightRadius);
            rightPath.lineTo(widthF - (right ? halfWidth : halfSideWidth), height - bottomRightRadius);
            strokePaint.setStrokeWidth(right ? strokeWidth : sideStrokeWidth);
            canvas.drawPath(rightPath, strokePaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // Only the fill paint, used for the shape and the text, is affected; strokes are
        // unchanged. initPaints, called by the color setters, discards the value.
        fillPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        fillPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Rebuilds both paints so the new color takes effect; any earlier setAlpha or setColorFilter
     * is lost.
     */
    public RoundedTextDrawable setFillColor(int color) {
        fillColor = color;
        initPaints();
        return this;
    }

    /**
     * leftRounded or rightRounded overrides these values at draw time.
     */
    public RoundedTextDrawable setCornerRadius(int radius) {
        topLeftRadius = topRightRadius = bottomLeftRadius = bottomRightRadius = radius;
        return this;
    }

    /**
     * With the end color unset, a single call gives a gradient of one color, which is a solid
     * fill.
     */
    public RoundedTextDrawable setGradientStartColor(int startColor) {
        gradientStartColor = startColor;
        if (gradientEndColor == -1) {
            this.gradientEndColor = startColor;
        }
        initPaints();
        hasGradient = true;
        return this;
    }

    public RoundedTextDrawable setGradientEndColor(int endColor) {
        gradientEndColor = endColor;
        if (gradientStartColor == -1) {
            this.gradientStartColor = endColor;
        }
        initPaints();
        hasGradient = true;
        return this;
    }

    public RoundedTextDrawable setLeftRounded(boolean leftRounded) {
        this.leftRounded = leftRounded;
        return this;
    }

    public RoundedTextDrawable setRightRounded(boolean rightRounded) {
        this.rightRounded = rightRounded;
        return this;
    }

    /**
     * Turns on text drawing; the text is drawn in white at textSize.
     */
    public RoundedTextDrawable setText(String text) {
        this.text = text;
        hasText = true;
        return this;
    }

    /**
     * The value is in pixels and is handed straight to Paint.setTextSize. Unlike the other
     * setters, this one does not return this.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }
}
