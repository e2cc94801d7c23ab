package common.game.app.module.bill.contract;

import app.data.model.page.PageLifecycleCallback;

/** A page of bill records: the text it shows when empty and the page its requests live on. */
public interface RecordView {
    String getEmptyText();

    PageLifecycleCallback getPageLifecycleCallback();
}
