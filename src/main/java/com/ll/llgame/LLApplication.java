package com.ll.llgame;

import android.app.Application;

import java.io.File;

import app.ad.config.ViewJumpManager;
import app.analytics.Analytics;
import app.channel.ApiUrls;
import app.channel.AppConfig;
import app.common.AppUtils;
import app.page.listener.AccountManager;
import app.page.listener.PageRefreshListener;
import app.share.ShareManager;
import com.ll.llgame.core.manager.ActivityStack;
import com.veltevio.chat_lib.manager.ChatConfigManager;
import com.veltevio.chat_lib.manager.SessionManager;

/**
 * The application: hands itself to AppUtils, which every part reads the context from, and sets
 * the image cache path that GPGlideModule reads, fills the server addresses (the statistics go to the data-report one), gives the share SDKs their app ids and cache folder,
 * and has the messaging service sign the user in at each change of the app's sign-in; the chat pages open their
 * addresses in the app's web page, 联系客服 the help page.
 */
public class LLApplication extends Application {

    private static final PageRefreshListener CHAT_SIGN_IN = state -> ChatConfigManager.getInstance().login();

    @Override
    public void onCreate() {
        super.onCreate();
        AppUtils.init(this);
        AppConfig.cachePath = new File(getCacheDir(), "image_cache").getPath();
        ActivityStack.init(this);
        ApiUrls.INSTANCE.switchServer(false);
        Analytics.reportUrl = ApiUrls.INSTANCE.getDataReportUrl();
        ShareManager.getInstance().init(AppConfig.wxAppId, AppConfig.qqAppId, getCacheDir().getPath() + File.separator);
        AccountManager.getInstance().register(CHAT_SIGN_IN);
        SessionManager.getInstance().setRouter(url -> ViewJumpManager.openWebView(this, "", url));
        SessionManager.getInstance().getConfig().serviceUrl = ApiUrls.helpUrl;
    }
}
