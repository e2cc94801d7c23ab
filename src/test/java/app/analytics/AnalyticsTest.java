package app.analytics;

import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import browse.BackendRule;

/** Statistics: the events queued since the start reach the data-report address when flushed (the main screen's exit). */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Test
    public void queuedEventsReachTheDataReportAddress() throws Exception {
        Analytics.getInstance().newEvent().put("title", "星河传说").send(1518);
        Analytics.getInstance().newEvent().send(1006);
        Analytics.getInstance().flush();
        BackendRule.await(() -> !rule.backend.store().dataReports.isEmpty());
        String report = rule.backend.store().dataReports.get(0);
        assertTrue(report.contains("\"id\":1518") && report.contains("星河传说") && report.contains("\"id\":1006"));
    }
}
