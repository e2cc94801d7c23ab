package app.download.hook.listener;

import app.download.hook.model.DownloadEvent;

/** Hears every change of state of every task, on the main thread. */
public interface DownloadTaskListener {
    void onTaskUpdated(DownloadEvent event);
}
