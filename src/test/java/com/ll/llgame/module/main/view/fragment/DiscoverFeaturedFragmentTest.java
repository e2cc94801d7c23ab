package com.ll.llgame.module.main.view.fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendRule;

/**
 * The discover tab's featured page (DiscoverFeaturedFragment; nothing in the program opens it, so it
 * is hosted in a plain activity): its list stays unattached until the page first starts, then shows
 * the games recommended on the discover tab.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverFeaturedFragmentTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Test
    public void showsTheRecommendedGamesOnceThePageStarts() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DiscoverFeaturedFragment fragment = new DiscoverFeaturedFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment)
                .setMaxLifecycle(fragment, androidx.lifecycle.Lifecycle.State.STARTED).commitNow();
        View page = fragment.getView();
        DiscoverPageViews.layout(page);
        // not resumed yet: the adapter is not attached, nothing was asked for
        assertNull(DiscoverPageViews.find(page, "星河传说"));

        activity.getSupportFragmentManager().beginTransaction()
                .setMaxLifecycle(fragment, androidx.lifecycle.Lifecycle.State.RESUMED).commitNow();
        BackendRule.await(() -> {
            DiscoverPageViews.layout(page);
            return DiscoverPageViews.find(page, "星河传说") != null;
        });
        assertNotNull(DiscoverPageViews.find(page, "星河传说"));
    }
}
