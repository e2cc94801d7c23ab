package shared.app.main.module.gamedetail.contract;

import com.chad.library.adapter.base.ListCallback;

/** Loads the accounts on sale of one game, page by page. */
public interface ExchangePresenter {
    void loadPage(long softId, int start, int count, ListCallback<?> callback);
}
