/*
 * Adds an expanded state and hide/show hooks to a detail module; both static helpers do nothing,
 * as applyHost is empty.
 */
package app.gamedetail.ui;

public interface ExpandableDetailView extends DetailItemView {
    boolean isExpanded();

    void onHide();

    void onShow();

    static void setHostDefault(ExpandableDetailView expandableDetailView, DetailHost host) {
        DetailItemView.applyHost(expandableDetailView, host);
    }

    static void initDefault(ExpandableDetailView expandableDetailView) {

    }
}
