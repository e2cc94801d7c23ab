/*
 * Shows voucher discounts as pages, each page a nested grid. The outer adapter holds a list of
 * voucher lists, and each outer row binds one inner list. For that list it wraps every VoucherInfo
 * in a VoucherData of type 1 and hands them to a ContentAdapter in a four-column grid. The inner
 * adapter inflates one voucher view per entry and passes it its VoucherData. Items in the first
 * row of each group of eight get an 8dp bottom gap.
 */
package com.ll.llgame.module.game_detail.adapter;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;
import com.ll.llgame.databinding.GameDetailVoucherDiscountCotentBinding;
import com.ll.llgame.module.game_detail.widget.GameDetailRecycleVoucherItemView;
import com.ll.llgame.module.voucher.model.VoucherData;

import app.model.VoucherInfo;
import app.common.AppUtils;
import app.common.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public final class GameDetailVoucherDiscountAdapter extends
    RecyclerView.Adapter<GameDetailVoucherDiscountAdapter.VoucherDiscountContentHolder> {

  /**
   * Each element is one page of vouchers; its size is the outer item count, and get(position)
   * feeds one holder.
   */
  public final List<List<VoucherInfo>> dataList;

  /**
   * 优惠券折扣内容
   */
  public final class VoucherDiscountContentHolder extends RecyclerView.ViewHolder {

    /**
     * The root of this binding is itself a RecyclerView, since setData sets its adapter and layout
     * manager directly.
     */
    public final GameDetailVoucherDiscountCotentBinding binding;

    /**
     * Constructor
     */
    public VoucherDiscountContentHolder(View itemView) {
      super(itemView);

      GameDetailVoucherDiscountCotentBinding bind = GameDetailVoucherDiscountCotentBinding
          .bind(itemView);
      this.binding = bind;
    }

    /**
     * setData
     */
    public final void setData(List<VoucherInfo> list) {
      ArrayList<VoucherData> voucherList = new ArrayList<>();
      for (VoucherInfo voucher : list) {
        voucherList.add(new VoucherData(1, voucher));
      }

      // A new inner adapter and layout manager are made on every bind, so a recycled holder does
      // not keep the previous page's vouchers.
      binding.getRoot().setAdapter(new ContentAdapter(voucherList));
      binding.getRoot().setLayoutManager(new GridLayoutManager(itemView.getContext(), 4));
      // The decoration is added once per holder; without this check each rebind of a recycled
      // holder would add another one and the gaps would stack.
      if (binding.getRoot().getItemDecorationCount() == 0) {
      binding.getRoot().addItemDecoration(new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
          int pos = parent.getChildAdapterPosition(view);
          // 每页8项，仅第一行留出底部间距
          if (pos % 8 < 4) {
            // With four columns, positions 0 to 3 get the gap and 4 to 7 do not; position 9 gives
            // 9 % 8 = 1, so it counts as first-row again.
            outRect.bottom = ScreenUtils.dipToPxInt(view.getContext(), 8.00F);
          }
        }
      });
      }
    }
  }

  public final class ContentAdapter extends
      RecyclerView.Adapter<GameDetailRecycleVoucherItemView> {

    public final ArrayList<VoucherData> voucherList;

    public ContentAdapter(ArrayList<VoucherData> list) {
      this.voucherList = list;
    }

    @Override
    public void onBindViewHolder(GameDetailRecycleVoucherItemView holder, int position) {
      holder.setData(this.voucherList.get(position));
    }

    @Override
    public GameDetailRecycleVoucherItemView onCreateViewHolder(ViewGroup parent, int viewType) {
      // attachToRoot is false because the RecyclerView attaches the returned view itself.
      View view = LayoutInflater.from(AppUtils.getContext())
          .inflate(R.layout.holder_game_detail_voucher_discount, parent, false);
      return new GameDetailRecycleVoucherItemView(view);
    }

    @Override
    public int getItemCount() {
      return this.voucherList.size();
    }
  }

  /**
   * Keeps the given list itself, not a copy; later changes to it show only after the adapter is
   * notified.
   */
  public GameDetailVoucherDiscountAdapter(List<List<VoucherInfo>> list) {
    this.dataList = list;
  }

  @Override
  public void onBindViewHolder(VoucherDiscountContentHolder holder, int position) {
    holder.setData(this.dataList.get(position));
  }

  @Override
  public VoucherDiscountContentHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.game_detail_voucher_discount_cotent, parent, false);
    return new VoucherDiscountContentHolder(view);
  }

  @Override
  public int getItemCount() {
    return this.dataList.size();
  }
}
