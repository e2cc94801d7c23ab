/*
 * An overlay view that downloads an APK into the app's private downloads folder, shows progress,
 * installs the file and reports the outcome to an UpdateListener. startUpdate must run first: it
 * stores the URL and listener, deletes any old file and creates the main-thread handler that each
 * ApkDownloadTask is given. The action button either starts or pauses a task. UpdateHandler turns
 * message codes into progress, finish-and-install or reset. Every path that calls the listener
 * nulls it afterwards, so each listener hears at most one outcome.
 */
package com.ll.llgame.module.doppelganger.view.dialog;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.ll.llgame.R;
import com.ll.llgame.databinding.DialogDoppelgangerUpdateBinding;

import shared.game.client.feature.doppelganger.download.ApkDownloadTask;
import shared.game.client.feature.doppelganger.manager.ApkFileUtils;
import app.domain.DomainFileHelper;
import app.analytics.Analytics;
import app.common.AppUtils;
import app.common.PackageUtils;

import java.io.File;
import java.lang.ref.WeakReference;

public class DownloadUpdateDialog extends FrameLayout {

    /**
     * Field initialisers run before the constructor body, so the binding exists when initListeners
     * attaches the click handlers.
     */
    public final DialogDoppelgangerUpdateBinding binding =
            DialogDoppelgangerUpdateBinding.inflate(LayoutInflater.from(getContext()), this);
    /**
     * Non-null only while a download runs; toggleDownload reads null as paused or not started, and
     * pause, cancel and dismiss all null it.
     */
    public ApkDownloadTask task;
    public Handler handler;
    /**
     * Set when a download finishes; once it is non-empty, the action button installs instead of
     * downloading. startUpdate clears it.
     */
    public String apkPath;
    public String downloadUrl;
    public UpdateListener listener;
    public File apkFile;

    public DownloadUpdateDialog(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadUpdateDialog(@NonNull Context context,
                                @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initListeners();
    }

    /**
     * Pauses the task rather than cancelling it and leaves apkFile on disk. Removing all handler
     * messages drops progress updates that are already queued.
     */
    public final void dismiss() {
        if (task != null) {
            task.pause();
            task = null;
        }

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        setVisibility(GONE);
    }

    /**
     * Runs on message 1000. It cancels the task, deletes the file, resets the progress and the
     * button label, and reports onFailed once.
     */
    public void resetDownload() {
        if (task != null) {
            task.cancel();
            task = null;
        }

        if (apkFile != null) {
            apkFile.delete();
            ApkFileUtils.refreshFile(apkFile);
        }

        binding.progressBar.setProgress(0);
        binding.actionButton.setBackgroundResource(R.drawable.background_update_login);
        binding.actionButton.setText(R.string.download_text);

        if (listener != null) {
            listener.onFailed();
            listener = null;
        }
    }

    /**
     * Cancels the task once it completes and stores the path so that a later click reinstalls,
     * then starts the install straight away.
     */
    public void onDownloadFinished(String apkPath) {
        if (task != null) {
            task.cancel();
            task = null;
        }

        this.apkPath = apkPath;

        binding.actionButton.setBackgroundResource(R.drawable.background_update_login);
        binding.actionButton.setText(R.string.download_text);
        installApk();
    }

    public void setProgress(int progress) {
        binding.progressBar.setProgress(progress);
    }

    public final void initListeners() {
        binding.progressBar.setProgress(0);
        binding.actionButton.setBackgroundResource(R.drawable.background_update_login);

        binding.cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

                if (listener != null) {
                    listener.onCancel();
                    listener = null;
                }

                Analytics.getInstance().getTracker().trackEvent(5238);
            }
        });

        binding.actionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleDownload();
                Analytics.getInstance().getTracker().trackEvent(5237);
            }
        });
    }

    /**
     * Works in three states. A stored path means install. A running task is paused and the label
     * becomes continue. Otherwise a new task downloads downloadUrl into apkFile and posts to
     * handler. Because pausing nulls the task, resuming builds a new ApkDownloadTask on the same
     * file.
     */
    public final void toggleDownload() {
        if (!TextUtils.isEmpty(apkPath)) {
            installApk();
            return;
        }

        binding.actionButton.setBackgroundResource(android.R.color.transparent);

        if (task != null) {
            binding.actionButton.setText(R.string.download_continue);
            task.pause();
            task = null;
        } else {
            binding.actionButton.setText(R.string.download_pause);
            task = new ApkDownloadTask(downloadUrl, apkFile, handler);
            task.start();
        }
    }

    /**
     * The FileProvider authority is the app's package name plus ".DoppelgangerUpdateProvider".
     * getUriForFile throws if no provider with that authority is declared.
     */
    public final void installApk() {
        File apkFile = new File(apkPath);
        DomainFileHelper.installApk(AppUtils.findApplication(), apkFile,
                new DomainFileHelper.UriProvider() {
                    @Override
                    public Uri getUri(File file) {
                        return FileProvider.getUriForFile(AppUtils.findApplication(),
                                AppUtils.getPackageName() + ".DoppelgangerUpdateProvider", file);
                    }
                });
    }

    /**
     * Does nothing until the checked package shows as installed. Then it deletes the APK, hides
     * the view and fires onInstalled once.
     */
    public void checkInstalled() {
        if (PackageUtils.isInstalled(getContext(), "com.veltevio.simboxapp")) {
            if (apkFile != null) {
                apkFile.delete();
            }

            dismiss();

            if (listener != null) {
                listener.onInstalled();
                listener = null;
            }
        }
    }

    public void startUpdate(String url, UpdateListener listener) {
        downloadUrl = url;
        this.listener = listener;
        apkPath = null;

        // The target is downloads/doppelganger.apk under the app's files directory; any existing
        // file is deleted so an old copy is never reused.
        File downloadDir = new File(getContext().getFilesDir(), "downloads");

        if (!downloadDir.exists()) {
            downloadDir.mkdirs();
        }

        apkFile = new File(downloadDir, "doppelganger.apk");

        if (apkFile.exists()) {
            apkFile.delete();
        }

        ApkFileUtils.refreshFile(apkFile);
        // A new handler is created for each update on the main looper, so handleMessage touches
        // views on the UI thread whatever thread the task posts from.
        handler = new UpdateHandler(Looper.getMainLooper(), this);
    }

    /**
     * Holds the view only weakly, so queued messages don't keep a removed view alive; a message
     * that arrives after the view is collected is ignored.
     */
    public static class UpdateHandler extends Handler {

        public final WeakReference<DownloadUpdateDialog> dialogRef;

        public UpdateHandler(@NonNull Looper looper,
                             DownloadUpdateDialog dialog) {
            super(looper);

            dialogRef = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            final DownloadUpdateDialog dialog = dialogRef.get();

            if (dialog == null) {
                return;
            }

            // Code 1002 carries the finished file path in obj, 1001 carries the progress value in
            // arg1 and 1000 resets the download; any other code is ignored.
            if (msg.what == 1002) {
                dialog.onDownloadFinished((String) msg.obj);
                return;
            }

            if (msg.what == 1001) {
                dialog.setProgress(msg.arg1);
                return;
            }

            if (msg.what == 1000) {
                dialog.resetDownload();
                return;
            }
        }
    }

    public interface UpdateListener {

        void onInstalled();

        void onFailed();

        void onCancel();
    }
}
