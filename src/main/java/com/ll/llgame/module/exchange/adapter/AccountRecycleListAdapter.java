/*
 * Backs the account-recycle list, building a game item holder for type 20001 and a no-data or
 * not-logged-in holder for type 20002. An optional no-argument listener can be set through
 * setDataChangedListener or the public field. It is invoked after each setNewData so the owner can
 * react to the new contents.
 */
package com.ll.llgame.module.exchange.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.exchange.view.widget.holder.HolderGameRecycleListItem;
import com.ll.llgame.module.exchange.view.widget.holder.HolderGameRecycleNotDataOrLogin;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.entity.ListItemBase;

/**
 * 账号回收--列表页adapter
 */
public final class AccountRecycleListAdapter extends BaseQuickAdapter<ListItemBase, BaseViewHolder<?>> {

  /**
   * May be null; when it is, setNewData skips the notification.
   */
  public Function0<Unit> dataChangedListener;

  /**
   * notifies the listener whenever new data is set
   */
  @Override
  public void setNewData(List<ListItemBase> data) {
    // The base call runs first, so the listener runs with the new data already in place.
    super.setNewData(data);
    if (this.dataChangedListener != null) {
      Function0<Unit> listener = this.dataChangedListener;
      if (listener != null) {
        listener.invoke();
      }
    }
  }

  public final void setDataChangedListener(Function0<Unit> listener) {
    this.dataChangedListener = listener;
  }

  @Override
  public BaseViewHolder<?> onCreateDefViewHolder(ViewGroup parent, int viewType) {
    BaseViewHolder<?> viewHolder;
    switch (viewType) {
      case 20001:
        View typeView = getItemView(R.layout.holder_game_recycle_list_item, parent);
        Intrinsics.checkNotNullExpressionValue(typeView,
            "getItemView(R.layout.hol\u2026ecycle_list_item, parent)");
        viewHolder = new HolderGameRecycleListItem(typeView);
        break;
      case 20002:
        View notLoginView = getItemView(R.layout.holder_game_recycle_not_login, parent);
        Intrinsics.checkNotNullExpressionValue(notLoginView,
            "getItemView(R.layout.hol\u2026ecycle_not_login, parent)");
        viewHolder = new HolderGameRecycleNotDataOrLogin(notLoginView);
        break;
      // Other types throw IllegalStateException rather than IllegalArgumentException, e.g. 20003
      // gives "invalid view type:20003".
      default:
        String errorMsg = Intrinsics.stringPlus("invalid view type:", viewType);
        throw new IllegalStateException(errorMsg);
    }
    return viewHolder;
  }

}
