/*
 * Anchor indicator screen contract: receives the anchor list, scrolls to a given position, and
 * exposes its presenter.
 */
package app.home.anchor;

import com.ll.llgame.view.widget.AnchorIndicator;

import app.data.model.page.PageLifecycleCallback;

import java.util.List;

public interface AnchorView {
    PageLifecycleCallback getPresenter();

    void moveToPosition(int item);

    void setAnchors(List<AnchorIndicator.AnchorIndicatorData> items);

}
