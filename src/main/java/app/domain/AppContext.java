package app.domain;

import android.content.Context;

/** Holds the application context that AppUtils.init hands over at start. */
public class AppContext {
    private static Context sContext;

    public static void setContext(Context context) {
        sContext = context;
    }

    public static Context getContext() {
        return sContext;
    }
}
