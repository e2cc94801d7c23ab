package app.report.model;

import com.chad.library.adapter.base.entity.ListItemBase;
import com.data.proto.Report;

import app.util.TimeFormatter;

/**
 * One of the user's reports as a row of My reports (MyReportHolder), and what the detail page is
 * opened with.
 */
public class ReportData extends ListItemBase {
    private final Report report;

    public ReportData(Report report) {
        this.report = report;
    }

    public Report getReport() {
        return report;
    }

    /** The report as it came, handed on to the detail page. */
    public Report getRawReport() {
        return report;
    }

    /** The line under the title: the game and when the report was sent. */
    public String getDesc() {
        String time = report.getTime() > 0 ? TimeFormatter.format(report.getTime() * 1000L) : "";
        return time.isEmpty() ? report.getGameName() : report.getGameName() + "  " + time;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
