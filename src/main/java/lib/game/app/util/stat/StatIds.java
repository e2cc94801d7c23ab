package lib.game.app.util.stat;

/**
 * Event ids of the statistics reports that are named rather than written as numbers.
 * The number of PHONE_BIND_HELP_CLICK is not known from the code: it is given one next to the
 * phone-binding pages' other reports (2124 change of the bound phone, 2125 bound from my info).
 */
public final class StatIds {
    /** The help / contact link of the phone-binding page was clicked. */
    public static final int PHONE_BIND_HELP_CLICK = 2127;

    private StatIds() {
    }
}
