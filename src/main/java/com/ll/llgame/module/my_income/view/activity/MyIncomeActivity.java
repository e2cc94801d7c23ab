package com.ll.llgame.module.my_income.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.ll.llgame.module.exchange.view.fragment.MineIncomeFragment;
import com.ll.llgame.view.activity.BaseActivity;

/** "My income" (ViewJumpManager.openIncome): the user's income records and notice (MineIncomeFragment). */
public class MyIncomeActivity extends BaseActivity {

    private static final int CONTAINER_ID = View.generateViewId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的收益");
        FrameLayout content = new FrameLayout(this);
        content.setId(CONTAINER_ID);
        setContentView(content);
        if (getSupportFragmentManager().findFragmentById(CONTAINER_ID) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(CONTAINER_ID, new MineIncomeFragment())
                    .commit();
        }
    }
}
