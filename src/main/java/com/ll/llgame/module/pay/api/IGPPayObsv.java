package com.ll.llgame.module.pay.api;

/** Hears how a recharge through the pay center ended (set with GPPayCenter.setPayObserver). */
public interface IGPPayObsv {
    void onPayFinish(GPPayResult result);
}
