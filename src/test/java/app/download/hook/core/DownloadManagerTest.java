package app.download.hook.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.download.hook.listener.DownloadTaskListener;
import backend.BackendServer;
import app.download.hook.model.DownloadEvent;
import app.download.hook.model.TaskRequest;

/** The download task's states as it is added, started, stopped, resumed, finished, failed and removed. */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {

    private static final byte[] BODY = new byte[200_000];

    static {
        for (int i = 0; i < BODY.length; i++) {
            BODY[i] = (byte) (i * 31);
        }
    }

    private HttpServer server;
    private final List<String> ranges = new ArrayList<>();
    /** While held, the server sends half of the file and then waits. */
    private volatile CountDownLatch gate = new CountDownLatch(0);
    private final List<Integer> types = new ArrayList<>();
    private final DownloadTaskListener listener = event -> types.add(event.getType());
    private File dir;

    @Before
    public void setUp() throws Exception {
        dir = Files.createTempDirectory("dl").toFile();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/game.apk", exchange -> {
            String range = exchange.getRequestHeaders().getFirst("Range");
            ranges.add(String.valueOf(range));
            int from = range == null ? 0 : Integer.parseInt(range.substring(6, range.length() - 1));
            if (range != null) {
                exchange.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + (BODY.length - 1) + "/" + BODY.length);
            }
            exchange.sendResponseHeaders(range == null ? 200 : 206, BODY.length - from);
            try (OutputStream out = exchange.getResponseBody()) {
                int half = BODY.length / 2;
                if (from < half) {
                    out.write(BODY, from, half - from);
                    out.flush();
                    gate.await(10, TimeUnit.SECONDS);
                    from = half;
                }
                out.write(BODY, from, BODY.length - from);
            } catch (Exception ignored) {
                // the client went away
            }
        });
        server.createContext("/missing.apk", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        DownloadEventBus.getInstance().addTaskListener(listener);
    }

    @After
    public void tearDown() {
        DownloadEventBus.getInstance().removeTaskListener(listener);
        server.stop(0);
    }

    private String add(String name, String path) {
        TaskRequest request = new TaskRequest();
        request.setName(name);
        request.setUrl("http://127.0.0.1:" + server.getAddress().getPort() + path);
        request.setFilePath(new File(dir, name).getPath());
        request.setSize(BODY.length);
        DownloadManager.getInstance().addTask(request);
        return name;
    }

    private void waitFor(String name, int state) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (DownloadManager.getInstance().getTask(name).getState() != state) {
            assertTrue("state " + state + " not reached", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aStoppedDownloadGoesOnFromItsBytesAndFinishes() throws Exception {
        gate = new CountDownLatch(1);
        String name = add("resume-" + System.nanoTime(), "/game.apk");
        DownloadManager manager = DownloadManager.getInstance();
        assertEquals(DownloadManager.STATE_STOPPED, manager.getTask(name).getState());

        manager.resetTask(name);
        waitFor(name, DownloadManager.STATE_DOWNLOADING);
        assertEquals(1, manager.getDownloadingCount());
        long end = System.currentTimeMillis() + 10_000;
        while (manager.getTask(name).getInfo().getCurrentBytes() < BODY.length / 2) {
            assertTrue(System.currentTimeMillis() < end);
            Thread.sleep(20);
        }

        manager.setTaskState(name, true);
        gate.countDown();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DownloadManager.STATE_STOPPED, manager.getTask(name).getState());
        assertEquals(0, manager.getDownloadingCount());

        manager.resetTask(name);
        waitFor(name, DownloadManager.STATE_FINISHED);

        assertEquals("bytes=" + BODY.length / 2 + "-", ranges.get(1));
        assertArrayEquals(BODY, Files.readAllBytes(new File(dir, name).toPath()));
        DownloadTask task = manager.getTask(name);
        assertEquals(task.getInfo().getTaskCount(), task.getInfo().getFinishCount());
        assertEquals(BODY.length, task.getInfo().getTotalBytes());
        assertEquals(List.of(7, 4, 2, 1, 4, 2, 6), types);
    }

    @Test
    public void aServerErrorFailsTheTaskAndRemovingItDeletesItsFile() throws Exception {
        String name = add("fail-" + System.nanoTime(), "/missing.apk");
        DownloadManager manager = DownloadManager.getInstance();
        manager.resetTask(name);
        waitFor(name, DownloadManager.STATE_FAILED);
        assertEquals(0, manager.getDownloadingCount());

        File file = new File(dir, name);
        assertTrue(file.createNewFile());
        manager.removeTask(name);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(manager.getTask(name));
        assertFalse(file.exists());
        assertEquals(List.of(7, 4, 5, 3), types);
    }

    @Test
    public void aGamePackageDownloadsFromTheBackend() throws Exception {
        BackendServer backend = new BackendServer().start(0);
        backend.useAsProxy();
        try {
            String name = "package-" + System.nanoTime();
            TaskRequest request = new TaskRequest();
            request.setName(name);
            request.setUrl("http://cdn.llgame.example/packages/1003.apk");
            request.setFilePath(new File(dir, name).getPath());
            DownloadManager manager = DownloadManager.getInstance();
            manager.addTask(request);
            manager.resetTask(name);
            waitFor(name, DownloadManager.STATE_FINISHED);
            byte[] file = Files.readAllBytes(new File(dir, name).toPath());
            assertEquals(256 * 1024, file.length);
            assertEquals((byte) (10 * 31 + 1003), file[10]);
        } finally {
            backend.stop();
        }
    }

    @Test
    public void addingAKnownNameKeepsTheFirstTask() {
        String name = add("twice-" + System.nanoTime(), "/game.apk");
        DownloadTask first = DownloadManager.getInstance().getTask(name);
        add(name, "/missing.apk");
        assertTrue(first == DownloadManager.getInstance().getTask(name));
        assertTrue(first.getRequest().getUrl().endsWith("/game.apk"));
    }
}
