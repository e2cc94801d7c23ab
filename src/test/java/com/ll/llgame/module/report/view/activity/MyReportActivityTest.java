package com.ll.llgame.module.report.view.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;
import com.ll.llgame.module.report.view.holder.MyReportHolder;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import backend.BackendRule;
import backend.BackendTestKit;

@RunWith(RobolectricTestRunner.class)
public class MyReportActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Before
    public void setUp() throws Exception {
        rule.backend.store().signIn("player1", "secret1");
    }

    @Test
    public void theUsersReportsAreListedWithTheirState() throws Exception {
        MyReportActivity activity = Robolectric.buildActivity(MyReportActivity.class).setup().get();
        RecyclerView list = BackendTestKit.findList(activity.getWindow().getDecorView());
        BackendTestKit.waitFor(() -> list.getAdapter() != null && !((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        MyReportHolder holder = (MyReportHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("星河传说 折扣举报", holder.binding.column1.getText().toString());
        assertEquals(activity.getString(R.string.report_state_tips_2), ((TextView) holder.binding.column4).getText().toString());
        assertEquals("截图不清楚，请重新提交", holder.binding.column5.getText().toString());
    }

    /** A row reused from a state-4 report shows no result line for a state-2 report without a remark. */
    @Test
    public void aReusedRowOfARefusedReportWithoutRemarkShowsNoResultLine() {
        MyReportActivity activity = Robolectric.buildActivity(MyReportActivity.class).setup().get();
        MyReportHolder holder = new MyReportHolder(android.view.LayoutInflater.from(activity)
                .inflate(R.layout.my_report_table_item, null, false));
        holder.setData(new app.report.model.ReportData(com.data.proto.Report.newBuilder().setTitle("星河传说").setState(4).build()));
        holder.setData(new app.report.model.ReportData(com.data.proto.Report.newBuilder().setTitle("星河传说").setState(2).build()));
        assertEquals(android.view.View.GONE, holder.binding.column5.getVisibility());
    }
}
