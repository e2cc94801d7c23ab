package com.ll.llgame.flutter.module.settings;

import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import app.channel.AppConfig;
import app.common.AppUtils;
import app.switches.AppSwitches;

/**
 * The app facts the channel screen's Flutter page shows (getAppInfo: version name, sdk app id and
 * whether the test server is on). The method name is this side's; the Dart page is not part of the project.
 */
public final class SettingsExtraChannelHandler implements MethodChannel.MethodCallHandler {
    public static final CompanionHolder Companion = new CompanionHolder();

    public static final class CompanionHolder {
        private CompanionHolder() {
        }

        public String getChannelName() {
            return "com.ll.llgame/settings_extra";
        }
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if ("getAppInfo".equals(call.method)) {
            Map<String, Object> info = new HashMap<>();
            info.put("version", AppUtils.getVersionName(AppUtils.getContext()));
            info.put("sdkAppId", AppConfig.sdkAppId);
            info.put("testServer", AppSwitches.INSTANCE.isTestServer());
            result.success(info);
        } else {
            result.notImplemented();
        }
    }
}
