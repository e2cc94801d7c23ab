/*
 * Displays a voucher list page on top of the base title activity. buildContentView assembles a
 * RecyclerPage whose data comes from VoucherListProvider and whose rows are drawn by
 * VoucherListAdapter. addTitleBarButtons adds two icons next to the base class's buttons, and
 * getPageTitle supplies the title from a string resource.
 */
package com.ll.llgame.module.voucher.view;

import android.graphics.Color;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import config.WebUrls;
import com.veltevio.stat.report.StatReporter;
import com.ll.llgame.R;
import com.ll.llgame.core.helper.AccountNavigator;
import com.ll.llgame.core.helper.UserManager;
import com.ll.llgame.module.voucher.presenter.VoucherListProvider;
import com.ll.llgame.module.voucher.view.adapter.VoucherListAdapter;
import com.ll.llgame.view.activity.BaseTitleActivity;
import com.ll.llgame.view.widget.recycler.RecyclerPage;
import com.ll.llgame.view.widget.divider.ListDivider;

public class MyVoucherActivity extends BaseTitleActivity {

    @Override
    protected void addTitleBarButtons() {
        // Keeps whatever buttons the base title activity adds; the two icons below are added on
        // top of them.
        super.addTitleBarButtons();

        // The question icon opens the voucher help document in a web page, then reports the click
        // under its stat id.
        titleBar.setRightSecondIcon(R.drawable.icon_question,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AccountNavigator.openWebPage(MyVoucherActivity.this, "常见问题", WebUrls.URL_VOUCHER_HELP_DOC);
                        StatReporter.getInstance().getTracker().reportClick(2131);
                    }
                });
        // The microphone icon starts customer service with the service account and nickname read
        // from UserManager.
        titleBar.setRightIcon(R.drawable.ic_service_mic,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AccountNavigator.openCustomerService(UserManager.getServiceAccount(), UserManager.getServiceNick());
                        StatReporter.getInstance().getTracker().reportClick(2130);
                    }
                });
    }

    @Override
    public RecyclerPage buildContentView() {
        // The data provider is created with this activity as context. When it yields no items, the
        // page shows the no-data tip instead of an empty list, on a light gray background with
        // dividers between rows.
        return new RecyclerPage.Builder(this, VoucherListProvider.load(this),
                VoucherListAdapter.class)
                .setLayoutManager(new LinearLayoutManager(this))
                .setLayoutManager(new LinearLayoutManager(this))
                .setBackgroundColor(Color.parseColor("#f6f6f6"))
                .addItemDecoration(new ListDivider(this))
                .setEmptyText(getString(R.string.my_voucher_no_data_tips))
                .build();
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.my_voucher);
    }
}
