/*
 * Builds a single-list screen. createContentView gives a RecyclerPage builder a MessageListLoader
 * as its data source and the MyCommentAdapter class as its row adapter, and the base activity
 * shows that page under the title from getTitleText.
 */
package com.ll.llgame.module.message.view.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ll.llgame.R;
import com.ll.llgame.module.message.view.adapter.MyCommentAdapter;
import com.ll.llgame.view.activity.BaseSingleRecyclerViewActivity;
import com.ll.llgame.view.widget.recycler.CommonRecyclerViewDecoration;

import app.message.list.MessageListLoader;
import com.ll.llgame.view.widget.recycler.RecyclerPage;

import kotlin.jvm.internal.Intrinsics;

public final class MyCommentActivity extends BaseSingleRecyclerViewActivity {
    @Override
    public RecyclerPage<?> createContentView() {
        RecyclerPage.Builder builder = new RecyclerPage.Builder(this, new MessageListLoader(), MyCommentAdapter.class);
        builder.setItemDecoration(new CommonRecyclerViewDecoration(this));
        builder.setEmptyText("您还没有发布过点评哦");
        builder.setBackgroundColor(getResources().getColor(R.color.app_bg));
        // Vertical orientation with reverseLayout false lists rows top to bottom in the order the
        // loader supplies them.
        builder.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        RecyclerPage<?> page = builder.build();
        Intrinsics.checkNotNullExpressionValue(page, "Builder(this, MyCommentP…\n                .build()");
        return page;
    }

    @Override
    public String getTitleText() {
        return "我的点评";
    }
}
