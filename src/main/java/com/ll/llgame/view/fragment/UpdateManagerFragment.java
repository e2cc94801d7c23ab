/*
 * Lists games that need an update, each as a DownloadViewHolder row flagged true, and keeps the
 * list current. PackageStateManager's store supplies the games. A row uses the saved download info
 * when a download task exists under the game's download name, and temporary info built from the
 * game data when none does. loadDownloadList rebuilds the rows on any download event, on a
 * package-state change that alters the count, and on the adapter's data requests. onViewCreated
 * registers both listeners and asks for the update list; onDestroyView removes them.
 */
package com.ll.llgame.view.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.model.DownloadInfo;
import com.ll.llgame.view.adapter.DownloadViewHolder;

import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.DataRequestListener;
import com.chad.library.adapter.base.entity.ListItemBase;
import com.chad.library.adapter.base.status.EmptyView;
import app.download.request.DownloadUtils;
import app.download.hook.model.DownloadEvent;
import app.download.hook.listener.DownloadTaskListener;
import app.download.hook.core.DownloadEventBus;
import app.download.hook.core.DownloadManager;
import app.ad.config.InitManager;
import app.common.ScreenUtils;
import app.ad.config.PackageStateManager;
import app.ad.config.PendingUpdateList;
import app.model.SoftData;

import java.util.ArrayList;
import java.util.List;

public class UpdateManagerFragment extends Fragment implements DownloadTaskListener, PackageStateManager.PackageObserver {

    public View rootView;
    public RecyclerView recyclerView;
    public List<ListItemBase> items;
    public UpdateAdapter adapter;

    /**
     * Unchecked cast decided by the caller's target type; rootView must already be set.
     */
    public final <T> T findView(int id) {
        return (T) rootView.findViewById(id);
    }

    /**
     * Needs rootView set. The decoration reads adapter while laying out rows, so onViewCreated
     * creates the adapter before this runs. Each row gets 10dp below it and the last row gets
     * 20dp.
     */
    public final void initRecyclerView() {
        recyclerView = findView(R.id.update_manager_recycler_view);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int dim = parent.getChildAdapterPosition(view);
                outRect.bottom = ScreenUtils.dipToPxInt(getContext(), 10.0F);
                if (dim == adapter.getItemCount() - 1) {
                    outRect.bottom = ScreenUtils.dipToPxInt(getContext(), 20.0F);
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Rebuilds items on every call, with no guard against a nested call. A null task lookup under
     * DownloadUtils.chooseDownloadName selects the temporary info. With a callback the rows go to
     * it; with null they go straight to the adapter. An empty store leaves the adapter with no
     * rows.
     */
    public final void loadDownloadList(final ListCallback callback) {
        items.clear();
        ArrayList<SoftData> list = new ArrayList(PackageStateManager.getInstance()
                .getStore().getNeedUpdateGames());
        if (list.size() > 0) {
            for (SoftData data : list) {
                if (DownloadManager.getInstance()
                        .getTask(DownloadUtils.chooseDownloadName(data)) == null) {
                    items.add(new DownloadViewHolder.DownloadItemData(
                            DownloadInfo.buildTempSoftInfo(data), true));
                } else {
                    DownloadInfo info = DownloadInfo
                            .initSoftDataFromFile(
                                    DownloadUtils.chooseDownloadName(data));
                    items.add(new DownloadViewHolder.DownloadItemData(info, true));
                }
            }
        }
        if (callback != null) {
            callback.onSuccess(items);
        } else {
            adapter.setNewData(items);
            adapter.notifyDataSetChanged();
        }
    }

    public class UpdateAdapter extends BaseQuickAdapter<ListItemBase, BaseViewHolder> {

        private static final int ITEM_VIEW_TYPE_EDITABLE = 1;

        @Override
        public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            // Only view type 1 gets a holder; any other type gets null from this override.
            if (viewType == ITEM_VIEW_TYPE_EDITABLE) {
                return new DownloadViewHolder(
                        getItemView(R.layout.download_item, parent));
            }
            return null;
        }
    }

    @Override
    public void onPackageStateChanged(PendingUpdateList pendingUpdateList) {
        // Reloads only when the pending count differs from the adapter's item count (its empty row
        // not counted), so a change that keeps the count the same does not refresh.
        if (pendingUpdateList.getNeedUpdateGames().size() != adapter.getData().size()) {
            loadDownloadList(null);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.update_manager_fragment, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        DownloadEventBus.getInstance().removeTaskListener(this);
        PackageStateManager.getInstance().removeObserver(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        items = new ArrayList<>();
        adapter = new UpdateAdapter();
        adapter.setEnableLoadMore(false);
        adapter.setRequestDataListener(new DataRequestListener<ListItemBase>() {
            @Override
            public void onRequestData(int id, int pos, ListCallback<ListItemBase> ret) {
                loadDownloadList(ret);
            }
        });
        EmptyView emptyView = new EmptyView();
        emptyView.setContext(getContext());
        emptyView.setEmptyText(getString(R.string.update_empty_tips));
        adapter.setEmptyView(emptyView);
        initRecyclerView();
        DownloadEventBus.getInstance().addTaskListener(this);
        // Registers as a package-state observer with true as the second argument, then asks the
        // manager for the games that need an update and schedules an install check with the view's
        // context.
        PackageStateManager.getInstance().addObserver(this, true);
        PackageStateManager.getInstance().requestNeedUpdateGames(null);
        InitManager.INSTANCE.scheduleInstallCheck(view.getContext());
        // The adapter is attached last, after its empty view and data request listener are set and
        // the recycler is prepared.
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onTaskUpdated(DownloadEvent event) {
        loadDownloadList(null);
    }
}
