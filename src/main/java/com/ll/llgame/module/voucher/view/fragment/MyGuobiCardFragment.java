package com.ll.llgame.module.voucher.view.fragment;

/**
 * The user's balance cards (tab "果币卡" of MyVoucherActivity): the voucher list of voucher type 2.
 */
public class MyGuobiCardFragment extends MyVoucherFragment {
    public MyGuobiCardFragment() {
        voucherType = 2;
    }
}
