package com.ll.llgame.view.widget.list;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ll.llgame.R;

/**
 * The load-more footer of GPPullView: a spinner with "loading" while more is loaded, a "no more"
 * line once everything is shown, and nothing in between.
 */
public class GPPullFooterView extends LinearLayout {
    private final ProgressBar progressBar;
    private final TextView textView;

    public GPPullFooterView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        progressBar = new ProgressBar(context);
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        addView(progressBar, new LayoutParams(size, size));
        textView = new TextView(context);
        textView.setPadding(padding / 2, 0, 0, 0);
        addView(textView);
        showNormal();
    }

    public void showLoading() {
        progressBar.setVisibility(VISIBLE);
        textView.setVisibility(VISIBLE);
        textView.setText(R.string.gp_pull_footer_loading);
    }

    public void showNormal() {
        progressBar.setVisibility(GONE);
        textView.setVisibility(GONE);
    }

    public void showNoMore() {
        progressBar.setVisibility(GONE);
        textView.setVisibility(VISIBLE);
        textView.setText(R.string.gp_pull_footer_no_more);
    }

    public void setBgColor(int color) {
        setBackgroundColor(color);
    }
}
