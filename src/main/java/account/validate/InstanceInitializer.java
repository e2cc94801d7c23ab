/*
 * A no-argument function object that SvgaCache.instanceLazy calls on first access, building the
 * one shared cache instance.
 */
package account.validate;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Creates the SvgaCache singleton for its lazy holder.
public final class InstanceInitializer extends Lambda<SvgaCache> implements Function0<SvgaCache> {
    public static final InstanceInitializer instance = new InstanceInitializer();

    public InstanceInitializer() {
        super(0);
    }

    @Override
    public final SvgaCache invoke() {
        return new SvgaCache(null);
    }
}
