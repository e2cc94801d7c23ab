/*
 * Builds the holders for the reservation game list, choosing one layout and one holder type for
 * each view type code. The supported codes are 20001, 4, 20002, 3 and 2. Each code inflates its
 * layout through getItemView against the parent and wraps it in the matching holder. Any other
 * code throws IllegalArgumentException, so each item type the list can contain must have a case
 * here.
 */
package com.ll.llgame.module.reservation.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.common.view.widget.BTCommonGameListHolder;
import com.ll.llgame.module.main.view.widget.HolderTitle;
import com.ll.llgame.module.reservation.view.widget.holder.HolderMyReward;
import com.ll.llgame.module.reservation.view.widget.holder.HolderNoReservationGame;
import com.ll.llgame.module.reservation.view.widget.holder.HolderSubTitle;

import com.chad.library.adapter.base.entity.ListItemBase;
import kotlin.jvm.internal.Intrinsics;

public final class ReservationGameListAdapter extends
    BaseQuickAdapter<ListItemBase, BaseViewHolder<?>> {

  @Override
  public BaseViewHolder<?> onCreateDefViewHolder(ViewGroup viewGroup, int viewType) {
    // Throws at once if the framework passes a null parent, before any layout is inflated.
    Intrinsics.checkNotNullParameter(viewGroup, "parent");
    BaseViewHolder<?> result;

    switch (viewType) {
      case 20001: {
        final View view = getItemView(R.layout.holder_title, viewGroup);
        result = new HolderTitle(view);
        break;
      }
      case 4: {
        final View view = getItemView(R.layout.holder_no_reservation_game, viewGroup);
        result = new HolderNoReservationGame(view);
        break;
      }
      case 20002: {
        final View view = getItemView(R.layout.bt_common_game_list_item, viewGroup);
        result = new BTCommonGameListHolder(view);
        break;
      }
      case 3: {
        final View view = getItemView(R.layout.holder_my_reward, viewGroup);
        result = new HolderMyReward(view);
        break;
      }
      case 2: {
        final View view = getItemView(R.layout.holder_sub_title, viewGroup);
        result = new HolderSubTitle(view);
        break;
      }
      default:
        // Rejecting unknown codes makes a missing case fail loudly here instead of producing an
        // unbound row.
        throw new IllegalArgumentException("viewType is not defined");
    }
    return result;
  }
}
