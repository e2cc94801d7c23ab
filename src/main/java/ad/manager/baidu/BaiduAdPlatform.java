/*
 * Wraps the BaiduAction SDK. init reads an action set id from "key1" and a secret from "key2",
 * logging only the JSON's key names and masking the secret. When either value is blank, e.g. when
 * the key is absent and org.json's optString returns "", init returns before the SDK is touched.
 * Otherwise it parses the id with Long.parseLong and starts BaiduAction, so a non-numeric id
 * throws NumberFormatException out of init. uploadRegister sends "REGISTER" to BaiduAction with no
 * check of whether init reached the SDK. Pause and resume only validate their argument.
 */
package ad.manager.baidu;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import ad.manager.AdPlatform;

import com.baidu.mobads.action.BaiduAction;

import org.json.JSONObject;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BaiduAdPlatform implements AdPlatform {
    public String userActionSetId = "";
    public String appSecretKey = "";

    @Override // ad.manager.AdPlatform
    public void init(Context context, JSONObject adPlatformJson, String channel) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(channel, "channelId");
        // only the keys are logged, the json holds the secret key
        Log.i("BaiduSDKManager", Intrinsics.stringPlus("===baidu json:", (adPlatformJson != null ? adPlatformJson.names() : null) + "==="));
        if (adPlatformJson != null) {
            String userActionSetId = adPlatformJson.optString("key1");
            Intrinsics.checkNotNullExpressionValue(userActionSetId, "adPlatformJson.optString(\"key1\")");
            this.userActionSetId = userActionSetId;
            String appSecretKey = adPlatformJson.optString("key2");
            Intrinsics.checkNotNullExpressionValue(appSecretKey, "adPlatformJson.optString(\"key2\")");
            this.appSecretKey = appSecretKey;
            Log.i("BaiduSDKManager", Intrinsics.stringPlus("userActionSetId:", this.userActionSetId));
            Log.i("BaiduSDKManager", "appSecretKey:***");
            Log.i("BaiduSDKManager", Intrinsics.stringPlus("channel:", channel));
            // isBlank treats whitespace-only values such as "  " like empty ones, so such a config
            // also stops here.
            if (StringsKt.isBlank(this.userActionSetId) || StringsKt.isBlank(this.appSecretKey)) {
                Log.i("BaiduSDKManager", "===baidu userActionSetId is null or appSecretKey is null===");
                return;
            }
            Log.i("BaiduSDKManager", "===baidu start init：userActionSetId:" + this.userActionSetId + ", appSecretKey:***, channel:" + channel + "===");
            BaiduAction.setPrintLog(true);
            BaiduAction.init(context, Long.parseLong(this.userActionSetId), this.appSecretKey);
            BaiduAction.setActivateInterval(context, 7);
            BaiduAction.setPrivacyStatus(1);
        }
    }

    @Override // ad.manager.AdPlatform
    public void uploadRegister() {
        BaiduAction.logAction("REGISTER");
    }

    @Override // ad.manager.AdPlatform
    public void onPause(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override // ad.manager.AdPlatform
    public void onResume(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
