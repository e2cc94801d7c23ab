/*
 * Starts installs for finished downloads, remembers the one game whose install is in progress, and
 * tells observers about package install states. onTaskUpdated picks up a download task in state 6
 * whose finish count equals its task count. It saves its finish time, sends event 1002, and for
 * non-auto downloads goes through startInstall to tryStartTask. tryStartTask records the game in
 * gameInfo on a worker thread, posts an install check to the main thread, and launches the APK.
 * notifyInstallState later clears gameInfo on status 1004 or 1001 and posts every status to
 * observers. checkInstallFailure and getRedDotState read gameInfo. The constructor registers the
 * lazily built single instance with DownloadEventBus.
 */
package app.install.manager;

import com.ll.llgame.R;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.ll.llgame.model.DownloadInfo;
import com.ll.llgame.module.common.view.widget.InstallFailurePopup;
import com.lxj.xpopup.core.BasePopupView;

import app.ad.config.InstallCheckManager;
import app.common.AppUtils;
import app.common.PackageUtils;
import app.common.ToastUtil;
import com.xxlib.utils.log.Logger;
import app.domain.DomainFileHelper;
import app.download.hook.core.DownloadEventBus;
import app.download.hook.core.DownloadManager;
import app.download.hook.core.DownloadTask;
import app.download.hook.listener.DownloadTaskListener;
import app.download.hook.model.DownloadEvent;
import app.download.hook.model.DownloadTaskInfo;
import app.download.request.DownloadUtils;
import app.analytics.Analytics;
import app.analytics.Analytics.EventBuilder;
import app.model.SoftData;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.internal.Intrinsics;

public final class InstallManager implements DownloadTaskListener {

    /**
     * Static holder whose getInstance hands out the lazy shared instance.
     */
    public static final Companion companion = new Companion();

    /**
     * Looked up by isActive; getActiveTaskIds returns this same list, not a copy.
     */
    private final ArrayList<String> activeTaskIds = new ArrayList();
    /**
     * Bound to the main looper so that install checks and observer callbacks run on the UI thread,
     * even when they are posted from worker threads.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Holds the package name, title and game id string of the install in progress, in that order.
     * An empty or null package (the initial state) means none. Workers write it while holding its
     * own lock.
     */
    private final String[] gameInfo = new String[3];
    // -1: not checked yet, 0/1: checking pending tasks, 2: done
    private int checkState = -1;
    /**
     * Task ids that had saved download info when refreshState first ran; state 1 lasts until none
     * of them is still in DownloadManager.
     */
    private final ArrayList<String> pendingTaskIds = new ArrayList();
    /**
     * Set once and never cleared here, so checkInstallFailure acts at most once per instance.
     */
    private boolean popupShown;

    /**
     * Copy-on-write, so iterating on the main thread stays valid while add and remove run on other
     * threads.
     */
    final CopyOnWriteArrayList<InstallObserver> observers = new CopyOnWriteArrayList<>();



    /**
     * LazyKt.lazy synchronizes its first computation by default, so only one instance is built.
     */
    private static final Lazy<InstallManager> instance = LazyKt.lazy(InstallManager::new);

    /**
     * Registering here means events reach onTaskUpdated as soon as the singleton is first
     * requested.
     */
    public InstallManager() {
        DownloadEventBus.getInstance().addTaskListener(this);
    }

    /**
     * Acts only while gameInfo names a package that is still not installed. With isplay true it
     * just sets popupShown, with no popup and no event. Example: gameInfo[0] is "x", "x" is absent
     * and isplay is false, so the popup shows and event 1060 is sent; any later call returns at
     * the first check.
     */
    public final void checkInstallFailure(Context cxt, boolean isplay) {


        if (this.popupShown) {
            return;
        }

        String pkgName = this.gameInfo[0];
        if (TextUtils.isEmpty(pkgName)) {
            return;
        }

        if (!PackageUtils.isInstalled(cxt, pkgName) && !this.popupShown) {
            this.popupShown = true;

            if (!isplay) {
                com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(cxt);
                builder.popupAnimation(com.lxj.xpopup.enums.PopupAnimation.TranslateFromBottom);
                builder.dismissOnTouchOutside(false);
                builder.isDestroyOnDismiss(true);
                builder.hasShadowBg(false);
                builder.enableDrag(false);
                // The popup is given the gameInfo array itself.
                BasePopupView popupView = new InstallFailurePopup(cxt, this.gameInfo);
                builder.asCustom(popupView);
                popupView.show();

                EventBuilder event = Analytics.getInstance().newEvent();
                event.put("pkgName", pkgName);
                event.put("appName", gameInfo[1]);
                event.put("gameID", this.gameInfo[2]);
                event.send(1060);
            }
        }
    }

    /**
     * First call (-1): each download task with a non-empty saved task id joins pendingTaskIds and
     * moves the state to 1; if there are none, reset makes it 2. Later calls in state 0 or 1 reset
     * once no pending id is left among the current tasks. Example: two saved tasks return 1, and
     * after both are gone the call returns 2. State 2 is never left.
     */
    public final int refreshState() {
        int state = this.checkState;
        boolean allDone = true;

        if (state == -1) {
            this.checkState = 0;

            for (DownloadTask task : DownloadManager.getInstance().getTasks()) {
                if (!TextUtils.isEmpty(DownloadInfo.initSoftDataFromFile(task.getInfo().getTaskId()).mTaskId)) {
                    this.checkState = 1;
                    this.pendingTaskIds.add(task.getInfo().getTaskId());
                }
            }

            if (this.checkState == 0) {
                this.reset();
            }
        } else if (state != 2) {
            for (DownloadTask task : DownloadManager.getInstance().getTasks()) {
                if (this.pendingTaskIds.contains(task.getInfo().getTaskId())) {
                    allDone = false;
                }
            }

            if (allDone) {
                this.reset();
            }
        }

        return this.checkState;
    }

    /**
     * After this, refreshState returns 2 without scanning the tasks.
     */
    public final void reset() {
        this.checkState = 2;
        this.pendingTaskIds.clear();
    }


    /**
     * Handles only the first task whose saved soft data names pkgName: it removes the task, shows
     * a toast and sends event 1004. Tasks whose soft data fails to parse are skipped.
     */
    private void onPackageInstalled(String pkgName) {
        if (DownloadManager.getInstance().getTasks() == null) {
            return;
        }

        for (DownloadTask task : DownloadManager.getInstance().getTasks()) {
            DownloadInfo info = DownloadInfo.initSoftDataFromFile(task.getInfo().getTaskId());

            SoftData softData;
            try {
                softData = SoftData.parseFrom(info.mSoftData);
            } catch (Exception e) {
                continue;
            }

            if (Intrinsics.areEqual(softData.getBase().getPkgName(), pkgName)) {
                DownloadUtils.removeTask(task.getInfo().getTaskId());

                ToastUtil.show(AppUtils.getContext()
                        .getString(R.string.install_game_installed, softData.getBase().getAppName()));

                EventBuilder event = Analytics.getInstance().newEvent();
                event.reset();
                event.put("appName", softData.getBase().getAppName());
                event.put("pkgName", pkgName);
                event.put("gameID", String.valueOf(softData.getGameId()));
                event.send(1004);
                return;
            }
        }
    }

    /**
     * Returns the live shared array, so callers see later clears and writes.
     */
    public final String[] getGameInfo() {
        return gameInfo;
    }

    public final ArrayList<String> getActiveTaskIds() {
        return activeTaskIds;
    }

    /**
     * Returns {package, title, game id}. If parsing the soft data fails, package and id are empty
     * but the title is kept; if only the id fails, it stays "".
     */
    private String[] queryGameInfo(String taskId) {
        String gameId = "";
        String pkgName;

        DownloadInfo info = DownloadInfo.initSoftDataFromFile(taskId);
        String title = info.mTitleName;
        try {
            SoftData soft = SoftData.parseFrom(info.mSoftData);
            pkgName = soft.getBase().getPkgName();
            try {
                gameId = String.valueOf(soft.getGameId());
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            pkgName = "";
            e.printStackTrace();
        }

        return new String[]{pkgName, title, gameId};
    }

    /**
     * A null task, or one with no saved task id, does nothing. A download saved as auto is refused
     * unless isManual is set. Otherwise the work runs on a newly started non-daemon thread with
     * the default priority, and this method returns before that work starts.
     */
    public final boolean tryStartTask(DownloadTaskInfo task, boolean isManual, boolean isAuto) {
        if (task == null) {
            return false;
        }
        DownloadInfo info = DownloadInfo.initSoftDataFromFile(task.getTaskId());

        if (!TextUtils.isEmpty(info.mTaskId)) {
            if (info.mIsAuto && !isManual) {
                return false;
            }
            ThreadsKt.thread(true, false, null, null, 0, () -> {
                        SoftData savedSoftData = null;
                        try {
                            savedSoftData = SoftData.parseFrom(info.mSoftData);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        String[] gameInfos = queryGameInfo(task.getTaskId());
                        String pkgName = gameInfos[0];
                        String appName = gameInfos[1];
                        String gameId = gameInfos[2];


                        // The first recorded game is kept: a later install does not overwrite it
                        // until notifyInstallState clears the array.
                        synchronized (gameInfo) {
                            if (TextUtils.isEmpty(gameInfo[0])) {
                                gameInfo[0] = pkgName;
                                gameInfo[1] = appName;
                                gameInfo[2] = gameId;
                            }
                        }

                        final SoftData softData = savedSoftData;

                        if (softData != null) {

                            String fPkgName = pkgName;
                            // On the main thread, the check receives the update package info when
                            // getSoftName(softData, true) equals the task id, else the original
                            // info. It also receives whether the package is already installed. It
                            // is skipped if the soft data did not parse.
                            handler.post(() -> {
                                InstallCheckManager.Companion companion = InstallCheckManager.Companion;
                                InstallCheckManager checkManager = companion.getInstance();

                                boolean backup = checkManager.isPackageInstalled(AppUtils.findApplication(), fPkgName);
                                boolean updated = Intrinsics.areEqual(DownloadUtils.getSoftName(softData, true),
                                        task.getTaskId());

                                String version = softData.getBase().getVersion();

                                companion.getInstance().scheduleCheck(fPkgName, version,
                                        (updated ? softData.getBase().getUpdateInfo()
                                                : softData.getBase().getOriginalInfo()).getPackageInfo(),
                                        task.getTaskId(), backup);
                            });
                        }

                        // Runs even when the soft data failed to parse. The file is shared through
                        // FileProvider under the authority "<app package>.fileProvider".
                        DomainFileHelper.installApk(AppUtils.findApplication(), new File(task.getFilePath()),
                                file -> FileProvider.getUriForFile(AppUtils.findApplication(), Intrinsics.stringPlus(AppUtils.getPackageName(), ".fileProvider"), file));
                        EventBuilder event = Analytics.getInstance().newEvent();
                        event.reset();
                        event.put("appName", appName);
                        event.put("pkgName", pkgName);
                        event.put("gameID", gameId);
                        event.send(1003);

                        return Unit.INSTANCE;
                    }
                    );
        }

        return false;
    }


    /**
     * On a worker thread, status 1004 or 1001 removes the matching download task and empties
     * gameInfo, so getRedDotState then returns 0. Every status, these included, is then posted to
     * observers on the main thread.
     */
    public final void notifyInstallState(String pkgName, int status) {
        ThreadsKt.thread(true
                , false
                , null
                , null
                , 0
                , () -> {

                    if (status == 1004 || status == 1001) {
                        onPackageInstalled(pkgName);
                        synchronized (gameInfo) {
                            gameInfo[0] = "";
                            gameInfo[1] = "";
                            gameInfo[2] = "";
                        }

                    }


                    handler.post(() -> {
                        for (InstallObserver observer : observers) {
                            observer.onStateChanged(pkgName, status);
                        }
                    });
                    return Unit.INSTANCE;
                });
    }


    /**
     * Acts only when the task is in state 6 and all of its parts have finished. A finish time that
     * is already set is kept across repeated events. If parsing fails, the resave and event 1002
     * are skipped, but a non-auto download is still installed.
     */
    @Override
    public void onTaskUpdated(DownloadEvent event) {
        if (event.getTask() == null) {
            return;
        }
        Logger.e("InstallManager", Intrinsics.stringPlus("State:", event.getTask().getState()));
        Logger.e("InstallManager", Intrinsics.stringPlus("finish size:", event.getTask().getFinishCount()));
        Logger.e("InstallManager", Intrinsics.stringPlus("task size:", event.getTask().getTaskCount()));

        if (event.getTask().getState() == 6 && event.getTask().getFinishCount() == event.getTask().getTaskCount()) {
            DownloadInfo info = DownloadInfo.initSoftDataFromFile(event.getTask().getTaskId());

            try {
                if (info.mFinishTime == 0L) {
                    info.mFinishTime = System.currentTimeMillis();
                }
                SoftData softData = SoftData.parseFrom(info.mSoftData);
                DownloadInfo.saveXxSoftDataInFile(softData, info.mTaskId, info.mFinishTime, info.mIsAuto, info.mIsUserStop);


                EventBuilder event1002 = Analytics.getInstance().newEvent();
                event1002.put("appName", softData.getBase().getAppName());
                event1002.put("pkgName", softData.getBase().getPkgName());
                event1002.put("gameID", String.valueOf(softData.getGameId()));
                event1002.send(1002);
            } catch (Exception e) {
                e.printStackTrace();

            }

            if (!info.mIsAuto) {
                startInstall(event.getTask());

            }
        }
    }

    /**
     * Duplicates are ignored. The lock pairs this with removeObserver.
     */
    public final synchronized void addObserver(InstallObserver obsv) {
        if (!observers.contains(obsv)) {
            observers.add(obsv);
        }
    }


    public final synchronized void removeObserver(InstallObserver obsv) {
        observers.remove(obsv);
    }

    /**
     * 1 while a started install has not yet reported installed (gameInfo[0] holds its package),
     * else 0; DownloadEntryView shows its red dot on 1.
     */
    public final int getRedDotState() {
        return TextUtils.isEmpty(gameInfo[0]) ? 0 : 1;
    }

    public static synchronized InstallManager getInstance() {
        return companion.getInstance();
    }

    public interface InstallObserver {
        void onStateChanged(String pkgName, int status);
    }

    public static final class Companion {
        public final synchronized InstallManager getInstance() {
            return instance.getValue();
        }

    }

    /**
     * Counts as not manual, so downloads saved as auto are refused.
     */
    public final boolean startInstall(DownloadTaskInfo task) {
        return tryStartTask(task, false, false);
    }

    /**
     * Passing true lets a download saved as auto be installed.
     */
    public final boolean startInstall(DownloadTaskInfo task, boolean isManual) {
        return tryStartTask(task, isManual, false);
    }


    public final boolean isActive(String taskId) {
        return activeTaskIds.contains(taskId);
    }

}
