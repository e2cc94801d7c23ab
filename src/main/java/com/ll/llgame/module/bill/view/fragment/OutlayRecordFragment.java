/*
 * Shows the consume record list, loaded by an XPayHistoryLoader that reports to this fragment,
 * with the no-consume-records text when the list is empty.
 */
package com.ll.llgame.module.bill.view.fragment;

import com.ll.llgame.R;

import common.game.app.module.bill.contract.RecordLoader;
import app.pay.channel.XPayHistoryLoader;

public final class OutlayRecordFragment extends BillRecordBaseFragment {

  @Override
  public RecordLoader createLoader() {
    return new XPayHistoryLoader(this);
  }

  @Override
  public String getEmptyText() {
    return getString(R.string.state_consume_record_no_data);
  }

}
