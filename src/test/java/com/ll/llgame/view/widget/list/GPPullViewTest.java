package com.ll.llgame.view.widget.list;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;
import java.time.Duration;

/**
 * The pull list (GPPullView; nothing in the program lays one out, so the test builds it as a
 * layout would: a GPRecyclerView inside it, then the end of inflation): pulling down refreshes,
 * dragging at the end of the list loads more, once per load and never after "no more".
 */
@RunWith(RobolectricTestRunner.class)
public class GPPullViewTest {
    private ActivityController<Activity> controller;
    private GPPullView pullView;
    private GPRecyclerView list;
    private int refreshes;
    private int loads;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        pullView = new GPPullView(activity);
        list = new GPRecyclerView(activity);
        list.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        list.setLayoutManager(new LinearLayoutManager(activity));
        pullView.addView(list);
        pullView.onFinishInflate();
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("row " + position);
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        pullView.setGPPullCallback(new GPPullCallback() {
            @Override
            public void onRefresh(GPPullView view) {
                refreshes++;
            }

            @Override
            public void onLoadMore(GPPullView view) {
                loads++;
            }
        });
        activity.setContentView(pullView, new ViewGroup.LayoutParams(480, 800));
        pullView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        pullView.layout(0, 0, 480, 800);
    }

    @After
    public void tearDown() {
        controller.close();
    }

    private void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 100, toY, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void pullingDownRefreshes() throws Exception {
        drag(pullView, 50, 700);
        // Robolectric steps view animations but never calls View.onAnimationEnd (a drawn frame
        // does): that is where the refresh layout's spinner reports it is in place, so end it here.
        ViewGroup refreshLayout = (ViewGroup) pullView.getChildAt(0);
        Method onAnimationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        onAnimationEnd.setAccessible(true);
        for (int i = 0; i < refreshLayout.getChildCount(); i++) {
            if (refreshLayout.getChildAt(i) instanceof ImageView) {
                onAnimationEnd.invoke(refreshLayout.getChildAt(i));
            }
        }

        assertEquals(1, refreshes);
    }

    @Test
    public void draggingAtTheEndLoadsMoreOncePerLoadAndNotAfterNoMore() {
        drag(list, 400, 100);
        drag(list, 400, 100);
        assertEquals(1, loads);

        pullView.finishLoadMore();
        shadowOf(Looper.getMainLooper()).idle();
        drag(list, 400, 100);
        assertEquals(2, loads);

        pullView.finishLoadMore();
        pullView.showNoMore();
        shadowOf(Looper.getMainLooper()).idle();
        drag(list, 400, 100);
        assertEquals(2, loads);
    }

    @Test
    public void aListGivenItsAdapterBeforeTheFooterKeepsItsRows() {
        GPRecyclerView rows = new GPRecyclerView(controller.get());
        rows.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        rows.addFooterView(new TextView(controller.get()));

        // the 3 rows and the footer
        assertEquals(4, rows.getAdapter().getItemCount());
    }
}
