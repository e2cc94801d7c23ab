/*
 * Receives a result mode and the chosen file paths from PopupLauncher.
 */
package app.ui.popup;

import java.util.List;

public interface ResultCallback {
    void onResult(int mode, List<String> filePaths);

    final class Companion {
        public static final Companion INSTANCE = new Companion();
    }
}
