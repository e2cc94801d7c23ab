/*
 * Opens the photo choose dialog and delivers its outcome to a single callback. show stores the
 * callback and the autoClose flag, and cancelling the dialog reports RESULT_CANCEL. notifyResult
 * turns mode 0 into empty or success based on the path list, passes other modes through unchanged,
 * and then drops the callback.
 */
package app.ui.popup;

import android.app.Activity;
import android.content.Context;

import app.dialog.DialogUtils;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PopupLauncher {

    public static final Companion companion = new Companion();

    private static final Lazy<PopupLauncher> instance = LazyKt.lazy(PopupLauncher::new);

    private boolean autoClose;
    private ResultCallback callback;

    public final boolean isAutoClose() {
        return autoClose;
    }

    /**
     * Example: mode 0 with a null or empty list gives 2, and with paths gives 0. The callback is
     * cleared afterward, so one show yields at most one result.
     */
    public final void notifyResult(int mode, List<String> filePaths) {
        if (mode == 0) {
            if (filePaths == null || filePaths.isEmpty()) {
                if (this.callback != null) {
                    this.callback.onResult(RESULT_EMPTY, filePaths);
                }
            } else {
                if (this.callback != null) {
                    this.callback.onResult(RESULT_SUCCESS, filePaths);
                }
            }

        } else {
            if (this.callback != null) {
                this.callback.onResult(mode, filePaths);
            }
        }
        this.callback = null;
    }


    public final void show(Context context, ResultCallback callback, boolean isAutoClose) {
        this.autoClose = isAutoClose;
        this.callback = callback;

        // The context must be an Activity, or this cast throws.
        DialogUtils.showPhotoChooseDialog((Activity) context, null, v -> notifyResult(RESULT_CANCEL, null));

    }


    private static final int RESULT_SUCCESS = 0;
    private static final int RESULT_EMPTY = 2;
    private static final int RESULT_CANCEL = 1;


    public static final class Companion {
        public final PopupLauncher getInstance() {
            return instance.getValue();
        }
    }
}
