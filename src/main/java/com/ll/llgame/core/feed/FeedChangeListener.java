package com.ll.llgame.core.feed;

/** Told when the reservation state of a game shown in a list changed. */
public interface FeedChangeListener {
    void onReservationChanged(int positionInAdapter);
}
