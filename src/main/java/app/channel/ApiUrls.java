/*
 * Holds the server and web-page addresses the app uses as static strings, built once a server
 * environment is chosen. switchServer picks the test or the release set; initReleaseUrls derives
 * most addresses from host, while initTestUrls writes fixed staging addresses. Both then call
 * initPageUrls, which appends endpoint paths to the base addresses just set and finally calls
 * initAgreementUrls for the agreement, privacy and trade-intro pages. The getters on INSTANCE and
 * the static ApiPaths methods read these shared fields without changing them, so they see whatever
 * the last initialisation wrote.
 */
package app.channel;

import app.ad.config.InitManager;
import app.util.common.prefs.PrefsUtil;
import app.switches.AppSwitches;

public final class ApiUrls {

    /**
     * Single instance, but all its state lives in static fields, so INSTANCE and direct static
     * access always see the same values.
     */
    public static final ApiUrls INSTANCE = new ApiUrls();
    /**
     * Known server domains; the first equals the default host set in the static initialiser.
     * getHosts hands out this same array object, so a caller writing into it changes it for every
     * reader.
     */
    public static String[] hosts = {
            "portal.example",
            "mirror.example"
    };
    /**
     * Domain the release addresses and the agreement pages are built from; changing it does not
     * touch addresses that are already built.
     */
    public static String host;// 请求域名
    public static String gameSearchUrl;
    public static String androidApiUrl;
    public static String guopanApiHost;
    public static String exchangeApiHost;
    /**
     * Fields given "" here or in the static initialiser read as an empty string before any init
     * method runs; the other url fields read as null until then.
     */
    public static String accountManageH5Url = "";
    public static String wxGuideUrl;
    public static String userApiBase;
    public static String xxApiUrl;
    public static String pageApiBase;
    public static String vipCardUrl;
    public static String communityApiBase;
    public static String extraUrl;
    public static String wxBindUrl;
    public static String dataReportUrl;
    public static String signInUrl;
    public static String gameCenterExtUrl;
    public static String gameListUrl;
    public static String userPrizesUrl;
    public static String giftBagUrl;
    public static String gameListDetailUrl;
    public static String tryTaskUrl;
    public static String myCouponUrl = "";
    public static String couponRuleUrl;
    public static String couponIndexUrl = "";
    public static String reservationCenterUrl;
    public static String communityUrl;
    public static String agentRankUrl;
    public static String uploadPicsUrl;
    /**
     * Final and fixed to the portal domain, so neither setHost nor switching to the test server
     * changes it; the multiboxing and information-page constants below behave the same way.
     */
    public static final String statementUrl = "https://h5.portal.example/ll_activity/202405_transaction/statement";
    public static String easyPlayRuleUrl = "";
    public static String gameListAltUrl;
    public static String voucherInfoUrl;
    public static String reportMsgUrl;
    public static String helpUrl;
    public static String agreementUrl;
    public static String openTestInfoUrl;
    public static String messageInfoUrl;
    public static String sdkPayUrl;
    public static String agentIndexUrl;
    public static String favoriteListUrl;
    public static String inTestRuleUrl;
    public static String payInfoUrl;
    /** The pay center hosts (PayCenterRequest config 1 and 2). */
    public static String payHostPrimary;
    public static String payHostSecondary;
    public static String dailyTopicUrl;
    public static String unbindUrl = "";
    public static String concealUrl = "";
    public static String retrieveUrl;
    public static String accountOrderUrl;
    public static String reservationAwardUrl;
    public static String recoverIntroUrl;
    public static String accountShopUrl;
    public static String accountManageUrl;
    public static String incomeUrl;
    public static String spareUrl;
    public static String secureReportUrl;
    public static String balanceRecordUrl;
    public static String strategyInstructUrl;
    public static String reviewRuleUrl;
    public static String pendingUrl;
    public static String teamWithdrawUrl;
    public static String tryPlayRuleUrl;
    public static String allowExchangeGameUrl;
    public static String gamePageUrl;
    public static String userAccountUrl;
    public static String gameStrategyUrl;
    public static String commonAddressUrl;
    public static String gameCommentUrl;
    public static String appealUrl;
    public static final String multiboxingUrl = "https://h5.portal.example/ll_activity/202501_connector/multiboxing";
    public static final String multiboxingFeedbackUrl = "https://h5.portal.example/ll_activity/202501_connector/feedback?type=multiboxing";
    /** The box app that runs multi-boxed games (the prepare screen downloads it when missing). */
    public static final String multiboxingBoxApkUrl = "https://h5.portal.example/ll_activity/202501_connector/multiboxing/box.apk";
    public static final String personalInfoUrl = "https://www.portal.example/personal_information.html";
    public static final String thirdPartyInfoUrl = "https://www.portal.example/thirdparty_information.html";

    public static String secondaryUrl;

    public static String insuranceRuleUrl = "";
    public static String homePageUrl;
    public static String bannerAdDetailUrl;
    public static String aiRecommendUrl;

    public static String smurfUrl;
    public static String smurfUseUrl;

    public static String forumExplainUrl;
    /**
     * Format strings whose %s is the value of the channelid query parameter, so callers fill it
     * with String.format before requesting; the test variant points at the staging host.
     */
    public static String testFlashAdUrl = "http://api.testing.staging.example/tf_flash_ad.php?channelid=%s";
    public static String flashAdUrl = "https://api.portal.example/tf_flash_ad.php?channelid=%s";
    public static String updateUrl;
    public static String packageStateUrl;
    public static String tokenBucketUrl = "";
    public static String communityPostUrl = "";
    public static String rebateUrl;
    public static String recycleAccountUrl;
    public static String gameFloatPointUrl;
    public static String adCollectionUrl;
    public static String activityCenterUrl;
    public static String gamePostUrl;
    public static String vipUrl;
    public static String faqUrl;

    static {
        // Runs once when the class loads, giving these fields and the default host a starting
        // value before any environment is chosen.
        extraUrl = "";
        host = "portal.example";
        wxBindUrl = "";
        giftBagUrl = "";
        agreementUrl = "";
        androidApiUrl = "";
    }

    public final String getVipCardUrl() {
        return vipCardUrl;
    }

    public final String getPersonalInfoUrl() {
        return personalInfoUrl;
    }

    public final String getRetrieveUrl() {
        return retrieveUrl;
    }

    public final String getStrategyInstructUrl() {
        return strategyInstructUrl;
    }

    public final String getInTestRuleUrl() {
        return inTestRuleUrl;
    }

    public final String getThirdPartyInfoUrl() {
        return thirdPartyInfoUrl;
    }

    public final String getUnbindUrl() {
        return unbindUrl;
    }

    public final String getUserPrizesUrl() {
        return userPrizesUrl;
    }

    public final String getHomePageUrl() {
        return homePageUrl;
    }

    public final String getAdCollectionUrl() {
        return adCollectionUrl;
    }

    public final String getStatementUrl() {
        return statementUrl;
    }

    public final String getCommonAddressUrl() {
        return commonAddressUrl;
    }

    public final String getRebateUrl() {
        return rebateUrl;
    }

    public final String getIncomeUrl() {
        return incomeUrl;
    }

    public final String getReservationAwardUrl() {
        return reservationAwardUrl;
    }

    public final String getPackageStateUrl() {
        return packageStateUrl;
    }

    public final String getInsuranceRuleUrl() {
        return insuranceRuleUrl;
    }

    public final String getDailyTopicUrl() {
        return dailyTopicUrl;
    }

    public final String getRecycleAccountUrl() {
        return recycleAccountUrl;
    }

    public final String getRecoverIntroUrl() {
        return recoverIntroUrl;
    }

    public final String getGameSearchUrl() {
        return gameSearchUrl;
    }

    public final String getCommunityUrl() {
        return communityUrl;
    }

    public final String getGameStrategyUrl() {
        return gameStrategyUrl;
    }

    public final String getTryPlayRuleUrl() {
        return tryPlayRuleUrl;
    }

    public final String getAccountManageH5Url() {
        return accountManageH5Url;
    }

    public final String getAndroidApiUrl() {
        return androidApiUrl;
    }

    // 调试版本才读取测试环境开关
    public final boolean isTestServerEnabled(boolean defaultValue) {
        // In a non-debug build the argument comes back unchanged; in a debug build the stored
        // KEY_TEST_SWITCH_URL preference wins and the argument is only its fallback, e.g. passing
        // false while the preference holds true yields true.
        return AppSwitches.INSTANCE.isDebug() ? PrefsUtil.getBoolean("KEY_TEST_SWITCH_URL", defaultValue) : defaultValue;
    }

    public final String getCommunityPostUrl() {
        return communityPostUrl;
    }

    public final String getAiRecommendUrl() {
        return aiRecommendUrl;
    }

    public final String getCouponIndexUrl() {
        return couponIndexUrl;
    }

    public final String getReviewRuleUrl() {
        return reviewRuleUrl;
    }

    public final String getMyCouponUrl() {
        return myCouponUrl;
    }

    public final String getForumExplainUrl() {
        return forumExplainUrl;
    }

    public final String getFlashAdUrl() {
        return flashAdUrl;
    }

    public final String getGamePostUrl() {
        return gamePostUrl;
    }

    public final String getTestFlashAdUrl() {
        return testFlashAdUrl;
    }

    public final String getTokenBucketUrl() {
        return tokenBucketUrl;
    }

    public final String getUserAccountUrl() {
        return userAccountUrl;
    }

    public final String getAccountManageUrl() {
        return accountManageUrl;
    }

    public final String getSecureReportUrl() {
        return secureReportUrl;
    }

    public final String getGamePageUrl() {
        return gamePageUrl;
    }

    public final String getDataReportUrl() {
        return dataReportUrl;
    }

    public final String getHost() {
        return host;
    }

    public final String getCouponRuleUrl() {
        return couponRuleUrl;
    }

    public final String[] getHosts() {
        return hosts;
    }

    public final String getWxGuideUrl() {
        return wxGuideUrl;
    }

    public final String getAllowExchangeGameUrl() {
        return allowExchangeGameUrl;
    }

    public final String getWxBindUrl() {
        return wxBindUrl;
    }

    public final String getAccountOrderUrl() {
        return accountOrderUrl;
    }

    public final String getTeamWithdrawUrl() {
        return teamWithdrawUrl;
    }

    public final String getAccountShopUrl() {
        return accountShopUrl;
    }

    /**
     * Reads host and the exchange-version flag at call time, so it must run after any setHost
     * meant to affect these pages; initPageUrls calls it at its end.
     */
    public final void initAgreementUrls() {
        if (InitManager.INSTANCE.getExchangeVersion()) {
            agreementUrl = "https://h5." + host + "/ll_activity/202405_transaction/agreement.html";
            concealUrl = "https://h5." + host + "/ll_activity/202405_transaction/conceal.html";
            smurfUrl = "https://h5." + host + "/ll_activity/202405_transaction/smurf";
            smurfUseUrl = "https://h5." + host + "/ll_activity/202405_transaction/smurfUse";
        } else {
            agreementUrl = ("mirror.example".equals(host) ? "https://www2." : "http://www.") + host + "/agreement.html";
            concealUrl = ("mirror.example".equals(host) ? "https://www2." : "http://") + host + "/conceal.html";
            smurfUrl = "http://h5." + host + "/ll_SDK/tabIntro/";
            smurfUseUrl = "http://h5." + host + "/ll_SDK/transactionIntro/use.html";
        }
    }

    public final String getBalanceRecordUrl() {
        return balanceRecordUrl;
    }

    /**
     * Needs pageApiBase, exchangeApiHost, communityApiBase, userApiBase, guopanApiHost and
     * payInfoUrl set first, which initReleaseUrls and initTestUrls do just before calling it.
     * Called on its own beforehand, Java string concatenation turns each null base into the text
     * "null", so homePageUrl would become nullhome_page.
     */
    public final void initPageUrls() {
        // userApiBase and guopanApiHost end without a slash, so their paths start with one;
        // pageApiBase, exchangeApiHost and communityApiBase end with a slash, so their paths do
        // not.
        userAccountUrl = userApiBase + "/ll_user_account";
        xxApiUrl = guopanApiHost + "/XXBaseAPI.php";
        homePageUrl = pageApiBase + "home_page";
        String gameListDetail = pageApiBase + "ll_game_list_detail";
        openTestInfoUrl = pageApiBase + "ll_opentest_info";
        String questionTaskUrl = pageApiBase + "ll_question_task_client";
        tryTaskUrl = pageApiBase + "ll_try_task_v2";
        reportMsgUrl = pageApiBase + "report_msg";
        reservationCenterUrl = pageApiBase + "ll_reservation_center_v3";
        helpUrl = pageApiBase + "ll_help";
        gameSearchUrl = pageApiBase + "ll_game_search_v3";
        activityCenterUrl = pageApiBase + "ll_activity_center";
        updateUrl = pageApiBase + "ll_update";
        bannerAdDetailUrl = pageApiBase + "ll_bannerad_detail";
        packageStateUrl = pageApiBase + "package_state";
        xxApiUrl = guopanApiHost + "/XXBaseAPI.php";
        String priceProtectUrl = pageApiBase + "ll_price_protect";
        gameListDetailUrl = pageApiBase + "ll_game_list_detail";
        String gameClassUrl = pageApiBase + "ll_game_class";
        gameListUrl = pageApiBase + "ll_game_list_v3";
        gameListAltUrl = pageApiBase + "ll_game_list_v3";
        uploadPicsUrl = pageApiBase + "upload_pics";
        reservationAwardUrl = pageApiBase + "ll_reservation_award";
        gameCenterExtUrl = pageApiBase + "ll_game_center_ext";
        // Also fills two fields of UrlConstants, so those depend on this method having run too.
        constant.UrlConstants.onlineGameUrl = pageApiBase + "ll_online_game";
        constant.UrlConstants.shareUrl = pageApiBase + "ll_share";
        aiRecommendUrl = pageApiBase + "ll_ai_recommend";
        String checkFanliUrl = pageApiBase + "ll_check_user_has_fanli";
        // The account-trading endpoints hang off the exchange service base; ApiPaths hands them
        // out under trade-oriented names.
        accountShopUrl = exchangeApiHost + "ll_account_shop";
        String recycleAccountExchangeUrl = exchangeApiHost + "ll_recycle_account";
        accountOrderUrl = exchangeApiHost + "ll_account_order";
        allowExchangeGameUrl = exchangeApiHost + "ll_allow_exchange_game";
        balanceRecordUrl = exchangeApiHost + "ll_balance_record";
        recycleAccountUrl = pageApiBase + "ll_recycle_account_v3";
        gamePageUrl = pageApiBase + "llv5_game_page";
        gamePostUrl = communityApiBase + "ll_game_post_client";
        adCollectionUrl = pageApiBase + "ll_ad_collection";
        String gamePageBtUrl = pageApiBase + "ll_game_page_bt";
        String noviceGiftUrl = pageApiBase + "ll_novice_meet_gift";
        adCollectionUrl = pageApiBase + "ll_ad_collection";
        wxBindUrl = "https://user." + host + "/api/wxBindByApp.php";
        gameFloatPointUrl = communityApiBase + "ll_game_float_point";
        // Copies payInfoUrl as the calling init method set it, so the primary pay host follows the
        // chosen environment.
        payHostPrimary = payInfoUrl;
        // The card/discount requests of PayRequests (command 8001, a pay-service command, see
        // PayResponseParser) go to the pay service; extraUrl was set nowhere, so none was ever sent
        extraUrl = payInfoUrl;
        // Rebuilding the agreement pages here means each environment switch refreshes them
        // together with the page urls.
        initAgreementUrls();
    }

    public final String getSmurfUrl() {
        return smurfUrl;
    }

    /**
     * Only stores the domain; nothing is rebuilt until initReleaseUrls, initAgreementUrls or
     * switchServer runs, and the test set uses host only for wxBindUrl and the agreement pages.
     */
    public final void setHost(String value) {
        host = value;
    }

    public final String getSmurfUseUrl() {
        return smurfUseUrl;
    }

    /**
     * Stores the resolved choice in AppSwitches first and then reads it back to pick the url set,
     * so a debug preference can override the requested value. Each call rebuilds the url set,
     * which is how a host change or a toggle takes effect.
     */
    public final void switchServer(boolean useTestServer) {
        AppSwitches switches = AppSwitches.INSTANCE;
        switches.setTestServer(isTestServerEnabled(useTestServer));
        if (switches.isTestServer()) {
            initTestUrls();
        } else {
            initReleaseUrls();
        }
    }

    public final String getFavoriteListUrl() {
        return favoriteListUrl;
    }

    // 正式环境地址
    public final void initReleaseUrls() {
        payHostSecondary = "http://pay.api." + host + "/user_pay_info?appid=117356";
        sdkPayUrl = "http://sdk.api." + host + "/paycenter/117356";
        // guopanApiHost and the two report urls below use fixed partner domains, so setHost does
        // not move them.
        guopanApiHost = "http://api2.partner.example";
        userApiBase = "http://user.api." + host;
        dataReportUrl = "http://dr.app.partner.example/lldatareport.php";
        secureReportUrl = "https://dr.xlntapp.partner.example/lldatareport.php";
        // Format string: %s takes a version text and the two %d placeholders take integer channel
        // and ad-platform ids, so String.format must get arguments of those types or it throws.
        androidApiUrl = "http://api." + host + "/android.php?version=%s&channelid=%d&ad_platform=%d";
        pageApiBase = "http://page.api." + host + "/";
        communityApiBase = "http://community.api." + host + "/";
        messageInfoUrl = "http://msg.api." + host + "/msg_info";
        voucherInfoUrl = "http://voucher.api." + host + "/voucher_info";
        couponRuleUrl = "https://h5." + host + "/ll_sign_in/ll_sdkMine/couponRule";
        signInUrl = "http://h5." + host + "/ll_sign_in/index";
        vipUrl = "http://h5." + host + "/ll_vip/";
        faqUrl = "http://h5." + host + "/ll_SDK/appFAQ/";
        insuranceRuleUrl = "http://h5." + host + "/ll_SDK/insuranceRuleNew/";
        payInfoUrl = "http://pay.api." + host + "/user_pay_info";
        exchangeApiHost = "http://exchange.api." + host + "/";
        tryPlayRuleUrl = "http://h5." + host + "/tryplay/rule/";
        String gameBoardUrl = "http://community.api." + host + "/ll_game_board_client";
        gameCommentUrl = "http://community.api." + host + "/ll_game_comment";
        reviewRuleUrl = "http://m." + host + "/reviewRule/";
        // Three %d placeholders for the bid, gid and shareUin query values, all integer arguments.
        communityUrl = "http://h5." + host + "/llCommunity/index.html?bid=%d&gid=%d&shareUin=%d";
        appealUrl = "http://user." + host + "/appeal/";
        retrieveUrl = "http://user." + host + "/retrieve/";
        String qaRuleUrl = "http://h5." + host + "/ll_activity/qa/rule";
        agentIndexUrl = "http://h5." + host + "/ll_activity/agent/index";
        wxGuideUrl = "http://user." + host + "/wxGuide/";
        String dyGuideUrl = "http://user." + host + "/dyGuide/";
        accountManageUrl = "http://user." + host + "/accountManage/";
        favoriteListUrl = "http://community.api." + host + "/ll_user_favorite_list";
        teamWithdrawUrl = "http://pay.api." + host + "/ll_team_withdraw_client";
        incomeUrl = "http://pay.api." + host + "/ll_user_income_client";
        String agentShareUrl = "http://h5." + host + "/ll_activity/agent/share";
        agentRankUrl = "http://h5." + host + "/ll_activity/agent/rank";
        strategyInstructUrl = "http://h5." + host + "/ll_app/ll_community/strategy/instruct";
        commonAddressUrl = "http://h5." + host + "/ll_activity/commonAddress/";
        gameStrategyUrl = "http://community.api." + host + "/ll_game_strategy_client";
        String weeklyCardUrl = "http://voucher.api." + host + "/ll_fdid_weekly_card";
        rebateUrl = "https://h5." + host + "/rebate/minell";
        recoverIntroUrl = "http://h5." + host + "/ll_SDK/recoverIntro/";
        inTestRuleUrl = "http://h5." + host + "/ll_SDK/intestRule/";
        dailyTopicUrl = "http://h5." + host + "/ll_activity/dailyTopic/1578?from=khd";
        forumExplainUrl = "https://h5." + host + "/ll_forum/explain";
        vipCardUrl = "http://h5." + host + "/ll_vip/mcard/";
        giftBagUrl = "https://h5." + host + "/ll_SDK/giftBagV3/mineapp";
        unbindUrl = "http://user." + host + "/unbind/";
        userPrizesUrl = "https://h5." + host + "/ll_activity/userPrizes/index";
        // The productid value is the number of the app's channel type from AppConfig, so it is
        // fixed per build rather than per host; the test set appends the same number.
        tokenBucketUrl = "https://dr.app.partner.example/tokenBucket.php?productid=" + AppConfig.appProduct.getNumber();
        couponIndexUrl = "http://h5." + host + "/coupon/app/index";
        myCouponUrl = "http://h5." + host + "/coupon/app/my";
        communityPostUrl = "http://community.api." + host + "/ll_game_community_post";
        accountManageH5Url = "https://h5." + host + "/account_mange/index";
        easyPlayRuleUrl = "https://h5." + host + "/ll_activity/easyplay/rule";
        initPageUrls();
    }

    public final String getGameCenterExtUrl() {
        return gameCenterExtUrl;
    }

    // 测试环境地址
    public final void initTestUrls() {
        sdkPayUrl = "http://sdk.api.testing.staging.example/paycenter/117356";
        guopanApiHost = "http://test.api2.partner.example";
        userApiBase = "http://user.api.testing.staging.example";
        dataReportUrl = "http://192.168.6.121:1214/gpapp/gpdatareport.php";
        secureReportUrl = "http://192.168.6.121:1214/gpapp/gpdatareport.php";
        androidApiUrl = "http://api.testing.staging.example/android.php?version=%s&channelid=%d&ad_platform=%d";
        pageApiBase = "http://page.api.testing.staging.example/";
        voucherInfoUrl = "http://voucher.api.testing.staging.example/voucher_info";
        messageInfoUrl = "http://msg.api.testing.staging.example/msg_info";
        couponRuleUrl = "http://h5.testing.staging.example/ll_sign_in/ll_sdkMine/couponRule";
        signInUrl = "http://h5.testing.staging.example/ll_sign_in/index";
        vipUrl = "http://gift.h5.testing.staging.example/ll_vip/";
        faqUrl = "http://h5.testing.staging.example/ll_SDK/appFAQ/";
        insuranceRuleUrl = "http://h5.testing.staging.example/ll_SDK/insuranceRuleNew/";
        exchangeApiHost = "http://exchange.api.testing.staging.example/";
        payInfoUrl = "http://pay.api.testing.staging.example/user_pay_info";
        // Must follow the payInfoUrl assignment just above, or it would append the query to the
        // previous environment's value or to null.
        payHostSecondary = payInfoUrl + "?appid=117356";
        tryPlayRuleUrl = "http://h5.testing.staging.example/tryplay/rule/";
        gameCommentUrl = "http://community.api.testing.staging.example/ll_game_comment";
        reviewRuleUrl = "http://test.m.staging.example/reviewRule/";
        communityUrl = "http://h5.testing.staging.example/llCommunity/index.html?bid=%d&gid=%d&shareUin=%d";
        appealUrl = "http://user.testing.staging.example/appeal/";
        retrieveUrl = "http://user.testing.staging.example/retrieve/";
        agentIndexUrl = "http://h5.testing.staging.example/ll_activity/welfare/index";
        wxGuideUrl = "http://user.testing.staging.example/wxGuide/";
        accountManageUrl = "http://user.testing.staging.example/accountManage/";
        commonAddressUrl = "http://h5.testing.staging.example/ll_activity/commonAddress/";
        dailyTopicUrl = "http://h5.testing.staging.example/ll_activity/dailyTopic/309?from=khd";
        favoriteListUrl = "http://community.api.testing.staging.example/ll_user_favorite_list";
        teamWithdrawUrl = "http://pay.api.testing.staging.example/ll_team_withdraw_client";
        incomeUrl = "http://pay.api.testing.staging.example/ll_user_income_client";
        agentRankUrl = "http://h5.testing.staging.example/ll_activity/agent/rank";
        strategyInstructUrl = "http://h5.testing.staging.example/ll_app/ll_community/strategy/instruct";
        gameStrategyUrl = "http://community.api.testing.staging.example/ll_game_strategy_client";
        rebateUrl = "http://h5.testing.staging.example/rebate/minell";
        recoverIntroUrl = "http://h5.testing.staging.example/ll_SDK/recoverIntro/";
        communityApiBase = "http://community.api.testing.staging.example/";
        forumExplainUrl = "http://h5.testing.staging.example/ll_forum/explain";
        inTestRuleUrl = "http://h5.testing.staging.example/ll_SDK/intestRule/";
        vipCardUrl = "http://gift.h5.testing.staging.example/ll_vip_2/mcard/";
        giftBagUrl = "http://h5.testing.staging.example/giftbag/mineapp";
        unbindUrl = "http://user.testing.staging.example/unbind/";
        userPrizesUrl = "http://h5.testing.staging.example/ll_activity/userPrizes/index";
        tokenBucketUrl = "http://192.168.6.121:1214/gpdatareport/app_api/appTokenBucket.php?productid=" + AppConfig.appProduct.getNumber();
        couponIndexUrl = "http://h5.testing.staging.example/coupon/app/index";
        myCouponUrl = "http://h5.testing.staging.example/coupon/app/my";
        communityPostUrl = "http://community.api.testing.staging.example/ll_game_community_post";
        accountManageH5Url = "http://h5.testing.staging.example/account_mange/index";
        easyPlayRuleUrl = "http://h5.testing.staging.example/ll_activity/easyplay/rule";
        initPageUrls();
    }

    public final String getGameListDetailUrl() {
        return gameListDetailUrl;
    }

    public final String getGameListUrl() {
        return gameListUrl;
    }

    public final String getOpenTestInfoUrl() {
        return openTestInfoUrl;
    }

    public final String getReservationCenterUrl() {
        return reservationCenterUrl;
    }

    public final String getAppealUrl() {
        return appealUrl;
    }

    public final String getEasyPlayRuleUrl() {
        return easyPlayRuleUrl;
    }

    /**
     * Empty until initPageUrls copies payInfoUrl into it.
     */
    public final String getExtraUrl() {
        return extraUrl;
    }

    public final String getFaqUrl() {
        return faqUrl;
    }

    public final String getAgentRankUrl() {
        return agentRankUrl;
    }

    /**
     * The same urls under the names the pages and requests read them by: web pages (agreement,
     * privacy, account pages, trade rules) and the exchange service endpoints (code 1523).
     */
    public static final class ApiPaths {
        /**
         * No instances; every method is static and reads ApiUrls' fields at each call, so it
         * reflects the latest switchServer.
         */
        private ApiPaths() {
        }

        public static String getServiceUrl() {
            return agreementUrl;
        }

        public static String getPrivacyUrl() {
            return concealUrl;
        }

        public static String getUnbindPhoneUrl() {
            return unbindUrl;
        }

        public static String getAccountManageUrl() {
            return accountManageUrl;
        }

        public static String getCommonAddressUrl() {
            return commonAddressUrl;
        }

        public static String getSaleRuleUrl() {
            return smurfUrl;
        }

        /**
         * Returns the same address as getTradeGuideUrl.
         */
        public static String getUrl() {
            return smurfUseUrl;
        }

        public static String getTradeGuideUrl() {
            return smurfUseUrl;
        }

        public static String getTradeDeclarationUrl() {
            return statementUrl;
        }

        /**
         * Returns the same address as getListPageUrl.
         */
        public static String getContactUrl() {
            return accountManageH5Url;
        }

        public static String getListPageUrl() {
            return accountManageH5Url;
        }

        /** The start of the app's own h5 pages. */
        public static String getBaseUrl() {
            return "http://h5." + host;
        }

        public static String getAccountUrl() {
            return accountShopUrl;
        }

        public static String getTradeUrl() {
            return accountOrderUrl;
        }

        public static String getRecycleUrl() {
            // Composed at each call from exchangeApiHost, giving the exchange service's
            // ll_recycle_account endpoint, unlike recycleAccountUrl on the page service; before
            // initialisation it yields nullll_recycle_account.
            return exchangeApiHost + "ll_recycle_account";
        }

        public static String getConfigUrl() {
            return allowExchangeGameUrl;
        }

        public static String getDetailUrl() {
            return balanceRecordUrl;
        }
    }
}
