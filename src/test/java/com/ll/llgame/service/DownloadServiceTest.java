package com.ll.llgame.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.ll.llgame.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.download.hook.core.DownloadManager;
import app.download.request.DownloadRequest;
import app.download.request.DownloadUtils;
import app.model.Info;
import app.model.SoftData;
import app.proto.data.SoftBase;
import backend.BackendTestKit;

/** Downloads: a started download runs the download service, which shows its progress and then its end. */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
    private static final byte[] BODY = new byte[100_000];

    private HttpServer server;
    private final CountDownLatch gate = new CountDownLatch(1);

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/game88.apk", exchange -> {
            exchange.sendResponseHeaders(200, BODY.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(BODY, 0, BODY.length / 2);
                out.flush();
                gate.await(10, TimeUnit.SECONDS);
                out.write(BODY, BODY.length / 2, BODY.length - BODY.length / 2);
            } catch (Exception ignored) {
                // the client went away
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        gate.countDown();
        server.stop(0);
    }

    @Test
    public void progressUnderATenthOfAMegabyteReadsZero() {
        assertEquals("0.0M/10.0M", DownloadNotifyManager.getInstance().formatProgressText(1000, 10485760));
    }

    @Test
    public void theServiceShowsTheRunningDownloadAndThenItsEnd() throws Exception {
        SoftData game = SoftData.newBuilder()
                .setSoftBase(SoftBase.newBuilder().setId(88))
                .setInfo(Info.newBuilder().setOriginal(torvivio.core.Original.newBuilder()
                        .setUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/game88.apk")
                        .setSize(BODY.length)))
                .build();
        DownloadRequest request = new DownloadRequest.Builder(game).build();
        DownloadUtils.startDownload(request);
        String name = request.getFileName();
        BackendTestKit.waitFor(() -> DownloadManager.getInstance().getTask(name) != null
                && DownloadManager.getInstance().getTask(name).getState() == DownloadManager.STATE_DOWNLOADING);

        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), start.getComponent().getClassName());
        Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(notifications).getNotification(1992));

        gate.countDown();
        String finished = RuntimeEnvironment.getApplication().getString(R.string.download_notification_finish);
        BackendTestKit.waitFor(() -> {
            for (Notification n : shadowOf(notifications).getAllNotifications()) {
                if (finished.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))) {
                    return true;
                }
            }
            return false;
        });
    }
}
