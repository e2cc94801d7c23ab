/*
 * Supplies the discount label shown at the right of the game detail top block and the analytics
 * for it. bindDiscountInfo first hides all three label variants. It then shows at most one: a rate
 * badge, a voucher tip text or a price-protect tips layout, and logs an exposure code. Clicking a
 * variant posts its own EventBus event with the app id and logs a click code. trackEvent reports
 * the app name, package name and a game-type label with each code.
 */
package app.game.detail.topdesc;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.llgame.R;

import com.ll.llgame.module.common.event.ShowVoucherDiscountDialogEvent;
import com.ll.llgame.module.common.event.GameDetailDiscountEvent;
import com.ll.llgame.module.common.event.GameDetailPriceProtectEvent;
import account.validate.DiscountHelper;
import app.ad.config.CloudSwitchManager;
import app.analytics.Analytics;
import app.channel.AppConfig;
import app.common.ScreenUtils;
import app.download.code.StatusCodes;
import app.model.ChannelType;
import app.model.SoftData;

import org.greenrobot.eventbus.EventBus;

/**
 * 顶部信息包含折扣标
 */
public final class VoucherTopDescView extends BaseTopDescView {
    public VoucherTopDescView(Context context) {
        super(context);
    }

    @Override
    public int getRightLabelLayoutId() {
        // This layout is inflated into the base class stub, so getViewDiscount is non-null
        // whenever bindDiscountInfo runs.
        return R.layout.discount_label_layout;
    }

    @Override
    public void bindDiscountInfo(SoftData softData) {

        // For a blocked-download switch, that channel or game type 104, the whole label is hidden.
        // The return skips every child lookup and every tracking call.
        if (CloudSwitchManager.blockDownload || AppConfig.appProduct == ChannelType.PI_XXAppStore
                || softData.getAppInfo().getGameType() == 104) {
            getViewDiscount().setVisibility(View.GONE);
            return;
        }
        float discount = getSoftData().getDiscount().getRate();

        // All three variants are reset to hidden and wired to this view's click handler, so a
        // rebind never leaves an earlier variant showing.
        FrameLayout discountLayout = getViewDiscount().findViewById(R.id.discount_layout);
        discountLayout.setOnClickListener(this);
        discountLayout.setVisibility(View.GONE);

        TextView tvTip = getViewDiscount().findViewById(R.id.tv_tip);
        tvTip.setOnClickListener(this);
        tvTip.setVisibility(View.GONE);

        LinearLayout discountTipsLayout = getViewDiscount().findViewById(R.id.discount_tips_layout);
        discountTipsLayout.setVisibility(View.GONE);
        discountTipsLayout.setOnClickListener(this);

        if (getSoftData().hasDiscount()) {
            getViewDiscount().setVisibility(View.VISIBLE);
            // Only a rate strictly between 0 and 1 shows the badge, so 0.8 is formatted and shown.
            // A rate of 0, 1 or more falls through to the voucher tip text, and then to the tips
            // layout.
            if (discount > 0 && discount < 1) {
                discountLayout.setVisibility(View.VISIBLE);
                TextView tvDiscount = discountLayout.findViewById(R.id.tv_discount);
                tvDiscount.setText(DiscountHelper.instance.formatDiscount(discount));
            } else if (softData.getDiscount().getVoucherDiscountTips().length() > 0) {
                // A single-line tip gets a 13dp top padding; a tip containing a line break keeps
                // its existing padding.
                if (!softData.getDiscount().getVoucherDiscountTips().contains("\n")) {
                    tvTip.setPadding(tvTip.getPaddingStart(),
                            ScreenUtils.dipToPxInt(getContext(), 13),
                            tvTip.getPaddingEnd(),
                            tvTip.getPaddingBottom()
                    );
                }
                tvTip.setText(softData.getDiscount().getVoucherDiscountTips());
                tvTip.setVisibility(View.VISIBLE);
                trackEvent(StatusCodes.FIND_PAGE_SHOW_SHARD);
            } else {
                discountTipsLayout.setVisibility(View.VISIBLE);
            }
        } else {
            discountTipsLayout.setVisibility(View.VISIBLE);
        }
        // The tip text's exposure is logged in its own branch above, so this logs only the badge
        // or the tips layout, and at most one of them.
        if (discountLayout.getVisibility() == View.VISIBLE) {
            trackEvent(1841);
        } else if (discountTipsLayout.getVisibility() == View.VISIBLE) {
            trackEvent(1845);
        }
    }

    /**
     * 折扣标埋点
     */
    public final void trackEvent(int event) {
        Analytics.EventBuilder eb = Analytics.getInstance().newEventBuilder();
        // With no app info, the name and package are sent as null and the game type falls back to
        // −1, which is reported as "常规游戏". Only 106 is reported as "H5游戏".
        eb.put("appName", getSoftData().getAppInfo() == null
                ? null : getSoftData().getAppInfo().getAppName());
        eb.put("pkgName", getSoftData().getAppInfo() == null
                ? null : getSoftData().getAppInfo().getPkgName());
        int gameType = getSoftData().getAppInfo() == null ? -1 : getSoftData().getAppInfo().getGameType();
        eb.put("gameType", gameType == 106 ? "H5游戏" : "常规游戏");
        eb.send(event);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the content area first. Each label variant then posts its own
        // event with the app id and logs its own click code.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.discount_layout) {
            GameDetailDiscountEvent discountEvent = new GameDetailDiscountEvent();
            discountEvent.appId = getSoftData().getAppId();
            EventBus.getDefault().post(discountEvent);
            trackEvent(1842);
        } else if (id == R.id.discount_tips_layout) {
            GameDetailPriceProtectEvent tipEvent = new GameDetailPriceProtectEvent();
            tipEvent.appId = getSoftData().getAppId();
            EventBus.getDefault().post(tipEvent);
            trackEvent(1846);
        } else if (id == R.id.tv_tip) {
            ShowVoucherDiscountDialogEvent couponEvent = new ShowVoucherDiscountDialogEvent();
            couponEvent.appId = getSoftData().getAppId();
            EventBus.getDefault().post(couponEvent);
            trackEvent(StatusCodes.CLICK_FIND_PAGE_SHOW_SHARD);
        }
    }
}
