/*
 * Runs a payment on the calling thread by opening a web payment page and blocking until an outcome
 * arrives. pay() first checks the request type and that a required app package is installed. It
 * then either registers a dispatcher callback and launches the web view, or builds a failure
 * result directly. Both paths feed a one-slot queue, and pay() waits on that queue with take().
 * postResult() is the only place that adds to the queue, so the queue must exist before any result
 * is posted.
 */
package gp.swiftpass.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.ll.llgame.R;
import com.ll.llgame.module.gp_pay.ui.PayWebViewActivity;

import app.common.AppUtils;
import app.common.PackageUtils;
import app.common.ToastUtil;
import com.xxlib.utils.log.Logger;

import app.game.center.module.pay.core.PayHandler;
import app.game.center.module.pay.core.PayRequest;
import app.client.main.module.pay.model.PayResult;
import app.game.center.module.pay.core.result.PayResultDispatcher;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

public class SwiftpassPayHandler implements PayHandler {
    private final static String TAG = "GPSwiftpassPay";

    public BlockingQueue<PayResult> resultQueue;

    @Override
    public PayResult pay(PayRequest req) {
        PayResult result = new PayResult();
        // Any other PayRequest subtype is rejected at once with code 1001, before the queue is
        // created.
        if (!(req instanceof SwiftpassPayRequest)) {
            result.code = 1001;
            return result;
        }

        // Needs the app package named here. If it is absent, a toast is shown and 1003 is returned
        // without launching anything.
        if (!PackageUtils.isPackageInstalled(AppUtils.findApplication(), "com.tencent.mm")) {
            ToastUtil.show(R.string.wx_not_found);
            result.code = 1003;
            return result;
        }

        final SwiftpassPayRequest request = (SwiftpassPayRequest) req;
        final Activity activity = request.activity;
        // Each call gets a fresh one-slot queue. If a second result arrives before take() drains
        // the first, add() rejects it and postResult only logs the rejection.
        resultQueue = new ArrayBlockingQueue<>(1);
        Logger.e(TAG, "activity: " + activity);
        if (!TextUtils.isEmpty(request.url)) {
            Logger.e(TAG, "url = " + request.url);

            // The callback forwards whatever result the dispatcher delivers into this call's
            // queue. openMode 0 is passed to the web view as true.
            PayResultDispatcher.getInstance().register(new PayResultDispatcher.ResultCallback() {
                @Override
                public void onResult(PayResult result) {
                    postResult(result);
                }
            });

            PayWebViewActivity.launch(request.activity, request.url, request,
                    request.openMode == 0, request.payChannel);
        } else {
            // With an empty url the result ends with code 1001 and the failure text. It is queued
            // at once, so take() below returns immediately.
            result.code = 3;
            ToastUtil.show(R.string.pay_failure_tips);
            result.message = activity.getString(R.string.pay_failure_tips);
            activity.getString(R.string.pay_failure_tips);
            result.code = 1001;
            postResult(result);
        }

        // blocks until a result has been posted
        try {
            // If take() throws, the local result built above is returned instead.
            result = resultQueue.take();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Logger.e(TAG, "返回结果" + result.code);
        return result;
    }

    /**
     * Uses add() rather than put(), so a full queue throws, the exception is caught here, and a
     * poster never blocks.
     */
    public final void postResult(PayResult result) {
        try {
            resultQueue.add(result);
        } catch (Exception e) {
            Logger.i(TAG, e.toString());
        }
    }


}
