package com.ll.llgame.module.exchange.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.ListItemBase;
import com.google.protobuf.InvalidProtocolBufferException;
import com.ll.llgame.R;
import com.ll.llgame.databinding.ActivityOrderFormDetailBinding;
import com.ll.llgame.module.exchange.adapter.OrderFormDetailAdapter;
import com.ll.llgame.view.activity.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.ad.config.ViewJumpManager;
import app.client.core.module.common.event.AccountConsumeQAEvent;
import app.client.core.module.common.event.PaymentStateChangedEvent;
import app.client.main.module.trade.model.AccountDetailDateItem;
import app.exchange.sale.AccountConsumeQaDialog;
import app.model.BuyItem;

/**
 * The detail of an account order (opened with INTENT_KEY_ORDER_NUM and, when known, the order as
 * INTENT_KEY_BUY_ITEM): its date and, while it waits for payment, the pay button that opens the
 * pay page. A change of the payment state (PaymentStateChangedEvent) closes the waiting bar.
 */
public class OrderFormDetailActivity extends BaseActivity {

    private ActivityOrderFormDetailBinding binding;
    private BuyItem buyItem;
    private String orderNumber = "";
    private boolean isResumed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOrderFormDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventBus.getDefault().register(this);
        readExtras();
        binding.titlebar.setTitle("订单详情");
        binding.titlebar.setLeftImgOnClickListener(v -> finish());
        OrderFormDetailAdapter adapter = new OrderFormDetailAdapter();
        binding.list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.list.setAdapter(adapter);
        adapter.setNewData(rows());
        initBottom();
    }

    private void readExtras() {
        String order = getIntent().getStringExtra("INTENT_KEY_ORDER_NUM");
        orderNumber = order == null ? "" : order;
        byte[] item = getIntent().getByteArrayExtra("INTENT_KEY_BUY_ITEM");
        if (item != null) {
            try {
                buyItem = BuyItem.parseFrom(item);
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        }
    }

    private List<ListItemBase> rows() {
        List<ListItemBase> rows = new ArrayList<>();
        if (buyItem != null) {
            AccountDetailDateItem date = new AccountDetailDateItem();
            date.setTimestamp(buyItem.getCreateTime());
            rows.add(date);
        }
        return rows;
    }

    /** Status 2 waits for payment (as the purchase records read it): only then the pay button shows. */
    private void initBottom() {
        binding.tvSellTitle.setText(orderNumber);
        boolean waiting = buyItem != null && buyItem.getStatus() == 2;
        binding.bottomView.setVisibility(waiting ? View.VISIBLE : View.GONE);
        binding.tvPay.setText(waiting ? getString(R.string.sale_state_waiting_pay) : "");
        binding.tvPay.setOnClickListener(v -> {
            if (buyItem != null) {
                ViewJumpManager.openPayAccount(buyItem);
            }
        });
        binding.tvCancelOrder.setOnClickListener(v -> finish());
        binding.tvConfirm.setOnClickListener(v -> finish());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCountDownTimeEvent(PaymentStateChangedEvent event) {
        binding.bottomView.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountConsumeQAEvent(AccountConsumeQAEvent event) {
        if (isResumed) {
            AccountConsumeQaDialog.INSTANCE.showDialog(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
