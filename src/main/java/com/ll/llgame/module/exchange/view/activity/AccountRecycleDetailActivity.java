package com.ll.llgame.module.exchange.view.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.ListItemBase;
import com.google.protobuf.InvalidProtocolBufferException;
import com.ll.llgame.databinding.ActivityRecycleDetailBinding;
import com.ll.llgame.module.exchange.adapter.AccountRecycleDetailAdapter;
import com.ll.llgame.view.activity.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.ad.config.ViewJumpManager;
import app.client.core.module.common.event.ExitEvent;
import app.model.AccountGameUin;
import app.model.GameUin;
import app.trade.model.VoucherQueryPacket;

/**
 * The recycling of one game account (opened with RECYCLE_GAME_UIN and the two voucher totals the
 * account is worth): the choice of voucher, then the verify-code step with the account and the
 * voucher type chosen; a finished recycling (ExitEvent) closes the page.
 */
public class AccountRecycleDetailActivity extends BaseActivity {

    private ActivityRecycleDetailBinding binding;
    private GameUin gameUin;
    private int commonVoucher;
    private int transformVoucher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRecycleDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventBus.getDefault().register(this);
        readExtras();
        binding.titleBar.setTitle("小号回收");
        binding.titleBar.setLeftImgOnClickListener(v -> finish());
        AccountRecycleDetailAdapter adapter = new AccountRecycleDetailAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        adapter.setNewData(rows());
    }

    private void readExtras() {
        commonVoucher = getIntent().getIntExtra("COMMON_VOUCHER_ALL_VALUE", 0);
        transformVoucher = getIntent().getIntExtra("TRANSFORM_VOUCHER_ALL_VALUE", 0);
        byte[] uin = getIntent().getByteArrayExtra("RECYCLE_GAME_UIN");
        if (uin != null) {
            try {
                gameUin = GameUin.parseFrom(uin);
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        }
    }

    /** The voucher choice: what the account is worth in common and in transform vouchers. */
    private List<ListItemBase> rows() {
        List<ListItemBase> rows = new ArrayList<>();
        VoucherQueryPacket vouchers = new VoucherQueryPacket();
        vouchers.title = "回收可得";
        vouchers.subtitle = "通用代金券 " + commonVoucher + "，转游代金券 " + transformVoucher;
        // recycling asks the user to agree to the agreement first (RecycleAllVoucherHolder)
        vouchers.enabled = true;
        // the holder's tabs show what the account brings in common (通用) and in cool (爽玩) vouchers
        vouchers.items = java.util.Collections.singletonList(app.model.VoucherInfo.newBuilder()
                .setAmount(commonVoucher).setTitle("通用代金券").build());
        vouchers.extras = java.util.Collections.singletonList(app.model.VoucherInfo.newBuilder()
                .setAmount(transformVoucher).setTitle("转游代金券").build());
        vouchers.listener = type -> {
            vouchers.type = type;
            binding.recyclerView.getAdapter().notifyDataSetChanged();
            return kotlin.Unit.INSTANCE;
        };
        vouchers.confirmListener = (agreed, type) -> {
            if (agreed) {
                ViewJumpManager.instance.openAccountExchangeVerify(AccountGameUin.newBuilder().setGameUin(gameUin).setVoucherType(type)
                        .setPayAmount(commonVoucher).setPriceProtectAmount(transformVoucher).build(), 3);
            }
            return kotlin.Unit.INSTANCE;
        };
        rows.add(vouchers);
        return rows;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecycleResultHandle(ExitEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
