package com.ll.llgame.module.main.view.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;
import com.ll.llgame.module.main.view.fragment.DiscoverPageViews;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.discover.leaderboard.TabPresenter;
import backend.BackendRule;
import backend.BackendTestKit;

/**
 * The exchange page's entrance list: nothing in the program opens it, so the test builds it as a
 * page would, the adapter loading through TabPresenter.onExpose (the market's init answer, mapped
 * by ExchangeManager.showEntrances). Each row shows its entrance; a tap opens the entrance's page.
 */
@RunWith(RobolectricTestRunner.class)
public class RecyclerExchangePageEntranceAdapterTest {
    @Rule
    public BackendRule backendRule = new BackendRule();

    private ActivityController<Activity> controller;

    @After
    public void tearDown() {
        if (controller != null) {
            controller.close();
        }
    }

    @Test
    public void theEntrancesShowAndOpenTheirPages() throws Exception {
        controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        RecyclerExchangePageEntranceAdapter adapter = new RecyclerExchangePageEntranceAdapter();
        TabPresenter presenter = new TabPresenter();
        adapter.setRequestDataListener((start, count, callback) -> presenter.onExpose(callback));
        list.setAdapter(adapter);
        activity.setContentView(list);

        BackendTestKit.waitFor(() -> adapter.getData().size() == 2);
        DiscoverPageViews.layout(list);

        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("小号回收", ((TextView) second.findViewById(R.id.title)).getText().toString());
        assertEquals("闲置小号换代金券", ((TextView) second.findViewById(R.id.subtitle_text_10)).getText().toString());
        assertEquals(View.GONE, second.findViewById(R.id.badge_layout_2).getVisibility());

        second.performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals("http://h5.backend.invalid/exchange/recycle", page.getStringExtra("webview_url"));
        assertEquals("小号回收", page.getStringExtra("webview_title"));
    }
}
