/*
 * Shows one game's notices and activities as a single refreshable list. launch puts the game id
 * into the intent, beforeInitViews reads it back, and createContentView hands it to the data
 * source when it builds the page. Tapping a row opens that row's URL in a web view and sends an
 * analytics event with the row's title and id. The page closes itself when no game id was passed.
 */
package com.ll.llgame.module.activity_and_notice.view;

import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.analytics.Analytics;
import com.ll.llgame.R;
import app.ad.config.ViewJumpManager;
import com.ll.llgame.module.activity_and_notice.data.ActivityAndNoticeDataSource;
import com.ll.llgame.module.activity_and_notice.view.adapter.ActivityAndNoticeAdapter;
import com.ll.llgame.module.activity_and_notice.view.adapter.data.ActivityAndNoticeItem;
import com.ll.llgame.view.activity.BaseSingleRecyclerViewActivity;
import com.ll.llgame.view.widget.decoration.ListDivider;
import com.ll.llgame.view.widget.recycler.RecyclerPage;
import com.xxlib.utils.log.Logger;

/**
 * 某个游戏的 公告和活动页面
 */

public class ActivityAndNoticeActivity extends BaseSingleRecyclerViewActivity {
    /**
     * -1 marks a missing extra. beforeInitViews finishes the page in that case.
     */
    private long gameId;
    /**
     * Rows are built by ActivityAndNoticeAdapter, and the click handler below casts each row back
     * to ActivityAndNoticeItem, so the adapter's data must hold only that type. Load-more is off
     * and pull-to-refresh is on.
     */
    @Override
    public RecyclerPage<?> createContentView() {
        // The data source receives gameId by value here, so beforeInitViews must already have set it,
        // or the source keeps the default value.
        return new RecyclerPage.Builder<>(this,
                new ActivityAndNoticeDataSource(gameId),
                ActivityAndNoticeAdapter.class)
                .setLayoutManager(new LinearLayoutManager(this))
                .setLoadMoreEnabled(false)
                .setRefreshEnabled(true)
                .setBackgroundColor(getResources().getColor(R.color.dark_bg))
                .setItemDecoration(new ListDivider())
                .setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The guard returns before any lookup or cast, so a click that arrives
                        // with no adapter does nothing.
                        if (adapter == null) {
                            return;
                        }
                        // The position indexes the same data list the row was drawn from. A row of
                        // any other type would throw ClassCastException here.
                        ActivityAndNoticeItem itemData =
                                (ActivityAndNoticeItem) adapter.getData().get(position);
                        String url = itemData.getData().getUrl();
                        // The web view opens first and the event is sent after it, both from the
                        // same item. The page title is fixed and is not taken from the item.
                        ViewJumpManager.openWebView(ActivityAndNoticeActivity.this, "活动详情", url);
                        // Event 1713 carries the notice title and its id as text; for example, id
                        // 42 is sent as "42".
                        Analytics.getInstance().newEvent()
                                .put("title", itemData.getData().getTitle())
                                .put("noticeID", String.valueOf(itemData.getData().getId()))
                                .send(1713);
                    }
                })
                .build();
    }

    @Override
    public void beforeInitViews() {
        // The base setup runs before the extra is read.
        super.beforeInitViews();
        // Reads the key that launch writes. A missing extra yields -1.
        gameId = getIntent().getLongExtra("INTENT_KEY_GAME_ID", -1);
        // finish() only asks the activity to close. beforeInitViews still returns normally, and gameId
        // stays -1.
        if (gameId == -1) {
            Logger.d("ActivityAndNoticeActivity", "gameId is -1");
            finish();
        }
    }

    @Override
    public String getTitleText() {
        // The title comes from a string resource and does not depend on the game.
        return getString(R.string.activity_and_notice_title);
    }

    /**
     * The extra key must match the one beforeInitViews reads.
     */
    public static void launch(Activity activity, long gameId) {
        // The given activity starts the page, so the page opens on top of that activity's task.
        Intent intent = new Intent(activity, ActivityAndNoticeActivity.class);
        intent.putExtra("INTENT_KEY_GAME_ID", gameId);
        activity.startActivity(intent);
    }
}
