/*
 * Wraps a HistoryLog as a trackable data row of view type 1; the log must be set before it is
 * read.
 */
package app.trade.model;

import app.data.model.HistoryLog;

import com.chad.library.adapter.base.entity.ListItemBase;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryLogItem extends ListItemBase {
    public HistoryLog historyLog;

    /**
     * Throws UninitializedPropertyAccessException while no log is set; the return null after it is
     * never reached.
     */
    public final HistoryLog getHistoryLog() {
        HistoryLog log = historyLog;
        if (log != null) {
            return log;
        }
        Intrinsics.throwUninitializedPropertyAccessException("historyLog");
        return null;
    }

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public boolean isDataItem() {
        return true;
    }

    @Override
    public boolean isSpecialItem() {
        return false;
    }

    @Override
    public boolean isTrackable() {
        return true;
    }

    public final void setHistoryLog(HistoryLog historyLog) {
        // Null is rejected, so after this call the getter returns the given log.
        Intrinsics.checkNotNullParameter(historyLog, "<set-?>");
        this.historyLog = historyLog;
    }
}
