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

    /** A reservation succeeded: the game's id and the caller's extra data (e.g. a gift id). */
    public static class ReservationSuccessEvent {
        private long reservationId;
        private long extraData;

        public long getReservationId() {
            return reservationId;
        }

        public void setReservationId(long reservationId) {
            this.reservationId = reservationId;
        }

        public long getExtraData() {
            return extraData;
        }

        public void setExtraData(long extraData) {
            this.extraData = extraData;
        }
    }

    /** A reservation failed: the game's id and the server's result code. */
    public static class ReservationErrorEvent {
        private long reservationId;
        private int code;

        public long getReservationId() {
            return reservationId;
        }

        public void setReservationId(long reservationId) {
            this.reservationId = reservationId;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }

    /** The reservation list changed: code 1000 changed, 1001 the game with this id was removed. */
    public static class ReservationListChangeEvent {
        public int code;
        public long id;
    }

    /** Closes the category screen (a category or quick entrance was opened from it). */
    public static class CloseCategoryActivityEvent {
    }

    /** The board (ranking) info of the game shown arrived (gameA: the detail page's download part keeps it). */
    public static class GameBoardInfoReadyEvent {
        private app.model.BoardInfo boardInfo;

        public app.model.BoardInfo getBoardInfo() {
            return boardInfo;
        }

        public void setBoardInfo(app.model.BoardInfo boardInfo) {
            this.boardInfo = boardInfo;
        }
    }

    /** (gameB) The state of a gift changed (GPGameGiftButton's GiftInfo): the gift's views follow. */
    public static class GiftStatusEvent {
        private Object giftInfo;

        public GiftStatusEvent setGiftInfo(Object giftInfo) {
            this.giftInfo = giftInfo;
            return this;
        }

        @SuppressWarnings("unchecked")
        public <T> T getGiftInfo() {
            return (T) giftInfo;
        }
    }
}
