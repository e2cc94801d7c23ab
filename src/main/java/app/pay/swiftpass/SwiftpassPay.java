/*
 * Runs a payment through a web page and turns it into a blocking paySync call. paySync checks the
 * order type and that com.tencent.mm is installed, then creates a fresh one-slot queue. With a
 * url, it shows a non-cancelable notice dialog. Its positive button registers a PayCallbackManager
 * callback and opens the pay web view, and that callback later pushes the result. Without a url,
 * an error result is pushed at once. Either way, paySync then blocks on the queue and returns
 * whatever was pushed.
 */
package app.pay.swiftpass;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import app.ad.config.ViewJumpManager;
import app.pay.center.PayCallbackManager;
import app.client.main.module.pay.model.PayParams;
import app.client.main.module.pay.model.PayResult;
import app.dialog.DialogParams;
import app.dialog.DialogUtils;
import app.common.AppUtils;
import app.common.PackageUtils;
import app.common.ToastUtil;
import com.xxlib.utils.log.Logger;
import com.ll.llgame.R;
import com.ll.llgame.module.pay.api.IGPPay;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

public class SwiftpassPay implements IGPPay {

  public SwiftpassOrder order;
  public BlockingQueue<PayResult> resultQueue;

  /**
   * add throws when the slot is full, for example on a second callback for the same payment. The
   * extra result is logged and dropped.
   */
  public final void pushResult(PayResult result) {
    try {
      resultQueue.add(result);
    } catch (Exception e) {
      Logger.error("GPSwiftpassPay", e.toString());
    }
  }

  @Override
  public PayResult paySync(PayParams payParams) {
    PayResult result = new PayResult();

    if (!(payParams instanceof SwiftpassOrder)) {
      result.code = 1001;
      return result;
    }

    // Checks the package through the application context, so the check does not depend on the
    // order's activity.
    if (!PackageUtils.isInstalled(AppUtils.findApplication(), "com.tencent.mm")) {
      ToastUtil.showRes(R.string.not_install_wechat);
      result.code = 1003;
      return result;
    }

    order = (SwiftpassOrder) payParams;

    Activity activity = order.mCurrentActivity;
    // A new queue per call keeps a result left over from an earlier payment from satisfying this
    // wait.
    resultQueue = new ArrayBlockingQueue<>(1);
    Logger.debug("GPSwiftpassPay", "activity: " + activity);

    if (!TextUtils.isEmpty(order.url)) {
      Logger.debug("GPSwiftpassPay", "url = " + order.url);

      DialogParams dialogParams = new DialogParams();
      dialogParams.cancelable = false;
      dialogParams.content = order.mCurrentActivity.getString(R.string.wechat_notice_pay_failed);
      dialogParams.showTitle = false;
      dialogParams.hideNegativeButton = true;
      dialogParams.negativeTextUnused = order.mCurrentActivity.getString(R.string.cancel);
      dialogParams.buttonListener = new DialogParams.DialogButtonListener() {
        @Override
        public void onPositiveClick(final Dialog dialog, Context context) {
          // The callback is registered before the web view opens, so the result reported when the
          // page finishes reaches this payment. It closes the notice dialog and releases the
          // blocked paySync.
          PayCallbackManager.getInstance().setCallback(new PayCallbackManager.Callback() {
            @Override
            public void onResult(PayResult result) {
              dialog.dismiss();
              pushResult(result);
            }
          });
          // Passes the order itself along with the url, and turns mode 0 into true.
          ViewJumpManager.openPayWebView(order.mCurrentActivity, order.url, order, order.mode == 0);
        }

        @Override
        public void onNegativeClick(Dialog dialog, Context context) {
        }
      };
      DialogUtils.showOnMainThread(order.mCurrentActivity, dialogParams);
    } else {
      result.code = 3;
      ToastUtil.showRes(R.string.wechat_param_error);
      result.message = order.mCurrentActivity.getString(R.string.wechat_param_error);
      order.mCurrentActivity.getString(R.string.wechat_param_error);
      // The code finally returned here is 1001, with the parameter-error message. The result is
      // pushed right away, so the take below returns without waiting.
      result.code = 1001;
      pushResult(result);
    }

    // 阻塞等待支付结果回调
    try {
      // Replaces the local result with the queued one. If interrupted, the exception is printed
      // and the local result is returned unchanged.
      result = resultQueue.take();
    } catch (Exception e) {
      e.printStackTrace();
    }

    Logger.debug("GPSwiftpassPay", "" + result.code);

    return result;
  }
}
