package com.ll.llgame.module.community.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.channel.ApiUrls;
import app.item.model.ServerInfoItem;
import com.chad.library.adapter.base.ListCallback;
import com.ll.llgame.module.community.contract.CommunityView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import backend.BackendRule;

/** The community posts (the comments part) of a game detail page. */
@RunWith(RobolectricTestRunner.class)
public class CommunityPresentTest {
    @Rule
    public BackendRule rule = new BackendRule();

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
        ApiUrls.communityPostUrl = "http://page.api.portal.example/ll_community_post";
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
        BackendRule.await(() -> page.done);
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
