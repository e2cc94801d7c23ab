package app.ad.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

import app.data.model.SortKey;
import app.model.net.NetworkCallback;
import app.model.net.NetworkResult;
import backend.BackendRule;

/**
 * Package state: an installed game older than the store's is put on the update list; once the new
 * version is installed it is taken off.
 */
@RunWith(RobolectricTestRunner.class)
public class PackageStateManagerTest {
    @Rule
    public BackendRule rule = new BackendRule();

    private static final String PKG = "com.example.starlegend";

    private static void install(String version) {
        PackageInfo info = new PackageInfo();
        info.packageName = PKG;
        info.versionName = version;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PKG;
        info.applicationInfo.flags = 0;  // a user app
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** The installed list and the update list are process-wide singletons: the game leaves both again. */
    @After
    public void uninstall() {
        InstalledApps.companion.getInstance().removePackage(PKG);
        PackageStateManager.getInstance().getStore().getNeedUpdateGames().clear();
        PackageStateManager.getInstance().getStore().setPendingFlag(false);
    }

    @Test
    public void olderInstalledGameIsListedUntilUpdated() throws Exception {
        install("1.0.0");
        InstalledApps apps = InstalledApps.companion.getInstance();
        apps.removePackage(PKG);
        apps.addInstalledApp(new SortKey(PKG, "1.0.0", "星河传说"));
        PackageStateManager manager = PackageStateManager.getInstance();
        manager.getStore().getNeedUpdateGames().clear();
        manager.getStore().setPendingFlag(false);

        AtomicBoolean answered = new AtomicBoolean();
        manager.requestNeedUpdateGames(new NetworkCallback() {
            @Override
            public void onSuccess(NetworkResult result) {
                answered.set(true);
            }

            @Override
            public void onFailure(NetworkResult result) {
                answered.set(true);
            }

            @Override
            public void onProgress(int current, int total) {
            }
        });
        BackendRule.await(answered::get);
        assertTrue(manager.getStore().getPendingFlag());
        assertEquals(1, manager.getStore().getNeedUpdateGames().size());
        assertEquals("1.2.0", manager.getStore().findByPackage(PKG).getAppInfo().getVersionName());

        install("1.2.0");
        manager.refreshPackage(PKG);
        assertEquals(0, manager.getStore().getNeedUpdateGames().size());
    }
}
