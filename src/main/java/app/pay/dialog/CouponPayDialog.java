/*
 * Shows a discounted purchase inside the shared payment dialog: title, discount, discounted and
 * struck-through prices, the user's coin holding, and a checkbox that subtracts the balance from
 * the order amount. The base constructor calls createContentView before this constructor's body,
 * so the view fields already exist when the body fills them from the Builder. A preset amount
 * becomes the base override balance, minus welfare coins the coupon marks unusable, and getBalance
 * then drives the deduction text and whether coin payment is enabled.
 */
package app.pay.dialog;

import android.app.Activity;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.ll.llgame.R;

import account.validate.DiscountHelper;
import app.ad.config.UserInfoManager;
import app.common.MoneyFormatter;
import app.model.PayInfo;
import app.model.WelfareCoinInfo;
import app.pay.dialog.base.PayDialog;
import app.pay.dialog.item.ChannelItem;

import java.text.DecimalFormat;
import java.util.List;

public class CouponPayDialog extends PayDialog {
    /**
     * These view fields have no initializers because createContentView assigns them during the
     * base constructor, and an initializer here would run afterwards and overwrite them with null.
     */
    public TextView itemTitle;
    public TextView discountText;
    public TextView priceText;
    public TextView originalPriceText;
    public TextView tipText;
    public CheckBox checkBox;
    public TextView deductText;
    public TextView totalText;
    /**
     * Set only after the base constructor returns, so createContentView cannot read it;
     * getAvailableAmount dereferences it, so setCoupon needs a non-null value.
     */
    public final WelfareCoinInfo coupon;


    public CouponPayDialog(Builder builder) {
        super(builder.activity, builder.items, builder.payInfo);
        dismissListener = builder.listener;
        this.coupon = builder.coupon;
        itemTitle.setText(builder.title == null ? "" : builder.title);
        discountText.setText(String.format("%s折", DiscountHelper.instance.formatDiscount(builder.discount)));
        // Price times discount, to two places: price 100 and discount 0.8 give ¥80.00; with
        // discount left at its default 0 the product is 0 and formatAmount raises it to ¥0.01.
        priceText.setText(String.format("¥%s", formatAmount(builder.price * builder.discount, 2)));
        originalPriceText.setText(String.format("¥%s", formatAmount(builder.price, 2)));
        if (!TextUtils.isEmpty(builder.subtitle))
            titleView.setText(builder.subtitle);
        // -1 means no preset. Otherwise unusable welfare coins are removed: preset 50, welfare 10,
        // usable 0 gives an override balance of 40.
        if (builder.presetAmount != -1) {
            setOverrideBalance(builder.presetAmount - (builder.coupon.getUsable() == 1 ? 0 : builder.coupon.getWelfareCoin()));
        }
        String username = UserInfoManager.getUserInfo().getUserName();
        // getAvailableAmount adds unusable welfare coins back, so the tip shows 50 in that example
        // while getBalance still returns 40.
        String balanceStr = MoneyFormatter.format(getAvailableAmount());
        String hint = String.format("%s,您当前拥有%s果币", username, balanceStr);
        if (builder.coupon != null && builder.coupon.getWelfareCoin() > 0) {
            hint = builder.coupon.getUsable() == 1 ? String.format("%s,您当前拥有%s果币\n(含福利币%s)", username, balanceStr, formatAmount(builder.coupon.getWelfareCoin(), 2)) : String.format("%s,您当前拥有%s果币\n(含福利币%s，福利币不可用)", username, balanceStr, formatAmount(builder.coupon.getWelfareCoin(), 2));
        }
        tipText.setText(hint);
        // The smaller of balance and amount: balance 30 and amount 50 give "- ¥30".
        String deduct = String.format("- ¥%s", MoneyFormatter.format(getBalance() < payInfo.getAmount() ? getBalance() : payInfo.getAmount()));
        deductText.setText(deduct);
        totalText.setText(String.format("¥%s", MoneyFormatter.format(payInfo.getAmount())));
        // The listener is bound before setChecked so the checked branch recomputes total and
        // coin-pay state; CompoundButton calls it only on an actual change, so a layout that
        // starts checked would keep the full total set above.
        bindCheckListener();
        checkBox.setChecked(true);
    }

    @Override
    public View createContentView() {
        // Inflating with a null root drops the layout's root params, so full-width, wrap-height
        // params are set explicitly.
        View content = LayoutInflater.from(activity).inflate(R.layout.coupon_pay_content, null, false);
        content.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        itemTitle = (TextView) content.findViewById(R.id.tv_title);
        discountText = (TextView) content.findViewById(R.id.tv_discount);
        priceText = (TextView) content.findViewById(R.id.tv_price);
        originalPriceText = (TextView) content.findViewById(R.id.tv_original_price);
        // Strike-through is added to the paint's existing flags.
        originalPriceText.getPaint().setFlags(originalPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tipText = (TextView) content.findViewById(R.id.tv_tip);
        checkBox = (CheckBox) content.findViewById(R.id.checkbox);
        deductText = (TextView) content.findViewById(R.id.tv_deduct);
        totalText = (TextView) content.findViewById(R.id.tv_total);
        return content;
    }

    public final void bindCheckListener() {
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Amount 50 and balance 30 show ¥20 and "- ¥30"; updateSelection still
                    // disables coin pay because 30 does not cover 50.
                    float deduct = getBalance() < payInfo.getAmount() ? getBalance() : payInfo.getAmount();
                    totalText.setText(String.format("¥%s", MoneyFormatter.format(payInfo.getAmount() - deduct)));
                    String deductStr = String.format("- ¥%s", MoneyFormatter.format(deduct));
                    deductText.setText(deductStr);
                    updateSelection(true);
                } else {
                    totalText.setText(String.format("¥%s", MoneyFormatter.format(payInfo.getAmount())));
                    String deductStr = String.format("- ¥%s", MoneyFormatter.format(0f));
                    deductText.setText(deductStr);
                    updateSelection(false);
                }
            }
        });
    }

    /**
     * Returns getBalance when welfare coins are usable (usable == 1), otherwise getBalance plus
     * the welfare coins.
     */
    public final float getAvailableAmount() {
        float avaliableAmount = getBalance();
        if (coupon.getUsable() == 1) {
            return avaliableAmount;
        } else {
            avaliableAmount += coupon.getWelfareCoin();
        }

        return avaliableAmount;
    }

    /**
     * Pattern is "0." plus bits zeros, so bits 2 gives "0.00" and 3.456 prints as 3.46; anything
     * below 0.01, negatives included, prints as 0.01.
     */
    public final String formatAmount(float amount, int bits) {
        if (amount < 0.01f) {
            amount = 0.01f;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("0.");
        for (int i = 0; i < bits; ++i) {
            builder.append("0");
        }
        return new DecimalFormat(builder.toString()).format(amount);
    }

    public static class Builder {
        public Activity activity;
        public List<ChannelItem> items;
        public PayInfo payInfo;
        public float discount;
        public PayDialog.DismissListener listener;
        public String title = "";
        public String subtitle = "";
        public float price;
        public WelfareCoinInfo coupon;
        public float presetAmount = -1;

        public Builder(Activity activity, List<ChannelItem> items, PayInfo payInfo) {
            this.activity = activity;
            this.items = items;
            this.payInfo = payInfo;
        }

        public Builder setPresetAmount(float amount) {
            presetAmount = amount;
            return this;
        }

        public Builder setDiscount(float discount) {
            this.discount = discount;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setPrice(float price) {
            this.price = price;
            return this;
        }

        public Builder setListener(PayDialog.DismissListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder setCoupon(WelfareCoinInfo coupon) {
            this.coupon = coupon;
            return this;
        }

        public CouponPayDialog build() {
            return new CouponPayDialog(this);
        }
    }

}
