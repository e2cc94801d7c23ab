/*
 * Base for a paged bill record list. onCreateView inflates the common list layout. onViewCreated
 * then creates the subclass's loader and sets up a BillAdapter whose page requests are forwarded
 * to that loader. The adapter is built when the view is created but is attached to the
 * RecyclerView only when the page lazily starts. Subclasses supply the loader and the empty-state
 * text.
 */
package com.ll.llgame.module.bill.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.databinding.FragmentCommonListBinding;
import com.ll.llgame.module.bill.view.adapter.BillAdapter;
import com.ll.llgame.module.common.view.fragment.BasePageFragment;
import com.ll.llgame.view.widget.recycler.CommonRecyclerViewDecoration;

import com.chad.library.adapter.base.status.EmptyView;
import common.game.app.module.bill.contract.RecordLoader;
import common.game.app.module.bill.contract.RecordView;
import app.data.model.page.PageLifecycleCallback;

public abstract class BillRecordBaseFragment extends BasePageFragment implements
    RecordView {

  public FragmentCommonListBinding binding;

  public RecordLoader loader;

  public BillAdapter adapter;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    binding = FragmentCommonListBinding.inflate(getLayoutInflater(), container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The loader is created before setupList, and the request listener reads the loader field at
    // call time, so it is already set by then.
    initLoader();
    setupList();
  }

  @Override
  public void onPageLazyStart() {
    super.onPageLazyStart();
    this.binding.recyclerView.setAdapter(adapter);
  }

  /**
   * Returns 0 before onViewCreated has built the adapter.
   */
  public int getListSize() {
    if (adapter != null) {
      //noinspection ConstantConditions
      return adapter.getData().size();
    }
    return 0;
  }

  public final void setupList() {
    this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
        RecyclerView.VERTICAL, false));
    this.binding.recyclerView.addItemDecoration(new CommonRecyclerViewDecoration(getContext()));
    this.adapter = new BillAdapter();
    EmptyView emptyViewConfig = new EmptyView();
    emptyViewConfig.setContext(getContext());
    emptyViewConfig.setEmptyText(getEmptyText());
    //noinspection ConstantConditions
    adapter.setEnableRefresh(false);
    //noinspection ConstantConditions
    adapter.setEmptyView(emptyViewConfig);
    //noinspection ConstantConditions
    adapter.setRequestDataListener((page, pageSize, onLoadDataCompleteCallback) -> {
      //noinspection ConstantConditions
      loader.load(page, pageSize, onLoadDataCompleteCallback);
    });
  }

  public final void initLoader() {
    loader = createLoader();
  }

  public void reload() {
    // Does nothing before the view is created, because the adapter is null until then.
    if (adapter != null) {
      adapter.refresh();
    }
  }

  /**
   * @return 用于加载数据
   */
  public abstract RecordLoader createLoader();

  @Override
  public PageLifecycleCallback getPageLifecycleCallback() {
    return this;
  }
}
