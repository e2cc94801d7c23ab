/*
 * Search display: a result state, a GoodsItem list, an empty state, an error string and a header
 * supplier.
 */
package app.home.callback;

import app.data.model.GoodsItem;
import app.data.model.page.PageLifecycleCallback;

import java.util.List;

public interface SearchCallback {
    void showResult();

    void showGoods(List<GoodsItem> goods);

    void showEmpty();

    void showError(String error);

    PageLifecycleCallback getSearchHeader();
}
