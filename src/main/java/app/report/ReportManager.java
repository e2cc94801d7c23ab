package app.report;

import app.analytics.Analytics;

/** Reports banner-ad clicks of web pages to the statistics service, with the product's settings. */
public final class ReportManager {
    private static final ReportManager INSTANCE = new ReportManager();

    public interface Callback {
        void onReported(boolean sent);
    }

    private ReportConfigs.Config config;

    private ReportManager() {
    }

    public static ReportManager getInstance() {
        return INSTANCE;
    }

    public void setConfig(ReportConfigs.Config config) {
        this.config = config;
    }

    /** Sends the report when it is enabled and a config is set; the callback (may be null) hears whether it was. */
    public void report(ReportParams params, Callback callback) {
        boolean sent = false;
        if (params != null && params.isEnabled() && config != null) {
            Analytics.getInstance().newEvent()
                    .put("appId", String.valueOf(params.getAppId()))
                    .put("index", String.valueOf(params.getIndex()))
                    .put("type", String.valueOf(params.getType()))
                    .report(config.eventId);
            sent = true;
        }
        if (callback != null) {
            callback.onReported(sent);
        }
    }
}
