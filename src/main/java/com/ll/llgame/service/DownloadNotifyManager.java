/*
 * Keeps the download notifications in step with the download queue: one ongoing notification under
 * id 1992 that also serves as the foreground notification of the registered Service, one summary
 * under id 1991 for stopped tasks, and one notification per finished task whose id comes from a
 * hash of its task id. A lazily created singleton holds the channel, two reusable builders, a
 * cache of DownloadInfo records and the map from task id to notification id. The ongoing
 * notification is posted only after setService has handed in a Service. The summary is rebuilt on
 * a background thread that locks on the manager. Tapping a finished-task notification sends a
 * broadcast to the nested receiver, which starts installing that task.
 */
package com.ll.llgame.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.app.NotificationCompat;

import com.ll.llgame.model.DownloadInfo;
import com.ll.llgame.view.activity.DownloadMainActivity;
import com.ll.llgame.R;

import app.common.AppUtils;
import app.common.NumberFormatUtil;
import app.common.StringUtils2;
import app.common.util.HashUtil;
import com.xxlib.utils.log.Logger;
import app.download.hook.core.DownloadManager;
import app.download.hook.core.DownloadTask;
import app.download.hook.model.DownloadTaskInfo;
import app.download.hook.util.DownloadTaskUtil;
import app.install.manager.InstallManager;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DownloadNotifyManager {
    private static final String CHANNEL_ID = "DOWNLOAD_NOTIFICATION_CHANNEL";
    /**
     * Created lazily by getInstance; it is null until the first call and can also be read
     * directly.
     */
    public static DownloadNotifyManager instance;
    /**
     * Picks the summary text in postNotificationUpdate: the paused string when true, the completed
     * string otherwise. It is set through the chainable setPaused.
     */
    public boolean paused = false;
    public final Context context;
    /**
     * Wall-clock time of the last progress refresh; refreshDownloadingNotification drops any call
     * made within 2000 ms of it.
     */
    public long lastRefreshTime;
    /**
     * Reused builder for ongoing notification 1992. Each post overwrites some of its fields, so a
     * field a call does not set keeps the value from the previous post.
     */
    public NotificationCompat.Builder downloadingBuilder;
    /**
     * Reused builder for the stopped-task summary 1991; postNotificationUpdate changes it only
     * while holding the manager's lock.
     */
    public NotificationCompat.Builder completedBuilder;
    /**
     * Cache of DownloadInfo by task id. getDownloadInfo fills it lazily and removeDownloadInfo
     * prunes it, both synchronized on the manager.
     */
    public final HashMap<String, DownloadInfo> downloadInfos;
    public final NotificationManager notificationManager;
    /**
     * Maps each task id to the id of its finished notification. It is filled for every known task
     * at construction and again in showFinishNotification, so dismissFinishNotification can cancel
     * the right entry.
     */
    public final HashMap<String, Integer> notifyIds;
    /**
     * Service that hosts the foreground notification; while it is null, both
     * downloading-notification methods return without posting.
     */
    public Service service;

    public DownloadNotifyManager() {
        this.context = AppUtils.findApplication();
        this.downloadInfos = new HashMap<>();
        this.notifyIds = new HashMap<>();
        this.notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only on API 26 and later. This one plays no sound and does not vibrate,
        // and every builder here posts to it.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "download_notification_title", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("download_notification_desc");
            channel.setSound(null, null);
            channel.enableVibration(false);
            channel.enableLights(true);
            this.notificationManager.createNotificationChannel(channel);
        }
        // The builders are created before restoreNotifyIds, which reads the download manager's
        // task list, so that list must be usable when the singleton is first built.
        this.initDownloadingBuilder();
        this.initCompletedBuilder();
        this.restoreNotifyIds();
    }

    public static DownloadNotifyManager getInstance() {
        // The instance is checked once without the lock and again inside it, so racing threads
        // create only one instance.
        if (instance == null) {
            synchronized (DownloadNotifyManager.class) {
                if (instance == null) {
                    instance = new DownloadNotifyManager();
                }
            }
        }

        return instance;
    }

    /**
     * Returns the cached record or loads it from file. A missing record, or one with an empty task
     * id, yields null and is not cached, so a later call reads the file again.
     */
    public synchronized DownloadInfo getDownloadInfo(String taskId) {
        DownloadInfo info = this.downloadInfos.get(taskId);
        if (info == null) {
            info = DownloadInfo.initSoftDataFromFile(taskId);
            if (info == null || TextUtils.isEmpty(info.mTaskId)) {
                return null;
            }

            this.downloadInfos.put(taskId, info);
        }

        return info;
    }

    /**
     * Drops the cached record, so the next getDownloadInfo for that id reloads it from file.
     */
    public synchronized void removeDownloadInfo(String taskId) {
        try {
            this.downloadInfos.remove(taskId);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Removes the stopped-task summary posted under id 1991.
     */
    public void cancelCompletedNotification() {
        this.notificationManager.cancel(1991);
    }

    /** Removes every notification of this app (the main screen does it on exit). */
    public void cancelAll() {
        this.notificationManager.cancelAll();
    }

    /**
     * Removes the ongoing notification posted under id 1992.
     */
    public void dismissDownloadingNotification() {
        Logger.e("DownloadNotifyManager", "dismissDownloadingNotification");
        this.notificationManager.cancel(1992);
    }

    /**
     * Cancels the task's finished notification only when an id is stored, then forgets that id; an
     * unknown task id does nothing.
     */
    public void dismissFinishNotification(DownloadTaskInfo task) {
        Logger.e("DownloadNotifyManager", "dismissFinishNotification:" + task.getTaskId());

        if (notifyIds.get(task.getTaskId()) != null) {
            notificationManager.cancel(notifyIds.get(task.getTaskId()));
        }

        notifyIds.remove(task.getTaskId());
    }

    /**
     * Nothing is cancelled directly; the summary is rebuilt because it lists every stopped task.
     */
    public void dismissStopNotification(DownloadTaskInfo task) {
        Logger.e("DownloadNotifyManager", "dismissStopNotification:" + task.getTaskId());
        postNotificationUpdate();
    }

    /**
     * 获取最新的下载时间
     */
    public final long getLatestDownloadTime() {
        // Takes the greatest start time among stopped tasks; the summary uses it as its time.
        long latestTime = 0;
        for (DownloadTask task : DownloadManager.getInstance().getTaskList()) {
            if (task.getState() == DownloadManager.STATE_STOPPED) {
                long time = task.getInfo().getStartTime();
                if (time > latestTime) {
                    latestTime = time;
                }
            }
        }

        //没有下载时间时使用系统时间
        if (latestTime <= 0) {
            latestTime = System.currentTimeMillis();
        }

        return latestTime;
    }

    /**
     * Converts bytes to megabytes of 1048576 bytes, truncated rather than rounded to one decimal,
     * and the substring keeps exactly one digit after the point. For example, 1572864 of 10485760
     * bytes gives "1.5M/10.0M".
     */
    public final String formatProgressText(long currentProgress, long totalProgress) {
        String currentProgressStr = BigDecimal.valueOf(currentProgress / 1048576.0).setScale(1, RoundingMode.DOWN).toPlainString();
        currentProgressStr = currentProgressStr.substring(0, currentProgressStr.indexOf(".") + 2);

        String totalProgressStr = BigDecimal.valueOf(totalProgress / 1048576.0).setScale(1, RoundingMode.DOWN).toPlainString();
        totalProgressStr = totalProgressStr.substring(0, totalProgressStr.indexOf(".") + 2);

        return currentProgressStr + "M/" + totalProgressStr + "M";
    }

    /**
     * The notification is ongoing, not auto-cancelled and alerts only once, so later posts under
     * id 1992 replace it silently. Tapping it opens DownloadMainActivity and reuses an existing
     * instance of that activity.
     */
    public final void initDownloadingBuilder() {
        this.downloadingBuilder = new NotificationCompat.Builder(context, CHANNEL_ID).setOnlyAlertOnce(true).setSmallIcon(
                R.drawable.status_bar_icon).setAutoCancel(false).setOngoing(true);

        // A failed icon load is only logged, and the notification then has no large icon.
        try {
            BitmapDrawable drawable = (BitmapDrawable) context.getResources().getDrawable(R.mipmap.ic_yaya_normal);
            this.downloadingBuilder.setLargeIcon(drawable.getBitmap());
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent openIntent = new Intent(context, DownloadMainActivity.class);

        openIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);

        // Request code 1992 keeps this PendingIntent apart from the summary's, which opens the
        // same activity with 1991. FLAG_CANCEL_CURRENT replaces any earlier intent with the same
        // code.
        PendingIntent pOpenIntent = PendingIntent.getActivity(context, 1992, openIntent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);

        downloadingBuilder.setContentIntent(pOpenIntent);
    }

    /**
     * Rebuilds the id map for every known task, so finished notifications posted earlier can still
     * be dismissed. The way the id is derived must match showFinishNotification.
     */
    public final void restoreNotifyIds() {
        for (DownloadTask task : DownloadManager.getInstance().getTaskList()) {
            int notifyId = 0;
            try {
                long id = HashUtil.hash(task.getInfo().getTaskId());
                // Divides by ten until the hash fits in an int, so 12345678901 becomes 1234567890;
                // negative hashes pass unchanged. If hashing throws, the task is mapped to 0.
                while (id > Integer.MAX_VALUE) {
                    id /= 10;
                }
                notifyId = (int) id;
            } catch (IOException e) {
                e.printStackTrace();
            }
            this.notifyIds.put(task.getInfo().getTaskId(), notifyId);
        }
    }

    /**
     * This notification is not ongoing, so the user can swipe it away. postNotificationUpdate
     * overwrites its title, text and time before each post.
     */
    public final void initCompletedBuilder() {
        completedBuilder = new NotificationCompat.Builder(context, CHANNEL_ID).setOnlyAlertOnce(true).setSmallIcon(
                R.drawable.status_bar_icon).setAutoCancel(false).setContentText(context.getResources()
                .getString(R.string.download_complete))
                .setContentTitle(context.getResources().getString(R.string.app_name)).setOngoing(false);


        BitmapDrawable drawable = (BitmapDrawable) context.getResources().getDrawable(R.mipmap.ic_yaya_normal);

        completedBuilder.setLargeIcon(drawable.getBitmap());

        Intent openIntent = new Intent(context, DownloadMainActivity.class);
        openIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);

        PendingIntent pOpenIntent = PendingIntent.getActivity(context, 1991, openIntent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);

        completedBuilder.setContentIntent(pOpenIntent);
    }

    /**
     * Shows the single running task on id 1992 with its title, its megabyte progress and its speed
     * in pink, and makes this the service's foreground notification. When no DownloadInfo is
     * found, the title from the previous post stays.
     */
    public void refreshDownloadingNotification(DownloadTaskInfo downloadTask, boolean force) {
        if (service == null) {
            return;
        }

        try {
            // 0x7D0 is 2000 ms. The timestamp is stored before the notification is built, so even
            // a failed build starts a new two-second window.
            if ((System.currentTimeMillis() - lastRefreshTime) > 0x7D0) {
                Logger.e("DownloadNotifyManager", "refreshDownloadingNotification:" + downloadTask.getTaskId());

                lastRefreshTime = System.currentTimeMillis();

                DownloadInfo downloadInfo = this.getDownloadInfo(downloadTask.getTaskId());
                if (downloadInfo != null) {
                    downloadingBuilder.setContentTitle(downloadInfo.mTitleName + " " + context.getResources()
                            .getString(R.string.download_state_downloading));
                }

                downloadingBuilder.setWhen(downloadTask.getCreateTime());

                String downloadInforText = formatProgressText(downloadTask.getCurrentBytes(), downloadTask.getTotalBytes());

                String downloadSpeedText = NumberFormatUtil.formatSpeed((int) downloadTask.getSpeed());

                SpannableString downloadInforTextSpan = new SpannableString(downloadInforText);

                downloadInforTextSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.pink_1)),
                        0, downloadInforTextSpan.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                SpannableString downloadSpeedTextSpan = new SpannableString(downloadSpeedText);

                downloadSpeedTextSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.pink_1)),
                        0, downloadSpeedTextSpan.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                downloadingBuilder.setContentText(downloadInforTextSpan);
                downloadingBuilder.setContentInfo(downloadSpeedTextSpan);

                // Posted through the manager and through startForeground with the same id, so both
                // calls refer to one notification.
                notificationManager.notify(1992, downloadingBuilder.build());
                // 启动前台
                service.startForeground(1992, downloadingBuilder.build());

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void requestUpdate() {
        postNotificationUpdate();
    }

    /**
     * Starts a new thread for each call. The thread waits one second, collects the distinct ids of
     * stopped tasks, then rewrites the summary under the manager's lock. With several tasks the
     * title is the download_all_tasks format filled with the count followed by 个任务; with one task
     * it shows that task's title; with none, id 1991 is cancelled.
     */
    public final void postNotificationUpdate() {
        new Thread() {

            @Override
            public void run() {
                super.run();
                try {
                    // If the sleep is interrupted, the error is logged and the update still goes
                    // ahead.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                List<String> taskIds = new ArrayList<>();

                for (DownloadTask task : DownloadManager.getInstance().getTaskList()) {
                    if (task.getState() == DownloadManager.STATE_STOPPED) {
                        // The contains check makes sure a task id that appears twice in the task
                        // list is counted once.
                        if (!taskIds.contains(task.getInfo().getTaskId())) {
                            taskIds.add(task.getInfo().getTaskId());
                        }
                    }
                }

                // Locks the same monitor as getDownloadInfo, so concurrent update threads cannot
                // mix their edits to the shared builder.
                synchronized (DownloadNotifyManager.this) {
                String title = context.getResources()
                        .getString(R.string.download_all_tasks);
                completedBuilder.setWhen(getLatestDownloadTime());

                if (paused) {
                    completedBuilder.setContentText(context.getResources().getString(R.string.download_notification_paused));
                } else {
                    completedBuilder.setContentText(context.getResources().getString(R.string.download_complete));
                }

                if (taskIds.size() > 1) {
                    completedBuilder.setContentTitle(StringUtils2.format(title, taskIds.size()
                            + "个任务"));
                    notificationManager.notify(1991, completedBuilder.build());
                } else if (taskIds.size() == 1) {
                    // If no record is found, the summary keeps the title from its previous post.
                    DownloadInfo downloadInfo = getDownloadInfo(taskIds.get(0));
                    if (downloadInfo != null) {
                        completedBuilder.setContentTitle(StringUtils2.format(title,
                                downloadInfo.mTitleName));
                    }
                    notificationManager.notify(1991, completedBuilder.build());
                } else if (taskIds.size() == 0) {
                    notificationManager.cancel(1991);
                }
                }

            }

        }.start();

    }


    public void setService(Service service) {
        this.service = service;
    }

    /**
     * Returns this so a caller can chain a further call such as requestUpdate.
     */
    public DownloadNotifyManager setPaused(boolean isPaused) {
        paused = isPaused;
        return this;
    }

    /**
     * Posts the multi-task view on id 1992: the title is the downloading count followed by a fixed
     * string, and the speed slot is cleared. The time comes from finishTaskId's task when that
     * task exists, otherwise from the last task in the list; with no tasks, nothing is posted.
     */
    public void showDownloadingNotification(DownloadManager downloadManager, String finishTaskId) {
        Logger.e("DownloadNotifyManager", "showDownloadingNotification:" + downloadManager.getDownloadingCount());

        if (service == null) {
            return;
        }
        CopyOnWriteArrayList<DownloadTask> allTaskList = DownloadManager.getInstance().getTaskList();

        long whenTime;

        if (DownloadManager.getInstance().getTask(finishTaskId) != null) {
            whenTime = DownloadManager.getInstance().getTask(finishTaskId).getInfo().getCreateTime();
        } else {
            if (allTaskList.isEmpty()) {
                return;
            }
            whenTime = allTaskList.get(allTaskList.size() - 1).getInfo().getCreateTime();
        }

        downloadingBuilder.setWhen(whenTime);

        downloadingBuilder.setContentTitle(DownloadManager.getInstance().getDownloadingCount() + context.getResources().getString(R.string
                .download_state_has_downloading_or_waiting));

        downloadingBuilder.setContentText(context.getResources().getString(R.string.download_notification_desc));

        downloadingBuilder.setContentInfo("");

        notificationManager.notify(1992, downloadingBuilder.build());

        // 启动前台
        service.startForeground(1992, downloadingBuilder.build());

    }

    /**
     * Builds a fresh notification on each call, so each finished task keeps its own entry under
     * the hash-derived id that restoreNotifyIds also computes.
     */
    public void showFinishNotification(DownloadTaskInfo task) {
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context).setSmallIcon(
                R.drawable.status_bar_icon).setAutoCancel(false)
                .setContentText(context.getResources().getString(R.string.download_notification_finish))
                .setContentTitle(context.getResources().getString(R.string.app_name)).setOngoing(false);

        BitmapDrawable drawable = (BitmapDrawable) context.getResources().getDrawable(R.mipmap.ic_yaya_normal);
        notificationBuilder.setLargeIcon(drawable.getBitmap());

        // This builder is created without a channel, so on API 26 and later the channel is set
        // here.
        if (Build.VERSION.SDK_INT >= 26) {
            notificationBuilder.setChannelId(CHANNEL_ID);
        }

        Logger.e("DownloadNotifyManager", "showFinishNotification:" + task.getTaskId());

        DownloadInfo downloadInfo = DownloadNotifyManager.this.getDownloadInfo(task.getTaskId());
        if (downloadInfo != null) {
            notificationBuilder.setContentTitle(StringUtils2.format(context.getResources().getString(R.string
                    .download_notification_title), downloadInfo.mTitleName));
        }

        int notifyId = 0;
        try {
            long id = HashUtil.hash(task.getTaskId());
            while (id > Integer.MAX_VALUE) {
                id /= 10;
            }
            notifyId = (int) id;
        } catch (IOException e) {
            e.printStackTrace();
        }
        notifyIds.put(task.getTaskId(), notifyId);

        notificationBuilder.setWhen(System.currentTimeMillis());

        // The broadcast carries type 3 and the task id, the two extras that
        // NotificationClickReceiver requires. Using notifyId as the request code gives each task
        // its own PendingIntent instead of replacing the previous one.
        Intent notificationClickIntent = new Intent(context, NotificationClickReceiver.class);

        notificationClickIntent.putExtra("INTENT_KEY_CLICK_NOTIFY_TYPE", 3);

        notificationClickIntent.putExtra("INTENT_KEY_INSTALL_TASK_ID", task.getTaskId());

        PendingIntent notificationClickPendingIntent = PendingIntent.getBroadcast(context, notifyId,
                notificationClickIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);

        notificationBuilder.setContentIntent(notificationClickPendingIntent);

        notificationManager.notify(notifyId, notificationBuilder.build());


    }

    public void requestUpdateAfterStop() {
        postNotificationUpdate();
    }

    public void showStopNotification(DownloadTaskInfo task) {
        Logger.e("DownloadNotifyManager", "showStopNotification:" + task.getTaskId());

        postNotificationUpdate();
    }

    /**
     * Starts installing the tapped task unless the install manager already has it active. Intents
     * without type 3, or with an empty task id, are ignored.
     */
    public static class NotificationClickReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getIntExtra("INTENT_KEY_CLICK_NOTIFY_TYPE", 0) == 3 && intent.hasExtra
                    ("INTENT_KEY_INSTALL_TASK_ID")) {
                if (!TextUtils.isEmpty(intent.getStringExtra("INTENT_KEY_INSTALL_TASK_ID"))) {
                    String taskId = intent.getStringExtra("INTENT_KEY_INSTALL_TASK_ID");

                    DownloadTask prDownloadTask = DownloadManager.getInstance().getTask(taskId);

                    // If the result is null, the check below skips the install.
                    DownloadTaskInfo task = DownloadTaskUtil.toTaskInfo(prDownloadTask);

                    if (task != null && !InstallManager.getInstance().isActive(taskId)) {
                        InstallManager.getInstance().tryStartTask(task, true, true);
                    }

                }
            }

        }
    }

}
