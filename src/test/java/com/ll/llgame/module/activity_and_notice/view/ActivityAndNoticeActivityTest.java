package com.ll.llgame.module.activity_and_notice.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ll.llgame.module.activity_and_notice.view.adapter.data.ActivityAndNoticeItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendRule;

/** A game's activities and notices: listed from the service; a tap opens the detail page. */
@RunWith(RobolectricTestRunner.class)
public class ActivityAndNoticeActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Test
    public void listsTheNoticesAndOpensOne() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityAndNoticeActivity.class)
                .putExtra("INTENT_KEY_GAME_ID", 1001L);
        ActivityAndNoticeActivity activity = Robolectric.buildActivity(ActivityAndNoticeActivity.class, intent).setup().get();
        RecyclerView list = activity.mRecyclerPage.getRecyclerView();
        BaseQuickAdapter<?, ?> adapter = activity.mRecyclerPage.getAdapter();
        BackendRule.await(() -> adapter.getData().size() > 0);
        assertEquals(2, adapter.getData().size());
        ActivityAndNoticeItem first = (ActivityAndNoticeItem) adapter.getData().get(0);
        assertEquals(1, first.getData().getType());

        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(next.getStringExtra("webview_url").endsWith("/notice/10011"));
    }
}
