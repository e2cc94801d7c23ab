package app.game.core.module.home.view.widget.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * The main screen's bottom tab bar: a row of tab views tied to a ViewPager. A tap on tab i tells
 * the listener (before the page changes, so a tap on the shown tab can reload it) and then shows
 * page i; the tab of the shown page is the selected one.
 */
public class AlphaTabsIndicator extends LinearLayout {

    public interface OnTabChangedListner {
        void onTabSelected(int position);
    }

    private ViewPager viewPager;
    private OnTabChangedListner listener;

    public AlphaTabsIndicator(Context context) {
        this(context, null);
    }

    public AlphaTabsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        refresh();
    }

    public void setOnTabChangedListner(OnTabChangedListner listener) {
        this.listener = listener;
    }

    /** Makes each child a tab button and marks the tab of the current page as selected. */
    public void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            getChildAt(i).setOnClickListener(v -> {
                if (listener != null) {
                    listener.onTabSelected(position);
                }
                if (viewPager != null) {
                    viewPager.setCurrentItem(position, false);
                }
            });
        }
        select(viewPager == null ? 0 : viewPager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }

    /** Slides the bar down out of sight. */
    public void hide() {
        animate().translationY(getHeight()).setDuration(200L)
                .withEndAction(() -> setVisibility(View.INVISIBLE));
    }

    /** Slides the bar back up. */
    public void show() {
        setVisibility(View.VISIBLE);
        animate().translationY(0f).setDuration(200L);
    }
}
