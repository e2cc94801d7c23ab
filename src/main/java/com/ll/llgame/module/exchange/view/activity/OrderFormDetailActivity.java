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
import com.ll.llgame.module.exchange.presenter.AccountDetailPresenter;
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
import app.data.model.AccountExchangeItem;
import app.exchange.sale.AccountConsumeQaDialog;
import app.model.BuyItem;
import app.trade.callback.AccountCallback;

/**
 * The detail of an account order (opened with INTENT_KEY_ORDER_NUM and, when known, the order as
 * INTENT_KEY_BUY_ITEM): the order's account, loaded by its id as the account detail loads it
 * (AccountDetailPresenter, command 37: its title, pictures, information and release date; the
 * order's date until it answers; then the download button of the account's game) and, while it
 * waits for payment, the pay button that opens the pay page. A change of the payment state
 * (PaymentStateChangedEvent) closes the waiting bar.
 */
public class OrderFormDetailActivity extends BaseActivity implements AccountCallback {

    private ActivityOrderFormDetailBinding binding;
    private AccountDetailPresenter presenter;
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
        adapter.setEnableRefresh(false);
        adapter.setEnableLoadMore(false);
        adapter.setNewData(rows());
        long accountId = accountId();
        if (accountId > 0) {
            presenter = new AccountDetailPresenter(false, false);
            presenter.attachView(this);
            adapter.setRequestDataListener((page, pageSize, callback) -> presenter.loadData(accountId, callback));
        }
        binding.list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.list.setAdapter(adapter);
        initBottom();
    }

    /** The order's account: the BuyItem's item_id, else the number the pay result passes (the item id too); 0 when neither is a number. */
    private long accountId() {
        String id = buyItem != null && !buyItem.getItemId().isEmpty() ? buyItem.getItemId() : orderNumber;
        try {
            return Long.parseLong(id);
        } catch (NumberFormatException e) {
            return 0L;
        }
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

    @Override
    public void onAccountInfo(AccountExchangeItem accountInfo) {
        binding.tvSellTitle.setText(accountInfo.getTitle());
        binding.downloadBtn.setSoftData(accountInfo.getSoftData(), true);
        binding.downloadBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAccountCount(int count) {
    }

    @Override
    public void onAccountNamed(String name, int value) {
    }

    @Override
    public void onAccountStatus(int status) {
    }

    @Override
    public void onBuyItem(BuyItem buyItem) {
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
        if (presenter != null) {
            presenter.detachView();
        }
        EventBus.getDefault().unregister(this);
    }
}
