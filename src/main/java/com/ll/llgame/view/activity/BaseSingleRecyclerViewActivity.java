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
        mRecyclerPage = createContentView();
        root.addView(mRecyclerPage, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
    }

    /** Reads the intent before the views are made. */
    public void beforeInitViews() {
    }

    public abstract RecyclerPage<?> createContentView();

    public abstract String getTitleText();
}
