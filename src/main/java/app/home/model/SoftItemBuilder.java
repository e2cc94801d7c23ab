/*
 * Collects a click listener and a SoftData through chainable setters that return this, so they can
 * later be read back through the getters.
 */
package app.home.model;

import android.view.View;

import com.ll.llgame.view.widget.download.DownloadProgressBar;

import app.model.SoftData;

public class SoftItemBuilder {
    public View.OnClickListener clickListener;
    public SoftData softData;
    /**
     * progressCallback has a getter but no setter here, so it stays null unless the public field
     * is written directly.
     */
    public DownloadProgressBar.DownloadClickCallback progressCallback;

    public SoftItemBuilder() {}

    public DownloadProgressBar.DownloadClickCallback getProgressCallback() {
        return this.progressCallback;
    }

    public View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public SoftData getSoftData() {
        return this.softData;
    }

    public SoftItemBuilder setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public SoftItemBuilder setSoftData(SoftData softData) {
        this.softData = softData;
        return this;
    }
}
