/*
 * Passed to AccountManager.bindPhone; when it reports index 0, it resumes the held
 * MaJiaSaleFragment's sell flow at checkSellPermission.
 */
package com.ll.majia.main;

import app.page.listener.PageSelectListener;

public final class SellerNoticeCallback implements PageSelectListener {

  private final MaJiaSaleFragment fragment;

  public SellerNoticeCallback(MaJiaSaleFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPageSelected(int index) {
    if (index == 0) {
      fragment.checkSellPermission();
    }
  }

}
