package com.game.box.app.income.contract;

import app.data.model.page.PageLifecycleCallback;

import com.game.box.app.income.bean.NoticeIncome;

/** The income page as its presenter and loaders see it. */
public interface IncomeView {
    PageLifecycleCallback getHelper();

    /** The notice to show, or null when there is none (or it could not be loaded). */
    void showNotice(NoticeIncome notice);
}
