/*
 * Shows a list of vouchers in a RecyclerView, one GameRecycleVoucherView row per VoucherInfo, in
 * list order.
 */
package com.ll.llgame.module.exchange.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;
import com.ll.llgame.module.exchange.view.widget.GameRecycleVoucherView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.model.VoucherInfo;

public final class RecycleVoucherAdapter extends RecyclerView.Adapter<GameRecycleVoucherView> {

  /**
   * This is the caller's list itself, not a copy. The item count and the bindings read it live, so
   * changes need a notify call before RecyclerView shows them.
   */
  public final List<VoucherInfo> vouchers;

  public RecycleVoucherAdapter(List<VoucherInfo> list) {
    Intrinsics.checkNotNullParameter(list, "voucherList");
    this.vouchers = list;
  }

  @Override
  public int getItemCount() {
    return this.vouchers.size();
  }

  @Override
  public GameRecycleVoucherView onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    Intrinsics.checkNotNullParameter(viewGroup, "parent");
    // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
    // only for its layout parameters.
    View inflate = LayoutInflater.from(viewGroup.getContext())
        .inflate(R.layout.view_game_recycle_voucher, viewGroup, false);
    Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context).inf…e_voucher, parent, false)");
    return new GameRecycleVoucherView(inflate);
  }

  @Override
  public void onBindViewHolder(GameRecycleVoucherView gameRecycleVoucherView, int position) {
    Intrinsics.checkNotNullParameter(gameRecycleVoucherView, "holder");
    gameRecycleVoucherView.bindData(this.vouchers.get(position));
  }
}
