package com.ll.llgame.module.pay.api;

/** How a recharge ended: mErrCode 0 paid, 7 paid and confirmed later; any other code failed or cancelled. */
public class GPPayResult {
    public int mErrCode;
    public String mErrMsg;

    public GPPayResult(int errCode, String errMsg) {
        this.mErrCode = errCode;
        this.mErrMsg = errMsg;
    }
}
