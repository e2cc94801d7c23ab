package shared.app.main.module.gamedetail.data.report;

/** What the discount report entry of a game shows: its icon and title, and the game it reports on. */
public class DiscountReportData {
    private int iconResId;
    private String title = "";
    private String appName = "";
    private String packageName = "";

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
