/*
 * Shows the open-server list as a paged RecyclerView: onCreateView inflates the binding, then
 * onViewCreated builds the adapter and presenter, attaches the fragment to the presenter and
 * routes the adapter's page requests through loadData to the presenter's requestData. The
 * presenter answers through the callback it is given, and a click anywhere on the root layout
 * opens a web page. onCreateView must run before onViewCreated, since every step reads the binding
 * and throws if it is unset.
 */
package com.ll.majia.shengxin.open_server.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.databinding.FragmentMajiaSxOpenServerBinding;
import com.ll.llgame.module.common.view.fragment.BasePageFragment;
import com.ll.majia.shengxin.open_server.adapter.MaJiaSXOpenServerAdapter;

import app.data.model.page.PageLifecycleCallback;
import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.status.EmptyView;
import app.channel.ApiUrls;
import app.ad.config.ViewJumpManager;
import core.module.majia.shengxin.openserver.contract.OpenServerPresenter;
import core.module.majia.shengxin.openserver.contract.OpenServerView;
import core.module.majia.shengxin.openserver.presenter.OpenServerPresenterImpl;

import kotlin.jvm.internal.Intrinsics;

public final class MaJiaSXOpenServerFragment extends BasePageFragment implements OpenServerView {
    /**
     * These three fields stay null until onCreateView sets the binding and onViewCreated sets the
     * adapter and presenter; each read of an unset one throws
     * UninitializedPropertyAccessException.
     */
    public MaJiaSXOpenServerAdapter adapter;
    public FragmentMajiaSxOpenServerBinding binding;
    public OpenServerPresenter presenter;

    /**
     * Static form of the adapter's request listener: the fragment is passed in explicitly, and
     * page, page size and completion callback go to the presenter unchanged.
     */
    public static final void loadData(MaJiaSXOpenServerFragment maJiaSXOpenServerFragment, int page, int pageSize, ListCallback loadCompleteCallback) {
        Intrinsics.checkNotNullParameter(maJiaSXOpenServerFragment, "this$0");
        OpenServerPresenter openServerPresenter = maJiaSXOpenServerFragment.presenter;
        if (openServerPresenter != null) {
            Intrinsics.checkNotNullExpressionValue(loadCompleteCallback, "onLoadDataCompleteCallback");
            openServerPresenter.requestData(page, pageSize, loadCompleteCallback);
            return;
        }
        // throwUninitializedPropertyAccessException always throws, so the throw null after it is
        // never reached and only ends the branch for the compiler.
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    /**
     * Ignores the clicked view and opens a web view with an empty title on ApiUrls.signInUrl.
     */
    public static final void onRulesClick(MaJiaSXOpenServerFragment maJiaSXOpenServerFragment, View view) {
        Intrinsics.checkNotNullParameter(maJiaSXOpenServerFragment, "this$0");
        ViewJumpManager.openWebView(maJiaSXOpenServerFragment.getContext(), "", ApiUrls.signInUrl);
    }

    @Override
    public PageLifecycleCallback getViewProvider() {
        // Returns the fragment itself as the PageLifecycleCallback for the page base class.
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated with no parent; the root is a LinearLayout that the fragment host attaches.
        FragmentMajiaSxOpenServerBinding inflate = FragmentMajiaSxOpenServerBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater)");
        this.binding = inflate;
        // inflate was just checked non-null, so this test always passes and the throw below is
        // never reached.
        if (inflate != null) {
            LinearLayout root = inflate.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return root;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        FragmentMajiaSxOpenServerBinding fragmentMajiaSxOpenServerBinding = this.binding;
        if (fragmentMajiaSxOpenServerBinding != null) {
            // The layout manager takes its context from the inflated root view.
            fragmentMajiaSxOpenServerBinding.recyclerView.setLayoutManager(new LinearLayoutManager(fragmentMajiaSxOpenServerBinding.getRoot().getContext()));
            this.adapter = new MaJiaSXOpenServerAdapter();
            this.presenter = new OpenServerPresenterImpl();
            OpenServerPresenter openServerPresenter = this.presenter;
            if (openServerPresenter != null) {
                // attachView runs before the adapter gets its request listener, so any page
                // request reaches a presenter that already has this view attached.
                openServerPresenter.attachView(this);
                MaJiaSXOpenServerAdapter maJiaSXOpenServerAdapter = this.adapter;
                if (maJiaSXOpenServerAdapter != null) {
                    // Each page request calls loadData with this fragment, the page number, the
                    // page size and the adapter's completion callback.
                    maJiaSXOpenServerAdapter.setRequestDataListener((page, pageSize, callback) -> loadData(this, page, pageSize, callback));
                    EmptyView emptyView = new EmptyView();
                    // The empty view gets the fragment's context and is handed to the adapter
                    // before the adapter is attached to the RecyclerView.
                    emptyView.setContext(getContext());
                    MaJiaSXOpenServerAdapter maJiaSXOpenServerAdapter2 = this.adapter;
                    if (maJiaSXOpenServerAdapter2 != null) {
                        maJiaSXOpenServerAdapter2.setEmptyView(emptyView);
                        FragmentMajiaSxOpenServerBinding fragmentMajiaSxOpenServerBinding2 = this.binding;
                        if (fragmentMajiaSxOpenServerBinding2 != null) {
                            RecyclerView recyclerView = fragmentMajiaSxOpenServerBinding2.recyclerView;
                            MaJiaSXOpenServerAdapter maJiaSXOpenServerAdapter3 = this.adapter;
                            if (maJiaSXOpenServerAdapter3 != null) {
                                recyclerView.setAdapter(maJiaSXOpenServerAdapter3);
                                FragmentMajiaSxOpenServerBinding fragmentMajiaSxOpenServerBinding3 = this.binding;
                                if (fragmentMajiaSxOpenServerBinding3 != null) {
                                    // The click listener goes on the whole root layout, not on a
                                    // single button.
                                    fragmentMajiaSxOpenServerBinding3.rootLayout.setOnClickListener(clickedView -> onRulesClick(this, clickedView));
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
