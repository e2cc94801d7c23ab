package app.common;

import android.view.View;

/** Sizes of views that are not laid out yet. */
public final class ViewUtil {

    private ViewUtil() {
    }

    /** The width the view wants with no limit from a parent (its content width plus padding). */
    public static int measureWidth(View view) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        return view.getMeasuredWidth();
    }
}
