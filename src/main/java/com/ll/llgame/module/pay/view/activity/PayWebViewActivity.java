/*
 * Runs a web payment, either by opening the payment URL in the system browser or by loading it in
 * the in-app web view. When the screen returns to the foreground after a pause, it asks the pay
 * center for the order's state, reports a result code through PayCallbackManager and usually
 * finishes. The codes used are 9000 for a succeeded order, 4000 for failure or still pending, and
 * 6001 when the user backs out. isPaying keeps resume events from starting overlapping queries.
 */
package com.ll.llgame.module.pay.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.ll.llgame.view.activity.SimpleWebViewActivity;
import com.ll.llgame.R;

import app.common.ToastUtil;
import app.dialog.DialogParams;
import app.dialog.DialogUtils;
import app.model.PayQueryResponse;
import app.model.PayRechargeInfo;
import app.model.XXPayRechargeState;
import app.pay.center.PayCallbackManager;
import app.pay.center2.PayCenterApi;
import app.pay.swiftpass.SwiftpassOrder;
import app.pay.web.WebPayOrder;

import app.model.net.NetworkCallback;
import app.model.net.NetworkResult;
import app.client.main.module.pay.model.PayParams;
import app.client.main.module.pay.model.PayResult;

import com.xxlib.utils.log.Logger;

public class PayWebViewActivity extends SimpleWebViewActivity {

    /**
     * Read from the intent; if it is null, onResume closes the page through onBackPressed.
     */
    public PayParams payParam;
    /**
     * Defaults to true when the extra is absent, so the browser route is the default.
     */
    public boolean jumpToSystemBrowser;

    // 标识切到前台，判断是从h5页面跳转回来的
    public boolean isCanCheck;
    /**
     * Set when a query starts and cleared in every callback path and when the send fails, so a
     * later resume can query again.
     */
    public boolean isPaying = false;

    @Override
    public void onBackPressed() {
        // Backing out always reports 6001 before closing, so the caller gets a result even without
        // a query.
        PayResult payResult = new PayResult();
        payResult.code = 6001;
        PayCallbackManager.getInstance().notifyResult(payResult);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both extras are read before super.onCreate so the fields are set before the base class's
        // setup runs.
        payParam = (PayParams) getIntent().getSerializableExtra("pay_channel_base_param");
        jumpToSystemBrowser = getIntent().getBooleanExtra("IS_JUMP_TO_SYSTEM_BROWSER", true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        isCanCheck = true;
        Logger.e("PayWebViewActivity", "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.e("PayWebViewActivity", "onResume, isCanCheck = " + isCanCheck);
        if (payParam == null) {
            onBackPressed();
            return;
        }
        if (!isCanCheck) {
            return;
        }
        // Only these two order types are checked on return; other PayParams types just stay on the
        // page.
        if (payParam instanceof SwiftpassOrder || payParam instanceof WebPayOrder) {
            startPay(payParam);
        }
    }

    public final void startPay(final PayParams param) {
        if (isPaying) {
            return;
        }
        isPaying = true;
        final PayResult payResult = new PayResult();
        // A one-element array lets the anonymous callback clear the shared dialog reference;
        // nulling it after dismiss keeps the dialog from being dismissed twice.
        final Dialog[] loadingDialog = new Dialog[]{DialogUtils.showLoadingDialog(this)};
        // A false return means the query was never sent, and no callback is expected; that case is
        // handled after the call.
        boolean isOk = PayCenterApi.sendAccountQuery(param.orderId, new NetworkCallback() {
            @Override
            public void onProgress(int progress, int total) {

            }

            @Override
            public void onSuccess(NetworkResult networkResult) {
                if (loadingDialog[0] != null) {
                    loadingDialog[0].dismiss();
                    loadingDialog[0] = null;
                }
                PayQueryResponse result = (PayQueryResponse) networkResult.data;
                PayRechargeInfo order = result.getRechargeInfo();
                if (order.getState() == XXPayRechargeState.XXPayRechargeState_Succeed) {
                    //成功
                    payResult.code = 9000;
                    PayCallbackManager.getInstance().notifyResult(payResult);
                    PayWebViewActivity.this.finish();
                } else if (order.getState() == XXPayRechargeState.XXPayRechargeState_Ing) {
                    // Pending order: shows a dialog that cannot be cancelled, and only its
                    // positive button reports 4000 and finishes. isPaying is still reset below
                    // while the dialog is showing.
                    DialogParams dialogParams = new DialogParams();
                    dialogParams.hideNegativeButton = true;
                    dialogParams.cancelable = false;
                    dialogParams.cancelable = false;
                    dialogParams.content = getString(2131624799);
                    dialogParams.negativeTextUnused = getString(2131624477);
                    dialogParams.buttonListener = new DialogParams.DialogButtonListener() {
                        @Override
                        public void onPositiveClick(Dialog dialog, Context context) {
                            dialog.dismiss();
                            payResult.code = 4000;
                            PayCallbackManager.getInstance().notifyResult(payResult);
                            PayWebViewActivity.this.finish();
                        }

                        @Override
                        public void onNegativeClick(Dialog dialog, Context context) {
                        }
                    };
                    DialogUtils.showOnMainThread(PayWebViewActivity.this, dialogParams);
                } else {
                    ToastUtil.show(2131624803);
                    payResult.code = 4000;
                    PayCallbackManager.getInstance().notifyResult(payResult);
                    PayWebViewActivity.this.finish();
                }
                isPaying = false;
            }

            @Override
            public void onFailure(NetworkResult networkResult) {
                if (loadingDialog[0] != null) {
                    loadingDialog[0].dismiss();
                    loadingDialog[0] = null;
                }
                // Failure code 1001 is treated as final: report 4000 and close. Other failures
                // only show a toast and, in browser mode, finish without reporting a result.
                if (networkResult.code == 1001) {
                    ToastUtil.show(2131624269);
                    payResult.code = 4000;
                    PayCallbackManager.getInstance().notifyResult(payResult);
                    PayWebViewActivity.this.finish();
                } else {
                    ToastUtil.show(2131624228);
                    if (jumpToSystemBrowser) {
                        PayWebViewActivity.this.finish();
                    }
                }
                isPaying = false;
            }
        });

        // Send failure gets the same handling as a non-1001 failure: dismiss the loader, show the
        // toast, allow another attempt, and finish only in browser mode.
        if (!isOk) {
            if (loadingDialog[0] != null) {
                loadingDialog[0].dismiss();
                loadingDialog[0] = null;
            }
            ToastUtil.show(2131624228);
            isPaying = false;
            if (jumpToSystemBrowser) {
                PayWebViewActivity.this.finish();
            }
        }
    }

    @Override
    public void initPage() {
        // Without a URL extra there is nothing to load, so the page closes.
        if (!getIntent().hasExtra("webview_url")) {
            finish();
            return;
        }
        // In browser mode the activity stays underneath the browser, so coming back triggers the
        // onResume status check.
        if (jumpToSystemBrowser) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse(getIntent().getStringExtra("webview_url")));
            startActivity(intent);
        } else {
            super.initPage();
        }
    }


    @Override
    public void setTheme(int resid) {
        // The flag is read again here rather than taken from the field, as the theme can be
        // applied before onCreate assigns it. The in-app web view uses AppTheme; browser mode
        // keeps the theme passed in.
        jumpToSystemBrowser = getIntent().getBooleanExtra("IS_JUMP_TO_SYSTEM_BROWSER", true);
        if (!jumpToSystemBrowser) {
            super.setTheme(R.style.AppTheme);
        } else {
            super.setTheme(resid);
        }
    }
}
