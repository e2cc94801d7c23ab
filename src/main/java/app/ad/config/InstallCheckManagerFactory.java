/*
 * Kotlin Function0 used as the lazy initializer for InstallCheckManager.instance; invoke builds a
 * new manager, and lazy calls it once.
 */
package app.ad.config;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InstallCheckManagerFactory extends Lambda<InstallCheckManager>
        implements Function0<InstallCheckManager> {

    public static final InstallCheckManagerFactory instance = new InstallCheckManagerFactory();

    public InstallCheckManagerFactory() {
        super(0);
    }

    @Override
    public final InstallCheckManager invoke() {
        return new InstallCheckManager(null);
    }
}
