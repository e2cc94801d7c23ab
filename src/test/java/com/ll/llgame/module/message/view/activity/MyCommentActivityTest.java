package com.ll.llgame.module.message.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.module.message.view.holder.HolderCommentMsg;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.channel.ApiUrls;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MyCommentActivityTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start(0);
        backend.useAsProxy();
        backend.store().signIn("player1", "secret1");
        ApiUrls.INSTANCE.initReleaseUrls();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void listsMyCommentsUnderMyName() throws Exception {
        MyCommentActivity activity = Robolectric.buildActivity(MyCommentActivity.class).setup().get();
        RecyclerView list = activity.mRecyclerPage.getRecyclerView();
        for (int i = 0; i < 200 && !(list.getAdapter().getItemCount() == 1
                && list.getAdapter().getItemViewType(0) == 2); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        HolderCommentMsg row = (HolderCommentMsg) list.findViewHolderForAdapterPosition(0);
        assertEquals("玩家一", row.binding.contentText.getText().toString());
        assertEquals("阵容很实用，骑兵冲锋很强。", row.binding.commentList.getText().toString());
        assertEquals("我的点评", activity.mTitleBar.getMidTitle().getText().toString());
    }
}
