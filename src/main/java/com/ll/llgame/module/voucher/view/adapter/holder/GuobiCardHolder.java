/*
 * Renders a voucher card row from VoucherData. The constructor looks up the views, attaches a
 * click handler that opens the voucher dialog and reports an analytics event, and draws a grey
 * rounded background behind the bottom section. Each setData call first restores the enabled look
 * with resetStyle and then lets applyStateStyle grey out or stamp the card by voucher type. It
 * then fills the name, expiry, face value, remaining amount and applicable-game list. Holders are
 * reused across rows, so every style change must be undone by resetStyle.
 */
package com.ll.llgame.module.voucher.view.adapter.holder;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.voucher.model.VoucherData;

import app.ad.config.UserInfoManager;
import app.ad.config.ViewJumpManager;
import app.util.TimeFormatter;
import app.model.GameInfo;
import app.analytics.Analytics;
import core.support.view.drawable.BottomSheet;
import app.common.MoneyFormatter;
import app.common.NumberFormatUtil;
import app.common.ScreenUtils;

import java.util.List;

public class GuobiCardHolder extends BaseViewHolder<VoucherData> {
    public final RelativeLayout cardLayout;
    public final ImageView iconImage;
    public final TextView nameText;
    public final TextView expiryText;
    public final TextView faceValueText;
    public final TextView currencyText;
    public final TextView amountText;
    public final TextView gameListText;
    public final ImageView stampImage;
    public final LinearLayout leftLayout;

    public GuobiCardHolder(View itemView) {
        super(itemView);

        cardLayout = itemView.findViewById(R.id.card_layout);
        iconImage = itemView.findViewById(R.id.icon_image);
        nameText = itemView.findViewById(R.id.guobi_name_text);
        expiryText = itemView.findViewById(R.id.guobi_card_expiry_text);
        faceValueText = itemView.findViewById(R.id.guobi_face_value_text);
        currencyText = itemView.findViewById(R.id.guobi_currency_text);
        amountText = itemView.findViewById(R.id.guobi_amount_text);
        gameListText = itemView.findViewById(R.id.guobi_card_game_desc_text);
        stampImage = itemView.findViewById(R.id.stamp_image);
        leftLayout = itemView.findViewById(R.id.left_layout);

        // The handler reads mData when the click happens, so it always acts on the item most
        // recently bound. It opens the dialog in mode 2 and reports event 2236 with the voucher
        // name and id.
        itemView.setOnClickListener(v -> {
            ViewJumpManager.showVoucherDialog(mContext, mData, 2);
            Analytics.EventBuilder eventBuilder = Analytics.getInstance()
                    .newEventBuilder();
            eventBuilder.put("voucherName", mData.getInfo().getName());
            eventBuilder.put("voucherID", mData.getInfo().getId() + "");
            eventBuilder.report(2236);
        });

        View bottomSheetView = itemView.findViewById(R.id.bottom_sheet_view);
        BottomSheet.Builder sheetBuilder = new BottomSheet.Builder();
        sheetBuilder.setTopOffset(-10);
        sheetBuilder.setBottomOffset(0);
        sheetBuilder.setColor(Color.parseColor("#DFDFDF"));
        // A 12sp corner radius is converted to pixels for the current display.
        sheetBuilder.setCornerRadius((int) ScreenUtils.spToPx(mContext.getResources(), 12));
        // The current user's uin, as a string, becomes the drawable's tag.
        String uin = "" + UserInfoManager.getUserInfo().getUin();
        sheetBuilder.setTag(uin);
        bottomSheetView.setBackground(sheetBuilder.build());
    }

    /**
     * Types 6, 8 and 9 change only when no balance is left. Type 7 is always greyed, shifted and
     * stamped. Any other type is disabled and greyed but keeps its margin and gets no stamp.
     */
    public final void applyStateStyle(VoucherData voucherData){
        switch (VoucherData.getType(voucherData)) {
            case 6:
            case 8:
            case 9:
                // The remaining balance is face value minus used amount. For example, 50 - 50 = 0
                // takes this branch, while 50 - 20 = 30 leaves the card in its reset style.
                if (mData.getInfo().getFaceValue() - mData.getInfo().getUsedAmount() <= 0f) {
                    ((RelativeLayout.LayoutParams)leftLayout.getLayoutParams()).leftMargin = (int) ScreenUtils.dipToPxFloat(mContext, 66);
                    cardLayout.setEnabled(false);
                    currencyText.setTextColor(mContext.getResources().getColor(R.color.common_text_color_9a9a9a));
                    amountText.setTextColor(mContext.getResources().getColor(R.color.common_text_color_9a9a9a));
                    stampImage.setVisibility(View.VISIBLE);
                    stampImage.setImageResource(R.mipmap.icon_guobi_finish_stamp);
                    iconImage.setImageResource(R.mipmap.icon_guobi_disable);
                }
                break;
            case 7:
                cardLayout.setEnabled(false);
                ((RelativeLayout.LayoutParams)leftLayout.getLayoutParams()).leftMargin = (int) ScreenUtils.dipToPxFloat(mContext, 66);
                currencyText.setTextColor(mContext.getResources().getColor(R.color.common_text_color_9a9a9a));
                amountText.setTextColor(mContext.getResources().getColor(R.color.common_text_color_9a9a9a));
                stampImage.setVisibility(View.VISIBLE);
                stampImage.setImageResource(R.mipmap.bg_voucher_used_0_cf19);
                iconImage.setImageResource(R.mipmap.icon_guobi_disable);
                break;
            // This branch does not touch the stamp or the margin, so it relies on resetStyle
            // having hidden the stamp and zeroed the margin.
            default:
                cardLayout.setEnabled(false);
                currencyText.setTextColor(mContext.getResources().getColor(R.color.common_text_color_9a9a9a));
                amountText.setTextColor(mContext.getResources().getColor(R.color.common_text_color_9a9a9a));
                iconImage.setImageResource(R.mipmap.icon_guobi_disable);
                break;
        }
    }

    /**
     * Undoes every change applyStateStyle can make: enabled state, icon, text colors, stamp
     * visibility and left margin. A recycled holder would otherwise keep the previous card's
     * disabled look.
     */
    public final void resetStyle(){
        cardLayout.setEnabled(true);
        iconImage.setImageResource(R.mipmap.icon_guobi_enable);
        currencyText.setTextColor(mContext.getResources().getColor(R.color.common_text_color_ff4e5b));
        amountText.setTextColor(mContext.getResources().getColor(R.color.common_text_color_404040));
        stampImage.setVisibility(View.GONE);
        ((RelativeLayout.LayoutParams)leftLayout.getLayoutParams()).leftMargin = 0;
    }

    @Override
    public void setData(VoucherData data) {
        super.setData(data);
        // The reset must run before the state style, because the state branches only set the views
        // they change.
        resetStyle();
        applyStateStyle(data);
        String name = data.getInfo().getName();
        // Expire time is in seconds; the text reads "valid until <date>". It is replaced by an
        // empty string when NumberFormatUtil treats the time as invalid, which clears the view.
        String expiryText = String.format("有效期至%s", TimeFormatter.formatDate(data.getInfo().getExpireTime() * 1000L));
        if (NumberFormatUtil.isInvalidTime(data.getInfo().getExpireTime())) {
            expiryText = "";
        }
        // The int cast truncates, so a face value of 9.9 shows as "面值：9元". This local and
        // expiryText shadow the view fields of the same names, which is why this. is used when
        // setting them below.
        String faceValueText = String.format("面值：%s元", (int) data.getInfo().getFaceValue());
        // 剩余抵扣金额
        String voucherSurplus = MoneyFormatter.formatAmount(mData.getInfo().getFaceValue() - mData.getInfo().getUsedAmount());
        // 设置金额数字格式
        SpannableString strSpannableString = new SpannableString(voucherSurplus);
        // 末尾两个字符使用较小字号
        if (strSpannableString.length() > 2) {
            // Only the last two characters are set to 15sp. If the formatted text were "12.50",
            // only "50" would shrink. With two or fewer characters no span is set, and the whole
            // text keeps the view's size.
            strSpannableString.setSpan(new AbsoluteSizeSpan((int) ScreenUtils.spToPx(mContext.getResources(), 15)),
                    strSpannableString.length() - 2, strSpannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        StringBuilder builder = new StringBuilder();
        List<GameInfo> games = data.getInfo().getGamesList();
        // An empty list shows a "no applicable games" message. Otherwise "适用于" is followed by each
        // name and a space: games A and B give "适用于A B ". The list itself must not be null.
        if (games.size() <= 0) {
            builder.append("暂无适用游戏");
        } else {
            builder.append("适用于");
        }

        for (int i = 0; i < games.size(); i++) {
            builder.append(games.get(i).getName()).append(" ");
        }
        String supportGameDesc = builder.toString();

        nameText.setText(name);
        this.expiryText.setText(expiryText);
        this.faceValueText.setText(faceValueText);
        gameListText.setText(supportGameDesc);
        amountText.setText(strSpannableString);
    }
}
