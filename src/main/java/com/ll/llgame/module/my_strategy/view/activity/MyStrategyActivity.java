/*
 * Shows a paged vertical list whose pages are loaded through a presenter, with a title bar that
 * opens an instructions web page. onCreate inflates the binding and then calls init, which builds
 * the presenter, the title bar and the list in that order. Each page request from the adapter goes
 * through requestData to the presenter, along with the current user's uin, which is read once when
 * the list is set up. getInfo hands back the activity itself as the page lifecycle callback.
 */
package com.ll.llgame.module.my_strategy.view.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.databinding.ActivityMyStrategyBinding;
import com.ll.llgame.module.community.adapter.MyCommunityPublishAdapter;
import com.ll.llgame.view.activity.BaseActivity;

import app.channel.ApiUrls;
import app.ad.config.UserInfoManager;
import app.ad.config.ViewJumpManager;
import app.common.ScreenUtils;
import app.player.listener.InfoProvider;
import app.player.listener.TaskListener;
import app.view.delegate.MyStrategyPresenter;

import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.status.LoadingPopup;
import app.analytics.Analytics;
import app.data.model.page.PageLifecycleCallback;

public final class MyStrategyActivity extends BaseActivity implements InfoProvider {
    public ActivityMyStrategyBinding binding;

    public TaskListener presenter;
    public MyCommunityPublishAdapter adapter;

    private void requestData(long uin, int page, final int limit,
            final ListCallback onLoadDataCompleteCallback) {
        presenter.onResult(page, limit, uin, onLoadDataCompleteCallback);
    }

    public final void initList() {
        // The uin is read once here and captured by the request listener, so every later page load
        // uses this value.
        final long uin = UserInfoManager.getUserInfo().getUin();
        adapter = new MyCommunityPublishAdapter();
        LoadingPopup loadingPopup = new LoadingPopup();
        // The popup is attached to both the root and the list so it can stand in for the list
        // while loading or when it is empty.
        loadingPopup.attach(binding.getRoot(), binding.list);
        loadingPopup.setEmptyText("暂无内容");
        adapter.setEmptyView(loadingPopup);
        // The adapter supplies the page and limit; this lambda adds the captured uin and forwards
        // the callback so the presenter can report the loaded page back.
        adapter.setRequestDataListener((page, limit, callBack) -> requestData(uin, page, limit, callBack));
        binding.list.setLayoutManager(
                new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.list.setAdapter(adapter);
        binding.list.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                    @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Only the first row gets a 15dp top gap; every row gets a 10dp bottom gap, so
                // adjacent rows end up 10dp apart.
                int position = parent.getChildLayoutPosition(view);
                if (position == 0) {
                    outRect.top = ScreenUtils.dipToPxInt(MyStrategyActivity.this, 15f);
                }
                outRect.bottom = ScreenUtils.dipToPxInt(MyStrategyActivity.this, 10f);
            }
        });
    }

    public final void initPresenter() {
        presenter = new MyStrategyPresenter(this);
    }

    public final void initTitleBar() {
        binding.titlebar.getMidTitle().setText("我的攻略");
        binding.titlebar.setRightText("攻略须知", view -> {
            ViewJumpManager.openWebView(this, "", ApiUrls.INSTANCE.getStrategyInstructUrl());
            // Reports an analytics event each time the link is tapped, after the web page is
            // opened.
            Analytics.getInstance().getReporter().report(2187);
        });
        binding.titlebar.setLeftImgOnClickListener(view -> finish());
    }

    /**
     * The presenter is created first because the list's load callback calls presenter.onResult.
     */
    public final void init() {
        initPresenter();
        initTitleBar();
        initList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set before init, because all three init steps read views from it.
        binding = ActivityMyStrategyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }

    @Override
    public PageLifecycleCallback getInfo() {
        // Returning this compiles only because the activity is itself a PageLifecycleCallback.
        return this;
    }
}
