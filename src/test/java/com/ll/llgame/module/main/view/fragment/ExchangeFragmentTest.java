package com.ll.llgame.module.main.view.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.home.tab.MainTabFactory;
import browse.BackendRule;

/**
 * Tab 3 of the main screen (MainTabFactory) is the exchange tab: it lists the accounts on sale
 * that the market's on-sale list answers (the backend stand-in has two on sale and one sold), and
 * hides the official recommend block when the answer names no official game.
 */
@RunWith(RobolectricTestRunner.class)
public class ExchangeFragmentTest {
    @Rule
    public BackendRule rule = new BackendRule();

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void theTabListsTheAccountsOnSale() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ExchangeFragment fragment = (ExchangeFragment) MainTabFactory.instance.createFragment(3);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        RecyclerView list = fragment.getView().findViewById(R.id.fragment_exchange_recycler_view);
        View official = fragment.getView().findViewById(R.id.fragment_exchange_official_recommend);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2
                && official.getVisibility() == View.GONE);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);

        assertTrue(shows(list, "星河传说 80级满装"));
        assertTrue(shows(list, "三国战略 VIP7"));
        assertFalse(shows(list, "剑影江湖 全服前十"));
    }
}
