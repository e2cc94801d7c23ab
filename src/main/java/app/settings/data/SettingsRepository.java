/*
 * Thin pass-through over SettingsDataSource: channel reads and writes and the test-switch flag go
 * straight to it, with null checks on string arguments. isDebugMode ignores the data source and
 * returns false.
 */
package app.settings.data;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsRepository {
    public final SettingsDataSource dataSource;


    /**
     * All state lives in the given data source, so repositories built on the same source share it.
     */
    public SettingsRepository(SettingsDataSource dataSource) {
        super();
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        this.dataSource = dataSource;
    }

    public final String getChannel() {
        return this.dataSource.getChannel();
    }

    public final boolean isDebugMode() {
        return false;
    }

    public final boolean isNumericChannel(String channel) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        return this.dataSource.isNumericChannel(channel);
    }

    public final boolean isTestSwitchEnabled() {
        return this.dataSource.isTestSwitchEnabled();
    }

    /**
     * Also rewrites persisted channel data through the data source, not just the in-memory value.
     */
    public final void setChannel(String channel) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        this.dataSource.setChannel(channel);
    }

    public final void setTestSwitchEnabled(boolean enabled) {
        this.dataSource.setTestSwitchEnabled(enabled);
    }

}
