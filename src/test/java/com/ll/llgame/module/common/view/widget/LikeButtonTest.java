package com.ll.llgame.module.common.view.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.ll.llgame.R;
import com.ll.llgame.module.common.model.LikeData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ad.config.UserInfoManager;
import browse.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class LikeButtonTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Test
    public void aSignedOutTapIsRefusedThoughSomeoneSignedInLast() throws Exception {
        UserInfoManager.INSTANCE.resetUserInfo();
        rule.backend.store().signIn("player1", "secret1");  // elsewhere
        LikeButton button = new LikeButton(RuntimeEnvironment.getApplication());
        LikeData data = new LikeData(11102);
        data.setPostId(9001);
        button.setLikeData(data);
        button.performClick();
        BackendRule.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.net_err), ShadowToast.getTextOfLatestToast());
        assertTrue(rule.backend.store().posts.get(0).likedBy.isEmpty());
    }

    @Test
    public void aDisabledButtonOnlyCallsItsDisableListener() {
        LikeButton button = new LikeButton(RuntimeEnvironment.getApplication());
        LikeData data = new LikeData(11102);
        button.setLikeData(data);
        int[] disabled = {0};
        button.setDisableClickListener(v -> disabled[0]++);
        button.performClick();
        assertEquals(1, disabled[0]);
        assertEquals(0, data.getLikeStatus());
        assertEquals(0, data.getLikeCount());
    }
}
