/*
 * Base for game-detail sub-pages that each show one paged list. onCreateView inflates a shared
 * layout and binds its views. The list is wired up only in onLazyLoad: the subclass's adapter gets
 * an empty view with an optional hint, and a data-request listener that hands every page request
 * to onLoadMore. Subclasses supply the adapter, the loading and the hint. The bindings are
 * released in onDestroyView.
 */
package com.ll.llgame.module.game.view.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.ListItemBase;
import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.DataRequestListener;
import com.ll.llgame.R;
import com.ll.llgame.module.common.view.fragment.BaseFragment;
import com.ll.llgame.module.game.view.GameDetailEmptyView;
import com.ll.llgame.module.game.view.GameDetailSubNoDataTitle;

public abstract class GameDetailSubBaseFragment extends BaseFragment {

    /**
     * Kept from onCreateView so onDestroyView can clear the bound fields.
     */
    private Unbinder unbinder;

    /**
     * 正常内容 RecyclerView
     */
    @BindView(R.id.game_detail_sub_base_recycler_view)
    RecyclerView mRecyclerView;

    /**
     * 无相关数据的标题
     */
    @BindView(R.id.game_detail_sub_base_no_data_title)
    GameDetailSubNoDataTitle mNoDataTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_detail_sub_base, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    protected void setupRecyclerView() {
        GameDetailEmptyView gameDetailEmptyView = new GameDetailEmptyView();
        gameDetailEmptyView.setContext(getContext());
        // The hint is applied only when it is non-empty. A null or empty hint keeps
        // GameDetailEmptyView's own default.
        if (!TextUtils.isEmpty(getEmptyHint())) {
            gameDetailEmptyView.setHint(getEmptyHint());
        }
        getAdapter().c(false);
        getAdapter().a(gameDetailEmptyView);
        // Each page request passes the current item count, the requested row count and the
        // callback straight to onLoadMore. The subclass must deliver its results through that
        // callback.
        getAdapter().setRequestDataListener(new DataRequestListener<ListItemBase>() {
            @Override
            public void onRequestData(int currentCount, int rowCount, final ListCallback<ListItemBase> handler) {
                onLoadMore(currentCount, rowCount, handler);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // getAdapter is called four times while this list is set up. It must return the same
        // instance every time, or the one configured above would not be the one attached here.
        mRecyclerView.setAdapter(getAdapter());
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // Setup is deferred to lazy load, so the recycler view has no adapter or layout manager
        // until then.
        setupRecyclerView();
    }

    protected abstract void onLoadMore(int currentCount, int rowCount, ListCallback handler);

    protected abstract BaseQuickAdapter getAdapter();

    protected abstract CharSequence getEmptyHint();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbind only if onCreateView ran and bound the views.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
