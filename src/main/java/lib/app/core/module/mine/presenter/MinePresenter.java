package lib.app.core.module.mine.presenter;

import app.ad.config.UserInfoManager;
import app.home.callback.ContainerCallback;
import app.home.callback.ListDataCallback;
import app.home.model.ViewStyleConfig;
import com.ll.llgame.model.UserInfo;

/**
 * The mine tab's header: on show it loads the signed-in user's info again and hands the header
 * figures (vip level and month card, balance) to the tab; bound while signed out, it hands the
 * default header (avatar and name, a tap on which signs in), and signed in (a sign-in kept from
 * before) it loads the user's header as on show.
 */
public final class MinePresenter implements ContainerCallback {

    private ListDataCallback listCallback;

    @Override
    public void bindList(ListDataCallback listCallback) {
        this.listCallback = listCallback;
        if (!UserInfoManager.getUserInfo().isLoggedIn()) {
            listCallback.showFilter(new ViewStyleConfig());
        } else {
            onShow();
        }
    }

    @Override
    public void onShow() {
        UserInfoManager.refreshUserInfo(new UserInfoManager.UserInfoCallback() {
            @Override
            public void onSuccess() {
                if (listCallback != null) {
                    listCallback.showFilter(headerOf(UserInfoManager.getUserInfo()));
                }
            }

            @Override
            public void onFailure() {
                if (listCallback != null) {
                    listCallback.showFilter(headerOf(UserInfoManager.getUserInfo()));
                }
            }
        });
    }

    @Override
    public void onHide() {
    }

    /** The header figures of this user: clickable once loaded, enabled with a vip level (month card). */
    public static ViewStyleConfig headerOf(UserInfo user) {
        ViewStyleConfig config = new ViewStyleConfig();
        config.clickable = true;
        config.enabled = user.getVipLevel() > 0;
        config.vipLevel = user.getVipLevel();
        config.balance = user.getBalance();
        // the reward item: the reward amount, in whole yuan
        config.rewardAmount = (int) user.getRewardAmount();
        return config;
    }
}
