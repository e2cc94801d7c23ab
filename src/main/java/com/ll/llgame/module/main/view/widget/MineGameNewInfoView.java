/*
 * Fills a vertical list of news rows for one app from a SoftData and routes row taps to analytics
 * and a web page. The constructor inflates the binding once. setData then rebuilds infoLayout with
 * one MineGameNewInfoView2 per GameNewInfo, and hides the whole widget when the list is missing or
 * empty. Each row's click listener calls onInfoItemClick. For item types 1 and 2 that handler
 * sends a report built by createReportBuilder (app name, package name, game type) plus the post
 * id, then opens the item's jump URL in a web view when the URL is non-empty.
 */
package com.ll.llgame.module.main.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.ad.config.ViewJumpManager;
import app.discover.widget.MineGameNewInfoView2;
import com.ll.llgame.databinding.MineGameNewInfoBinding;
import app.model.AppInfo;
import com.proto.model.GameNewInfo;
import app.model.SoftData;
import app.analytics.Analytics;
import app.common.ScreenUtils;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;

public final class MineGameNewInfoView extends FrameLayout {
    /**
     * Saved by initView from the constructor; setData creates rows with it and onInfoItemClick
     * opens web views with it.
     */
    public Context context;
    public MineGameNewInfoBinding binding;

    public MineGameNewInfoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
    }

    public final void initView(Context context) {
        this.context = context;
        this.binding = MineGameNewInfoBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Static handler bound to each row in setData; it takes the widget instance to reach its
     * context and createReportBuilder. Type 1 reports event 2254 and type 2 reports 2255, each
     * with postID as a string; for any other type the tap does nothing.
     */
    public static final void onInfoItemClick(SoftData softData, GameNewInfo infoItem, MineGameNewInfoView infoView, View view) {
        // App name and package name are looked up here but not used further
        AppInfo base = softData.getBase();
        CharSequence appName;
        boolean hasAppName = base != null && (appName = base.getAppName()) != null && appName.length() > 0;
        if (hasAppName) {
            softData.getBase().getAppName();
        }
        AppInfo base2 = softData.getBase();
        CharSequence pkgName;
        boolean hasPkgName = base2 != null && (pkgName = base2.getPkgName()) != null && pkgName.length() > 0;
        if (hasPkgName) {
            softData.getBase().getPkgName();
        }
        if (infoItem.getType() == 1) {
            Analytics.EventBuilder createReportBuilder = infoView.createReportBuilder(softData.getBase());
            createReportBuilder.addParam("postID", String.valueOf(infoItem.getPostId()));
            createReportBuilder.report(2254);
            CharSequence url = infoItem.getJumpUrl();
            // The web view opens only for a non-empty jump URL, and only after the event has been
            // reported, so a tap on an item without a URL is still counted.
            if (url != null && url.length() > 0) {
                ViewJumpManager.openWebView(infoView.context, "", infoItem.getJumpUrl());
            }
        } else if (infoItem.getType() == 2) {
            Analytics.EventBuilder createReportBuilder = infoView.createReportBuilder(softData.getBase());
            createReportBuilder.addParam("postID", String.valueOf(infoItem.getPostId()));
            createReportBuilder.report(2255);
            CharSequence url = infoItem.getJumpUrl();
            if (url != null && url.length() > 0) {
                ViewJumpManager.openWebView(infoView.context, "", infoItem.getJumpUrl());
            }
        } else {
            infoItem.getType();
        }
    }

    /**
     * Returns an unsent builder preloaded with appName, pkgName and gameType; callers add their
     * own params and call report. A null app info or null fields become empty strings, so a null
     * app info yields appName "", pkgName "" and the second gameType label.
     */
    public final Analytics.EventBuilder createReportBuilder(AppInfo appInfo) {
        Analytics.EventBuilder builder = Analytics.getInstance().createBuilder();
        String pkgName = "";
        String appName;
        if (appInfo == null || (appName = appInfo.getAppName()) == null) {
            appName = "";
        }
        builder.addParam("appName", appName);
        if (appInfo != null) {
            String name = appInfo.getPkgName();
            if (name != null) {
                pkgName = name;
            }
        }
        builder.addParam("pkgName", pkgName);
        // App type 106 selects the first gameType label; every other type, and a null app info,
        // selects the second.
        if (appInfo != null && appInfo.getAppType() == 106) {
            builder.addParam("gameType", "H5游戏");
        } else {
            builder.addParam("gameType", "常规游戏");
        }
        return builder;
    }

    public final void setData(final SoftData softData) {
        // Clearing first makes repeated calls replace the rows instead of appending to them, and
        // it leaves the container empty when the widget is hidden below.
        this.binding.infoLayout.removeAllViews();
        Collection<GameNewInfo> infoList = softData == null ? null : softData.getNewInfoList();
        if (infoList == null || infoList.isEmpty()) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        Iterable<IndexedValue<GameNewInfo>> iterable;
        List<GameNewInfo> list;
        if (softData != null && (list = softData.getNewInfoList()) != null) {
            iterable = CollectionsKt.withIndex(list);
        } else {
            iterable = null;
        }
        // Rows are added in list order, so the first GameNewInfo appears at the top.
        for (IndexedValue<GameNewInfo> indexedValue : iterable) {
            indexedValue.getIndex();
            final GameNewInfo infoItem = indexedValue.getValue();
            Context context = this.context;
            MineGameNewInfoView2 infoItemView = context == null ? null : new MineGameNewInfoView2(context);
            if (infoItemView != null) {
                infoItemView.setIconUrl(infoItem.getIconUrl());
            }
            if (infoItemView != null) {
                infoItemView.setTitle(infoItem.getTitle());
            }
            if (infoItemView != null) {
                infoItemView.setValue(infoItem.getValue());
            }
            if (infoItemView != null) {
                // The badge shows only for type 3 items, whose clicks onInfoItemClick ignores.
                infoItemView.setBadgeVisible(infoItem.getType() == 3);
            }
            if (infoItemView != null) {
                // The lambda captures this call's softData and item, so a later setData installs
                // new listeners on new rows rather than changing the old ones.
                infoItemView.setOnClickListener(v -> onInfoItemClick(softData, infoItem, this, v));
            }
            if (infoItemView != null) {
                // Adds 6 dp above and below each row, converted to pixels for the current density.
                infoItemView.setPadding(0, ScreenUtils.dipToPxInt(this.context, 6.0f), 0, ScreenUtils.dipToPxInt(this.context, 6.0f));
            }
            // Rows fill the container's width and take their own height.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            this.binding.infoLayout.addView(infoItemView, layoutParams);
        }
    }
}
