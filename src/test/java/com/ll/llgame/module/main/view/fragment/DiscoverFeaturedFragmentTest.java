package com.ll.llgame.module.main.view.fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import browse.BackendRule;

/**
 * The discover tab's featured page (DiscoverFeaturedFragment; nothing in the program opens it, so it
 * is hosted in a plain activity): its list stays unattached until the page first starts, then shows
 * the games recommended on the discover tab.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverFeaturedFragmentTest {
    @Rule
    public BackendRule rule = new BackendRule();

    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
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
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 2400);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheRecommendedGamesOnceThePageStarts() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DiscoverFeaturedFragment fragment = new DiscoverFeaturedFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment)
                .setMaxLifecycle(fragment, androidx.lifecycle.Lifecycle.State.STARTED).commitNow();
        View page = fragment.getView();
        layout(page);
        // not resumed yet: the adapter is not attached, nothing was asked for
        assertNull(find(page, "星河传说"));

        activity.getSupportFragmentManager().beginTransaction()
                .setMaxLifecycle(fragment, androidx.lifecycle.Lifecycle.State.RESUMED).commitNow();
        BackendRule.await(() -> {
            layout(page);
            return find(page, "星河传说") != null;
        });
        assertNotNull(find(page, "星河传说"));
    }
}
