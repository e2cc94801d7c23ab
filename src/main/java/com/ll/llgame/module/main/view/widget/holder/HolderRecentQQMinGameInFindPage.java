/*
 * Shows recently played mini games as a horizontal strip on the find page. The outer holder sets a
 * horizontal LinearLayoutManager and item spacing once in its constructor. setData attaches a new
 * RecentPlayQQMinGameAdapter filled from the data's game list on every bind. The adapter creates
 * HolderRecentPlayQQMinGame rows. bindSoft fills each row's icon, discount badge, name and tags
 * from the game's SoftData, reports exposure event 2894, and sets a tap that opens the game detail
 * and reports event 2895.
 */
package com.ll.llgame.module.main.view.widget.holder;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.databinding.HolderFindPageRecentQqMinGameBinding;
import com.ll.llgame.databinding.HolderFindPageRecentQqMinGameItemBinding;

import app.analytics.Analytics;
import app.ad.config.ViewJumpManager;
import account.validate.DiscountHelper;
import account.validate.TagViewBuilder;
import app.home.model.RecentQQMinGameData;
import app.model.H5Game;
import app.common.ScreenUtils;

import java.util.ArrayList;

public final class HolderRecentQQMinGameInFindPage extends BaseViewHolder<RecentQQMinGameData> {

    public final HolderFindPageRecentQqMinGameBinding binding;

    public HolderRecentQQMinGameInFindPage(View v) {
        super(v);
        this.binding = HolderFindPageRecentQqMinGameBinding.bind(v);
        this.binding.list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // The first item gets 12dp on its left, and every item gets 15dp on its right. The strip
        // is therefore inset at the start and ends with a trailing gap.
        this.binding.list.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.left = ScreenUtils.dipToPxInt(mContext, 12.0F);
                }
                outRect.right = ScreenUtils.dipToPxInt(mContext, 15.0F);
            }
        });
    }

    @Override
    public void setData(RecentQQMinGameData data) {
        super.setData(data);
        // Null data or a null game list skips this block, so the list keeps whatever adapter it
        // already had.
        if ((data == null ? null : data.getGameList()) != null) {
            // A new adapter is built on every bind and filled before setAdapter, so no change
            // notification is needed.
            RecentPlayQQMinGameAdapter adapter = new RecentPlayQQMinGameAdapter();
            adapter.getItems().addAll(data.getGameList());
            this.binding.list.setAdapter(adapter);
        }
    }

    public static final class RecentPlayQQMinGameAdapter extends RecyclerView.Adapter<HolderRecentPlayQQMinGame> {

        /**
         * Backing list for the rows. getItemCount and onBindViewHolder read it directly by
         * position.
         */
        public final ArrayList<H5Game> items = new ArrayList();

        public final ArrayList<H5Game> getItems() {
            return this.items;
        }

        @Override
        public void onBindViewHolder(HolderRecentPlayQQMinGame holder, int position) {
            H5Game h5Game = items.get(position);
            holder.bindSoft(h5Game);
        }

        @Override
        public HolderRecentPlayQQMinGame onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.holder_find_page_recent_qq_min_game_item, parent, false);
            return new HolderRecentPlayQQMinGame(itemView);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    public static final class HolderRecentPlayQQMinGame extends RecyclerView.ViewHolder {

        public final HolderFindPageRecentQqMinGameItemBinding binding;

        public HolderRecentPlayQQMinGame(View itemView) {
            super(itemView);
            this.binding = HolderFindPageRecentQqMinGameItemBinding.bind(itemView);
        }

        /**
         * Opens the detail page by app name, package and game id, then reports click event 2895
         * with the same three fields. It expects the game's SoftData and app info to be present.
         */
        public static final void onItemClick(final HolderRecentPlayQQMinGame holder, final H5Game soft, View view) {
            ViewJumpManager.openGameDetail(holder.binding.getRoot().getContext(),
                    soft.getSoftData().getAppInfo().getAppName(),
                    soft.getSoftData().getAppInfo().getPkgName(),
                    soft.getSoftData().getAppInfo().getGameId());
            Analytics.EventBuilder builder = Analytics.getInstance().newEvent();
            builder.put("appName", soft.getSoftData().getAppInfo().getAppName());
            builder.put("pkgName", soft.getSoftData().getAppInfo().getPkgName());
            builder.put("gameID", String.valueOf(soft.getSoftData().getAppInfo().getGameId()));
            builder.report(2895);
        }

        /**
         * Reports exposure event 2894 on every bind. The click lambda captures soft, so a tap acts
         * on the game bound at that moment. Tags are fitted into a 78dp width.
         */
        public final void bindSoft(final H5Game soft) {
            this.binding.icon.setImage(
                    soft.getSoftData().getAppInfo().getIconInfo().getUrl());
            DiscountHelper.instance.updateDiscountIcon(soft.getSoftData(), this.binding.icon);
            this.binding.name.setText(soft.getSoftData().getAppInfo().getAppName());
            TagViewBuilder.instance.fillTags(
                    this.binding.tags, soft.getSoftData(), null,
                    ScreenUtils.dipToPxInt(this.binding.getRoot().getContext(), 78.0F), 1);
            this.binding.getRoot().setOnClickListener((v) -> {
                onItemClick(this, soft, v);
            });

            Analytics.getInstance().newEvent().report(2894);
        }
    }
}
