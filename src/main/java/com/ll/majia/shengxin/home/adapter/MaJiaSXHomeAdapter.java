/*
 * Creates the home screen's row holders. BaseQuickAdapter calls onCreateDefViewHolder with an
 * item's view type, and each known type inflates its own layout into a specific holder class:
 * recommend-game banner, quick-entrance row, open-server row, discounted-account title,
 * discounted-account cards and top banner.
 */
package com.ll.majia.shengxin.home.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.main.view.widget.HolderTopBanner;
import com.ll.majia.shengxin.home.adapter.holder.HolderSXCostNiceAccount;
import com.ll.majia.shengxin.home.adapter.holder.HolderSXCostNiceAccountTitle;
import com.ll.majia.shengxin.home.adapter.holder.HolderSXGoodBanner;
import com.ll.majia.shengxin.home.adapter.holder.HolderSXOpenServer;
import com.ll.majia.shengxin.home.adapter.holder.HolderSXDravoNia;

import com.chad.library.adapter.base.entity.ListItemBase;

public final class MaJiaSXHomeAdapter extends BaseQuickAdapter<ListItemBase, BaseViewHolder<?>> {

    @NonNull
    @Override
    public BaseViewHolder<?> onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder<?> holder;

        // Each case pairs one layout with one holder class. Adding a row type means adding a case
        // here and items that report that type, because each holder's setData expects its own data
        // class.
        switch (viewType) {
            case 101:
                boolean uselessParam = HolderSXGoodBanner.Companion.getAutoScrollEnabled();
                View bannerGameView = getItemView(R.layout.holder_recommend_game, parent);
                holder = new HolderSXGoodBanner(bannerGameView);
                break;
            case 102:
                View entranceEntryView = getItemView(R.layout.holder_sx_quick_entrance, parent);
                holder = new HolderSXDravoNia(entranceEntryView);
                break;
            case 103:
                View saleServerContainer = getItemView(R.layout.holder_sx_home_open_server, parent);
                holder = new HolderSXOpenServer(saleServerContainer);
                break;
            case 104:
                View costNiceAccountTitle = getItemView(R.layout.holder_sx_cost_nice_account_title, parent);
                holder = new HolderSXCostNiceAccountTitle(costNiceAccountTitle);
                break;
            case 105:
                View costNiceAccount = getItemView(R.layout.holder_sx_home_cost_nice_account, parent);
                holder = new HolderSXCostNiceAccount(costNiceAccount);
                break;
            // 1001 is the only type outside the 101 to 105 run, and its holder comes from the main
            // module's widget package.
            case 1001:
                View bannerView = getItemView(R.layout.holder_top_banner, parent);
                holder = new HolderTopBanner(bannerView);
                break;
            // Any unmapped view type fails fast here instead of handing the adapter a null holder.
            default:
                throw new IllegalArgumentException("MaJiaShengXinHomeAdapter cannot find view holder");
        }
        return holder;
    }
}
