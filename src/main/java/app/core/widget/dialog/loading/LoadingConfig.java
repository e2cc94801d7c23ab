package app.core.widget.dialog.loading;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.ll.llgame.R;

/**
 * How loading dialogs (app.ui.loading.CommonLoadingView) look: the parameters of one dialog, and
 * the app-wide provider class of its views (none: the default layout).
 */
public final class LoadingConfig {
    public static Class<? extends LoadingViewProvider> viewProviderClass;

    private LoadingConfig() {
    }

    /** One loading dialog: its own view provider (or none), its message, and how it is dismissed. */
    public static class LoadingParams {
        public LoadingViewProvider provider;
        public CharSequence message;
        public boolean dismissOnClick;
        public boolean notFocusable;
    }

    /**
     * Makes the views of a loading dialog. Without one, the dialog shows DEFAULT_LAYOUT and finds
     * its views by the ids below.
     */
    public interface LoadingViewProvider {
        int DEFAULT_LAYOUT = R.layout.common_loading_view;
        int CONTENT_VIEW_ID = R.id.common_loading_view_content;
        int LOADING_VIEW_ID = R.id.common_loading_view_loading;
        int MESSAGE_VIEW_ID = R.id.common_loading_view_message;

        void init(Dialog dialog);

        View createView();

        View getContentView();

        View getLoadingView();

        TextView getMessageView();
    }
}
