/*
 * Runs as a started service that keeps the download notification in the foreground while downloads
 * are active. Callers start or stop it through the two static helpers, which send the same intent
 * with a boolean extra. onStartCommand then either registers the service and its task listener
 * with the notify manager and event bus, or tears all of that down. Each task event that changes
 * the downloading count leads to one of three states: several downloads show a summary, one
 * download shows live progress from a per-task listener, and none makes the service stop itself.
 */
package com.ll.llgame.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.xxlib.utils.log.Logger;
import app.download.hook.core.DownloadEventBus;
import app.download.hook.core.DownloadManager;
import app.download.hook.core.DownloadTask;
import app.download.hook.listener.DownloadProgressListener;
import app.download.hook.listener.DownloadTaskListener;
import app.download.hook.model.DownloadEvent;
import app.download.hook.model.DownloadTaskInfo;
import app.download.hook.util.DownloadTaskUtil;

public class DownloadService extends Service implements DownloadProgressListener, DownloadTaskListener {

    /**
     * A failure to start the service is only logged.
     */
    public static void startNotificationService(Context context, String taskId) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra("DOWNLOAD_NOTIFICATION_IS_BORN", true);
        intent.putExtra("DOWNLOAD_NOTIFICATION_TASK_ID", taskId);
        try {
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stopping also goes through startService, with the extra set to false, so the teardown runs
     * in onStartCommand.
     */
    public static void stopNotificationService(Context context) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra("DOWNLOAD_NOTIFICATION_IS_BORN", false);
        try {
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * lastDownloadingCount starts at -1, a value no task count can equal, so the first event is always
     * handled.
     */
    public int lastDownloadingCount;
    /**
     * Task id from the last start intent; it supplies the time of the multi-download notification.
     */
    public String taskId;

    public DownloadService() {
        this.taskId = "";
        this.lastDownloadingCount = -1;
    }

    /**
     * The service is used only by starting it; binding returns no binder.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Progress is shown only while exactly one download runs; with more than one, the summary
     * stays.
     */
    @Override
    public void onDownloadProgress(DownloadTaskInfo task) {
        if (DownloadManager.getInstance().getDownloadingCount() == 1) {
            DownloadNotifyManager.getInstance().refreshDownloadingNotification(task, false);
        }
    }

    /**
     * With one download, the progress listener is moved from any earlier task to the current one,
     * then the notification is refreshed.
     */
    public final void updateNotificationState() {
        if (DownloadManager.getInstance().getDownloadingCount() > 1) {
            DownloadNotifyManager.getInstance().showDownloadingNotification(DownloadManager.getInstance(), this
                    .taskId);
        } else if (DownloadManager.getInstance().getDownloadingCount() == 1) {
            DownloadTask downloadTask = DownloadManager.getInstance().getDownloadingTask();
            if (downloadTask != null) {
                DownloadEventBus.getInstance().removeProgressListener(this);
                DownloadEventBus.getInstance().addProgressListener(downloadTask.getInfo().getTaskId(), this);
                DownloadTaskInfo task = DownloadTaskUtil.toTaskInfo(DownloadManager.getInstance().getTask(downloadTask.getInfo()
                        .getTaskId()));
                DownloadNotifyManager.getInstance().refreshDownloadingNotification(task, true);
                this.onDownloadProgress(task);
            }
        } else {
            // With no download running, the service sends itself the stop intent.
            DownloadService.stopNotificationService(this);
        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (intent != null) {
            boolean isBorn = false;
            try {
                // A missing extra counts as a start; if reading the extra throws, it counts as a
                // stop.
                isBorn = intent.getBooleanExtra("DOWNLOAD_NOTIFICATION_IS_BORN", true);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }

            if (!isBorn) {
                // Leaves the foreground state and clears the service from the notify manager, so
                // later refreshes do nothing until the next start.
                stopForeground(true);
                try {
                    this.stopSelf();
                } catch (Exception e) {
                    Logger.logException("DownloadService", e);
                }
                DownloadNotifyManager.getInstance().dismissDownloadingNotification();
                DownloadEventBus.getInstance().removeTaskListener(this);
                DownloadEventBus.getInstance().removeProgressListener(this);
                DownloadNotifyManager.getInstance().setService(null);
            } else {
                this.taskId = intent.getStringExtra("DOWNLOAD_NOTIFICATION_TASK_ID");

                DownloadNotifyManager.getInstance().setService(this);

                DownloadEventBus.getInstance().addTaskListener(this);

                // A synthetic added event for the starting task runs the normal state update at
                // once; lastDownloadingCount still decides whether it is acted on.
                this.onTaskUpdated(DownloadTaskUtil.createEvent(DownloadManager.EVENT_ADDED, DownloadManager.getInstance(), DownloadManager
                        .getInstance().getTask(this.taskId)));
            }
        }

        // The system does not recreate the service after killing it; a new start intent is needed.
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskUpdated(final DownloadEvent event) {
        // Events that leave the downloading count unchanged are ignored, so repeated events cause
        // no rework. The count is recorded only for events that carry task info.
        if (lastDownloadingCount == DownloadManager.getInstance().getDownloadingCount()) {
            return;
        }
        if (event.getTaskInfo() == null) {
            return;
        }

        lastDownloadingCount = DownloadManager.getInstance().getDownloadingCount();

        // The type is compared with both event and state constants. Added and waiting events load
        // the task's info into the cache, and removed events evict it.
        if (event.getType() == DownloadManager.EVENT_ADDED || event.getType() == DownloadManager.STATE_WAITING || event.getType() == DownloadManager.EVENT_REMOVED) {

            if (event.getType() == DownloadManager.EVENT_REMOVED) {
                DownloadNotifyManager.getInstance().removeDownloadInfo(event.getTaskInfo().getTaskId());
            } else {
                DownloadNotifyManager.getInstance().getDownloadInfo(event.getTaskInfo().getTaskId());
            }

            this.updateNotificationState();
        } else if (event.getType() == DownloadManager.STATE_STOPPED) {
            DownloadNotifyManager.getInstance().showStopNotification(event.getTaskInfo());
            this.updateNotificationState();
        } else if (event.getType() == DownloadManager.STATE_FINISHED) {
            DownloadNotifyManager.getInstance().showFinishNotification(event.getTaskInfo());
            this.updateNotificationState();
        }

    }
}
