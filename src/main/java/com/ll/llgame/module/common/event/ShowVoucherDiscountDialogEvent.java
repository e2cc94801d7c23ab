package com.ll.llgame.module.common.event;

/** Shows the vouchers of the game with this id on its detail page. */
public class ShowVoucherDiscountDialogEvent {
    public int appId;
}
