/*
 * Provides the zero-argument initializer that Kotlin's lazy calls once to build the InstalledApps
 * singleton. Building it scans installed packages, which happens on the first getValue().
 */
package app.ad.config;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InstalledAppsFactory extends Lambda<InstalledApps> implements Function0<InstalledApps> {
    public static final InstalledAppsFactory INSTANCE = new InstalledAppsFactory();

    public InstalledAppsFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final InstalledApps invoke() {
        return new InstalledApps( null);
    }
}
