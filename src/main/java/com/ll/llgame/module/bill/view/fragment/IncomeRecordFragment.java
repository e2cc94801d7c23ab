/*
 * Shows the recharge record list. Its loader is an XPayListLoader given this fragment as its
 * RecordView, and the empty state uses the no-recharge-records text.
 */
package com.ll.llgame.module.bill.view.fragment;

import com.ll.llgame.R;

import common.game.app.module.bill.contract.RecordLoader;
import app.pay.channel.XPayListLoader;

public final class IncomeRecordFragment extends BillRecordBaseFragment {

  @Override
  public RecordLoader createLoader() {
    return new XPayListLoader(this);
  }

  @Override
  public String getEmptyText() {
    return getString(R.string.state_recharge_record_no_data);
  }
}
