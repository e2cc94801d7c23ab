package com.ll.llgame.module.category.presenter;

import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.entity.ListItemBase;
import com.core.shared.CategoryModels;
import com.ll.llgame.module.category.contract.CategoryContract;
import com.ll.llgame.module.category.model.CategoryItemData;
import com.ll.llgame.module.category.model.DravoNiaData;

import java.util.ArrayList;
import java.util.List;

import app.channel.ApiUrls;
import app.client.main.base.BasePresenter;
import app.model.net.NetworkCallback;
import app.model.net.NetworkResult;
import app.model.net.RequestDispatcher;
import app.model.network.NetworkRequest;

/**
 * Loads the category page (code 1534) in one request: the quick entrances first (one row), then
 * the categories four to a row.
 */
public final class CategoryPresenterImpl implements CategoryContract.CategoryPresenter {
    public static final int REQUEST_CODE = 1534;
    public static final int ROW_SIZE = 4;
    private CategoryContract.CategoryView view;

    @Override
    public void attachView(CategoryContract.CategoryView view) {
        this.view = view;
    }

    @Override
    public void requestCategoryData(final ListCallback<ListItemBase> callback) {
        byte[] body = CategoryModels.CategoryPageRequest.newBuilder().build().toByteArray();
        boolean sent = RequestDispatcher.getInstance().send(ApiUrls.gameSearchUrl,
                BasePresenter.buildRequest(REQUEST_CODE, body).toByteArray(),
                new NetworkRequest(new NetworkCallback() {
                    @Override
                    public void onSuccess(NetworkResult result) {
                        if (!(result.data instanceof CategoryModels.CategoryPage)
                                || ((CategoryModels.CategoryPage) result.data).getResult() != 0) {
                            onFailure(result);
                            return;
                        }
                        callback.onSuccess(toItems((CategoryModels.CategoryPage) result.data));
                    }

                    @Override
                    public void onFailure(NetworkResult result) {
                        callback.onFail();
                    }
                }, view == null ? null : view.getHostContext()));
        if (!sent) {
            callback.onFail();
        }
    }

    public static List<ListItemBase> toItems(CategoryModels.CategoryPage page) {
        List<ListItemBase> items = new ArrayList<>();
        if (page.getEntrancesCount() > 0) {
            DravoNiaData entrances = new DravoNiaData();
            entrances.getBanners().addAll(page.getEntrancesList());
            items.add(entrances);
        }
        CategoryItemData row = null;
        for (CategoryModels.CategoryInfo category : page.getCategoriesList()) {
            if (row == null || row.getCategories().size() == ROW_SIZE) {
                row = new CategoryItemData();
                items.add(row);
            }
            row.getCategories().add(category);
        }
        return items;
    }
}
