/*
 * View holder for one entry in the search page's hot-games list. bindHotGame picks a rank badge
 * and passes the image, title, click and category-icon setup to bindGame. It then puts the badge
 * at the right end of the title. Clicking the row opens the game detail screen and sends an
 * analytics event with the game's name, package and id.
 */
package com.ll.llgame.module.search.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.databinding.WidgetSearchHotGameItemBinding;
import com.ll.llgame.R;

import app.model.HotGameData;
import app.model.SoftData;
import app.domain.ImageOptions;
import app.analytics.Analytics;
import app.ad.config.ViewJumpManager;

import kotlin.jvm.internal.Intrinsics;

public final class SearchHotGameItem extends RecyclerView.ViewHolder {

    public final WidgetSearchHotGameItemBinding binding;

    public SearchHotGameItem(final View itemView) {
        super(itemView);
        WidgetSearchHotGameItemBinding bind = WidgetSearchHotGameItemBinding.bind(itemView);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(itemView)");
        binding = bind;
    }

    /**
     * Opens the detail screen with the game id from SoftData itself, then sends event 1215 with
     * the name, package and id as a string.
     */
    public static final void onGameClick(final SearchHotGameItem item, final SoftData game,
            final View view) {
        Intrinsics.checkNotNullParameter(item, "this$0");
        Intrinsics.checkNotNullParameter(game, "$game");
        Context context = item.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
        ViewJumpManager.openGameDetail(context, game.getBase().getAppName(),
                game.getBase().getPackageName(), game.getGameId());
        Analytics.EventBuilder eb = Analytics.getInstance().newEvent();
        eb.put("appName", game.getBase().getAppName());
        eb.put("pkgName", game.getBase().getPackageName());
        eb.put("gameID", String.valueOf(game.getGameId()));
        eb.send(1215);
    }

    public final void bindHotGame(final HotGameData hotGameData) {
        Intrinsics.checkNotNullParameter(hotGameData, "hotGameData");

        Drawable iconDrawable;
        // Ranks 1, 2 and 3 get the gold, silver and copper badges. Any other rank leaves the
        // drawable null, which clears a badge left over on a recycled row.
        switch (hotGameData.getRank()) {
            case 1:
                iconDrawable = itemView.getContext().getDrawable(R.drawable.hot_gold_icon);
                break;
            case 2:
                iconDrawable = itemView.getContext().getDrawable(R.drawable.hot_silver_icon);
                break;
            case 3:
                iconDrawable = itemView.getContext().getDrawable(R.drawable.hot_copper_icon);
                break;
            default:
                iconDrawable = null;
                break;
        }
        SoftData game = hotGameData.getGame();
        Intrinsics.checkNotNullExpressionValue(game, "hotGameData.game");
        bindGame(game);
        // Passing null for left, top and bottom clears those positions; the badge, or nothing,
        // goes to the right.
        binding.title.setCompoundDrawablesWithIntrinsicBounds(null, null,
                iconDrawable, null);
    }

    /**
     * Can be called on its own for a game without a rank. In that case the title's compound
     * drawables are left as they were.
     */
    public final void bindGame(final SoftData game) {
        binding.image.displayImage(game.getBase().getThumbnail().getUrl(),
                ImageOptions.defaultOptions());
        binding.title.setText(game.getBase().getAppName());

        // Replaced on each bind, so a reused row opens the game it now shows.
        itemView.setOnClickListener(view -> SearchHotGameItem
                .onGameClick(this, game, view));

        // Category 106 shows the extra icon. Every other category hides it, which also resets a
        // recycled row.
        if (game.getBase().getCategory() == 106) {
            binding.icon.setVisibility(View.VISIBLE);
        } else {
            binding.icon.setVisibility(View.GONE);
        }
    }
}
