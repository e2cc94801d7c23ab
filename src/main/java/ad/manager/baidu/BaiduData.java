/*
 * Collects nine string values and turns them into a JSONObject under snake_case keys; packageName
 * is written under "pk" and appName under "app_name". Every field starts as "" and every setter
 * rejects null through checkNotNullParameter, so all nine keys are normally present, because
 * putOpt skips a key only when its value is null. toJson builds a new object on each call and
 * returns null when a JSONException is caught, so callers must handle a null result.
 */
package ad.manager.baidu;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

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

    public final JSONObject toJson() {
        JSONObject json;
        try {
            json = new JSONObject();
            json.putOpt("baidu_id", this.baiduId);
            json.putOpt("hash_oaid", this.hashOaid);
            json.putOpt("hash_zid", this.hashZid);
            json.putOpt("hash_imei", this.hashImei);
            json.putOpt("hash_android_id", this.hashAndroidId);
            json.putOpt("cuid", this.cuid);
            json.putOpt("pk", this.packageName);
            json.putOpt("app_name", this.appName);
            json.putOpt("apk_signature", this.apkSignature);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.i("BaiduData", "parseJson exception");
            // A null return here is the only failure signal; the exception itself is printed and
            // logged, not rethrown.
            json = null;
        }
        return json;
    }

    public final void setAppName(String appName) {
        Intrinsics.checkNotNullParameter(appName, "<set-?>");
        this.appName = appName;
    }

    public final void setApkSignature(String apkSignature) {
        Intrinsics.checkNotNullParameter(apkSignature, "<set-?>");
        this.apkSignature = apkSignature;
    }

    public final void setBaiduId(String baiduId) {
        Intrinsics.checkNotNullParameter(baiduId, "<set-?>");
        this.baiduId = baiduId;
    }

    public final void setCuid(String cuid) {
        Intrinsics.checkNotNullParameter(cuid, "<set-?>");
        this.cuid = cuid;
    }

    public final void setHashAndroidId(String hashAndroidId) {
        Intrinsics.checkNotNullParameter(hashAndroidId, "<set-?>");
        this.hashAndroidId = hashAndroidId;
    }

    public final void setHashImei(String hashImei) {
        Intrinsics.checkNotNullParameter(hashImei, "<set-?>");
        this.hashImei = hashImei;
    }

    public final void setHashOaid(String hashOaid) {
        Intrinsics.checkNotNullParameter(hashOaid, "<set-?>");
        this.hashOaid = hashOaid;
    }

    public final void setHashZid(String hashZid) {
        Intrinsics.checkNotNullParameter(hashZid, "<set-?>");
        this.hashZid = hashZid;
    }

    public final void setPackageName(String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "<set-?>");
        this.packageName = packageName;
    }
}
