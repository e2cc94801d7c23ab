package com.ll.llgame.module.doppelganger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.client.core.feature.doppelganger.util.StatRecorder;
import app.model.Info;
import app.model.SoftData;

/**
 * Multi-boxing prepare screen: it shows the game it was opened with, asks for the box app first when
 * that is missing, reports an empty reply of the box app, and routes a launch by orientation and
 * the box's service index.
 */
@RunWith(RobolectricTestRunner.class)
public class DoppelgangerPrepareActivityTest {

    private static SoftData game() {
        return SoftData.newBuilder().setInfo(Info.newBuilder().setName("仙侠传").setGameId(7)
                .setPackageName("com.example.xianxia")).build();
    }

    private static DoppelgangerPrepareActivity open(Intent intent) {
        DoppelgangerPrepareActivity activity = Robolectric
                .buildActivity(DoppelgangerPrepareActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Intent withGame() {
        Intent intent = new Intent();
        intent.putExtra(DoppelgangerPrepareActivity.KEY_LL_SOFT_DATA, game().toByteArray());
        intent.putExtra(DoppelgangerPrepareActivity.KEY_GAME_ORIENTATION, 1);
        return intent;
    }

    @Test
    public void showsTheGameAndAsksForTheBoxAppWhenMissing() {
        DoppelgangerPrepareActivity activity = open(withGame());
        assertEquals("仙侠传", activity.binding.prepareTitle.getText().toString());
        assertEquals(1, activity.orientation);
        assertEquals(View.VISIBLE, activity.binding.updateDialog.getVisibility());
    }

    @Test
    public void opensWithoutAGameClosesAtOnce() {
        DoppelgangerPrepareActivity activity = open(new Intent());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shortcutStringReopensTheSameGame() {
        String[] data = new String[1];
        app.client.core.feature.doppelganger.helper.PrepareHelper helper =
                new app.client.core.feature.doppelganger.helper.PrepareHelper();
        helper.setCallback(new app.client.core.feature.doppelganger.callback.PrepareCallback() {
            @Override public void onSoftLoaded(SoftData soft) { }
            @Override public void onIconLoaded(android.graphics.drawable.Drawable drawable) { }
            @Override public void createShortcut(String shortcutData) { data[0] = shortcutData; }
            @Override public void onDownloadFinished(String path) { }
        });
        helper.createShortcut(game());
        Intent intent = new Intent();
        intent.putExtra(DoppelgangerPrepareActivity.KEY_LL_SOFT_DATA_STR, data[0]);
        assertEquals("仙侠传", open(intent).binding.prepareTitle.getText().toString());
    }

    @Test
    public void anEmptyReplyOfTheBoxIsRecordedAs504() {
        DoppelgangerPrepareActivity activity = open(withGame());
        activity.onActivityResult(1000, 0, null);
        assertTrue(activity.isFinishing());
        assertEquals(Integer.valueOf(504), StatRecorder.getInstance().getCodes()
                .get(StatRecorder.getInstance().getCodes().size() - 1));
    }

    @Test
    public void launchRoutesByOrientationAndServiceIndex() {
        DoppelgangerPrepareActivity activity = open(withGame());
        Intent reply = new Intent();
        reply.putExtra("app_pkg", "com.example.xianxia");
        reply.putExtra("app_orientation", 0);
        activity.launchGameIntent(reply, 2);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("com.veltevio.game.route.landscape2", started.getAction());
        assertEquals(2, started.getIntExtra("service_index", -1));
        assertTrue(StatRecorder.getInstance().getPackages().contains("com.example.xianxia"));
    }
}
