package com.ll.llgame.module.main.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ll.llgame.R;
import com.ll.llgame.module.common.event.CommonEvents;

import org.greenrobot.eventbus.EventBus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendRule;

/**
 * The native discover page (DiscoverFragment; nothing in the program opens it, tab 0 is the
 * Flutter container): it lists the games the backend recommends on the discover tab, and a click
 * on one opens that game's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverFragmentTest {
    @Rule
    public BackendRule rule = new BackendRule();

    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    @Test
    public void listsTheRecommendedGamesAndOpensTheClickedOnesDetail() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DiscoverFragment fragment = new DiscoverFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        RecyclerView list = fragment.getView().findViewById(R.id.rv_fragment_home);
        BackendRule.await(() -> list.getAdapter() != null
                && !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        layout(fragment.getView());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        layout(fragment.getView());

        View game = find(list, "三国战略");
        assertNotNull(game);
        assertNotNull(find(list, "星河传说"));

        // the row's click listener sits on the game tile that holds the name
        DiscoverPageViews.click(game);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertTrue(started.getComponent().getClassName().endsWith("GameDetailActivity"));
        assertEquals(1002L, started.getLongExtra("INTENT_KEY_ID", 0));
        assertEquals("三国战略", started.getStringExtra("INTENT_KEY_APP_NAME"));
    }

    /**
     * A failed reservation (code 1001) reloads the page only when the game is not on it (countById
     * is 0); code 1000 always reloads. A reload first empties the list.
     */
    @Test
    public void aFailedReservationReloadsOnlyWhenTheGameIsNotOnThePage() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DiscoverFragment fragment = new DiscoverFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.rv_fragment_home);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) fragment.getAdapter();
        BackendRule.await(() -> list.getAdapter() != null && !adapter.getData().isEmpty());

        EventBus.getDefault().post(reservationError(1001, 1002L));
        assertFalse(adapter.getData().isEmpty());

        EventBus.getDefault().post(reservationError(1001, 99L));
        assertTrue(adapter.getData().isEmpty());
        BackendRule.await(() -> !adapter.getData().isEmpty());
        assertFalse(adapter.getData().isEmpty());

        EventBus.getDefault().post(reservationError(1000, 1002L));
        assertTrue(adapter.getData().isEmpty());
    }

    private static CommonEvents.ReservationErrorEvent reservationError(int code, long gameId) {
        CommonEvents.ReservationErrorEvent event = new CommonEvents.ReservationErrorEvent();
        event.setCode(code);
        event.setReservationId(gameId);
        return event;
    }
}
