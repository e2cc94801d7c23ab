package app.guess.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.BackendRule;
import guess.like.model.GuessYouLikeItemData;

/** Guess-you-like pages: the games come from the recommend list, the tab's offset moves on. */
@RunWith(RobolectricTestRunner.class)
public class GuessManagerTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Test
    public void loadsAPageAndMovesTheTabsOffset() throws Exception {
        List<GuessYouLikeItemData> loaded = new ArrayList<>();
        int before = GuessManager.Companion.getDiscoverOffset();
        GuessManager.Companion.getInstance().loadRecommendGames(1, 4, 0L, loaded::addAll);
        BackendRule.await(() -> !loaded.isEmpty());
        assertFalse(loaded.isEmpty());
        assertEquals(before + 4, GuessManager.Companion.getDiscoverOffset());
    }

    @Test
    public void aFailedLoadLeavesTheTabsOffsetForTheNextLoad() throws Exception {
        rule.backend.register(1531, (request, store) -> BackendServer.Reply.error(1, "busy"));
        int before = GuessManager.Companion.getDiscoverOffset();
        GuessManager.Companion.getInstance().loadRecommendGames(1, 4, 0L, list -> { });
        BackendRule.await(() -> GuessManager.Companion.getDiscoverOffset() == before);
        assertEquals(before, GuessManager.Companion.getDiscoverOffset());
    }
}
