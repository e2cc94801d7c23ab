/*
 * Receives WeChat SDK callbacks for both sharing and login authorization and turns them into app
 * results. onCreate takes the current ShareParams from ShareManager, creates and registers an
 * IWXAPI with ShareManager's WeChat app id, and lets it parse the launching intent. onNewIntent
 * passes later intents to the same api. onResp branches on error code and response type: share
 * responses become a ShareResult for ShareManager's listener, and auth responses go to WechatAuth.
 * After any response the activity finishes.
 */
package com.veltevio.share.wechat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.xxlib.utils.log.Logger;
import app.share.ShareManager;
import app.share.model.ShareParams;
import app.share.model.ShareResult;
import app.share.wechat.WechatAuth;

import org.json.JSONException;

public class WXCallBackActivity extends Activity implements IWXAPIEventHandler{


    public ShareParams shareInfo;

    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the intent is handled, because every share branch of onResp reads its scene.
        shareInfo = ShareManager.getInstance().getCurrentParams();
        if (api == null) {
            api = WXAPIFactory.createWXAPI(this, ShareManager.getInstance().getWechatAppId(), false);

            // 将该app注册到微信
            api.registerApp(ShareManager.getInstance().getWechatAppId());
            api.handleIntent(getIntent(), this);
        } else {
            finish();
        }


    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent before the api parses it.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests coming from WeChat are ignored; only responses are acted on.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }
    //分享完成时候，会回调该result
    @Override
    public void onResp(BaseResp baseResp) {
        Logger.e("TAG_WXEntry", "transaction : " + baseResp.transaction);
        // Share responses map to status 3 for auth denied and for unlisted codes, 1 for user
        // cancel and 2 for ERR_OK. Auth responses pass the SendAuth code only on ERR_OK and an
        // empty string otherwise. Responses of any other type report nothing.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                    // 分享
                    ShareResult shareResult = new ShareResult();
                    shareResult.setStatus(3); // failed
                    shareResult.setPlatform(shareInfo.getScene());
                    ShareManager.getInstance().getListener().onShareResult(shareResult);
                    ShareManager.getInstance().onParamsChanged(shareInfo);
                } else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    // 授权
                    if (baseResp instanceof SendAuth.Resp) {
                        WechatAuth.onAuthResult("");
                    }
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                    ShareResult shareResult = new ShareResult();
                    shareResult.setStatus(1); // cancel
                    shareResult.setPlatform(shareInfo.getScene());
                    ShareManager.getInstance().getListener().onShareResult(shareResult);
                    ShareManager.getInstance().onParamsChanged(shareInfo);
                } else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    if (baseResp instanceof SendAuth.Resp) {
                        WechatAuth.onAuthResult("");
                    }
                }
                break;
            case BaseResp.ErrCode.ERR_OK:
                if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                    ShareResult shareResult = new ShareResult();
                    shareResult.setStatus(2); // success
                    shareResult.setPlatform(shareInfo.getScene());
                    ShareManager.getInstance().getListener().onShareResult(shareResult);
                    ShareManager.getInstance().onParamsChanged(shareInfo);
                } else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    if (baseResp instanceof SendAuth.Resp) {
                        WechatAuth.onAuthResult(((SendAuth.Resp) baseResp).code);
                    }
                }
                break;
            default:
                // Any error code not matched above is handled the same way as an auth denial.
                if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                    ShareResult shareResult = new ShareResult();
                    shareResult.setStatus(3); // failed
                    shareResult.setPlatform(shareInfo.getScene());
                    ShareManager.getInstance().getListener().onShareResult(shareResult);
                    ShareManager.getInstance().onParamsChanged(shareInfo);
                } else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    if (baseResp instanceof SendAuth.Resp) {
                        WechatAuth.onAuthResult("");
                    }
                }
        }
        // Runs after every response, so the activity closes even for types that are neither share
        // nor auth.
        finish();
    }
}
