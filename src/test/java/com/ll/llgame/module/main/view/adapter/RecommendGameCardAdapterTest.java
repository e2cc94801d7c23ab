package com.ll.llgame.module.main.view.adapter;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.home.model.RecommendItem;

/**
 * The recommend banner's cards scroll round: more than one game gives an endless count (positions
 * wrap onto the list), one game a single card, none no card.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendGameCardAdapterTest {
    @Test
    public void theCardCountWrapsOnlyForMoreThanOneGame() {
        RecommendGameCardAdapter adapter = new RecommendGameCardAdapter();
        assertEquals(0, adapter.getItemCount());
        adapter.getGameList().add(new RecommendItem());
        assertEquals(1, adapter.getItemCount());
        adapter.getGameList().add(new RecommendItem());
        assertEquals(Integer.MAX_VALUE, adapter.getItemCount());
    }
}
