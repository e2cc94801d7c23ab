package com.ll.llgame.view.widget.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ll.llgame.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.download.hook.model.DownloadTaskInfo;
import app.download.request.DownloadUtils;
import app.model.Info;
import app.model.SoftData;
import app.proto.data.SoftBase;

/**
 * The download button: the reserve look of a coming game, the download look only for a game with
 * a package, and a task's progress on the button.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadProgressBarTest {

    private static DownloadProgressBar bar() {
        return new DownloadProgressBar(RuntimeEnvironment.getApplication(), null);
    }

    private static SoftData game(int status) {
        return SoftData.newBuilder()
                .setSoftBase(SoftBase.newBuilder().setId(77).setStatus(status))
                .setInfo(Info.newBuilder().setOriginal(torvivio.core.Original.newBuilder()
                        .setUrl("http://127.0.0.1:9/game77.apk").setSize(100)))
                .build();
    }

    @Test
    public void comingGameNotReservedShowsReserve() {
        DownloadProgressBar bar = bar();
        bar.setSoftData(game(1));
        assertEquals(2005, bar.getState());
        assertEquals(bar.getContext().getString(R.string.download_reserve), bar.actionButton.getText().toString());
    }

    @Test
    public void releasedGameIsDownloadableOnlyWithAPackage() {
        DownloadProgressBar bar = bar();
        bar.setSoftData(game(0));
        assertEquals(2002, bar.getState());

        DownloadProgressBar none = bar();
        none.setSoftData(SoftData.newBuilder().setSoftBase(SoftBase.newBuilder().setId(78)).build());
        assertEquals(2004, none.getState());
    }

    @Test
    public void runningTaskOfThisGameShowsItsProgressAndOtherTasksAreIgnored() {
        DownloadProgressBar bar = bar();
        SoftData game = game(0);
        bar.setSoftData(game);
        int before = bar.getState();

        DownloadTaskInfo other = new DownloadTaskInfo("other.apk", "/tmp/other.apk", 2, 0L);
        bar.onDownloadProgress(other);
        assertEquals(before, bar.getState());

        DownloadTaskInfo mine = new DownloadTaskInfo(DownloadUtils.getSoftName(game, false), "/tmp/g.apk", 2, 0L);
        mine.setCurrentBytes(25);
        mine.setTotalBytes(100);
        bar.onDownloadProgress(mine);
        assertEquals(2, bar.getState());
        assertEquals(View.VISIBLE, bar.progressBar.getVisibility());
        assertEquals(25, bar.progressBar.getProgress());
    }

    @Test
    public void aButtonReboundFromTheOpenLookToADownloadableGameTakesClicksAgain() {
        DownloadProgressBar bar = bar();
        bar.setSoftDataWithInfo(SoftData.newBuilder().setSoftBase(SoftBase.newBuilder().setId(78)).build(), null, false);
        assertEquals(2004, bar.getState());

        bar.setSoftDataWithInfo(game(0), null, false);
        assertEquals(2002, bar.getState());
        assertTrue(bar.actionButton.isEnabled());
    }
}
