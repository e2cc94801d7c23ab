package com.ll.llgame.utils;

import app.download.hook.core.DownloadManager;
import app.download.hook.core.DownloadTask;

/**
 * Downloads left unfinished: stopped, waiting or failed (not finished, not running).
 */
public final class DownloadHelper {
    private DownloadHelper() {
    }

    private static boolean isPending(DownloadTask task) {
        int state = task.getState();
        return state == DownloadManager.STATE_STOPPED || state == DownloadManager.STATE_WAITING
                || state == DownloadManager.STATE_FAILED;
    }

    public static boolean hasPendingDownload() {
        for (DownloadTask task : DownloadManager.getInstance().getTaskList()) {
            if (isPending(task)) {
                return true;
            }
        }
        return false;
    }

    /** Starts every unfinished download again (from the bytes already on disk). */
    public static void startPendingDownload(boolean byUser) {
        for (DownloadTask task : DownloadManager.getInstance().getTaskList()) {
            if (isPending(task)) {
                DownloadManager.getInstance().resetTask(task.getRequest().getName());
            }
        }
    }
}
