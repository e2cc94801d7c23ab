/*
 * Holds the app channel and the test-server switch in memory. At construction, the channel is
 * seeded from the SDK app id and the switch from a saved preference. Setting the switch persists
 * it through PrefsUtil. Setting the channel first clears the saved channel id in the
 * xx_lib_sp_settings preferences, then writes the new channel through ChannelWriter and logs the
 * returned string.
 */
package app.settings.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.channel.AppConfig;
import app.common.AppUtils;
import app.common.ChannelWriter;
import com.xxlib.utils.log.Logger;
import app.util.common.prefs.PrefsUtil;
import app.switches.AppSwitches;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsDataSource {
    public final String TAG;
    public String channel;
    public boolean testSwitchEnabled;

    public SettingsDataSource() {
        TAG = "SettingsDataSource";
        // The channel starts as the SDK app id in decimal; this constructor does not read a
        // previously written channel.
        this.channel = String.valueOf(AppConfig.sdkAppId);
        // If the preference was never saved, the test-server switch from AppSwitches is used as
        // the default.
        this.testSwitchEnabled = PrefsUtil.getBoolean("KEY_TEST_SWITCH_URL", AppSwitches.INSTANCE.isTestServer());
    }

    public final String getChannel() {
        return this.channel;
    }

    public final boolean isNumericChannel(String channel) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        return TextUtils.isDigitsOnly(channel);
    }

    public final boolean isTestSwitchEnabled() {
        return this.testSwitchEnabled;
    }

    public final void setChannel(String channel) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        this.channel = channel;
        Context context = AppUtils.getContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences("xx_lib_sp_settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // With the stored id removed, readers of XXLIB_SP_CHANNEL_ID fall back to their default
        // value; apply writes asynchronously.
        editor.remove("XXLIB_SP_CHANNEL_ID");
        editor.apply();
        String channelStr = ChannelWriter.writeChannel(context, this.channel);
        Logger.e(this.TAG, Intrinsics.stringPlus("channelStr:", channelStr));
    }

    public final void setTestSwitchEnabled(boolean enabled) {
        this.testSwitchEnabled = enabled;
        PrefsUtil.putBoolean("KEY_TEST_SWITCH_URL", enabled);
    }

}
