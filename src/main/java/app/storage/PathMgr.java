package app.storage;

import android.content.Context;

import java.io.File;

import app.common.AppUtils;

/** Where the app keeps files a user saves (pictures of web pages): the app's external files folder. */
public final class PathMgr {
    public static final String exeRootDir = rootDir();

    private PathMgr() {
    }

    private static String rootDir() {
        Context context = AppUtils.getContext();
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }
}
