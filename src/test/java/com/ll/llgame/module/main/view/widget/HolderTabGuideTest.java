package com.ll.llgame.module.main.view.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.module.main.view.adapter.MineTabAdapter;
import com.ll.llgame.module.main.view.fragment.DiscoverPageViews;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.common.ScreenUtils;
import app.model.Info;

/**
 * The mine tab's guide picture: nothing in the program builds MineTabAdapter (the mine tab is
 * MainMineFragment), so the test lists a guide item in it as a page would. It sits 10dp below the
 * row above; a tap opens the game's page and then tells the item's listener.
 */
@RunWith(RobolectricTestRunner.class)
public class HolderTabGuideTest {
    private ActivityController<Activity> controller;

    @After
    public void tearDown() {
        if (controller != null) {
            controller.close();
        }
    }

    @Test
    public void aTapOpensTheGameAndThenTellsTheItemsListener() {
        controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        List<View> told = new ArrayList<>();
        TabGuideItem guide = new TabGuideItem(Info.newBuilder().setGameId(4101).setAppName("星河传说")
                .setPackageName("com.example.xinghe").setIconUrl("http://h5.backend.invalid/guide.png").build(), told::add);
        MineTabAdapter adapter = new MineTabAdapter();
        adapter.setNewData(new ArrayList<>(Collections.singletonList(guide)));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        DiscoverPageViews.layout(list);

        View picture = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(ScreenUtils.dipToPxInt(activity, 10), ((RecyclerView.LayoutParams) picture.getLayoutParams()).topMargin);
        picture.performClick();

        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(4101L, page.getLongExtra("INTENT_KEY_ID", 0));
        assertEquals("星河传说", page.getStringExtra("INTENT_KEY_APP_NAME"));
        assertEquals(1, told.size());
        assertSame(picture, told.get(0));
    }
}
