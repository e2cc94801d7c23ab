// Stand-in for the Tengtren payment SDK (com.tengtren.api, not served): billing service; plain stand-in.
// Every payment answers unpaid (FAIL, PAY_UNAVAILABLE); only a test's own call to setTestResult
// makes the next payment answer otherwise.
package com.tengtren.api;

import com.tengtren.api.dto.ReqParams;
import com.tengtren.api.dto.RespParams;
import com.tengtren.api.enums.ErrorCode;
import com.tengtren.api.enums.PayStatus;
import com.tengtren.api.listener.PayResultListener;

public final class PayApi {
    private static final PayApi INSTANCE = new PayApi();

    private PayResultListener listener;
    private PayStatus testStatus;
    private ReqParams lastRequest;

    private PayApi() {
    }

    public static PayApi getInstance() {
        return INSTANCE;
    }

    public PayApi setPayResultListener(PayResultListener listener) {
        this.listener = listener;
        return this;
    }

    /** Answers the listener at once: unpaid unless a test set the result of this payment. */
    public void toPay(ReqParams reqParams) {
        lastRequest = reqParams;
        RespParams resp = new RespParams();
        resp.orderNo = reqParams == null ? null : reqParams.orderNo;
        if (testStatus != null) {
            resp.payStatus = testStatus;
            resp.errorCode = testStatus == PayStatus.SUCCESS ? ErrorCode.NONE : ErrorCode.UNKNOWN;
            resp.errorMsg = "";
            testStatus = null;
        } else {
            resp.payStatus = PayStatus.FAIL;
            resp.errorCode = ErrorCode.PAY_UNAVAILABLE;
            resp.errorMsg = "支付服务不可用";
        }
        if (listener != null) {
            listener.onPayResult(resp);
        }
    }

    /** For tests only: the next toPay answers status. */
    public void setTestResult(PayStatus status) {
        testStatus = status;
    }

    /** The request of the last toPay (for tests). */
    public ReqParams getLastRequest() {
        return lastRequest;
    }
}
