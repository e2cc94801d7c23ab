package com.ll.llgame.module.pay.api;

import app.client.main.module.pay.model.PayParams;
import app.client.main.module.pay.model.PayResult;

/**
 * Payment entry that returns its result directly instead of through a callback.
 */
public interface IGPPay {

    /**
     * 同步支付
     * @param payParams 支付相关参数
     * @return 支付结果
     */
    PayResult paySync(PayParams payParams);

}
