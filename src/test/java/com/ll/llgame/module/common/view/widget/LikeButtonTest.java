package com.ll.llgame.module.common.view.widget;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import com.ll.llgame.module.common.model.LikeData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LikeButtonTest {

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
