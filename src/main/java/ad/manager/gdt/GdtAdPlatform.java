/*
 * Wraps the GDTAction SDK. init reads an action set id from "key1" and a secret from "key2",
 * logging key names only and masking the secret. When either value is blank, init returns and
 * initialized stays false. Otherwise it initialises GDTAction with the channel, logs a "START_APP"
 * action, and only then sets initialized. uploadRegister reports a "mobile" registration through
 * ActionUtils only when that flag is true, so a config without usable keys makes register uploads
 * silent. Pause and resume only validate their argument.
 */
package ad.manager.gdt;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import ad.manager.AdPlatform;

import com.qq.gdt.action.ActionUtils;
import com.qq.gdt.action.GDTAction;

import org.json.JSONObject;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class GdtAdPlatform implements AdPlatform {
    public String actionSetId = "";
    public String appSecretKey = "";
    /**
     * Set only after both GDTAction.init and the START_APP log return; if either throws, it stays
     * false and register uploads are skipped.
     */
    public boolean initialized;

    @Override // ad.manager.AdPlatform
    public void init(Context context, JSONObject adPlatformJson, String channel) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(channel, "channelId");
        // only the keys are logged, the json holds the secret key
        Log.i("GDTSDKManager", Intrinsics.stringPlus("===GDTSDK json:", (adPlatformJson != null ? adPlatformJson.names() : null) + "==="));
        if (adPlatformJson != null) {
            String actionSetId = adPlatformJson.optString("key1");
            Intrinsics.checkNotNullExpressionValue(actionSetId, "adPlatformJson.optString(\"key1\")");
            this.actionSetId = actionSetId;
            String appSecretKey = adPlatformJson.optString("key2");
            Intrinsics.checkNotNullExpressionValue(appSecretKey, "adPlatformJson.optString(\"key2\")");
            this.appSecretKey = appSecretKey;
            Log.i("GDTSDKManager", Intrinsics.stringPlus("actionSetID:", this.actionSetId));
            Log.i("GDTSDKManager", "appSecretKey:***");
            Log.i("GDTSDKManager", Intrinsics.stringPlus("channel:", channel));
            if (StringsKt.isBlank(this.actionSetId) || StringsKt.isBlank(this.appSecretKey)) {
                Log.i("GDTSDKManager", "===GDTSDK actionSetID is null or appSecretKey is null===");
                return;
            }
            Log.i("GDTSDKManager", "===GDTSDK start init===");
            GDTAction.init(context, this.actionSetId, this.appSecretKey, channel);
            Log.i("GDTSDKManager", "===GDTSDK end init===");
            GDTAction.logAction("START_APP");
            this.initialized = true;
        }
    }

    @Override // ad.manager.AdPlatform
    public void uploadRegister() {
        if (this.initialized) {
            ActionUtils.onRegister("mobile", true);
        }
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
