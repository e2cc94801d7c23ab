package com.ll.llgame.module.common.view.widget;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import com.ll.llgame.module.common.model.LikeData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LikeButtonTest {

    @Test
    public void aTapTogglesTheLikeMovesTheCountAndTellsTheListener() {
        LikeButton button = new LikeButton(RuntimeEnvironment.getApplication());
        LikeData data = new LikeData(11102);
        data.setPostId(42);
        data.setLikeCount(3);
        button.setLikeData(data);
        List<String> calls = new ArrayList<>();
        button.setOnLikeClickListener(new LikeButton.LikeButtonListener() {
            @Override
            public void onLikeClick() {
                calls.add("click");
            }

            @Override
            public void onLikeChanged(long postId, int state) {
                calls.add(postId + ":" + state);
            }
        });
        button.performClick();
        assertEquals(4, data.getLikeCount());
        assertEquals(1, data.getLikeStatus());
        button.performClick();
        assertEquals(3, data.getLikeCount());
        assertEquals("[click, 42:1, click, 42:0]", calls.toString());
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
