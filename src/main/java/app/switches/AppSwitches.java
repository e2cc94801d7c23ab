package app.switches;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import app.common.AppUtils;

/**
 * Process-wide build and environment switches.
 */
public final class AppSwitches {

    public static final AppSwitches INSTANCE = new AppSwitches();

    private boolean testServer;

    /**
     * A debuggable build of the app.
     */
    public final boolean isDebug() {
        Context context = AppUtils.getContext();
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Whether the client talks to the test servers (set by ApiUrls.switchServer).
     */
    public final boolean isTestServer() {
        return testServer;
    }

    public final void setTestServer(boolean testServer) {
        this.testServer = testServer;
    }
}
