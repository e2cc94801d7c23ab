package com.ll.llgame.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.ll.llgame.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;

/** Picking pictures: the albums load, and confirming hands back the chosen paths. */
@RunWith(RobolectricTestRunner.class)
public class PicChooseActivityTest {

    @Test
    public void theAlbumsLoadAndConfirmingReturnsTheChosenPaths() throws Exception {
        Intent intent = new Intent().putExtra("maxSelectCountExtraKey", 3);
        ActivityController<PicChooseActivity> controller =
                Robolectric.buildActivity(PicChooseActivity.class, intent).setup();
        PicChooseActivity activity = controller.get();
        ListView albums = activity.findViewById(R.id.list1);
        for (int i = 0; i < 100 && albums.getAdapter() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertNotNull(albums.getAdapter());
        // the album of every picture always comes first
        assertTrue(albums.getAdapter().getCount() >= 1);

        activity.onConfirmClick(null);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ArrayList<String> paths = shadowOf(activity).getResultIntent().getStringArrayListExtra("photoPathListExtraKey");
        assertNotNull(paths);
        assertTrue(paths.isEmpty());
    }
}
