package app.game.core.request;

import app.channel.ApiUrls;
import app.client.main.base.BasePresenter;
import app.common.AppUtils;
import app.common.NetUtil;
import app.model.ToufangRequest;
import app.model.net.NetworkCallback;
import app.model.net.RequestDispatcher;

/**
 * The ad-placement (toufang) request of the new-user popup ad (PopupAdManager): framed under code
 * 1515 like the other toufang requests and answered by an app.model.ToufangResponse.
 */
public final class NetworkHelper {
    public static final int REQUEST_CODE_TOUFANG = 1515;

    private NetworkHelper() {
    }

    /** Sends the request when the device is online; false (and no callback) when offline or not sent. */
    public static boolean sendIfOnline(NetworkCallback callback) {
        if (!NetUtil.isNetworkAvailable(AppUtils.getContext())) {
            return false;
        }
        return RequestDispatcher.getInstance().send(ApiUrls.gameFloatPointUrl,
                BasePresenter.buildRequest(REQUEST_CODE_TOUFANG,
                        ToufangRequest.newBuilder().build().toByteArray()).toByteArray(), callback);
    }
}
