/*
 * Shows an icon and a title that open the discount-report page for an app when tapped. setSoftData
 * turns a SoftData into a DiscountReportData, choosing the title from its download progress, and
 * hands it to setData. setData fills the views and installs the click handler, which also sends an
 * analytics event with the app and package names. initViews runs in the constructor, so the icon
 * and title views exist before either setter is called.
 */
package com.ll.llgame.module.game_detail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ll.llgame.R;

import app.ad.config.ViewJumpManager;
import shared.app.main.module.gamedetail.data.report.DiscountReportData;
import shared.protocol.message.DownloadProgress;
import app.model.SoftData;
import app.analytics.Analytics;

public final class GameDetailDiscountReportView extends FrameLayout {

  public ImageView iconView;
  public TextView titleView;

  public Context context;

  public GameDetailDiscountReportView(@NonNull Context context,
      @Nullable AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    this.initViews();
  }

  public final void initViews() {
    LayoutInflater.from(this.context).inflate(R.layout.module_game_detail_discount_report_view,
        this);
    this.iconView = (ImageView) this.findViewById(R.id.icon);
    this.titleView = (TextView) this.findViewById(R.id.title);
  }

  /**
   * Each call replaces the click listener, and the new listener captures this data object, so
   * later clicks report the most recent app.
   */
  public void setData(DiscountReportData data) {
    iconView.setImageResource(data.getIconResId());
    titleView.setText(data.getTitle());
    this.setOnClickListener((v) -> {
      ViewJumpManager.openReportDiscount(data.getAppName());
      Analytics.EventBuilder builder = Analytics.getInstance()
          .newEvent();
      builder.put("appName", data.getAppName());
      builder.put("pkgName", data.getPackageName());
      builder.send(1702);
    });
  }

  public void setSoftData(SoftData softData) {
    DiscountReportData data = new DiscountReportData();
    // The view with id disable is made visible on every call, whatever branch is taken below.
    this.findViewById(R.id.disable).setVisibility(VISIBLE);
    DownloadProgress downloadProgress = softData.getDownloadProgress();
    // The first title is chosen when progress exists and either progress differs from total or
    // progress is below 1.0. With progress 0.5 and total 1 it takes the first branch. The second
    // title is used when there is no progress, or when progress equals total and is at least 1.0.
    // Both branches use the same icon.
    if (softData.hasDownloadProgress() && (downloadProgress.getProgress() != downloadProgress.getTotal() || !(
        downloadProgress.getProgress() >= 1.0f))) {
      data.setIconResId(R.drawable.chang_wan_icon);
      data.setTitle(getContext().getString(R.string.chang_wan));
    } else {
      data.setIconResId(R.drawable.chang_wan_icon);
      data.setTitle(getContext().getString(R.string.chang_wan_after_update));
    }
    data.setAppName(softData.getBaseInfo().getAppName());
    data.setPackageName(softData.getBaseInfo().getPackageName());
    this.setData(data);
  }
}
