/*
 * Notified when a dialog shows and when it returns a CountState result.
 */
package app.trade.callback;

import app.trade.model.CountState;

public interface DialogCallback {
    void onDialogResult(CountState state);
    void onDialogShow();
}
