/*
 * Starts a WeChat login: authorize keeps the callback in a static field, registers the app id from
 * ShareManager, so init must have run, and sends a SendAuth request with user-info scope.
 * onAuthResult later hands the raw result string to that callback, printing any JSONException it
 * throws.
 */
package app.share.wechat;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.common.AppUtils;
import app.share.ShareManager;

import org.json.JSONException;

public class WechatAuth {
    public static AuthCallback callback;

    public static void authorize(AuthCallback authCallback) {
        callback = authCallback;
        IWXAPI api = WXAPIFactory.createWXAPI(AppUtils.findApplication(), ShareManager.getInstance().getWechatAppId(), true);
        api.registerApp(ShareManager.getInstance().getWechatAppId());

        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        api.sendReq(req);
    }

    public static void onAuthResult(String result) {
        if (callback != null) {
            try {
                callback.onResult(result);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public interface AuthCallback {
        void onResult(String result) throws JSONException;
    }
}
