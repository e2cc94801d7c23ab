/*
 * Shows one account from a SaleItemState as a row: its name, its price (replaced by the resale
 * text when the exchange switch is on), a status button and a count text. Taps on the status
 * button or the count text post an AccountRecycleEvent carrying the row's item and account on the
 * default EventBus. The static click methods are the only route from a tap to the event. Build the
 * view with the constructor, then call setData for each item. Each call sets the texts, colors,
 * visibility and listeners again.
 */
package app.account.view;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ll.llgame.R;
import com.ll.llgame.databinding.HolderAccountForSaleChildBinding;

import app.ad.config.CloudSwitchManager;
import app.common.AppUtils;
import app.common.StringUtils2;
import app.exchange.sale.ExchangeManager;
import app.model.GameInfo;
import app.sale.event.AccountRecycleEvent;
import app.trade.model.SaleItemState;
import com.ll.llgame.utils.NumberUtils;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

public final class AccountForSaleHolderView extends FrameLayout {
    /**
     * Inflated and attached to this view in the constructor; the same object is also returned by
     * getBinding.
     */
    public final HolderAccountForSaleChildBinding binding;

    public AccountForSaleHolderView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        // With attachToRoot set to true, inflate adds the layout as this FrameLayout's child, so
        // no addView call is needed.
        HolderAccountForSaleChildBinding binding = HolderAccountForSaleChildBinding.inflate(LayoutInflater.from(getContext()), this, true);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(context), this, true)");
        this.binding = binding;
    }

    /**
     * Builds a fresh event from the row's item and account and posts it synchronously through the
     * default EventBus. onClickRecycleAgain posts an identical event.
     */
    public static final void onClickRecycle(SaleItemState data, View view) {
        Intrinsics.checkNotNullParameter(data, "$data");
        EventBus eventBus = EventBus.getDefault();
        AccountRecycleEvent event = new AccountRecycleEvent();
        event.setItem(data.getItem());
        event.setAccount(data.getAccount());
        eventBus.post(event);
    }

    public static final void onClickRecycleAgain(SaleItemState data, View view) {
        Intrinsics.checkNotNullParameter(data, "$data");
        EventBus eventBus = EventBus.getDefault();
        AccountRecycleEvent event = new AccountRecycleEvent();
        event.setItem(data.getItem());
        event.setAccount(data.getAccount());
        eventBus.post(event);
    }

    /**
     * Differs from the other two click methods only in setFromCount(true). That flag is the only
     * field that marks a tap as coming from the count text.
     */
    public static final void onClickRecycleWithFlag(SaleItemState data, View view) {
        Intrinsics.checkNotNullParameter(data, "$data");
        EventBus eventBus = EventBus.getDefault();
        AccountRecycleEvent event = new AccountRecycleEvent();
        event.setItem(data.getItem());
        event.setAccount(data.getAccount());
        event.setFromCount(true);
        eventBus.post(event);
    }

    public final HolderAccountForSaleChildBinding getBinding() {
        return this.binding;
    }

    /**
     * Every listener is assigned again on each call, so a reused view never fires with an earlier
     * SaleItemState.
     */
    public final void setData(final SaleItemState data) {
        // Read once, for the two getColor guards below.
        int sdkInt = Build.VERSION.SDK_INT;
        Intrinsics.checkNotNullParameter(data, "data");
        TextView nameTextView = this.binding.nameText;
        GameInfo account = data.getAccount();
        // The account must be present. checkNotNull throws before any text is set if it is null,
        // and the price steps below repeat the same check.
        Intrinsics.checkNotNull(account);
        nameTextView.setText(account.getName());
        TextView priceTextView = this.binding.priceText;
        Context appContext = AppUtils.getContext();
        int priceFormat = R.string.app_common_price_notation;
        Object[] priceArgs = new Object[1];
        GameInfo priceAccount = data.getAccount();
        Intrinsics.checkNotNull(priceAccount);
        // The price goes through NumberUtils.format with 2 as its second argument, then into the
        // price notation string, which is rendered as HTML.
        priceArgs[0] = NumberUtils.format(priceAccount.getPrice(), 2);
        priceTextView.setText(StringUtils2.fromHtml(appContext.getString(priceFormat, priceArgs)));
        // In the exchange version this replaces the price text just set on priceText with the
        // resale format.
        boolean isExchangeVersion = CloudSwitchManager.exchangeVersion;
        if (isExchangeVersion) {
            TextView resaleTextView = this.binding.priceText;
            Context resaleContext = AppUtils.getContext();
            int resaleFormat = R.string.yx_multi_resell_sale_txt_sale_after;
            Object[] resaleArgs = new Object[1];
            GameInfo resaleAccount = data.getAccount();
            Intrinsics.checkNotNull(resaleAccount);
            resaleArgs[0] = NumberUtils.format(resaleAccount.getPrice(), 2);
            resaleTextView.setText(StringUtils2.fromHtml(resaleContext.getString(resaleFormat, resaleArgs)));
        }
        // This default listener is attached before the checked test. The checked branch replaces
        // it, and the unchecked branch leaves it in place.
        this.binding.statusText.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                AccountForSaleHolderView.onClickRecycle(data, view);
            }
        });
        if (data.isChecked()) {
            this.binding.statusText.setBackgroundResource(R.drawable.bind_button_bg);
            // Context.getColor exists only from API 23. On older devices the text color is left as
            // the layout or an earlier bind set it.
            if (sdkInt >= 23) {
                this.binding.statusText.setTextColor(getContext().getColor(R.color.white));
            }
            this.binding.statusText.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    AccountForSaleHolderView.onClickRecycleAgain(data, view);
                }
            });
        } else {
            this.binding.statusText.setBackgroundResource(R.drawable.shape_fill_light_grey_radius_22);
            if (sdkInt >= 23) {
                this.binding.statusText.setTextColor(getContext().getColor(R.color.light_grey));
            }
            // setOnClickListener makes a view clickable again, so this call has to stay after that
            // assignment for an unchecked status to ignore taps.
            this.binding.statusText.setClickable(false);
        }
        // The count text always gets a listener. Only the visibility set below decides whether it
        // can be seen and tapped.
        this.binding.countText.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                AccountForSaleHolderView.onClickRecycleWithFlag(data, view);
            }
        });
        // The count text is shown only when the quick sale flag is exactly 1. Any other value, 0
        // or 2 for example, sets it to GONE, so it takes no space in the row.
        if (ExchangeManager.Companion.getInstance().getQuickSaleFlag(data.getItem()) == 1) {
            this.binding.countText.setVisibility(View.VISIBLE);
        } else {
            this.binding.countText.setVisibility(View.GONE);
        }
    }
}
