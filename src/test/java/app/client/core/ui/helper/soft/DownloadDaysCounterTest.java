package app.client.core.ui.helper.soft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.download.hook.core.DownloadManager;
import app.download.hook.model.TaskRequest;
import app.model.AppInfo;
import app.model.Info;
import app.model.SoftData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import torvivio.core.Original;

/** A game's download tasks are found by the names of its packages; its status and days follow the task. */
@RunWith(RobolectricTestRunner.class)
public class DownloadDaysCounterTest {
    private static final String URL = "http://cdn.example/pkg/star-1.2.0.apk";

    private final SoftData game = SoftData.newBuilder()
            .setBase(AppInfo.newBuilder().setAppName("星河传说").setPackageName("com.example.starlegend"))
            .setInfo(Info.newBuilder().setOriginal(Original.newBuilder().setUrl(URL)))
            .build();

    @After
    public void dropTasks() {
        DownloadDaysCounter counter = new DownloadDaysCounter(game);
        DownloadManager.getInstance().removeTask(counter.getKey());
    }

    @Test
    public void onlyTheTaskIdsOfTheGamesOwnPackagesResolve() {
        DownloadDaysCounter counter = new DownloadDaysCounter(game);
        assertTrue(counter.isDownloadable());
        assertEquals(counter.getKey(), counter.resolveTaskId(counter.getKey()));
        assertEquals("", counter.resolveTaskId("http___cdn.example_other.apk"));
        assertEquals("", counter.resolveTaskId(null));
        assertFalse(new DownloadDaysCounter(SoftData.getDefaultInstance()).isDownloadable());
    }

    @Test
    public void withoutATaskTheGameIsNotDownloadedAndCountsNoDays() {
        DownloadDaysCounter counter = new DownloadDaysCounter(game);
        assertEquals(DownloadDaysCounter.STATUS_NONE, counter.getStatus());
        assertEquals(0, counter.getDays());
    }

    @Test
    public void aTaskAddedTodayCountsAsTheFirstDayOfDownloading() {
        DownloadDaysCounter counter = new DownloadDaysCounter(game);
        TaskRequest request = new TaskRequest();
        request.setName(counter.getKey());
        request.setUrl(URL);
        DownloadManager.getInstance().addTask(request);
        assertEquals(DownloadDaysCounter.STATUS_DOWNLOADING, counter.getStatus());
        assertEquals(1, counter.getDays());
        assertEquals(1, counter.count());
    }
}
