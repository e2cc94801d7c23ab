/*
 * A row of three entry buttons: the account purchase list, the account order page in a web view,
 * and the gift center. The constructor inflates the layout into this FrameLayout and then binds
 * the listeners. That order is needed because bindListeners uses the views that inflateLayout
 * finds. A single onClick handles all three by view id, opens the target and then reports a
 * separate event code for each button.
 */
package com.ll.llgame.module.main.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ll.llgame.R;

import app.channel.ApiUrls;

import app.common.AppUtils;

import app.analytics.Analytics;

import app.ad.config.ViewJumpManager;

public class ExchangeEntrance extends FrameLayout implements View.OnClickListener {

    public Context context;

    public TextView exchangeView;
    public TextView orderView;
    public TextView giftView;

    /**
     * The only constructor takes attributes, which matches the one the layout inflater calls for
     * views declared in XML.
     */
    public ExchangeEntrance(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }


    public final void initViews() {
        inflateLayout();
        bindListeners();
    }

    public final void inflateLayout() {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_exchange_entrance, this);
        exchangeView = findViewById(R.id.exchange);
        orderView = findViewById(R.id.exchange_order);
        giftView = findViewById(R.id.gift_list);
    }

    public final void bindListeners() {
        exchangeView.setOnClickListener(this);
        orderView.setOnClickListener(this);
        giftView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views with any other id do nothing.
        int id = v.getId();
        if (id == R.id.exchange) {
            ViewJumpManager.instance.openAccountPurchaseList();
            Analytics.getInstance().getReporter().report(2900);
        } else if (id == R.id.exchange_order) {
            // Opens the order page URL from ApiUrls with an empty title, using the application
            // context.
            ViewJumpManager.openWebView(AppUtils.getContext(), "", ApiUrls.accountOrderUrl);
            Analytics.getInstance().getReporter().report(2902);
        } else if (id == R.id.gift_list) {
            ViewJumpManager.openGiftCenter();
            Analytics.getInstance().getReporter().report(2903);
        }
    }
}
