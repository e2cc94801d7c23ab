package app.video.vod.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.ll.llgame.view.video.listener.PlayerActionListener;
import com.ll.llgame.view.video.model.ButtonInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import xyz.doikki.videoplayer.player.VideoView;

/** The controls of the game detail video: progress, play state and the mute button. */
@RunWith(RobolectricTestRunner.class)
public class VodControlComponentTest {

    @Test
    public void progressIsShownOnTheBarsScaleAndAsTime() {
        VodControlComponent controls = new VodControlComponent(RuntimeEnvironment.getApplication());
        controls.getView();
        controls.setProgress(120000, 30000);
        assertEquals(250, controls.getBinding().seekBar.getProgress());
        assertEquals("00:30 / 02:00", controls.getBinding().timeText.getText().toString());

        controls.setProgress(0, 0);
        assertFalse("no duration: no dragging", controls.getBinding().seekBar.isEnabled());
    }

    @Test
    public void playingShowsTheControlsAndEndingResetsTheProgress() {
        VodControlComponent controls = new VodControlComponent(RuntimeEnvironment.getApplication());
        controls.getView();
        controls.setProgress(120000, 60000);
        controls.onPlayStateChanged(VideoView.STATE_PLAYING);
        assertEquals(View.VISIBLE, controls.getBinding().getRoot().getVisibility());
        assertTrue(controls.getBinding().playButton.isSelected());

        controls.onPlayStateChanged(VideoView.STATE_PLAYBACK_COMPLETED);
        assertEquals(View.GONE, controls.getBinding().getRoot().getVisibility());
        assertEquals(0, controls.getBinding().seekBar.getProgress());
    }

    @Test
    public void playButtonReportsTheActionToThePage() {
        VodControlComponent controls = new VodControlComponent(RuntimeEnvironment.getApplication());
        controls.getView();
        ButtonInfo.PlayItem item = new ButtonInfo.PlayItem();
        item.setAppName("星河传说");
        controls.setVideoInfo(item);
        String[] heard = new String[1];
        controls.setActionListener(new PlayerActionListener() {
            @Override
            public void onVideoPlay(ButtonInfo.PlayItem playItem, boolean isAutoPlay) {
                heard[0] = "play " + playItem.getAppName();
            }

            @Override
            public void onVideoPause(ButtonInfo.PlayItem playItem) {
                heard[0] = "pause " + playItem.getAppName();
            }

            @Override
            public void onVideoEmpty(ButtonInfo.PlayItem playItem) {
            }
        });
        controls.getBinding().playButton.performClick();
        assertEquals("play 星河传说", heard[0]);
        controls.onPlayStateChanged(VideoView.STATE_PLAYING);
        controls.getBinding().playButton.performClick();
        assertEquals("pause 星河传说", heard[0]);
    }
}
