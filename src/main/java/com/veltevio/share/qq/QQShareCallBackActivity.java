/*
 * Runs one QQ or QZone share through the Tencent SDK and reports how it ended. onCreate reads the
 * share kind from the launching intent and the current ShareParams from ShareManager. It checks
 * support and installation, builds a Bundle of share fields and passes this activity to the SDK as
 * its IUiListener. The SDK's answer returns through onActivityResult into onCancel, onComplete or
 * onError. Each of these sends a ShareResult with a status and the params' scene to ShareManager's
 * listener, passes the params back through onParamsChanged, and finishes.
 */
package com.veltevio.share.qq;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.veltevio.share_lib.R;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import app.common.AppUtils;
import app.common.PackageUtils;
import app.common.ToastUtil;
import app.share.ShareManager;
import app.share.model.ShareParams;
import app.share.model.ShareResult;

import java.util.ArrayList;

public class QQShareCallBackActivity extends Activity implements IUiListener {

    /**
     * Stays null when there is no intent or no current params; onCreate then finishes before any
     * SDK callback can use it.
     */
    public ShareParams shareInfo = null;

    // 0: share to QQ, 1: share to QZone
    public int shareType;

    public final void readIntent(){
        Intent intent = getIntent();
        if (intent != null){
            if (intent.hasExtra("INTENT_KEY_OF_QQ_SHARE")){
                // Set only when the extra exists, so the -1 default is never used. With no extra
                // the field keeps 0 and onCreate treats the share as QQ. Any value other than 0 or
                // 1 starts no share and leaves the activity open.
                shareType = getIntent().getIntExtra("INTENT_KEY_OF_QQ_SHARE", -1);
            }
            shareInfo = ShareManager.getInstance().getCurrentParams();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only these two request codes go to the SDK, which calls back into this listener. Other
        // codes are ignored and the activity does not finish.
        if (requestCode == 10104 ||
                requestCode == 10103) {
            Tencent.onActivityResultData(requestCode,resultCode,data,this);
        }
    }

    @Override
    public void onCancel() {

        ShareResult shareResult = new ShareResult();
        shareResult.setStatus(1); // cancel
        shareResult.setPlatform(shareInfo.getScene());
        ShareManager.getInstance().getListener().onShareResult(shareResult);
        ShareManager.getInstance().onParamsChanged(shareInfo);
        finish();
    }

    @Override
    public void onComplete(Object response) {
        ShareResult shareResult = new ShareResult();
        shareResult.setStatus(2); // success
        shareResult.setPlatform(shareInfo.getScene());
        ShareManager.getInstance().getListener().onShareResult(shareResult);
        ShareManager.getInstance().onParamsChanged(shareInfo);
        finish();
    }

    @Override
    public void onError(UiError uiError) {
        // Message and code are joined with no separator, e.g. message "x" and code 5 give "x5".
        String error = uiError.errorMessage + uiError.errorCode;
        if (!TextUtils.isEmpty(error)) {
            ToastUtil.showToast(error);
        }
        ShareResult shareResult = new ShareResult();
        shareResult.setStatus(3); // failed
        shareResult.setPlatform(shareInfo.getScene());
        ShareManager.getInstance().getListener().onShareResult(shareResult);
        ShareManager.getInstance().onParamsChanged(shareInfo);
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntent();

        // Without params there is nothing to share and no scene to report, so it finishes without
        // notifying the listener.
        if (shareInfo == null) {
            finish();
            return;
        }
        // && binds tighter than ||, so this reads as (QQ share and QQ unsupported) or (QZone share
        // and QZone push unsupported). It only toasts and finishes and reports no result.
        if (shareType == 0 && !Tencent.isSupportShareToQQ(this) ||
                shareType == 1 && !Tencent.isSupportPushToQZone(this)) {
            ToastUtil.showToast(R.string.share_not_install_qq);
            finish();
            return;
        }
        Tencent tencent = Tencent.createInstance(ShareManager.getInstance().getQqAppId(),
                AppUtils.findApplication());
        // Unlike the support check above, this reports status 4 to the listener, but it does not
        // call onParamsChanged.
        if (!PackageUtils.isInstalled(this, "com.tencent.mobileqq")) {
            ShareResult shareResult = new ShareResult();
            shareResult.setStatus(4); // QQ not installed
            shareResult.setPlatform(shareInfo.getScene());
            ShareManager.getInstance().getListener().onShareResult(shareResult);
            finish();
            return;
        }
        // If the label lookup throws, the name stays empty and the share still goes ahead.
        String appName = "";
        try {
            PackageManager packageManager = getPackageManager();
            ApplicationInfo applicationInfo = packageManager.
                    getApplicationInfo(getPackageName(), 0);
            appName = packageManager.getApplicationLabel(applicationInfo).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (shareType == 0) {
            Bundle bundle = new Bundle();
            bundle.putString("title", shareInfo.getTitle());
            bundle.putString("appName", appName);
            bundle.putString("summary", shareInfo.getDescription());
            bundle.putString("site", appName + ShareManager.getInstance().getQqAppId());
            // type 662 shares a local image
            if (shareInfo.getType() == 662) {
                // Type 662 sends a local image path as request type 5. Any other type sends a link
                // share (type 1) with the webpage url, and the thumb path goes in as the image
                // url.
                bundle.putInt("req_type", 5);
                bundle.putString("imageLocalUrl", shareInfo.getImagePath());
            } else {
                bundle.putInt("req_type", 1);
                bundle.putString("targetUrl", shareInfo.getWebpageUrl());
                bundle.putString("imageUrl", shareInfo.getThumbPath());
            }

            tencent.shareToQQ(this, bundle, this);
        } else if (shareType == 1) {
            // QZone takes its images as a string list under imageUrl, holding either the local
            // image path or the thumb path.
            ArrayList<String> imageUrls = new ArrayList<>();
            Bundle bundle = new Bundle();
            bundle.putString("appName", appName);
            bundle.putString("title", shareInfo.getTitle());
            bundle.putString("summary", shareInfo.getDescription());
            if (shareInfo.getType() == 662) {
                bundle.putInt("req_type", 3);
                imageUrls.add(shareInfo.getImagePath());
            } else {
                bundle.putInt("req_type", 1);
                bundle.putString("targetUrl", shareInfo.getWebpageUrl());
                imageUrls.add(shareInfo.getThumbPath());
            }

            bundle.putStringArrayList("imageUrl", imageUrls);
            // Image shares go through publishToQzone and link shares through shareToQzone, both
            // with this activity as listener.
            if (shareInfo.getType() == 662) {
                tencent.publishToQzone(this, bundle, this);
            } else {
                tencent.shareToQzone(this, bundle, this);
            }

        }
    }
}
