/*
 * Renders the header of a game detail page: cover, title, server-type label, APK size, a ranking
 * badge, a discount area and a row of clickable tags. setData reads everything from the
 * GameDetail's GameInfo and keeps that GameInfo for the click handlers and the event handler.
 * Title width and tag fitting depend on measured view widths, so they wait for a one-time global
 * layout callback. The view stays subscribed to EventBus while it exists or is attached, and a
 * price-protection event for the shown game swaps the discount icon.
 */
package com.ll.llgame.module.game.view.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.protocol.game.GameProtos;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.image.ImageOptions;
import com.veltevio.stat.api.StatManager;
import com.ll.llgame.R;
import com.ll.llgame.config.AppConfig;
import com.ll.llgame.core.manager.ActivityStack;
import com.ll.llgame.core.manager.AppJumper;
import com.ll.llgame.core.manager.UserInfoManager;
import com.ll.llgame.module.common.event.CommonEvents;
import com.ll.llgame.module.common.utils.PriceFormatter;
import com.ll.llgame.module.game.data.GameDetail;
import com.ll.llgame.module.game.data.PriceProtectionManager;
import com.xxlib.utils.FileSizeUtils;
import com.xxlib.utils.ScreenUtils;
import com.xxlib.utils.ViewUtils;
import com.xxlib.utils.log.Logger;
import com.xxlib.utils.color.ColorUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import app.model.GameInfo;

public class GameDetailTopDescHolder extends FrameLayout {

    /**
     * Tag used for every log line written by this view.
     */
    private final String TAG = "GameDetailTopDescHolder";

    private Context context;

    /**
     * Set by setData; click listeners and the event handler read this field when they run, so they
     * always use the most recently bound game.
     */
    private GameInfo gameInfo;

    private CommonImageView coverImage;
    private TextView titleView;
    private TextView serverView;
    private TextView apkSizeView;
    private LinearLayout categoryLayout;
    private FrameLayout discountLayout;
    private TextView rankingView;

    /**
     * Only assigned in the branch where the first-recharge discount is at least 1. It stays null
     * otherwise, which is why the event handler checks it before use.
     */
    private ImageView discountIcon;

    public GameDetailTopDescHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflation and the EventBus subscription both happen at construction, before any data is
        // bound.
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.holder_game_detail_top_desc, this);
        coverImage = (CommonImageView) findViewById(R.id.gp_iv_game_detail_top_desc);
        titleView = (TextView) findViewById(R.id.tv_game_detail_top_desc_title);
        serverView = (TextView) findViewById(R.id.tv_game_detail_top_desc_server);
        apkSizeView = (TextView) findViewById(R.id.tv_game_detail_top_desc_apk_size);
        categoryLayout = (LinearLayout) findViewById(R.id.layout_game_detail_top_desc_category);
        discountLayout = (FrameLayout) findViewById(R.id.root_holder_game_detail_top_desc_discount_item);
        rankingView = (TextView) findViewById(R.id.game_detail_ranking);

        // onAttachedToWindow registers again only if this one is gone, because EventBus throws
        // when the same subscriber is registered twice.
        EventBus.getDefault().register(this);
    }

    /**
     * Maps 0 to an empty label, 1 and 2 to their fixed labels, and any other value to an empty
     * label plus a log line. An empty label makes setData hide the server view.
     */
    private String getServerName(int type) {
        String serverName;

        switch (type) {
            case 0:
                serverName = "";
                break;
            case 1:
                serverName = "私服";
                break;
            case 2:
                serverName = "混服";
                break;
            default:
                serverName = "";
                Logger.log(TAG, "区服状态未定义");
                break;
        }

        return serverName;
    }

    /**
     * Binds one GameDetail. The visible parts are set at once, while title width and tags are
     * filled in on the next layout pass.
     */
    public void setData(final GameDetail gameDetail) {

        gameInfo = gameDetail.getGameInfo();

        String url = gameInfo.getBase().getIcon().getUrl();
        String title = gameInfo.getBase().getAppName();
        String server = getServerName(gameInfo.getServerType());
        String apkSize = FileSizeUtils.formatSize(gameInfo.getBase().getApkFile().getFileSize(), 2);
        final List<GameProtos.GameTag> tags = gameInfo.getTagsList();
        float firstDiscount = gameInfo.getDiscount().getFirstDiscount();
        float continueDiscount = gameInfo.getDiscount().getContinueDiscount();

        Logger.log(TAG, "url : " + url);
        Logger.log(TAG, "title : " + title);
        Logger.log(TAG, "server : " + server);
        Logger.log(TAG, "apkSize : " + apkSize);
        Logger.log(TAG, "firstDiscount : " + firstDiscount);
        Logger.log(TAG, "continueDiscount : " + continueDiscount);

        coverImage.setImage(url, ImageOptions.getDefault());

        if (!TextUtils.isEmpty(server)) {
            serverView.setVisibility(VISIBLE);
            serverView.setText(server);
        } else {
            serverView.setVisibility(GONE);
        }
        // The click target uses the ranking id of whatever game is bound when the click happens,
        // not the one bound here.
        rankingView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AppJumper.jumpToRanking(gameInfo.getRanking().getId());
                StatManager.getInstance().newEvent().put("appName", gameInfo.getBase().getAppName())
                        .put("pkgName", gameInfo.getBase().getPackageName())
                        .send(1736);
            }
        });

        // The badge is shown only for ranks 1 to 10: rank 3 shows "3", while rank 0, a negative
        // rank or rank 11 hides it.
        if (gameInfo.hasRanking()
                && gameInfo.getRanking().getRank() > 0 && gameInfo.getRanking().getRank() <= 10) {
            rankingView.setText(String.valueOf(gameInfo.getRanking().getRank()));
            rankingView.setVisibility(VISIBLE);
        } else {
            rankingView.setVisibility(GONE);
        }

        titleView.setText(title);
        apkSizeView.setText(apkSize);

        if (gameInfo.hasDiscount()) {
            discountLayout.setVisibility(VISIBLE);
            // A first discount of 1 or more shows the price-protection icon instead of discount
            // text. Lower values show either two texts or one, depending on whether the first and
            // continue discounts differ.
            if (firstDiscount >= 1) {
                discountIcon = (ImageView) discountLayout.findViewById(R.id.iv_discount_10);
                discountIcon.setVisibility(VISIBLE);
                setPriceProtectionIcon(gameInfo.getAppId());
                discountIcon.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StatManager.getInstance().newEvent().put("appName", gameInfo.getBase().getAppName())
                                .put("pkgName", gameInfo.getBase().getPackageName())
                                .send(1720);
                        if (UserInfoManager.getUserInfo().isLogined()) {
                            Context activity = ActivityStack.getInstance().getTopActivity();

                            // The top activity from ActivityStack is the context for the rule
                            // page, because this view holds no activity reference of its own.
                            AppJumper.jumpToWeb(activity, activity.getString(R.string.price_protect_rule),
                                    AppConfig.URL_PRICE_PROTECT_RULE);

                        } else {
                            // A user who is not logged in gets no page; a LoginRequiredEvent is
                            // posted for a subscriber elsewhere to handle.
                            EventBus.getDefault().post(new CommonEvents.LoginRequiredEvent());
                        }
                    }
                });
            } else {
                // For example, a first discount of 0.5 and a continue discount of 0.8 use the
                // two-text layout, and the second text gets the continue-recharge prefix. If both
                // are 0.5, the single-text layout is used.
                if (firstDiscount != continueDiscount) {
                    LinearLayout container = (LinearLayout) discountLayout
                            .findViewById(R.id.layout_discount_first_recharge_diffent_from_other_recharge);
                    container.setVisibility(VISIBLE);
                    TextView tvDiscountFirst = (TextView) container.findViewById(R.id.tv_discount_first_recharge);
                    TextView tvDiscountOtherRecharge = (TextView) container.findViewById(R.id.tv_discount_other_recharge);
                    tvDiscountFirst.setText(PriceFormatter.formatDiscount(firstDiscount));
                    tvDiscountOtherRecharge.setText("续充" + PriceFormatter.formatDiscount(continueDiscount));
                } else {
                    LinearLayout container = (LinearLayout) discountLayout
                            .findViewById(R.id.layout_discount_first_recharge_same_as_other_recharge);
                    container.setVisibility(VISIBLE);
                    TextView tvDiscount = (TextView) container.findViewById(R.id.tv_discount_first_recharge_and_other_recharge);
                    tvDiscount.setText(PriceFormatter.formatDiscount(firstDiscount));
                }
            }
        } else {
            discountLayout.setVisibility(GONE);
        }

        // Once laid out, fit the title and as many tags as possible into the remaining width
        titleView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The widths read here are valid only after layout, which is why this runs in the
                // global layout callback and not directly in setData.
                int screenWidth = ScreenUtils.getScreenWidth();

                int iconWidth = coverImage.getWidth();
                int serverWidth = serverView.getWidth();
                int rankingWidth = ViewUtils.getViewWidth(rankingView);
                int discountWidth = discountLayout.getWidth();

                int pandding = ScreenUtils.dip2px(context, 68f);
                Logger.log(TAG, "screenWidth : " + screenWidth);
                Logger.log(TAG, "serverWidth : " + serverWidth);
                Logger.log(TAG, "rankingWidth : " + rankingWidth);
                Logger.log(TAG, "iconWidth : " + iconWidth);
                Logger.log(TAG, "discountWidth : " + discountWidth);

                // The title gets the width left after the other header items. For example, screen
                // 1080, icon 200, discount 250, 68dp at density 3 (204), server 90 and ranking 60
                // leave 1080-200-250-204-90-60 = 276 px.
                titleView.setMaxWidth(screenWidth - iconWidth - discountWidth - pandding - serverWidth - rankingWidth);

                // Clears tags from an earlier setData so that binding again does not stack
                // duplicates.
                categoryLayout.removeAllViews();
                // The budget is the layout's current width, and each added tag's measured width is
                // subtracted from it.
                int categoryTotalWidth = categoryLayout.getWidth();
                if (tags != null) {
                    for (GameProtos.GameTag tag : tags) {
                        if (!TextUtils.isEmpty(tag.getName())) {
                            TextView tvCategory = createTagView(tag);
                            // An unspecified measure gives each tag its natural single-line width,
                            // since the tag is not yet in a parent.
                            tvCategory.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                            int tvWidth = tvCategory.getMeasuredWidth();
                            Logger.log(TAG, "text : " + tag.getName());
                            Logger.log(TAG, "tvWidth : " + tvWidth);
                            // Tags are added in order while they fit. With a width of 300 and tags
                            // of 120, 100 and 110, the first two are added (80 left) and the third
                            // stops the loop.
                            if (tvWidth <= categoryTotalWidth) {
                                categoryTotalWidth -= tvWidth;
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT);
                                params.rightMargin = ScreenUtils.dip2px(context, 8f);
                                categoryLayout.addView(tvCategory, params);
                            } else {
                                // The loop stops at the first tag that does not fit, so later,
                                // narrower tags are never tried.
                                break;
                            }
                        }
                    }
                }

                // The listener removes itself after one pass. Without that, every later layout
                // would reset the title width and rebuild the tag row.
                titleView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

    }


    /**
     * Expects discountIcon to be set. Both callers reach it only after that assignment or after
     * checking the field for null.
     */
    private void setPriceProtectionIcon(long appId) {
        if (PriceProtectionManager.getInstance().hasJoined(appId)) {
            discountIcon.setImageResource(R.drawable.icon_price_protection_done);
        } else {
            discountIcon.setImageResource(R.drawable.pic_detail_price);
        }
    }

    private TextView createTagView(final GameProtos.GameTag tag) {
        TextView tvTag = new TextView(context);

        // The colour comes from the tag's text-colour string, with common_red used as the fallback
        // passed to ColorUtils.
        tvTag.setTextColor(ColorUtils.parseColor(tag.getTextColor(), context.getResources().getColor(R.color.common_red)));
        tvTag.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.sp2px(context, 10f));
        tvTag.setSingleLine();
        tvTag.setGravity(Gravity.CENTER);
        // The horizontal padding is 2dp, converted to pixels with the screen density.
        tvTag.setPadding((int)(2 * ScreenUtils.getDensity()), 0, (int)(2 * ScreenUtils.getDensity()), 0);
        tvTag.setEllipsize(TextUtils.TruncateAt.END);

        tvTag.setText(tag.getName());
        // The background is mutated before its stroke is changed, so the colour applies only to
        // this tag and not to other views that draw the same drawable resource.
        tvTag.setBackgroundResource(R.drawable.bg_game_tag);
        ((GradientDrawable) tvTag.getBackground().mutate()).setStroke(1,
                ColorUtils.parseColor(tag.getBorderColor(), Color.parseColor("#F7CBC7")));

        tvTag.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AppJumper.jumpToTagGames(tag.getId(), tag.getName(), true, true);
                onTagClicked();
            }
        });

        return tvTag;
    }

    private void onTagClicked() {
        // Returns without sending a stat event when no game is bound or it has no base info.
        if (gameInfo == null || gameInfo.getBase() == null) {
            return;
        }

        StatManager.getInstance().newEvent().put("appName", gameInfo.getBase().getAppName())
                .put("pkgName", gameInfo.getBase().getPackageName())
                .send(1722);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHasJoinPriceProtectionEvent(CommonEvents.PriceProtectionJoinedEvent event) {
        // Ignores null events, negative app ids, events that arrive before an icon exists, and
        // events for any game other than the bound one.
        if (event == null || event.getAppId() < 0 || discountIcon == null || gameInfo == null
                || event.getAppId() != gameInfo.getAppId()) {
            return;
        }

        setPriceProtectionIcon(event.getAppId());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers again when the view is reattached after a detach; the check keeps a
        // subscription made at construction from being repeated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach means the bus stops holding this view while it is off screen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
