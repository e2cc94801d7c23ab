package app.splash.ad;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.ll.llgame.view.activity.SplashActivity;

import app.channel.ApiUrls;
import app.channel.AppConfig;
import app.common.AppUtils;
import app.common.StringUtils2;
import app.common.net.NetUtils;
import app.client.core.common.BackgroundExecutor;
import app.game.core.model.SplashAdData;
import app.switches.AppSwitches;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Fetches the splash ad settings for the saved channel on a background executor.
 */
public final class SplashAdRequest {

    /**
     * The callback gets null when the fetch returns null or the body is not valid JSON. Otherwise
     * it gets a SplashAdData filled from whichever keys are present.
     */
    public static final void fetchSplashAd(Ref.ObjectRef<String> channelId, SplashActivity.SplashAdListener callback) {
        Intrinsics.checkNotNullParameter(channelId, "$channelId");
        Intrinsics.checkNotNullParameter(callback, "$callback");
        ApiUrls apiUrls = ApiUrls.INSTANCE;
        // The environment switch picks the test or the live ad URL; the channel id is added to
        // either one.
        String jsonAdStr = NetUtils.fetchString(apiUrls.isTestServerEnabled(AppSwitches.INSTANCE.isTestServer())
                ? StringUtils2.format(apiUrls.getTestFlashAdUrl(), channelId.element)
                : StringUtils2.format(apiUrls.getFlashAdUrl(), channelId.element), 2000);
        SplashAdData adData = new SplashAdData();
        if(jsonAdStr != null) {
            try {
                JSONObject adJson = new JSONObject(jsonAdStr);
                // A missing key leaves that SplashAdData field untouched. The optInt fallback
                // applies only when the key exists but its value is not numeric.
                if(adJson.has("id")) {
                    // Fields are mapped to SplashAdData as: id to adId, showType to adType,
                    // pic_url to imageUrl, game_id to gameId.
                    adData.setAdId(adJson.optInt("id", -1));
                }

                if(adJson.has("showType")) {
                    adData.setAdType(adJson.optInt("showType", 3));
                }
                if(adJson.has("pic_url")) {
                    String picUrl = adJson.optString("pic_url", "");
                    Intrinsics.checkNotNullExpressionValue(picUrl, "adJson.optString(SplashActivity.AD_PIC_URL, \"\")");
                    adData.setImageUrl(picUrl);
                }
                if(adJson.has("game_id")) {
                    adData.setGameId(adJson.optInt("game_id", 0));
                }
                callback.onAdResult(adData);
            } catch (JSONException e) {
                e.printStackTrace();
                callback.onAdResult(null);
            }
        }else {
            callback.onAdResult(null);
        }
    }

    public final void requestSplashAd(SplashActivity.SplashAdListener callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Same prefs file and key that SettingsDataSource.setChannel clears, so after a channel
        // change this reads sdkAppId.
        SharedPreferences sp = AppUtils.getContext().getSharedPreferences("xx_lib_sp_settings", Context.MODE_PRIVATE);
        Ref.ObjectRef<String> channelId = new Ref.ObjectRef<>();
        channelId.element = sp.getString("XXLIB_SP_CHANNEL_ID", String.valueOf(AppConfig.sdkAppId));
        // A stored empty string also falls back to sdkAppId.
        if(TextUtils.isEmpty(channelId.element)) {
            channelId.element = String.valueOf(AppConfig.sdkAppId);
        }

        Log.i("SplashAdRequest", Intrinsics.stringPlus("channel: ", channelId.element));
        // The callback runs on the executor thread, not on the caller's thread.
        BackgroundExecutor.getInstance().execute(() -> SplashAdRequest.fetchSplashAd(channelId, callback));
    }
}
