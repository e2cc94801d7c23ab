package com.ll.llgame.view.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.widget.LinearLayout;

import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.recycler.RecyclerPage;

/**
 * A screen of one paged list under a title bar: subclasses give the title and the list page.
 */
public abstract class BaseSingleRecyclerViewActivity extends BaseActivity {
    public GPGameTitleBar mTitleBar;
    public RecyclerPage<?> mRecyclerPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beforeInitViews();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mTitleBar = new GPGameTitleBar(this);
        mTitleBar.setTitle(getTitleText());
        mTitleBar.setLeftImgOnClickListener(v -> finish());
        int barHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                getResources().getDisplayMetrics());
        root.addView(mTitleBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, barHeight));
        if (getRightButtonIcon() != 0) {
            mTitleBar.setRightButton(getRightButtonIcon(), this::onRightButtonClick);
        }
        if (getHelpButtonIcon() != 0) {
            mTitleBar.setSecondRightButton(getHelpButtonIcon(), this::onHelpButtonClick);
        }
        if (getStatusColor() != 0) {
            setStatusBarColor(getStatusColor());
        }
        mRecyclerPage = createContentView();
        root.addView(mRecyclerPage, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        onRegister();
    }

    /** Reads the intent before the views are made. */
    public void beforeInitViews() {
    }

    /** Where the page registers for events, once its views exist. */
    public void onRegister() {
    }

    /** The status bar colour; 0 keeps the theme's. */
    public int getStatusColor() {
        return 0;
    }

    /** The icon of the title bar's right button; 0 shows none. */
    public int getRightButtonIcon() {
        return 0;
    }

    public void onRightButtonClick(android.view.View v) {
    }

    /** The icon of the help button left of the right one; 0 shows none. */
    public int getHelpButtonIcon() {
        return 0;
    }

    public void onHelpButtonClick(android.view.View v) {
    }

    public abstract RecyclerPage<?> createContentView();

    public abstract String getTitleText();
}
