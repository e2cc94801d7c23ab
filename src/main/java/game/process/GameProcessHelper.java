package game.process;

import android.app.Activity;
import android.content.Context;

import java.util.HashSet;
import java.util.Set;

import com.ll.llgame.view.activity.LLH5GameProductWebActivity;

/**
 * Which screen runs an H5 game (ViewJumpManager.launchH5Game): this build has one, the H5 game web
 * page; it remembers the games started since the app started, so a second start of the same game
 * reuses its task.
 */
public final class GameProcessHelper {
    public static final CompanionHolder Companion = new CompanionHolder();

    private static final GameProcessHelper INSTANCE = new GameProcessHelper();

    private final Set<String> startedGames = new HashSet<>();
    private Context context;

    public static final class CompanionHolder {
        private CompanionHolder() {
        }

        public GameProcessHelper getInstance() {
            return INSTANCE;
        }
    }

    private GameProcessHelper() {
    }

    public void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Whether the game was started before in this run. */
    public synchronized boolean hasAppId(String gameId) {
        return startedGames.contains(gameId);
    }

    /** The screen that runs the game; the game counts as started from now on. */
    public synchronized Class<? extends Activity> resolveGameActivity(String gameId, String url) {
        startedGames.add(gameId);
        return LLH5GameProductWebActivity.class;
    }
}
