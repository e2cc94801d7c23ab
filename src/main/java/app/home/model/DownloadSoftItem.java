/*
 * Describes one downloadable app row: the SoftData passed to the constructor, a download status,
 * total and progress counters, and callbacks for the progress bar and for a click on the row. Only
 * the two callbacks have setters. viewType, status, total and progress are public fields written
 * directly, and getItemType derives the item type from viewType.
 */
package app.home.model;

import android.view.View;

import com.ll.llgame.view.widget.download.DownloadProgressBar;

import com.chad.library.adapter.base.entity.ListItemBase;
import app.model.SoftData;

public class DownloadSoftItem extends ListItemBase {

    /**
     * Defaults to 102, which getItemType maps to 20002; only 104 gives a different result.
     */
    public int viewType = 102;
    /**
     * Starts at 1, and no method here changes it.
     */
    public int status = 1;
    /**
     * total and progress are read back through getTotal and getProgress, and nothing here keeps
     * progress within total.
     */
    public int total;
    public int progress;
    public SoftData softData;
    public DownloadProgressBar.DownloadClickCallback progressCallback;
    public View.OnClickListener clickListener;


    public DownloadSoftItem(SoftData softData) {
        super();
        this.softData = softData;
    }

    @Override
    public boolean isClickable() {
        return true;
    }

    @Override
    public int getItemType() {
        // view type 104 is shown as item type 3
        return this.viewType == 104 ? 3 : 20002;
    }

    @Override
    public boolean isSticky() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    public final SoftData getSoftData() {
        return this.softData;
    }

    public final DownloadProgressBar.DownloadClickCallback getProgressCallback() {
        return this.progressCallback;
    }

    public final int getStatus() {
        return this.status;
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final int getTotal() {
        return this.total;
    }

    public final int getProgress() {
        return this.progress;
    }


    public final void setProgressCallback(DownloadProgressBar.DownloadClickCallback progressCallback) {
        this.progressCallback = progressCallback;
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
