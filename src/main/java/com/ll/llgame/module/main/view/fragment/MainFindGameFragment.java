package com.ll.llgame.module.main.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.entity.ListItemBase;
import com.core.shared.CategoryModels;
import com.core.shared.ui.ViewHost;
import com.ll.llgame.databinding.FragmentDiscoverFindGameBinding;
import com.ll.llgame.module.category.contract.CategoryContract;
import com.ll.llgame.module.category.model.CategoryItemData;
import com.ll.llgame.module.category.presenter.CategoryPresenterImpl;
import com.ll.llgame.module.common.model.MappedListCallback;
import com.ll.llgame.module.common.presenter.CommonGameListPresenter;
import com.ll.llgame.module.common.view.fragment.BaseFragment;
import com.ll.llgame.module.main.view.adapter.FindGameCategoryAdapter;
import com.ll.llgame.module.main.view.adapter.FindGameListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.ad.config.ViewJumpManager;
import app.home.model.AdItem;
import app.home.model.DownloadSoftItem;
import app.home.model.SoftTimeItem;
import app.model.AdData;

/**
 * The find-game page: the app's categories (the category page request) in the first list, the
 * games of the picked one, ranked, in the second. HolderFindGameCategory styles each category row
 * by selectedTab.
 */
public class MainFindGameFragment extends BaseFragment implements CategoryContract.CategoryView {

    /** Index of the picked category in the first list. */
    public static final Selection selectedTab = new Selection();

    public static final class Selection {
        private final AtomicInteger value = new AtomicInteger();

        public AtomicInteger value() {
            return value;
        }
    }

    private FragmentDiscoverFindGameBinding binding;
    private final CategoryContract.CategoryPresenter categoryPresenter = new CategoryPresenterImpl();
    private final CommonGameListPresenter gamePresenter = new CommonGameListPresenter();
    private final List<CategoryModels.CategoryInfo> categories = new ArrayList<>();
    private FindGameCategoryAdapter categoryAdapter;
    private FindGameListAdapter gameAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDiscoverFindGameBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        selectedTab.value().set(0);
        categoryPresenter.attachView(this);

        categoryAdapter = new FindGameCategoryAdapter();
        categoryAdapter.setEnableRefresh(false);
        categoryAdapter.setEnableLoadMore(false);
        categoryAdapter.setRequestDataListener((offset, limit, callback) ->
                categoryPresenter.requestCategoryData(new MappedListCallback(callback) {
                    @Override
                    public void onSuccess(List<?> rows) {
                        callback.onSuccess(toCategoryItems(rows));
                        if (!categories.isEmpty()) {
                            select(selectedTab.value().get());
                        }
                    }
                }));
        binding.firstList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.firstList.setAdapter(categoryAdapter);

        gameAdapter = new FindGameListAdapter();
        gameAdapter.setRequestDataListener((offset, limit, callback) ->
                gamePresenter.requestCategoryGameList(categories.get(selectedTab.value().get()).getCategoryId(),
                        offset, limit, new MappedListCallback(callback) {
                            @Override
                            public void onSuccess(List<?> rows) {
                                callback.onSuccess(toGameItems(rows, offset));
                            }
                        }));
        binding.secondList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.downloadEntryView.setClickListener(v -> ViewJumpManager.openDownloadMain(getContext(), 0, "找游戏"));
    }

    /** Picks the category at index: the rows restyle and the list loads its games. */
    private void select(int index) {
        selectedTab.value().set(index);
        categoryAdapter.notifyDataSetChanged();
        if (binding.secondList.getAdapter() == null) {
            // the adapter loads its first page when attached
            binding.secondList.setAdapter(gameAdapter);
        } else {
            gameAdapter.refresh();
        }
    }

    /** One AdItem a category, in the order of the category page's rows. */
    private List<ListItemBase> toCategoryItems(List<?> rows) {
        categories.clear();
        for (Object row : rows) {
            if (row instanceof CategoryItemData) {
                categories.addAll(((CategoryItemData) row).getCategories());
            }
        }
        List<ListItemBase> items = new ArrayList<>();
        for (int i = 0; i < categories.size(); i++) {
            final int index = i;
            AdItem item = new AdItem();
            item.setIndex(i);
            item.setAdData(AdData.newBuilder().setId(categories.get(i).getCategoryId())
                    .setCategoryName(categories.get(i).getCategoryName()).build());
            item.setClickListener(v -> select(index));
            items.add(item);
        }
        return items;
    }

    /** The games of a page as ranked rows, numbered from the page's offset. */
    private static List<ListItemBase> toGameItems(List<?> rows, int offset) {
        List<ListItemBase> items = new ArrayList<>();
        for (Object row : rows) {
            SoftTimeItem item = new SoftTimeItem();
            item.setSoftData(((DownloadSoftItem) row).softData);
            item.setPosition(offset + items.size());
            items.add(item);
        }
        return items;
    }

    @Override
    public ViewHost getHostContext() {
        return this;
    }
}
