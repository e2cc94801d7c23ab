package app.download.hook.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.download.hook.listener.DownloadProgressListener;
import app.download.hook.model.DownloadTaskInfo;

/** Progress reaches only the listeners added for that task, on the main thread, until they are removed. */
@RunWith(RobolectricTestRunner.class)
public class DownloadEventBusTest {

    @Test
    public void progressGoesToTheTasksAListenerFollows() {
        List<String> heard = new ArrayList<>();
        DownloadProgressListener listener = task -> heard.add(task.getTaskId());
        DownloadEventBus bus = DownloadEventBus.getInstance();
        bus.addProgressListener("a", listener);
        bus.addProgressListener("b", listener);

        for (String id : new String[]{"a", "b", "c"}) {
            bus.postProgress(new DownloadTaskInfo(id, "/tmp/" + id, DownloadManager.STATE_DOWNLOADING, 0));
        }
        assertEquals(List.of(), heard);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("a", "b"), heard);

        bus.removeProgressListener(listener);
        bus.postProgress(new DownloadTaskInfo("a", "/tmp/a", DownloadManager.STATE_DOWNLOADING, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("a", "b"), heard);
    }
}
