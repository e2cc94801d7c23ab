/*
 * Shows a horizontal strip of recently played web games read from the shared GameReporter
 * instance; the bound item supplies only its layout type. setData first calls isSingleRow to
 * decide where the "more" entry goes. When it returns true, the entry becomes the last adapter
 * cell. When it returns false, a separate more view is inflated into layoutMore beside the list.
 * The inner adapter maps the position equal to the game count to the more cell and every other
 * position to a HolderRecentWebGameItem. It passes the layout type on as that item's sourceType
 * for click reporting.
 */
package com.ll.llgame.module.main.view.widget.holder;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.H5Game;
import app.ad.config.ViewJumpManager;
import app.home.model.RecentH5GamesItem;
import app.tabs.GameReporter;
import app.common.ScreenUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.databinding.HolderRecentH5GameItemBinding;
import com.ll.llgame.databinding.HolderRecentH5GameMoreBinding;
import com.ll.llgame.databinding.HolderRecentWebGameListBinding;

import java.util.List;

public final class HolderRecentWebGameList extends BaseViewHolder<RecentH5GamesItem> {
    public final HolderRecentWebGameListBinding binding;

    /**
     * Keeps the given list by reference, so a change to that list's contents shows up only after
     * the adapter is notified.
     */
    public static final class RecentH5GameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final int mSourceType;
        public final List<H5Game> mWebGameList;
        public final boolean showMore;

        public RecentH5GameAdapter(List<H5Game> list, boolean showMore, int sourceType) {
            this.mWebGameList = list;
            this.showMore = showMore;
            this.mSourceType = sourceType;
        }

        @Override
        public int getItemViewType(int position) {
            // Type 2 exists only when showMore adds the extra count. For example, 3 games with
            // showMore give a count of 4, and position 3 is type 2.
            return position == this.mWebGameList.size() ? 2 : 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Type 1 inflates a game cell, and any other type inflates the more cell.
            if (viewType == 1) {
                LinearLayout linearLayout = HolderRecentH5GameItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false).getRoot();
                return new HolderRecentWebGameItem(linearLayout);
            }
            FrameLayout frameLayout = HolderRecentH5GameMoreBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false).getRoot();
            return new HolderRecentWebGameMore(frameLayout);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // The more cell needs no binding because its click listener is set in its constructor.
            if (viewHolder instanceof HolderRecentWebGameItem) {
                ((HolderRecentWebGameItem) viewHolder).bindData(this.mWebGameList.get(position), this.mSourceType);
            }
        }

        @Override
        public int getItemCount() {
            if (this.showMore) {
                return this.mWebGameList.size() + 1;
            }
            return this.mWebGameList.size();
        }
    }

    public HolderRecentWebGameList(View view) {
        super(view);
        HolderRecentWebGameListBinding listBinding = HolderRecentWebGameListBinding.bind(view);
        this.binding = listBinding;
        // Adds 10dp on both sides of every child, so neighbouring cells sit 20dp apart. This
        // spacing is also subtracted per game in isSingleRow.
        listBinding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = ScreenUtils.dipToPxInt(view.getContext(), 10.0f);
                outRect.right = ScreenUtils.dipToPxInt(view.getContext(), 10.0f);
            }
        });
    }

    // Whether the "more" entry goes into the list instead of beside it,
    // estimated from the width the game names take up
    public final boolean isSingleRow(Context context) {
        GameReporter.GameReporterCompanion companion = GameReporter.Companion;
        // With more than two games the answer is true without any measuring.
        if (companion.getInstance().getGames().size() > 2) {
            return true;
        }
        int screenWidth;
        int horizontalMargin;
        // Layout type 1 uses the full screen width with 15dp margins. Any other type first
        // subtracts 75dp from the screen width and uses 12dp margins.
        if (mData.getLayoutType() == 1) {
            screenWidth = ScreenUtils.getScreenWidth();
            horizontalMargin = ScreenUtils.dipToPxInt(context, 15.0f);
        } else {
            screenWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dipToPxInt(context, 75.0f);
            horizontalMargin = ScreenUtils.dipToPxInt(context, 12.0f);
        }
        // A further 25dp is reserved before the games are subtracted.
        int remainingWidth = (screenWidth - (horizontalMargin * 2)) - ScreenUtils.dipToPxInt(context, 25.0f);
        // The TextView is never attached; it is used only for its paint at 13sp to measure names
        // as the cells draw them.
        TextView textView = new TextView(context);
        textView.setTextSize(13.0f);
        for (H5Game h5Game : companion.getInstance().getGames()) {
            // Each game costs 2×10dp of decoration, 40dp, another 10dp and its measured name
            // width. Names longer than five characters are measured as their first five plus
            // "...", so "ABCDEFGH" is measured as "ABCDE...".
            remainingWidth = (((remainingWidth - (ScreenUtils.dipToPxInt(context, 10.0f) * 2)) - ScreenUtils.dipToPxInt(context, 40.0f)) - ScreenUtils.dipToPxInt(context, 10.0f)) - ((int) textView.getPaint().measureText(h5Game.getSoft().getBase().getAppName().length() > 5 ? h5Game.getSoft().getBase().getAppName().subSequence(0, 5) + "..." : h5Game.getSoft().getBase().getAppName()));
        }
        // For example, at density 1 with layout type 1 on a 360px screen, 360−30−25 leaves 305.
        // Two games whose names measure 60px each cost 130 each, leaving 45. That is below
        // 40+12=52, so the result is true.
        if (remainingWidth < ScreenUtils.dipToPxInt(context, 40.0f) + ScreenUtils.dipToPxInt(context, 12.0f)) {
            return true;
        }
        return false;
    }

    @Override
    public void setData(RecentH5GamesItem recentH5GamesItem) {
        super.setData(recentH5GamesItem);
        // Orientation 0 is horizontal, not reversed.
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, 0, false));
        Context context = this.binding.getRoot().getContext();
        boolean isSingleRow = isSingleRow(context);
        // isSingleRow becomes the adapter's showMore, and the layout type becomes each item's
        // sourceType.
        this.binding.recyclerView.setAdapter(new RecentH5GameAdapter(GameReporter.Companion.getInstance().getGames(), isSingleRow, recentH5GamesItem.getLayoutType()));
        // The holder is reused, so any more view from an earlier bind is removed and hidden before
        // one may be added again.
        this.binding.layoutMore.removeAllViews();
        this.binding.layoutMore.setVisibility(View.GONE);
        if (!isSingleRow) {
            // Inflated with the root only for layout params and not attached, then added to
            // layoutMore.
            HolderRecentH5GameMoreBinding moreBinding = HolderRecentH5GameMoreBinding.inflate(LayoutInflater.from(this.binding.getRoot().getContext()), this.binding.getRoot(), false);
            this.binding.layoutMore.addView(moreBinding.getRoot());
            moreBinding.getRoot().setOnClickListener(view -> onMoreClick(view));
            this.binding.layoutMore.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the same target as the more cell inside the list.
     */
    public static final void onMoreClick(View view) {
        ViewJumpManager.openMainTabWithEvent(view.getContext());
    }
}
