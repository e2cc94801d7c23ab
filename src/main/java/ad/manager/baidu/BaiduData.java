package ad.manager.baidu;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds Baidu device and app values. Every field starts as an empty string, so toJson writes ""
 * for anything never set.
 */
public final class BaiduData {
    public String baiduId = "";
    public String hashOaid = "";
    public String hashZid = "";
    public String hashImei = "";
    public String hashAndroidId = "";
    public String cuid = "";
    public String packageName = "";
    public String appName = "";
    public String apkSignature = "";

    /**
     * Returns null if a JSONException is thrown, rather than a partly filled object. putOpt leaves
     * out a key whose value is null. packageName is written under the short key "pk".
     */
    public final JSONObject toJson() {
        JSONObject jSONObject;
        JSONObject ret = (JSONObject) null;
        try {
            jSONObject = new JSONObject();
            jSONObject.putOpt("baidu_id", this.baiduId);
            jSONObject.putOpt("hash_oaid", this.hashOaid);
            jSONObject.putOpt("hash_zid", this.hashZid);
            jSONObject.putOpt("hash_imei", this.hashImei);
            jSONObject.putOpt("hash_android_id", this.hashAndroidId);
            jSONObject.putOpt("cuid", this.cuid);
            jSONObject.putOpt("pk", this.packageName);
            jSONObject.putOpt("app_name", this.appName);
            jSONObject.putOpt("apk_signature", this.apkSignature);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.i("BaiduData", "parseJson exception");
            jSONObject = ret;
        }
        return jSONObject;
    }

    public final void setAppName(String s) {
        Intrinsics.checkNotNullParameter(s, "<set-?>");
        this.appName = s;
    }

    public final void setApkSignature(String s) {
        Intrinsics.checkNotNullParameter(s, "<set-?>");
        this.apkSignature = s;
    }

    public final void setBaiduId(String s) {
        Intrinsics.checkNotNullParameter(s, "<set-?>");
        this.baiduId = s;
    }

    public final void setCuid(String s) {
        Intrinsics.checkNotNullParameter(s, "<set-?>");
        this.cuid = s;
    }

    public final void setHashAndroidId(String s) {
        Intrinsics.checkNotNullParameter(s, "<set-?>");
        this.hashAndroidId = s;
    }

    public final void setHashImei(String s) {
        Intrinsics.checkNotNullParameter(s, "<set-?>");
        this.hashImei = s;
    }

    public final void setHashOaid(String s) {
        Intrinsics.checkNotNullParameter(s, "<set-?>");
        this.hashOaid = s;
    }

    public final void setHashZid(String s) {
        Intrinsics.checkNotNullParameter(s, "<set-?>");
        this.hashZid = s;
    }

    public final void setPackageName(String s) {
        Intrinsics.checkNotNullParameter(s, "<set-?>");
        this.packageName = s;
    }
}
