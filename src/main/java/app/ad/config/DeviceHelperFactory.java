/*
 * Provides the zero-argument initializer that Kotlin's lazy calls to build the DeviceHelper
 * singleton. Each invoke returns a fresh instance, and the Lazy keeps the first one.
 */
package app.ad.config;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeviceHelperFactory extends Lambda<DeviceHelper> implements Function0<DeviceHelper> {
    public static final DeviceHelperFactory INSTANCE = new DeviceHelperFactory();

    public DeviceHelperFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final DeviceHelper invoke() {
        return new DeviceHelper();
    }
}
