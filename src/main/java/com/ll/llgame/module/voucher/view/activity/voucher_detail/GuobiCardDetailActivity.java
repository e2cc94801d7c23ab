/*
 * Voucher detail variant for a card that shows its remaining balance, description and most recent
 * consumption record. The base onCreate builds the binding and calls the overridden initView,
 * which adds this content view and fills in the balance. This onCreate then attaches a loading
 * popup and requests consumption records. At least one record expands the card to 180dp and shows
 * the first entry. No records, a non-zero error code, a failed callback or a request that could
 * not be sent all collapse it to 90dp with the bottom part hidden.
 */
package com.ll.llgame.module.voucher.view.activity.voucher_detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.proto.GameProto;
import com.app.proto.VoucherProto;
import app.model.net.NetworkCallback;
import app.model.net.NetworkResult;
import com.ll.llgame.R;
import app.ad.config.ViewJumpManager;
import app.request.GameSupportApi;
import app.common.TimeFormatUtils;
import app.common.ScreenUtils;
import app.common.MoneyFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 过币卡券详情页
 */
public class GuobiCardDetailActivity extends BaseVoucherDetailActivity {

  /**
   * Replaced by the response list; only the first entry is ever read.
   */
  private List<GameProto.Consume> consumeList = new ArrayList<>();
  private com.chad.library.adapter.base.status.LoadingPopup statusView;

  private LinearLayout rootView;
  private LinearLayout topLayout;
  private RelativeLayout bottomLayout;
  private TextView remainMoneyView;
  private TextView descView;
  private TextView consumeGameView;
  private TextView consumeTimeView;
  private TextView consumeMoneyView;
  private TextView queryAllView;

  /**
   * 生成内容布局
   */
  @Override
  protected View createContentView() {
    // Inflated without a parent. The base initView adds it to the content container, which gives
    // it the layout params that updateTopLayout later resizes.
    rootView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_voucher_detail_guobicard, null, false);
    remainMoneyView = rootView.findViewById(R.id.tv_remain_money);
    descView = rootView.findViewById(R.id.tv_desc);
    consumeGameView = rootView.findViewById(R.id.tv_consumer_game);
    consumeTimeView = rootView.findViewById(R.id.tv_consumer_time);
    consumeMoneyView = rootView.findViewById(R.id.tv_consumer_money);
    queryAllView = rootView.findViewById(R.id.tv_query_all_consumers);
    topLayout = rootView.findViewById(R.id.layout_guobi_card_top);
    bottomLayout = rootView.findViewById(R.id.layout_guobi_card_bottom);

    return rootView;
  }

  @Override
  protected void initView() {
    super.initView();
    // Null when the Intent lacked voucher data, in which case the base has already called finish.
    if (voucherData == null) {
      return;
    }

    // Balance is amount minus used amount, so 100 with 30 used shows 70.
    String info = MoneyFormatter.format(voucherData.getVoucher().getAmount() - voucherData.getVoucher().getUsedAmount());
    remainMoneyView.setText(info);

    descView.setText(voucherData.getVoucher().getDescription());

    queryAllView.setOnClickListener(this::onQueryAllClick);
  }

  private void onQueryAllClick(View view) {
    ViewJumpManager.openGuobiCardConsumeRecord(this, voucherData);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    statusView = new com.chad.library.adapter.base.status.LoadingPopup();
    // Runs after super.onCreate because the binding is created there.
    statusView.attach(binding.getRoot(), binding.contentLayout);
    statusView.setStatus(1);
    loadConsumeRecords();
  }

  private void loadConsumeRecords() {
    if (voucherData == null) {
      return;
    }
    // A false return means the request was not sent, which leads to the same collapsed state as a
    // failure.
    boolean success = GameSupportApi.requestConsumeRecords(voucherData.getVoucher().getVoucherId(), new NetworkCallback() {
      @Override
      public void onSuccess(NetworkResult result) {
        VoucherProto.Response response = (VoucherProto.Response) result.data;
        // Only error code 0 counts as success; any other response goes through onFailure.
        if (response != null && response.getErrorCode() == 0) {
          statusView.hideStatus();
          VoucherProto.ConsumeList list = response.getQueryConsumeRes();
          if (list.getConsumeCount() <= 0) {
            updateTopLayout(false);
          } else {
            consumeList = list.getConsumeList();
            updateTopLayout(true);
          }
        } else {
          onFailure(result);
        }
      }

      @Override
      public void onFailure(NetworkResult result) {
        statusView.hideStatus();
        updateTopLayout(false);
      }

      @Override
      public void onProgress(int hasReadLen, int totalLen) {

      }
    });
    if (!success) {
      statusView.hideStatus();
      updateTopLayout(false);
    }
  }

  private void updateTopLayout(boolean isDataSuccess) {
    if (isDataSuccess) {
      // The record's money gets a leading "-", and its time in seconds is multiplied by 1000
      // before formatting.
      rootView.getLayoutParams().height = ScreenUtils.dipToPxInt(this, 180f);
      topLayout.setBackgroundResource(R.drawable.bg_voucher_guobika_top_top_round);
      bottomLayout.setVisibility(View.VISIBLE);

      GameProto.Consume consume = consumeList.get(0);
      consumeGameView.setText(consume.getGameName());
      consumeMoneyView.setText(String.format("-%s", MoneyFormatter.format(consume.getMoney())));
      consumeTimeView.setText(TimeFormatUtils.formatDateTime(consume.getTime() * 1000L));
    } else {
      // Collapsed card: the top gets all corners rounded and the record area is hidden.
      rootView.getLayoutParams().height = ScreenUtils.dipToPxInt(this, 90f);
      topLayout.setBackgroundResource(R.drawable.bg_voucher_guobika_top_with_all_round);
      bottomLayout.setVisibility(View.GONE);
    }
  }
}
