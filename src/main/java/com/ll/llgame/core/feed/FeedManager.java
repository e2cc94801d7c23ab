package com.ll.llgame.core.feed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands changes of the reservation state of listed games to the registered lists.
 */
public final class FeedManager {
    private static final FeedManager INSTANCE = new FeedManager();

    private final CopyOnWriteArrayList<FeedChangeListener> listeners = new CopyOnWriteArrayList<>();

    public static FeedManager getInstance() {
        return INSTANCE;
    }

    public void addListener(FeedChangeListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(FeedChangeListener listener) {
        listeners.remove(listener);
    }

    /** The game at positionInAdapter of a list changed its reservation state. */
    public void notifyReservationChanged(int positionInAdapter) {
        for (FeedChangeListener listener : listeners) {
            listener.onReservationChanged(positionInAdapter);
        }
    }
}
