/*
 * Builds a row for the game detail page with an open-server item on the left, a promotion or
 * voucher entry on the right, and a voucher icon with an optional bubble. setSoftData adds the
 * left item and then the binding's root, so the order of those calls sets the layout order.
 * setSoftDataEx later restyles the voucher icon and bubble inside that same binding. Clicks either
 * post an EventBus event or open a page through ViewJumpManager, and then send an analytics event
 * built by buildStatsBuilder.
 */
package game.detail.module.gift;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.llgame.R;
import com.ll.llgame.databinding.ViewGameDetailModuleSubVoucherGiftBinding;

import app.ad.config.ViewJumpManager;
import app.channel.AppConfig;
import app.common.ScreenUtils;
import app.gamedetail.ui.DetailHost;
import app.gamedetail.ui.DetailItemView;
import app.model.ChannelType;
import app.model.DynamicInfo;
import app.model.SoftData;
import app.model.SoftDataEx;
import app.analytics.Analytics;
import app.main.core.module.event.bus.DiscountEvent;
import app.main.core.module.event.bus.DynamicPostEvent;
import app.main.core.module.event.bus.VoucherReceiveEvent;
import app.main.core.util.BoldTextUtils;
import app.main.core.util.TimeFormatter;
import app.client.core.ui.helper.soft.DownloadDaysCounter;

import kotlin.text.StringsKt;

import org.greenrobot.eventbus.EventBus;

public final class VoucherGiftView extends LinearLayout implements DetailItemView {

  public DetailHost host;
  public SoftData softData;
  public SoftDataEx softDataEx;
  /**
   * Inflated in the constructor with no parent. Its root joins this row only when addRightItem
   * runs.
   */
  public ViewGameDetailModuleSubVoucherGiftBinding binding;

  public VoucherGiftView(Context context) {
    super(context);
    setOrientation(HORIZONTAL);
    ViewGameDetailModuleSubVoucherGiftBinding inflated = ViewGameDetailModuleSubVoucherGiftBinding
        .inflate(LayoutInflater.from(context));
    binding = inflated;
  }

  @Override
  public View getView() {
    return this;
  }

  @Override
  public void setHost(DetailHost host) {
    this.host = host;
  }

  @Override
  public void setSoftData(SoftData softData) {
    this.softData = softData;
    // A null value is stored, but no child views are added for it.
    if (softData == null) {
      return;
    }
    // The left item goes in first so that it sits before the binding root added by addRightItem.
    addLeftItem();
    addRightItem();
  }

  @Override
  public void setSoftDataEx(SoftDataEx softDataEx) {
    this.softDataEx = softDataEx;
    // Runs with null too. bindIconAndClick then shows the unavailable style, and bindBubble hides
    // the bubble.
    bindIconAndClick();
    bindBubble();
  }

  public void bindIconAndClick() {

    // Comes out null when softDataEx or its gift info is missing, and that leads to the
    // unavailable style below.
    String giftUrl = softDataEx == null ? null : softDataEx.getGameGiftInfo() == null ? null
        : softDataEx.getGameGiftInfo().getGameGiftUrl();

    // The click listener is set only on this branch and cleared on the other. onVoucherClick reads the gift URL unchecked
    // and relies on this non-empty check.
    if (!TextUtils.isEmpty(giftUrl)) {
      binding.voucherIcon
          .setImageDrawable(getResources().getDrawable(R.mipmap.icon_game_detail_voucher_can_get));
      binding.voucherText.setTextColor(getResources().getColor(R.color.common_text_color_theme));
      binding.voucherLayout.setOnClickListener(v -> onVoucherClick(v));
    } else {
      binding.voucherIcon
          .setImageDrawable(
              getResources().getDrawable(R.mipmap.icon_game_detail_voucher_already_get));
      binding.voucherText.setTextColor(getResources().getColor(R.color.common_text_color_secondary));
      binding.voucherLayout.setOnClickListener(null);
    }
    // Shown in both states, so the entry is always visible and only its look and clickability
    // change.
    binding.voucherLayout.setVisibility(View.VISIBLE);
  }

  public void bindBubble() {

    // A blank bubble text counts as absent and hides the bubble.
    if (softDataEx != null && !StringsKt
        .isBlank(softDataEx.getVoucherBubble())) {
      binding.voucherBubble.setText(softDataEx.getVoucherBubble());
      binding.voucherBubble.setVisibility(View.VISIBLE);
    } else {
      binding.voucherBubble.setVisibility(View.GONE);
    }
  }

  private void onVoucherClick(View v) {
    // Game type 106 is the type buildStatsBuilder labels as an H5 game.
    boolean isWebGame =
        (softData != null && softData.getAppInfo() != null && softData.getAppInfo().getGameType() == 106);

    if (isWebGame) {
      // Fills every %s placeholder in the gift URL with the fixed value 4, case-sensitively.
      String url = StringsKt.replace(softDataEx.getGameGiftInfo().getGameGiftUrl(), "%s", "4", false);
      ViewJumpManager.instance
          .openH5GameProduct(getContext(), url, 1001, softData == null ? ""
              : softData.getAppInfo() == null ? ""
                  : softData.getAppInfo().getName() == null ? ""
                      : softData.getAppInfo().getName(),
              softData == null ? null : softData.getAppInfo() == null ? null
                  : softData.getAppInfo().getDetail() == null ? null
                      : softData.getAppInfo().getDetail().getUrl());
    } else {
      // Fills every %s with the day count from DownloadDaysCounter. For example, with 5 days,
      // id=%s&d=%s becomes id=5&d=5.
      int dayNum = new DownloadDaysCounter(softData).getDays();
      String url = StringsKt
          .replace(softDataEx.getGameGiftInfo().getGameGiftUrl(), "%s", String.valueOf(dayNum), false);
      ViewJumpManager.openWebPage(getContext(), "", url, false, "", false, 1001, null, 128, null);
    }

    // Both branches report the same event 1708 with status 可领.
    Analytics.EventBuilder builder = buildStatsBuilder();
    builder.put("status", "可领");
    builder.send(1708);
  }

  @Override
  public ViewGroup.LayoutParams getViewLayoutParams() {
    LayoutParams params = new LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    );
    // Converts 10 dp top, 15 dp bottom, 15 dp left and 7 dp right into pixels for the current
    // display density.
    params.topMargin = ScreenUtils.dipToPxInt(getContext(), 10);
    params.bottomMargin = ScreenUtils.dipToPxInt(getContext(), 15);
    params.leftMargin = ScreenUtils.dipToPxInt(getContext(), 15);
    params.rightMargin = ScreenUtils.dipToPxInt(getContext(), 7);
    return params;
  }

  public void addLeftItem() {
    // The result is dereferenced before hasOpenServerInfo is checked, so it must be non-null in
    // every case.
    DynamicInfo dynamicInfo = softData.getOpenServerInfo();

    View view;

    // Type 1 is a dynamic open-server entry. A time type of 1 shows the open time with minutes,
    // and any other time type shows the 动态开服 label with its description. A click posts a
    // DynamicPostEvent.
    if (dynamicInfo.getOpenServerType() == 1) {
      CharSequence title;
      CharSequence subTitle;
      if (dynamicInfo.getTimeType() == 1) {
        title = formatTime(dynamicInfo.getOpenTime() * 1000L, true);
        title = BoldTextUtils.getBoldString(title.toString());
        subTitle = new SpannableString(dynamicInfo.getServerName());
      } else {
        title = BoldTextUtils.getBoldString("动态开服");
        subTitle = new SpannableString(dynamicInfo.getDynamicDesc());
      }

      view = createItemView(title, subTitle, true,
          v -> onDynamicClick(v, dynamicInfo),
          getResources().getDrawable(R.mipmap.icon_game_detail_open_sever_right_arrow));

    } else {
      // With no open-server info, a placeholder is shown with a 20%-white subtitle and no arrow,
      // and a click posts a DiscountEvent.
      if (!softData.hasOpenServerInfo()) {
        SpannableString subTitle = new SpannableString("开服通知我");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getContext().getResources().getColor(R.color.transparent_20_white));
        subTitle.setSpan(colorSpan, 0, subTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view = createItemView(BoldTextUtils.getBoldString("未获取到开服信息"), subTitle, true,
            v -> onContactClick(v), null);
      } else {
        // Open time comes in seconds and is scaled to milliseconds. Minutes are shown only when
        // the time type is 1.
        long time = dynamicInfo.getOpenTime() * 1000L;
        CharSequence title = formatTime(time, dynamicInfo.getTimeType() == 1);
        view = createItemView(BoldTextUtils.getBoldString(title.toString()),
            new SpannableString(dynamicInfo.getServerName()), true,
            v -> onCouponClick(v),
            getResources().getDrawable(R.mipmap.icon_game_detail_open_sever_right_arrow));
      }
    }

    // Zero width with weight 1 lets this item fill whatever width the right item leaves. The
    // height is fixed at 64 dp.
    LayoutParams params = new LayoutParams(
        0,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    params.weight = 1.0f;
    params.height = ScreenUtils.dipToPxInt(getContext(), 64);
    params.rightMargin = ScreenUtils.dipToPxInt(getContext(), 8);
    addView(view, params);
  }

  public void addRightItem() {
    ChannelType appProduct = AppConfig.appProduct;
    boolean active;
    OnClickListener clickListener;
    CharSequence title;

    // The channel decides the right item's title and action. Only the two known channels can ever
    // be active.
    if (appProduct == ChannelType.PI_XXAppStore) {

      active = softData != null && softData.getAppInfo() != null &&
          softData.getAppInfo().hasDetail() &&
          !TextUtils.isEmpty(softData.getAppInfo().getDetail().getUrl());

      // Besides a detail URL, the item also needs a discount plan whose status is not 2.
      active = active && (softData.hasDiscountPlan() && softData.getDiscountPlan().getStatus() != 2);
      clickListener = v -> onPromotionClick(v);
      title = "优惠计划";

    } else if (appProduct == ChannelType.PI_LiuLiu_APP) {

      // Active when the voucher info count is positive or when the voucher total is positive on
      // its own.
      active = (softData.hasVoucherInfo()
          && softData.getVoucherInfo().getCount() > 0)
          || softData.getVoucherTotal() > 0;
      clickListener = v -> onGiftClick(v);
      title = "代金券";
    } else {
      active = false;
      clickListener = null;
      title = "代金券";
    }

    binding.instructionsText.setText(title);

    // A click listener is attached only in the active state.
    if (active) {
      binding.instructionsIcon.setImageDrawable(getResources().getDrawable(R.mipmap.icon_game_detail_instructions_can_get));
      binding.instructionsText.setTextColor(getResources().getColor(R.color.common_text_color_theme));
      binding.instructionsLayout.setOnClickListener(clickListener);
    } else {
      binding.instructionsIcon.setImageDrawable(getResources().getDrawable(R.mipmap.icon_game_detail_instructions_already_get));
      binding.instructionsText.setTextColor(getResources().getColor(R.color.common_text_color_secondary));
    }
    LayoutParams params = new LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    // Adds the binding root at its natural size after the weighted left item.
    addView(binding.getRoot(), params);
  }

  private void onPromotionClick(View view) {
    // Uses the host's activity, so setHost must have been called before a click.
    ViewJumpManager.openRechargeWelfare(host.getActivity(), softData);
    Analytics.EventBuilder builder = Analytics.getInstance().newEventBuilder();
    builder.put("appName", softData.getAppInfo().getName());
    builder.put("pkgName", softData.getAppInfo().getPackageName());
    builder.send(1757);
  }

  private void onGiftClick(View view) {
    // Opens the voucher page for this game id, then reports event 1752 with status 可领.
    ViewJumpManager.openGameVoucher(softData.getGameId(), softData);

    Analytics.EventBuilder builder = buildStatsBuilder();
    builder.put("status", "可领");
    builder.send(1752);
  }

  public Analytics.EventBuilder buildStatsBuilder() {
    Analytics.EventBuilder builder = Analytics.getInstance().newEventBuilder();
    // Reads app info before the null check below, so softData and its app info must be non-null
    // when this is called.
    builder.put("appName", softData.getAppInfo().getName());
    builder.put("pkgName", softData.getAppInfo().getPackageName());

    if (softData != null && softData.getAppInfo() != null
        && softData.getAppInfo().getGameType() == 106) {
      // The gameType label separates type 106 from all other types.
      builder.put("gameType", "H5游戏");
    } else {
      builder.put("gameType", "常规游戏");
    }
    return builder;
  }

  private void onDynamicClick(View v, DynamicInfo dynamicInfo) {
    // Posts the dynamic description and game id through the default EventBus. It reports event
    // 1750, the same id that onCouponClick uses.
    DynamicPostEvent event = new DynamicPostEvent();
    event.setContent(dynamicInfo.getDynamicDesc());
    event.setGameId(softData.getGameId());
    EventBus.getDefault().post(event);

    buildStatsBuilder().send(1750);
  }

  private void onContactClick(View view) {
    // Posts a DiscountEvent with only the game id, then reports event 1749.
    DiscountEvent event = new DiscountEvent();
    event.setGameId(softData.getGameId());
    EventBus.getDefault().post(event);

    buildStatsBuilder().send(1749);
  }

  private void onCouponClick(View view) {
    // Posts a VoucherReceiveEvent for this game id. It reports event 1750 like onDynamicClick.
    VoucherReceiveEvent event = new VoucherReceiveEvent();
    event.setGameId(softData.getGameId());
    EventBus.getDefault().post(event);

    buildStatsBuilder().send(1750);
  }

  public View createItemView(CharSequence title, CharSequence subTitle, boolean active,
      View.OnClickListener clickListener, Drawable backgroundDraw) {
    // Inflates a fresh item each call with no parent. The caller is responsible for adding it.
    View view = LayoutInflater.from(getContext())
        .inflate(R.layout.view_game_detail_module_sub_instructions_item, null, false);
    TextView titleText = view.findViewById(R.id.item_title_text);
    TextView subTitleText = view.findViewById(R.id.item_sub_title_text);
    ImageView bgImg = view.findViewById(R.id.bg_img);

    titleText.setText(title);
    subTitleText.setText(subTitle);

    if (active) {
      titleText.setTextColor(getResources().getColor(R.color.colorAccent));
      subTitleText.setTextColor(getResources().getColor(R.color.common_text_color_theme));
    } else {
      titleText.setTextColor(getResources().getColor(R.color.colorAccent));
      subTitleText.setTextColor(getResources().getColor(R.color.common_text_color_theme));
    }

    // A null listener leaves the item without a click handler.
    if (clickListener != null) {
      view.setOnClickListener(clickListener);
    }

    // The drawable is used as a trailing image such as the right arrow, and a null one hides the
    // image view.
    if (backgroundDraw != null) {
      bgImg.setVisibility(VISIBLE);
      bgImg.setImageDrawable(backgroundDraw);
    } else {
      bgImg.setVisibility(GONE);
    }
    return view;
  }

  /**
   * Expects time in milliseconds. hasMinute chooses a month-day-time format over month-day only.
   */
  public String formatTime(long time, boolean hasMinute) {
    return hasMinute ? TimeFormatter.formatMonthDayTime(time) : TimeFormatter.formatMonthDay(time);
  }

}
