/*
 * Shows a hot-game section as a four-column grid inside a list item. setData passes the AppData's
 * soft list to a per-holder HotGameGridAdapter, which copies the list and builds one
 * HolderHotGameItem per entry. Each cell shows an icon and an app name. Tapping a cell opens the
 * account-exchange search with that cell's name. The grid's layout manager, adapter and spacing
 * are wired on the first setData and reused on every later bind of the same holder.
 */
package com.ll.majia.home.view.holder;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.databinding.HolderMajiaHotGameBinding;
import com.ll.llgame.databinding.HolderMajiaHotGameItemBinding;

import app.ad.config.ViewJumpManager;
import app.common.ScreenUtils;
import app.domain.ImageOptions;
import app.model.SoftData;
import app.hotgame.model.AppData;

import java.util.ArrayList;
import java.util.List;

public final class HolderHotGame extends BaseViewHolder<AppData> {
    public final HolderMajiaHotGameBinding binding;
    public final HotGameGridAdapter gridAdapter;

    public HolderHotGame(@NonNull View itemView) {
        super(itemView);
        binding = HolderMajiaHotGameBinding.bind(itemView);
        gridAdapter = new HotGameGridAdapter();
    }

    @Override
    public void setData(AppData appData) {
        super.setData(appData);

        // Holders are rebound many times, so the grid is wired only while it has no adapter yet.
        // Running this on every bind would add another decoration each time, and the spacing would
        // grow with each rebind.
        if (binding.recyclerView.getAdapter() == null) {
            binding.recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 4));
            binding.recyclerView.setAdapter(gridAdapter);

            // Every cell gets 5 dp on the left and right and 6.5 dp above and below. Neighbouring
            // cells therefore sit 10 dp apart across and 13 dp apart down, while the grid's outer
            // edge keeps a single 5 dp or 6.5 dp margin.
            binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    int itemSpace = ScreenUtils.dipToPxInt(view.getContext(), 5.0f);
                    int itemVerticalSpace = ScreenUtils.dipToPxInt(view.getContext(), 6.5f);
                    outRect.right = itemSpace;
                    outRect.left = itemSpace;
                    outRect.top = itemVerticalSpace;
                    outRect.bottom = itemVerticalSpace;
                }
            });
        }

        // Runs on every bind, including the first one right after wiring, so the grid always
        // reflects the latest AppData.
        gridAdapter.setDataList(appData.getSoftList());
    }

    public static final class HotGameGridAdapter extends RecyclerView.Adapter<HolderHotGameItem> {
        /**
         * The adapter's own copy of the entries; onBindViewHolder and getItemCount read positions
         * and size from it.
         */
        public final ArrayList<SoftData> hotGameList;

        public HotGameGridAdapter() {
            hotGameList = new ArrayList<>();
        }

        @NonNull
        @Override
        public HolderHotGameItem onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            HolderMajiaHotGameItemBinding binding = HolderMajiaHotGameItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new HolderHotGameItem(binding.getRoot());
        }

        @Override
        public void onBindViewHolder(@NonNull HolderHotGameItem holder, int position) {
            SoftData data = hotGameList.get(position);
            holder.bindData(data);
        }

        @Override
        public int getItemCount() {
            return hotGameList.size();
        }

        /**
         * Copies dataList instead of keeping the caller's list, so later edits to dataList only
         * show after the next call. An empty list leaves the grid with no cells, and
         * notifyDataSetChanged redraws every cell, not just changed ones.
         */
        public void setDataList(@NonNull List<SoftData> dataList) {
            hotGameList.clear();
            hotGameList.addAll(dataList);
            notifyDataSetChanged();
        }
    }

    public static final class HolderHotGameItem extends RecyclerView.ViewHolder {
        public final HolderMajiaHotGameItemBinding binding;
        /**
         * Name from the last bindData call. It starts empty, so a tap before any bind searches
         * with an empty name.
         */
        public String appName;

        public HolderHotGameItem(@NonNull View itemView) {
            super(itemView);
            binding = HolderMajiaHotGameItemBinding.bind(itemView);
            appName = "";

            // Registered once per holder. The lambda reads appName at tap time, so after the
            // holder is recycled it searches for whatever bindData set last.
            binding.getRoot().setOnClickListener(v -> {
                ViewJumpManager.openAccountExchangeSearch(appName, "马甲包首页热门游戏");
            });
        }

        public void bindData(@NonNull SoftData soft) {
            binding.gameIcon.setImage(soft.getBase().getIcon().getUrl(), ImageOptions.getDefault());

            appName = soft.getBase().getAppName();
            binding.gameTitle.setText(appName);
        }
    }
}
