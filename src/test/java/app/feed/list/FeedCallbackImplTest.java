package app.feed.list;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The search history rule: newest first, each keyword once, at most MAX_HISTORY. */
@RunWith(RobolectricTestRunner.class)
public class FeedCallbackImplTest {
    @Test
    public void historyKeepsNewestFirstOnceEachAndAtMostTen() {
        for (int i = 0; i < 12; i++) {
            FeedCallbackImpl.addHistory("k" + i);
        }
        FeedCallbackImpl.addHistory("k5");
        FeedCallbackImpl.addHistory("");
        assertEquals(FeedCallbackImpl.MAX_HISTORY, FeedCallbackImpl.getHistory().size());
        assertEquals(Arrays.asList("k5", "k11", "k10"), FeedCallbackImpl.getHistory().subList(0, 3));
    }
}
