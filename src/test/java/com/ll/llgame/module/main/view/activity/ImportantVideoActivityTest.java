package com.ll.llgame.module.main.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The important-video screen: a 16:9 player of the given video, closed by its back image. */
@RunWith(RobolectricTestRunner.class)
public class ImportantVideoActivityTest {

    @Test
    public void playsTheGivenVideoAndTheBackImageCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImportantVideoActivity.class)
                .putExtra("INTENT_KEY_OF_VIDEO_URL", "http://127.0.0.1:9/video/trailer.mp4")
                .putExtra("INTENT_KEY_OF_THUMB_URL", "http://127.0.0.1:9/video/trailer.jpg")
                .putExtra("INTENT_KEY_OF_VIDEO_TITLE", "预告片");
        ImportantVideoActivity activity = Robolectric.buildActivity(ImportantVideoActivity.class, intent).setup().get();

        assertEquals("http://127.0.0.1:9/video/trailer.mp4", activity.binding.videoView.jzDataSource.getCurrentUrl());
        assertEquals("预告片", activity.binding.videoView.titleTextView.getText().toString());
        assertEquals(ImportantVideoActivity.screenWidth * 9 / 16, activity.binding.videoView.getLayoutParams().height);

        activity.binding.imageView.performClick();
        assertTrue(activity.isFinishing());
    }
}
