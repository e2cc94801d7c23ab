package com.ll.llgame.module.voucher.view.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.entity.ListItemBase;
import com.chad.library.adapter.base.status.EmptyView;
import com.ll.llgame.databinding.ActivityAutoVoucherDetailBinding;
import com.ll.llgame.module.voucher.view.adapter.AutoVoucherDetailAdapter;
import com.ll.llgame.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.ad.config.UserInfoManager;
import app.channel.ApiUrls;
import app.client.main.base.BasePresenter;
import app.model.ItemInfo;
import app.model.VoucherListInfo;
import app.model.net.NetworkCallback;
import app.model.net.NetworkResult;
import app.model.net.RequestDispatcher;
import app.voucher.model.VoucherItem;
import app.voucher.service.AutoVoucherDetailRequest;
import com.ll.llgame.model.UserInfo;

/**
 * The records of one automatic voucher (ViewJumpManager.openAutoVoucherDetail, extra
 * INTENT_KEY_AUTO_VOUCHER_ID), page by page (request code 1547, answered by an
 * app.model.VoucherListInfo).
 */
public class AutoVoucherDetailActivity extends BaseActivity {
    public static final int REQUEST_CODE = 1547;

    private ActivityAutoVoucherDetailBinding binding;
    private long autoVoucherId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAutoVoucherDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        autoVoucherId = getIntent().getLongExtra("INTENT_KEY_AUTO_VOUCHER_ID", 0L);
        binding.titleBar.setTitle("自动代金券明细");
        binding.titleBar.setLeftImgOnClickListener(v -> finish());

        AutoVoucherDetailAdapter adapter = new AutoVoucherDetailAdapter();
        EmptyView emptyView = new EmptyView();
        emptyView.setContext(this);
        emptyView.setEmptyText("暂无明细");
        adapter.setEmptyView(emptyView);
        adapter.setRequestDataListener(this::loadRecords);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
    }

    private void loadRecords(int start, int count, ListCallback<ListItemBase> callback) {
        AutoVoucherDetailRequest.Builder request = AutoVoucherDetailRequest.newBuilder()
                .setAutoVoucherId(autoVoucherId).setStart(start).setCount(count);
        UserInfo user = UserInfoManager.getUserInfo();
        if (user != null && user.isLoggedIn()) {
            request.setUin(user.getUin());
            if (user.getLoginKey() != null) {
                request.setLoginKey(user.getLoginKey());
            }
        }
        boolean sent = RequestDispatcher.getInstance().send(ApiUrls.voucherInfoUrl,
                BasePresenter.buildRequest(REQUEST_CODE, request.build().toByteArray()).toByteArray(),
                new NetworkCallback() {
                    @Override
                    public void onSuccess(NetworkResult result) {
                        if (!(result.data instanceof VoucherListInfo)) {
                            onFailure(result);
                            return;
                        }
                        List<ListItemBase> items = new ArrayList<>();
                        for (ItemInfo info : ((VoucherListInfo) result.data).getVoucherList()) {
                            VoucherItem item = new VoucherItem();
                            item.setInfo(info);
                            items.add(item);
                        }
                        callback.onSuccess(items);
                    }

                    @Override
                    public void onFailure(NetworkResult result) {
                        callback.onFail();
                    }

                    @Override
                    public void onProgress(int current, int total) {
                    }
                });
        if (!sent) {
            callback.onFail();
        }
    }
}
