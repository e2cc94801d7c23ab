/*
 * Builds the row holders for a discover list. The base adapter passes each view type to
 * onCreateDefViewHolder, which inflates that type's layout into the parent through getItemView and
 * wraps it in the matching holder class. The type codes here are the contract with the items
 * placed in the list. An item whose type has no case here throws when its holder is created. The
 * adapter keeps no state of its own.
 */
package com.ll.llgame.module.main.view.adapter;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.guess_ulike.view.widget.holder.HolderGuessYouLike;
import com.ll.llgame.module.main.view.widget.HolderAccountExchange;
import com.ll.llgame.module.main.view.widget.HolderQuickEntrances;
import com.ll.llgame.module.main.view.widget.HolderRecommendGame;
import com.ll.llgame.module.main.view.widget.HolderRecyclerExchange;
import com.ll.llgame.module.main.view.widget.HolderTitle;
import com.ll.llgame.module.main.view.widget.HolderTopBanner;
import com.ll.llgame.module.main.view.widget.HolderTryPlayGame;
import com.ll.llgame.module.main.view.widget.holder.HolderBottomTips;
import com.ll.llgame.module.main.view.widget.holder.HolderFindMoreGame;
import com.ll.llgame.module.main.view.widget.holder.HolderRecentWebGameList;
import com.ll.llgame.module.main.view.widget.holder.HolderRecommendCategory;
import com.ll.llgame.module.main.view.widget.holder.HolderRecommendModule;
import com.ll.llgame.module.main.view.widget.holder.HolderReservation;

import org.jetbrains.annotations.NotNull;

import com.chad.library.adapter.base.entity.ListItemBase;

/**
 * Rows are ListItemBase items and holders are BaseViewHolder of any item type, which lets one
 * adapter mix the different holder classes below.
 */
public final class DiscoverAdapter extends BaseQuickAdapter<ListItemBase, BaseViewHolder< ?>> {

    @NotNull
    @Override
    public BaseViewHolder< ?> onCreateDefViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
        // Logs at info level once for each holder created, not for each bind, so it shows how
        // often new rows are inflated.
        Log.i("bt111", "onCreateViewHolderByType");
        BaseViewHolder< ?> viewHolder;
        // Case order has no effect. 20001 is the title row and stands apart from the 1001–1008 and
        // 1021–1025 codes the other rows use.
        switch (viewType) {
            case 20001:
                View itemView = getItemView(R.layout.holder_title, viewGroup);
                viewHolder = new HolderTitle(itemView);
                break;
            case 1002:
                View itemQuickEntrancesView = getItemView(R.layout.holder_discover_quick_entrances, viewGroup);
                viewHolder = new HolderQuickEntrances(itemQuickEntrancesView);
                break;
            case 1003:
                boolean autoScrollEnabled = HolderRecommendGame.ScrollState.isAutoScrollEnabled();
                View nineGameview = getItemView(R.layout.holder_recommend_game, viewGroup);
                viewHolder = new HolderRecommendGame(nineGameview);
                break;
            case 1001:
                View itemTopBannerView = getItemView(R.layout.holder_top_banner, viewGroup);
                viewHolder = new HolderTopBanner(itemTopBannerView);
                break;
            case 1004:
                View itemRecommendModuleView = getItemView(R.layout.holder_recommend_module, viewGroup);
                viewHolder = new HolderRecommendModule(itemRecommendModuleView);
                break;
            case 1005:
                View gamelistview = getItemView(R.layout.holder_guess_game_list_item, viewGroup);
                viewHolder = new HolderGuessYouLike(gamelistview);
                break;
            case 1024:
                View finditemView = getItemView(R.layout.holder_find_more_game, viewGroup);
                viewHolder = new HolderFindMoreGame(finditemView);
                break;
            case 1025:
                View webgameListitemView = getItemView(R.layout.holder_recent_web_game_list, viewGroup);
                viewHolder = new HolderRecentWebGameList(webgameListitemView);
                break;
            case 1007:
                View bottomTipsView = getItemView(R.layout.holder_main_bottom_tips, viewGroup);
                viewHolder = new HolderBottomTips(bottomTipsView);
                break;
            case 1021:
                View newSubscribeGameSelectItemView = getItemView(R.layout.holder_try_play_game, viewGroup);
                viewHolder = new HolderTryPlayGame(newSubscribeGameSelectItemView);
                break;
            case 1008:
                View reservationView = getItemView(R.layout.holder_reservation, viewGroup);
                viewHolder = new HolderReservation(reservationView);
                break;
            case 1022:
                View accountExchangeView = getItemView(R.layout.holder_account_exchange, viewGroup);
                viewHolder = new HolderAccountExchange(accountExchangeView);
                break;
            // 1022 and 1023 inflate the same holder_account_exchange layout but wrap it in
            // different holder classes, so the two rows differ only in how their holder fills that
            // layout.
            case 1023:
                View bottomAccountExchangeView = getItemView(R.layout.holder_account_exchange, viewGroup);
                viewHolder = new HolderRecyclerExchange(bottomAccountExchangeView);
                break;
            case 1006:
                View recommendCategoryView = getItemView(R.layout.holder_recommend_category, viewGroup);
                viewHolder = new HolderRecommendCategory(recommendCategoryView);
                break;
            // An unknown view type throws IllegalStateException. A row item with a new type code,
            // for example 1009, needs a case added here, or the list fails when that row's holder
            // is created.
            default:
                throw new IllegalStateException("invalid view type:" + viewType);
        }
        return viewHolder;
    }
}
