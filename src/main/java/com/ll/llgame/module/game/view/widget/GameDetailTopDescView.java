/*
 * Renders the top summary block of a game detail page from a GameDetailResult: icon, name,
 * server-type badge, top-10 ranking badge, a category and size line, a discount area and a row of
 * tags. setData fills everything that doesn't need measured sizes at once. It then hands the title
 * width and tag row to a one-shot global-layout listener that runs after the sibling views have
 * widths. The view subscribes to EventBus so that a HasJoinPriceProtectionEvent for the shown app
 * refreshes the price-protection icon. Registration happens at construction and again on attach,
 * guarded by isRegistered, and is dropped on detach.
 */
package com.ll.llgame.module.game.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import config.WebUrls;

import app.model.AppInfo;
import app.model.TagInfo;
import com.veltevio.basic_lib.image.ImageLoadOptions;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.stat.report.StatReporter;
import com.ll.llgame.R;
import com.ll.llgame.core.manager.AccountNavigator;
import com.ll.llgame.core.manager.ContextHolder;
import com.ll.llgame.core.manager.UserManager;
import com.ll.llgame.module.common.event.CommonEvents.HasJoinPriceProtectionEvent;
import com.ll.llgame.module.common.event.CommonEvents.JoinPriceProtectionEvent;
import com.ll.llgame.module.common.util.PriceFormatter;
import com.ll.llgame.module.game.data.GameDetailResult;
import com.ll.llgame.module.game.data.PriceProtectManager;
import com.xxlib.utils.AppContext;
import com.xxlib.utils.DisplayUtils;
import com.xxlib.utils.StringUtils;
import com.xxlib.utils.ViewUtils;
import com.xxlib.utils.log.Logger;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameDetailTopDescView extends FrameLayout {
  private final String logTag = "GameDetailTopDescHolder";

  private Context context;
  private CommonImageView iconView;
  private TextView titleView, serverView, apkSizeView, rankingView;
  private LinearLayout categoryLayout;
  private FrameLayout discountLayout;
  private ImageView discountIcon;

  /**
   * Null until setData runs. The click listeners, the layout listener and the event handler all
   * read it, and the handler checks for null before using it.
   */
  private AppInfo data;

  private Paint textPaint;

  public GameDetailTopDescView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;

    initViews();
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // initViews already registered this view, and EventBus throws if the same subscriber registers
    // twice. The check lets a view that was detached and reattached subscribe again.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // The check avoids unregistering a subscriber that is not registered.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  private void initViews() {
    LayoutInflater.from(context).inflate(R.layout.holder_game_detail_top_desc, this);
    iconView = (CommonImageView) findViewById(R.id.gp_iv_game_detail_top_desc);
    titleView = (TextView) findViewById(R.id.tv_game_detail_top_desc_title);
    serverView = (TextView) findViewById(R.id.tv_game_detail_top_desc_server);
    apkSizeView = (TextView) findViewById(R.id.tv_game_detail_top_desc_apk_size_and_category);

    categoryLayout = (LinearLayout) findViewById(R.id.layout_game_detail_top_desc_category);
    discountLayout = (FrameLayout) findViewById(R.id.root_holder_game_detail_top_desc_discount_item);

    rankingView = (TextView) findViewById(R.id.game_detail_ranking);

    // The discount icon is looked up inside discountLayout, so hiding that layout also hides the
    // icon.
    discountIcon = (ImageView) discountLayout.findViewById(R.id.iv_discount_10);

    // 绑定EventBus
    EventBus.getDefault().register(this);

    textPaint = new Paint();
    textPaint.setTextSize(DisplayUtils.spToPxByResources(AppContext.getContext().getResources(), 10));
  }

  /**
   * Maps the server type to a badge label. Type 0 and unknown types both return an empty string,
   * and setData then hides the badge; unknown types are also logged.
   */
  private String getServerTypeName(int type) {
    String serverName = "";
    switch (type) {
      case 0:
        break;

      case 1:
        serverName = "私服";
        break;

      case 2:
        serverName = "混服";
        break;

      default:
        Logger.log(logTag, "区服状态未定义");
        break;
    }

    return serverName;
  }

  public void setData(GameDetailResult result) {
    data = result.getAppInfo();

    String url = data.getSoftInfo().getIcon().getUrl();
    String title = data.getSoftInfo().getAppName();
    String server = getServerTypeName(data.getServerType());
    StringBuilder apkSizeAndCategory = new StringBuilder();

    // Only the first category is used, followed by a bullet and then the formatted APK size.
    // Without an APK file the line ends in ".0B".
    if (data.getCategoryCount() > 0) {
      apkSizeAndCategory.append(data.getCategory(0).getName());
      apkSizeAndCategory.append("•");
    }
    if (data.getSoftInfo().getApkFile() != null) {
      apkSizeAndCategory.append(StringUtils.formatSize(data.getSoftInfo().getApkFile().getFileSize(), 2));
    } else {
      apkSizeAndCategory.append(".0B");
    }

    final List<TagInfo> tags = data.getTagList();

    float firstDiscount = data.getDiscountInfo().getFirstDiscount();
    float continueDiscount = data.getDiscountInfo().getContinueDiscount();

    Logger.log(logTag, "url : " + url);
    Logger.log(logTag, "title : " + title);
    Logger.log(logTag, "server : " + server);
    Logger.log(logTag, "apkSizeAndCategory : " + apkSizeAndCategory);
    Logger.log(logTag, "firstDiscount : " + firstDiscount);
    Logger.log(logTag, "continueDiscount : " + continueDiscount);

    iconView.loadImage(url, ImageLoadOptions.getDefault());

    if (!TextUtils.isEmpty(server)) {
      serverView.setVisibility(VISIBLE);
      serverView.setText(server);
    } else {
      serverView.setVisibility(GONE);
    }

    // The listener is attached even when the badge is hidden below. It reads the ranking link from
    // data at tap time.
    rankingView.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        AccountNavigator.jumpToRankingList(data.getRankingInfo().getRankingLink());
        StatReporter.getInstance().newEvent().put("appName", data.getSoftInfo().getAppName())
            .put("pkgName", data.getSoftInfo().getPackageName()).report(1736);
      }
    });

    // Only ranks from 1 to 10 are shown; 0, negative values and 11 upward hide the badge.
    if (data.hasRankingInfo() && data.getRankingInfo().getRank() > 0 && data.getRankingInfo().getRank() <= 10) {
      rankingView.setText(String.valueOf(data.getRankingInfo().getRank()));
      rankingView.setVisibility(VISIBLE);
    } else {
      rankingView.setVisibility(GONE);
    }

    titleView.setText(title);
    apkSizeView.setText(apkSizeAndCategory.toString());
    // All discount children are hidden first, and then exactly one of them is shown. A
    // firstDiscount of at least 1 shows the price-protection icon. Otherwise 0.5 and 0.7 fill the
    // first-versus-continued pair, and equal values fill the single text.
    if (data.hasDiscountInfo()) {
      // 折扣处理
      discountLayout.setVisibility(VISIBLE);
      discountIcon.setVisibility(GONE);
      discountLayout.findViewById(R.id.layout_discount_first_recharge_diffent_from_other_recharge).setVisibility(GONE);
      discountLayout.findViewById(R.id.layout_discount_first_recharge_same_as_other_recharge).setVisibility(GONE);
      if (firstDiscount >= 1) {
        discountIcon.setVisibility(VISIBLE);
        setPriceProtectionIcon(data.getAppId());
        discountIcon.setOnClickListener(new OnClickListener() {
          @Override
          public void onClick(View v) {
            StatReporter.getInstance().newEvent().put("appName", data.getSoftInfo().getAppName())
                .put("pkgName", data.getSoftInfo().getPackageName()).report(1720);

            // A logged-in user is sent to the rule web page. Otherwise a JoinPriceProtectionEvent
            // is posted for a subscriber to handle.
            if (UserManager.getInstance().isLogined()) {
              Context context = ContextHolder.getInstance().getContext();
              AccountNavigator.jumpToWebPage(context, context.getString(R.string.price_protect_rule),
                  WebUrls.PRICE_PROTECT_RULE);
            } else {

              EventBus.getDefault().post(new JoinPriceProtectionEvent());
            }
          }
        });
      } else {
        // 两个折扣率不相等
        if (firstDiscount != continueDiscount) {
          // These sub-layouts are hidden above and made visible here as needed.
          LinearLayout layout = (LinearLayout) discountLayout
              .findViewById(R.id.layout_discount_first_recharge_diffent_from_other_recharge);

          layout.setVisibility(VISIBLE);

          TextView firstDiscountView = (TextView) layout.findViewById(R.id.tv_discount_first_recharge);
          TextView continueDiscountView = (TextView) layout.findViewById(R.id.tv_discount_other_recharge);

          firstDiscountView.setText(PriceFormatter.formatDiscount(firstDiscount));
          continueDiscountView.setText("续充" + PriceFormatter.formatDiscount(continueDiscount));
        } else {
          // 首充折扣和续充折扣相等
          LinearLayout layout = (LinearLayout) discountLayout
              .findViewById(R.id.layout_discount_first_recharge_same_as_other_recharge);
          layout.setVisibility(VISIBLE);

          TextView discountView = (TextView) layout.findViewById(R.id.tv_discount_first_recharge_and_other_recharge);

          discountView.setText(PriceFormatter.formatDiscount(firstDiscount));
        }
      }
    } else {
      discountLayout.setVisibility(GONE);
    }

    // Deferred until layout because getWidth returns 0 before the siblings are measured.
    titleView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        int screenWidth = DisplayUtils.getScreenWidth();
        int iconWidth = iconView.getWidth();
        int serverWidth = serverView.getWidth();
        int rankingWidth = ViewUtils.measureWidth(rankingView);
        //  检测优惠层
        int discountWidth = discountLayout.getWidth();
        int margin = DisplayUtils.dipToPx(context, 68);

        Logger.log(logTag, "screenWidth : " + screenWidth);
        Logger.log(logTag, "serverWidth : " + serverWidth);
        Logger.log(logTag, "rankingWidth : " + rankingWidth);
        Logger.log(logTag, "iconWidth : " + iconWidth);
        Logger.log(logTag, "discountWidth : " + discountWidth);

        // 标题最大宽度 = 屏幕宽度 - 剩余元素宽度(右，中间，左间隙)
        int maxWidth = screenWidth - iconWidth - discountWidth - margin - serverWidth - rankingWidth;

        titleView.setMaxWidth(maxWidth);

        // Cleared first so that the tag row is rebuilt from scratch.
        categoryLayout.removeAllViews();
        if (tags.size() > 0) {
          // The budget switches to the tag row's measured width. Tags are added greedily, and the
          // loop stops at the first one that doesn't fit, without trying later tags. With 300px,
          // an 8dp margin of 24px and tags measuring 100 and 150, the costs are 124 and then 174,
          // leaving 2px.
          maxWidth = categoryLayout.getMeasuredWidth();

          for (TagInfo tag : tags) {
            // Tags with no name are skipped without using any of the width budget.
            if (TextUtils.isEmpty(tag.getName())) {
              continue;
            }

            TextView tagView = createTagView(tag);
            LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.rightMargin = DisplayUtils.dipToPx(context, 8);

            int tagWidth = ViewUtils.measureWidth(tagView) + params.rightMargin;
            if (tagWidth <= maxWidth) {
              categoryLayout.addView(tagView, params);
              maxWidth -= tagWidth;
            } else {
              break;
            }
          }
        } else {
          // With no tags, the row shows the game's description text instead.
          LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

          categoryLayout.addView(createServerView(data), params);
        }

        // Removing itself makes the listener run once per setData, so later layout passes don't
        // rebuild the row.
        titleView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
      }
    });
  }

  /**
   * Picks the "done" drawable if PriceProtectManager reports the app as joined, and the default
   * price drawable otherwise.
   */
  private void setPriceProtectionIcon(long id){
    if (PriceProtectManager.getInstance().hasJoined(id)) {
      discountIcon.setImageResource(R.drawable.icon_price_protection_done);
    } else {
      discountIcon.setImageResource(R.drawable.pic_detail_price);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onHasJoinPriceProtectionEvent(HasJoinPriceProtectionEvent event) {
    // Ignores events with a negative app id, events arriving before setData, and events for
    // another app.
    if (event == null || event.getAppId() < 0) {
      return;
    }

    if (data == null || event.getAppId() != data.getAppId()) {
      return;
    }

    setPriceProtectionIcon(event.getAppId());
  }

  /**
   * Builds one single-line tag chip: 10sp grey text, 2dp side padding, end ellipsis and the tag
   * background.
   */
  private TextView createTagView(TagInfo tag) {
    TextView tv = new TextView(context);
    tv.setTextColor(Color.parseColor("#909399"));
    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.spToPx(context, 10));
    tv.setSingleLine();
    tv.setGravity(Gravity.CENTER);
    tv.setPadding(
        (int) (2 * DisplayUtils.getDensity()),
        0,
        (int) (2 * DisplayUtils.getDensity()),
        0);
    tv.setEllipsize(TextUtils.TruncateAt.END);
    tv.setText(tag.getName());
    tv.setBackgroundResource(R.drawable.bg_game_tag);

    return tv;
  }

  /**
   * Builds the fallback single-line description text at 11sp, used when the app has no tags.
   */
  private TextView createServerView(AppInfo appInfo) {
    TextView tv = new TextView(context);
    tv.setTextColor(context.getResources().getColor(R.color.font_gray_666));
    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.spToPx(context, 11));
    tv.setSingleLine();
    tv.setPadding(
        (int) (2 * DisplayUtils.getDensity()),
        0,
        (int) (2 * DisplayUtils.getDensity()),
        0);
    tv.setEllipsize(TextUtils.TruncateAt.END);
    tv.setText(appInfo.getSoftInfo().getDescription());
    tv.setSingleLine(true);

    return tv;
  }
}
