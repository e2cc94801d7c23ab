/*
 * Creates view holders for a favorites list that mixes account-goods rows with several kinds of
 * post rows, choosing a layout and a holder class from the view type it is asked to build. Type
 * 4001 is matched first, exactly as in MyFavoriteAccountAdapter. The remaining known types are
 * matched in a nested switch, and an unknown type throws instead of returning a holder.
 */
package com.ll.llgame.module.favorite.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.community.view.holder.like.HolderMyFavoriteActivityPost;
import com.ll.llgame.module.community.view.holder.like.HolderMyFavoriteNormalPost;
import com.ll.llgame.module.community.view.holder.like.HolderMyFavoriteQA;
import com.ll.llgame.module.community.view.holder.like.HolderMyFavoriteRebasePost;
import com.ll.llgame.module.community.view.holder.like.HolderMyFavoriteResearchPost;
import com.ll.llgame.module.community.view.holder.like.HolderMyFavoriteStrategy;
import com.ll.llgame.module.community.view.holder.like.HolderMyFavoriteVipPricePost;
import com.ll.llgame.module.community.view.holder.like.HolderMyFavoriteWelfarePost;
import com.ll.llgame.module.main.view.widget.HolderAccountGoods;

import com.chad.library.adapter.base.entity.ListItemBase;

public final class MyFavoriteAdapter extends BaseQuickAdapter<ListItemBase, BaseViewHolder<?>> {
  @Override
  public BaseViewHolder<?> onCreateDefViewHolder(ViewGroup viewGroup, int viewType) {
    // Raw type so each branch can assign a differently parameterised holder; every path either
    // assigns it or throws, so it is always set by the return.
    BaseViewHolder baseViewHolder;
    switch (viewType) {
      case 4001: {
        View view = getItemView(R.layout.holder_account_goods, viewGroup);
        baseViewHolder = new HolderAccountGoods(view);
        break;
      }
      default: {
        // The inner switch only separates the post types from 4001; each value still maps to
        // exactly one holder.
        switch (viewType) {
          // Types 10, 11301 and 11302 share the holder_my_favorite_post_normal layout and differ
          // only in the holder class that binds it, so editing that layout affects all three.
          case 10: {
            View view = getItemView(R.layout.holder_my_favorite_post_normal, viewGroup);
            baseViewHolder = new HolderMyFavoriteStrategy(view);
            break;
          }
          case 11301: {
            View view = getItemView(R.layout.holder_my_favorite_post_normal, viewGroup);
            baseViewHolder = new HolderMyFavoriteQA(view);
            break;
          }
          case 11302: {
            View view = getItemView(R.layout.holder_my_favorite_post_normal, viewGroup);
            baseViewHolder = new HolderMyFavoriteNormalPost(view);
            break;
          }
          // From 11303 to 11307 each type pairs its own layout with its own holder class.
          case 11303: {
            View view = getItemView(R.layout.holder_my_favorite_post_rebase, viewGroup);
            baseViewHolder = new HolderMyFavoriteRebasePost(view);
            break;
          }
          case 11304: {
            View view = getItemView(R.layout.holder_my_favorite_post_vip_price, viewGroup);
            baseViewHolder = new HolderMyFavoriteVipPricePost(view);
            break;
          }
          case 11305: {
            View view = getItemView(R.layout.holder_my_favorite_post_welfare, viewGroup);
            baseViewHolder = new HolderMyFavoriteWelfarePost(view);
            break;
          }
          case 11306: {
            View view = getItemView(R.layout.holder_my_favorite_post_search, viewGroup);
            baseViewHolder = new HolderMyFavoriteResearchPost(view);
            break;
          }
          case 11307: {
            View view = getItemView(R.layout.holder_my_favorite_post_activity, viewGroup);
            baseViewHolder = new HolderMyFavoriteActivityPost(view);
            break;
          }
          default:
            // Any view type not listed in either switch ends here, so the list items must report
            // only the listed values.
            throw new IllegalArgumentException("wrong viewType!!!");
        }
      }
    }
    return baseViewHolder;
  }
}
