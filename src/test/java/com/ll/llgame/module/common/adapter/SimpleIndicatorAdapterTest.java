package com.ll.llgame.module.common.adapter;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.data.indicator.TextIndicatorItem;

/** The indicator's items and its pager's pages: those added to a filled list are announced as inserted after the ones it holds. */
@RunWith(RobolectricTestRunner.class)
public class SimpleIndicatorAdapterTest {
    @Test
    public void itemsAddedToAFilledListAreAnnouncedAsInsertedAtItsEnd() {
        SimpleIndicatorAdapter adapter = new SimpleIndicatorAdapter();
        adapter.addItems(Arrays.asList(new TextIndicatorItem(new Fragment()), new TextIndicatorItem(new Fragment())), false);
        List<String> events = events(adapter);

        adapter.addItems(Collections.singletonList(new TextIndicatorItem(new Fragment())), true);
        assertEquals(3, adapter.getItemCount());
        assertEquals(Collections.singletonList("inserted 2+1"), events);
    }

    @Test
    public void pagesAddedToAFilledPagerAreAnnouncedAsInsertedAtItsEnd() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment host = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(host, "host").commitNow();
        SimpleIndicatorFragmentV2Adapter adapter = new SimpleIndicatorFragmentV2Adapter(host);
        adapter.addFragments(Arrays.asList(new Fragment(), new Fragment()), false);
        List<String> events = events(adapter);

        adapter.addFragments(Collections.singletonList(new Fragment()), true);
        assertEquals(3, adapter.getItemCount());
        assertEquals(Collections.singletonList("inserted 2+1"), events);
    }

    /** The changes and inserts that the adapter announces from now on. */
    private static List<String> events(RecyclerView.Adapter<?> adapter) {
        List<String> events = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                events.add("changed " + positionStart + "+" + itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                events.add("inserted " + positionStart + "+" + itemCount);
            }
        });
        return events;
    }
}
