/*
 * Binds one game row in the find-game ranking list. setData stores the row's SoftData in
 * currentItem and passes it to the gameItem view through a SoftItemDataHolder. It then reports an
 * exposure and shows a medal for the top three positions. The constructor routes row taps to
 * onItemClick, which reads currentItem at tap time to choose a destination. Afterwards it reports
 * a click through the same reportExposure helper with a different event type.
 */
package com.ll.llgame.module.main.view.widget.holder;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.databinding.HolderFindGameListItemBinding;

import app.domain.AppContext;
import app.analytics.Analytics;
import app.ad.config.CloudSwitchManager;
import app.ad.config.ViewJumpManager;
import app.home.model.SoftItemDataHolder;
import app.home.model.SoftTimeItem;
import app.download.code.StatusCodes;
import app.model.SoftData;

public final class HolderFindGameListItem extends BaseViewHolder<SoftTimeItem> {
    /**
     * Assigned only by setData when the data carries SoftData. Before any such bind it is null,
     * and every reader guards against that.
     */
    public SoftData currentItem;
    public final HolderFindGameListItemBinding binding;
    public final View.OnClickListener clickListener;

    public HolderFindGameListItem(View itemView) {
        super(itemView);
        this.binding = HolderFindGameListItemBinding.bind(itemView);
        // The listener is created once per holder. Because it reads currentItem only when tapped,
        // it always acts on the most recently bound row.
        this.clickListener = v -> onItemClick(this, v);
        itemView.setOnClickListener(clickListener);
    }

    public static final void onItemClick(final HolderFindGameListItem holder, View v) {
        boolean isCurrentItemH5Game = false;
        // While the exchangeVersion switch is on, every tap opens the account exchange search with
        // the app name and returns early. This skips both navigation to the detail page and the
        // click report.
        if (CloudSwitchManager.exchangeVersion) {
            ViewJumpManager.openAccountExchangeSearch(
                    holder.currentItem == null
                            ? null
                            : holder.currentItem.getAppInfo() == null ?
                            null :
                            holder.currentItem.getAppInfo().getAppName(), "马甲包分类tab");
            return;
        }
        Context context = holder.mContext;
        // Game type 103 opens its detail URL in the web view. Anything else, including a
        // null item or app info, opens the normal detail page.
        if (holder.currentItem == null ? false : holder.currentItem.getAppInfo() == null ? false
                : holder.currentItem.getAppInfo().getGameType() == 103) {
            isCurrentItemH5Game = true;
        }
        // softId stays 0 when there is no current item. In that case openGameDetail gets 0 along
        // with null name and package.
        long softId = 0;
        if (isCurrentItemH5Game) {
            // Opens the detail URL in a web view with an empty title. Every null link in the chain
            // yields a null URL.
            ViewJumpManager.openWebView(
                    context,
                    "",
                    holder.currentItem == null
                            ? null : holder.currentItem.getAppInfo() == null
                            ? null
                            : holder.currentItem.getAppInfo().getDetail() == null
                            ? null
                            : holder.currentItem.getAppInfo().getDetail().getUrl());
        } else {
            if (holder.currentItem != null) {
                softId = holder.currentItem.getSoftId();
            }
            ViewJumpManager.openGameDetail(
                    v.getContext(),
                    holder.currentItem == null
                            ? null
                            : holder.currentItem.getAppInfo() == null
                            ? null
                            : holder.currentItem.getAppInfo().getAppName(),
                    holder.currentItem == null
                            ? null
                            : holder.currentItem.getAppInfo() == null
                            ? null
                            : holder.currentItem.getAppInfo().getPkgName(),
                    softId);
        }
        // The click event reuses the exposure fields, so clicks and exposures can be matched by
        // app name, package and game id.
        holder.reportExposure(StatusCodes.FIND_GAME_LIST_ITEM_CLICK);
    }

    /**
     * Shared by exposure and click reporting; the type argument selects the event. Missing item or
     * app info puts null values. String.valueOf turns a missing game id into the text "null".
     */
    public final void reportExposure(int type) {
        Analytics.EventBuilder builder = Analytics.getInstance().newEvent();
        builder.put("appName", this.currentItem == null
                ? null
                : this.currentItem.getAppInfo() == null
                ? null
                : this.currentItem.getAppInfo().getAppName());
        builder.put("pkgName", this.currentItem == null
                ? null
                : this.currentItem.getAppInfo() == null
                ? null
                : this.currentItem.getAppInfo().getPkgName());
        builder.put("gameID", String.valueOf(this.currentItem == null
                ? null
                : this.currentItem.getAppInfo() == null
                ? null
                : this.currentItem.getAppInfo().getGameId()));
        // sourceName carries the row's list position, taken from mData, which super.setData
        // stores.
        builder.put("sourceName", String.valueOf(mData.getPosition()));
        // Only game type 106 is labelled with the H5 game text here. Any other type, or missing
        // data, gets the regular game text.
        builder.put("gameType", (this.currentItem == null
                ? false : this.currentItem.getAppInfo() == null
                ? false
                : this.currentItem.getAppInfo().getGameType() == 106)
                ? "H5游戏"
                : "常规游戏");
        builder.report(type);

    }

    public final SoftData getCurrentItem() {
        return this.currentItem;
    }

    @Override
    public void setData(SoftTimeItem data) {
        super.setData(data);
        // Without SoftData the method returns before touching the views, which keep whatever the
        // previous bind showed.
        if (data.getSoftData() == null) {
            return;
        }
        this.currentItem = data.getSoftData();
        SoftItemDataHolder itemData = new SoftItemDataHolder();
        itemData.bind(getCurrentItem());
        this.binding.gameItem.setData(itemData);

        reportExposure(StatusCodes.FIND_GAME_LIST_ITEM_EXPOSURE);

        // The icon is hidden first, and only positions 0, 1 and 2 reveal it with icon_gold_1,
        // icon_silver_1 and icon_cupper_1. For example, position 3 falls to the default branch and
        // stays hidden.
        this.binding.icon.setVisibility(View.GONE);
        switch (data.getPosition()) {
            case 0:
                this.binding.icon.setImageDrawable(
                        AppContext.getContext().getResources().getDrawable(R.drawable.icon_gold_1));
                this.binding.icon.setVisibility(View.VISIBLE);
                break;
            case 1:
                this.binding.icon.setImageDrawable(
                        AppContext.getContext().getResources().getDrawable(R.drawable.icon_silver_1));
                this.binding.icon.setVisibility(View.VISIBLE);
                break;
            case 2:
                this.binding.icon.setImageDrawable(
                        AppContext.getContext().getResources().getDrawable(R.drawable.icon_cupper_1));
                this.binding.icon.setVisibility(View.VISIBLE);
                break;
            default:
                this.binding.icon.setVisibility(View.GONE);
                break;
        }
    }
}
