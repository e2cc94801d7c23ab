/*
 * Mutable pair of a long count and a string label, the result passed to
 * DialogCallback.onDialogResult; the label starts empty and setLabel rejects null.
 */
package app.trade.model;

import kotlin.jvm.internal.Intrinsics;

public final class CountState {
    public long count;
    public String label = "";

    public final long getCount() {
        return count;
    }

    public final String getLabel() {
        return label;
    }

    public final void setCount(long count) {
        this.count = count;
    }

    public final void setLabel(String label) {
        Intrinsics.checkNotNullParameter(label, "<set-?>");
        this.label = label;
    }
}
