package com.ll.llgame.module.recharge_welfare.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.status.EmptyView;
import com.ll.llgame.databinding.ActivityRechargeWelfareBinding;
import com.ll.llgame.module.common.model.MappedListCallback;
import com.ll.llgame.module.recharge_welfare.adapter.RechargeAdapter;
import com.ll.llgame.module.voucher.model.VoucherData;
import com.ll.llgame.view.activity.BaseActivity;

import app.ad.config.UserInfoManager;
import app.model.SoftData;
import app.recharge.model.CouponItem;
import app.recharge.model.VoucherItem;
import app.recharge.presenter.RechargeWelfarePresenter;
import app.recharge.view.RechargeListView;
import app.recharge.view.RechargePresenter;
import app.recharge.view2.RechargeView;

/**
 * The recharge welfare page of a game (ViewJumpManager.openRechargeWelfare): its recharge discount
 * above, then its vouchers and activities page by page (RechargeWelfarePresenter). States: 0 shown,
 * 2 nothing to show, 3 the request failed, 4 no game.
 */
public class RechargeWelfareActivity extends BaseActivity implements RechargeView, RechargeListView {
    public static final String INTENT_KEY_SOFT_DATA = "INTENT_KEY_SOFT_DATA";

    private ActivityRechargeWelfareBinding binding;
    private RechargeWelfarePresenter presenter;
    private EmptyView stateView;
    private RechargeAdapter adapter;
    /** Buys the amount typed into the discount block (a discounted recharge, paid through the pay dialog). */
    private final RechargePresenter rechargePresenter = new RechargePresenter(this);

    public static void start(Context context, SoftData soft) {
        Intent intent = new Intent(context, RechargeWelfareActivity.class);
        if (soft != null) {
            intent.putExtra(INTENT_KEY_SOFT_DATA, soft.toByteArray());
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRechargeWelfareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.setTitle("充值福利");
        binding.titleBar.setLeftImgOnClickListener(v -> finish());
        binding.rechargeWelfare.setVisibility(View.GONE);

        presenter = new RechargeWelfarePresenter(readSoftData(), UserInfoManager.getUserInfo().getUin());
        presenter.attachView(this);

        adapter = new RechargeAdapter();
        stateView = new EmptyView();
        stateView.setContext(this);
        stateView.setEmptyText("暂无充值福利");
        adapter.setEmptyView(stateView);
        // The presenter pages by vouchers, the list by rows: a next page starts after the vouchers
        // shown, and a page with fewer vouchers than asked (the activities follow them) is the last.
        adapter.setRequestDataListener((start, count, callback) -> presenter.loadVoucherPage(
                start == 0 ? 0 : vouchers(adapter.getData()), count, new MappedListCallback(callback) {
                    @Override
                    public void onSuccess(List<?> items) {
                        adapter.setEnableLoadMore(vouchers(items) >= count);
                        callback.onSuccess(items);
                    }
                }));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
    }

    private static int vouchers(List<?> rows) {
        int count = 0;
        for (Object row : rows) {
            if (row instanceof VoucherData || row instanceof VoucherItem) {
                count++;
            }
        }
        return count;
    }

    private SoftData readSoftData() {
        byte[] bytes = getIntent().getByteArrayExtra(INTENT_KEY_SOFT_DATA);
        if (bytes == null) {
            return null;
        }
        try {
            return SoftData.parseFrom(bytes);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public boolean isLive() {
        return !isFinishing() && !isDestroyed();
    }

    @Override
    public void showState(int state) {
        switch (state) {
            case 2:
                stateView.setEmptyText("暂无充值福利");
                break;
            case 3:
            case 4:
                stateView.setEmptyText("加载失败，请稍后重试");
                break;
            default:
                break;
        }
    }

    /** The game's recharge discount shows above the list. */
    @Override
    public void showCoupon(CouponItem coupon, int position) {
        binding.rechargeWelfare.setVisibility(View.VISIBLE);
        binding.rechargeWelfare.binding.titleView.setText(coupon.getGame().getBase().getAppName());
        rechargePresenter.bindModel(coupon);
        binding.rechargeWelfare.binding.actionView.setOnClickListener(v ->
                rechargePresenter.buyVoucher(binding.rechargeWelfare.binding.input.getText().toString()));
    }

    /** After a recharge the discount block is asked for again. */
    @Override
    public void refreshList() {
        presenter.reloadVouchers(0);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }
}
