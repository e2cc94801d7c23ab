package app.widget.state.view.loading.page;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A full-page loading cover: a spinner over the screen while a multi-step flow runs. setStep tells
 * which step it is on (1 to LAST_STEP); the cover is kept as long as the page shows it.
 */
public class LoadingView {
    public static final int LAST_STEP = 6;

    private FrameLayout view;
    private ProgressBar progressBar;
    private int step;

    public void attach(Activity activity, ViewGroup root) {
        view = new FrameLayout(activity);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        view.setClickable(true);
        progressBar = new ProgressBar(activity);
        view.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public View getView() {
        return view;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }
}
