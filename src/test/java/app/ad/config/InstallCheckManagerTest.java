package app.ad.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import com.ll.llgame.model.DownloadInfo;

import app.download.hook.core.DownloadManager;
import app.download.hook.model.TaskRequest;
import app.install.manager.InstallManager;
import app.model.AppInfo;
import app.model.SoftData;
import backend.BackendRule;

/**
 * The install check after a package was handed to the installer: once the package of that version
 * is installed from the very file downloaded, the install is reported, the user told that the game
 * was installed, and the app is listed.
 */
@RunWith(RobolectricTestRunner.class)
public class InstallCheckManagerTest {
    private static final String PKG = "com.example.matchpark";

    /** The installed list is a process-wide singleton: the game leaves it again. */
    @After
    public void uninstall() {
        InstalledApps.companion.getInstance().removePackage(PKG);
    }

    @Test
    public void installFromTheDownloadedFileIsReported() throws Exception {
        File apk = File.createTempFile("matchpark", ".apk");
        Files.write(apk.toPath(), new byte[]{1, 2, 3, 4, 5, 6, 7, 8});
        TaskRequest request = new TaskRequest();
        request.setName("task-matchpark");
        request.setUrl("http://cdn.llgame.example/packages/1003.apk");
        request.setFilePath(apk.getPath());
        request.setSize(8);
        DownloadManager.getInstance().addTask(request);
        DownloadInfo.saveXxSoftDataInFile(SoftData.newBuilder().setBase(AppInfo.newBuilder().setAppName("消消乐园")
                .setPkgName(PKG)).build(), "task-matchpark", 0, false, false);  // as a download keeps its game

        PackageInfo info = new PackageInfo();
        info.packageName = PKG;
        info.versionName = "2.4.0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PKG;
        info.applicationInfo.sourceDir = apk.getPath();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);

        List<Integer> states = new ArrayList<>();
        InstallManager.InstallObserver observer = (pkg, status) -> {
            if (PKG.equals(pkg)) {
                states.add(status);
            }
        };
        InstallManager.getInstance().addObserver(observer);
        InstallCheckManager.Companion.getInstance().scheduleCheck(PKG, "2.4.0", null, "task-matchpark", false);
        BackendRule.await(() -> !states.isEmpty());
        InstallManager.getInstance().removeObserver(observer);
        DownloadManager.getInstance().removeTask("task-matchpark");

        assertEquals(List.of(1001), states);
        assertEquals("消消乐园已安装", ShadowToast.getTextOfLatestToast());
        assertTrue(InstalledApps.companion.getInstance().hasPackage(PKG));
    }
}
