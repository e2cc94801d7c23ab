package com.ll.llgame.module.report.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.data.proto.Report;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;

import app.channel.ApiUrls;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ReportDiscountActivityTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start(0);
        backend.useAsProxy();
        ApiUrls.INSTANCE.initReleaseUrls();
        backend.store().signIn("player1", "secret1");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static ReportDiscountActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportDiscountActivity.class);
        intent.putExtra("GMAE_NAME", "星河传说");
        return Robolectric.buildActivity(ReportDiscountActivity.class, intent).setup().get();
    }

    private List<Report> reportsOfPlayer1() {
        synchronized (backend.store()) {
            return backend.store().reports.get(20001L);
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
        waitFor(activity::isFinishing);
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
}
