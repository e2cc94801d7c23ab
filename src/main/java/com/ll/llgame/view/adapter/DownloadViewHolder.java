package com.ll.llgame.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.ListItemBase;
import com.ll.llgame.model.DownloadInfo;

import app.download.hook.core.DownloadEventBus;
import app.download.hook.core.DownloadManager;
import app.download.hook.core.DownloadTask;
import app.download.hook.listener.DownloadProgressListener;
import app.download.hook.model.DownloadTaskInfo;
import app.download.request.DownloadRequest;
import app.download.request.DownloadUtils;
import app.install.manager.InstallManager;
import app.download.hook.util.DownloadTaskUtil;
import app.model.SoftData;

/**
 * One row of the download centre: the game's name and its task's state and progress (an update
 * without a task: its new version). A tap pauses a running or waiting task, starts a stopped or
 * failed one, installs a finished one, and starts an update's download as the download button does.
 * The row follows its task's progress while it is bound.
 */
public class DownloadViewHolder extends BaseViewHolder<DownloadViewHolder.DownloadItemData>
        implements DownloadProgressListener, View.OnClickListener {

    /** A saved download record, in the download list (isUpdate false) or the update list (true). */
    public static class DownloadItemData extends ListItemBase {

        private final DownloadInfo downloadInfo;
        private final boolean isUpdate;

        public DownloadItemData(DownloadInfo downloadInfo, boolean isUpdate) {
            this.downloadInfo = downloadInfo;
            this.isUpdate = isUpdate;
        }

        /** Both lists show these rows under view type 1. */
        @Override
        public int getItemType() {
            return 1;
        }

        public DownloadInfo getDownloadInfo() {
            return downloadInfo;
        }

        public boolean isUpdate() {
            return isUpdate;
        }
    }

    public final TextView nameView;
    public final TextView stateView;

    public DownloadViewHolder(View itemView) {
        super(itemView);
        LinearLayout row = new LinearLayout(itemView.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (12 * itemView.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        nameView = new TextView(itemView.getContext());
        stateView = new TextView(itemView.getContext());
        row.addView(nameView);
        row.addView(stateView);
        ((ViewGroup) itemView).addView(row);
        itemView.setOnClickListener(this);
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (getData() == null) {
                    return;
                }
                DownloadEventBus.getInstance().removeProgressListener(DownloadViewHolder.this);
                DownloadTask task = DownloadManager.getInstance().getTask(getData().getDownloadInfo().mTaskId);
                if (task != null) {
                    DownloadEventBus.getInstance().addProgressListener(task.getInfo().getTaskId(), DownloadViewHolder.this);
                    showState(DownloadTaskUtil.toTaskInfo(task));
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                DownloadEventBus.getInstance().removeProgressListener(DownloadViewHolder.this);
            }
        });
    }

    @Override
    public void setData(DownloadItemData data) {
        super.setData(data);
        nameView.setText(data.getDownloadInfo().mTitleName);
        DownloadEventBus.getInstance().removeProgressListener(this);
        DownloadTask task = DownloadManager.getInstance().getTask(data.getDownloadInfo().mTaskId);
        if (task != null) {
            DownloadEventBus.getInstance().addProgressListener(task.getInfo().getTaskId(), this);
        }
        showState(DownloadTaskUtil.toTaskInfo(task));
        if (task == null && data.isUpdate()) {
            stateView.setText("新版本 " + softData(data).getBase().getVersionName());
        }
    }

    /** The game of the row, as saved with it. */
    private static SoftData softData(DownloadItemData data) {
        try {
            return SoftData.parseFrom(data.getDownloadInfo().mSoftData);
        } catch (Exception e) {
            return SoftData.getDefaultInstance();
        }
    }

    @Override
    public void onDownloadProgress(DownloadTaskInfo task) {
        showState(task);
    }

    /** "等待中", "下载中 42%", "已暂停 42%", "下载失败", "下载完成"; a row without a task shows "未下载". */
    public final void showState(DownloadTaskInfo task) {
        if (task == null) {
            stateView.setText("未下载");
            return;
        }
        int percent = task.getTotalBytes() > 0 ? (int) (task.getCurrentBytes() * 100 / task.getTotalBytes()) : 0;
        switch (task.getState()) {
            case DownloadManager.STATE_WAITING:
                stateView.setText("等待中");
                break;
            case DownloadManager.STATE_DOWNLOADING:
                stateView.setText("下载中 " + percent + "%");
                break;
            case DownloadManager.STATE_FAILED:
                stateView.setText("下载失败");
                break;
            case DownloadManager.STATE_FINISHED:
                stateView.setText("下载完成");
                break;
            default:
                stateView.setText("已暂停 " + percent + "%");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (getData() == null) {
            return;
        }
        String taskId = getData().getDownloadInfo().mTaskId;
        DownloadTask task = DownloadManager.getInstance().getTask(taskId);
        if (task == null) {
            if (getData().isUpdate()) {
                DownloadUtils.startDownload(new DownloadRequest.Builder(softData(getData())).build());
            }
            return;
        }
        switch (task.getState()) {
            case DownloadManager.STATE_DOWNLOADING:
            case DownloadManager.STATE_WAITING:
                DownloadUtils.updateTask(taskId, true);
                break;
            case DownloadManager.STATE_FINISHED:
                InstallManager.getInstance().startInstall(DownloadTaskUtil.toInstallTask(task), true);
                break;
            default:
                DownloadUtils.startTask(taskId, false);
                break;
        }
        showState(DownloadTaskUtil.toTaskInfo(task));
    }
}
