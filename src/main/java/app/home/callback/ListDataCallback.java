/*
 * Receives a list of DravoNiaItem cards and a ViewStyleConfig filter to show, and supplies a
 * header on request.
 */
package app.home.callback;

import app.home.model.ViewStyleConfig;
import app.model.DravoNiaItem;
import app.data.model.page.PageLifecycleCallback;

import java.util.List;

public interface ListDataCallback {
    void showCards(List<DravoNiaItem> items);

    void showFilter(ViewStyleConfig filter);

    PageLifecycleCallback getHeader();
}
