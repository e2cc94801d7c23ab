/*
 * Confirms that a downloaded app was really installed or updated by polling in the background.
 * Each InstallCheckTask sleeps five seconds, checks the installed versionName, then compares the
 * MD5 of the downloaded file with that of the installed package. Tasks live in a map keyed by
 * package name plus version and guarded by the InstallCheckManager.class lock. scheduleCheck adds
 * and starts a task, cancelCheck asks it to stop, and the task removes its own entry in
 * onPostExecute or onCancelled. A confirmed result updates InstalledApps and PackageStateManager
 * and notifies InstallManager.
 */
package app.ad.config;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.text.TextUtils;

import app.model.PackageFile;
import app.download.hook.core.DownloadManager;
import app.install.manager.InstallManager;
import app.data.model.SortKey;
import app.common.AppUtils;
import app.common.FileUtil;
import app.util.common.Md5Utils;
import com.xxlib.utils.log.Logger;

import java.io.File;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class InstallCheckManager {

    public static final Companion Companion = new Companion(null);
    /**
     * Created on the first Companion.getInstance through the factory; lazy's default mode
     * synchronizes that creation.
     */
    public static final Lazy<InstallCheckManager> instance =
            LazyKt.lazy(InstallCheckManagerFactory.instance);
    /**
     * Pending checks, read and written only inside the class-level lock; an entry stays until its
     * task finishes or is cancelled, which blocks duplicates for that key.
     */
    public final HashMap<String, InstallCheckTask> tasks;
    /**
     * Captured once at construction and used by every task for package and MD5 lookups.
     */
    public final Context context;

    public InstallCheckManager() {
        this.context = AppUtils.getContext();
        tasks = new HashMap<>();
    }

    public final boolean isPackageInstalled(Context context, String packageName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        PackageManager packageManager = context.getPackageManager();
        try {
            // Any exception from the lookup, not only a missing package, counts as not installed.
            packageManager.getPackageInfo(packageName, 0);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    public final boolean isVersionInstalled(Context context, String packageName, String version) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo =
                    packageManager.getPackageInfo(packageName, 0);
            // The match ignores case, so installed "1.2A" matches expected "1.2a"; another
            // installed version gives false, the same as an absent package.
            return StringsKt.equals(packageInfo.versionName, version, true);
        } catch (PackageManager.NameNotFoundException e) {
            // ignore, means package not installed.
            return false;
        }
    }

    /**
     * At most one check runs per key: a duplicate call while a task is pending starts nothing. The
     * task is started outside the lock so it is never started while holding it.
     */
    public final void scheduleCheck(String pkgName, String version,
            PackageFile callback, String taskKey, boolean isUpdate) {
        Intrinsics.checkNotNullParameter(pkgName, "pkgName");
        Intrinsics.checkNotNullParameter(version, "version");
        InstallCheckTask installCheckTask = null;
        synchronized (InstallCheckManager.class) {
            // The key is plain concatenation: "com.x" and "2.0" give "com.x2.0", built the same
            // way by cancelCheck and by the task's removal.
            if (!tasks.containsKey(Intrinsics.stringPlus(pkgName, version))) {
                installCheckTask = new InstallCheckTask(pkgName, version, callback, taskKey, isUpdate);
                tasks.put(Intrinsics.stringPlus(pkgName, version), installCheckTask);
            }
        }
        if (installCheckTask != null) {
            installCheckTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    public final void cancelCheck(String pkgName, String version) {
        Intrinsics.checkNotNullParameter(pkgName, "pkgName");
        Intrinsics.checkNotNullParameter(version, "version");
        synchronized (InstallCheckManager.class) {
            if (tasks.containsKey(Intrinsics.stringPlus(pkgName, version))) {
                InstallCheckTask installCheckTask =
                        tasks.get(Intrinsics.stringPlus(pkgName, version));
                Intrinsics.checkNotNull(installCheckTask);
                // cancel(false) does not interrupt the sleeping thread: the task notices at its
                // next isCancelled check, up to about five seconds later, and onCancelled removes
                // the entry.
                installCheckTask.cancel(false);
            }
        }
    }

    public InstallCheckManager(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Companion {
        public Companion() {
        }

        public final InstallCheckManager getInstance() {
            return instance.getValue();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * InstallCheckManager
     * 每5秒检测一次安装状态，最长检测5分钟
     */
    public final class InstallCheckTask extends AsyncTask<Void, Void, Boolean> {
        public String pkgName;
        public String version;
        /**
         * Chooses between reportUpdated and reportInstalled once the install is confirmed.
         */
        public boolean update;
        /**
         * Key of the download whose file is hashed, looked up in DownloadManager on each version
         * match.
         */
        public String taskKey;

        public InstallCheckTask(String mPkgName, String mVersion, PackageFile callback,
                String taskKey, boolean isUpdate) {
            Intrinsics.checkNotNullParameter(InstallCheckManager.this, "this$0");
            Intrinsics.checkNotNullParameter(mPkgName, "mPkgName");
            Intrinsics.checkNotNullParameter(mVersion, "mVersion");
            pkgName = mPkgName;
            version = mVersion;
            this.taskKey = taskKey;
            this.update = isUpdate;
        }

        @Override
        public Boolean doInBackground(Void... params) {
            Intrinsics.checkNotNullParameter(params, "params");
            try {
                // 开始检查安装状态
                long startTime = System.currentTimeMillis();
                // The first check comes five seconds after start; a version match with empty or
                // differing MD5s does not end the loop, and both hashes are recomputed next pass.
                while (true) {
                    Logger.log("CheckInstallManager", "一次检测");
                    // 首先 Thread.sleep
                    Thread.sleep(5 * 1000);
                    // Checked after the sleep because cancel(false) cannot cut the sleep short.
                    if (isCancelled()) {
                        // 安装完毕
                        Logger.log("CheckInstallManager", "开始检测, 已经收到广播了");
                        return false;
                    }
                    // 判断安装状态
                    if (isVersionInstalled(InstallCheckManager.this.context, pkgName,
                            version)) {
                        // 安装完毕
                        // 开始校验MD5，
                        Logger.log("CheckInstallManager", "开始校验MD5");
                        // Any exception here or from the sleep lands in the outer catch and ends
                        // with false.
                        String taskMD5 =
                                FileUtil.getFileMd5(new File(DownloadManager.getInstance()
                                        .getTask(taskKey).getInfo().getFilePath()));
                        Logger.log("CheckInstallManager", Intrinsics.stringPlus("taskMD5-", taskMD5));
                        String installedMD5 =
                                Md5Utils.getInstalledMd5(InstallCheckManager.this.context,
                                        pkgName);
                        Logger.log("CheckInstallManager",
                                Intrinsics.stringPlus("installedMD5-", installedMD5));
                        // Hashing can take a while, so cancellation is checked again before the
                        // result is used.
                        if (isCancelled()) {
                            // 计算完MD5了，却收到广播了，那么就放弃
                            Logger.log("CheckInstallManager", "计算完MD5, 已经收到广播了");
                            return false;
                        }
                        if (!TextUtils.isEmpty(taskMD5) &&
                                !TextUtils.isEmpty(installedMD5) &&
                                Intrinsics.areEqual(taskMD5, installedMD5)) {
                            // 计算完MD5了，并且MD5一致，确认安装完成
                            Logger.log("CheckInstallManager", "计算完MD5, 并且MD5相等");
                            return true;
                        }
                    }
                    long currentTimeMillis = System.currentTimeMillis();
                    // The limit is (10 * 30) * 1000 = 300000 ms, five minutes, tested only after
                    // an unconfirmed pass; elapsed time includes hashing, so with bare 5 s sleeps
                    // the loop ends around the sixtieth pass.
                    if (currentTimeMillis - startTime > (10 * 30) * 1000) {
                        Logger.log("CheckInstallManager", "超时, 结束检查");
                        return false;// 超时
                    }
                }
            } catch (Exception e) {
                Logger.log("CheckInstallManager",
                        Intrinsics.stringPlus("检测过程出错-", e.getMessage()));
            }
            // Reached only after an exception.
            return Boolean.FALSE;
        }

        public final String getPkgName() {
            return pkgName;
        }

        public final String getVersion() {
            return version;
        }

        @Override
        public void onPostExecute(Boolean installed) {
            super.onPostExecute(installed);
            // Runs on the main thread; only a true result reports, and the update flag picks which
            // report.
            String action = update ? "更新" : "安装";
            if (installed == null) {
                Logger.log("CheckInstallManager","aBoolean=null");

            } else if (installed) {
                Logger.log("CheckInstallManager", "检测到" + action + pkgName);
                // 上报
                if (update) {
                    reportUpdated();
                } else {
                    reportInstalled();
                }
            } else {
                Logger.log("CheckInstallManager", "未检测到" + action + pkgName);

            }
            // Removing the entry under the same lock lets a later scheduleCheck for this key start
            // a fresh task.
            synchronized (InstallCheckManager.class) {
                tasks.remove(Intrinsics.stringPlus(getPkgName(), getVersion()));
            }
        }

        /**
         * The version falls back to empty text when the lookup fails or versionName is null. The
         * app is then added to InstalledApps, its state refreshed, the need-update list
         * re-requested, and InstallManager passed 1001.
         */
        public final void reportInstalled() {
            PackageInfo packageInfo = null;
            try {
                packageInfo = InstallCheckManager.this.context.getPackageManager().getPackageInfo(pkgName, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String version = "";
            if (packageInfo != null) {
                version = packageInfo.versionName;
            }
            if (version == null) {
                version = "";
            }
            InstalledApps.Companion companion = InstalledApps.companion;
            String appLabel = companion.getAppLabel(pkgName);
            SortKey sortKey = new SortKey(pkgName, version, appLabel);
            companion.getInstance().addInstalledApp(sortKey);

            PackageStateManager.Companion packageStateMgr = PackageStateManager.Companion;
            packageStateMgr.getInstance().refreshPackage(pkgName);
            packageStateMgr.getInstance().requestNeedUpdateGames(null);

            // 通知安装完成
            InstallManager.companion.getInstance()
                    .notifyInstallState(pkgName, 1001);
        }

        /**
         * Unlike reportInstalled, this removes the old InstalledApps entry first and does not
         * re-request the need-update list. The version falls back to empty only when the lookup
         * fails, and InstallManager is passed 1004.
         */
        public final void reportUpdated() {
            PackageInfo packageInfo = null;
            try {
                packageInfo = InstallCheckManager.this.context.getPackageManager().getPackageInfo(pkgName, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String version = packageInfo != null ? packageInfo.versionName : "";
            InstalledApps.Companion companion = InstalledApps.companion;
            String appLabel = companion.getAppLabel(pkgName);
            companion.getInstance().removePackage(pkgName);
            SortKey sortKey = new SortKey(pkgName, version, appLabel);
            companion.getInstance().addInstalledApp(sortKey);
            PackageStateManager.Companion.getInstance().refreshPackage(pkgName);

            // 通知更新完成
            InstallManager.companion.getInstance()
                    .notifyInstallState(pkgName, 1004);
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
            Logger.log("CheckInstallManager", "收到" + pkgName + "安装广播，不继续检测");
            synchronized (InstallCheckManager.class) {
                tasks.remove(Intrinsics.stringPlus(getPkgName(), getVersion()));
            }
        }
    }
}
