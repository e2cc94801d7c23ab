package com.ll.majia.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.DataRequestListener;
import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.entity.ListItemBase;
import com.chad.library.adapter.base.status.LoadingPopup;
import com.core.shared.ui.ViewHost;
import com.ll.llgame.databinding.FragmentMajiaCategoryBinding;
import com.ll.llgame.module.category.adapter.CategoryAdapter;
import com.ll.llgame.module.category.contract.CategoryContract;
import com.ll.llgame.module.category.presenter.CategoryPresenterImpl;
import com.ll.llgame.module.common.view.fragment.BasePageFragment;

/**
 * The category tab of the exchange version (LLMaJiaActivity): the game categories of the app's
 * category page (browse's com.ll.llgame.module.category: CategoryPresenterImpl + CategoryAdapter,
 * the same list CategoryActivity shows), in this tab's first list. A tap on a category opens its
 * page; the close event CategoryActivity listens to has no meaning in a tab, so it is not
 * subscribed here.
 */
public class MaJiaCategoryFragment extends BasePageFragment implements CategoryContract.CategoryView {

    private FragmentMajiaCategoryBinding binding;
    private CategoryContract.CategoryPresenter presenter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = FragmentMajiaCategoryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        presenter = new CategoryPresenterImpl();
        presenter.attachView(this);

        binding.secondRecyclerView.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.GONE);
        binding.firstRecyclerView.setVisibility(View.VISIBLE);
        binding.firstRecyclerView.setLayoutManager(
                new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false));

        LoadingPopup loadStateView = new LoadingPopup();
        loadStateView.setContext(view.getContext());
        CategoryAdapter adapter = new CategoryAdapter();
        adapter.setEnableRefresh(false);
        adapter.setEnableLoadMore(false);
        adapter.setEmptyView(loadStateView);
        adapter.setRequestDataListener(new DataRequestListener<ListItemBase>() {
            @Override
            public void onRequestData(int offset, int limit, ListCallback<ListItemBase> callback) {
                // one answer holds all categories: offset and limit are not passed on
                presenter.requestCategoryData(callback);
            }
        });
        binding.firstRecyclerView.setAdapter(adapter);
    }

    @Override
    public ViewHost getHostContext() {
        return this;
    }
}
