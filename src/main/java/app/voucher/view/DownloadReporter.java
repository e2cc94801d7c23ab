/*
 * Reports a download-button click for one app as analytics event 1828, tagged with the app's name,
 * package and a fixed "常规游戏" (regular game) type. State 2002 adds a download operation and 2003 a
 * launch operation. Any other state sends the event with no operation type.
 */
package app.voucher.view;

import app.model.AppInfo;
import app.analytics.Analytics;
import com.ll.llgame.view.widget.download.DownloadProgressBar;

public final class DownloadReporter implements DownloadProgressBar.DownloadClickCallback {

    public final AppInfo appInfo;

    public DownloadReporter(AppInfo appInfo) {
        super();
        this.appInfo = appInfo;
    }

    @Override
    public void onButtonClick(int state) {
        Analytics.EventBuilder builder = Analytics.getInstance().newEvent();
        builder.put("appName", appInfo.getAppName());
        builder.put("pkgName", appInfo.getPkgName());
        builder.put("gameType", "常规游戏");
        switch (state) {
            case 2002:
                builder.put("OperationType", "下载游戏");
                break;
            case 2003:
                builder.put("OperationType", "启动游戏");
                break;
            default:
                break;
        }
        builder.report(1828);
    }
}
