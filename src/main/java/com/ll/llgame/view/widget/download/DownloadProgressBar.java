/*
 * A FrameLayout widget that shows one game's download, install, reservation or launch action as a
 * single button over a progress bar, and runs that action when the button is tapped. setSoftData
 * or setSoftDataWithInfo binds a SoftData, builds a DownloadDaysCounter from it and picks the
 * first look. After that, the download event bus, the install manager, the package state manager
 * and EventBus push changes that go through refreshState or the show methods. Most show methods
 * also write an integer code to the shared state field via updateState, which notifies the
 * StateChangeListener only when the code changes. onClick dispatches on that same field, so the
 * last code written decides what a tap does. Listeners are registered on attach or on rebinding,
 * and all are removed on detach.
 */
package com.ll.llgame.view.widget.download;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ll.llgame.R;

import ad.manager.AdManager;
import app.base.device.system.SystemChecker;
import app.analytics.Analytics;
import app.download.request.DownloadRequest;
import app.download.request.DownloadUtils;
import app.download.request.chain.AutoChain;
import app.download.request.chain.ManualChain;
import com.ll.llgame.module.common.event.CommonEvents.ReservationListChangeEvent;
import com.ll.llgame.module.common.event.CommonEvents.ReservationSuccessEvent;
import app.game.reservation.ReservationManager;
import app.ad.config.CloudSwitchManager;
import app.ad.config.DeviceHelper;
import app.ad.config.InitManager;
import app.ad.config.PackageStateManager;
import app.ad.config.PendingUpdateList;
import app.ad.config.ViewJumpManager;
import app.download.hook.core.DownloadEventBus;
import app.download.hook.core.DownloadManager;
import app.download.hook.core.DownloadTask;
import app.download.hook.listener.DownloadProgressListener;
import app.download.hook.listener.DownloadTaskListener;
import app.download.hook.model.DownloadEvent;
import app.download.hook.model.DownloadTaskInfo;
import app.download.hook.util.DownloadTaskUtil;
import app.install.manager.InstallManager;
import app.data.model.PermissionChecker;
import app.data.model.PermissionReporter;
import app.dialog.DialogParams;
import app.dialog.DialogUtils;
import app.client.core.ui.helper.soft.DownloadDaysCounter;
import app.common.AppUtils;
import app.common.NetUtil;
import app.common.NumberFormatUtil;
import app.common.ScreenUtils;
import app.common.ServerTimeUtils;
import app.common.ToastUtil;
import com.xxlib.utils.log.Logger;
import app.common.util.permission.PermissionRequest;
import app.common.util.permission.PermissionUtils;
import app.util.common.prefs.PrefsUtil;
import app.model.ReservationSoftData;
import app.proto.data.SoftBase;
import app.model.SoftData;
import app.model.SoftDataEx;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class DownloadProgressBar extends FrameLayout implements DownloadProgressListener, View.OnClickListener,
        DownloadTaskListener, PackageStateManager.PackageObserver, InstallManager.InstallObserver {

    /**
     * Context passed to the constructor; the download select dialog and the bottom tip pop-up are
     * built from it, while other dialogs use getContext() or the application context.
     */
    public Context context;
    public SoftData softData;
    public SoftDataEx extraData;
    public TextView actionButton;
    public ProgressBar progressBar;
    /**
     * Task last looked up from DownloadManager by taskId; refreshState and onAttachedToWindow
     * replace it, and the click branch for code 6 reads its file path.
     */
    public DownloadTask downloadTask;
    /**
     * Rebuilt from the bound data on every bind; supplies the package name, the listener keys,
     * task-id resolution and the installed, pending, update and downloadable checks used below.
     */
    public DownloadDaysCounter softHelper;
    /**
     * Set from the style argument of setSoftData; it selects the alternative backgrounds in the
     * show methods and turns off the wrap-content sizing in applyButtonPadding.
     */
    public boolean useSimpleStyle;
    /**
     * When true, the next start of downloadable data skips the select dialog and uses AutoChain;
     * startDownload clears it before use, so it applies to one start only.
     */
    public boolean defaultSpeed;
    /**
     * When true, handleClickDownload starts a download at once and skips both the storage
     * permission check and the mobile-network prompt.
     */
    public boolean downloadDirect;
    public boolean doppelgangerStyle;
    /**
     * Guards registerListeners against registering twice; only unregisterListeners clears it.
     */
    public boolean listenersRegistered;
    public ProgressListener progressListener;
    public DownloadClickCallback downloadClickCallback;
    public ShowAdCallback showAdCallback;
    public StateChangeListener stateChangeListener;
    /**
     * Empty until a refresh or a progress or task event sets it; onAttachedToWindow pushes task
     * info to the listener only when it is non-empty.
     */
    public String taskId = "";
    public int defaultBackground = R.drawable.shape_down_waiting;
    public int defaultTextColor = android.R.color.white;
    /**
     * The code onClick dispatches on. It holds either a raw task state copied from download
     * events, a code written by a show method (2001 to 2006, or 6 from showPendingState), or 1002
     * from onStateChanged. It starts as 2002, the code showDownloadableState writes.
     */
    public int state = 2002;
    /**
     * When false, the waiting and downloading looks hide the progress bar and use a solid
     * background instead of clearing the button background.
     */
    public boolean showProgress = true;
    /**
     * When false, canDownloadOnNetwork always returns false, so no mobile-network prompt is shown
     * before a download.
     */
    public boolean needMobileCheck = true;
    /**
     * Field initializers run after the super constructor, so getContext() already returns the
     * constructor's context here; the value is 13 dp converted to pixels for the device density.
     */
    public int buttonHorizontalPadding = ScreenUtils.dipToPxInt(getContext(), 13f);

    /**
     * Only the XML-inflation constructor exists; initView runs after all field initializers, so
     * the child views are looked up before any setter can touch them.
     */
    public DownloadProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * The size is taken in scaled pixels (sp), so it follows the user's font scale; it is ignored
     * when the layout has no action button.
     */
    public void setButtonTextSize(int size) {
        if (actionButton != null) {
            actionButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
    }

    /**
     * A large button spans the whole bar instead of hugging its text.
     */
    public boolean largeBtn;

    /**
     * Enabling sets the button width to MATCH_PARENT at once, and applyButtonPadding then skips
     * its wrap-content resize, so that width stays. Disabling does not reset the width here; in
     * the non-simple style the next show method's applyButtonPadding sets it back to wrap content.
     */
    public void setIsLargeBtn(boolean largeBtn) {
        this.largeBtn = largeBtn;
        if (largeBtn && actionButton != null) {
            ViewGroup.LayoutParams params = actionButton.getLayoutParams();
            if (params != null) {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                actionButton.setLayoutParams(params);
            }
        }
    }

    /**
     * Read only by showDownloadingState, and only in its branch where the progress bar is hidden.
     */
    public void setDoppelgangerStyle(boolean doppelgangerStyle) {
        this.doppelgangerStyle = doppelgangerStyle;
    }

    /**
     * Silently does nothing when the layout has no progress bar, so the show paths can call it
     * unconditionally.
     */
    private void setProgress(int progress) {
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
    }

    public void setDefaultSpeed(boolean defaultSpeed) {
        this.defaultSpeed = defaultSpeed;
    }


    /**
     * Receives the code as it was when the button was tapped, before onClick dispatches on it.
     */
    public interface DownloadClickCallback {
        void onButtonClick(int state);
    }

    /**
     * Called from updateState only when the code actually changes, never for a repeated value.
     */
    public interface StateChangeListener {
        void onStateChanged(int state);
    }

    public void setDownloadStateChangeListener(StateChangeListener stateChangeListener) {
        this.stateChangeListener = stateChangeListener;
    }

    public void setDownloadDirect(boolean downloadDirect) {
        this.downloadDirect = downloadDirect;
    }

    /**
     * The background is a drawable resource id and the text color a color resource id passed to
     * getColor; they are used by the downloadable and installing looks and the simple open look,
     * taking effect at the next show call.
     */
    public void setStyle(int background, int textColor) {
        defaultBackground = background;
        defaultTextColor = textColor;
    }

    public boolean setSoftData(SoftData softData) {
        return setSoftData(softData, false);
    }

    /**
     * Returns false and changes nothing for null data; every other path returns true, including
     * the blocked-download path that shows only the open look.
     */
    public boolean setSoftData(SoftData softData, boolean style) {
        if (softData == null) {
            return false;
        }
        useSimpleStyle = style;
        this.softData = softData;
        if (actionButton != null) {
            actionButton.setEnabled(true);
        }
        // registerListeners returns at once while listenersRegistered is true and registers under
        // the helper's keys, so an existing registration is removed before the helper is rebuilt
        // and redone afterwards with the new keys; a view that never registered stays unregistered
        // here.
        boolean reRegister = listenersRegistered;
        if (reRegister) {
            unregisterListeners();
        }
        softHelper = new DownloadDaysCounter(softData);
        if (reRegister) {
            registerListeners();
        }
        // With downloads blocked, the open look is shown and neither EventBus nor the download
        // listeners are registered.
        if (CloudSwitchManager.blockDownload) {
            showOpenState();
            return true;
        }
        // Needed even after re-registering, because unregisterListeners above also unregistered
        // EventBus and registerListeners does not restore it.
        registerEventBus();
        refreshStateFromData();
        return true;
    }

    /**
     * Same steps as setSoftData, but also stores extra data whose SoftBase getAppInfo prefers over
     * the one inside the SoftData.
     */
    public boolean setSoftDataWithInfo(SoftData data, SoftDataEx info, boolean style) {
        if (data == null) {
            return false;
        }
        useSimpleStyle = style;
        this.softData = data;
        this.extraData = info;
        if (actionButton != null) {
            actionButton.setEnabled(true);
        }
        boolean reRegister = listenersRegistered;
        if (reRegister) {
            unregisterListeners();
        }
        softHelper = new DownloadDaysCounter(data);
        if (reRegister) {
            registerListeners();
        }
        if (CloudSwitchManager.blockDownload) {
            showOpenState();
            return true;
        }

        registerEventBus();
        refreshStateFromData();
        // When the refresh ended on code 2004, the open look is replaced by the disabled look: the
        // button is disabled and restyled but keeps the open text, and the code stays 2004.
        if (state == 2004) {
            showDisabledState();
        }
        return true;
    }


    /**
     * Writes code 2002, which onClick routes to handleClickDownload and reportDownloadClick tracks
     * as a download click.
     */
    public void showDownloadableState() {
        updateState(2002);
        if (progressBar != null) {
            progressBar.setVisibility(GONE);
        }


        if (actionButton != null) {
            actionButton.setTextColor(getResources().getColor(defaultTextColor));
        }
        if (actionButton != null) {
            actionButton.setBackgroundResource(defaultBackground);
        }
        // In the simple style the label gets a package size appended in parentheses, the
        // accelerated size when positive, else the original size; when neither size is positive
        // the plain label is used. The non-simple style always uses the plain label.
        if (useSimpleStyle) {
            SoftData softData = this.softData;
            // the speed package size takes precedence over the normal one
            if (softData != null &&
                    softData.getInfo().getAccelerated().getSize() > 0L) {
                String text = String.valueOf(getContext().getResources().getText(
                        R.string.download_immediatly));
                SoftData data = this.softData;
                text = text + "(" + NumberFormatUtil.formatSize(data.getInfo().getAccelerated().getSize(),
                        2) + ")";
                if (actionButton != null) {
                    actionButton.setText(text);
                }
                // Each early return still applies the padding, so every path through this method
                // ends with applyButtonPadding.
                applyButtonPadding();
                return;
            } else if (softData != null &&
                    softData.getInfo().getOriginal().getSize() > 0L) {
                String text = String.valueOf(getContext().getResources().getText(
                        R.string.download_immediatly));
                SoftData data = this.softData;
                text = text + "(" + NumberFormatUtil.formatSize(data.getInfo().getOriginal().getSize(),
                        2) + ")";
                if (actionButton != null) {
                    actionButton.setText(text);
                }
                applyButtonPadding();
                return;
            }
            if (actionButton != null) {
                actionButton.setText(R.string.download_immediatly);
            }
        } else {
            if (actionButton != null) {
                actionButton.setText(R.string.download_immediatly);
            }
        }
        applyButtonPadding();
    }


    /**
     * Restyles only and writes no code; its callers write the raw task state themselves, before or
     * after calling it.
     */
    public void showWaitingState() {
        if (actionButton != null) {
            actionButton.setTextColor(getResources().getColor(R.color.text_cecece));
        }
        if (actionButton != null) {
            actionButton.setText(R.string.download_wating);
        }
        // With showProgress the bar is made visible and the button background cleared; otherwise
        // the bar is hidden and the default background used.
        if (showProgress) {
            if (progressBar != null) {
                progressBar.setVisibility(VISIBLE);
            }
            if (actionButton != null) {
                actionButton.setBackgroundResource(android.R.color.transparent);
            }
        } else {
            if (progressBar != null) {
                progressBar.setVisibility(GONE);
            }
            if (actionButton != null) {
                actionButton.setBackgroundResource(defaultBackground);
            }
        }
        applyButtonPadding();
    }

    /**
     * Restyles only; the caller stores the raw task state, and a tap on that state calls
     * DownloadUtils.updateTask with the current taskId.
     */
    public void showDownloadingState() {
        if (actionButton != null) {
            actionButton.setText(R.string.download_pause);
        }
        if (showProgress) {
            if (progressBar != null) {
                progressBar.setVisibility(VISIBLE);
            }
            if (actionButton != null) {
                actionButton.setTextColor(getResources()
                        .getColor(R.color.download_button_text_installed));
            }
            if (actionButton != null) {
                actionButton.setBackgroundResource(android.R.color.transparent);
            }
        } else {
            if (progressBar != null) {
                progressBar.setVisibility(GONE);
            }
            if (actionButton != null) {
                actionButton.setTextColor(getResources().getColor(R.color.main_text_color_d3d3d3));
            }
            if (actionButton != null) {
                actionButton.setBackgroundResource(R.drawable.shape_wating);
            }

            // Applied after the non-progress style, so in that branch these color and background
            // choices replace the ones set just above.
            if (doppelgangerStyle) {
                if (actionButton != null) {
                    actionButton.setTextColor(getResources().getColor(R.color.text_black));
                }
                if (actionButton != null) {
                    actionButton.setBackgroundResource(R.drawable.shape_down_leave_button);
                }
            }
        }
        applyButtonPadding();
    }

    /**
     * Writes no code; it is reached for raw task state 4, which the caller stores, and a tap on 4
     * goes to DownloadUtils.updateTask like state 2.
     */
    public void showInstallState() {
        if (progressBar != null) {
            progressBar.setVisibility(GONE);
        }
        if (actionButton != null) {
            actionButton.setText(R.string.download_instanll_immediatly);
        }

        if (useSimpleStyle) {
            if (actionButton != null) {
                actionButton.setTextColor(getResources().getColor(android.R.color.white));
            }
            if (actionButton != null) {
                actionButton.setBackgroundResource(R.drawable.shape_installed_game);
            }
        } else {
            if (actionButton != null) {
                actionButton.setTextColor(getResources().getColor(R.color.main_text_color_2c2c2c));
            }
            if (actionButton != null) {
                actionButton.setBackgroundResource(R.drawable.shape_install);
            }
        }
        applyButtonPadding();
    }

    /**
     * Writes code 2004, so a tap opens the game detail page; this is also the look used whenever
     * downloads are blocked or no installed helper is found.
     */
    public void showOpenState() {
        if (progressBar != null) {
            progressBar.setVisibility(GONE);
        }

        updateState(2004);
        if (actionButton != null) {
            actionButton.setText(R.string.download_startgame);
        }
        if (actionButton != null) {
            actionButton.setTextColor(getResources().getColor(android.R.color.white));
        }
        if (useSimpleStyle) {
            if (actionButton != null) {
                actionButton.setBackgroundResource(defaultBackground);
            }
        } else {
            if (actionButton != null) {
                actionButton.setBackgroundResource(R.drawable.download_startgame);
            }
        }
        applyButtonPadding();
    }

    /**
     * Writes code 2006; a tap opens the reservation dialog, and onReservationChangeEvent refreshes
     * only while this code or 2005 is set.
     */
    public void showPreorderState() {
        if (progressBar != null) {
            progressBar.setVisibility(GONE);
        }

        updateState(2006);
        if (actionButton != null) {
            actionButton.setText(R.string.download_preorder);
        }

        if (useSimpleStyle) {
            if (actionButton != null) {
                actionButton.setTextColor(getResources().getColor(R.color.text_white));
            }
            if (actionButton != null) {
                actionButton.setBackgroundResource(R.drawable.bg_pre_download_btn);
            }
        } else {
            if (actionButton != null) {
                actionButton.setTextColor(getResources().getColor(R.color.download_button_text));
            }
            if (actionButton != null) {
                actionButton.setBackgroundResource(R.drawable.shape_pre_btn);
            }
        }
        applyButtonPadding();
    }

    /**
     * Writes no code, so the caller's code remains: 6 after a successful install start or for task
     * state 6, or 1002 when onStateChanged writes it afterwards.
     */
    public void showReservedState() {
        if (progressBar != null) {
            progressBar.setVisibility(GONE);
        }
        if (actionButton != null) {
            actionButton.setTextColor(getResources().getColor(android.R.color.white));
        }
        if (actionButton != null) {
            actionButton.setText(R.string.download_stop);
        }
        if (actionButton != null) {
            actionButton.setBackgroundResource(R.drawable.shape_waiting_download_btn);
        }
        applyButtonPadding();
    }

    /**
     * Only disables and restyles the button; the text and state code are untouched, and the next
     * setSoftData or setSoftDataWithInfo call enables the button again.
     */
    public void showDisabledState() {
        if (actionButton != null) {
            actionButton.setEnabled(false);
        }
        if (actionButton != null) {
            actionButton.setTextColor(getResources().getColor(android.R.color.white));
        }
        if (useSimpleStyle) {
            if (actionButton != null) {
                actionButton.setBackgroundResource(R.drawable.shape_installed_game);
            }
        } else {
            if (actionButton != null) {
                actionButton.setBackgroundResource(R.drawable.shape_install2);
            }
        }
        applyButtonPadding();
    }

    /**
     * Writes code 6, the same value as raw task state 6, so a tap takes the install branch of
     * onClick.
     */
    public void showPendingState() {
        updateState(6);

        if (progressBar != null) {
            progressBar.setVisibility(GONE);
        }
        if (actionButton != null) {
            actionButton.setText(R.string.download_pending);
        }
        if (actionButton != null) {
            actionButton.setTextColor(getResources().getColor(R.color.color_A));
        }
        if (actionButton != null) {
            actionButton.setBackgroundResource(R.drawable.shape_down_waiting);
        }

        applyButtonPadding();
    }

    /**
     * Writes code 2005, so a tap reserves the game through ReservationManager using the current
     * SoftBase id.
     */
    public void showReserveState() {
        if (progressBar != null) {
            progressBar.setVisibility(GONE);
        }
        updateState(2005);
        if (actionButton != null) {
            actionButton.setText(R.string.download_reserve);
        }
        if (useSimpleStyle) {
            if (actionButton != null) {
                actionButton.setTextColor(getResources().getColor(R.color.text_white));
            }
            if (actionButton != null) {
                actionButton.setBackgroundResource(R.drawable.bg_download_button_installed);
            }
        } else {
            if (actionButton != null) {
                actionButton.setTextColor(getResources().getColor(R.color.color_2));
            }
            if (actionButton != null) {
                actionButton.setBackgroundResource(R.drawable.shape_reserve_btn);
            }
        }
        applyButtonPadding();
    }

    /**
     * Writes code 2001, which onClick handles like 2002 through handleClickDownload, while
     * reportDownloadClick tracks it with a different event id.
     */
    public void showPauseState() {
        if (progressBar != null) {
            progressBar.setVisibility(GONE);
        }
        if (actionButton != null) {
            actionButton.setText(R.string.download_restart);
        }
        updateState(2001);

        if (useSimpleStyle) {
            if (actionButton != null) {
                actionButton.setTextColor(getResources().getColor(android.R.color.white));
            }
            if (actionButton != null) {
                actionButton.setBackgroundResource(R.drawable.bg_download_button);
            }
        } else {
            if (actionButton != null) {
                actionButton.setTextColor(getResources().getColor(R.color.text_cccccc));
            }
            if (actionButton != null) {
                actionButton.setBackgroundResource(R.drawable.shape_pause_btn);
            }
        }
        applyButtonPadding();
    }

    /**
     * Writes code 2003, so a tap launches the app by the helper's package name.
     */
    public void showInstallingState() {
        updateState(2003);
        if (progressBar != null) {
            progressBar.setVisibility(GONE);
        }
        if (actionButton != null) {
            actionButton.setText(R.string.download_install);
        }
        if (actionButton != null) {
            actionButton.setTextColor(getResources().getColor(defaultTextColor));
        }
        if (actionButton != null) {
            actionButton.setBackgroundResource(defaultBackground);
        }

        applyButtonPadding();
    }

    public void applyButtonPadding() {
        // Only the non-simple, non-large style sizes the button to its text with horizontal padding. The
        // simple style keeps the layout width.
        if (!useSimpleStyle && !largeBtn && actionButton != null) {
            actionButton.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            actionButton.setPadding(buttonHorizontalPadding, 0, buttonHorizontalPadding, 0);
        }
    }

    /**
     * Ignores the change when no helper is bound or its package name is empty, and refreshes only
     * when the pending-update list contains that package.
     */
    @Override
    public void onPackageStateChanged(PendingUpdateList data) {
        String pkgName = softHelper == null ? null : softHelper.getPkgName();
        if (TextUtils.isEmpty(pkgName)) {
            return;
        }
        if (data.findByPackage(pkgName) != null) {
            // update state
            refreshState();
        }
    }

    /**
     * Install-manager events are matched by package name. The listener gets a null task together
     * with the type, which tells these apart from download updates that pass type -1. 1001 and
     * 1004 both give the installing look and code 2003; 1002 shows the reserved look and stores
     * 1002, for which onClick has no case; 1003 rebuilds the look from the task. Other types still
     * reach the listener but change nothing.
     */
    @Override
    public void onStateChanged(String key, int type) {
        if (TextUtils.equals(key, softHelper == null ? null : softHelper.getPkgName())) {
            ProgressListener progressListener = this.progressListener;
            if (progressListener != null) {
                progressListener.onDownloadUpdate(null, type);
            }
            switch (type) {
                case 1001:
                    showInstallingState();
                    break;
                case 1002:
                    showReservedState();
                    updateState(1002);
                    break;
                case 1003:
                    refreshState();
                    break;
                case 1004:
                    showInstallingState();
                    break;
                case 1005:
                    showPendingState();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDownloadProgress(DownloadTaskInfo taskInfo) {
        // resolveTaskId maps the event's task id for this view; an empty result ends the call
        // before taskId or the listener is touched.
        String taskIds = softHelper.resolveTaskId(taskInfo.getTaskId());
        if (TextUtils.isEmpty(taskIds)) {
            return;
        }

        taskId = taskIds;
        if (progressListener != null) {
            progressListener.onDownloadUpdate(taskInfo, -1);
        }

        switch (taskInfo.getState()) {
            case 1: {
                showWaitingState();
                // The percentage is computed in double and truncated, e.g. 512 of 2048 bytes gives
                // 0.25 * 100 = 25.
                setProgress((int) ((taskInfo.getCurrentBytes() * 1.0) / taskInfo.getTotalBytes() * 100));
                break;
            }
            case 2: {
                showDownloadingState();
                setProgress((int) ((taskInfo.getCurrentBytes() * 1.0) / taskInfo.getTotalBytes() * 100));
                break;
            }
            case 4: {
                showInstallState();
                break;
            }
            // For state 6, an install already active for this task shows the reserved look,
            // otherwise the pending look.
            case 6: {
                if (InstallManager.getInstance().isActive(taskId)) {
                    showReservedState();
                } else {
                    showPendingState();
                }
                break;
            }
            default:
                showWaitingState();
                break;
        }

        // Written last, so the raw task state replaces any code a show method wrote above. For
        // example, an unlisted state 3 shows the waiting look and stores 3, which onClick answers
        // with the confirm dialog.
        updateState(taskInfo.getState());
    }

    public DownloadClickCallback getMDownloadClickCallback() {
        return downloadClickCallback;
    }

    public ShowAdCallback getMShowAdCallback() {
        return showAdCallback;
    }

    /**
     * Get State
     */
    public int getState() {
        return state;
    }

    /**
     * An equal value returns early, so the listener fires only on a real change.
     */
    public void updateState(int state) {
        if (this.state == state) {
            return;
        }

        this.state = state;
        if (stateChangeListener != null) {
            stateChangeListener.onStateChanged(this.state);
        }
    }

    public void initView(Context context) {
        this.context = context;
        // The layout is inflated without a parent and added as the only child, so the lookups
        // below search inside it; a missing id leaves its field null, which every show method
        // tolerates.
        View rootView = LayoutInflater.from(context).inflate(R.layout.download_progressbar, null);
        addView(rootView);

        progressBar = findViewById(R.id.download_progress);
        actionButton = findViewById(R.id.action_button);

        if (actionButton != null) {
            actionButton.setOnClickListener(this);
        }

    }

    public void registerListeners() {
        // Skipped when no helper exists, when already registered, or when downloads are blocked.
        if (softHelper == null || listenersRegistered || CloudSwitchManager.blockDownload) {
            return;
        }
        // Progress is listened for under both of the helper's keys, so updates under either key
        // reach onDownloadProgress.
        DownloadEventBus.getInstance().addProgressListener(softHelper.getKey(), this);
        DownloadEventBus.getInstance().addProgressListener(softHelper.getSecondaryKey(), this);
        DownloadEventBus.getInstance().addTaskListener(this);
        InstallManager.getInstance().addObserver(this);
        PackageStateManager.Companion packageStateManager = PackageStateManager.Companion;
        packageStateManager.getInstance().addObserver(this, false);
        // After the observers are added, the package manager is asked for its update list and an
        // install check is scheduled; the flag is set only after all of this.
        packageStateManager.getInstance().requestNeedUpdateGames(null);
        InitManager.INSTANCE.scheduleInstallCheck(getContext());
        listenersRegistered = true;
    }

    public void registerEventBus() {
        // greenrobot EventBus throws when the same subscriber registers twice, so the check lets
        // this be called from both binding and attach.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Does nothing before data is bound. The checks run in a fixed order, and the first match
     * decides the look: blocked downloads, SoftBase status 1, an active install, then the stored
     * download task.
     */
    public void refreshState() {
        if (softData == null) {
            return;
        }

        if (CloudSwitchManager.blockDownload) {
            showOpenState();
            return;
        }

        // taskId is recomputed from the data on each refresh, replacing any id an event stored.
        taskId = DownloadUtils.chooseDownloadName(softData);
        downloadTask = DownloadManager.getInstance().getTask(taskId);

        SoftBase appInfo = getAppInfo();
        // Status 1 takes precedence over any download task: a reserved id gives the preorder look
        // (2006), otherwise the reserve look (2005).
        if (appInfo != null && appInfo.getStatus() == 1) {
            if (ReservationManager.Companion.getInstance().isReserved(appInfo.getId())) {
                showPreorderState();
            } else {
                showReserveState();
            }
            return;
        }

        InstallManager.Companion installManager = InstallManager.companion;
        // An active install for this task shows the reserved look; the state code is left as it
        // was.
        if (installManager.getInstance().getActiveTaskIds().contains(taskId)) {
            showReservedState();
            return;
        }

        // Without a task: a pending helper gives the pause look (2001), an available update gives
        // the installing look (2003), otherwise the downloadable look (2002).
        if (downloadTask == null) {
            if (softHelper != null && softHelper.isPending()) {
                showPauseState();
            } else if (softHelper != null && softHelper.hasUpdate()) {
                showInstallingState();
            } else {
                showDownloadableState();
            }
        } else {
            // With a task, the raw state is written first; show methods below that write their own
            // code replace it, so state 6 without an active install ends as code 6 either way.
            updateState(downloadTask.getState());

            switch (downloadTask.getState()) {
                case 1: {
                    showWaitingState();
                    setProgress((int) ((downloadTask.getInfo().getCurrentBytes() * 1.0) / downloadTask.getInfo().getTotalBytes() * 100));
                    break;
                }

                case 2: {
                    showDownloadingState();
                    setProgress((int) ((downloadTask.getInfo().getCurrentBytes() * 1.0) / downloadTask.getInfo().getTotalBytes() * 100));
                    break;
                }

                case 4: {
                    showInstallState();
                    break;
                }

                case 6: {
                    if (installManager.getInstance().isActive(taskId)) {
                        showReservedState();
                    } else {
                        showPendingState();
                    }
                    break;
                }

                default:
                    showWaitingState();
                    break;
            }
        }
    }

    /**
     * Prefers the extra data's SoftBase, then the one inside softData, and returns null when
     * neither is set.
     */
    public SoftBase getAppInfo() {
        if (extraData != null && extraData.getSoftBase() != null) {
            return extraData.getSoftBase();
        } else if (softData != null) {
            return softData.getSoftBase();
        } else {
            return null;
        }
    }

    /**
     * Status 1 chooses preorder or reserve from the reservation list. Status 0, or no SoftBase at
     * all, does a full refresh with listeners when the helper reports installed, and shows the
     * open look otherwise; a missing helper also gives the open look. Any other status leaves the
     * look unchanged.
     */
    public void refreshStateFromData() {
        SoftBase appInfo = getAppInfo();
        if (appInfo != null) {
            if (ReservationManager.Companion.getInstance().isReserved(appInfo.getId())) {
                if (appInfo.getStatus() == 1) {
                    showPreorderState();
                } else if (appInfo.getStatus() == 0) {
                    // 需要刷新状态
                    if (softHelper != null && softHelper.isInstalled()) {
                        registerListeners();
                        refreshState();
                    } else {
                        showOpenState();
                    }

                }
            } else {
                if (appInfo.getStatus() == 1) {
                    showReserveState();
                } else if (appInfo.getStatus() == 0) {
                    // 需要刷新状态
                    if (softHelper != null && softHelper.isInstalled()) {
                        registerListeners();
                        refreshState();
                    } else {
                        showOpenState();
                    }
                }
            }
        } else {
            if (softHelper != null && softHelper.isInstalled()) {
                // 需要刷新状态
                registerListeners();
                refreshState();
            } else {
                showOpenState();
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        // Listeners and EventBus are registered before the refresh, so later events are delivered
        // to this view.
        registerListeners();
        registerEventBus();

        // When a task id is already known, the listener first receives that task's current info
        // with type -1.
        if (progressListener != null && !TextUtils.isEmpty(taskId)) {
            downloadTask = DownloadManager.getInstance().getTask(taskId);
            progressListener.onDownloadUpdate(DownloadTaskUtil.toTaskInfo(downloadTask), -1);
        }

        try {
            // With data bound, only an installed helper triggers a refresh, otherwise the open
            // look is shown; with no data, refreshState returns at once.
            if (softData != null) {
                if (softHelper != null && softHelper.isInstalled()) {
                    refreshState();
                } else {
                    showOpenState();
                }
            } else {
                refreshState();
            }
        } catch (Exception e) {
            // Any exception from the refresh is printed and swallowed, so the attach still reaches
            // super.onAttachedToWindow.
            e.printStackTrace();
        }

        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        // Removes every listener and the EventBus subscription; binding data again or reattaching
        // registers them again.
        unregisterListeners();
        super.onDetachedFromWindow();
    }

    /**
     * Progress listeners are removed by instance, so both keys go in one call; the flag is cleared
     * last so registerListeners can run again.
     */
    public void unregisterListeners() {
        DownloadEventBus.getInstance().removeProgressListener(this);
        DownloadEventBus.getInstance().removeTaskListener(this);
        InstallManager.getInstance().removeObserver(this);
        PackageStateManager.Companion.getInstance().removeObserver(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        listenersRegistered = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReservationChangeEvent(ReservationListChangeEvent item) {
        // Only the reserve and preorder codes depend on the reservation list, so other codes
        // ignore the change.
        switch (state) {
            case 2005:
            case 2006:
                refreshState();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReservationSuccessEvent(ReservationSuccessEvent event) {
        // Matches the event's reservation id against the current SoftBase id and switches straight
        // to the preorder look without a full refresh.
        if (event != null && softData != null && getAppInfo() != null) {
            long gameId = event.getReservationId();
            SoftBase appInfo = getAppInfo();
            if (appInfo != null && gameId == appInfo.getId()) {
                showPreorderState();
            }
        }
    }

    public void setMDownloadClickCallback(DownloadClickCallback callback) {
        downloadClickCallback = callback;
    }

    public void setMShowAdCallback(ShowAdCallback callback) {
        showAdCallback = callback;
    }

    public interface ShowAdCallback {
        void onAdAction();
    }

    /**
     * The click callback always gets the code. Only 2002 and 2001 map to an analytics event, and
     * it is tracked only when softData has a base; the builder is reset for 2002 alone.
     */
    public void reportDownloadClick(int state) {
        if (downloadClickCallback != null) {
            downloadClickCallback.onButtonClick(state);
        }

        int eventId = 0;
        switch (state) {
            case 2002:
                eventId = 1001;
                break;
            case 2001:
                eventId = 1005;
                break;
        }
        if (eventId > 0) {
            Analytics.EventBuilder builder = Analytics.getInstance().newEvent();
            if (state == 2002) {
                builder.reset();
            }
            if (softData != null && softData.getBase() != null) {
                builder.put("appName", softData.getBase().getAppName());
                builder.put("pkgName", softData.getBase().getPkgName());
                builder.put("gameID", String.valueOf(softData.getGameId()));
                builder.track(eventId);
            }
        }
    }

    /**
     * The state switched on here comes from two ranges. Raw task states are written by updateState
     * in onDownloadProgress, onTaskUpdated and refreshState. The 2001 to 2006 codes are written by the
     * show methods. Any other value, including 1002 from onStateChanged, ends in the toast.
     */
    @Override
    public void onClick(View v) {
        reportDownloadClick(state);
        // The code is read after reportDownloadClick, so any code the click callback writes
        // decides the branch.
        int state = this.state;
        switch (state) {
            // Raw state 1 builds a new request from softData: when the mobile prompt is needed it
            // goes through the request-based dialog, otherwise it starts at once.
            case 1:
                if (canDownloadOnNetwork()) {
                    DownloadRequest request = new DownloadRequest.Builder(softData).build();
                    showMobileDownloadDialog(request);
                } else {
                    DownloadUtils.startDownload(new DownloadRequest.Builder(softData).build());
                }
                break;
            // States 2 and 4 pass the current taskId to DownloadUtils.updateTask, with true as the
            // second argument.
            case 2:
            case 4:
                DownloadUtils.updateTask(taskId, true);
                break;
            case 3:
                showConfirmExitDialog();
                break;
            case 6: {
                // Needs a stored task. A missing file sends the user to the confirm dialog; the
                // reserved look is shown only when startInstall reports success, and the code
                // stays 6.
                if (downloadTask == null) {
                    return;
                }
                File file = new File(downloadTask.getInfo().getFilePath());
                if (!file.exists()) {
                    showConfirmExitDialog();
                    return;
                }
                if (InstallManager.getInstance().startInstall(
                        DownloadTaskUtil.toTaskInfo(downloadTask), true)) {
                    showReservedState();
                }
                break;
            }
            case 2001:
            case 2002:
                handleClickDownload();
                break;
            case 2003:
                if (softHelper != null) {
                    DownloadUtils.launchApp(softHelper.getPkgName());
                }
                break;
            case 2004:
                if (softHelper != null) {
                    ViewJumpManager.openGameDetail(getContext(), softHelper.getAppName(),
                            softHelper.getPkgName(), softHelper.getGameId());
                }
                break;
            case 2005:
                if (getAppInfo() != null) {
                    ReservationManager.Companion.getInstance().reserve(getAppInfo().getId(), true, 0L, null);
                }
                break;
            case 2006:
                if (getAppInfo() != null) {
                    ReservationManager.Companion reservationManager = ReservationManager.Companion;
                    // The dialog's auto-download flag defaults to true and is taken from the first
                    // reservation with a matching id when that id is reserved.
                    boolean auto = true;
                    if (reservationManager.getInstance().isReserved(getAppInfo().getId())) {
                        for (ReservationSoftData reservation : reservationManager.getInstance().getReservations()) {
                            if (reservation.getReservationId() == getAppInfo().getId()) {
                                auto = reservation.getAutoDownload();
                                break;
                            }
                        }
                    }

                    ReservationManager.Companion.getInstance().showReservationDialog(getAppInfo().getId(), "您已预约游戏",
                            softData.getBase().getAppName(), 0L, auto);
                }
                break;
            default: {
                ToastUtil.show("当前文件有问题：state=" + state);
                break;
            }
        }
    }

    /**
     * Both URLs are logged, as null when missing. The direct path builds an auto request with
     * ManualChain and starts it without any prompt; otherwise the permission check runs and ends
     * in startDownload.
     */
    public void handleClickDownload() {
        String normalUrl = null;
        if (softData != null && softData.getInfo() != null && softData.getInfo().getOriginal() != null) {
            normalUrl = softData.getInfo().getOriginal().getUrl();
        }

        Logger.error("DownloadProgressBar", "normal url:" + normalUrl);

        String speedUrl = null;
        if (softData != null && softData.getInfo() != null && softData.getInfo().getAccelerated() != null) {
            speedUrl = softData.getInfo().getAccelerated().getUrl();
        }
        Logger.error("DownloadProgressBar", "speed url:" + speedUrl);

        if (downloadDirect) {
            DownloadRequest.Builder builder = new DownloadRequest.Builder(softData);
            builder.auto();
            builder.chain(new ManualChain());
            DownloadRequest request = builder.build();
            DownloadUtils.startDownload(request);
        } else {
            checkStoragePermission();
        }
    }

    /**
     * Downloadable data goes through AutoChain or the select dialog, and event 1036 is tracked
     * right after either one; other data starts with ManualChain. In every branch the mobile
     * prompt takes the place of the direct start when canDownloadOnNetwork is true.
     */
    private void startDownload() {
        if (softHelper != null && softHelper.isDownloadable()) {
            if (defaultSpeed) {
                // Cleared before use, so only the first start after setDefaultSpeed(true) skips
                // the select dialog.
                defaultSpeed = false;

                if (canDownloadOnNetwork()) {
                    showMobileDownloadDialog(softData, false, true);
                } else {
                    DownloadRequest.Builder builder = new DownloadRequest.Builder(softData);
                    builder.chain(new AutoChain());
                    DownloadRequest request = builder.build();
                    DownloadUtils.startDownload(request);
                    showDownloadTipOrAd();
                }
                Analytics.EventBuilder dau = Analytics.getInstance().newEvent();
                String appName = "";
                String pkgName = "";
                if (softHelper != null && softHelper.getAppName() != null) {
                    appName = softHelper.getAppName();
                }
                if (softHelper != null && softHelper.getPkgName() != null) {
                    pkgName = softHelper.getPkgName();
                }
                dau.put("appName", appName);
                dau.put("pkgName", pkgName);
                dau.put("gameID", String.valueOf(softHelper == null ? null : Long.valueOf(softHelper.getGameId())));
                dau.track(1037);
            } else {
                // The user's choice picks AutoChain or ManualChain and event 1037 or 1038; cancel
                // does nothing, so no download starts.
                DownloadSelectDialog.Builder builder = new DownloadSelectDialog.Builder(context);
                builder.setCallback(new DownloadSelectDialog.SelectCallback() {
                    @Override
                    public void onResult(boolean autoStartDownload) {
                        if (canDownloadOnNetwork()) {
                            showMobileDownloadDialog(softData, false, autoStartDownload);
                        } else {
                            DownloadRequest.Builder builder = new DownloadRequest.Builder(softData);
                            builder.chain(autoStartDownload ? new AutoChain() : new ManualChain());
                            DownloadRequest request = builder.build();
                            DownloadUtils.startDownload(request);
                            showDownloadTipOrAd();
                        }
                        int eventId = autoStartDownload ? 1037 : 1038;
                        Analytics.EventBuilder dau = Analytics.getInstance().newEvent();
                        String appName = "";
                        String pkgName = "";
                        if (softHelper != null && softHelper.getAppName() != null) {
                            appName = softHelper.getAppName();
                        }
                        if (softHelper != null && softHelper.getPkgName() != null) {
                            pkgName = softHelper.getPkgName();
                        }
                        dau.put("appName", appName);
                        dau.put("pkgName", pkgName);
                        dau.put("gameID", String.valueOf(softHelper == null ? null : Long.valueOf(softHelper.getGameId())));
                        dau.track(eventId);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                DownloadSelectDialog dialog = builder.build();
                dialog.show();
            }


            // Tracked as soon as the downloadable branch runs, before the select dialog is
            // answered and whether or not it is confirmed.
            Analytics.EventBuilder dau = Analytics.getInstance().newEvent();
            String appName = "";
            String pkgName = "";
            if (softHelper != null && softHelper.getAppName() != null) {
                appName = softHelper.getAppName();
            }
            if (softHelper != null && softHelper.getPkgName() != null) {
                pkgName = softHelper.getPkgName();
            }
            dau.put("appName", appName);
            dau.put("pkgName", pkgName);
            dau.put("gameID", String.valueOf(softHelper == null ? null : Long.valueOf(softHelper.getGameId())));
            dau.track(1036);
        } else {
            // Data that is not downloadable is started with ManualChain, and the mobile prompt is
            // given autoStart false.
            if (canDownloadOnNetwork()) {
                showMobileDownloadDialog(softData, false, false);
            } else {
                DownloadRequest.Builder builder = new DownloadRequest.Builder(softData);
                builder.chain(new ManualChain());
                DownloadRequest request = builder.build();
                DownloadUtils.startDownload(request);
                showDownloadTipOrAd();
            }
        }
    }

    public void checkStoragePermission() {
        // The dialog appears only when write storage permission is missing and hasRequested is
        // false for the key; otherwise the download starts at once.
        if (!PermissionUtils.hasPermission(AppUtils.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                !PermissionUtils.hasRequested("KEY_OF_REQUEST_PERMISSION_STORAGE")) {
            Analytics.EventBuilder dau = Analytics.getInstance().newEvent();
            dau.put("source", "下载");
            dau.track(1030);

            DialogParams params = new DialogParams();
            params.cancelable = true;
            params.content = getContext().getString(R.string.write_sdcard_permission_tips);
            params.negativeText = getContext().getString(R.string.yes);
            params.showTitle = true;
            params.title = getContext().getString(R.string.apply_for_permission_title);
            params.positiveText = "设置权限";
            params.buttonListener = new DialogParams.DialogButtonListener() {
                @Override
                public void onPositiveClick(Dialog dialog, Context activityContext) {
                    dialog.dismiss();
                    Analytics.EventBuilder confirmEvent = Analytics.getInstance().newEvent();
                    confirmEvent.put("source", "下载");
                    confirmEvent.track(1032);

                    // Opens the app's permission settings when a request is already recorded,
                    // otherwise asks at runtime; in both cases the current server time is then
                    // stored under the same key string hasRequested is checked with.
                    if (PermissionUtils.hasRequested("KEY_OF_REQUEST_PERMISSION_STORAGE")) {
                        ViewJumpManager.openAppPermissionSettings(AppUtils.getContext().getPackageName());
                    } else {
                        requestStoragePermission();
                    }
                    PrefsUtil.putLong("KEY_OF_REQUEST_PERMISSION_STORAGE", ServerTimeUtils.now());
                }

                @Override
                public void onNegativeClick(Dialog dialog, Context context) {
                    dialog.dismiss();
                    Analytics.EventBuilder declineEvent = Analytics.getInstance().newEvent();
                    declineEvent.put("source", "下载");
                    declineEvent.track(1031);
                    // Declining also records the time under the key and still starts the download.
                    PrefsUtil.putLong("KEY_OF_REQUEST_PERMISSION_STORAGE", ServerTimeUtils.now());
                    startDownload();
                }
            };
            DialogUtils.buildDialog(getContext(), params);
        } else {
            startDownload();
        }
    }

    /**
     * Asks for write storage only; the localized names are computed before the request so the
     * callback can report against them.
     */
    private void requestStoragePermission() {
        PermissionRequest request = new PermissionRequest();
        request.reset();
        request.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String[] requestPermissions = request.toArray();
        List<String> names = PermissionReporter.getLocalizedNames(requestPermissions);
        PermissionUtils.requestPermissions(AppUtils.getContext(), request, (granted, denied) -> {
            handleRequestedPermissions(names, granted, denied);
        });
    }

    /**
     * The download starts whatever the result, and the denied array is not read. Each granted
     * entry is tracked as event 1034 when it appears in names, otherwise as 1033.
     */
    private void handleRequestedPermissions(List<String> names, String[] granted, String[] denied) {
        PermissionChecker.handleRequestedPermissions(names, granted);
        if (InitManager.adInfo != null) {
            // The ad platform is started only when InitManager already holds ad info.
            AdManager.Companion.getInstance().startAdPlatform();
        }
        PermissionReporter.reportPermissionResults("下载按钮", names, granted);
        startDownload();
        // report result
        for (String s : granted) {
            if (names.contains(s)) {
                Analytics.EventBuilder dau = Analytics.getInstance().newEvent();
                dau.put("source", "下载按钮");
                dau.put("TypesID", s);
                dau.track(1034);
            } else {
                Analytics.EventBuilder dau = Analytics.getInstance().newEvent();
                dau.put("source", "下载按钮");
                dau.put("TypesID", s);
                dau.track(1033);
            }
        }
    }

    /**
     * True means the mobile-network prompt must be shown: the check is enabled and the device is
     * not on Wi-Fi.
     */
    private boolean canDownloadOnNetwork() {
        return needMobileCheck && !NetUtil.isWifi(AppUtils.getContext());
    }

    /**
     * The dialog runs as its own activity, so each button receives that activity as context and
     * finishes it; only the positive button starts the request and then the tip or ad.
     */
    public void showMobileDownloadDialog(DownloadRequest request) {
        DialogParams params = new DialogParams();
        params.cancelable = false;
        params.showTitle = true;
        params.title = getContext().getString(R.string.mobile_download_tips);
        params.positiveText = getContext().getString(R.string.no);
        params.negativeText = getContext().getString(R.string.yes);
        params.buttonListener = new DialogParams.DialogButtonListener() {
            @Override
            public void onPositiveClick(Dialog dialog, Context context) {
                DownloadUtils.startDownload(request);
                showDownloadTipOrAd();
                ((Activity) context).finish();
            }

            @Override
            public void onNegativeClick(Dialog dialog, Context context) {
                ((Activity) context).finish();
            }
        };
        DialogUtils.showDialogActivity(params);
    }

    /**
     * With add, the positive button adds and starts a fresh request and the negative button
     * removes the task at taskId. Without add, the chain follows autoStart, and the negative
     * button only closes the dialog.
     */
    private void showMobileDownloadDialog(SoftData softData, boolean add, boolean autoStart) {
        DialogParams params = new DialogParams();
        params.cancelable = false;
        params.showTitle = true;
        params.title = getContext().getString(R.string.mobile_download_tips);
        params.positiveText = getContext().getString(R.string.no);
        params.negativeText = getContext().getString(R.string.yes);
        params.buttonListener = new DialogParams.DialogButtonListener() {
            @Override
            public void onPositiveClick(Dialog dialog, Context context) {
                if (add) {
                    DownloadUtils.addAndStart(new DownloadRequest.Builder(softData).build());
                } else {
                    DownloadRequest.Builder builder = new DownloadRequest.Builder(softData);
                    builder.chain(autoStart ? new AutoChain() : new ManualChain());
                    DownloadUtils.startDownload(builder.build());
                }

                showDownloadTipOrAd();
                ((Activity) context).finish();
            }

            @Override
            public void onNegativeClick(Dialog dialog, Context context) {
                if (add) {
                    DownloadUtils.removeTask(taskId);
                }
                ((Activity) context).finish();
            }
        };
        DialogUtils.showDialogActivity(params);
    }

    public void showConfirmExitDialog() {
        DialogParams params = new DialogParams();
        // Strings come from the application context, since the dialog is shown as a separate
        // activity.
        Context context = AppUtils.getContext();
        params.cancelable = false;
        params.showTitle = true;
        params.title = context.getString(R.string.download_exit);
        params.positiveText = context.getString(R.string.download_exit_notice);
        params.negativeText = context.getString(R.string.yes);
        params.buttonListener = new DialogParams.DialogButtonListener() {
            @Override
            public void onPositiveClick(Dialog dialog, Context context) {
                DownloadProgressBar bar = DownloadProgressBar.this;
                // When the mobile prompt is needed it is posted 500 ms later, so finish() on this
                // dialog activity has already been called when it opens; otherwise the download is
                // added and started at once.
                if (bar.canDownloadOnNetwork()) {
                    // 延时回调
                    bar.postDelayed(() -> bar.showMobileDownloadDialog(bar.softData, true, false), 500L);
                } else {
                    DownloadUtils.addAndStart(new DownloadRequest.Builder(bar.softData).build());
                }
                ((Activity) context).finish();
            }

            @Override
            public void onNegativeClick(Dialog dialog, Context context) {
                DownloadProgressBar bar = DownloadProgressBar.this;
                // Declining removes the current task by taskId and closes the dialog activity.
                DownloadUtils.removeTask(bar.taskId);
                ((Activity) context).finish();
            }
        };
        DialogUtils.showDialogActivity(params);
    }

    /**
     * 设置按钮左右的内边距
     */
    public void setButtonHorizontalPadding(int padding) {
        // Takes pixels, applied to both sides by the next applyButtonPadding call.
        buttonHorizontalPadding = padding;
    }

    /**
     * 检测到非Wifi网络时,是否需要提示用户
     */
    public void setNeedMobileCheckDialog(boolean needMobileCheck) {
        this.needMobileCheck = needMobileCheck;
    }

    /**
     * Affects the waiting and downloading looks from the next show call on.
     */
    public void setNeedShowProgress(boolean needShowProgress) {
        this.showProgress = needShowProgress;
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public DownloadProgressBar setProgressListener(ProgressListener listener) {
        this.progressListener = listener;
        return this;
    }

    public interface ProgressListener {
        /**
         * task is null and type holds the install event code when called from onStateChanged;
         * download updates pass the task with -1.
         */
        void onDownloadUpdate(DownloadTaskInfo task, int type);
    }

    @Override
    public void onTaskUpdated(DownloadEvent info) {
        // Like onDownloadProgress, but a missing helper also drops the event.
        String taskIds = softHelper == null ? null : softHelper.resolveTaskId(info.getTask().getTaskId());
        if (TextUtils.isEmpty(taskIds)) {
            return;
        }

        taskId = taskIds;
        // The raw state is written first; refreshState then reloads the task and may write another
        // code, and the listener is told last.
        updateState(info.getTask().getState());
        refreshState();
        if (progressListener != null) {
            progressListener.onDownloadUpdate(info.getTask(), -1);
        }
    }

    /**
     * Confirm and agree are each tracked with the app name and package when softData has a base;
     * the ad callback runs from the dismiss callback, so the ad follows the tip.
     */
    public void showBottomTipPopUp() {
        DownLoadBottomTipPopUp downLoadBottomTipPopUp = new DownLoadBottomTipPopUp(context, R.style.BottomDialog);
        downLoadBottomTipPopUp.setConfirmCallback(new DownLoadBottomTipPopUp.DownLoadConfirmCallback() {
            @Override
            public void onConfirm() {
                if (softData != null && softData.getBase() != null) {
                    Analytics.EventBuilder event = Analytics.getInstance().newEvent();
                    event.put("appName", softData.getBase().getAppName());
                    event.put("pkgName", softData.getBase().getPkgName());
                    event.track(1817);
                }
            }

            @Override
            public void onAgreed() {
                if (softData != null && softData.getBase() != null) {
                    Analytics.EventBuilder event = Analytics.getInstance().newEvent();
                    event.put("appName", softData.getBase().getAppName());
                    event.put("pkgName", softData.getBase().getPkgName());
                    event.track(1818);
                }
            }
        });
        downLoadBottomTipPopUp.setDismissCallback(new DownLoadBottomTipPopUp.DownLoadDismissCallback() {
            @Override
            public void onDismiss() {
                ShowAdCallback showAdCallback = getMShowAdCallback();
                if (showAdCallback != null) {
                    showAdCallback.onAdAction();
                }
            }
        });
        downLoadBottomTipPopUp.show();
    }

    // 鸿蒙系统 特殊提示
    public void showHarmonyTipDialog() {
        // Event 1869 is tracked on showing; the two confirm callbacks track 1870 and 1871,
        // agreement does nothing, and the dismiss callback runs the ad callback.
        Analytics.getInstance().newEvent().track(1869);

        HarmonyTipBottomDialog downLoadBottomTipPopUp = new HarmonyTipBottomDialog(getContext(), R.style.BottomDialog);
        downLoadBottomTipPopUp.setCallback(new HarmonyTipBottomDialog.HarmonyCallback() {
            @Override
            public void onConfirm() {
                Analytics.getInstance().newEvent().track(1870);
            }

            @Override
            public void onHarmonyConfirm() {
                Analytics.getInstance().newEvent().track(1871);
            }

            @Override
            public void onAgreed() {
                //do nothing
            }
        });
        downLoadBottomTipPopUp.setDismissCallback(new HarmonyTipBottomDialog.HarmonyDismissCallback() {
            @Override
            public void onDismiss() {
                ShowAdCallback showAdCallback = getMShowAdCallback();
                if (showAdCallback != null) {
                    showAdCallback.onAdAction();
                }
            }
        });
        downLoadBottomTipPopUp.show();
    }

    /**
     * Called after each started download. When the tip conditions hold and InitManager's
     * auto-download flag is set, the flag is cleared and the Harmony tip or the normal tip is
     * shown, with the ad moved to its dismiss callback. In every other case the ad callback runs
     * at once, if one is set.
     */
    private void showDownloadTipOrAd() {
        // the tip dialog is shown at most once, only when the brand config is set and the game is still downloadable
        if (DeviceHelper.companion.getInstance().getBrandConfig().length() > 0 && state == 2002
                && !PrefsUtil.getBoolean("KEY_DOWNLOAD_BOTTOM_IMPORTANT_TIP", false)) {
            InitManager initManager = InitManager.INSTANCE;
            if (initManager.getAutoDownloadEnabled()) {
                initManager.setAutoDownloadEnabled(false);
                if (SystemChecker.isHarmony()) {
                    showHarmonyTipDialog();
                    return;
                }
                showBottomTipPopUp();
                return;
            }
        }
        if (showAdCallback != null) {
            showAdCallback.onAdAction();
        }
    }
}
