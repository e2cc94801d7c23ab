package shared.game.client.feature.doppelganger.manager;

import android.media.MediaScannerConnection;

import java.io.File;

import app.common.AppUtils;

/**
 * Keeps the system's file index in step with the box-app APK that DownloadUpdateDialog writes and
 * deletes: its folder is made when missing and the media scanner is told to look at the path again.
 */
public final class ApkFileUtils {
    private ApkFileUtils() {
    }

    public static void refreshFile(File file) {
        if (file == null) {
            return;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        MediaScannerConnection.scanFile(AppUtils.findApplication(), new String[]{file.getAbsolutePath()}, null, null);
    }
}
