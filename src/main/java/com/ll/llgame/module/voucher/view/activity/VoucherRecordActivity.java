/*
 * Screen that lists records for a single voucher. beforeInitViews reads a VoucherData from the
 * launching intent, and createContentView passes that object to a VoucherRecordDataLoader and
 * builds the one list page around it.
 */
package com.ll.llgame.module.voucher.view.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ll.llgame.module.voucher.view.adapter.VoucherAdapter;
import com.ll.llgame.module.voucher.view.adapter.model.VoucherData;
import com.ll.llgame.view.activity.BaseSingleRecyclerViewActivity;
import com.ll.llgame.view.widget.recycler.RecyclerPage;
import com.ll.llgame.view.widget.recycler.CommonRecyclerViewDecoration;

import loader.VoucherRecordDataLoader;

public class VoucherRecordActivity extends BaseSingleRecyclerViewActivity {

  public VoucherData voucherData;

  @Override
  public void beforeInitViews() {
    super.beforeInitViews();

    // The key must match the sender's spelling exactly. If the extra is missing, voucherData is
    // null and that null is passed to the loader in createContentView.
    voucherData = getIntent().getParcelableExtra("INTNEN_KEY_VOUCHER_DATA");
  }

  @Override
  public String getTitleText() {
    return "果币卡消费记录";
  }

  @Override
  public RecyclerPage<?> createContentView() {
    // The loader gets whatever voucherData holds at this point, so it depends on beforeInitViews
    // having already read the intent extra.
    VoucherRecordDataLoader dataLoader =
        new VoucherRecordDataLoader(this, voucherData);
    // Pull-to-refresh and load-more are both off, so this page never asks the loader for a second
    // batch.
    return new RecyclerPage.Builder(this, dataLoader, VoucherAdapter.class)
        .setLayoutManager(new LinearLayoutManager(this))
        .setItemDecoration(new CommonRecyclerViewDecoration(this))
        .setBackgroundColor("#F4F4F4")
        .setRefreshEnable(false)
        .setLoadMoreEnable(false)
        .build();
  }
}
