/*
 * Serves JavaScript bridge calls from an H5 game page. It answers requests for login and device
 * data by building a javascript: URL that calls the page's named callback with status "200" and an
 * object literal, then runs it through loadJavascript. The voucher and gift operations parse a
 * JSON message and act on its "state": they close the current activity, then open a game page,
 * start an install, or launch or open the game. code and title must be set through the setters
 * before a state-4 H5 message arrives, or the plain detail page is opened instead.
 */
package app.ad.config;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;

import app.channel.AppConfig;
import app.device.info.DeviceInfo;
import app.download.hook.core.DownloadManager;
import app.download.request.DownloadUtils;
import app.download.hook.util.DownloadTaskUtil;
import app.client.core.module.common.event.RefreshUserDataEvent;
import app.install.manager.InstallManager;
import app.proto.message.ClientInfo;

import com.ll.llgame.model.UserInfo;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

public final class H5GameJsBridge extends WebJsManager {
    /**
     * An empty value makes state 4 open the game detail page instead of the authenticated game
     * launch.
     */
    public String code = "";
    public String title = "";

    public final void setTitle( String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final void setCode( String code) {
        Intrinsics.checkNotNullParameter(code, "<set-?>");
        this.code = code;
    }

    public H5GameJsBridge(WebJsListener listener, Activity activity, String entryId) {
        super(listener, activity, entryId);
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    /**
     * The page gets a callback whether or not the refresh succeeded, because both outcomes send
     * whatever user data is current.
     */
    @Override
    public void refreshUserInfo( final WebView view, final String callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        UserInfoManager.refreshUserInfo(new UserInfoManager.UserInfoCallback() {

            @Override
            public void onFailure() {
                sendLoginInfo(view, callback);
            }

            @Override
            public void onSuccess() {
                sendLoginInfo(view, callback);
            }
        });
    }

    // Escapes a value placed inside a single-quoted JavaScript string.
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * Each value is placed inside single quotes in the script. After the script is loaded, a
     * RefreshUserDataEvent is posted so EventBus subscribers reload user data.
     */
    private void sendLoginInfo(WebView webView, String callback) {
        UserInfo userInfo = UserInfoManager.getUserInfo();

        ClientInfo clientInfo = DeviceInfo.getClientInfo();

        String packageName = getPackageName();
        String script = String.format("javascript:void((function(){%s(%s,{login_Key:'%s',uuid:'%s',uin:'%s'," +
                        "productID:'%s',version:'%s',platformType:'%s',packageName:'%s',channelID:'%s'," +
                        "nick_name:'%s',vip_level:'%s',small_head_icon:{thumbnail_url:'%s'}})})())", new Object[]{callback, "200",
                userInfo.getLoginKey(), clientInfo.getUuid(), Intrinsics.stringPlus("", userInfo.getUin()),
                AppConfig.h5GameProduct.getNumber(), clientInfo.getVersion(), Intrinsics.stringPlus("", clientInfo.getPlatformType().getNumber()),
                packageName == null ? "" : packageName,
                Intrinsics.stringPlus("", AppConfig.sdkAppId), escapeJs(userInfo.getNickName()), Intrinsics.stringPlus("", userInfo.getVipLevel()),
                userInfo.getHeadImgUrl()});
        Intrinsics.checkNotNullExpressionValue(script, "format(format, *args)");

        loadJavascript(script, webView);
        EventBus.getDefault().post(new RefreshUserDataEvent());
    }

    /**
     * Sends the same fields as the login reply, plus the fdid, oaid, aaid, vaid and imei
     * identifiers. Unlike sendLoginInfo, it posts no refresh event.
     */
    @Override
    public void getDeviceAuthentication( WebView webView, String callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        UserInfo userInfo = UserInfoManager.getUserInfo();
        ClientInfo clientInfo = DeviceInfo.getClientInfo();

        String packageName = getPackageName();
        String script = String.format("javascript:void((function(){%s(%s,{login_Key:\'%s\',uuid:\'%s\',uin:\'%s\'," +
                        "productID:\'%s\',version:\'%s\',platformType:\'%s\',packageName:\'%s\',channelID:\'%s\'," +
                        "nick_name:\'%s\',vip_level:\'%s\',small_head_icon:{thumbnail_url:\'%s\'},fdid:\'%s\'," +
                        "oaid:\'%s\',aaid:\'%s\',vaid:\'%s\',imei:\'%s\'})})())", new Object[]{callback, "200",
                userInfo.getLoginKey(), clientInfo.getUuid(), Intrinsics.stringPlus("", userInfo.getUin()),
                AppConfig.h5GameProduct.getNumber(), clientInfo.getVersion(), Intrinsics.stringPlus("", clientInfo.getPlatformType().getNumber()),
                packageName == null ? "" : packageName,
                Intrinsics.stringPlus("", AppConfig.sdkAppId), escapeJs(userInfo.getNickName()), Intrinsics.stringPlus("", userInfo.getVipLevel()),
                userInfo.getHeadImgUrl(), clientInfo.getFdid(), clientInfo.getOaid(), clientInfo.getAaid(), clientInfo.getVaid(), clientInfo.getImei()});
        Intrinsics.checkNotNullExpressionValue(script, "format(format, *args)");
        loadJavascript(script, webView);
    }

    @Override
    public void voucherDetailOperation(String jsOnMessage, String callback, WebView webView) {
        if (jsOnMessage == null || getActivity() == null) {
            return;
        }

        try {
            JSONObject object = new JSONObject(jsOnMessage);
            int errorState = object.getInt("state");
            String gameId = object.getString("gameId");
            String packageName = object.getString("pkgName");
            int isH5Game = object.optInt("isH5Game", 0);
            // State 1 opens the detail page by package name. State 3 starts installing the
            // download task stored for gameId. State 4 opens the game. Any other state does
            // nothing.
            switch (errorState) {
                case 1:
                    Activity activity = getActivity();
                    Intrinsics.checkNotNull(activity);
                    // The activity is finished before the next screen opens. The same instance is
                    // still passed to ViewJumpManager, since finish() does not clear the
                    // reference.
                    activity.finish();
                    ViewJumpManager.openGameDetailNoId(getActivity(), "", packageName);
                    break;
                case 3:
                    Activity activity2 = getActivity();
                    Intrinsics.checkNotNull(activity2);
                    activity2.finish();
                    InstallManager installManager = InstallManager.companion.getInstance();
                    installManager.tryStartTask(DownloadTaskUtil.toInstallTask(DownloadManager.getInstance().getTask(gameId)), true, false);
                    break;
                case 4:
                    Activity activity3 = getActivity();
                    Intrinsics.checkNotNull(activity3);
                    activity3.finish();

                    // For example, isH5Game 1 with code "" opens the detail page with gameId
                    // parsed as a long. With a code set, it launches the game with code, title and
                    // this operation's label. With isH5Game 0, it launches the installed package
                    // by name.
                    if (isH5Game == 1) {
                        if (TextUtils.isEmpty(code)) {
                            Activity activity01 = getActivity();
                            Intrinsics.checkNotNull(activity01);
                            ViewJumpManager.openGameDetail(activity01, title, packageName, Long.parseLong(gameId), 0, false);
                            return;
                        }

                        Activity activity1 = getActivity();
                        Intrinsics.checkNotNull(activity1);
                        ViewJumpManager.openGameWithAuth(activity1, gameId, "", this.code, this.title, "代金券", false);
                        return;
                    }
                    DownloadUtils.launchApp(packageName);
                    break;
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void giftDetailOperation( String jsOnMessage, String callback, WebView webView) {
        if (jsOnMessage == null || getActivity() == null) {
            return;
        }

        try {
            JSONObject object = new JSONObject(jsOnMessage);
            int errorState = object.getInt("state");
            String gameId = object.getString("gameId");
            String packageName = object.getString("pkgName");
            int isH5Game = object.optInt("isH5Game", 0);

            // The state values have the same meaning as in voucherDetailOperation: 1 opens detail,
            // 3 installs, and 4 opens or launches the game.
            switch (errorState) {
                case 1:
                    Activity activity = getActivity();
                    Intrinsics.checkNotNull(activity);
                    activity.finish();
                    ViewJumpManager.openGameDetailNoId(getActivity(), "", packageName);
                    break;
                case 3:
                    Activity activity2 = getActivity();
                    Intrinsics.checkNotNull(activity2);
                    activity2.finish();
                    InstallManager installManager = InstallManager.companion.getInstance();
                    installManager.tryStartTask(DownloadTaskUtil.toInstallTask(DownloadManager.getInstance().getTask(gameId)), true, false);
                    break;
                case 4:
                    Activity activity3 = getActivity();
                    Intrinsics.checkNotNull(activity3);
                    activity3.finish();

                    if (isH5Game == 1) {
                        if (TextUtils.isEmpty(code)) {
                            Activity activity01 = getActivity();
                            Intrinsics.checkNotNull(activity01);
                            ViewJumpManager.openGameDetail(activity01, title, packageName, Long.parseLong(gameId), 0, false);
                            return;
                        }
                        Activity activity1 = getActivity();
                        Intrinsics.checkNotNull(activity1);
                        ViewJumpManager.openGameWithAuth(activity1, gameId, "", this.code, this.title, "礼包", false);
                        return;
                    }
                    DownloadUtils.launchApp(packageName);
                    break;
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
