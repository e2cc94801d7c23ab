package app.download.hook.util;

import app.download.hook.core.DownloadManager;
import app.download.hook.core.DownloadTask;
import app.download.hook.model.DownloadEvent;
import app.download.hook.model.DownloadTaskInfo;

/** Turns tasks into the forms that listeners, notifications and the installer take. */
public class DownloadTaskUtil {

    /** A copy of the task's record as it is now, or null for no task. */
    public static DownloadTaskInfo toTaskInfo(DownloadTask task) {
        return task == null ? null : task.getInfo().copy();
    }

    /** The record the installer works from: the task id and the downloaded file. */
    public static DownloadTaskInfo toInstallTask(DownloadTask task) {
        return toTaskInfo(task);
    }

    public static DownloadEvent createEvent(int type, DownloadManager manager, DownloadTask task) {
        return new DownloadEvent(type, toTaskInfo(task));
    }
}
