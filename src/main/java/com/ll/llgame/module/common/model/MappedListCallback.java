package com.ll.llgame.module.common.model;

import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.entity.ListItemBase;

/** Passes the failures of a request on to a list's callback; the answer is handled (mapped) by onSuccess first. */
public abstract class MappedListCallback implements ListCallback<ListItemBase> {
    private final ListCallback<ListItemBase> callback;

    public MappedListCallback(ListCallback<ListItemBase> callback) {
        this.callback = callback;
    }

    @Override
    public void onFail() {
        callback.onFail();
    }

    @Override
    public void onFail(int status) {
        callback.onFail(status);
    }

    @Override
    public void onFail(int status, String message) {
        callback.onFail(status, message);
    }
}
