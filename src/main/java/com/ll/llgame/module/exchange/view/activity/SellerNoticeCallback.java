/*
 * Resumes AccountSaleListActivity after phone binding: selected position 0 reruns its init,
 * repeating the login check and list setup, and any other position closes the page.
 */
package com.ll.llgame.module.exchange.view.activity;

import app.page.listener.PageSelectListener;

public final class SellerNoticeCallback implements PageSelectListener {

  public final AccountSaleListActivity activity;

  public SellerNoticeCallback(AccountSaleListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageSelected(int position) {
    if (position == 0) {
      activity.init();
    } else {
      activity.finish();
    }
  }
}
