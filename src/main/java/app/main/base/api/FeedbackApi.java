package app.main.base.api;

import java.util.List;

import app.ad.config.UserInfoManager;
import app.channel.ApiUrls;
import app.client.main.base.BasePresenter;
import app.model.AppDetail;
import app.model.net.NetworkCallback;
import app.model.net.RequestDispatcher;
import app.model.proto.FeedBackType;
import com.ll.llgame.model.UserInfo;

/**
 * Sends one feedback (request code 1545, body FeedbackRequest); the answer is an
 * app.model.proto.BaseApiResponse.
 */
public final class FeedbackApi {
    public static final int REQUEST_CODE = 1545;

    private FeedbackApi() {
    }

    /** contactType: 1 phone number, 3 e-mail, 0 none. False when the request was not sent. */
    public static boolean send(FeedBackType type, String content, String contact, int contactType, List<AppDetail> images,
            NetworkCallback callback) {
        FeedbackRequest.Builder request = FeedbackRequest.newBuilder()
                .setType(type.getNumber()).setContent(content).setContact(contact).setContactType(contactType)
                .addAllImages(images);
        UserInfo user = UserInfoManager.getUserInfo();
        if (user != null && user.isLoggedIn()) {
            request.setUin(user.getUin());
            if (user.getLoginKey() != null) {
                request.setLoginKey(user.getLoginKey());
            }
        }
        return RequestDispatcher.getInstance().send(ApiUrls.pageApiBase + "ll_feedback",
                BasePresenter.buildRequest(REQUEST_CODE, request.build().toByteArray()).toByteArray(), callback);
    }
}
