package app.data.indicator;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * One item of a SimpleIndicator: the page it shows, its click, its state (2 selected, 1 not) and
 * the spacing before and after it.
 */
public abstract class IndicatorData {
    private final Fragment fragment;
    private View.OnClickListener onClickListener;
    private int state = 1;
    private float startSpacing;
    private float endSpacing;

    protected IndicatorData(Fragment fragment) {
        this.fragment = fragment;
    }

    /** The kind of item; 1001 is an item with an image icon. */
    public abstract int getType();

    public Fragment getFragment() {
        return fragment;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public float getStartSpacing() {
        return startSpacing;
    }

    public void setStartSpacing(float startSpacing) {
        this.startSpacing = startSpacing;
    }

    public float getEndSpacing() {
        return endSpacing;
    }

    public void setEndSpacing(float endSpacing) {
        this.endSpacing = endSpacing;
    }
}
