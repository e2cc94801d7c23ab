/*
 * Binds a lottery config item into a post row. It shows the config's title and runs a countdown to
 * the config's deadline that hides its own layout when it ends. A tap opens the config's URL in a
 * web view and sends an analytics event with the app name, package name, post type and game type.
 */
package com.ll.llgame.module.community.view.holder.game;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.databinding.HolderCommunityPostLotteryBinding;

import java.util.Objects;

import app.ad.config.ViewJumpManager;
import app.analytics.Analytics;
import app.item.model.ConfigItem;
import app.model.AppInfo;
import app.model.LotteryInfo;
import app.model.SoftData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HolderPostLottery extends BaseViewHolder<ConfigItem> {
  public final HolderCommunityPostLotteryBinding binding;

  public HolderPostLottery(View itemView) {
    super(itemView);
    binding = HolderCommunityPostLotteryBinding.bind(itemView);
  }

  @Override
  public void setData(ConfigItem model) {
    super.setData(model);

    LotteryInfo lotteryInfo = model == null ? null : model.getConfig();
    binding.titleText.setText(lotteryInfo == null ? null : lotteryInfo.getTitle());
    // Made visible again on each bind, because a recycled holder may still have the layout hidden
    // by an earlier countdown ending.
    binding.countDownLayout.setVisibility(View.VISIBLE);
    binding.countDownView.setEndCallBack(new Function0<Unit>() {
      @Override
      public Unit invoke() {
        binding.countDownLayout.setVisibility(View.GONE);
        return Unit.INSTANCE;
      }
    });

    Long deadline = null;
    if (model != null) {
      LotteryInfo config = model.getConfig();
      if (config != null) {
        deadline = config.getDeadline();
      }
    }

    // requireNonNull throws NullPointerException when the item, its config or the deadline is
    // missing, so setData needs a config that carries a deadline.
    binding.countDownView.setDeadline(Objects.requireNonNull(deadline));

    binding.getRoot().setOnClickListener(view -> {
      LotteryInfo config = model == null ? null : model.getConfig();
      ViewJumpManager.openWebView(mContext, "", config == null ? null : config.getUrl());
      Analytics.EventBuilder builder = Analytics.getInstance().newEvent();

      // App details come from mData, the item stored by super.setData, rather than from the config
      // used for the URL.
      SoftData extra = mData == null ? null : mData.getExtra();
      AppInfo appInfo = extra == null ? null : extra.getAppInfo();
      builder.addParam("appName", appInfo == null ? null : appInfo.getAppName());
      builder.addParam("pkgName", appInfo == null ? null : appInfo.getPackageName());
      builder.addParam("postType", "限时抽奖");

      // Category 106 selects one gameType label; any other category, or missing app info, selects
      // the other.
      if (appInfo != null && appInfo.getCategory() == 106) {
        builder.addParam("gameType", "H5游戏");
      } else {
        builder.addParam("gameType", "常规游戏");
      }

      builder.send(1787);
    });
  }
}
