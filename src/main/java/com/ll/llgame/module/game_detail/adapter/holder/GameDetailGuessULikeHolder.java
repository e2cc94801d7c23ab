/*
 * Fills a guess-you-like panel from GuessULikeData. The first four entries go into the first
 * LinearLayout and the rest into the second; each is built by a GuessYouLikeViewHolder and takes
 * an equal share of a weight sum of 4. Both layouts are cleared first, so repeated calls do not
 * pile up entries. A null or empty item list returns before anything changes, leaving the earlier
 * entries and title in place.
 */
package com.ll.llgame.module.game_detail.adapter.holder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ll.llgame.databinding.HolderGameDetailGuessGameListItemBinding;

import core.game.app.module.detail.adapter.data.GuessULikeData;
import guess.like.model.GuessYouLikeItemData;
import guess.like.view.GuessYouLikeViewHolder;

import java.util.ArrayList;

/**
 * 猜你喜欢
 */
public final class GameDetailGuessULikeHolder extends FrameLayout {

  public final HolderGameDetailGuessGameListItemBinding binding;

  public GameDetailGuessULikeHolder(Context context, AttributeSet attrs) {
    super(context, attrs);
    HolderGameDetailGuessGameListItemBinding inflate = HolderGameDetailGuessGameListItemBinding
        .inflate(LayoutInflater.from(getContext()), this, true);
    this.binding = inflate;
  }

  /**
   * setData
   */
  public final void setData(GuessULikeData data) {
    if (data.getItemList() == null) {
      return;
    }

    ArrayList<GuessYouLikeItemData> itemList = data.getItemList();
    if (itemList.isEmpty()) {
      return;
    }

    binding.llFirstColumn.removeAllViews();
    binding.llSecondColumn.removeAllViews();

    binding.llFirstColumn.setWeightSum(4.00F);
    binding.llSecondColumn.setWeightSum(4.00F);
    LinearLayout tmpLayout = binding.llFirstColumn;
    // Width 0 with weight 1 lets the weight, not the content, set each entry's width; against a
    // sum of 4 each entry gets a quarter.
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
        LinearLayout.LayoutParams.WRAP_CONTENT);
    params.gravity = Gravity.CENTER;
    // 默认分为4等份
    params.weight = 1.00F;
    // For six items, indexes 0 to 3 land in the first layout and 4 and 5 in the second; once
    // switched, tmpLayout stays on the second.
    int index = 0;
    for (GuessYouLikeItemData item : itemList) {
      int i = index;
      index += 1;
      // 前4条在第一列，其余在第二列
      if (i >= 4) {
        tmpLayout = binding.llSecondColumn;
      }
      GuessYouLikeViewHolder viewHolder = new GuessYouLikeViewHolder(getContext());
      viewHolder.bind(item);
      tmpLayout.addView(viewHolder.getRootView(), params);
    }

    binding.titleView.setData(data.getTitleData());
  }
}
