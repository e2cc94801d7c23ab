package com.ll.llgame.module.main.view.widget.holder;

import login.LoginManager;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

import app.analytics.Analytics;

public class HolderMineTabUserGameNoLogin extends BaseViewHolder<Object> implements
    View.OnClickListener {

  protected HolderMineTabUserGameNoLogin() {
    super(null);
  }

  /**
   * Any click asks LoginManager to log in, then reports the click.
   */
  @Override
  public void onClick(View v) {
    LoginManager.getInstance().login(f_4,
        null);
    Analytics.getInstance().getReporter().report(2160);
  }
}
