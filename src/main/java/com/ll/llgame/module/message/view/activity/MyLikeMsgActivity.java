/*
 * Shows like messages in a paged list. onCreate inflates the binding, then init calls
 * initPresenter, initTitleBar and initRecyclerView in that order. The adapter's page requests go
 * through loadLikeMessages to the presenter's loadMessages, together with the adapter's own
 * completion callback. A LoadingPopup is attached over the list and becomes the adapter's empty
 * view. Clicking the popup in state 3 or 4 makes the adapter refresh.
 */
package com.ll.llgame.module.message.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ll.llgame.databinding.ActivityMyLikeBinding;
import com.ll.llgame.module.message.view.adapter.MessageAdapter;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.recycler.CommonRecyclerViewDecoration;

import com.ll.llgame.module.message.contract.MessageContract;
import com.ll.llgame.module.message.contract.MessageView;

import core.game.app.module.message.presenter.LikeMessagePresenter;

import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.entity.ListItemBase;
import com.chad.library.adapter.base.status.LoadingPopup;

import app.data.model.page.PageLifecycleCallback;

import kotlin.jvm.internal.Intrinsics;

public final class MyLikeMsgActivity extends BaseActivity implements MessageView {
    /**
     * Typed as the contract, so apart from creating it in initPresenter this activity only ever
     * calls loadMessages on it.
     */
    public MessageContract presenter;
    /**
     * Set once in onCreate. Every method copies it into a local and throws an
     * uninitialized-property error if it is still null.
     */
    public ActivityMyLikeBinding binding;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMyLikeBinding inflated = ActivityMyLikeBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater)");
        binding = inflated;
        if (inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        setContentView(inflated.getRoot());
        init();
    }
    public final void init() {
        // Runs first so that presenter is already set when the adapter, wired up afterwards, can
        // start asking for pages.
        initPresenter();
        initTitleBar();
        initRecyclerView();
    }
    public final void initRecyclerView() {
        ActivityMyLikeBinding activityMyLikeBinding = binding;
        if (activityMyLikeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityMyLikeBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        final MessageAdapter messageAdapter = new MessageAdapter();
        // the presenter is looked up on every load request
        messageAdapter.setRequestDataListener((pageIndex, pageSize, callback) -> loadLikeMessages(this, pageIndex, pageSize, callback));
        LoadingPopup loadingPopup = new LoadingPopup();
        ActivityMyLikeBinding activityMyLikeBinding2 = binding;
        if (activityMyLikeBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LinearLayout root = activityMyLikeBinding2.getRoot();
        ActivityMyLikeBinding activityMyLikeBinding3 = binding;
        if (activityMyLikeBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // attach takes the root layout and the recycler view. The same popup is then registered as
        // the adapter's empty view.
        loadingPopup.attach(root, activityMyLikeBinding3.recyclerView);
        loadingPopup.setEmptyText("暂无点赞消息");
        // The adapter is captured in the lambda, so handleLoadState can reload the list without
        // going back through the activity.
        loadingPopup.setOnStatusClickListener(state -> handleLoadState(messageAdapter, state));
        messageAdapter.setEmptyView(loadingPopup);
        ActivityMyLikeBinding activityMyLikeBinding4 = binding;
        if (activityMyLikeBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityMyLikeBinding4.recyclerView.setAdapter(messageAdapter);
        ActivityMyLikeBinding activityMyLikeBinding5 = binding;
        if (activityMyLikeBinding5 != null) {
            activityMyLikeBinding5.recyclerView.addItemDecoration(new CommonRecyclerViewDecoration(this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
    public final void initTitleBar() {
        ActivityMyLikeBinding activityMyLikeBinding = binding;
        if (activityMyLikeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        GPGameTitleBar gPGameTitleBar = activityMyLikeBinding.titleBar;
        gPGameTitleBar.getMidTitle().setText("赞");
        gPGameTitleBar.setLeftImgOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                MyLikeMsgActivity.onBackClick(MyLikeMsgActivity.this, view);
            }
        });
    }
    public final void initPresenter() {
        presenter = new LikeMessagePresenter(this);
    }
    @Override
    public PageLifecycleCallback getHelper() {
        return this;
    }
    @Override
    public void showLoading() {
    }
    @Override
    public void hideLoading() {
    }
    @Override
    public void refreshList() {
    }
    /**
     * Only states 3 and 4 call refresh. A click in any other state does nothing, so the list is
     * not reloaded.
     */
    public static final void handleLoadState(MessageAdapter messageAdapter, int state) {
        Intrinsics.checkNotNullParameter(messageAdapter, "$adapter");
        if (state == 3 || state == 4) {
            messageAdapter.refresh();
        }
    }
    /**
     * Passes the adapter's request on unchanged: the same pageIndex, pageSize and callback object
     * go to the presenter. Throws if presenter has not been set.
     */
    public static final void loadLikeMessages(MyLikeMsgActivity myLikeMsgActivity, int pageIndex, int pageSize, ListCallback<ListItemBase> loadCompleteCallback) {
        Intrinsics.checkNotNullParameter(myLikeMsgActivity, "this$0");
        MessageContract messageContract = myLikeMsgActivity.presenter;
        if (messageContract == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        Intrinsics.checkNotNullExpressionValue(loadCompleteCallback, "onLoadDataCompleteCallback");
        messageContract.loadMessages(pageIndex, pageSize, loadCompleteCallback);
    }
    /**
     * Target of the title bar's left image; closes the screen.
     */
    public static final void onBackClick(MyLikeMsgActivity myLikeMsgActivity, View view) {
        Intrinsics.checkNotNullParameter(myLikeMsgActivity, "this$0");
        myLikeMsgActivity.finish();
    }
}
