package com.ll.llgame.module.report.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.data.proto.Report;
import com.ll.llgame.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyReportDetailActivityTest {

    private static MyReportDetailActivity open(Report report) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyReportDetailActivity.class);
        if (report != null) {
            intent.putExtra("INTENT_KEY_REPORT", report.toByteArray());
        }
        return Robolectric.buildActivity(MyReportDetailActivity.class, intent).setup().get();
    }

    @Test
    public void aRefusedReportShowsItsStateAndWhy() {
        MyReportDetailActivity activity = open(Report.newBuilder().setId(7).setTitle("星河传说 折扣举报")
                .setGameName("星河传说").setAccount("player1").setState(2).setRemark("截图不清楚").build());
        assertEquals("星河传说 折扣举报", activity.binding.label.getText().toString());
        assertEquals("游戏账号：player1", activity.binding.tv.getText().toString());
        String result = activity.binding.result.getText().toString();
        assertTrue(result.startsWith(activity.getString(R.string.report_state_tips_2)));
        assertTrue(result.endsWith("截图不清楚"));
    }

    @Test
    public void withoutAReportThePageCloses() {
        assertTrue(open(null).isFinishing());
    }
}
