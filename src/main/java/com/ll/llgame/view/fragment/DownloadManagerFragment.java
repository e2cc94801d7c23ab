/*
 * Shows the download tasks held by the DownloadManager singleton, with a bottom bar that has a
 * task count and one button to pause or resume every task. onViewCreated builds the adapter, finds
 * the views and registers the fragment as a task listener; onDestroyView removes that listener.
 * Rows come from loadDownloadList, which reads each task's saved info from file, and from
 * onTaskUpdated, which edits the same items list when events arrive. After each event,
 * updateSummary recounts tasks by state and sets both the bar and the isDownloading flag that
 * onToggleClicked reads.
 */
package com.ll.llgame.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.model.DownloadInfo;
import com.ll.llgame.service.DownloadService;
import com.ll.llgame.view.adapter.DownloadViewHolder;
import com.ll.llgame.view.widget.GPGameTitleBar;

import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.DataRequestListener;
import com.chad.library.adapter.base.entity.ListItemBase;
import com.chad.library.adapter.base.status.EmptyView;
import app.download.request.DownloadUtils;
import app.download.hook.model.DownloadEvent;
import app.download.hook.listener.DownloadTaskListener;
import app.download.hook.core.DownloadEventBus;
import app.download.hook.core.DownloadManager;
import app.download.hook.core.DownloadTask;
import app.dialog.DialogParams;
import app.dialog.DialogUtils;
import app.analytics.Analytics;
import app.common.AppUtils;
import app.common.NetUtil;
import app.common.ScreenUtils;
import app.common.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class DownloadManagerFragment extends Fragment implements DownloadTaskListener {

    public View rootView;
    public TextView countText;
    public TextView actionButton;
    public RecyclerView recyclerView;
    /**
     * Row list shared by loadDownloadList, onTaskUpdated and updateSummary; it is created in
     * onViewCreated, so none of them may run before that.
     */
    public List<ListItemBase> items;
    public DownloadAdapter adapter;

    /**
     * Set only by updateSummary: true when no counted task is in state 2 or 4 but one is in state
     * 1, and left unchanged when no task is counted; onToggleClicked reads it to choose between
     * pausing and resuming.
     */
    public boolean isDownloading = false;
    /**
     * Stops a nested call into loadDownloadList; that method clears it again at its end.
     */
    public boolean isRefreshing = false;

    /**
     * Handles the bottom button. Without a network it only shows a toast; with isDownloading set
     * it pauses every task and reports 1306, otherwise it resumes every task and reports 1305.
     */
    private void onToggleClicked(View v) {
        if (!NetUtil.isNetworkAvailable(getContext())) {
            ToastUtil.show(R.string.network_not_available);
            return;
        }
        if (isDownloading) {
            if (isMobileNetwork()) {
                // On a mobile network the pause happens only from the dialog's positive button.
                showConfirmDialog();
            } else {
                pauseAllDownloads();
            }
            Analytics.getInstance().getTracker().report(1306);
        } else {
            resumeAllDownloads();
            Analytics.getInstance().getTracker().report(1305);
        }
    }

    public final boolean isMobileNetwork() {
        return NetUtil.isMobileNetwork(AppUtils.findApplication());
    }

    /**
     * Unchecked cast: the type at the call site decides the result, so a view of another class
     * fails with ClassCastException at the assignment; rootView must already be set.
     */
    public final <T> T findView(int id) {
        return (T) rootView.findViewById(id);
    }

    public final void hideTitleBar() {
        GPGameTitleBar titleBar = findView(R.id.main_view_title_bar);
        titleBar.setVisibility(View.GONE);
    }

    /**
     * Rebuilds items from the manager's current tasks. A task whose saved info gives an empty
     * mTaskId gets no row and is removed through DownloadUtils, so stale entries are pruned on
     * each load. With a callback the rows go to it (the adapter's data request path); with null
     * they go straight to the adapter.
     */
    public final void loadDownloadList(final ListCallback callback) {
        if (isRefreshing) {
            return;
        }
        isRefreshing = true;
        items.clear();
        List<DownloadTask> tasks = DownloadManager.getInstance().getTasks();
        for (DownloadTask task : tasks) {
            DownloadInfo info = DownloadInfo
                    .initSoftDataFromFile(task.getRequest().getName());
            if (!TextUtils.isEmpty(info.mTaskId)) {
                items.add(new DownloadViewHolder.DownloadItemData(info, false));
            } else {
                DownloadUtils.removeTask(task.getRequest().getName());
            }
        }
        if (callback != null) {
            callback.onSuccess(items);
        } else {
            adapter.setNewData(items);
            adapter.notifyDataSetChanged();
        }
        // Item animations are turned off once the first load has run.
        recyclerView.setItemAnimator(null);
        isRefreshing = false;
    }

    public final void initViews() {
        countText = findView(R.id.download_manager_count_text);
        actionButton = findView(R.id.download_manager_toggle_action);
        // The layout may lack this button, so the listener is set only when it is found;
        // updateSummary also null-checks it.
        if (actionButton != null) {
            actionButton.setOnClickListener(this::onToggleClicked);
        }
        recyclerView = findView(R.id.download_manager_recycler_view);
    }

    public final void refreshList(final ListCallback callback) {
        loadDownloadList(callback);
    }

    public final void setupRecyclerView() {
        hideTitleBar();
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every row gets 10dp below it and the last position gets 20dp; with 3 items,
                // position 2 gets 20dp.
                int dim = parent.getChildAdapterPosition(view);
                outRect.bottom = ScreenUtils.dipToPxInt(getContext(), 10.0F);
                if (dim == adapter.getItemCount() - 1) {
                    outRect.bottom = ScreenUtils.dipToPxInt(getContext(), 20.0F);
                }
            }
        });
        // A one-column grid lays rows out like a vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);
        // Reads items and the views from initViews, so both must exist before this runs.
        updateSummary();
    }

    /**
     * Non-cancelable prompt: only the positive button pauses the downloads, and the negative one
     * just dismisses.
     */
    public final void showConfirmDialog() {
        DialogParams params = new DialogParams();
        params.cancelable = false;
        params.title = getString(R.string.download_all_dialog_ok_title);
        params.negativeTextUnused = getString(R.string.button_ok);
        params.positiveText = getString(R.string.download_continue);
        params.buttonListener = new DialogParams.DialogButtonListener() {
            @Override
            public void onPositiveClick(Dialog dialog, Context context) {
                pauseAllDownloads();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onNegativeClick(Dialog dialog, Context context) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        };
        DialogUtils.buildDialog(getActivity(), params);
    }

    /**
     * Shows a loading dialog around DownloadUtils.restartAll(false) and dismisses it after the
     * call returns, if it is still showing.
     */
    public final void pauseAllDownloads() {
        Dialog dialog = DialogUtils.showLoadingDialog(getActivity());
        DownloadUtils.restartAll(false);

        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Same loading-dialog pattern around DownloadUtils.resumeAllTasks(true).
     */
    public final void resumeAllDownloads() {
        Dialog dialog = DialogUtils.showLoadingDialog(getActivity());
        DownloadUtils.resumeAllTasks(true);

        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Counts tasks by state: state 1 adds to paused, states 2 and 4 add to unpaused, and null
     * tasks or any other state stay out of total. For example, states 1, 2 and 7 give total 2,
     * paused 1 and unpaused 1, so the count shows 2, the button gets the pause text and
     * isDownloading becomes false.
     */
    public final void updateSummary() {
        int total = 0;
        int paused = 0;
        int unpaused = 0;
        List<DownloadTask> tasks = DownloadManager.getInstance().getTasks();
        for (DownloadTask task : tasks) {
            if (task != null) {
                switch (task.getState()) {
                    case 1:
                        paused++;
                        total++;
                        break;
                    case 2:
                    case 4:
                        unpaused++;
                        total++;
                        break;
                }
            }
        }
        if (countText != null) {
            // The count stays visible while rows exist, even when total is 0.
            if (total > 0 || items.size() > 0) {
                countText.setVisibility(View.VISIBLE);
                countText.setText(getString(R.string.download_total, total));
            } else {
                countText.setVisibility(View.GONE);
            }
        }
        if (actionButton != null) {
            if (total > 0) {
                actionButton.setVisibility(View.VISIBLE);
                if (unpaused > 0) {
                    isDownloading = false;
                    actionButton.setText(R.string.download_all_pause);
                } else if (paused > 0) {
                    isDownloading = true;
                    actionButton.setText(R.string.download_all_continue);
                }
            } else {
                actionButton.setVisibility(View.GONE);
            }
        }
        // Hides the whole bottom bar only when both the count and the button are hidden.
        RelativeLayout rl = findView(R.id.download_manager_bottom_toggle);
        if ((actionButton.getVisibility() == View.GONE) && (countText.getVisibility() == View.GONE)) {
            rl.setVisibility(View.GONE);
        }
        else {
            rl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds every row as a DownloadViewHolder over the download_item layout.
     */
    public class DownloadAdapter extends BaseQuickAdapter<ListItemBase, BaseViewHolder> {

        @Override
        public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            return new DownloadViewHolder(getItemView(R.layout.download_item, parent));
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.download_manager_fragment, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration in onViewCreated, so events stop reaching a fragment whose views
        // are gone.
        DownloadEventBus.getInstance().removeTaskListener(this);
    }

    /**
     * Order matters: rootView must be set before initViews uses findView, and items and adapter
     * must exist before setupRecyclerView, because its decoration and summary read them. The data
     * request listener sends the adapter's loads through refreshList with the adapter's callback.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        items = new ArrayList<>();
        adapter = new DownloadAdapter();
        EmptyView emptyView = new EmptyView();
        emptyView.setContext(getContext());
        emptyView.setEmptyText(getString(R.string.download_empty_tips));
        adapter.setEnableLoadMore(false);
        adapter.setEmptyView(emptyView);
        adapter.setRequestDataListener(new DataRequestListener<ListItemBase>() {
            @Override
            public void onRequestData(int id, int pos, ListCallback<ListItemBase> ret) {
                refreshList(ret);
            }
        });
        initViews();
        setupRecyclerView();
        DownloadEventBus.getInstance().addTaskListener(this);
        if (DownloadManager.getInstance().getTaskList().size() <= 0) {
            // With no tasks left, the notification service is stopped.
            DownloadService.stopNotificationService(AppUtils.findApplication());
        }
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onTaskUpdated(DownloadEvent event) {
        // Type 3 drops rows whose task id matches the event's task. Types 6 and 8 rebuild every
        // row from the manager's tasks the way loadDownloadList does, but only when at least one
        // task exists. Every event then refreshes the summary.
        if (event.getType() == 3) {
            for (int i = 0; i < items.size(); i++) {
                if (event.getTask().getTaskId().equals(((DownloadViewHolder.DownloadItemData) items
                        .get(i)).getDownloadInfo().mTaskId)) {
                    items.remove(i);
                }
            }
            adapter.setNewData(items);
            adapter.notifyDataSetChanged();
        } else if (event.getType() == 6
                || event.getType() == 8) {
            // Iterates over a copy of the manager's task list, not the list itself.
            List<DownloadTask> list = new ArrayList(DownloadManager.getInstance()
                    .getTasks());
            if (list.size() > 0) {
                items.clear();
                for (int i = 0; i < list.size(); i++) {
                    DownloadInfo info = DownloadInfo.initSoftDataFromFile(
                            list.get(i).getRequest().getName());
                    if (!TextUtils.isEmpty(info.mTaskId)) {
                        items.add(new DownloadViewHolder.DownloadItemData(info, false));
                    } else {
                        DownloadUtils.removeTask(
                                list.get(i).getRequest().getName());
                    }
                }
                adapter.setNewData(items);
                adapter.notifyDataSetChanged();
            }
        }
        updateSummary();
    }
}
