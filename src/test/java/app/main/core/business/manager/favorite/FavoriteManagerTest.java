package app.main.core.business.manager.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.client.core.module.common.event.FavoriteChangeEvent;
import backend.BackendServer;
import backend.BackendRule;

/** Favourite marks go through the favourites service; only accepted changes are kept and posted. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteManagerTest {
    @Rule
    public BackendRule rule = new BackendRule();

    public static final class Events {
        final List<FavoriteChangeEvent> seen = new ArrayList<>();

        @Subscribe
        public void onFavoriteChangeEvent(FavoriteChangeEvent event) {
            seen.add(event);
        }
    }

    @Test
    public void addAndRemoveFollowTheService() throws Exception {
        BackendServer backend = rule.backend;
        backend.store().signIn("player1", "secret1");
        Events events = new Events();
        EventBus.getDefault().register(events);
        FavoriteManager manager = FavoriteManager.getInstance();

        manager.addFavorite(5001L, 2, null, false);
        BackendRule.await(() -> manager.isFavorited(5001L, 2));
        assertTrue(backend.store().favouritesOf(backend.store().signedIn, 2).contains(5001L));
        assertEquals(5001L, events.seen.get(0).getId());
        assertNull(ShadowToast.getTextOfLatestToast());

        manager.sendFavorite(5001L, 2);
        BackendRule.await(() -> !manager.isFavorited(5001L, 2));
        assertFalse(backend.store().favouritesOf(backend.store().signedIn, 2).contains(5001L));
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        EventBus.getDefault().unregister(events);
    }

    @Test
    public void aRefusedMarkIsNotKept() throws Exception {
        FavoriteManager manager = FavoriteManager.getInstance();
        manager.addFavorite(1002L, 1, null, true);
        BackendRule.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("收藏失败", ShadowToast.getTextOfLatestToast());
        assertFalse(manager.isFavorited(1002L, 1));
    }
}
