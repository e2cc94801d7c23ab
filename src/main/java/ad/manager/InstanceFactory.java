package ad.manager;

import p.v.c.Function0;
import p.v.d.Lambda;

/**
 * Builds the AdManager that AdManager.instance hands out through LazyKt.lazy; invoke takes no
 * arguments.
 */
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
