/*
 * Binds one AccountItem into the account detail card. setData fills the game header through
 * bindTopInformation, then the service name, the formatted time value, the remaining protection
 * days, an optional secondary-password row, the bound-phone label, the price and the badge. A
 * title view is shown only for selected items, and tapping it is checked in order: a logged-out
 * user is sent to login, a user with no phone number gets showBindPhoneDialog, and anyone else
 * gets showRefundDialog. That dialog multiplies the typed amount by 100, checks it with
 * isValidRefundAmount against a floor and the item's total count, and posts a
 * CommitCounterOfferEvent. isValidRefundAmount reads mData, so setData must have run first.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.databinding.HolderAccountDetailInformationBinding;

import org.greenrobot.eventbus.EventBus;

import app.model.SoftData;
import app.page.listener.AccountManager;
import app.ad.config.CloudSwitchManager;
import app.ad.config.UserInfoManager;
import app.client.core.module.common.event.AccountConsumeQAEvent;
import app.client.core.module.common.event.CommitCounterOfferEvent;
import account.validate.DiscountHelper;
import app.trade.model.AccountItem;
import app.dialog.DialogParams;
import app.dialog.DialogUtils;
import com.ll.llgame.utils.NumberUtils;
import app.domain.ImageOptions;
import app.common.DecimalInputFilter;
import app.common.DecimalMath;
import app.common.IntegerInputFilter;
import app.common.ScreenUtils;
import app.common.ServerTimeUtils;
import app.common.StringUtils2;
import app.common.TimeFormatUtils;
import app.common.ToastUtil;

public final class HolderAccountInformation extends BaseViewHolder<AccountItem> {
    public final HolderAccountDetailInformationBinding binding;

    public HolderAccountInformation(View itemView) {
        super(itemView);

        // The binding is created once per holder, and every later setData call reuses it, so each
        // branch below sets visibility explicitly for the item currently bound.
        binding = HolderAccountDetailInformationBinding.bind(itemView);
    }


    @Override
    public void setData(AccountItem data) {
        super.setData(data);

        ImageView badge = binding.badge;
        TextView date = binding.date;
        TextView value = binding.value;
        TextView note = binding.note;
        TextView textView = binding.title;

        // 头部描述
        bindTopInformation(data.getItem());

        String accountDesc = data.getServiceName();
        date.setText(accountDesc);
        String price = NumberUtils.formatNumber(data.getTime(), 2);
        String info = mContext.getString(R.string.exchange_detail_time_value, price);
        value.setText(info);
        TextView icon = binding.icon;
        // The button always posts an AccountConsumeQAEvent and carries no data from the item.
        icon.setOnClickListener(view -> {
            EventBus.getDefault().post(new AccountConsumeQAEvent());
        });
        // The click handler is installed only on the visible title, and its checks run when it is
        // tapped, so login and phone state are read at that moment rather than at bind time.
        if (!data.isSelected()) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setOnClickListener(view -> {
                if (!UserInfoManager.getUserInfo().isLoggedIn()) {
                    /* 未登录先登录账号 */
                    AccountManager.Companion.getInstance()
                            .requestLogin(mContext, null);
                    return;
                }

                if (TextUtils.isEmpty(UserInfoManager.getUserInfo().getPhoneNum())) {
                    showBindPhoneDialog();
                    return;
                }

                showRefundDialog();
            });
        }

        if (data.getAccountInfo() != null) {
            // The expire time is multiplied by 1000L to get milliseconds for comparison with the
            // server clock; the long literal keeps the multiplication from overflowing int.
            int remainingDays = TimeFormatUtils.diffDays(
                    data.getAccountInfo().getExpireTime() * 1000L, ServerTimeUtils.getServerTime()
            );
            // A difference of 0 is shown as 1, so the protection note never displays zero days.
            if (remainingDays == 0) {
                remainingDays = 1;
            }
            CharSequence noteContent = StringUtils2.formatText(getString(R.string.exchange_detail_protect),
                    remainingDays);
            note.setText(noteContent);
        }
        if (data.isFirst()) {
            // The row appears only for the first item whose secondary password differs from the
            // empty literal; every other case hides it.
            if (TextUtils.equals(data.getSecondaryPassword(), "")) {
                binding.row.setVisibility(View.GONE);
            } else {
                binding.row.setVisibility(View.VISIBLE);
                binding.name.setText(data.getSecondaryPassword());
            }
        } else {
            binding.row.setVisibility(View.GONE);
        }

        // The label needs both account info and a non-empty bound phone. When
        // CloudSwitchManager.exchangeVersion is set, the first text is replaced by one built with
        // a different prefix. INVISIBLE, unlike GONE, keeps the label's space in the layout.
        if (data.getAccountInfo() != null && !TextUtils.isEmpty(data.getAccountInfo().getBindPhone())) {
            binding.label.setVisibility(View.VISIBLE);
            binding.label.setText(StringUtils2.formatText(getString(R.string.exchange_detail_phone_number)
                    + data.getAccountInfo().getBindPhone()));
            if (CloudSwitchManager.exchangeVersion) {
                binding.label.setText(StringUtils2.formatText(getString(R.string.exchange_detail_change_wx_hint)
                        + data.getAccountInfo().getBindPhone()));
            }
        } else {
            binding.label.setVisibility(View.INVISIBLE);
        }

        // 12sp is converted to pixels for the current screen before the currency symbol size is
        // set.
        binding.price.setRMBSymbolSize((int) ScreenUtils.spToPx(mContext.getResources(),
                12.0F));
        binding.price.setText(mContext.getString(R.string.account_exchange_price,
                NumberUtils.formatNumber(data.getTotalCount(), 2)));
        binding.price.setTextColor(getColor(R.color.color_FF5300));

        if (data.isSecondary()) {
            badge.setVisibility(View.VISIBLE);
        } else {
            badge.setVisibility(View.GONE);
        }
        // Registering these view ids lets the adapter's child-click listener receive taps on the
        // header and the container.
        addOnClickListener(binding.accountDetailInformationTopDesc.getId());
        addOnClickListener(binding.container.getId());
    }

    /**
     * 绑定头部描述
     */
    public final void bindTopInformation(SoftData data) {
        // A null SoftData returns early and leaves the header views unchanged.
        if (data == null) {
            return;
        }

        // 绑定游戏图标
        binding.accountDetailInformationTopDesc.displayImage(data.getBase().getIcon().getUrl(),
                ImageOptions.forDetailIcon());

        // 绑定角标和游戏名称
        DiscountHelper.instance.updateDiscountIcon(data, binding.accountDetailInformationTopDesc);
        binding.extra.setText(data.getBase().getAppName());
    }

    /**
     * The positive button dismisses the dialog before opening the bind-phone page through
     * AccountManager, and the negative button only dismisses it.
     */
    public final void showBindPhoneDialog() {
        DialogParams dialogParams = new DialogParams();
        dialogParams.setShowTitle(true);
        dialogParams.setTitle(getString(R.string.dialog_title_hint));
        dialogParams.setMessage("\u8fd8\u4ef7\u524d\u8bf7\u5148\u7ed1\u5b9a\u624b\u673a\u53f7");
        dialogParams.setPositiveText(getString(R.string.dialog_bind_phone));
        dialogParams.setNegativeText(getString(R.string.dialog_cancel));
        dialogParams.setListener(new DialogParams.DialogButtonListener() {
            @Override
            public void onPositiveClick(Dialog dialog, Context context) {
                dialog.dismiss();

                AccountManager.Companion.getInstance()
                        .openBindPhone(mContext, null);
            }

            @Override
            public void onNegativeClick(Dialog dialog, Context context) {
                dialog.dismiss();
            }
        });

        DialogUtils.showOnMainThread(mContext, dialogParams);
    }

    public final void showRefundDialog() {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.dialog_exchange_refund_layout, null);
        EditText editText = (EditText) view.findViewById(R.id.editText);

        // The two input filters are applied to the field in array order, configured with 6 and 2
        // digits respectively.
        InputFilter[] filters = new InputFilter[2];
        IntegerInputFilter integerInputFilter = new IntegerInputFilter();
        integerInputFilter.setDigits(6);
        filters[0] = integerInputFilter;
        DecimalInputFilter decimalInputFilter = new DecimalInputFilter();
        decimalInputFilter.setDigits(2);
        filters[1] = decimalInputFilter;

        editText.setFilters(filters);

        DialogParams dialogParams = new DialogParams();
        dialogParams.setShowTitle(true);
        dialogParams.setTitle("\u8fd8\u4ef7");
        dialogParams.setMessage("\u5356\u5bb6\u964d\u4ef7\u540e\u5c06\u4f1a\u901a\u8fc7\u6d88\u606f\u4e2d\u5fc3\u901a\u77e5\u60a8");
        dialogParams.setBottomView(view);
        dialogParams.setSoftInputAdjust(true);
        dialogParams.setPositiveText("\u8fd8\u4ef7");
        dialogParams.setNegativeText(mContext.getString(R.string.dialog_cancel));
        dialogParams.setListener(new DialogParams.DialogButtonListener() {
            @Override
            public void onPositiveClick(Dialog dialog, Context context) {
                try {
                    // Empty or whitespace-only input shows a toast and returns without dismissing,
                    // so the dialog stays open.
                    String price = editText.getText().toString().trim();
                    if (TextUtils.isEmpty(price)) {
                        ToastUtil.showToast("\u8bf7\u8f93\u5165\u8981\u8fd8\u4ef7\u7684\u91d1\u989d");

                        return;
                    }

                    price = editText.getText().toString().trim();
                    // 元转换为分
                    price = DecimalMath.multiply(price, "100");
                    long refundPrice = (long) Double.parseDouble(price);
                    // On a failed check, isValidRefundAmount has already shown a toast and the
                    // dialog stays open so the user can correct the amount.
                    if (isValidRefundAmount(refundPrice)) {
                        dialog.dismiss();

                        CommitCounterOfferEvent counterOffer = new CommitCounterOfferEvent();
                        // The event carries the converted amount narrowed to int.
                        counterOffer.price = (int) refundPrice;
                        EventBus.getDefault().post(counterOffer);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();

                    ToastUtil.showToast("\u4ef7\u683c\u586b\u5199\u6709\u8bef");
                }
            }

            @Override
            public void onNegativeClick(Dialog dialog, Context context) {
                dialog.dismiss();
            }
        });

        DialogUtils.showOnMainThread(mContext, dialogParams);
    }

    /**
     * The amount is in the units produced by the ×100 conversion, so the floor of 600 rejects any
     * input below 6.00. The amount must also be strictly below mData.getTotalCount(): with a total
     * of 5000, 4999 passes and 5000 fails. Each rejection shows its own toast before returning
     * false.
     */
    public final boolean isValidRefundAmount(long amount) {
        if (amount < 100 * 6) {
            ToastUtil.showToast("\u8fd8\u4ef7\u91d1\u989d\u4e0d\u5f97\u4f4e\u4e8e6\u5143");
            return false;
        }

        if (amount >= mData.getTotalCount()) {
            ToastUtil.showToast("\u8fd8\u4ef7\u91d1\u989d\u5fc5\u987b\u5c0f\u4e8e\u5f53\u524d\u552e\u4ef7");
            return false;
        }

        return true;
    }
}
