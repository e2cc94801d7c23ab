package shared.app.main.module.gamedetail.contract;

import app.data.model.page.PageLifecycleCallback;

/** The page of one game's accounts on sale: answers are dropped once it is gone. */
public interface ExchangeView extends PageLifecycleCallback {
    PageLifecycleCallback getLifecycleCallback();
}
