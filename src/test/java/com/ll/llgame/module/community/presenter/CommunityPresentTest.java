package com.ll.llgame.module.community.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.channel.ApiUrls;
import app.item.model.ServerInfoItem;
import backend.BackendServer;
import com.chad.library.adapter.base.ListCallback;
import com.ll.llgame.module.community.contract.CommunityView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The community posts (the comments part) of a game detail page. */
@RunWith(RobolectricTestRunner.class)
public class CommunityPresentTest {
    private BackendServer backend;

    private static final class Page implements ListCallback<Object> {
        final List<Object> items = new ArrayList<>();
        boolean done;

        @Override public void onSuccess(List<?> list) { items.addAll(list); done = true; }
        @Override public void onFail() { done = true; }
        @Override public void onFail(int status) { done = true; }
        @Override public void onFail(int status, String message) { done = true; }
    }

    @Before
    public void startBackend() throws Exception {
        backend = new BackendServer().start(0);
        backend.useAsProxy();
        ApiUrls.communityPostUrl = "http://page.api.portal.example/ll_community_post";
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void listsThePostsOfTheGameOnly() throws Exception {
        CommunityPresent presenter = new CommunityPresent();
        presenter.attachView(new CommunityView() {
            @Override public void expandCommunityList() { }
            @Override public void collapseCommunityList() { }
        });
        Page page = new Page();
        presenter.loadSubjectList(1002, 0, 10, null, page);
        for (int i = 0; i < 500 && !page.done; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, page.items.size());
        ServerInfoItem post = (ServerInfoItem) page.items.get(0);
        assertEquals("三国战略 阵容推荐", post.getData().getPost().getTitle());
        assertEquals(0, post.getItemType());
        // a vote post carries its vote, and the row has no recommended reply while the post has no comment
        assertEquals("你最常用哪个兵种", post.detail.getTitle());
        assertEquals(2, post.detail.getOptionsCount());
        assertNull(post.getNetwork());
    }
}
