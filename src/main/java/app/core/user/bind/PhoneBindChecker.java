package app.core.user.bind;

import android.text.TextUtils;

import app.ad.config.UserInfoManager;

/**
 * Whether the signed-in user has a phone number bound to the account (the market refuses
 * buying and selling without one).
 */
public final class PhoneBindChecker {

    private PhoneBindChecker() {
    }

    public static boolean isPhoneBound() {
        return !TextUtils.isEmpty(UserInfoManager.getUserInfo().getPhoneNum());
    }
}
