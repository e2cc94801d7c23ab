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

    /** The board (ranking) info of the game shown arrived (the detail page's download part keeps it). */
    public static class GameBoardInfoReadyEvent {
        private app.model.BoardInfo boardInfo;

        public app.model.BoardInfo getBoardInfo() {
            return boardInfo;
        }

        public void setBoardInfo(app.model.BoardInfo boardInfo) {
            this.boardInfo = boardInfo;
        }
    }

    /** The state of a gift changed (GPGameGiftButton's GiftInfo): the gift's views follow. */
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

    /** The game of a game board entry: its name, package and rank, for the board's click events. */
    public static class GameBoardGameEvent {
        private String appName;
        private String packageName;
        private String rank;

        public String getAppName() {
            return appName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }
    }

    /** A game of a board still open for voting was tapped. */
    public static class VotingGameClickEvent extends GameBoardGameEvent {
    }

    /** A game of a board whose voting is over was tapped. */
    public static class GameItemClickEvent extends GameBoardGameEvent {
    }

    /** "Comment to vote" was tapped on a board entry. */
    public static class CommentVotingEvent extends GameBoardGameEvent {
        private long softId;

        public long getSoftId() {
            return softId;
        }

        public void setSoftId(long softId) {
            this.softId = softId;
        }
    }

    /** A logged-in user tapped "share to vote": the entry gets the user's favour. */
    public static class FavoriteEvent extends GameBoardGameEvent {
        private Object item;

        /** The entry (a game_board.data.GameBoardItem). */
        @SuppressWarnings("unchecked")
        public <T> T getItem() {
            return (T) item;
        }

        public void setItem(Object item) {
            this.item = item;
        }
    }

    /** "Share to vote" after the user logged in for it (afterLogin). */
    public static class ShareCommentEvent extends GameBoardGameEvent {
        private boolean afterLogin;
        private Object item;

        /** The entry (a game_board.data.GameBoardItem). */
        @SuppressWarnings("unchecked")
        public <T> T getItem() {
            return (T) item;
        }

        public void setItem(Object item) {
            this.item = item;
        }

        public boolean isAfterLogin() {
            return afterLogin;
        }

        public void setAfterLogin(boolean afterLogin) {
            this.afterLogin = afterLogin;
        }
    }

    /** The user took a voucher (BaseVoucherDetailActivity). */
    public static class VoucherGetSuccessEvent {
    }

    /** The list of a discover page scrolled up (LeaderBoardBaseFragment, DiscoverCategoryListFragment). (leaderboard) */
    public static class ScrollUpEvent {
    }

    /** The featured page of the discover tab is to load its list again. (featured) */
    public static class RefreshFeaturedEvent {
    }

    /** The list of a discover page scrolled down. (leaderboard) */
    public static class ScrollDownEvent {
    }
}
