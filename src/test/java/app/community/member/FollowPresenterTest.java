package app.community.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.data.model.page.PageLifecycleCallback;
import app.model.StateEvent;
import app.player.listener.StateHolder;
import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class FollowPresenterTest {
    @Rule
    public BackendRule rule = new BackendRule();
    private Boolean failed;
    private Boolean hidden;
    private StateEvent event;

    private final StateHolder page = new StateHolder() {
        @Override public PageLifecycleCallback getStateInfo() { return null; }
        @Override public void updateState(boolean isFailed, boolean isHideMyself, StateEvent stateEvent) {
            failed = isFailed;
            hidden = isHideMyself;
            event = stateEvent;
        }
    };

    private void load(long uin) throws InterruptedException {
        FollowPresenter presenter = new FollowPresenter();
        presenter.onStateReady(page);
        presenter.onPositionChanged(uin);
        BackendRule.await(() -> hidden != null);
    }

    @Test
    public void aUsersPageShowsTheirInfo() throws Exception {
        load(20001L);
        assertEquals(Boolean.FALSE, failed);
        assertEquals(Boolean.FALSE, hidden);
        assertEquals("玩家一", event.getNickName());
    }

    @Test
    public void aUserWhoLeftIsToldAndTheirPageHidden() throws Exception {
        load(424242L);
        assertEquals(Boolean.TRUE, hidden);
        assertEquals("该用户已注销", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withTheBackendDownThePageShowsNothing() throws Exception {
        rule.backend.stop();
        load(20001L);
        assertEquals(Boolean.FALSE, failed);
        assertTrue(hidden);
        assertNull(event);
    }
}
