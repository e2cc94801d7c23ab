package torvivio.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import torvivio.core.Torvivio;

/** The statistics SDK's sessions: stored, batched and synced to the server. */
@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {

    private HttpServer server;

    @After
    public void tearDown() {
        Torvivio.serverUrl = null;
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void recordedSessionsAreSentAndRemovedOnlyWhenTheServerTakesThem() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Torvivio.initDevice(ctx);
        SessionManager manager = new SessionManager();
        manager.recordSession(ctx, 1);
        manager.recordSession(ctx, 3);

        // no server address: the upload fails and the sessions stay
        new SyncTask(ctx).run();
        assertEquals(2, manager.loadUnsentBatch(ctx).size());

        List<String> bodies = new ArrayList<>();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            bodies.add(out.toString("UTF-8"));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        Torvivio.serverUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/ping";

        new SyncTask(ctx).run();

        assertEquals(1, bodies.size());
        assertTrue(bodies.get(0).startsWith("#{\"api_version\":2}#["));
        assertTrue(bodies.get(0).endsWith("]#ping#"));
        assertNull(manager.loadUnsentBatch(ctx));
    }

    @Test
    public void appStartRecordsALaunchSession() {
        Context ctx = RuntimeEnvironment.getApplication();
        Torvivio.initDevice(ctx);
        SessionManager manager = new SessionManager();
        manager.startSession(ctx);

        SessionBatch batch = manager.loadUnsentBatch(ctx);
        manager.removeSent(ctx, batch);
        List<Session> sessions = batch.getSessions();
        assertEquals("launch_session", Session.typeName(sessions.get(sessions.size() - 1).getType()));
    }

    @Test
    public void batchStripsEachSessionsSuffixAndJoinsThem() {
        Session a = new Session();
        a.setJson("{\"a\":1}#ping#");
        Session b = new Session();
        b.setJson("{\"b\":2}#ping#");
        List<Session> sessions = new ArrayList<>();
        sessions.add(a);
        sessions.add(b);

        assertEquals("#{\"api_version\":2}#[{\"a\":1},{\"b\":2}]#ping#", new SessionBatch(sessions).toJson());
        assertEquals("#{\"api_version\":2}#", new SessionBatch(null).toJson());
        assertFalse(new SessionManager().removeSent(RuntimeEnvironment.getApplication(), null));
    }
}
