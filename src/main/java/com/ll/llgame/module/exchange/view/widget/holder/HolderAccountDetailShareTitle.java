/*
 * Holds a share-title row with no binding logic; the constructor only passes the inflated view to
 * the base class.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

import app.client.main.module.trade.model.ShareTitleItem;

public final class HolderAccountDetailShareTitle extends BaseViewHolder<ShareTitleItem> {

  public HolderAccountDetailShareTitle(View itemView) {
    super(itemView);
  }
}
