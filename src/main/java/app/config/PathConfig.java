package app.config;

import android.content.Context;

import app.common.AppUtils;

import java.io.File;

/**
 * Where downloads go: downloadDir holds the downloaded files, cacheDir the ".config" record of
 * each download task (DownloadInfo). Both lie under the app's own files directory and end with a
 * separator, so a file name is appended directly.
 */
public class PathConfig {

    public static String downloadDir;
    public static String cacheDir;
    /** Pictures the app makes (clipped avatars). */
    public static String picDir;

    static {
        Context context = AppUtils.getContext();
        File base = context != null ? context.getFilesDir() : new File(System.getProperty("java.io.tmpdir"));
        downloadDir = dir(base, "download");
        cacheDir = dir(base, "download_config");
        picDir = dir(base, "pic");
    }

    private static String dir(File base, String name) {
        File dir = new File(base, name);
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }
}
