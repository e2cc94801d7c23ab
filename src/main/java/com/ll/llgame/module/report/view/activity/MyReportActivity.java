package com.ll.llgame.module.report.view.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ll.llgame.R;
import com.ll.llgame.module.common.view.widget.MyReportAdapter;
import com.ll.llgame.view.activity.BaseSingleRecyclerViewActivity;
import com.ll.llgame.view.widget.recycler.RecyclerPage;

import app.report.model.ReportListLoader;

/**
 * My reports: the discount reports the user has sent, newest first; a row opens its detail.
 */
public final class MyReportActivity extends BaseSingleRecyclerViewActivity {

    @Override
    public RecyclerPage<?> createContentView() {
        RecyclerPage.Builder builder = new RecyclerPage.Builder(this, new ReportListLoader(), MyReportAdapter.class);
        builder.setEmptyText("暂无举报记录");
        builder.setBackgroundColor(getResources().getColor(R.color.app_bg));
        builder.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        return builder.build();
    }

    @Override
    public String getTitleText() {
        return "我的举报";
    }
}
