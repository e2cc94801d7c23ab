/*
 * Shows the hot game list as a vertical RecyclerView nested in one row. Each setData installs a
 * fresh layout manager and a fresh SearchHotGameAdapter over the item's list. The inner adapter
 * inflates search_hot_game_item rows and lets SearchHotGameItem bind each HotGameData by position.
 */
package com.ll.llgame.module.search.view.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.databinding.HolderSearchHotGameBinding;

import app.model.HotGameData;
import app.search.item.HotGameItem;

import java.util.List;

/**
 * 热门游戏
 */

public final class HolderSearchHotGame extends BaseViewHolder<HotGameItem> {

    private final HolderSearchHotGameBinding binding;

    public HolderSearchHotGame(@NonNull View itemView) {
        super(itemView);

        this.binding = HolderSearchHotGameBinding.bind(itemView);
    }

    @Override
    public void setData(@NonNull HotGameItem data) {
        super.setData(data);

        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(),
                LinearLayoutManager.VERTICAL, false));

        // The adapter holds the list reference it is given, so the row count it reports follows
        // that list's size at each query.
        SearchHotGameAdapter adapter = new SearchHotGameAdapter(data.getHotGameList());
        recyclerView.setAdapter(adapter);

    }

    /**
     * Has a single view type, and each position maps directly to the same index in the list.
     */
    public static final class SearchHotGameAdapter extends RecyclerView.Adapter<SearchHotGameItem> {
        private final List<HotGameData> dataList;

        public SearchHotGameAdapter(List<HotGameData> hotGameList) {
            this.dataList = hotGameList;
        }

        @NonNull
        @Override
        public SearchHotGameItem onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_hot_game_item,
                    parent, false);

            return new SearchHotGameItem(view);
        }

        @Override
        public void onBindViewHolder(@NonNull SearchHotGameItem holder, int position) {
            holder.bindHotGame(dataList.get(position));
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }
    }

}
