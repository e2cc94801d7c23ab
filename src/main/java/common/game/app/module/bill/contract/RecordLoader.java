package common.game.app.module.bill.contract;

import com.chad.library.adapter.base.ListCallback;

/** Loads one page of bill records (start offset, at most count) into the list's callback. */
public interface RecordLoader {
    void load(int start, int count, ListCallback<?> callback);
}
