/*
 * Header row of the rights list with three entrance labels; it draws nothing from its data, so
 * setData only passes the record to the base class. Each label click reports its own event code
 * and then opens the account-trade page at a given index, or the report list.
 */
package com.ll.llgame.module.game.view.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevio.stat.core.StatReporter;
import com.ll.llgame.R;
import com.ll.llgame.common.manager.AccountNavigator;
import com.ll.llgame.module.game.data.RightsTabData;

/**
 * 我的游戏权益记录顶部tab Holder
 */
public class MyRightsGameTopTabHolder extends BaseViewHolder<RightsTabData> implements View.OnClickListener {
    private final String logTag = "MyRightsGameTopTabHolder";

    @BindView(R.id.entrance_of_recycle)
    TextView mRecycle;

    @BindView(R.id.entrance_of_exchange)
    TextView mExchange;

    @BindView(R.id.entrance_of_report)
    TextView mReport;

    /**
     * Binds the three labels from itemView, then routes their clicks to onClick; binding first
     * keeps the fields non-null.
     */
    public MyRightsGameTopTabHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        mRecycle.setOnClickListener(this);
        mExchange.setOnClickListener(this);
        mReport.setOnClickListener(this);
    }

    @Override
    public void setData(RightsTabData rightsTabData) {
        super.setData(rightsTabData);

        // No view depends on the data, so the null check only ends the method early.
        if (null == rightsTabData) {
            return;
        }
    }

    @Override
    public void onClick(View v) {
        // Recycle and exchange open the same account-trade page with index 2 and 0; report opens
        // the report list. Each reports its event before navigating.
        if (v.getId() == R.id.entrance_of_recycle) {
            StatReporter.getInstance()
                    .createEvent()
                    .report(3002);
            AccountNavigator.jumpToAccountTrade(2);
        } else if (v.getId() == R.id.entrance_of_exchange) {
            StatReporter.getInstance()
                    .createEvent()
                    .report(3003);
            AccountNavigator.jumpToAccountTrade(0);
        } else if (v.getId() == R.id.entrance_of_report) {
            StatReporter.getInstance()
                    .createEvent()
                    .report(3004);
            AccountNavigator.jumpToReportList();
        }
    }
}
