/*
 * Wraps the AppLog and BDConvert SDKs. init reads an app id from "key1"; a blank id returns early
 * with started false. Otherwise it reads "callback_type", builds an InitConfig with auto tracking
 * and A/B enabled and IMEI off, routes SDK logging to logError, registers a LogListener, and
 * initialises BDConvert against AppLog's instance before calling AppLog.init. started gates the
 * pause and resume forwarding, while callbackType alone decides whether uploadRegister reports a
 * "mobile" registration.
 */
package ad.manager.oceanengine;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import ad.manager.AdPlatform;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;

import org.json.JSONObject;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class OceanEngineAdPlatform implements AdPlatform {
    public String appId = "";
    public int callbackType;
    public boolean started;

    @Override // ad.manager.AdPlatform
    public void init(Context context, JSONObject adPlatformJson, String channel) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(channel, "channelId");
        // Unlike the GDT and Baidu wrappers, this logs the whole config JSON, not just its key
        // names.
        Log.i("OceanEngineSDKManager", Intrinsics.stringPlus("===OceanEngine json:", adPlatformJson + "==="));
        if (adPlatformJson != null) {
            String appId = adPlatformJson.optString("key1");
            Intrinsics.checkNotNullExpressionValue(appId, "adPlatformJson.optString(\"key1\")");
            this.appId = appId;
            if (StringsKt.isBlank(appId)) {
                Log.i("OceanEngineSDKManager", "===OceanEngine appId is null===");
                return;
            }
            Log.i("OceanEngineSDKManager", "===OceanEngine start init：appId:" + this.appId + ",  channel:" + channel + "===");
            // Read only after the app id passes, so a blank id leaves callbackType at 0 and
            // uploadRegister still reports the register event.
            this.callbackType = adPlatformJson.optInt("callback_type", 0);
            InitConfig initConfig = new InitConfig(this.appId, channel);
            initConfig.setUriConfig(0);
            initConfig.setLogEnable(false);
            initConfig.setAutoTrackEnabled(true);
            initConfig.setImeiEnable(false);
            initConfig.setAbEnable(true);
            AppLog.setEncryptAndCompress(false);
            initConfig.setLogger((message, throwable) -> logError(message, throwable));
            AppLog.addEventObserver(new LogListener());
            com.bytedance.ads.convert.BDConvert.getInstance().init(context, AppLog.getInstance());
            AppLog.init(context, initConfig);
            Log.i("OceanEngineSDKManager", "===OceanEngine end init===");
            // Set last, so a throw anywhere in the setup leaves AppLog pause and resume calls
            // switched off.
            this.started = true;
        }
    }

    /**
     * Receives SDK log output through the InitConfig logger and writes it at debug level with the
     * throwable attached.
     */
    public static final void logError(String msg, Throwable throwable) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        Log.d("OceanEngineSDKManager", msg, throwable);
    }

    @Override // ad.manager.AdPlatform
    public void uploadRegister() {
        // 0, the default when "callback_type" is absent, sends the register event; any other
        // value, e.g. 1, only logs that the event was skipped.
        if (this.callbackType == 0) {
            com.bytedance.applog.game.GameReportHelper.onEventRegister("mobile", true);
        } else {
            Log.i("OceanEngineSDKManager", Intrinsics.stringPlus("toutiao skip register, callback: ", this.callbackType));
        }
    }

    @Override // ad.manager.AdPlatform
    public void onPause(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (this.started) {
            AppLog.onPause(activity);
        }
    }

    @Override // ad.manager.AdPlatform
    public void onResume(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (this.started) {
            AppLog.onResume(activity);
        }
    }
}
