/*
 * Shows one voucher's details and lets the user claim it. onCreate binds the layout with
 * ButterKnife and attaches a VoucherDetailPresenter, then initViews reads the VoucherItem passed
 * in the launching intent and fills the texts and the status button. A tap on the status button
 * hands the item to the presenter, which answers through showUpgradeDialog, onReceiveFailure or
 * onReceiveSuccess. The last two rewrite the item's status and redraw the button from it. The
 * voucherItem field is the state every method reads, and onDestroy unbinds the views and detaches
 * the presenter.
 */
package com.ll.llgame.module.voucher.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import app.model.Game;
import com.proto.pb.VoucherReplies;
import config.WebUrls;
import com.ll.llgame.R;
import com.ll.llgame.core.helper.AccountNavigator;
import com.ll.llgame.core.helper.UserManager;
import com.ll.llgame.module.common.event.CommonEvents;
import com.ll.llgame.module.voucher.contract.VoucherContract;
import com.ll.llgame.module.voucher.presenter.VoucherDetailPresenter;
import com.ll.llgame.module.voucher.view.adapter.data.VoucherItem;
import app.util.TimeFormatter;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.dialog.CommonDialog;
import com.ll.llgame.view.dialog.DialogHelper;
import com.ll.llgame.view.widget.GPGameTitleBar;
import app.common.MoneyFormatter;
import app.common.ToastUtil;
import com.xxlib.utils.log.Logger;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 功 能： 代金券详情页面
 */
public class VoucherDetailActivity extends BaseActivity implements VoucherContract.DetailView {

    /**
     * These views are injected by ButterKnife.bind in onCreate and set back to null by unbind in
     * onDestroy, so they are only usable between those two calls.
     */
    @BindView(R.id.voucher_detail_title_bar)
    GPGameTitleBar mVoucherDetailTitle;
    @BindView(R.id.voucher_money_in_image)
    TextView mVoucherMoneyInImage;
    @BindView(R.id.voucher_name_in_image)
    TextView mVoucherNameInImage;
    @BindView(R.id.voucher_detail_name)
    TextView mVoucherName;
    @BindView(R.id.voucher_detail_money)
    TextView mVoucherMoney;
    @BindView(R.id.voucher_detail_time)
    TextView mVoucherTime;
    @BindView(R.id.voucher_detail_game)
    TextView mVoucherGame;
    @BindView(R.id.voucher_detail_desc)
    TextView mVoucherIntroduce;
    @BindView(R.id.voucher_upgrade)
    TextView mVoucherUpgrade;
    @BindView(R.id.voucher_detail_status)
    TextView mVoucherStatus;

    /**
     * Handle returned by ButterKnife.bind, kept so onDestroy can release the bindings.
     */
    private Unbinder unbinder;

    private VoucherContract.Presenter presenter;

    /**
     * Voucher shown on this page. It is set in initViews from the intent, and after each claim
     * attempt its voucher is replaced with a rebuilt copy that carries a new status.
     */
    private VoucherItem voucherItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher_detail);
        // Binding must come before initViews, which writes to the injected views.
        unbinder = ButterKnife.bind(this);

        presenter = new VoucherDetailPresenter();
        // The presenter is attached before any click can reach receiveVoucher.
        presenter.attachView(this);

        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Both fields stay null if onCreate did not reach their assignments, and these checks skip
        // the release in that case.
        if (unbinder != null) {
            unbinder.unbind();
        }

        if (presenter != null) {
            presenter.detachView();
        }
    }

    private void initViews() {

        mVoucherDetailTitle.setTitle(R.string.voucher_detail);
        mVoucherDetailTitle.setLeftIcon(R.drawable.icon_black_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mVoucherDetailTitle.setRightIcon(R.drawable.icon_question, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountNavigator.openWebPage(VoucherDetailActivity.this, "常见问题", WebUrls.URL_VOUCHER_HELP_DOC);
            }
        });

        // Requires the launching intent to carry extras holding a parcelable VoucherItem under
        // this key; every later step dereferences it.
        voucherItem = getIntent().getExtras().getParcelable("INTENT_KEY_OF_VOUCHER_DETAIL_DATA");

        // The price is hidden behind the VIP text when status is 1 and the user may not qualify.
        // For a logged-in user this happens only if their VIP level is below the voucher's; for a
        // guest it happens whenever status is 1. Example: status 1, voucher level 3 and user level
        // 5 shows the normal price.
        if (UserManager.getAccount().isLogined()) {
            if (VoucherItem.getStatus(voucherItem) == 1
                    && UserManager.getAccount().getVipLevel() < voucherItem.getVoucher().getVipLevel()) {
                showVipPrice();
            } else {
                showNormalPrice();
            }
        } else {
            if (VoucherItem.getStatus(voucherItem) == 1) {
                showVipPrice();
            } else {
                showNormalPrice();
            }
        }

        mVoucherNameInImage.setText(voucherItem.getVoucher().getName());
        mVoucherName.setText(voucherItem.getVoucher().getName());
        // Start and end times are scaled by 1000 in long arithmetic before being formatted into
        // the time-range string.
        mVoucherTime.setText(String.format(getString(R.string.try_play_task_list_time_txt),
                TimeFormatter.format(voucherItem.getVoucher().getStartTime() * 1000L),
                TimeFormatter.format(voucherItem.getVoucher().getEndTime() * 1000L)));

        // Joins game names with 、 between them and none after the last, so [A, B, C] gives A、B、C.
        // An empty list gives the no-applicable-games text instead.
        StringBuilder builder = new StringBuilder();
        List<Game> gameList = voucherItem.getVoucher().getGamesList();
        if (gameList.size() <= 0) {
            builder.append("暂无适用游戏");
        }
        for (int i = 0; i < gameList.size(); i++) {
            if (i != gameList.size() - 1) {
                builder.append(gameList.get(i).getGameName() + "、");
            } else {
                builder.append(gameList.get(i).getGameName());
            }
        }
        String gameText = builder.toString();

        mVoucherGame.setText(gameText);
        mVoucherIntroduce.setText(voucherItem.getVoucher().getDesc());

        // The reset comes first because only the disabled branches of updateStatusButton change
        // the enabled state. It restores enabled, white text and hidden before the status picks
        // the final look.
        resetStatusButton();
        updateStatusButton(VoucherItem.getStatus(voucherItem));
    }

    /**
     * Replaces the face value with ? and shows the upgrade hint, with the VIP minimum-order text
     * in place of the amount.
     */
    private void showVipPrice() {
        mVoucherMoneyInImage.setText("?");
        mVoucherUpgrade.setVisibility(View.VISIBLE);
        mVoucherMoney.setText(getString(R.string.voucher_detail_vip_min_order_amount_text));
    }

    /**
     * Shows the formatted face value. The order text includes the minimum amount only when
     * getMinCount is above zero, and that amount is cast to int for the format string.
     */
    private void showNormalPrice() {
        mVoucherMoneyInImage.setText(MoneyFormatter.format(voucherItem.getVoucher().getFaceValue()));
        mVoucherUpgrade.setVisibility(View.GONE);
        if (voucherItem.getVoucher().getMinCount() <= 0) {
            mVoucherMoney.setText(String.format(getString(R.string.voucher_money_symbol),
                    MoneyFormatter.format(voucherItem.getVoucher().getFaceValue())));
        } else {
            mVoucherMoney.setText(String.format(getString(R.string.voucher_money_symbol_with_min_count),
                    MoneyFormatter.format(voucherItem.getVoucher().getFaceValue()), (int) voucherItem.getVoucher().getMinCount()));
        }
    }

    /**
     * The status sets the button's look. 0 gives the common button with the get text, 1 a black
     * button with the gold V-level label, 2 to 4 disabled gray with their own texts, 5 to 8
     * hidden, and any other value disabled with the unknown text. Cases 0 and 1 do not re-enable
     * the view, so a view disabled earlier stays disabled.
     */
    private void updateStatusButton(int status) {
        switch (status) {
            case 0:
                mVoucherStatus.setBackgroundResource(R.drawable.common_btn_selector);
                mVoucherStatus.setTextColor(Color.WHITE);
                mVoucherStatus.setText(R.string.voucher_get);
                mVoucherStatus.setVisibility(View.VISIBLE);
                break;
            case 1:
                mVoucherStatus.setBackgroundResource(R.drawable.common_btn_black_selector);
                mVoucherStatus.setTextColor(getResources().getColor(R.color.font_gold_color));
                mVoucherStatus.setText(getVipLabel(voucherItem));
                mVoucherStatus.setVisibility(View.VISIBLE);
                break;
            case 2:
                mVoucherStatus.setBackgroundResource(R.drawable.bg_btn_ccc_border_without_radius);
                mVoucherStatus.setEnabled(false);
                mVoucherStatus.setText(R.string.voucher_has_got);
                mVoucherStatus.setTextColor(getResources().getColor(R.color.font_gray_999));
                mVoucherStatus.setVisibility(View.VISIBLE);
                break;
            case 3:
                mVoucherStatus.setBackgroundResource(R.drawable.bg_btn_ccc_border_without_radius);
                mVoucherStatus.setEnabled(false);
                mVoucherStatus.setText(R.string.voucher_no_remain);
                mVoucherStatus.setTextColor(getResources().getColor(R.color.font_gray_999));
                mVoucherStatus.setVisibility(View.VISIBLE);
                break;
            case 4:
                mVoucherStatus.setBackgroundResource(R.drawable.bg_btn_ccc_border_without_radius);
                mVoucherStatus.setEnabled(false);
                mVoucherStatus.setText(R.string.voucher_expiry);
                mVoucherStatus.setTextColor(getResources().getColor(R.color.font_gray_999));
                mVoucherStatus.setVisibility(View.VISIBLE);
                break;
            case 5:
            case 8:
                mVoucherStatus.setVisibility(View.GONE);
                break;
            case 6:
                mVoucherStatus.setVisibility(View.GONE);
                break;
            case 7:
                mVoucherStatus.setVisibility(View.GONE);
                break;
            default:
                mVoucherStatus.setBackgroundResource(R.drawable.bg_btn_ccc_border_without_radius);
                mVoucherStatus.setEnabled(false);
                mVoucherStatus.setText(R.string.voucher_un_know);
                mVoucherStatus.setVisibility(View.VISIBLE);
                mVoucherStatus.setTextColor(getResources().getColor(R.color.font_gray_999));
                break;
        }
    }

    /**
     * Baseline state, applied once in initViews before updateStatusButton.
     */
    private void resetStatusButton() {
        mVoucherStatus.setEnabled(true);
        mVoucherStatus.setTextColor(Color.WHITE);
        mVoucherStatus.setVisibility(View.GONE);
    }

    /**
     * Builds the label from the voucher's VIP level: level 3 gives V3专属.
     */
    private String getVipLabel(VoucherItem voucherItem) {
        return "V" + voucherItem.getVoucher().getVipLevel() + "专属";
    }

    /**
     * Wired by the generated view binding, which debounces taps; the presenter's reply comes back
     * through the view callbacks below.
     */
    @OnClick(R.id.voucher_detail_status)
    public void onClickReceiveVoucher() {
        presenter.receiveVoucher(voucherItem);
    }

    /**
     * The dialog states the voucher's VIP level. Its action button closes it and opens the VIP web
     * page, while the cancel button only closes it.
     */
    @Override
    public void showUpgradeDialog(VoucherItem voucherItem) {
        final int vipLevel = voucherItem.getVoucher().getVipLevel();

        CommonDialog dialog = new CommonDialog();
        dialog.title = getString(R.string.tips);
        dialog.content = "该代金券为VIP" + vipLevel + "及以上用户的专属代金券。您的等级暂不可领取哦";
        dialog.cancelText = getString(R.string.confirm);
        dialog.actionText = "提升等级";
        dialog.listener = new CommonDialog.DialogButtonListener() {
            @Override
            public void onActionClick(Dialog dialog, Context context) {
                dialog.cancel();
                AccountNavigator.openWebPage(VoucherDetailActivity.this, "VIP", WebUrls.URL_MY_VIP);
            }

            @Override
            public void onCancelClick(Dialog dialog, Context context) {
                dialog.cancel();
            }
        };

        DialogHelper.showDialog(this, dialog);
    }

    /**
     * A non-empty server message is toasted and suppresses the fallback texts. Known error codes
     * rewrite the item's status by rebuilding the voucher: 1010 to 3, 1011 to 4, 1012 to 5 and
     * 1015 to 2. Other codes leave the status as it is.
     */
    @Override
    public void onReceiveFailure(VoucherItem voucherItem, VoucherReplies.Error error) {
        Logger.log("VoucherDetailActivity", "onFailure error code : " + error.getCode());

        boolean messageExisting = false;
        if (!TextUtils.isEmpty(error.getMessage())) {
            ToastUtil.show(error.getMessage());
            messageExisting = true;
        }

        boolean finalMessageExisting = messageExisting;
        switch (error.getCode()) {
            case 1010:
                // 已经领取过了
                voucherItem.setVoucher(voucherItem.getVoucher().toBuilder().setStatus(3).build());
                if (!finalMessageExisting) {
                    ToastUtil.show("您已经领取过了哦~");
                }
                break;
            case 1011:
                voucherItem.setVoucher(voucherItem.getVoucher().toBuilder().setStatus(4).build());
                if (!finalMessageExisting) {
                    ToastUtil.show("来晚了，代金券被抢光了哦~");
                    ToastUtil.show("返回列表手动刷新时移除");
                }
                break;
            case 1012:
                voucherItem.setVoucher(voucherItem.getVoucher().toBuilder().setStatus(5).build());
                if (!finalMessageExisting) {
                    ToastUtil.show("您的VIP等级不够哦~");
                }
                break;
            case 1015:
                voucherItem.setVoucher(voucherItem.getVoucher().toBuilder().setStatus(2).build());
                if (!finalMessageExisting) {
                    ToastUtil.show("该代金券已经过期了~");
                    ToastUtil.show("返回列表手动刷新时移除");
                }
                break;
            default:
                if (!finalMessageExisting) {
                    ToastUtil.show("数据请求失败，请检查网络");
                }
                break;
        }

        // Reads the field this.voucherItem rather than the parameter of the same name, whose
        // status the switch above rewrote.
        updateStatusButton(VoucherItem.getStatus(this.voucherItem));
    }

    @Override
    public void onReceiveSuccess(VoucherReplies.ReceiveResult result) {

        // The remaining count is taken from the first result item and stays 0 when the result has
        // no items.
        int remainCount = 0;
        if (result.getItemsCount() > 0) {
            remainCount = result.getItems(0).getRemainCount();
        }

        CommonDialog commonDialog = new CommonDialog();
        commonDialog.title = getString(R.string.voucher_get_success);
        // Not cancelable, so the dialog closes only through its buttons.
        commonDialog.cancelable = false;
        // The default content fills the placeholder with an empty string; it is replaced below
        // when vouchers remain.
        commonDialog.content = getString(R.string.voucher_get_success_content, "");
        // With vouchers left the status becomes 1, otherwise 3. The remaining-count text is
        // colored red from offset 7, which assumes the placeholder starts at character 7 of the
        // formatted string. For example, remainCount 2 gives an 8-character text and a span from 7
        // to 15.
        if (remainCount > 0) {
            voucherItem.setVoucher(voucherItem.getVoucher().toBuilder().setStatus(1).build());

            String remainText = "（剩余" + remainCount + "张可领）";
            String content = getString(R.string.voucher_get_success_content, remainText);
            SpannableString spannableString = new SpannableString(content);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.common_red)), 7,
                    7 + remainText.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            commonDialog.content = spannableString;
        } else {
            voucherItem.setVoucher(voucherItem.getVoucher().toBuilder().setStatus(3).build());
        }

        // Posted after the status change so that subscribers can reload their voucher lists.
        EventBus.getDefault().post(new CommonEvents.RefreshVoucherEvent());

        commonDialog.cancelText = getString(R.string.confirm);
        commonDialog.actionText = getString(R.string.voucher_view_my_voucher);
        // The action button closes the dialog and opens the user's voucher list; the cancel button
        // only closes it.
        commonDialog.listener = new CommonDialog.DialogButtonListener() {
            @Override
            public void onActionClick(Dialog dialog, Context context) {
                dialog.cancel();
                AccountNavigator.openMyVouchers();
            }

            @Override
            public void onCancelClick(Dialog dialog, Context context) {
                dialog.cancel();
            }
        };

        DialogHelper.showDialog(this, commonDialog);

        // Redraws the button from the updated status after the dialog is shown.
        updateStatusButton(VoucherItem.getStatus(voucherItem));
    }

    @Override
    public BaseActivity getHostActivity() {
        // Gives the presenter this activity as its host.
        return this;
    }
}
