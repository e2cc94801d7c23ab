/*
 * Supplies the no-argument factory that SyncState's lazy holder calls to create its single shared
 * SyncState.
 */
package app.trade.model;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SyncStateFactory extends Lambda<SyncState> implements Function0<SyncState> {
    public static final SyncStateFactory instance = new SyncStateFactory();

    @Override
    public final SyncState invoke() {
        return new SyncState();
    }

    public SyncStateFactory() {
        // Arity 0, matching Function0.
        super(0);
    }
}
