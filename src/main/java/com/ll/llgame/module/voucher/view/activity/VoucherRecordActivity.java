package com.ll.llgame.module.voucher.view.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ll.llgame.module.voucher.view.adapter.VoucherAdapter;
import com.ll.llgame.module.voucher.view.adapter.model.VoucherData;
import com.ll.llgame.view.activity.BaseSingleRecyclerViewActivity;
import com.ll.llgame.view.widget.pager.CommonRecyclerView;
import com.ll.llgame.view.widget.recycler.CommonRecyclerViewDecoration;

import loader.VoucherRecordDataLoader;

public class VoucherRecordActivity extends BaseSingleRecyclerViewActivity {

  public VoucherData voucherData;

  @Override
  public void initParams() {
    super.initParams();

    // The key must match the sender's spelling exactly. If the extra is missing, voucherData is
    // null and that null is passed to the loader in createRecyclerView.
    voucherData = getIntent().getParcelableExtra("INTNEN_KEY_VOUCHER_DATA");
  }

  @Override
  public String getTitleText() {
    return "果币卡消费记录";
  }

  @Override
  public CommonRecyclerView createRecyclerView() {
    VoucherRecordDataLoader viewHolderCreatorGroup =
        new VoucherRecordDataLoader(this, voucherData);
    return new CommonRecyclerView.Builder(this, viewHolderCreatorGroup, VoucherAdapter.class)
        .setLayoutManager(new LinearLayoutManager(this))
        .setItemDecoration(new CommonRecyclerViewDecoration(this))
        .setBackgroundColor("#F4F4F4")
        .setRefreshEnable(false)
        .setLoadMoreEnable(false)
        .build();
  }
}
