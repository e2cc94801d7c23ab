/*
 * Keeps at most one TabPresenterListener that holds an ActionMarker delegate, and forwards
 * exposure to the ExchangeManager singleton. onAction replaces any current listener with a new one
 * holding the given delegate. onRefresh clears that delegate and drops the listener. onExpose does
 * not involve the listener and passes its callback to requestExchangeInit.
 */
package app.discover.leaderboard;

import app.exchange.sale.ExchangeManager;
import app.home.callback.ActionMarker;
import app.home.callback.RefreshCallback;
import com.chad.library.adapter.base.ListCallback;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TabPresenter implements RefreshCallback {
    @Nullable
    public TabPresenter.TabPresenterListener listener;

    @Override
    public void onRefresh() {
        // A null listener, meaning no onAction since the last refresh, makes this a no-op.
        TabPresenter.TabPresenterListener tabPresenterListener = this.listener;
        if (tabPresenterListener != null) {
            Intrinsics.checkNotNull(tabPresenterListener);
            tabPresenterListener.clearDelegate();
            this.listener = null;
        }

    }

    @Override
    public void onAction(@Nullable ActionMarker delegate) {
        // Any earlier listener is replaced here without clearDelegate being called on it.
        this.listener = new TabPresenter.TabPresenterListener();
        TabPresenter.TabPresenterListener tabPresenterListener = this.listener;
        Intrinsics.checkNotNull(tabPresenterListener);
        tabPresenterListener.setDelegate(delegate);
    }

    @Override
    public void onExpose(@NotNull ListCallback<?> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        ExchangeManager manager = ExchangeManager.Companion.getInstance();
        manager.requestExchangeInit(callback);
    }

    /**
     * Only stores a delegate. The shown code adds no ActionMarker behaviour of its own.
     */
    public final class TabPresenterListener implements ActionMarker {
        @Nullable
        public ActionMarker delegate;

        public final void setDelegate(@Nullable ActionMarker delegate) {
            this.delegate = delegate;
        }

        public final void clearDelegate() {
            if (this.delegate != null) {
                this.delegate = null;
            }

        }

        public TabPresenterListener() {
        }
    }
}
