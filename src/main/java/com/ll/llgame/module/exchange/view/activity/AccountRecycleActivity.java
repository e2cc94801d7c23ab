package com.ll.llgame.module.exchange.view.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.entity.ListItemBase;
import com.chad.library.adapter.base.status.EmptyView;
import com.ll.llgame.databinding.ActivityAccountRecycleBinding;
import com.ll.llgame.module.exchange.adapter.AccountRecycleListAdapter;
import com.ll.llgame.view.activity.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.client.core.module.common.event.ExitEvent;
import app.data.model.MyRecycleGame;
import app.model.AccountExchangeProto;
import app.model.net.NetworkCallback;
import app.model.net.NetworkResult;
import app.model.network.NetworkRequest;
import app.trade.model.RecycleItem;
import app.voucher.service.VoucherApi;

/**
 * Recycling: the user's games with accounts that can be recycled (market command 63,
 * AccountExchangeProto.recycle_games), one row each; a finished recycling (ExitEvent) reloads.
 */
public class AccountRecycleActivity extends BaseActivity {

    private ActivityAccountRecycleBinding binding;
    private AccountRecycleListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAccountRecycleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventBus.getDefault().register(this);
        binding.titleBar.setTitle("小号回收");
        binding.titleBar.setLeftImgOnClickListener(v -> finish());
        adapter = new AccountRecycleListAdapter();
        EmptyView emptyView = new EmptyView();
        emptyView.setContext(this);
        emptyView.setEmptyText("暂无可回收的小号");
        adapter.setEmptyView(emptyView);
        adapter.setRequestDataListener(this::loadGames);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
    }

    private void loadGames(int offset, int count, final ListCallback<ListItemBase> callback) {
        boolean sent = VoucherApi.instance.queryRecyclableGames(offset, count, new NetworkRequest(new NetworkCallback() {
            @Override
            public void onSuccess(NetworkResult result) {
                if (!(result.data instanceof AccountExchangeProto)
                        || ((AccountExchangeProto) result.data).getResultCode() != 0) {
                    onFailure(result);
                    return;
                }
                List<ListItemBase> rows = new ArrayList<>();
                for (MyRecycleGame game : ((AccountExchangeProto) result.data).getRecycleGamesList()) {
                    RecycleItem row = new RecycleItem();
                    row.setMyRecycleGame(game);
                    rows.add(row);
                }
                callback.onSuccess(rows);
            }

            @Override
            public void onFailure(NetworkResult result) {
                callback.onFail();
            }
        }, this));
        if (!sent) {
            callback.onFail();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecycleResultHandle(ExitEvent event) {
        adapter.refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
