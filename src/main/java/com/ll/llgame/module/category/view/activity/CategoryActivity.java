/*
 * Shows the category list. onCreate inflates the binding, registers on the event bus, creates the
 * presenter and sets up the list. The adapter has refresh and load-more off, and its request
 * listener hands the load callback to the presenter, which fills it. A loading popup serves as the
 * empty view. The screen closes from its close button or from CloseCategoryActivityEvent, which
 * the holders post when an entry is tapped.
 */
package com.ll.llgame.module.category.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.DataRequestListener;
import com.chad.library.adapter.base.status.LoadingPopup;
import com.core.shared.ui.ViewHost;
import com.ll.llgame.R;
import com.ll.llgame.databinding.ActivityCategoryBinding;
import com.ll.llgame.module.category.adapter.CategoryAdapter;
import com.ll.llgame.module.category.contract.CategoryContract;
import com.ll.llgame.module.category.presenter.CategoryPresenterImpl;
import com.ll.llgame.module.common.event.CommonEvents;
import com.ll.llgame.view.activity.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class CategoryActivity extends BaseActivity implements CategoryContract.CategoryView {
    private ActivityCategoryBinding binding;
    private CategoryContract.CategoryPresenter presenter;

    /**
     * Lets the anonymous request listener reach the presenter; the field is read at request time,
     * so the listener sees the presenter set in initPresenter.
     */
    public static final CategoryContract.CategoryPresenter getPresenter(CategoryActivity categoryActivity) {
        return categoryActivity.presenter;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityCategoryBinding inflated = ActivityCategoryBinding.inflate(getLayoutInflater());
        this.binding = inflated;
        setContentView(inflated.getRoot());
        EventBus.getDefault().register(this);
        // The presenter is created before the adapter is attached, so any data request made once
        // the adapter is set finds a non-null presenter.
        initPresenter();
        initViews();
    }

    private final void initPresenter() {
        this.presenter = new CategoryPresenterImpl();
        // The presenter receives this activity as its view; getHostContext supplies the activity
        // as its ViewHost.
        this.presenter.attachView(this);
    }

    private final void initViews() {
        RecyclerView recyclerView = this.binding.categoryRecycleView;
        Context context = this;
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        LoadingPopup loadStateView = new LoadingPopup();
        loadStateView.setContext(context);
        CategoryAdapter categoryAdapter = new CategoryAdapter();
        categoryAdapter.setEnableRefresh(false);
        categoryAdapter.setEnableLoadMore(false);
        categoryAdapter.setEmptyView(loadStateView);
        categoryAdapter.setRequestDataListener((DataRequestListener) new com.chad.library.adapter.base.DataRequestListener<com.chad.library.adapter.base.entity.ListItemBase>() {
            @Override
            public final void onRequestData(int offset, int limit,
                    com.chad.library.adapter.base.ListCallback<com.chad.library.adapter.base.entity.ListItemBase> onLoadDataCompleteCallback) {
                // Offset and limit are ignored and only the callback is passed on, so the
                // presenter alone decides which rows the list gets.
                CategoryActivity.getPresenter(CategoryActivity.this).requestCategoryData(onLoadDataCompleteCallback);
            }
        });
        this.binding.categoryRecycleView.setAdapter(categoryAdapter);
        this.binding.categoryClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CategoryActivity.this.finish();
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Putting the animation inside finish gives every close path, the button and the bus event
        // alike, the same bottom slide.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in onCreate; without it the bus would keep a reference
        // to the destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode makes finish run on the UI thread even if the event is posted from another
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onCloseCategoryActivityEvent(CommonEvents.CloseCategoryActivityEvent closeCategoryActivityEvent) {
        finish();
    }

    @Override
    public ViewHost getHostContext() {
        return this;
    }
}
