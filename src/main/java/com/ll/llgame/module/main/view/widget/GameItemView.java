package com.ll.llgame.module.main.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.ScreenUtils;
import com.ll.llgame.module.game.model.SupportGameItem;
import com.veltevio.basic_lib.widget.CommonImageView;

/** A game's icon over its name, in a grid of games (the voucher detail's supported games); a tap runs the item's listener. */
public class GameItemView extends LinearLayout {

  private final CommonImageView iconView;
  private final TextView nameView;

  public GameItemView(Context context) {
    this(context, null);
  }

  public GameItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    setGravity(Gravity.CENTER_HORIZONTAL);
    int iconSize = ScreenUtils.dipToPxInt(context, 48);
    iconView = new CommonImageView(context);
    addView(iconView, new LayoutParams(iconSize, iconSize));
    nameView = new TextView(context);
    nameView.setTextColor(Color.BLACK);
    nameView.setTextSize(12);
    nameView.setSingleLine(true);
    nameView.setGravity(Gravity.CENTER);
    addView(nameView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
  }

  public void setData(SupportGameItem item) {
    iconView.setImage(item.getGame().getBase().getIcon());
    nameView.setText(item.getGame().getBase().getAppName());
    setOnClickListener(item.getClickListener());
  }
}
