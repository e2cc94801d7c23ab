package com.ll.majia.home.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.status.EmptyView;
import com.ll.llgame.databinding.FragmentMajiaHomeBinding;
import com.ll.llgame.module.common.view.fragment.BasePageFragment;

import app.data.model.page.PageLifecycleCallback;
import app.hotgame.contract.HotGameListView;
import app.hotgame.list.HotGameListPresenter;

/**
 * The home tab of the exchange version (LLMaJiaActivity): the hot-game strip and then the
 * accounts on sale, page by page (HotGameListPresenter), grouped under their titles
 * (MaJiaHomeDecoration); pulling down reloads.
 */
public class MaJiaHomeFragment extends BasePageFragment implements HotGameListView {

    private FragmentMajiaHomeBinding binding;
    private final HotGameListPresenter presenter = new HotGameListPresenter();
    private MaJiaHomeAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = FragmentMajiaHomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        presenter.attach(this);
        adapter = new MaJiaHomeAdapter();
        EmptyView emptyView = new EmptyView();
        emptyView.setContext(getContext());
        adapter.setEmptyView(emptyView);
        adapter.setRequestDataListener((offset, count, callback) -> presenter.load(offset, count, callback));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.recyclerView.addItemDecoration(new MaJiaHomeDecoration(adapter));
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(() -> {
            adapter.refresh();
            binding.refreshLayout.setRefreshing(false);
        });
    }

    @Override
    public void onDestroyView() {
        presenter.detach();
        super.onDestroyView();
    }

    @Override
    public PageLifecycleCallback getLifecycleOwner() {
        return this;
    }
}
