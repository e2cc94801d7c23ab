package com.ll.llgame.flutter.module.settings;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import app.channel.ApiUrls;
import app.settings.data.SettingsDataSource;
import app.settings.data.SettingsRepository;

/**
 * The channel screen's settings for its Flutter page (ChannelActivity): the channel number
 * (getChannel, setChannel{channel}: digits only, else error "NOT_NUMERIC") and the test-server
 * switch (isTestSwitchEnabled, setTestSwitchEnabled{enabled}: every url follows it).
 * The method names are this side's; the Dart page is not part of the project.
 */
public final class SettingsChannelHandler implements MethodChannel.MethodCallHandler {
    public static final CompanionHolder Companion = new CompanionHolder();

    public static final class CompanionHolder {
        private CompanionHolder() {
        }

        public String getChannelName() {
            return "com.ll.llgame/settings";
        }
    }

    private final SettingsRepository repository = new SettingsRepository(new SettingsDataSource());

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        switch (call.method) {
            case "getChannel":
                result.success(repository.getChannel());
                break;
            case "setChannel": {
                String channel = call.argument("channel");
                if (channel == null || channel.isEmpty() || !repository.isNumericChannel(channel)) {
                    result.error("NOT_NUMERIC", "请输入正确的渠道号", null);
                } else {
                    repository.setChannel(channel);
                    result.success(true);
                }
                break;
            }
            case "isTestSwitchEnabled":
                result.success(repository.isTestSwitchEnabled());
                break;
            case "setTestSwitchEnabled": {
                Boolean enabled = call.argument("enabled");
                boolean on = enabled != null && enabled;
                repository.setTestSwitchEnabled(on);
                ApiUrls.INSTANCE.switchServer(on);
                result.success(on);
                break;
            }
            default:
                result.notImplemented();
        }
    }
}
