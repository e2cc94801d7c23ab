package app.game.core.api.user.account;

import com.google.protobuf.ByteString;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import app.ad.config.UserInfoManager;
import app.channel.ApiUrls;
import app.client.main.base.BasePresenter;
import app.model.net.NetworkCallback;
import app.model.net.RequestDispatcher;
import com.ll.llgame.model.UserInfo;

/**
 * The account requests: each sends one AccountRequest (request code 1540) to the user-account
 * service; the answer is an app.model.AccountProto. Every method returns false, and calls nothing
 * back, when the request could not be sent.
 */
public final class AccountApi {

    public static final int REQUEST_CODE = 1540;

    public static final int TYPE_PASSWORD_LOGIN = 1;
    public static final int TYPE_REGISTER = 2;
    public static final int TYPE_SALT = 3;
    public static final int TYPE_SMS_LOGIN = 4;
    public static final int TYPE_SMS_CODE = 5;
    public static final int TYPE_VERIFY_SMS_CODE = 6;
    public static final int TYPE_SET_PASSWORD = 7;
    public static final int TYPE_UPLOAD_AVATAR = 8;
    public static final int TYPE_UPDATE_USER_INFO = 9;
    public static final int TYPE_NAME_REGISTER = 10;
    public static final int TYPE_INVITE_LOGIN = 11;
    public static final int TYPE_AUTH_CODE_LOGIN = 12;
    public static final int TYPE_REAL_NAME = 13;
    public static final int TYPE_USER_INFO = 14;

    /**
     * A request of the type, signed with the current login (uin and login key) when there is one.
     */
    private static AccountRequest.Builder request(int type) {
        AccountRequest.Builder builder = AccountRequest.newBuilder().setType(type);
        UserInfo user = UserInfoManager.getUserInfo();
        if (user.isLoggedIn()) {
            builder.setUin(user.getUin());
            if (user.getLoginKey() != null) {
                builder.setLoginKey(user.getLoginKey());
            }
        }
        return builder;
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    private static boolean send(AccountRequest.Builder request, NetworkCallback callback) {
        return RequestDispatcher.getInstance().send(ApiUrls.INSTANCE.getUserAccountUrl(),
                BasePresenter.buildRequest(REQUEST_CODE, request.build().toByteArray()).toByteArray(), callback);
    }

    public static boolean requestUserInfo(NetworkCallback callback) {
        return send(request(TYPE_USER_INFO), callback);
    }

    public static boolean requestPasswordLogin(String phoneNum, String password, String salt, NetworkCallback callback) {
        return send(request(TYPE_PASSWORD_LOGIN).setPhoneNum(orEmpty(phoneNum)).setPassword(orEmpty(password))
                .setSalt(orEmpty(salt)), callback);
    }

    public static boolean requestRegister(String phoneNum, String password, String salt, NetworkCallback callback) {
        return send(request(TYPE_REGISTER).setPhoneNum(orEmpty(phoneNum)).setPassword(orEmpty(password))
                .setSalt(orEmpty(salt)), callback);
    }

    public static boolean requestSalt(String phoneNum, NetworkCallback callback) {
        return send(request(TYPE_SALT).setPhoneNum(orEmpty(phoneNum)), callback);
    }

    public static boolean requestSmsCodeLogin(String phoneNum, String smsCode, NetworkCallback callback) {
        return send(request(TYPE_SMS_LOGIN).setPhoneNum(orEmpty(phoneNum)).setSmsCode(orEmpty(smsCode)), callback);
    }

    public static boolean requestSmsCode(String phoneNum, int type, NetworkCallback callback) {
        return send(request(TYPE_SMS_CODE).setPhoneNum(orEmpty(phoneNum)).setSmsType(type), callback);
    }

    public static boolean verifySmsCode(String phoneNum, String smsCode, int type, NetworkCallback callback) {
        return send(request(TYPE_VERIFY_SMS_CODE).setPhoneNum(orEmpty(phoneNum)).setSmsCode(orEmpty(smsCode))
                .setSmsType(type), callback);
    }

    public static boolean register(String userName, String password, String phoneNum, String smsCode, String extra,
            NetworkCallback callback) {
        return send(request(TYPE_NAME_REGISTER).setUserName(orEmpty(userName)).setPassword(orEmpty(password))
                .setPhoneNum(orEmpty(phoneNum)).setSmsCode(orEmpty(smsCode)).setExtra(orEmpty(extra)), callback);
    }

    /**
     * Sets a new login password. Every caller (GPUserBaseActivity's helpers, whatever their
     * parameter names) passes the new password first; changeLoginName is the mode: 1 and 4 prove
     * the account by the sms code sent to phoneNum, 2 by the old password (in oldPassword), 3 is the
     * signed-in user's first password.
     */
    public static boolean setPassword(String newPassword, String oldPassword, String phoneNum, String smsCode,
            int changeLoginName, boolean autoComplete, NetworkCallback callback) {
        return send(request(TYPE_SET_PASSWORD).setPassword(orEmpty(newPassword)).setLoginName(orEmpty(oldPassword))
                .setPhoneNum(orEmpty(phoneNum)).setSmsCode(orEmpty(smsCode)).setChangeLoginName(changeLoginName)
                .setAutoComplete(autoComplete), callback);
    }

    /**
     * Sends the picture file; false when it can't be read.
     */
    public static boolean uploadAvatar(File avatar, NetworkCallback callback) {
        byte[] bytes;
        try {
            bytes = Files.readAllBytes(avatar.toPath());
        } catch (IOException e) {
            return false;
        }
        return send(request(TYPE_UPLOAD_AVATAR).setAvatar(ByteString.copyFrom(bytes)), callback);
    }

    public static boolean updateUserInfo(String userName, String nickName, int age, NetworkCallback callback) {
        return send(request(TYPE_UPDATE_USER_INFO).setUserName(orEmpty(userName)).setNickName(orEmpty(nickName))
                .setAge(age), callback);
    }

    public static boolean login(String inviteCode, NetworkCallback callback) {
        return send(request(TYPE_INVITE_LOGIN).setCode(orEmpty(inviteCode)), callback);
    }

    public static boolean loginByCode(String authCode, NetworkCallback callback) {
        return send(request(TYPE_AUTH_CODE_LOGIN).setCode(orEmpty(authCode)), callback);
    }

    public static boolean requestRealNameAuth(String realName, String idCard, String phoneNum, String smsCode,
            NetworkCallback callback) {
        return send(request(TYPE_REAL_NAME).setRealName(orEmpty(realName)).setIdCard(orEmpty(idCard))
                .setPhoneNum(orEmpty(phoneNum)).setSmsCode(orEmpty(smsCode)), callback);
    }
}
