/*
 * Plain holder, not a list item, that pairs a VoteOption record with visible and enabled flags.
 * Both flags start false and the record starts null until their setters run.
 */
package app.item.model;

import app.data.model.VoteOption;

public final class StatusHolder {
    public VoteOption record;
    public boolean enabled;
    public boolean visible;

    public final VoteOption getRecord() {
        return this.record;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setRecord(VoteOption record) {
        this.record = record;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
