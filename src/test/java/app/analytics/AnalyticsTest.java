package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.BackendRule;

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

    /** A builder reset and reported again queues a second event; the first stays as it was reported. */
    @Test
    public void aReusedBuilderLeavesTheEventReportedBeforeAsItWas() {
        Analytics analytics = Analytics.getInstance();
        int before = analytics.getQueuedEvents().size();
        Analytics.EventBuilder event = analytics.newEvent();
        event.put("appName", "星河传说").send(1003);
        event.reset();
        event.put("appName", "三国战略").send(1004);

        List<Analytics.EventBuilder> events = analytics.getQueuedEvents();
        assertEquals(before + 2, events.size());
        assertEquals(1003, events.get(before).id);
        assertEquals("星河传说", events.get(before).params.get("appName"));
        assertEquals(1004, events.get(before + 1).id);
        assertEquals("三国战略", events.get(before + 1).params.get("appName"));
    }
}
