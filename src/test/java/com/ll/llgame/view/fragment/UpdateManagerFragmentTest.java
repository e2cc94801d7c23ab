package com.ll.llgame.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.ll.llgame.view.activity.DownloadMainActivity;
import com.ll.llgame.view.adapter.DownloadViewHolder;

import app.ad.config.InstalledApps;
import app.ad.config.PackageStateManager;
import app.ad.config.ViewJumpManager;
import app.data.model.SortKey;
import app.download.hook.core.DownloadManager;
import backend.BackendRule;

/**
 * The download manager's 更新 page: an installed game older than the store's is listed with its
 * name and new version, and a tap on its row downloads the game's package.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateManagerFragmentTest {
    @Rule
    public BackendRule rule = new BackendRule();

    private static final String PKG = "com.example.threekingdoms";

    /** The installed list, the update list and the download tasks are process-wide: the game is in none of them before and after. */
    @Before
    @After
    public void uninstall() {
        InstalledApps.companion.getInstance().removePackage(PKG);
        PackageStateManager.getInstance().getStore().getNeedUpdateGames().clear();
        PackageStateManager.getInstance().getStore().setPendingFlag(false);
        DownloadManager.getInstance().removeTask("http___cdn.llgame.example_packages_1002.apk");
    }

    /** Installs the game at 3.0.0 (the store has 3.0.1) and opens the manager on its 更新 tab until the game is listed. */
    private static DownloadViewHolder openUpdateRow() throws InterruptedException {
        PackageInfo info = new PackageInfo();
        info.packageName = PKG;
        info.versionName = "3.0.0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PKG;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        InstalledApps.companion.getInstance().addInstalledApp(new SortKey(PKG, "3.0.0", "三国战略"));

        ViewJumpManager.openDownloadMain(RuntimeEnvironment.getApplication(), 1, "我的游戏");
        Intent manager = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DownloadMainActivity main = Robolectric.buildActivity(DownloadMainActivity.class, manager).setup().get();
        UpdateManagerFragment page = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof UpdateManagerFragment) {
                page = (UpdateManagerFragment) f;
            }
        }
        final UpdateManagerFragment updates = page;
        BackendRule.await(() -> updates.recyclerView.findViewHolderForAdapterPosition(0) instanceof DownloadViewHolder);
        assertEquals(1, updates.adapter.getData().size());
        return (DownloadViewHolder) updates.recyclerView.findViewHolderForAdapterPosition(0);
    }

    @Test
    public void anOlderInstalledGameIsListedWithItsNameAndNewVersion() throws Exception {
        DownloadViewHolder row = openUpdateRow();
        assertEquals("三国战略", row.nameView.getText().toString());
        assertEquals("新版本 3.0.1", row.stateView.getText().toString());
    }

    @Test
    public void aTapOnTheUpdateRowDownloadsTheGamesPackage() throws Exception {
        openUpdateRow().itemView.performClick();
        BackendRule.await(() -> DownloadManager.getInstance().getTask("http___cdn.llgame.example_packages_1002.apk") != null);
        assertNotNull(DownloadManager.getInstance().getTask("http___cdn.llgame.example_packages_1002.apk"));
    }
}
