package com.ll.llgame.module.main.view.widget.holder;

import app.ad.config.ViewJumpManager;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

import app.analytics.Analytics;

public class HolderMineTabUserGameNoLogin extends BaseViewHolder<Object> implements
    View.OnClickListener {

  protected HolderMineTabUserGameNoLogin() {
    super(null);
  }

  /** The mine tab's "my games" block while signed out: a tap anywhere asks to sign in. */
  public HolderMineTabUserGameNoLogin(View itemView) {
    super(itemView);
    itemView.setOnClickListener(this);
  }

  /**
   * Any click opens the login screen, then reports the click.
   */
  @Override
  public void onClick(View v) {
    ViewJumpManager.openLogin(mContext);
    Analytics.getInstance().getReporter().report(2160);
  }
}
