package core.app.main.config;

/** Constants of the small-game screens. */
public final class AppConstants {
    /** The id of the "all games" list of the hot test page. */
    public static final int s_Hot_Test_V2_ID_ALL = 0;
}
