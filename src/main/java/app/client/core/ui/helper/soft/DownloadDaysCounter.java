package app.client.core.ui.helper.soft;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import app.ad.config.InstalledApps;
import app.common.AppUtils;
import app.download.hook.core.DownloadManager;
import app.download.hook.core.DownloadTask;
import app.download.request.DownloadUtils;
import app.model.SoftData;

/**
 * What the download views need to know of one game: its names and id, the names of its two
 * download tasks (the original package, and the accelerated one that updates use), whether it is
 * installed, has an update or can be downloaded, and for how many days it has been downloaded.
 */
public class DownloadDaysCounter {

    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    /** getStatus(): no task, a task not finished, finished but not installed, installed. */
    public static final int STATUS_NONE = 0;
    public static final int STATUS_DOWNLOADING = 1;
    public static final int STATUS_DOWNLOADED = 2;
    public static final int STATUS_INSTALLED = 3;

    private final SoftData softData;

    public DownloadDaysCounter(SoftData softData) {
        this.softData = softData;
    }

    public String getPkgName() {
        return softData == null ? "" : softData.getBase().getPackageName();
    }

    public String getAppName() {
        return softData == null ? "" : softData.getBase().getAppName();
    }

    public long getGameId() {
        if (softData == null) {
            return 0;
        }
        return softData.getId() != 0 ? softData.getId() : softData.getBase().getId();
    }

    /** The task name of the original package ("" when the game has none). */
    public String getKey() {
        return DownloadUtils.getSoftName(softData, false);
    }

    /** The task name of the accelerated package ("" when the game has none). */
    public String getSecondaryKey() {
        return DownloadUtils.getSoftName(softData, true);
    }

    public String getDownloadKey() {
        return getKey();
    }

    public String getUpdateKey() {
        return getSecondaryKey();
    }

    /** The task id itself when it is one of this game's tasks, else "". */
    public String resolveTaskId(String taskId) {
        if (TextUtils.isEmpty(taskId)) {
            return "";
        }
        return taskId.equals(getKey()) || taskId.equals(getSecondaryKey()) ? taskId : "";
    }

    public String getTaskId(String key) {
        return resolveTaskId(key);
    }

    /** This game's task: the original package's when both exist. */
    public DownloadTask getTask() {
        DownloadManager manager = DownloadManager.getInstance();
        DownloadTask task = TextUtils.isEmpty(getKey()) ? null : manager.getTask(getKey());
        if (task == null && !TextUtils.isEmpty(getSecondaryKey())) {
            task = manager.getTask(getSecondaryKey());
        }
        return task;
    }

    /**
     * What the download bar asks before it follows the game's task and package: the game offers a
     * package, or is on the device. Otherwise the bar shows the open look (2004).
     */
    public boolean isInstalled() {
        return isDownloadable() || isOnDevice();
    }

    public boolean isOnDevice() {
        String pkg = getPkgName();
        return !TextUtils.isEmpty(pkg) && InstalledApps.instance.getValue().isInstalled(pkg);
    }

    /** Installed, and the installed version differs from the one offered. */
    public boolean hasUpdate() {
        if (!isOnDevice() || softData == null) {
            return false;
        }
        String offered = softData.getBase().getVersionName();
        if (TextUtils.isEmpty(offered)) {
            return false;
        }
        try {
            Context context = AppUtils.getContext();
            PackageInfo info = context.getPackageManager().getPackageInfo(getPkgName(), 0);
            return !offered.equals(info.versionName);
        } catch (Exception e) {
            return false;
        }
    }

    /** The game offers a package to download. */
    public boolean isDownloadable() {
        return !TextUtils.isEmpty(getKey()) || !TextUtils.isEmpty(getSecondaryKey());
    }

    /** A task of this game waits to be started. */
    public boolean isPending() {
        DownloadTask task = getTask();
        return task != null && task.getState() == DownloadManager.STATE_WAITING;
    }

    public int getStatus() {
        if (isOnDevice()) {
            return STATUS_INSTALLED;
        }
        DownloadTask task = getTask();
        if (task == null) {
            return STATUS_NONE;
        }
        return task.getState() == DownloadManager.STATE_FINISHED ? STATUS_DOWNLOADED : STATUS_DOWNLOADING;
    }

    /** Days since this game's task was created, the day of creation counting as 1; 0 without a task. */
    public int getDays() {
        DownloadTask task = getTask();
        if (task == null || task.getInfo().getCreateTime() <= 0) {
            return 0;
        }
        long elapsed = System.currentTimeMillis() - task.getInfo().getCreateTime();
        return (int) (Math.max(0, elapsed) / DAY_MS) + 1;
    }

    public int count() {
        return getDays();
    }
}
