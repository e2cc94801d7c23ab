package system.info;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Process;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

public final class AppUtil {

  /**
   * True in the app's own (main) process, the one whose name is the package name; the SDK's
   * callers do their work only there.
   */
  public static boolean isRunningInService(Context context) {
    if (context == null) {
      return false;
    }
    ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    List<ActivityManager.RunningAppProcessInfo> processes = am != null ? am.getRunningAppProcesses() : null;
    if (processes == null) {
      return true;
    }
    int pid = Process.myPid();
    for (ActivityManager.RunningAppProcessInfo info : processes) {
      if (info.pid == pid) {
        return context.getPackageName().equals(info.processName);
      }
    }
    return true;
  }

  public static boolean isConnected(Context context) {
    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    if (cm == null) {
      return false;
    }
    NetworkInfo info = cm.getActiveNetworkInfo();
    return info != null && info.isConnected();
  }

  /**
   * Writes content to path, replacing what the file held. False when it can't be written.
   */
  public static boolean writeFile(String path, String content) {
    FileWriter writer = null;
    try {
      File file = new File(path);
      File dir = file.getParentFile();
      if (dir != null && !dir.exists()) {
        dir.mkdirs();
      }
      writer = new FileWriter(file, false);
      writer.write(content);
      return true;
    } catch (IOException e) {
      e.printStackTrace();
      return false;
    } finally {
      if (writer != null) {
        try {
          writer.close();
        } catch (IOException ignored) {
        }
      }
    }
  }
}
