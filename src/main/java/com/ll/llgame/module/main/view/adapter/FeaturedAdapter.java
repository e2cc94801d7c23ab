/*
 * Maps each view type code used on the featured discover list to its layout and holder class. The
 * base adapter calls onCreateDefViewHolder when it needs a new row of a given type. It inflates
 * the matching layout with getItemView and wraps the view in that holder. Any code not handled
 * here stops with an exception.
 */
package com.ll.llgame.module.main.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.common.view.widget.CommonGameListHolder;
import com.ll.llgame.module.main.view.widget.holder.HolderBottomTips;
import com.ll.llgame.module.main.view.widget.holder.HolderFeaturedCountdown;
import com.ll.llgame.module.main.view.widget.holder.HolderFeaturedImportantGame;
import com.ll.llgame.module.main.view.widget.holder.HolderFeaturedModuleTitle;

public final class FeaturedAdapter extends BaseQuickAdapter<com.chad.library.adapter.base.entity.ListItemBase, BaseViewHolder<?>> {

  public static final Companion companion = new Companion();


  public static final class Companion {

    private Companion() {
    }
  }

  @Override
  public BaseViewHolder<?> onCreateDefViewHolder(ViewGroup parent, int viewType) {
    // Each case pairs one type code with one layout resource and one holder class, so a new row
    // kind needs its own case with both.
    switch (viewType) {
      case 77000:
        View itemView = getItemView(R.layout.holder_featured_countdown, parent);
        return new HolderFeaturedCountdown(itemView);
      case 77001:
        itemView = getItemView(R.layout.holder_featured_important_game, parent);
        return new HolderFeaturedImportantGame(itemView);
      case 77002:
        itemView = getItemView(R.layout.holder_featured_module_title, parent);
        return new HolderFeaturedModuleTitle(itemView);
      case 1007:
        itemView = getItemView(R.layout.holder_main_bottom_tips, parent);
        return new HolderBottomTips(itemView);
      case 20002:
        itemView = getItemView(R.layout.holder_common_game_list_item, parent);
        return new CommonGameListHolder(itemView);
      // An unmapped type fails at once. For example, type 5 throws "wrong viewType:5!" rather than
      // yielding a holder-less row.
      default:
        String sb = "wrong viewType:" + viewType + "!";
        throw new IllegalArgumentException(sb);
    }
  }
}
