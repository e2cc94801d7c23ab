package com.ll.llgame.module.message.contract;

import app.data.model.page.PageLifecycleCallback;

/** The screen a message presenter talks to. */
public interface MessageView {
    void showLoading();

    void hideLoading();

    /** Redraws the list after messages were marked read. */
    void refreshList();

    /** The page whose lifecycle the presenter's requests follow. */
    PageLifecycleCallback getHelper();
}
