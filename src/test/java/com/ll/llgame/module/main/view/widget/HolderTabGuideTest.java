package com.ll.llgame.module.main.view.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.ListItemBase;
import com.ll.llgame.R;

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
 * The mine tab's guide picture: nothing in the program lists it (MineTabAdapter, its list, stays
 * out), so the test binds it in a list as that adapter's view type 3007 does. It sits 10dp below
 * the row above; a tap opens the game's page and then tells the item's listener.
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
        BaseQuickAdapter<ListItemBase, BaseViewHolder> adapter = new BaseQuickAdapter<ListItemBase, BaseViewHolder>() {
            @Override
            public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
                return new HolderTabGuide(getItemView(R.layout.holder_tab_guide, parent));
            }
        };
        adapter.setNewData(new ArrayList<>(Collections.singletonList(guide)));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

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
