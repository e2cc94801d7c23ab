package shared.game.client.feature.doppelganger.manager;

import android.os.Build;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import shared.game.client.feature.doppelganger.callback.InstallCallback;

/**
 * The doppelgangers (games run inside the outside box app). The box app itself is not part of this
 * program: what it holds is kept here as the box reports it (notifyInstalled) and as the user asks
 * it to uninstall (markUninstalling); the one screen that listens for installs sets the callback.
 * Multi-boxing needs Android 5.0 or later, which the box app runs on.
 */
public final class DoppelgangerManager {
    private static final DoppelgangerManager INSTANCE = new DoppelgangerManager();
    public static final int MIN_SDK = Build.VERSION_CODES.LOLLIPOP;

    private final Set<String> installed = Collections.synchronizedSet(new HashSet<>());
    private InstallCallback callback;

    private DoppelgangerManager() {
    }

    public static DoppelgangerManager getInstance() {
        return INSTANCE;
    }

    public boolean isSupported() {
        return Build.VERSION.SDK_INT >= MIN_SDK;
    }

    public void setCallback(InstallCallback callback) {
        this.callback = callback;
    }

    public boolean isInstalled(String packageName) {
        return packageName != null && installed.contains(packageName);
    }

    /** The box app has installed the game packageName. */
    public void notifyInstalled(String packageName) {
        if (packageName == null) {
            return;
        }
        installed.add(packageName);
        InstallCallback current = callback;
        if (current != null) {
            current.onInstalled(packageName);
        }
    }

    /** The box app was asked to uninstall packageName; it no longer counts as held. */
    public void markUninstalling(String packageName) {
        if (packageName != null) {
            installed.remove(packageName);
        }
    }
}
