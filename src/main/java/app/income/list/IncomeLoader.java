package app.income.list;

import com.chad.library.adapter.base.ListCallback;
import com.game.box.app.income.contract.IncomeView;

/** Loads one list of the income page page by page; proxy is the page, set before loading. */
public abstract class IncomeLoader {

    public IncomeView proxy;

    public abstract void loadIncomes(int start, int count, ListCallback<?> callback);
}
