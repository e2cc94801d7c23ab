package app.report;

import java.util.HashMap;
import java.util.Map;

/**
 * The banner-ad report settings of each product (app id -> the statistics event its banner clicks
 * are reported under). A product without an entry has its banner clicks left unreported.
 */
public final class ReportConfigs {
    public static final Map<Integer, Config> configs = new HashMap<>();

    private ReportConfigs() {
    }

    public static final class Config {
        public final int eventId;

        public Config(int eventId) {
            this.eventId = eventId;
        }
    }
}
