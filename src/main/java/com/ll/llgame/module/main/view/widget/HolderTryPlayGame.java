/*
 * Binds a CouponListModel to a section with a header and a horizontal list of at most four
 * try-play games. The constructor works out one gap width and applies it as a left offset to each
 * item but the first. setData fills the header and builds a new TryPlayAdapter on each bind.
 * Tapping the right-side text calls ViewJumpManager.openTryPlayTask and reports event 1585.
 */
package com.ll.llgame.module.main.view.widget;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.databinding.HolderTryPlayGameBinding;

import app.model.TaskItem;
import app.analytics.Analytics;
import app.ad.config.ViewJumpManager;
import app.home.model.CouponListModel;
import app.discover.widget.TryPlayAdapter;
import app.common.ScreenUtils;

import java.util.ArrayList;

public final class HolderTryPlayGame extends BaseViewHolder<CouponListModel> implements
    View.OnClickListener {

  public float itemWidth = 0;
  public final HolderTryPlayGameBinding binding;

  public HolderTryPlayGame(View itemView) {
    super(itemView);
    this.binding = HolderTryPlayGameBinding.bind(itemView);

    binding.tvRightTxt.setOnClickListener(this);
    binding.rcvTryPlayGameList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
    // Spacing left between four 75dp items inside the padded row
    itemWidth = ScreenUtils.getScreenWidth();
    itemWidth -= ScreenUtils.dipToPxFloat(mContext, 15.0f) * 2;
    itemWidth -= (ScreenUtils.dipToPxFloat(mContext, 12.0f) * 2);
    itemWidth -= (ScreenUtils.dipToPxFloat(mContext, 75.0f) * 4);
    // For example, a 1080px screen at density 3 leaves 1080 − 90 − 72 − 900 = 18px, so each of the
    // three gaps is 6px. A screen too narrow for the items gives a negative value, which is
    // clamped to 0.
    itemWidth = itemWidth / 3;
    if (itemWidth < 0) {
      itemWidth = 0.0f;
    }
    binding.rcvTryPlayGameList
        .addItemDecoration(new RecyclerView.ItemDecoration() {
          @Override
          public void getItemOffsets(
              Rect outRect,
              final View view,
              RecyclerView parent,
              RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Offsetting every position but 0 adds space only between items, never before the
            // first one.
            if (parent.getChildLayoutPosition(view) != 0) {
              outRect.left = (int) itemWidth;
            }
          }
        });
  }

  @Override
  public void onClick(final View v) {
    int vId = v.getId();
    if (vId == R.id.tv_right_txt) {
      ViewJumpManager.openTryPlayTask(0L, false);
      Analytics.EventBuilder business = Analytics.getInstance().newEvent();
      business.put("title", "有奖试玩");
      business.report(1585);
    }
  }

  @Override
  public void setData(CouponListModel data) {
    super.setData(data);

    // A non-empty getTitle is an image URL shown instead of the content text. If both title and
    // subtitle are empty, neither view is changed on this bind.
    if (!TextUtils.isEmpty(data.getTitle())) {
      Glide.with(mContext)
        .load(data.getTitle())
        .into(binding.ivRightImg);
      binding.ivRightImg.setVisibility(View.VISIBLE);
      binding.tvContent.setVisibility(View.GONE);
    } else if (!TextUtils.isEmpty(data.getSubtitle())) {
      binding.ivRightImg.setVisibility(View.GONE);
      binding.tvContent.setVisibility(View.VISIBLE);
      binding.tvContent.setText(data.getSubtitle());
    }

    // getId is shown as the amount, followed by a fixed suffix string.
    binding.tvTitle.setText(data.getId() + "币");

    // Only the first four games are shown
    Iterable<TaskItem> items = data.getItems();
    // A null item list sets a null adapter, which empties the list. The loop runs over the whole
    // list but keeps only indices 0 to 3.
    TryPlayAdapter adapter = null;
    if (items != null) {
      ArrayList<TaskItem> games = new ArrayList<>();
      int index = 0;
      for (TaskItem game : items) {
        if (index < 4) {
          games.add(game);
        }
        index++;
      }
      adapter = new TryPlayAdapter(games);
    }
    binding.rcvTryPlayGameList.setAdapter(adapter);
  }
}
