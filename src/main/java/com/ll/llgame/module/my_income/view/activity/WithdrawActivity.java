package com.ll.llgame.module.my_income.view.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.status.EmptyView;
import com.ll.llgame.module.exchange.adapter.MineIncomeAdapter;
import com.ll.llgame.view.activity.BaseActivity;

import app.data.model.page.PageLifecycleCallback;
import app.income.list.IncomeDetailLoader;
import app.module.withdraw.WithdrawManager;

import com.game.box.app.income.bean.NoticeIncome;
import com.game.box.app.income.contract.IncomeView;

/**
 * Withdrawal (ViewJumpManager.openWithdraw): the user's withdrawal records page by page
 * (IncomeDetailLoader). Leaving tells WithdrawManager's listener (a web page waiting for the
 * result) that nothing was withdrawn here (code 1).
 */
public class WithdrawActivity extends BaseActivity implements IncomeView {

    /** WithdrawManager result: the page was left without a withdrawal. */
    public static final int RESULT_NOT_WITHDRAWN = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("提现");
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        MineIncomeAdapter adapter = new MineIncomeAdapter();
        EmptyView emptyView = new EmptyView();
        emptyView.setContext(this);
        emptyView.setEmptyText("暂无提现记录");
        adapter.setEmptyView(emptyView);
        IncomeDetailLoader loader = new IncomeDetailLoader();
        loader.proxy = this;
        adapter.setRequestDataListener((start, count, callback) -> loader.loadIncomes(start, count, callback));
        list.setAdapter(adapter);
        setContentView(list);
    }

    @Override
    public void finish() {
        super.finish();
        WithdrawManager.getInstance().notifyResult(RESULT_NOT_WITHDRAWN);
    }

    @Override
    public PageLifecycleCallback getHelper() {
        return this;
    }

    @Override
    public void showNotice(NoticeIncome notice) {
    }
}
