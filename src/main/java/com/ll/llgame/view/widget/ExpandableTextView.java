/*
 * A FrameLayout that shows text clipped to a maximum line count, with an expand toggle overlaid at
 * the bottom end. Each time setText marks it dirty, onMeasure lays the text out in full once and
 * records its height. If the text needs more than mMaxLines lines, it clips it and shows the
 * toggle. Clicking the toggle flips the collapsed flag and runs ExpandAnimation, which resizes the
 * frame between the stored collapsed height and the full height. setTextAndState keeps the
 * collapsed flag per adapter position in a caller-owned SparseBooleanArray, so recycled rows get
 * their state back.
 */
package com.ll.llgame.view.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ll.llgame.R;
import app.common.ScreenUtils;

public class ExpandableTextView extends FrameLayout implements View.OnClickListener {

    private OnExpandListener mListener;
    private boolean mCollapsed = true; // Show short version as default.
    /**
     * Frame height when collapsed, worked out in onMeasure and used as the target when collapsing.
     */
    private int mCollapsedHeight;

    private int mMaxLines;

    private int mAnimDuration;

    /**
     * Set for the length of an animation; while true, onInterceptTouchEvent takes every touch away
     * from the children.
     */
    private boolean mAnimating;

    private FrameLayout mToggleContainer;
    private float mTextSize;
    private int mTextColor;
    private int mToggleColor;
    private float mLineSpacingMultiplier;
    /**
     * Height of the whole text with unlimited lines, including compound padding; only updated when
     * the text overflows mMaxLines.
     */
    private int mFullHeight;
    /**
     * Set by setText so that the next visible onMeasure redoes the overflow check once.
     */
    private boolean mNeedMeasure;
    /**
     * Owned by the caller; null until setTextAndState is used, in which case clicks store nothing.
     */
    private SparseBooleanArray mCollapsedStates;
    private int mPosition;

    private int mLegacyLines;
    private String mExpandText;
    private String mCollapseText;

    private Drawable mExpandDrawable;
    private Drawable mCollapseDrawable;
    protected TextView mContent;
    protected TextView mToggle; // "expand/collapse" button.
    /**
     * Vertical space the frame takes beyond the text view, measured after layout and subtracted in
     * ExpandAnimation.
     */
    private int mContentOffset;

    public void setOnExpandListener(OnExpandListener listener) {
        mListener = listener;
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    @TargetApi(11)
    public ExpandableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs);
    }

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    @Override
    public void onClick(View v) {
        // Clicks count only while the toggle is shown, which onMeasure allows only when the text
        // overflows.
        if (mToggleContainer.getVisibility() == View.VISIBLE) {
            if (mListener != null) {
                mListener.onToggle();
            }
            // Toggle
            mCollapsed = !mCollapsed;
            // The toggle is hidden for the whole animation and brought back in onAnimationEnd only
            // when the end state is collapsed.
            mToggleContainer.setVisibility(View.GONE);
            mContent.setText(mContent.getText().toString());

            // Store collapsed states.
            if (mCollapsedStates != null) {
                // Saved under the current adapter position so setTextAndState restores it after
                // the row is rebound.
                mCollapsedStates.put(mPosition, mCollapsed);
            }

            mAnimating = true;

            // Animate
            Animation animation;
            if (mCollapsed) {
                // Collapsing shrinks the frame from its current height to the stored
                // mCollapsedHeight.
                animation = new ExpandAnimation(this, getHeight(), mCollapsedHeight);
            } else {
                // Expanding adds the hidden part of the text: with a 200 px frame, a 180 px text
                // view and 400 px of full text, the end height is 200 + 400 - 180 = 420 px.
                animation = new ExpandAnimation(this, getHeight(), getHeight() + mFullHeight - mContent.getHeight());
            }
            animation.setFillAfter(true);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation anim) {
                    clearAnimation();
                    mAnimating = false;

                    // clearAnimation runs before this, so the fill-after transform does not linger
                    // on the view.
                    mToggleContainer.setVisibility(mCollapsed ? View.VISIBLE : View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

            // Clears any animation still running so a new toggle starts from the current height.
            clearAnimation();
            startAnimation(animation);
        }
    }

    /**
     * Returning mAnimating keeps touches from reaching the children while the height is changing.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Return true to intercept touch when we're animating, preventing the event from propagating into child views.
        return mAnimating;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Setup with optimistic case
        // i.e. Everything fits. No "Expand" button.
        if (!mNeedMeasure || getVisibility() == GONE) {
            // While GONE the flag stays set, so the measuring pass runs as soon as the view
            // becomes visible.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Cleared first so that the nested super.onMeasure calls below do not repeat this pass.
        mNeedMeasure = false;
        mToggleContainer.setVisibility(View.GONE);
        // Lifts any earlier clip so getLineCount reports the real number of lines.
        mContent.setMaxLines(Integer.MAX_VALUE);

        // Measure
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // If the text fits, the toggle stays GONE and mCollapsedHeight and mFullHeight keep their
        // old values.
        if (mContent.getLineCount() > mMaxLines) {

            // Needs the layout produced by the measure just above; getLayout would be null before
            // it.
            mFullHeight = getTextHeight(mContent);

            // Only a collapsed view is clipped; an expanded one keeps all its lines.
            if (mCollapsed) {
                mContent.setMaxLines(mMaxLines);
            }

            mToggleContainer.setVisibility(View.VISIBLE);

            // Re-measure with new setup
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            // set mContentOffset
            if (mCollapsed) {
                // Posting waits until layout is done, when getHeight and mContent.getHeight hold
                // real values.
                mContent.post(mUpdateOffsetRunnable);
                mCollapsedHeight = getMeasuredHeight();
            } else {
                // Expanded: the collapsed height is the measured height less the text beyond mMaxLines.
                mContent.post(mUpdateOffsetRunnable);
                mCollapsedHeight = getMeasuredHeight() - mFullHeight + mContent.getLayout().getLineTop(mMaxLines)
                        + mContent.getCompoundPaddingTop() + mContent.getCompoundPaddingBottom();
            }
        }
    }

    /**
     Sets the text and hides the view when the text is empty.
     */
    public void setText(CharSequence text) {
        mNeedMeasure = true;
        mContent.setText(text);
        // An empty or null text hides the whole view, which also makes onMeasure skip its pass.
        setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     Set the text and that view's state based on item position within the recyclerview or listview
     @param text The text to be set
     @param states The SparseArray that hold the boolean values
     @param position the item position in the recyclerview adapter
     */
    public void setTextAndState(CharSequence text, SparseBooleanArray states, int position) {
        mCollapsedStates = states;
        mPosition = position;

        // Positions that were never stored default to collapsed.
        boolean collapsed = states.get(position, true);

        clearAnimation();

        mCollapsed = collapsed;
        mToggle.setText(mCollapsed ? mExpandText : mCollapseText);
        mToggle.setCompoundDrawablesWithIntrinsicBounds(mCollapsed ? mExpandDrawable : mCollapseDrawable, null, null, null);

        setText(text);
        // The animation leaves a fixed pixel height in the layout params, so it is reset to
        // WRAP_CONTENT for the new text; this needs the view to already have layout params.
        getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        requestLayout();
    }

    public CharSequence getText() {
        return mContent == null ? "" : mContent.getText();
    }

    private void initAttributes(AttributeSet attrs) {
        // The view starts hidden and only shows once setText gets non-empty text.
        setVisibility(View.GONE);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        // Attributes are read by their index in R.styleable.ExpandableTextView; the defaults are 8
        // lines, 300 ms, 16 px and a 1.0 line-spacing multiplier.
        mMaxLines = typedArray.getInt(10, 8);
        mAnimDuration = typedArray.getInt(1, 300);
        mTextSize = typedArray.getDimensionPixelSize(6, 16);
        mLineSpacingMultiplier = typedArray.getFloat(4, 1.0f);

        mTextColor = typedArray.getColor(5,
                Color.BLACK);

        mExpandDrawable = typedArray.getDrawable(8);
        mCollapseDrawable = typedArray.getDrawable(2);
        mLegacyLines = typedArray.getInt(0, 2);

        mExpandText = typedArray.getString(9);
        mCollapseText = typedArray.getString(3);

        mToggleColor = typedArray.getColor(7, Color.BLACK);

        // Default "expand" text when none is set in XML
        if (mExpandText == null) {
            // Only the expand text gets a fallback; mCollapseText stays null when the attribute is
            // absent.
            mExpandText = "展开";
        }


        typedArray.recycle();
    }

    private void initViews() {

        // Called from onFinishInflate, so the content and toggle views are built only after
        // inflation; setText and onMeasure depend on them.
        if (mContent == null) {
            mContent = new TextView(getContext());
            mContent.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            addView(mContent);
        }

        // Set up TextView attributes
        mContent.setTextColor(mTextColor);
        mContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        mContent.setLineSpacing(0.0f, mLineSpacingMultiplier);

        if (mToggle == null) {

            mToggleContainer = new FrameLayout(getContext());
            // The 52 dp container sits at the bottom end over the last visible line, and its
            // gradient background fades the text beneath it.
            LayoutParams containerParams = new FrameLayout.LayoutParams(ScreenUtils.dipToPxInt(getContext(), 52), ViewGroup.LayoutParams.WRAP_CONTENT);
            containerParams.gravity = Gravity.BOTTOM | Gravity.END;
            mToggleContainer.setLayoutParams(containerParams);
            mToggleContainer.setBackgroundResource(R.drawable.gradient_left_to_right_transparent_to_white);

            mToggle = new TextView(getContext());
            LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.END | Gravity.BOTTOM;
            mToggle.setLayoutParams(layoutParams);
            mToggle.setPadding(10, 0, 0, 0);
            mToggleContainer.addView(mToggle);

            addView(mToggleContainer);
        }

        // Set up toggle views
        mToggle.setText(mCollapsed ? mExpandText : mCollapseText);
        mToggle.setTextColor(Color.parseColor("#3ca0e6"));
        mToggle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        mToggle.setBackgroundColor(Color.WHITE);
        mToggle.setOnClickListener(this);
    }

    private static int getTextHeight(TextView textView) {
        // The top of the line after the last one equals the total text height: 12 lines of 20 px
        // give 240 px plus top and bottom compound padding. The text view must already be laid
        // out.
        return textView.getLayout().getLineTop(textView.getLineCount()) + textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();
    }

    private Runnable mUpdateOffsetRunnable = new Runnable() {
        @Override
        public void run() {
            // Example: a 220 px frame around a 200 px text view gives an offset of 20 px.
            mContentOffset = getHeight() - mContent.getHeight();
        }
    };

    class ExpandAnimation extends Animation {
        private final int mStartHeight;
        private final int mEndHeight;
        private final View mView;

        public ExpandAnimation(View v, int startHeight, int endHeight) {
            mView = v;
            mStartHeight = startHeight;
            mEndHeight = endHeight;
            setDuration(mAnimDuration);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // Linear step between the two heights: from 200 to 420 px at time 0.5 gives 310 px.
            final int newHeight = (int) (mStartHeight + (mEndHeight - mStartHeight) * interpolatedTime);
            mContent.setMaxHeight(newHeight - mContentOffset);

            // onClick hides the toggle container before starting, so this branch takes the offset
            // off the frame height as well as the text's max height.
            if (mToggleContainer.getVisibility() == View.GONE) {
                mView.getLayoutParams().height = newHeight - mContentOffset;
            } else {
                mView.getLayoutParams().height = newHeight;
            }

            mView.requestLayout();
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }
    }

    public interface OnExpandListener {
        void onToggle();
    }
}
