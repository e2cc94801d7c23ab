package app.domain;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/** Hands downloaded files to the system. */
public class DomainFileHelper {

    /** Turns a file of the app into a uri that another app may read. */
    public interface UriProvider {
        Uri getUri(File file);
    }

    /**
     * Opens the system installer for the APK. The file is shared through the uri the provider
     * gives, with read permission granted to the installer. A missing file opens nothing.
     */
    public static boolean installApk(Context context, File apk, UriProvider provider) {
        if (context == null || apk == null || !apk.exists()) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(provider.getUri(apk), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return false;
        }
    }
}
