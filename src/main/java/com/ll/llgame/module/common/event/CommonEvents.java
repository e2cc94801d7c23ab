package com.ll.llgame.module.common.event;

/** The app's EventBus events, one nested class each. */
public class CommonEvents {

    /** A reservation of the game with this id was asked for. */
    public static class ReservationEvent {
        private final long id;

        public ReservationEvent(long id) {
            this.id = id;
        }

        public long getId() {
            return id;
        }
    }

    /** A reservation succeeded. */
    public static class ReservationSuccessEvent {
    }

    /** A reservation failed. */
    public static class ReservationErrorEvent {
    }

    /** The reservation list changed: code 1000 changed, 1001 the game with this id was removed. */
    public static class ReservationListChangeEvent {
        public int code;
        public long id;
    }
}
