/*
 * Binds one try-play game to a list item showing its icon, its name and its first tag. setData
 * loads the icon, lets DiscountHelper decorate it, sets the texts and reports a show event. A tap
 * anywhere on the item calls ViewJumpManager.openTryPlayTask and reports a click event. Game data
 * sits in a TaskItem → SoftData → AppInfo → Detail chain, and each value is read by walking that
 * chain with a null check at every link.
 */
package com.ll.llgame.module.main.view.widget;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.databinding.HolderTryPlayGameListItemBinding;

import app.model.AppInfo;
import app.model.TaskItem;
import app.model.Detail;
import app.model.SoftData;
import app.domain.ImageOptions;
import app.analytics.Analytics;
import app.ad.config.ViewJumpManager;
import app.home.model.TryPlayModel;
import account.validate.DiscountHelper;
import app.download.code.StatusCodes;

public final class HolderTryPlayGameItemView extends BaseViewHolder<TryPlayModel> implements
    View.OnClickListener {

  public HolderTryPlayGameListItemBinding binding;

  public HolderTryPlayGameItemView(View itemView) {
    super(itemView);
    this.binding = HolderTryPlayGameListItemBinding.bind(itemView);

    // The listener is set once, and onClick reads mData, so the report describes whichever item
    // was bound last.
    itemView.setOnClickListener(this);
  }

  @Override
  public void onClick(final View view) {
    ViewJumpManager.openTryPlayTask(0L, false);

    Analytics.EventBuilder business = Analytics.getInstance().newEvent();
    // The report fields are read through mData, not through the bound data. Each link in the chain may
    // be null, and in that case null is put.
    TaskItem gameInfo = mData.getGameInfo();
    SoftData softData = gameInfo == null ? null : gameInfo.getSoftData();
    AppInfo appInfo = softData == null ? null : softData.getAppInfo();
    business.put("appName", appInfo == null ? null : appInfo.getAppName());
    gameInfo = mData.getGameInfo();
    softData = gameInfo == null ? null : gameInfo.getSoftData();
    appInfo = softData == null ? null : softData.getAppInfo();
    business.put("pkgName", appInfo == null ? null : appInfo.getPkgName());
    business.put("title", "有奖试玩");
    gameInfo = mData.getGameInfo();
    softData = gameInfo == null ? null : gameInfo.getSoftData();
    appInfo = softData == null ? null : softData.getAppInfo();
    // An AppInfo type of 106 selects one game-type label; any other type, or a missing AppInfo,
    // selects the other.
    business.put("gameType",
        appInfo != null && appInfo.getType() == 106 ? "H5游戏" : "常规游戏");
    business.report(1584);
  }

  @Override
  public void setData(TryPlayModel data) {
    super.setData(data);

    TaskItem gameInfo = data.getGameInfo();
    SoftData softData = gameInfo == null ? null : gameInfo.getSoftData();
    AppInfo appInfo = softData == null ? null : softData.getAppInfo();
    Detail detail = appInfo == null ? null : appInfo.getDetail();
    // A null link anywhere in the chain passes a null URL to loadImage.
    binding.ivAppIcon.loadImage(
        detail == null ? null : detail.getIconUrl(), ImageOptions.defaultOptions());
    gameInfo = data.getGameInfo();
    // DiscountHelper receives the SoftData, which may be null, together with the icon view it
    // decorates.
    DiscountHelper.instance
        .updateDiscountIcon(gameInfo == null ? null : gameInfo.getSoftData(), binding.ivAppIcon);
    gameInfo = data.getGameInfo();
    softData = gameInfo == null ? null : gameInfo.getSoftData();
    appInfo = softData == null ? null : softData.getAppInfo();
    binding.tvAppName.setText(appInfo == null ? null : appInfo.getAppName());

    // A show event is reported each time setData runs, so binding the same game again reports it
    // again.
    Analytics.EventBuilder business = Analytics.getInstance().newEvent();
    gameInfo = mData.getGameInfo();
    softData = gameInfo == null ? null : gameInfo.getSoftData();
    appInfo = softData == null ? null : softData.getAppInfo();
    business.put("appName", appInfo == null ? null : appInfo.getAppName());
    gameInfo = mData.getGameInfo();
    softData = gameInfo == null ? null : gameInfo.getSoftData();
    appInfo = softData == null ? null : softData.getAppInfo();
    business.put("pkgName", appInfo == null ? null : appInfo.getPkgName());
    business.put("title", "有奖试玩");
    business.report(StatusCodes.TRY_PLAY_ITEM_SHOW);

    gameInfo = data.getGameInfo();
    softData = gameInfo == null ? null : gameInfo.getSoftData();
    // A non-null softData means getGameInfo returned non-null, and the label shows the first tag's
    // name only when the tag list is non-empty. Otherwise the label is hidden, so a recycled row
    // shows no earlier tag.
    if (softData != null && softData.getTagsList() != null
        && data.getGameInfo().getSoftData().getTagsList().size() > 0) {
      binding.tvThisAppGameIncome.setText(
          data.getGameInfo().getSoftData().getTagsList().get(0).getName());
      binding.tvThisAppGameIncome.setVisibility(View.VISIBLE);
    } else {
      binding.tvThisAppGameIncome.setVisibility(View.GONE);
    }
  }
}
