package com.ll.llgame.core.feed;

/** Told when the reservation state of a game shown in a list changed. */
public interface FeedChangeListener {
    default void onReservationChanged(int positionInAdapter) {
    }

    /** The feed status of type changed (1, 2: the listed items are to be loaded again). */
    default void onStatusChanged(int type) {
    }
}
