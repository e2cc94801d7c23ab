/*
 * Drives a new-games list that grows by appending pages and shows a loading or failed footer at
 * its end. Binding the last row calls tryLoadMore, which appends the shared LoadMoreItem footer
 * and tells the listener setVisible(false). appendData removes that footer before adding the next
 * page. setLoadMoreFailed, or a tap on the failed footer, switches the footer's state between 4
 * and 1. The dataList, loadMoreItem and loadMoreEnabled fields hold this shared state, and the
 * footer is recognised everywhere by item type 101.
 */
package com.ll.llgame.module.main.view.adapter;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.main.view.widget.holder.HolderNewGameModule;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.chad.library.adapter.base.entity.ListItemBase;
import app.home.callback.VisibilityListener;
import app.home.model.GameListItem;

import java.util.ArrayList;
import java.util.List;

public final class DiscoverNewGameListAdapter extends RecyclerView.Adapter< BaseViewHolder< ListItemBase>> {

    /**
     * Told setVisible(false) when the footer is added or a failed load is retried. It may be null,
     * so each use checks it first.
     */
    public VisibilityListener listener;
    /**
     * disableLoadMore clears this flag so no further footers are added; resetData sets it again.
     */
    public boolean loadMoreEnabled = true;
    /**
     * Backing list for every count, type and bind. The footer is only ever added at its end.
     */
    public final java.util.ArrayList< ListItemBase> dataList = new ArrayList<ListItemBase>();
    /**
     * A single footer instance is reused for every page, so its state carries over until it is set
     * again.
     */
    public final LoadMoreItem loadMoreItem = new LoadMoreItem();

    public static final class LoadingMoreHolder extends BaseViewHolder< ListItemBase> {
        @Nullable
        public FrameLayout loadingLayout;

        @Nullable
        public FrameLayout failedLayout;

        public LoadingMoreHolder(@NotNull View view) {
            super(view);
        }

        @Override
        public void setData(@NotNull ListItemBase listItemBase) {
            super.setData(listItemBase);
            // Items of other types are ignored, and the views keep whatever they showed before.
            if (listItemBase instanceof LoadMoreItem) {
                // Both layouts are looked up once and cached in the fields for later binds of this
                // holder.
                if (loadingLayout == null) {
                    loadingLayout = (FrameLayout)itemView.findViewById(R.id.fl_loading_layout);
                }
                if (failedLayout == null) {
                    failedLayout = (FrameLayout)itemView.findViewById(R.id.fl_loading_failed_layout);
                }
                // State 1 shows the loading layout and hides the failed one. Any other state, such
                // as 4, shows the failed layout instead.
                if (((LoadMoreItem)listItemBase).getState() == 1) {
                    if (loadingLayout != null) {
                        loadingLayout.setVisibility(View.VISIBLE);
                    }

                    if (failedLayout != null) {
                        failedLayout.setVisibility(View.GONE);
                    }
                }
                else {
                    if (loadingLayout != null) {
                        loadingLayout.setVisibility(View.GONE);
                    }

                    if (failedLayout != null) {
                        failedLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    // Trailing list item that shows the loading (1) or failed (4) footer
    public static final class LoadMoreItem extends ListItemBase {
        public int state = 1;

        @Override
        public int getItemType() {
            // 101 is the footer's view type. tryLoadMore and hasLoadMore match on it, and
            // onCreateViewHolder relies on it differing from 100.
            return 101;
        }

        @Override
        public boolean isDataItem() {
            return true;
        }

        public boolean isSpecialItem() {
            return false;
        }

        public boolean isTrackable() {
            return true;
        }

        public final int getState() {
            return this.state;
        }

        public final void setState(int state) {
            this.state = state;
        }
    }

    /**
     * Runs on every bind. It acts only when position is at or past the last index, the list is not empty
     * and the last item is not already a footer. Example: with 10 items, binding position 9 adds
     * the footer at position 10 and calls setVisible(false) on the listener.
     */
    public final void tryLoadMore(int position) {
        if (!loadMoreEnabled || position < dataList.size() - 1) {
            return;
        }
        if (dataList.isEmpty()) {
            return;
        }
        // Checking the last item's type stops a second footer from being added when the footer row
        // itself is bound.
        if (dataList.get(dataList.size() - 1).getItemType() != 101) {
            // Setting the state back to 1 makes a footer left at 4 by an earlier failure show
            // loading again.
            loadMoreItem.setState(1);
            dataList.add(loadMoreItem);
            // The bind runs inside the list's layout, which takes no change notice: the insert is told after it.
            new Handler(Looper.getMainLooper()).post(() -> notifyItemInserted(position + 1));
            // The listener is read once into a local so the null check and the call see the same
            // object.
            VisibilityListener visibilityListener = listener;
            if (visibilityListener != null) {
                visibilityListener.setVisible(false);
            }
        }
    }

    public final boolean hasLoadMore() {
        boolean bl = !dataList.isEmpty();
        // Worked through: an empty list gives bl = true and returns false. A last item of type 101
        // gives bl = false and returns true. Any other last type returns false. So the result is
        // true only when the list ends with the footer.
        bl = !bl || dataList.get(dataList.size() - 1).getItemType() != 101;
        return bl ^ true;
    }

    public final void appendData(@NotNull List<GameListItem> list) {
        if (hasLoadMore()) {
            // The footer is dropped before the new page is added so it never sits in the middle of
            // the list. The next bind of the new last row adds it back.
            dataList.remove(dataList.size() - 1);
        }
        dataList.addAll(list);
        // A full refresh is used because a removal and an added range may both have happened.
        notifyDataSetChanged();
    }

    public final void clearData() {
        dataList.clear();
        notifyDataSetChanged();
    }

    public final void disableLoadMore() {
        loadMoreEnabled = false;
    }

    public final void setLoadMoreFailed() {
        // Only a footer already in the list is switched to 4. Its view shows the change on its
        // next bind.
        if (hasLoadMore()) {
            loadMoreItem.setState(4);
        }
    }

    /**
     * Unlike clearData, this sends no change notice, so the view updates only after a later
     * notify.
     */
    public final void resetData() {
        loadMoreEnabled = true;
        dataList.clear();
    }

    public final void setLoadListener(@NotNull VisibilityListener p) {
        listener = p;
    }

    public final void removeLoadListener() {
        listener = null;
    }

    public int getItemCount() {
        return dataList.size();
    }

    public int getItemViewType(int position) {
        // The item type doubles as the view type: 100 for the module row and 101 for the footer.
        return dataList.get(position).getItemType();
    }

    public void onBindViewHolder(BaseViewHolder< ListItemBase> viewHolder, int position) {
        viewHolder.setData(dataList.get(position));
        // Called after setData on every bind, so scrolling the last row into view is what starts
        // the next load.
        tryLoadMore(position);
    }

    @NotNull
    public BaseViewHolder< ListItemBase> onCreateViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
        // 100 is the only type given a content holder. Any other type, including 101, gets the
        // footer holder below.
        if (viewType == 100) {
            View itemView2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.holder_new_game_module, viewGroup, false);
            return new HolderNewGameModule(itemView2);
        }
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.holder_discover_new_game_item, viewGroup, false);
        // Tapping the failed footer retries loading
        itemView.setOnClickListener(view -> {
            // Only the failed state reacts; a tap on a loading footer does nothing. The full
            // refresh rebinds the footer as loading, and the listener is told setVisible(false)
            // again.
            if (loadMoreItem.getState() == 4) {
                loadMoreItem.setState(1);
                notifyDataSetChanged();
                VisibilityListener visibilityListener = listener;
                if (visibilityListener != null) {
                    visibilityListener.setVisible(false);
                }
            }
        });
        return new LoadingMoreHolder(itemView);
    }

}
