package com.ll.majia.shengxin.home.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.status.EmptyView;
import com.ll.llgame.databinding.FragmentMajiaSxHomeBinding;
import com.ll.llgame.module.common.view.fragment.BasePageFragment;
import com.ll.majia.main.LLMaJiaActivity;
import com.ll.majia.shengxin.home.adapter.MaJiaSXHomeAdapter;

import app.data.model.page.PageLifecycleCallback;
import app.dravonia.contract.DravoNiaView;
import app.dravonia.list.DravoNiaPresenter;

/**
 * The home tab of the "shengxin" exchange version (LLMaJiaActivity): recommended accounts, quick
 * entrances and the cost-nice accounts, page by page (DravoNiaPresenter).
 */
public class MaJiaSXHomeFragment extends BasePageFragment implements DravoNiaView {

    private FragmentMajiaSxHomeBinding binding;
    private final DravoNiaPresenter presenter = new DravoNiaPresenter();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = FragmentMajiaSxHomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        presenter.attach(this);
        MaJiaSXHomeAdapter adapter = new MaJiaSXHomeAdapter();
        EmptyView emptyView = new EmptyView();
        emptyView.setContext(getContext());
        adapter.setEmptyView(emptyView);
        adapter.setRequestDataListener((offset, count, callback) -> presenter.load(offset, count, callback));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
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

    @Override
    public String getRecommendSource() {
        return "首页推荐";
    }

    @Override
    public void selectTab(int index) {
        if (getActivity() instanceof LLMaJiaActivity) {
            ((LLMaJiaActivity) getActivity()).setCurrentTab(index);
        }
    }
}
