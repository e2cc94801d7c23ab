/*
 * Renders a voucher list row from VoucherData and opens the voucher dialog when the row is tapped.
 * setData first applies applyDefaultStyle (red gradient, extra views hidden) and then
 * applyColorByType, which may grey the card or show a used stamp. It then builds the price,
 * condition, validity, game list and remaining-time texts from the voucher info and status.
 * isUsableInGame and buildRemainTimeText decide which secondary text appears. openVoucherPage
 * picks the dialog mode and the analytics event from the voucher status.
 */
package com.ll.llgame.module.voucher.view.adapter.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.databinding.HolderVoucherBinding;
import com.ll.llgame.module.voucher.model.VoucherData;

import app.ad.config.ViewJumpManager;
import app.data.model.AppFonts;
import app.util.TimeFormatter;
import app.model.GameInfo;
import app.analytics.Analytics;
import app.common.MoneyFormatter;
import app.common.ScreenUtils;
import app.common.ServerTimeUtils;
import com.xxlib.utils.log.Logger;

import java.util.List;

public class VoucherHolder extends BaseViewHolder<VoucherData>
        implements View.OnClickListener {

    public HolderVoucherBinding binding;

    /**
     * The price text uses the app's bold typeface. The whole voucher layout is the click target
     * and is handled by onClick.
     */
    public VoucherHolder(View itemView) {
        super(itemView);
        binding = HolderVoucherBinding.bind(itemView);
        binding.voucherLayout.setOnClickListener(this);
        binding.voucherLayout.setShowDivider(true);
        binding.priceText.setTypeface(AppFonts.Companion
                .getInstance().getBoldTypeface());
    }

    @Override
    public void onClick(View v) {
        // Only clicks on the voucher layout id open the voucher page.
        if (v.getId() == R.id.layout_voucher) {
            openVoucherPage();
        }
    }

    /**
     * Every case sets the price, title and description colors. Types 4, 7 and 8 also switch the
     * card to a grey gradient, and types 7 and 8 show a stamp image in the middle icon. Nothing
     * here hides the middle icon or restores the red gradient; applyDefaultStyle must run first
     * for that.
     */
    public final void applyColorByType(int type) {
        switch (type) {
            case 0:
                binding.priceText.setTextColor(getColor(android.R.color.white));
                binding.titleText.setTextColor(getColor(android.R.color.white));
                binding.descText.setTextColor(getColor(R.color.common_text_color_ffc5b2));
                break;
            case 1:
                binding.priceText.setTextColor(getColor(android.R.color.white));
                binding.titleText.setTextColor(getColor(android.R.color.white));
                binding.descText.setTextColor(getColor(R.color.common_text_color_ffc5b2));
                break;
            case 2:
                binding.priceText.setTextColor(getColor(android.R.color.white));
                binding.titleText.setTextColor(getColor(android.R.color.white));
                binding.descText.setTextColor(getColor(R.color.common_text_color_ffc5b2));
                break;
            case 3:
                binding.priceText.setTextColor(getColor(android.R.color.white));
                binding.titleText.setTextColor(getColor(android.R.color.white));
                binding.descText.setTextColor(getColor(R.color.common_text_color_fff2f2f2));
                break;
            case 4:
                binding.priceText.setTextColor(getColor(android.R.color.white));
                binding.titleText.setTextColor(getColor(android.R.color.white));
                binding.descText.setTextColor(getColor(R.color.common_text_color_fff2f2f2));
                binding.voucherLayout.setGradientColors(Color.parseColor("#b8b8b8"), Color.parseColor("#cfcfcf"));
                break;
            case 5:
                binding.priceText.setTextColor(getColor(android.R.color.white));
                binding.titleText.setTextColor(getColor(android.R.color.white));
                binding.descText.setTextColor(getColor(R.color.common_text_color_ffc5b2));
                break;
            case 6:
                binding.priceText.setTextColor(getColor(android.R.color.white));
                binding.titleText.setTextColor(getColor(android.R.color.white));
                binding.descText.setTextColor(mContext.getResources().getColor(R.color.common_text_color_ffc5b2));
                break;
            case 9:
                binding.priceText.setTextColor(getColor(android.R.color.white));
                binding.titleText.setTextColor(getColor(android.R.color.white));
                binding.descText.setTextColor(mContext.getResources().getColor(R.color.common_text_color_ffc5b2));
                break;
            case 7:
                binding.priceText.setTextColor(getColor(android.R.color.white));
                binding.titleText.setTextColor(getColor(android.R.color.white));
                binding.descText.setTextColor(getColor(R.color.common_text_color_fff2f2f2));
                binding.middleIcon.setImageResource(R.mipmap.bg_voucher_used_0_cf19);
                binding.middleIcon.setVisibility(View.VISIBLE);
                binding.voucherLayout.setGradientColors(Color.parseColor("#b8b8b8"), Color.parseColor("#cfcfcf"));
                break;
            case 8:
                binding.priceText.setTextColor(getColor(android.R.color.white));
                binding.titleText.setTextColor(getColor(android.R.color.white));
                binding.descText.setTextColor(getColor(R.color.common_text_color_fff2f2f2));
                binding.middleIcon.setImageResource(R.mipmap.bg_voucher_used_1_cf19);
                binding.middleIcon.setVisibility(View.VISIBLE);
                binding.voucherLayout.setGradientColors(Color.parseColor("#b8b8b8"), Color.parseColor("#cfcfcf"));
                break;
            default:
                binding.priceText.setTextColor(getColor(android.R.color.white));
                binding.titleText.setTextColor(getColor(android.R.color.white));
                binding.descText.setTextColor(getColor(R.color.common_text_color_fff2f2f2));
                break;
        }
    }

    /**
     * True only when the status is 1, the game description is non-empty, and the type is not 2.
     * When true, setData shows the game description in place of the subtitle or validity text.
     */
    public final boolean isUsableInGame() {
        if (mData.getStatus() != 1) {
            return false;
        }

        if (TextUtils.isEmpty(mData.getInfo().getGameDesc())) {
            return false;
        }

        return VoucherData.getType(mData) != 2;
    }

    /**
     * Status 2 opens the dialog in mode 2 and reports event 2211 tagged with the "我的代金券" page.
     * Every other status opens mode 1 and reports event 1827 tagged with the "游戏详情页" page and a
     * game type label.
     */
    public final void openVoucherPage() {
        if (mData.getStatus() == 2) {
            ViewJumpManager.showVoucherDialog(mContext, mData, 2);
            Analytics.EventBuilder eventBuilder = Analytics.getInstance()
                    .newEventBuilder();
            eventBuilder.put("appName", mData.getAppName());
            eventBuilder.put("pkgName", mData.getPkgName());
            eventBuilder.put("voucherName", mData.getInfo().getName());
            eventBuilder.put("voucherID", mData.getInfo().getId() + "");
            eventBuilder.put("page", "我的代金券");
            eventBuilder.report(2211);
        } else {
            ViewJumpManager.showVoucherDialog(mContext, mData, 1);
            Analytics.EventBuilder eventBuilder = Analytics.getInstance()
                    .newEventBuilder();
            eventBuilder.put("appName", mData.getAppName());
            eventBuilder.put("pkgName", mData.getPkgName());
            eventBuilder.put("voucherName", mData.getInfo().getName());
            eventBuilder.put("voucherID", mData.getInfo().getId() + "");
            eventBuilder.put("page", "游戏详情页");
            // This check guards against a missing game or app info, so such vouchers are labelled
            // "常规游戏" and no null dereference occurs.
            boolean missingAppInfo = mData.getGame() == null || mData.getGame().getAppInfo() == null;
            // 106 为 H5 游戏类型
            if (!missingAppInfo && mData.getGame().getAppInfo().getGameType() == 106) {
                eventBuilder.put("gameType", "H5游戏");
            } else {
                eventBuilder.put("gameType", "常规游戏");
            }
            eventBuilder.report(1827);
        }
    }

    /**
     * Returns a short countdown label only when expiry is less than 96 hours away. The time
     * difference in seconds is converted to fractional hours, and each 24-hour band maps to a
     * fixed label.
     */
    public final String buildRemainTimeText(VoucherData data) {
        // Server time in milliseconds is divided down to seconds to match the seconds-based expire
        // time.
        long curTimeSecond = ServerTimeUtils.getServerTimeMillis() / 1000L;
        long expirTime = data.getInfo().getExpireTime();
        double hours = (expirTime - curTimeSecond) / 60.0 / 60.0;
        Logger.e("VoucherHolder", "expirTime : " + hours);
        // Already-expired vouchers (0 hours or less) and those 96 or more hours away get an empty
        // string. setData then hides the amount view for them.
        if (hours >= 96.0 || hours <= 0.0) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        builder.append(("("));

        // Bands are half-open and count whole days down. For example, 30 hours gives "(仅剩1天)",
        // 47.9 hours also gives 1 day, and 5 hours gives "(即将过期)".
        if (hours > 0.0 && hours < 24.0) {

            builder.append("即将过期");
        } else if (hours >= 24.0 && hours < 48.0) {

            builder.append("仅剩1天");
        } else if (hours >= 48.0 && hours < 72.0) {

            builder.append("仅剩2天");
        } else if (hours >= 72.0 && hours < 96.0) {

            builder.append("仅剩3天");
        }
        builder.append(")");
        return builder.toString();
    }

    /**
     * Restores the baseline look for a recycled holder: white price and title, the description
     * color, the red gradient, and hidden amount and middle icon. These are exactly what
     * applyColorByType and setData may have changed for a previous item.
     */
    public final void applyDefaultStyle() {
        binding.priceText.setTextColor(getColor(R.color.common_text_color_ffffffff));
        binding.titleText.setTextColor(getColor(R.color.common_text_color_ffffffff));
        binding.descText.setTextColor(mContext.getResources().getColor(R.color.common_text_color_ffc5b2));
        binding.amountText.setVisibility(View.GONE);
        binding.middleIcon.setVisibility(View.GONE);
        binding.voucherLayout.setGradientColors(Color.parseColor("#ff4e5b"), Color.parseColor("#fb7a5f"));
    }

    @Override
    public void setData(VoucherData data) {
        super.setData(data);
        // The default style must come before the type colors, because some type cases only add the
        // grey gradient or stamp on top of it.
        applyDefaultStyle();
        applyColorByType(VoucherData.getType(data));

        String title = data.getInfo().getName();
        String price = "";
        String condition = "";

        // Type 1 shows "?" as the price with the all-games string. Other types show the face value
        // truncated to int. A threshold of 0 or less shows "无门槛"; a threshold of 100.5 shows
        // "满100元使用".
        if (VoucherData.getType(data) == 1) {
            condition = getString(R.string.voucher_all_game_use);
            price = "?";
        } else {
            price = "" + (int) data.getInfo().getFaceValue();
            if (data.getInfo().getThreshold() <= 0f) {
                condition = "无门槛";
            } else {
                condition = "满" + (int) data.getInfo().getThreshold() + "元使用";
            }
        }

        // Sub-type 6 overrides the price and condition chosen above, whatever the type, with the
        // formatted amount and the auto-use string.
        if (data.getInfo().getSubType() == 6) {
            price = MoneyFormatter.formatMoney(data.getInfo().getAmount());
            condition = getString(R.string.voucher_auto_use);
        }

        // Start and expire times are in seconds. The text reads "<start>至<expire> 有效".
        String effectTime = TimeFormatter.formatDate(data.getInfo().getStartTime() * 1000L) + "至" + TimeFormatter.formatDate(data.getInfo().getExpireTime() * 1000L) + " 有效";
        String remainTime = buildRemainTimeText(data);

        StringBuilder builder = new StringBuilder();
        List<GameInfo> games = data.getInfo().getGamesList();
        if (games.size() <= 0) {
            builder.append("暂无适用游戏");
        } else {
            builder.append("适用于");
        }

        for (int i = 0; i < games.size(); i++) {
            builder.append(games.get(i).getName()).append(" ");
        }
        String supportGameDesc = builder.toString();

        Logger.e("VoucherHolder", "title : " + title);
        Logger.e("VoucherHolder", "money : " + price);
        Logger.e("VoucherHolder", "minOrderAmount : " + condition);
        Logger.e("VoucherHolder", "effectTime : " + effectTime);
        Logger.e("VoucherHolder", "supportGameDesc : " + supportGameDesc);
        Logger.e("VoucherHolder", "remainTime : " + remainTime);
        binding.descText.setText(title);

        // Length is measured before "¥" is added. "1000" has 4 characters and gets 30sp, while
        // "500" gets 40sp, so long prices still fit.
        if (price.length() >= 4) {
            binding.priceText.setTextSize(30f);
        } else {
            binding.priceText.setTextSize(40f);
        }
        binding.priceText.setRMBSymbolSize((int) ScreenUtils.spToPx(mContext.getResources(), 20));
        binding.priceText.setText("¥" + price);
        binding.titleText.setText(condition);
        // A voucher usable in a game shows its game description. Otherwise the subtitle is shown,
        // falling back to the validity period when the subtitle is empty.
        if (isUsableInGame()) {
            binding.expiryText.setText(data.getInfo().getGameDesc());
        } else {
            //副标题为空时显示有效期
            if (TextUtils.isEmpty(data.getInfo().getSubtitle())){
                binding.expiryText.setText(effectTime);
            }else {
                binding.expiryText.setText(data.getInfo().getSubtitle());
            }
        }
        binding.subtitleText.setText(supportGameDesc);

        // The countdown appears only for status 2 with type 6, and only when buildRemainTimeText
        // returned a non-empty label. Every other case hides the amount view.
        if (data.getStatus() == 2 &&
                VoucherData.getType(data) == 6) {
            if (TextUtils.isEmpty(remainTime)) {
                binding.amountText.setVisibility(View.GONE);
            } else {
                binding.amountText.setVisibility(View.VISIBLE);
                binding.amountText.setText(remainTime);
            }
        } else {
            binding.amountText.setVisibility(View.GONE);
        }

        // A flag value other than 0 or 1 leaves the left icon's visibility as the previous binding
        // left it.
        if (data.getInfo().getShowLeftIcon() == 1) {
            binding.leftIcon.setVisibility(View.VISIBLE);
        } else if (data.getInfo().getShowLeftIcon() == 0) {
            binding.leftIcon.setVisibility(View.GONE);
        }

        if (data.getInfo().getShowRightIcon() == 1) {
            binding.rightIcon.setVisibility(View.VISIBLE);

            // Types 7, 8 and 4 get the used-list icon; every other type gets the regular list
            // icon.
            if (VoucherData.getType(data) == 7
            || VoucherData.getType(data) == 8
            || VoucherData.getType(data) == 4) {
                binding.rightIcon.setImageResource(R.mipmap.voucher_used_list_icon);
            } else {
                binding.rightIcon.setImageResource(R.mipmap.voucher_list_icon);
            }

        } else {
            binding.rightIcon.setVisibility(View.GONE);
        }
    }
}
