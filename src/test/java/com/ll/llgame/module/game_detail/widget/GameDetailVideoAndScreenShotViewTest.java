package com.ll.llgame.module.game_detail.widget;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.robolectric.RuntimeEnvironment;

import app.model.AppDetail;
import app.model.AppInfo;
import app.model.Screenshot;
import app.model.SoftData;
import app.model.Video;
import app.model.VideoInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The media row of the game detail page: the game's video first, then up to five screenshots. */
@RunWith(RobolectricTestRunner.class)
public class GameDetailVideoAndScreenShotViewTest {

    private static SoftData game(boolean withVideo, int screenshots) {
        AppDetail.Builder detail = AppDetail.newBuilder().setAppName("星河传说").setPkgName("com.example.starlegend")
                .setScreenshotType(3);
        for (int i = 0; i < screenshots; i++) {
            detail.addScreenshots(Screenshot.newBuilder().setUrl("http://img.portal.example/s" + i + ".png"));
        }
        SoftData.Builder soft = SoftData.newBuilder().setAppDetail(detail)
                .setBase(AppInfo.newBuilder().setAppName("星河传说").setPackageName("com.example.starlegend"));
        if (withVideo) {
            soft.addVideo(VideoInfo.newBuilder().setVideo(Video.newBuilder()
                    .setVideoUrl("http://video.portal.example/trailer.mp4")
                    .setVideoThumb("http://img.portal.example/trailer.png")));
        }
        return soft.build();
    }

    @Test
    public void videoComesFirstAndAtMostFiveScreenshotsFollow() {
        GameDetailVideoAndScreenShotView view =
                new GameDetailVideoAndScreenShotView(RuntimeEnvironment.getApplication());
        view.setSoftData(game(true, 7));
        assertEquals(6, view.getAdapter().getItemCount());
        assertEquals(1, view.getAdapter().getItemViewType(0));
        assertEquals(2, view.getAdapter().getItemViewType(1));
    }

    @Test
    public void noVideoAndNoScreenshotsHidesTheRow() {
        GameDetailVideoAndScreenShotView view =
                new GameDetailVideoAndScreenShotView(RuntimeEnvironment.getApplication());
        view.setSoftData(game(false, 0));
        assertEquals(View.GONE, view.getVisibility());
        assertEquals(0, view.getAdapter().getItemCount());
    }
}
