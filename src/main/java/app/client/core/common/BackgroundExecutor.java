package app.client.core.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** One shared thread that runs background work in the order it is handed in. */
public class BackgroundExecutor {

    private static final BackgroundExecutor INSTANCE = new BackgroundExecutor();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static BackgroundExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
