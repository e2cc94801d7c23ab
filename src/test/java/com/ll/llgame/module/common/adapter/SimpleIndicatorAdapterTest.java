package com.ll.llgame.module.common.adapter;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.data.indicator.TextIndicatorItem;

/** The indicator's items: items added to a filled list are announced as inserted after the ones it holds. */
@RunWith(RobolectricTestRunner.class)
public class SimpleIndicatorAdapterTest {
    @Test
    public void itemsAddedToAFilledListAreAnnouncedAsInsertedAtItsEnd() {
        SimpleIndicatorAdapter adapter = new SimpleIndicatorAdapter();
        adapter.addItems(Arrays.asList(new TextIndicatorItem(new Fragment()), new TextIndicatorItem(new Fragment())), false);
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

        adapter.addItems(Collections.singletonList(new TextIndicatorItem(new Fragment())), true);
        assertEquals(3, adapter.getItemCount());
        assertEquals(Collections.singletonList("inserted 2+1"), events);
    }
}
