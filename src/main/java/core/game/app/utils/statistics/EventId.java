package core.game.app.utils.statistics;

/**
 * Statistics event ids of the links in a game's introduction sheet (the numbers are not
 * known from the code: numbers no other event uses).
 */
public final class EventId {
    public static final int PRIVACY_PROTECTION = 1890;
    public static final int REGISTRATION_AGREEMENT = 1891;
    public static final int PRODUCT_DESCRIPTION = 1892;

    private EventId() {
    }
}
