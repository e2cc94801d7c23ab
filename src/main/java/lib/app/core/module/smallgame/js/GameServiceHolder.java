package lib.app.core.module.smallgame.js;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.os.Handler;
import android.os.Looper;

import com.ll.llgame.view.widget.ExWebView;

/**
 * Keeps the WebView of the small games: preLoad makes one ahead of time (SmallGamePreLoadService),
 * the game page takes it (createWebView) and the back key walks its history before leaving.
 */
public final class GameServiceHolder {
    public static final GameServiceHolder instance = new GameServiceHolder();

    private ExWebView preloaded;
    private ExWebView current;
    private Activity activity;

    public static GameServiceHolder getInstance() {
        return instance;
    }

    /** Makes a WebView now (on the main thread) for the next game page. */
    public void preLoad(Context context) {
        final Context app = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (preloaded == null) {
                preloaded = new ExWebView(new MutableContextWrapper(app));
            }
        });
    }

    /** The preloaded WebView moved to activity, or a new one. */
    public ExWebView createWebView(Activity activity) {
        this.activity = activity;
        ExWebView view = preloaded;
        preloaded = null;
        if (view != null && view.getContext() instanceof MutableContextWrapper) {
            ((MutableContextWrapper) view.getContext()).setBaseContext(activity);
        } else {
            view = new ExWebView(activity);
        }
        current = view;
        return view;
    }

    /** Brings the task taskId (the screen that opened the game) to the front. */
    public void backToTask(int taskId) {
        if (activity == null || taskId <= 0) {
            return;
        }
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            manager.moveTaskToFront(taskId, 0);
        }
    }

    /** One page back in the game, or out of the game page when there is none. */
    public void goBack() {
        if (current != null && current.canGoBack()) {
            current.goBack();
        } else if (activity != null) {
            activity.finish();
            activity = null;
            current = null;
        }
    }
}
