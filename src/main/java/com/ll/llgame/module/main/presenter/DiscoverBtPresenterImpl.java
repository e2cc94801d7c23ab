package com.ll.llgame.module.main.presenter;

import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.entity.ListItemBase;
import com.ll.llgame.R;
import com.ll.llgame.module.main.contract.DiscoverBtPresenter;
import com.ll.llgame.module.main.contract.DiscoverBtView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.common.AppUtils;
import app.common.ScreenUtils;
import app.home.model.AppCardModel;
import app.home.model.BannerWrapper;
import app.home.model.BottomTipsData;
import app.home.model.CardModel;
import app.home.model.FilteredItemList;
import app.model.DiscoverBtBlock;
import app.model.DiscoverBtResponse;
import app.model.net.NetworkCallback;
import app.model.net.NetworkResult;
import app.net.RequestExecutor;

/**
 * Loads the BT page of the discover tab (RequestExecutor.loadDiscoverBtPage) as one page: the banner
 * carousel, the quick entrances, then the game modules and wide banners in the server's order, and
 * the bottom tip. A click on a game of a module opens its detail (AppCardModel), a banner opens
 * where it jumps.
 */
public class DiscoverBtPresenterImpl implements DiscoverBtPresenter {
    private DiscoverBtView view;
    /** The list callback the page was last loaded into, null before the first page arrived. */
    private ListCallback<ListItemBase> pageCallback;

    @Override
    public void attach(DiscoverBtView view) {
        this.view = view;
    }

    @Override
    public void detach() {
        this.view = null;
    }

    @Override
    public void loadPage(final ListCallback<ListItemBase> callback) {
        if (view == null) {
            return;
        }
        // The page comes whole in one answer: a new callback while it is shown is the list asking
        // for more, and there is none.
        if (pageCallback != null && callback != pageCallback) {
            callback.onSuccess(Collections.emptyList());
            return;
        }
        boolean sent = RequestExecutor.loadDiscoverBtPage(new NetworkCallback() {
            @Override
            public void onSuccess(NetworkResult result) {
                if (view == null) {
                    return;
                }
                if (!(result.data instanceof DiscoverBtResponse) || ((DiscoverBtResponse) result.data).getCode() != 0) {
                    onFailure(result);
                    return;
                }
                pageCallback = callback;
                callback.onSuccess(buildItems((DiscoverBtResponse) result.data));
            }

            @Override
            public void onFailure(NetworkResult result) {
                if (view != null) {
                    callback.onFail();
                }
            }
        });
        if (!sent) {
            callback.onFail();
        }
    }

    private static List<ListItemBase> buildItems(DiscoverBtResponse page) {
        List<ListItemBase> items = new ArrayList<>();
        if (page.getBannerCount() > 0) {
            items.add(new CardModel().addItems(page.getBannerList()));
        }
        if (page.getEntranceCount() > 0) {
            items.add(new FilteredItemList().setItems(page.getEntranceList()));
        }
        int sidePadding = ScreenUtils.dipToPxInt(AppUtils.getContext(), 15f);
        for (DiscoverBtBlock block : page.getBlockList()) {
            if (block.hasModule()) {
                items.add(new AppCardModel().bind(block.getModule(), false, null));
            } else if (block.hasBanner()) {
                items.add(new BannerWrapper(block.getBanner()).setPadding(sidePadding, 0, sidePadding));
            }
        }
        BottomTipsData tips = new BottomTipsData();
        tips.setTips(AppUtils.getContext().getString(R.string.discover_bt_bottom_tips));
        items.add(tips);
        return items;
    }
}
