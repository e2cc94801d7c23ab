package com.ll.llgame.module.message.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.module.main.view.fragment.DiscoverPageViews;
import com.ll.llgame.module.message.view.holder.MyLikeMessageHolder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import backend.BackendRule;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MyLikeMsgActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Test
    public void showsTheLikesOfTheBackendAndMarksThemRead() throws Exception {
        MyLikeMsgActivity activity = Robolectric.buildActivity(MyLikeMsgActivity.class).setup().get();
        RecyclerView list = activity.binding.recyclerView;
        BackendRule.await(() -> list.getAdapter().getItemCount() == 1 && rule.backend.store().messages.containsKey(4)
                && rule.backend.store().messages.get(4).get(0).getIsRead());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("小七赞了你的帖子", ((MyLikeMessageHolder) list.findViewHolderForAdapterPosition(0)).binding.extraText.getText().toString());
        assertTrue(rule.backend.store().messages.get(4).get(0).getIsRead());
    }

    @Test
    public void withoutLikesTheListShowsItsEmptyText() throws Exception {
        rule.backend.store().messages.put(4, new ArrayList<>());
        MyLikeMsgActivity activity = Robolectric.buildActivity(MyLikeMsgActivity.class).setup().get();
        RecyclerView list = activity.binding.recyclerView;
        BackendRule.await(() -> {
            DiscoverPageViews.layout(activity.binding.getRoot());
            return DiscoverPageViews.find(list, "暂无点赞消息") != null;
        });
        assertNotNull(DiscoverPageViews.find(list, "暂无点赞消息"));
    }
}
