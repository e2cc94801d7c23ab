package app.download.hook.listener;

import app.download.hook.model.DownloadTaskInfo;

/** Hears the progress of the tasks it was added for, on the main thread. */
public interface DownloadProgressListener {
    void onDownloadProgress(DownloadTaskInfo task);
}
