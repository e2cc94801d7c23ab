package browse;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.util.function.BooleanSupplier;

import app.channel.ApiUrls;
import backend.BackendServer;

/**
 * The backend stand-in for a test (the app's URLs filled, reached through the proxy setting), and
 * a wait that runs the main looper until a condition holds (answers come back on the main thread).
 */
public final class BackendRule extends ExternalResource {
    public BackendServer backend;

    @Override
    protected void before() throws Throwable {
        ApiUrls.INSTANCE.switchServer(false);
        backend = new BackendServer().start(0);
        backend.useAsProxy();
    }

    @Override
    protected void after() {
        backend.stop();
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
