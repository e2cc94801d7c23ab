/*
 * Exposes a strategy post's IP address and formatted time from the wrapped ContentInfo, and
 * reports item type 10, the same number StrategyPostItem returns.
 */
package app.post.info;

import android.text.TextUtils;

import app.model.ContentInfo;
import app.task.base.BaseInfoTask;
import app.util.TimeFormatter;

public final class StrategyPostInfo extends BaseInfoTask {

    public StrategyPostInfo(ContentInfo info) {
        super(info);
    }

    public final String getIpAddress() {
        String ipAddress = "";
        // A null base becomes null here, which isEmpty counts as empty, so the method returns ""
        // instead of failing.
        if (!TextUtils.isEmpty(getInfo().getStrategyPost().getBase() == null ? null
                : getInfo().getStrategyPost().getBase().getIpAddress())) {
            ipAddress = getInfo().getStrategyPost().getBase().getIpAddress();
        }
        return ipAddress;
    }

    public final String getFormattedTime() {
        String time = "";
        // Times of zero or less give ""; positive seconds are multiplied by 1000 before
        // formatting.
        if (getInfo().getStrategyPost().getBase().getTime() > 0) {
            time = TimeFormatter.format(getInfo().getStrategyPost().getBase().getTime() * 1000);
        }
        return time;
    }

    @Override
    public int getItemType() {
        return 10;
    }
}
