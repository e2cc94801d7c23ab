/*
 * Keeps a list of H5Game entries in one shared instance and sends one analytics event per entry.
 * The instance is built on the first getInstance call through the companion, whose Lazy uses
 * GameReporterFactory. Callers fill the list returned by getGames, then call reportGames with a
 * scene value that is passed unchanged to each send call.
 */
package app.tabs;

import app.analytics.Analytics;
import app.model.H5Game;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class GameReporter {
    @NotNull
    public ArrayList<H5Game> games = new ArrayList<>();
    public static final GameReporter.GameReporterCompanion Companion = new GameReporter.GameReporterCompanion((DefaultConstructorMarker) null);
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still share one
     * GameReporter.
     */
    public static final Lazy<GameReporter> lazyInstance = LazyKt.lazy(GameReporter.GameReporterFactory.INSTANCE);

    @NotNull
    public final ArrayList<H5Game> getGames() {
        return this.games;
    }

    /**
     * An empty list sends nothing, and events go out in list order.
     */
    public final void reportGames(int scene) {
        for (H5Game game : this.games) {
            Analytics.EventBuilder newEvent = Analytics.getInstance().newEvent();
            newEvent.put("appName", game.getInfo().getAppData().getAppName());
            // Concatenating with an empty string turns the game ID into its string form before it
            // is put on the event.
            newEvent.put("gameID", Intrinsics.stringPlus("", game.getInfo().getAppData().getGameId()));
            newEvent.send(scene);
        }

    }

    public static final class GameReporterCompanion {
        @NotNull
        public final GameReporter getInstance() {
            return GameReporter.lazyInstance.getValue();
        }

        public GameReporterCompanion() {
        }

        public GameReporterCompanion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    public static final class GameReporterFactory extends Lambda<GameReporter> implements Function0<GameReporter> {
        public static final GameReporter.GameReporterFactory INSTANCE = new GameReporter.GameReporterFactory();

        public GameReporterFactory() {
            super(0);
        }

        @Override
        @NotNull
        public final GameReporter invoke() {
            return new GameReporter();
        }
    }
}
