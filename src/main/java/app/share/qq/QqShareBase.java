/*
 * Hands a QQ share to QQShareCallBackActivity with the type as an extra; starting it from the
 * application context needs FLAG_ACTIVITY_NEW_TASK.
 */
package app.share.qq;

import android.content.Intent;

import app.common.AppUtils;

import com.veltevio.share.qq.QQShareCallBackActivity;

public class QqShareBase {

    public void shareToQq(int shareType) {
        Intent intent = new Intent(AppUtils.findApplication(), QQShareCallBackActivity.class);
        intent.putExtra("INTENT_KEY_OF_QQ_SHARE", shareType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtils.findApplication().startActivity(intent);
    }

}
