package app.client.core.feature.doppelganger.util;

import com.xxlib.utils.log.Logger;

/** Logs a failure of the multi-boxing flow that the flow itself recovers from. */
public final class ErrorLogger {
    private static final String TAG = "DoppelgangerTag";

    private ErrorLogger() {
    }

    public static void log(Throwable t) {
        Logger.logException(TAG, t);
    }
}
