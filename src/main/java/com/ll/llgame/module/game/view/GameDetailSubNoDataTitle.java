/*
 * A FrameLayout header for a game-detail section, made of a title and up to two optional text
 * entrances. The constructor inflates the layout into this view and caches the child views, so the
 * setters work any time after construction. Each entrance setter assigns the text and the click
 * listener, then makes that entrance visible. Only the right entrance also reveals the divider.
 */
package com.ll.llgame.module.game.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ll.llgame.R;

public class GameDetailSubNoDataTitle extends FrameLayout {
  private TextView titleView;
  private TextView leftEntranceView;
  private TextView rightEntranceView;
  private View dividerView;
  private Context context;

  public GameDetailSubNoDataTitle(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    this.context = context;
    initViews();
  }

  private void initViews() {
    // Inflating with this view as the root attaches the layout's children to it, which is why the
    // findViewById calls below find them.
    LayoutInflater.from(context).inflate(R.layout.game_detail_sub_no_data_title, this);
    titleView = findViewById(R.id.game_detail_sub_no_data_title);
    leftEntranceView = findViewById(R.id.game_detail_sub_no_data_left_entrance);
    rightEntranceView = findViewById(R.id.game_detail_sub_no_data_right_entrance);
    dividerView = findViewById(R.id.game_detail_sub_no_data_divider);
  }

  public void setTitle(CharSequence title) {
    titleView.setText(title);
  }

  public void setLeftEntrance(CharSequence text, OnClickListener onClickListener) {
    leftEntranceView.setText(text);
    leftEntranceView.setOnClickListener(onClickListener);
    leftEntranceView.setVisibility(VISIBLE);
  }

  public void setRightEntrance(CharSequence text, OnClickListener onClickListener) {
    rightEntranceView.setText(text);
    rightEntranceView.setOnClickListener(onClickListener);
    rightEntranceView.setVisibility(VISIBLE);
    dividerView.setVisibility(VISIBLE);
  }

}
