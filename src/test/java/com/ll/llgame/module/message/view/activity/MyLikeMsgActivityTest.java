package com.ll.llgame.module.message.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.module.message.view.holder.MyLikeMessageHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.channel.ApiUrls;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MyLikeMsgActivityTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start(0);
        backend.useAsProxy();
        ApiUrls.INSTANCE.initReleaseUrls();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void showsTheLikesOfTheBackendAndMarksThemRead() throws Exception {
        MyLikeMsgActivity activity = Robolectric.buildActivity(MyLikeMsgActivity.class).setup().get();
        RecyclerView list = activity.binding.recyclerView;
        for (int i = 0; i < 200 && !(list.getAdapter().getItemCount() == 1 && backend.store().messages.containsKey(4)
                && backend.store().messages.get(4).get(0).getIsRead()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("小七赞了你的帖子", ((MyLikeMessageHolder) list.findViewHolderForAdapterPosition(0)).binding.extraText.getText().toString());
        assertTrue(backend.store().messages.get(4).get(0).getIsRead());
    }
}
