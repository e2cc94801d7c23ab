package app.domain;

import android.app.Activity;
import android.view.View;

/** What an activity's window says about the navigation bar: flag is set when it is hidden. */
public class WindowState {
    public boolean flag;

    public static WindowState getState(Activity activity) {
        WindowState state = new WindowState();
        View decor = activity.getWindow().getDecorView();
        state.flag = (decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0;
        return state;
    }
}
