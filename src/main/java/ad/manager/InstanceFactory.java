/*
 * Supplies the factory function that AdManager's lazy singleton holder calls on its first access;
 * invoke builds a fresh AdManager with its default field values.
 */
package ad.manager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InstanceFactory extends Lambda<AdManager> implements Function0<AdManager> {
    public static final InstanceFactory instance = new InstanceFactory();

    @Override
    public final AdManager invoke() {
        return new AdManager();
    }

    public InstanceFactory() {
        super(0);
    }
}
