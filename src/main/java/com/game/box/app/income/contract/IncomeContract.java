package com.game.box.app.income.contract;

/** The income page's presenter: the notice. */
public interface IncomeContract {
    void attachView(IncomeView view);

    void detachView();

    void loadNotice();
}
