/*
 * Creates the row view holders for the community post list, which scrolls inside a
 * NestedScrollView. The base adapter asks onCreateDefViewHolder for a holder by integer view type.
 * Each known type inflates its own layout through getItemView and wraps it in the matching holder
 * class. Any other type is rejected with an exception.
 */
package com.ll.llgame.module.community.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import com.chad.library.adapter.base.BaseNestedScrollViewQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.community.view.holder.game.HolderOfficialPostPlaceholder;
import com.ll.llgame.module.community.view.holder.game.HolderPostActivity;
import com.ll.llgame.module.community.view.holder.game.HolderPostLottery;
import com.ll.llgame.module.community.view.holder.game.HolderPostNormal;
import com.ll.llgame.module.community.view.holder.game.HolderPostOfficialCollection;
import com.ll.llgame.module.community.view.holder.game.HolderPostQA;
import com.ll.llgame.module.community.view.holder.game.HolderPostRebate;
import com.ll.llgame.module.community.view.holder.game.HolderPostSearch;
import com.ll.llgame.module.community.view.holder.game.HolderPostVIPPrice;
import com.ll.llgame.module.community.view.holder.game.HolderPostWelfare;
import com.ll.llgame.module.community.view.holder.game.HolderRecordNum;
import com.ll.llgame.module.main.view.widget.HolderTitle;

import com.chad.library.adapter.base.entity.ListItemBase;

public final class CommunityListAdapter extends
    BaseNestedScrollViewQuickAdapter<ListItemBase, BaseViewHolder<?>> {

  /**
   * The given NestedScrollView goes straight to the base adapter; this class keeps no reference of
   * its own.
   */
  public CommunityListAdapter(NestedScrollView nestedScrollView) {
    super(nestedScrollView);
  }

  @Override
  public BaseViewHolder<?> onCreateDefViewHolder(ViewGroup viewGroup, int viewType) {
    // View types 0 to 10 each select one post or record layout. The numbers must match the view
    // types used for the list's items, because any type without a case here reaches the default
    // branch and throws.
    switch (viewType) {
      case 0: {
        final View view = getItemView(R.layout.holder_community_post_normal, viewGroup);
        return new HolderPostNormal(view);
      }
      case 1: {
        final View view = getItemView(R.layout.holder_community_post_rebate, viewGroup);
        return new HolderPostRebate(view);
      }
      case 2: {
        final View view = getItemView(R.layout.holder_community_post_vip_price, viewGroup);
        return new HolderPostVIPPrice(view);
      }
      case 3: {
        final View view = getItemView(R.layout.holder_community_post_welfare, viewGroup);
        return new HolderPostWelfare(view);
      }
      case 4: {
        final View view = getItemView(R.layout.holder_community_post_search, viewGroup);
        return new HolderPostSearch(view);
      }
      case 5: {
        final View view = getItemView(R.layout.holder_community_post_activity, viewGroup);
        return new HolderPostActivity(view);
      }
      case 6: {
        final View view = getItemView(R.layout.holder_community_post_qa, viewGroup);
        return new HolderPostQA(view);
      }
      case 7: {
        final View view = getItemView(R.layout.holder_community_post_lottery, viewGroup);
        return new HolderPostLottery(view);
      }
      case 8: {
        final View view = getItemView(R.layout.holder_community_post_official_collection, viewGroup);
        return new HolderPostOfficialCollection(view);
      }
      // Type 9 inflates a placeholder layout for official posts instead of a full post row.
      case 9: {
        final View view = getItemView(R.layout.holder_official_post_placeholder, viewGroup);
        return new HolderOfficialPostPlaceholder(view);
      }
      case 10: {
        final View view = getItemView(R.layout.holder_game_record_num, viewGroup);
        return new HolderRecordNum(view);
      }
      // Type 20001 sits far outside the 0 to 10 range and produces a section title row rather than
      // a post.
      case 20001:{
        final View title = getItemView(R.layout.holder_game_store_title, viewGroup);
        return new HolderTitle(title);
      }
      // Unknown types fail at once with IllegalArgumentException instead of returning a null
      // holder.
      default: {
        throw new IllegalArgumentException("viewType is not defined");
      }
    }
  }

}
