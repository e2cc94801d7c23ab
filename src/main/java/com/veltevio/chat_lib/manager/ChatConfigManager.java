package com.veltevio.chat_lib.manager;

import com.ll.llgame.model.UserInfo;
import com.netease.nimlib.sdk.local.LocalNim;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import app.ad.config.UserInfoManager;

/**
 * Switches of the chat pages the app sets at start (all off unless the app turns them on), and the
 * sign-in of the app's user to the messaging service (login), which the app does at each change of
 * its own sign-in.
 */
public final class ChatConfigManager {
    private static final ChatConfigManager instance = new ChatConfigManager();

    private boolean hideTopSetting;

    private ChatConfigManager() {
    }

    public static ChatConfigManager get() {
        return instance;
    }

    public static ChatConfigManager getInstance() {
        return instance;
    }

    /**
     * Signs the app's user in to the messaging service: the account is the user's uin, and the
     * profile (the name the chat rows show) the nickname, else the user name. Signed out, the
     * account is empty.
     */
    public void login() {
        UserInfo user = UserInfoManager.getUserInfo();
        String account = user.isLoggedIn() ? String.valueOf(user.getUin()) : "";
        LocalNim.getInstance().setAccount(account);
        if (!account.isEmpty()) {
            String name = user.getNickName() == null || user.getNickName().isEmpty() ? user.getUserName() : user.getNickName();
            LocalNim.getInstance().saveUserInfo(new NimUserInfo(account, name, null));
        }
    }

    public static final class ChatSettingsHolder {
        private ChatSettingsHolder() {
        }

        public static ChatConfigManager getInstance() {
            return instance;
        }
    }

    /** Whether the group settings page hides "pin on top". */
    public boolean isHideTopSetting() {
        return hideTopSetting;
    }

    public void setHideTopSetting(boolean hideTopSetting) {
        this.hideTopSetting = hideTopSetting;
    }
}
