/*
 * Binds a MoreItemModel to a list title row. setData attaches or clears the row's click listener
 * with the subtitle, picks the background and subtitle color, shows either a Glide-loaded image or
 * a text title, and sets the row's four RecyclerView margins. Visibility, background, color and
 * margins are all assigned on each bind, so a recycled row keeps none of these from its previous
 * item.
 */
package com.ll.llgame.module.main.view.widget;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.AppUtils;
import app.common.ScreenUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import app.home.model.MoreItemModel;
import com.ll.llgame.R;

public class HolderTitle extends BaseViewHolder<MoreItemModel> {

  public final ImageView iconView;
  public final TextView titleView;
  public final TextView subtitleView;
  public final LinearLayout container;

  public HolderTitle(View itemView) {
    super(itemView);
    iconView = itemView.findViewById(R.id.item_more_line_title_iv);
    titleView = itemView.findViewById(R.id.title_text);
    subtitleView = itemView.findViewById(R.id.more_text);
    container = itemView.findViewById(R.id.container);
  }

  @Override
  public void setData(MoreItemModel data) {
    super.setData(data);
    // The listener lives on the container and is attached only while the subtitle is visible.
    // Setting it to null when hidden stops a recycled row from keeping the previous item's click
    // action.
    if (data.getVisible()) {
      container.setOnClickListener(data.getClickListener());
      subtitleView.setVisibility(View.VISIBLE);
    } else {
      subtitleView.setVisibility(View.GONE);
      container.setOnClickListener(null);
    }

    // getMaxLines is used as a background resource id here; any value of -1 or below selects the
    // default background color resource.
    if (data.getMaxLines() > -1) {
      container.setBackgroundResource(data.getMaxLines());
    } else {
      container.setBackgroundResource(R.color.game_detail_bg_color);
    }

    // The test is != -1 rather than > -1 because an opaque color such as 0xFF333333 is a negative
    // int, so a > -1 test would drop it.
    if (data.getMinLines() != -1) {
      subtitleView.setTextColor(data.getMinLines());
    } else {
      subtitleView.setTextColor(mContext.getResources().getColor(R.color.app_subtitle_color));
    }

    // A non-empty getTitle is treated as an image URL and loaded on the application context with
    // the text title hidden; otherwise getSeparator supplies the visible title text.
    if (!TextUtils.isEmpty(data.getTitle())) {
      iconView.setVisibility(View.VISIBLE);
      titleView.setVisibility(View.GONE);
      Glide.with(AppUtils.getContext())
          .load(data.getTitle())
          .into(iconView);
    } else {
      iconView.setVisibility(View.GONE);
      titleView.setVisibility(View.VISIBLE);
      titleView.setText(data.getSeparator());
    }
    // setTextSize(float) reads the value as sp.
    titleView.setTextSize(data.getGravity());
    subtitleView.setText(data.getMoreText());

    // The cast requires the row to sit in a RecyclerView. getIconSize sets the top margin,
    // getLeftMargin the bottom, getRightMargin the left and getBottomMargin the right, and a value
    // of -1 or below gives 25dp, 15dp, 0 and 0.
    ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) itemView
        .getLayoutParams();
    if (data.getIconSize() > -1) {
      layoutParams.topMargin = data.getIconSize();
    } else {
      layoutParams.topMargin = ScreenUtils.dipToPxInt(mContext, 25);
    }
    if (data.getLeftMargin() > -1) {
      layoutParams.bottomMargin = data.getLeftMargin();
    } else {
      layoutParams.bottomMargin = ScreenUtils.dipToPxInt(mContext, 15);
    }

    if (data.getRightMargin() > -1) {
      layoutParams.leftMargin = data.getRightMargin();
    } else {
      layoutParams.leftMargin = 0;
    }
    if (data.getBottomMargin() > -1) {
      layoutParams.rightMargin = data.getBottomMargin();
    } else {
      layoutParams.rightMargin = 0;
    }
  }
}
