/*
 * Shows a search-page row of recently played H5 games as a two-column grid. The outer holder sets
 * up the grid layout and spacing once. On each setData it hides itself when the game list is
 * empty, or else installs a fresh SearchRecentH5GameAdapter holding that list. The adapter
 * inflates one HolderSearchH5GameItem per game and binds it by position. Each cell shows the
 * game's icon and name, and a click opens the game detail page and sends an analytics event with
 * the game's name and id.
 */
package com.ll.llgame.module.search.view.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.databinding.HolderSearchH5GameItemBinding;
import com.ll.llgame.databinding.HolderSearchRecentH5GameBinding;
import com.ll.llgame.R;

import app.model.H5Game;
import app.analytics.Analytics;
import app.ad.config.ViewJumpManager;
import app.home.model.RecentH5GamesItem;
import app.common.ScreenUtils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HolderSearchRecentH5Game extends BaseViewHolder<RecentH5GamesItem> {

    public final HolderSearchRecentH5GameBinding binding;

    public HolderSearchRecentH5Game(final View itemView) {
        super(itemView);
        HolderSearchRecentH5GameBinding bind = HolderSearchRecentH5GameBinding.bind(itemView);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(itemView)");
        binding = bind;

        // Uses the base holder's mContext. A span count of 2 puts games in pairs, so five games
        // fill three rows and leave one cell empty.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        // The decoration is added once in the constructor rather than in setData, so rebinding the
        // holder does not stack extra gaps.
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view,
                    RecyclerView parent, RecyclerView.State state) {
                Intrinsics.checkNotNullParameter(outRect, "outRect");
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(state, "state");
                // Only the top offset is set: 10dp converted to pixels for the current screen
                // density. Every cell, including those in the first row, gets this gap above it.
                outRect.top = ScreenUtils.dipToPxInt(mContext, 10.0F);
            }
        });
    }

    @Override
    public void setData(RecentH5GamesItem data) {
        Intrinsics.checkNotNullParameter(data, "data");
        super.setData(data);

        // GONE removes the row's space when there are no recent games. The else branch has to set
        // VISIBLE again because a reused holder may now get an item that has games.
        if (data.getRecentH5Games().isEmpty()) {
            binding.getRoot().setVisibility(View.GONE);
        } else {
            binding.getRoot().setVisibility(View.VISIBLE);
            RecyclerView recyclerView = binding.recyclerView;
            // A new adapter is built on every bind, so the grid always shows the item's current
            // list without any change notifications.
            SearchRecentH5GameAdapter adapter = new SearchRecentH5GameAdapter();
            adapter.setGameList(data.getRecentH5Games());
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Adapter over a list of H5Game. setGameList must be called before the adapter is attached,
     * because getItemCount and onBindViewHolder both read the list through getGameList.
     */
    public static final class SearchRecentH5GameAdapter extends RecyclerView.Adapter<HolderSearchH5GameItem> {

        public List<H5Game> gameList;

        /**
         * When setGameList has not been called yet, this throws an uninitialized-property
         * exception instead of returning null.
         */
        public final List<H5Game> getGameList() {
            List<H5Game> list = gameList;
            if (list == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameList");
                throw null;
            }
            return list;
        }

        @Override
        public void onBindViewHolder(final HolderSearchH5GameItem holder, final int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            // The position indexes straight into the list, so it stays between 0 and size minus
            // one, as reported by getItemCount.
            holder.bindGame(getGameList().get(position));
        }

        @Override
        public HolderSearchH5GameItem onCreateViewHolder(final ViewGroup parent,
                final int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // Inflated with attachToRoot false so the RecyclerView adds the view itself, while the
            // parent's layout params still apply to it.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.holder_search_h5_game_item, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf…game_item, parent, false)");
            return new HolderSearchH5GameItem(view);
        }

        public final void setGameList(final List<H5Game> gameList) {
            Intrinsics.checkNotNullParameter(gameList, "<set-?>");
            this.gameList = gameList;
        }

        @Override
        public int getItemCount() {
            return getGameList().size();
        }
    }

    public static final class HolderSearchH5GameItem extends RecyclerView.ViewHolder {

        public final HolderSearchH5GameItemBinding binding;

        public HolderSearchH5GameItem(final View itemView) {
            super(itemView);
            HolderSearchH5GameItemBinding bind = HolderSearchH5GameItemBinding.bind(itemView);
            Intrinsics.checkNotNullExpressionValue(bind, "bind(itemView)");
            binding = bind;
        }

        /**
         * Click handler for each grid cell. It opens the detail screen with the app name, package
         * name and app id from the game's base data, then sends event 1221 with the name and the
         * id.
         */
        public static final void onGameItemClick(final HolderSearchH5GameItem item,
                final H5Game game, final View view) {
            Intrinsics.checkNotNullParameter(item, "this$0");
            Intrinsics.checkNotNullParameter(game, "$soft");

            Context context = item.binding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
            ViewJumpManager.openGameDetail(context, game.getSoftData().getBase().getAppName(),
                    game.getSoftData().getBase().getPackageName(),
                    game.getSoftData().getBase().getAppId());

            Analytics.EventBuilder eb = Analytics.getInstance().newEvent();
            eb.put("appName", game.getSoftData().getBase().getAppName());
            // stringPlus with an empty prefix turns the id into its string form, e.g. id 42
            // becomes "42".
            eb.put("gameID", Intrinsics.stringPlus("", game.getSoftData().getBase().getAppId()));
            eb.send(1221);
        }

        public final void bindGame(final H5Game game) {
            Intrinsics.checkNotNullParameter(game, "soft");

            // The listener is replaced on every bind, so a recycled cell always opens the game it
            // currently shows.
            binding.getRoot().setOnClickListener(view -> HolderSearchH5GameItem
                    .onGameItemClick(this, game, view));

            binding.iconImage.setImage(game.getSoftData().getBase().getThumbnail().getUrl());
            binding.titleText.setText(game.getSoftData().getBase().getAppName());
        }
    }
}
