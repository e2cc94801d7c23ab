package com.ll.llgame.module.report.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.data.proto.Report;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import android.view.View;
import com.ll.llgame.view.widget.LeftTipInputView;
import backend.BackendRule;
import backend.BackendTestKit;

@RunWith(RobolectricTestRunner.class)
public class ReportDiscountActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Before
    public void setUp() throws Exception {
        rule.backend.store().signIn("player1", "secret1");
    }

    private static ReportDiscountActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportDiscountActivity.class);
        intent.putExtra("GMAE_NAME", "星河传说");
        return Robolectric.buildActivity(ReportDiscountActivity.class, intent).setup().get();
    }

    private List<Report> reportsOfPlayer1() {
        synchronized (rule.backend.store()) {
            return rule.backend.store().reports.get(20001L);
        }
    }

    @Test
    public void aFilledFormIsSentAsAWaitingReportAndTheFormCloses() throws Exception {
        ReportDiscountActivity activity = open();
        activity.binding.firstLeftInputView.setText("player1");
        activity.binding.secondLeftInputView.setText("98");
        activity.binding.thirdLeftInputView.setText("某平台");
        activity.binding.thirdLeftInputView2.setText("0.5折");
        activity.binding.uploadTv.performClick();
        BackendTestKit.waitFor(activity::isFinishing);
        Report sent = null;
        for (Report r : reportsOfPlayer1()) {
            if (r.getState() == 1) {
                sent = r;
            }
        }
        assertEquals("星河传说", sent.getGameName());
        assertEquals("98", sent.getRecharge());
        assertEquals("某平台 0.5折", sent.getOtherRebate());
    }

    @Test
    public void withoutTheAccountNothingIsSent() {
        ReportDiscountActivity activity = open();
        activity.binding.secondLeftInputView.setText("98");
        activity.binding.uploadTv.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入游戏账号", ShadowToast.getTextOfLatestToast());
        assertTrue(reportsOfPlayer1() == null || reportsOfPlayer1().stream().noneMatch(r -> r.getState() == 1));
    }

    @Test
    public void eachLabelStandsLeftOfItsField() {
        ReportDiscountActivity activity = open();
        for (LeftTipInputView row : new LeftTipInputView[] {activity.binding.firstLeftInputView,
                activity.binding.secondLeftInputView, activity.binding.thirdLeftInputView, activity.binding.thirdLeftInputView2}) {
            View label = row.binding.tipText;
            View field = row.binding.inputField;
            assertTrue(label.getRight() <= field.getLeft());
            assertTrue(label.getTop() < field.getBottom() && field.getTop() < label.getBottom());
        }
    }
}
