/*
 * Runs a payment through the PayApi SDK and turns its asynchronous callback into a blocking
 * paySync call. paySync validates the order and the host activity, checks that com.tencent.mm is
 * installed, and posts startPay to the UI thread. It then waits on a one-slot queue. The
 * resultListener writes a status code and message into the shared result field and enqueues that
 * object, which releases the wait. Because result and payRequest are instance fields overwritten
 * per call, one instance handles one payment at a time.
 */
package app.pay.nowpay;

import android.text.TextUtils;
import android.util.Log;

import app.client.main.module.pay.model.PayParams;
import app.client.main.module.pay.model.PayResult;
import app.common.PackageUtils;
import app.common.ToastUtil;
import com.xxlib.utils.log.Logger;
import com.ll.llgame.R;
import com.ll.llgame.module.exchange.view.activity.PayAccountActivity;
import com.ll.llgame.module.gp_pay.ui.RechargeActivity;
import com.ll.llgame.module.pay.api.IGPPay;
import com.tengtren.api.PayApi;
import com.tengtren.api.dto.ReqParams;
import com.tengtren.api.dto.RespParams;
import com.tengtren.api.enums.ErrorCode;
import com.tengtren.api.enums.PayStatus;
import com.tengtren.api.listener.PayResultListener;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

public class NowPay implements IGPPay {

  /**
   * Shared between paySync and the listener. paySync replaces it on each call, and the listener
   * fills in the fields of whatever object is current.
   */
  public PayResult result;
  /**
   * Capacity 1: it holds just the single completion signal of the payment in flight.
   */
  public final BlockingQueue<PayResult> resultQueue = new ArrayBlockingQueue<>(1);
  public NowPayOrder payRequest;

  /**
   * Maps the SDK status to result codes: SUCCESS gives 9000 with the order id, CANCEL gives 6001,
   * and FAIL, UNKNOWN and any other status give 4000 with the SDK error message. Cancel, FAIL and
   * UNKNOWN show a toast when the message is non-empty.
   */
  public final PayResultListener resultListener = new PayResultListener() {
    @Override
    public void onPayResult(RespParams respParams) {
      PayStatus payStatus = respParams.payStatus;  //交易状态
      ErrorCode errorCode = respParams.errorCode;  //错误码
      String errorMsg = respParams.errorMsg;    //错误信息
      StringBuilder errorInfo = new StringBuilder();
      if (payStatus.equals(PayStatus.SUCCESS)) {
        Logger.debug("GPPayNowPay", "交易状态:成功");
        result.code = 9000;
        result.orderId = payRequest.orderId;
      } else if (payStatus.equals(PayStatus.CANCEL)) {
        Logger.debug("GPPayNowPay", errorInfo.append("") + "");
        result.code = 6001;
        // Reads the cancel text through the order's activity, so payRequest must still be set when
        // this callback runs.
        result.message = payRequest.mCurrentActivity.getString(R.string.cancel_sdk_pay_api);
        if (!TextUtils.isEmpty(result.message)) {
          ToastUtil.show(result.message);
        }
      } else if (payStatus.equals(PayStatus.FAIL)) {
        Log.i("GPPayNowPay",
            "errorInfo:" + errorInfo.append("").append("\n")
                .append("").append(errorCode).append("").append(errorMsg));
        result.code = 4000;
        result.message = errorMsg;
        if (!TextUtils.isEmpty(result.message)) {
          ToastUtil.show(result.message);
        }
      } else if (payStatus.equals(PayStatus.UNKNOWN)) {
        Log.i("GPPayNowPay", errorInfo.append("").append("\n")
            .append("").append(errorCode).append("").append(errorMsg)
            .toString());
        result.code = 4000;
        result.message = errorMsg;
        if (!TextUtils.isEmpty(result.message)) {
          ToastUtil.show(result.message);
        }
      } else {
        Log.i("GPPayNowPay", errorInfo.append("未知的交易状态！").toString());
        result.code = 4000;
        result.message = errorMsg;
      }
      // add throws when the one slot is already taken, for example when a signal from an earlier
      // payment was never consumed. The exception is only printed and the extra signal is dropped.
      try {
        resultQueue.add(result);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  };

  @Override
  public PayResult paySync(PayParams payParams) {
    result = new PayResult();
    // Proceeds only for a NowPayOrder whose activity is a RechargeActivity or a
    // PayAccountActivity. Anything else returns code 1001 without contacting the SDK.
    if (null != payParams.mCurrentActivity && (payParams instanceof NowPayOrder) && (
        (payParams.mCurrentActivity instanceof RechargeActivity) || (payParams.mCurrentActivity instanceof PayAccountActivity))) {
      // The SDK flow is not started without this package. The call returns 1003 immediately and
      // nothing is queued.
      if (!PackageUtils.isInstalled(payParams.mCurrentActivity, "com.tencent.mm")) {
        ToastUtil.show("您还没有安装微信，请先安装");
        result.code = 1003;
        return result;
      }
      payRequest = (NowPayOrder) payParams;
      ReqParams reqParams = new ReqParams();
      reqParams.orderNo = payRequest.orderNo;    //订单号
      reqParams.payData = payRequest.payData;    //付款数据
      reqParams.payType = payRequest.payType;    //支付类型
      reqParams.payChannel = "";

      // The SDK call runs on the UI thread, while this thread goes on to block on the queue.
      // paySync is therefore meant to run off the main thread.
      payParams.mCurrentActivity.runOnUiThread(() -> startPay(reqParams));

      // 阻塞等待支付结果回调
      try {
        // The dequeued element is ignored. The method returns the result field that the listener
        // has already filled. If the wait is interrupted, the exception is printed and result is
        // returned possibly without a code.
        resultQueue.take();
      } catch (Exception e) {
        e.printStackTrace();
      }

      return result;
    } else {
      result.code = 1001;
      return result;
    }
  }

  /**
   * Registers the listener before starting the payment, so the callback for this request reaches
   * resultListener.
   */
  private void startPay(ReqParams reqParams) {
    PayApi.getInstance().setPayResultListener(resultListener).toPay(reqParams);
  }
}
