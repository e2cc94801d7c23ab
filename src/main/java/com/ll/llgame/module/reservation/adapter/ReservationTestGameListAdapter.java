/*
 * Holder factory for the reservation test-game list, built on an adapter base that is constructed
 * with a NestedScrollView. Only two view type codes are accepted, 17 and 20001, and each inflates
 * its own layout and holder. Any other code throws IllegalArgumentException.
 */
package com.ll.llgame.module.reservation.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import com.chad.library.adapter.base.BaseNestedScrollViewQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.main.view.widget.HolderTitleImage;
import com.ll.llgame.module.reservation.view.widget.holder.HolderReservationTestGameItem;

import com.chad.library.adapter.base.entity.ListItemBase;
import kotlin.jvm.internal.Intrinsics;

public final class ReservationTestGameListAdapter extends
    BaseNestedScrollViewQuickAdapter<ListItemBase, BaseViewHolder<?>> {

  public ReservationTestGameListAdapter(NestedScrollView nestedScrollView) {
    // The scroll view is passed straight to the base adapter, which needs it at construction.
    super(nestedScrollView);
  }

  @Override
  public BaseViewHolder<?> onCreateDefViewHolder(ViewGroup viewGroup, int viewType) {
    // Fails fast on a null parent before any inflation.
    Intrinsics.checkNotNullParameter(viewGroup, "parent");
    BaseViewHolder<?> result;

    switch (viewType) {
      case 17: {
        final View view = getItemView(R.layout.holder_reservation_test_item, viewGroup);
        result = new HolderReservationTestGameItem(view);
        break;
      }
      case 20001: {
        final View view = getItemView(R.layout.holder_title_image, viewGroup);
        result = new HolderTitleImage(view);
        break;
      }
      default:
        throw new IllegalArgumentException("viewType is not defined");
    }
    return result;
  }
}
