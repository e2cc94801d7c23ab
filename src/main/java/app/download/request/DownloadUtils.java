/*
 * Turns a resolved DownloadRequest into a DownloadManager task and drives those tasks afterwards,
 * each task keyed by the request's file name. startDownload and addAndStart check network, version
 * and name, save the SoftData to a local file under that name, add a TaskRequest whose path is
 * downloadDir plus the name, then call startTask. startTask works on a new thread: it resets the
 * task, starts the notification service and rewrites the saved file with the new auto flag.
 * updateTask rewrites the same file with a user-stop flag. chooseDownloadName and isTaskExists
 * look up existing tasks by the names that getSoftName derives from package urls.
 */
package app.download.request;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.text.TextUtils;

import com.ll.llgame.R;
import com.ll.llgame.model.DownloadInfo;
import com.ll.llgame.service.DownloadService;

import app.common.AppUtils;
import app.common.FileUtil;
import app.common.FileUtils;
import app.common.ToastUtil;
import app.common.file.FileWriter2;
import com.xxlib.utils.log.Logger;
import app.common.NetUtil;
import app.config.PathConfig;
import app.download.hook.core.DownloadManager;
import app.download.hook.core.DownloadTask;
import app.download.hook.model.TaskRequest;
import app.download.hook.util.DownloadTaskUtil;
import app.client.core.common.BackgroundExecutor;
import app.install.manager.InstallManager;
import app.model.SoftData;

import java.util.List;

public class DownloadUtils {


    // 新建下载任务时写入的更新标记
    public static boolean isUpdate = false;

    /**
     * Starts the download as startDownload does; -1 when it cannot start (no network, or no
     * package to fetch), else 0.
     */
    public static int launch(DownloadRequest download) {
        // Repeats the first checks startDownload makes, so -1 means no network, a null request,
        // version 0 or an empty name; startDownload is still called and shows the network toast
        // itself. A failed save or a finished task still returns 0.
        boolean startable = NetUtil.isNetworkAvailable(AppUtils.findApplication()) && download != null
                && download.getVersion() != 0 && !TextUtils.isEmpty(download.getFileName());
        startDownload(download);
        return startable ? 0 : -1;
    }

    // 开始下载
    public static void startDownload(final DownloadRequest download) {

        if (!NetUtil.isNetworkAvailable(AppUtils.findApplication())) {
            // The toast is posted to the main looper because this method may be called from any
            // thread.
            new Handler(AppUtils.findApplication().getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // 网络不可用提示
                    ToastUtil.showToast(AppUtils.findApplication(), R.string.common_network_error);
                }
            });
            return;
        }

        // Version 0 means resolve() found no package, or no url or file name for it.
        if (download == null || download.getVersion() == 0) {
            Logger.debug("DownloadUtils", "download  == null || version计算不正常");
            return;
        }

        Logger.debug("DownloadUtils", "version   = " +
                download.getVersion());
        Logger.debug("DownloadUtils", "url   = " +
                download.getUrl());
        Logger.debug("DownloadUtils", "size   = " +
                download.getSize());

        if (TextUtils.isEmpty(download.getFileName())) {
            return;
        }

        // Tasks are looked up by the file name derived from the url, so a second request for the
        // same url reuses the existing task instead of adding another.
        DownloadTask downloadTask = DownloadManager.getInstance().getTask
                (download.getFileName());

        //没有下载任务，则创建
        if (downloadTask == null) {
            //写入本地对象
            boolean isSave = DownloadInfo.saveXxSoftDataInFile(download.getSoftData(), download.getFileName(), 0, download.isAuto(), false);
            // The task is added only after the SoftData file is saved, because startTask reads
            // that file back by the same name.
            if (isSave) {
                //添加下载任务
                DownloadManager manager = DownloadManager.getInstance();
                TaskRequest request = new TaskRequest();
                request.setName(download.getFileName());
                // removeTask later deletes downloadDir plus name plus "temp/" and cacheDir plus
                // name plus ".config", so these paths must keep the same name.
                request.setFilePath(PathConfig.downloadDir + download.getFileName());
                request.setUrl(download.getUrl());
                request.setSize(download.getSize());
                request.setUpdate(isUpdate);
                manager.addTask(request);

                //开始下载
                startTask(download.getFileName(), download.isAuto());
            } else {
                ToastUtil.showMessage("下载异常，请重试");
            }
        } else {
            //已经下载完成，则拉起安装
            if (downloadTask.getState() == DownloadManager.STATE_FINISHED) {
                // A finished task opens the installer only for a download the user started; an
                // auto download just returns.
                if (!download.isAuto()) {
                    InstallManager.getInstance().startInstall(DownloadTaskUtil.toInstallTask(downloadTask));
                }
                return;
            } else {
                //存在下载任务，则开启下载
                startTask(download.getFileName(), download.isAuto());
            }
        }
    }

    // 移除下载任务
    public static void removeTask(final String name) {
        // Returns at once; the executor deletes the config file and temp directory first, then
        // removes the task from the manager.
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {

                FileUtils.deleteFile(PathConfig.cacheDir + name + ".config");
                FileWriter2.deleteDir(PathConfig.downloadDir + name + "temp/");
                // 移除数据库数据
                DownloadManager.getInstance().removeTask(name);
            }
        });
    }

    /**
     * Returns "" for null data, info or package; otherwise the safe name of the package url, the
     * same value resolve() gives as the file name, so it matches the task's name.
     */
    public static String getSoftName(final SoftData data, boolean acc) {
        if (data == null) {
            return "";
        }
        if (data.getInfo() == null) {
            return "";
        }

        if (acc) {
            if (data.getInfo().getAccelerated() == null) {
                return "";
            }
            return FileUtil.toSafeName(data.getInfo().getAccelerated().getUrl());
        } else {
            if (data.getInfo().getOriginal() == null) {
                return "";
            }
            return FileUtil.toSafeName(data.getInfo().getOriginal().getUrl());
        }

    }


    public static String chooseDownloadName(final SoftData data) {
        String originalName = "";
        String accelerateName;
        if (data == null) {
            return "";
        }
        if (data.getInfo() == null) {
            return "";
        }

        // The original name is kept only when a task with that name already exists.
        originalName = getSoftName(data, false);
        if (!TextUtils.isEmpty(originalName)) {
            if (!isTaskExists(originalName)) {
                originalName = "";
            }
        }

        accelerateName = getSoftName(data, true);
        // For example, with tasks for both packages the original name is returned; with a task for
        // only the accelerated one, that name; with neither, "".
        if (!TextUtils.isEmpty(accelerateName)) {
            if (!isTaskExists(accelerateName)) {
                accelerateName = "";
            } else {
                // 如果有原包，则选择原包, 如果没有原包，则选择加速包
                if (!TextUtils.isEmpty(originalName)) {
                    Logger.debug("DownloadUtils", data.getInfo().getName() + "在数据库存在加速包和原包的下载任务,所以默认选择原包");
                } else {
                    originalName = accelerateName;
                }
            }
        }

        return originalName;
    }

    public static boolean isTaskExists(final String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }

        // Linear scan comparing each task's request name; the first match wins.
        for (DownloadTask task : DownloadManager.getInstance().getTasks()) {
            if (task.getRequest().getName().equals(name)) {
                return true;
            }
        }

        return false;
    }

    public static void launchApp(final String packageName) {
        // Runs on a new thread; a package that is not installed makes it return with nothing
        // started.
        Thread run = new Thread() {
            public void run() {
                super.run();
                PackageManager pkManager = AppUtils.findApplication().getPackageManager();
                PackageInfo pkInfo;
                try {// 根據包名得到包信息
                    pkInfo = pkManager.getPackageInfo(packageName, 0);
                } catch (PackageManager.NameNotFoundException e) {// 未找到程序包
                    e.printStackTrace();
                    pkInfo = null;
                }
                if (pkInfo == null) {
                    return;
                }
                // 得到可以启动的已安装程序的集合
                Intent home = new Intent("android.intent.action.MAIN", null);
                home.addCategory("android.intent.category.LAUNCHER");
                home.setPackage(pkInfo.packageName);
                List<ResolveInfo> list = pkManager.queryIntentActivities(home, 0);
                try {
                    // Only the first launcher activity found is started; an empty list starts
                    // nothing.
                    if (list.iterator().hasNext()) {
                        ActivityInfo info = list.iterator().next().activityInfo;
                        String pkName = info.packageName;
                        String activityName = info.name;
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        // 跳出来的软件在新的任务栈中显示
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.setComponent(new ComponentName(pkName, activityName));
                        AppUtils.findApplication().startActivity(intent);
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }

            }
        };
        run.start();
    }

    /**
     * Skips finished tasks and passes its flag to updateTask as the user-stop value, with update
     * set to true.
     */
    public static void resumeAllTasks(boolean isAuto) {
        List<DownloadTask> tasks = DownloadManager.getInstance().getTasks();
        for (DownloadTask task : tasks) {
            if (task.getState() == DownloadManager.STATE_FINISHED) {// 已下载完成
                continue;
            }
            DownloadUtils.updateTask(task.getRequest().getName(), isAuto);
        }
    }

    /**
     * Unlike startDownload, it ignores the save result, always saves with auto false, marks the
     * task pending even when it already existed, and starts it whatever its state, with no install
     * for finished tasks.
     */
    public static void addAndStart(final DownloadRequest download) {

        if (!NetUtil.isNetworkAvailable(AppUtils.findApplication())) {
            new Handler(AppUtils.findApplication().getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // 网络不可用提示
                    ToastUtil.showToast(AppUtils.findApplication(), R.string.common_network_error);
                }
            });
            return;
        }

        if (download == null || download.getVersion() == 0) {
            Logger.debug("DownloadUtils", "download  == null || version计算不正常");
            return;
        }

        if (TextUtils.isEmpty(download.getFileName())) {
            return;
        }

        // 不存在就新建下载任务, 在往数据库写入记录
        DownloadTask downloadTask = DownloadManager.getInstance().getTask
                (download.getFileName());
        // An existing task is reused as it is; only a missing one is saved and added.
        if (downloadTask == null) {
            // 写入本地对象
            DownloadInfo.saveXxSoftDataInFile(download.getSoftData(), download
                    .getFileName(), 0, false, false);
            // 添加下载任务
            DownloadManager manager = DownloadManager.getInstance();
            TaskRequest request = new TaskRequest();
            request.setName(download.getFileName());
            request.setFilePath(PathConfig.downloadDir + download.getFileName());
            request.setUrl(download.getUrl());
            request.setSize(download.getSize());
            request.setUpdate(isUpdate);
            manager.addTask(request);
        }

        // 把下载状态改为等待
        DownloadManager.getInstance().markPending(download.getFileName());

        // 开始下载
        startTask(download.getFileName(), false);

    }

    public static void restartAll(final boolean isAuto) {
        // Network is checked once here, and again inside each startTask thread.
        if (!NetUtil.isNetworkAvailable(AppUtils.findApplication())) {
            new Handler(AppUtils.findApplication().getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // 网络不可用提示
                    ToastUtil.showToast(AppUtils.findApplication(), R.string.common_network_error);
                }
            });
            return;
        }
        List<DownloadTask> tasks = DownloadManager.getInstance().getTasks();

        // Each unfinished task gets its own thread through startTask.
        for (DownloadTask task : tasks) {
            if (task.getState() == DownloadManager.STATE_FINISHED) {// 已下载完成
                continue;
            }
            startTask(task.getRequest().getName(), isAuto);
        }
    }

    public static void startTask(final String name, final boolean isAuto) {
        // A delay of 0 skips the sleep.
        startTaskDelayed(name, isAuto, 0);
    }

    public static void startTaskDelayed(final String name, final boolean isAuto, final int delay) {
        Thread run = new Thread() {
            public void run() {
                super.run();
                // The delay is in milliseconds; an interrupt during the sleep is printed and the
                // start goes on.
                if (delay > 0) {
                    try {
                        Thread.sleep(delay);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                // Network is checked after the delay, so a delay that outlasts the connection
                // shows the toast and starts nothing.
                if (!NetUtil.isNetworkAvailable(AppUtils.findApplication())) {
                    new Handler(AppUtils.findApplication().getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // 网络不可用提示
                            ToastUtil.showToast(AppUtils.findApplication(), R.string.common_network_error);
                        }
                    });
                    return;
                }

                // The task is reset before the notification service is started for it.
                DownloadManager.getInstance().resetTask(name);
                // The service keeps the download notification in step while tasks run.
                DownloadService.startNotificationService(AppUtils.findApplication(), name);

                DownloadInfo downloadInfo = DownloadInfo.initSoftDataFromFile(name);
                SoftData softData = null;
                try {
                    // Any exception while reading or parsing the saved data leaves softData null,
                    // and then the file is not rewritten.
                    softData = SoftData.parseFrom(downloadInfo.mSoftData);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (softData != null) {
                    // The rewrite keeps the user-stop flag read from the file and replaces only
                    // the auto flag.
                    DownloadInfo.saveXxSoftDataInFile(softData, name, 0, isAuto, downloadInfo
                            .mIsUserStop);
                }
            }
        };
        run.start();
    }

    public static void updateTask(final String name, boolean isUserStop) {
        // The update flag is always true through this entry point.
        updateTaskInternal(name, isUserStop, true);
    }

    /**
     * 更新下载信息
     *
     * @param isUserStop 用户手动暂停
     */
    public static void updateTaskInternal(final String name, boolean
            isUserStop, boolean update) {

        // The manager's task state is set before the saved file is read and rewritten.
        DownloadManager.getInstance().setTaskState(name, update);
        DownloadInfo downloadInfo = DownloadInfo.initSoftDataFromFile(name);
        SoftData softData = null;
        try {
            softData = SoftData.parseFrom(downloadInfo.mSoftData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (softData != null) {

            // The rewrite keeps the auto flag read from the file and replaces only the user-stop
            // flag, the reverse of startTaskDelayed.
            DownloadInfo.saveXxSoftDataInFile(softData, name, 0, downloadInfo.mIsAuto,
                    isUserStop);

        }
    }

}
