/*
 * Kotlin Function0 passed to LazyKt.lazy for CloudSwitchManager.instance; invoke builds a fresh
 * manager through the marker constructor, and super(0) declares zero arguments.
 */
package app.ad.config;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CloudSwitchManagerFactory extends Lambda<CloudSwitchManager> implements
        Function0<CloudSwitchManager> {
    public static final CloudSwitchManagerFactory instance = new CloudSwitchManagerFactory();
    public CloudSwitchManagerFactory() {
        super(0);
    }
    @Override
    public final CloudSwitchManager invoke() {
        return new CloudSwitchManager(null);
    }

}
