/*
 * Draws a single-line text tag on a background shape filled with a flat color or a diagonal
 * gradient. The shape is a quadrilateral with one slanted edge or a rectangle with one
 * semicircular end. cornerType selects the shape and is set by whichever corner or round flag is
 * applied last as true. onMeasure sizes the view to the text plus tag padding. onDraw recomputes
 * the screen width left after ancestor margins, cuts overlong text, builds the path and draws the
 * text over it.
 */
package com.ll.llgame.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.ll.llgame.R;
import app.common.ScreenUtils;
import com.xxlib.utils.log.Logger;

public class TagView extends View {

    private CharSequence text;
    private float textSize;
    private int textColor;
    private Paint textPaint;
    private Paint tagPaint;
    private LinearGradient gradient;

    private boolean topLeft;
    private boolean topRight;
    private boolean bottomLeft;
    private boolean bottomRight;

    private float tagDistanceOfTopToBottom;
    private int tagColor;

    private boolean useGradientColor;
    private int tagStartColor;
    private int tagEndColor;

    private boolean roundLeft;
    private boolean roundRight;

    private Path path;
    /**
     * Shape selector read by onDraw: 0 to 3 pick the slanted-edge shapes and 4 and 5 the rounded
     * ones; it stays 0 when no flag is set.
     */
    private int cornerType = 0;
    private Context context;
    private float tagPaddingLeft;
    private float tagPaddingRight;
    private float tagPaddingTop;
    private float tagPaddingBottom;
    private int maxCharCount;

    /**
     * Sums of the left and right margins of this view and its ancestors; onDraw zeroes them before
     * each recount because accumulateMargins only adds.
     */
    private int leftMarginSum;
    private int rightMarginSum;
    private float availableWidth;
    private RectF rect;

    public TagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // The corner and round setters overwrite cornerType when true, so the last true flag in
        // this order wins; for example, topRight and roundLeft both true give 4.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TagView);

        if (typedArray != null) {
            try {

                setText(typedArray.getString(R.styleable.TagView_text));
                // textPaint does not exist yet, so setTextSize only stores the size here; the
                // paint gets it after the paints are created below.
                setTextSize(typedArray.getDimension(R.styleable.TagView_textSize, 0));
                setTextColor(typedArray.getColor(R.styleable.TagView_textColor, Color.BLACK));

                setTagColor(typedArray.getColor(R.styleable.TagView_tagColor, Color.BLACK));
                setTagPaddingLeft(typedArray.getDimension(R.styleable.TagView_tagPaddingLeft, 0));
                setTagPaddingRight(typedArray.getDimension(R.styleable.TagView_tagPaddingRight, 0));
                setTagPaddingTop(typedArray.getDimension(R.styleable.TagView_tagPaddingTop, 0));
                setTagPaddingBottom(typedArray.getDimension(R.styleable.TagView_tagPaddingBottom, 0));

                setTagDistanceOfTopToBottom(typedArray.getDimension(R.styleable.TagView_tagDistanceOfTopToBottom, 0));

                setTopLeft(typedArray.getBoolean(R.styleable.TagView_topLeft, false));
                setTopRight(typedArray.getBoolean(R.styleable.TagView_topRight, false));
                setBottomLeft(typedArray.getBoolean(R.styleable.TagView_bottomLeft, false));
                setBottomRight(typedArray.getBoolean(R.styleable.TagView_bottomRight, false));

                setUseGradientColor(typedArray.getBoolean(R.styleable.TagView_useGradientColor, false));
                setTagStartColor(typedArray.getColor(R.styleable.TagView_tagStartColor, Color.BLACK));
                setTagEndColor(typedArray.getColor(R.styleable.TagView_tagEndColor, Color.BLACK));

                setRoundLeft(typedArray.getBoolean(R.styleable.TagView_roundLeft, false));
                setRoundRight(typedArray.getBoolean(R.styleable.TagView_roundRight, false));

            } finally {
                typedArray.recycle();
            }

            tagPaint = new Paint();
            textPaint = new Paint();
            textPaint.setTextSize(textSize);
            textPaint.setColor(textColor);

            path = new Path();
            this.context = context;
            // Margins counted here are replaced in onDraw, which recounts them on every draw.
            accumulateMargins(this);

            rect = new RectF();
        }
    }

    /**
     * Recurses until a view has no parent view, adding margin layout params once per level.
     */
    private void accumulateMargins(View view) {
        if (view.getParent() instanceof View) {
            if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                leftMarginSum += ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).leftMargin;
                rightMarginSum += ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).rightMargin;
            }

            accumulateMargins((View) view.getParent());
        }
    }

    /**
     * Selects the left semicircle shape (4) when true; false leaves cornerType unchanged, so
     * clearing a flag never reverts the shape.
     */
    public void setRoundLeft(boolean roundLeft) {
        this.roundLeft = roundLeft;
        if (this.roundLeft) {
            cornerType = 4;
        }
    }

    public void setRoundRight(boolean roundRight) {
        this.roundRight = roundRight;
        if (this.roundRight) {
            cornerType = 5;
        }
    }

    public int getTagStartColor() {
        return tagStartColor;
    }

    public void setTagStartColor(int tagStartColor) {
        this.tagStartColor = tagStartColor;
    }

    public int getTagEndColor() {
        return tagEndColor;
    }

    public void setTagEndColor(int tagEndColor) {
        this.tagEndColor = tagEndColor;
    }

    public void setUseGradientColor(boolean useGradientColor) {
        this.useGradientColor = useGradientColor;
    }

    public float getTagDistanceOfTopToBottom() {
        return tagDistanceOfTopToBottom;
    }

    public void setTagDistanceOfTopToBottom(float tagDistanceOfTopToBottom) {
        this.tagDistanceOfTopToBottom = tagDistanceOfTopToBottom;
    }

    public float getTagPaddingLeft() {
        return tagPaddingLeft;
    }

    public void setTagPaddingLeft(float tagPaddingLeft) {
        this.tagPaddingLeft = tagPaddingLeft;
    }

    public float getTagPaddingRight() {
        return tagPaddingRight;
    }

    public void setTagPaddingRight(float tagPaddingRight) {
        this.tagPaddingRight = tagPaddingRight;
    }

    public float getTagPaddingTop() {
        return tagPaddingTop;
    }

    public void setTagPaddingTop(float tagPaddingTop) {
        this.tagPaddingTop = tagPaddingTop;
    }

    public float getTagPaddingBottom() {
        return tagPaddingBottom;
    }

    public void setTagPaddingBottom(float tagPaddingBottom) {
        this.tagPaddingBottom = tagPaddingBottom;
    }

    public void setTagColor(int tagColor) {
        this.tagColor = tagColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /**
     * text must be non-null, as toString is called on it directly; after a draw this returns the
     * shortened text if onDraw cut it.
     */
    public String getText() {
        return text.toString();
    }

    /**
     * Only a non-null text triggers a new layout; setting null leaves the measured size as it was.
     */
    public void setText(String text) {
        this.text = text;
        if (text != null) {
            requestLayout();
        }
    }

    public float getTextSize() {
        return textSize;
    }

    /**
     * Stores the size, applies it to textPaint and requests layout, because the measured size follows it.
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
        if (textPaint != null) {
            textPaint.setTextSize(textSize);
        }
        requestLayout();
    }


    /**
     * Like the other corner setters, true overwrites cornerType (here with 0) and false changes
     * nothing.
     */
    public void setTopLeft(boolean topLeft) {
        this.topLeft = topLeft;
        if (this.topLeft) {
            cornerType = 0;
        }
    }

    public void setTopRight(boolean topRight) {
        this.topRight = topRight;
        if (this.topRight) {
            cornerType = 1;
        }
    }

    public void setBottomLeft(boolean bottomLeft) {
        this.bottomLeft = bottomLeft;
        if (this.bottomLeft) {
            cornerType = 2;
        }
    }

    public void setBottomRight(boolean bottomRight) {
        this.bottomRight = bottomRight;
        if (this.bottomRight) {
            cornerType = 3;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size set by super is replaced below: width is text width plus left and right tag
        // padding, and height is font line height (bottom minus top) plus top and bottom padding.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Logger.log("TagView", "measure : text : " + text + " width : " +
                (getTextWidth(textPaint, text) + tagPaddingLeft + tagPaddingRight) + " height : " + (getTextHeight(textPaint) + tagPaddingTop + tagPaddingBottom));
        setMeasuredDimension(computeMeasuredSize(widthMeasureSpec, (int)(getTextWidth(textPaint, text) + tagPaddingLeft + tagPaddingRight))
                , computeMeasuredSize(heightMeasureSpec, (int)(getTextHeight(textPaint) + tagPaddingTop + tagPaddingBottom)));
    }

    /**
     * Honors the parent's constraint: EXACTLY takes the spec size, AT_MOST caps the wanted size,
     * and anything else takes the wanted size. With a spec of 100 and a wanted 140, EXACTLY and
     * AT_MOST both give 100 and UNSPECIFIED gives 140.
     */
    public static int computeMeasuredSize(int measureSpec, int desireSize) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(desireSize, specSize);
        } else {
            result = desireSize;
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The gradient is rebuilt on each draw and runs diagonally from the top-left to the
        // bottom-right of the text-plus-padding box, with edge colors clamped beyond it.
        if (useGradientColor) {
            gradient = new LinearGradient(0, 0, getTextWidth(textPaint, text) + tagPaddingLeft + tagPaddingRight,
                    getTextHeight(textPaint) + tagPaddingTop + tagPaddingBottom, tagStartColor, tagEndColor, Shader.TileMode.CLAMP);
            tagPaint.setShader(gradient);
        } else {
            tagPaint.setShader(null);
            tagPaint.setColor(tagColor);
        }
        // Stroking a 1-pixel outline along with the fill slightly widens the filled shape.
        tagPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        tagPaint.setStrokeWidth(1);


        textPaint.setTextSize(textSize);
        leftMarginSum = 0;
        rightMarginSum = 0;
        accumulateMargins(this);
        // Width left for the text is the screen width minus every ancestor margin and the
        // horizontal tag padding, e.g. 1080 - 40 - 40 - 20 - 20 = 960.
        availableWidth = ScreenUtils.getScreenWidth() - leftMarginSum - rightMarginSum
                - tagPaddingLeft - tagPaddingRight;
        textPaint.setColor(textColor);

        path.reset();
        float textWidth;
        // Assumes each character is at most textSize wide, so 960 / 40 gives 24. Longer text keeps
        // maxCharCount - 2 characters plus three dots, so 30 characters become 25. The field
        // itself is overwritten, so the cut persists. A textSize of 0 with positive width divides
        // to infinity, which casts to Integer.MAX_VALUE and disables the cut.
        maxCharCount = (int) (availableWidth / textSize);
        if (text != null && text.length() > maxCharCount) {
            text = text.toString().substring(0, maxCharCount - 2) + "...";
        }

        // Every shape spans the same box: w is the text width plus horizontal padding, h is the
        // font height plus vertical padding, and d is tagDistanceOfTopToBottom.
        switch (cornerType) {

            // Full top edge; the right edge slants inward, so the bottom edge is d shorter.
            case 0:
                //左上角
                path.moveTo(0, 0);
                textWidth = getTextWidth(textPaint, text) + tagPaddingLeft + tagPaddingRight;
                path.lineTo(textWidth, 0);
                path.lineTo(textWidth - tagDistanceOfTopToBottom, getTextHeight(textPaint) + tagPaddingTop + tagPaddingBottom);
                path.lineTo(0, getTextHeight(textPaint) + tagPaddingTop + tagPaddingBottom);
                break;

            // Rectangle except the left edge, which slants from (0,0) to (d,h).
            case 1:
                //右上角
                path.moveTo(0, 0);
                path.lineTo(getTextWidth(textPaint, text) + tagPaddingLeft + tagPaddingRight, 0);
                path.lineTo(getTextWidth(textPaint, text) + tagPaddingLeft + tagPaddingRight, getTextHeight(textPaint) + tagPaddingTop + tagPaddingBottom);
                path.lineTo(tagDistanceOfTopToBottom, getTextHeight(textPaint) + tagPaddingTop + tagPaddingBottom);
                break;

            // Top edge is d shorter than the bottom, so the right edge slants outward going down.
            case 2:
                //左下角
                path.moveTo(0, 0);
                textWidth = getTextWidth(textPaint, text) + tagPaddingLeft + tagPaddingRight;
                path.lineTo(textWidth - tagDistanceOfTopToBottom, 0);
                path.lineTo(textWidth, getTextHeight(textPaint) + tagPaddingTop + tagPaddingBottom);
                path.lineTo(0, getTextHeight(textPaint) + tagPaddingTop + tagPaddingBottom);
                break;

            // Top edge starts at d, so the left edge slants from (d,0) to (0,h).
            case 3:
                //右下角
                path.moveTo(tagDistanceOfTopToBottom, 0);
                path.lineTo(getTextWidth(textPaint, text) + tagPaddingLeft + tagPaddingRight, 0);
                path.lineTo(getTextWidth(textPaint, text) + tagPaddingLeft + tagPaddingRight, getTextHeight(textPaint) + tagPaddingTop + tagPaddingBottom);
                path.lineTo(0, getTextHeight(textPaint) + tagPaddingTop + tagPaddingBottom);
                break;

            // Left end is a semicircle of diameter h. The arc over the square (0,0,h,h) sweeps
            // clockwise from its bottom point through its left point to its top. The remaining
            // lines fill the rectangle from h/2 to w.
            case 4:
                //左边圆弧
                path.moveTo((getTextHeight(textPaint) + tagPaddingTop + tagPaddingBottom)/2, 0);
                rect.set(0, 0, getTextHeight(textPaint) + tagPaddingTop + tagPaddingBottom,
                        getTextHeight(textPaint) + tagPaddingTop + tagPaddingBottom);
                path.arcTo(rect, 90, 180);
                path.lineTo((getTextHeight(textPaint) + tagPaddingTop + tagPaddingBottom)/2, getTextHeight(textPaint) + tagPaddingTop + tagPaddingBottom);
                path.lineTo(getTextWidth(textPaint, text) + tagPaddingLeft + tagPaddingRight,
                        getTextHeight(textPaint) + tagPaddingTop + tagPaddingBottom);
                path.lineTo(getTextWidth(textPaint, text) + tagPaddingLeft + tagPaddingRight,
                        0);
                break;

            // Mirror of case 4: straight to w - h/2 along the top, then a clockwise arc over the
            // square (w-h,0,w,h) from its top through its right point to its bottom.
            case 5:
                //右边圆弧
                path.moveTo(0, 0);
                path.lineTo(getTextWidth(textPaint, text) + tagPaddingLeft + tagPaddingRight
                        - (getTextHeight(textPaint) + tagPaddingTop + tagPaddingBottom)/2, 0);
                rect.set(getTextWidth(textPaint, text) + tagPaddingLeft + tagPaddingRight
                        - (getTextHeight(textPaint) + tagPaddingTop + tagPaddingBottom), 0,

                        getTextWidth(textPaint, text) + tagPaddingLeft + tagPaddingRight,
                        (getTextHeight(textPaint) + tagPaddingTop + tagPaddingBottom));
                path.arcTo(rect, -90, 180);
                path.lineTo(getTextWidth(textPaint, text) + tagPaddingLeft + tagPaddingRight
                         - (getTextHeight(textPaint) + tagPaddingTop + tagPaddingBottom)/2,
                        getTextHeight(textPaint) + tagPaddingTop + tagPaddingBottom);
                path.lineTo(0,
                        getTextHeight(textPaint) + tagPaddingTop + tagPaddingBottom);
                break;

        }
        // close joins the last point back to the start, completing the shape before it is filled.
        path.close();
        canvas.drawPath(path, tagPaint);
        // A baseline at the absolute font top plus top padding puts the top of the glyph box at
        // tagPaddingTop; a null text draws an empty string.
        canvas.drawText(text == null ? "" : text.toString(), tagPaddingLeft, Math.abs(textPaint.getFontMetrics().top) + tagPaddingTop, textPaint);

        Logger.log("TagView", "draw : text : " + text + " width : " +
                (getTextWidth(textPaint, text)) + " height : " + (getTextHeight(textPaint)));
    }

    /**
     * Full line height from the font metrics, bottom minus top, independent of the text.
     */
    private float getTextHeight(Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return fontMetrics.bottom - fontMetrics.top;
    }

    /**
     * Zero for null text, so an empty tag measures to its padding alone.
     */
    private float getTextWidth(Paint paint, CharSequence text) {
        if (text != null) {
            return paint.measureText(text.toString());
        } else {
            return 0;
        }
    }

}
