package com.ll.llgame.module.game.model;

import android.view.View;

import app.model.SupportGame;

/** One game a voucher supports, as its detail page's grid shows it (GameItemView), with what a tap does. */
public class SupportGameItem {

  private SupportGame game;
  private View.OnClickListener clickListener;

  public SupportGameItem setGame(SupportGame game) {
    this.game = game;
    return this;
  }

  public SupportGame getGame() {
    return game;
  }

  public SupportGameItem setClickListener(View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    return this;
  }

  public View.OnClickListener getClickListener() {
    return clickListener;
  }
}
