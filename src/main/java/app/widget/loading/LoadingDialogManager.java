package app.widget.loading;

import android.app.Activity;

import com.ll.llgame.core.manager.ActivityStack;
import com.ll.llgame.view.activity.BaseActivity;

/**
 * The loading dialog of the page on top, for work that is not tied to one page (sharing, web
 * authorisation).
 */
public final class LoadingDialogManager {

    private static final LoadingDialogManager instance = new LoadingDialogManager();

    private BaseActivity shownOn;

    public static LoadingDialogManager getInstance() {
        return instance;
    }

    /**
     * Shows msg in the loading dialog of the page on top (when it is one of the app's pages).
     */
    public void show(String msg) {
        Activity top = ActivityStack.getTopActivity();
        if (top instanceof BaseActivity) {
            shownOn = (BaseActivity) top;
            shownOn.showLoadingDialog(false, msg, null);
        }
    }

    public void dismiss() {
        if (shownOn != null) {
            shownOn.dismissLoadingDialog();
            shownOn = null;
        }
    }
}
