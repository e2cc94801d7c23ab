/*
 * Wraps a DownloadInfo with a status, progress, total and SoftData for one list row, and derives
 * display strings from the download's PostDetail base. getIpAddress and getFormattedTime both walk
 * from data to getBase with null checks and fall back to an empty string, so neither returns null.
 * Data and status have to be set before these derived getters give anything but empty text. The
 * item reports type code 6 and is trackable.
 */
package app.item.model;

import android.text.TextUtils;

import app.model.DownloadInfo;
import app.model.PostDetail;
import app.model.SoftData;
import app.util.TimeFormatter;

public final class DownloadItem extends com.chad.library.adapter.base.entity.ListItemBase {
    public DownloadInfo data;
    public SoftData extra;
    public int progress;
    public Integer status;
    public int total;

    public final DownloadInfo getData() {
        return this.data;
    }

    public final String getIpAddress() {
        // Walking from data to base leaves ipAddress null if either link is missing. A null or
        // empty address yields "", and the chain is read a second time only once the address is
        // known to be non-empty.
        DownloadInfo data = this.data;
        String ipAddress = null;
        if (data != null) {
            PostDetail base = data.getBase();
            if (base != null) {
                ipAddress = base.getIpAddress();
            }
        }
        if (!TextUtils.isEmpty(ipAddress)) {
            return this.data.getBase().getIpAddress();
        }
        return "";
    }

    public final int getProgress() {
        return this.progress;
    }

    public final int getTotal() {
        return this.total;
    }

    public final Integer getStatus() {
        return this.status;
    }

    public final SoftData getExtra() {
        return this.extra;
    }

    // Empty unless the status is 2 or no positive time (in seconds) is set.
    public final String getFormattedTime() {
        // Status 2 returns "" straight away. A null or any other status goes on to the time check,
        // where the base time must be non-null and above zero.
        Integer status = this.status;
        if (status == null || status.intValue() != 2) {
            DownloadInfo data = this.data;
            PostDetail base;
            Long time;
            if (data != null && (base = data.getBase()) != null) {
                time = base.getTime();
            } else {
                time = null;
            }
            if (time != null) {
                DownloadInfo current = this.data;
                PostDetail currentBase;
                Long checkedTime;
                if (current != null && (currentBase = current.getBase()) != null) {
                    checkedTime = currentBase.getTime();
                } else {
                    checkedTime = null;
                }
                if (checkedTime > 0L) {
                    DownloadInfo latest = this.data;
                    Long formattedTime = null;
                    if (latest != null) {
                        PostDetail latestBase = latest.getBase();
                        if (latestBase != null) {
                            formattedTime = latestBase.getTime();
                        }
                    }
                    // The time is scaled to milliseconds, so a base time of 1500 reaches the
                    // formatter as 1500000.
                    return TimeFormatter.format(formattedTime * 1000L);
                }
            }
        }
        return "";
    }

    @Override
    public boolean isSpecialItem() {
        return false;
    }

    @Override
    public int getItemType() {
        return 6;
    }

    @Override
    public boolean isDataItem() {
        return true;
    }

    @Override
    public boolean isTrackable() {
        return true;
    }

    public final void setData(DownloadInfo data) {
        this.data = data;
    }

    public final void setStatus(Integer status) {
        this.status = status;
    }

    public final DownloadItem setExtra(SoftData softData) {
        this.extra = softData;
        return this;
    }

    public final void setIpAddress(String ipAddress) {
    }
}
