/*
 * Connects each annotated view field of DiscountActivity to its view in the layout, and clears
 * them again on unbind. The constructor looks up every field by its resource id and checks its
 * type. unbind sets the same fields to null and can run only once per binder instance.
 */
package com.ll.llgame.module.recharge_welfare.view;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.NoPasteEditText;

/**
 * Returned to the activity as an Unbinder, so unbind undoes the assignments made by the
 * constructor.
 */
public class DiscountActivity_ViewBinding implements Unbinder {

    /**
     * Holds the activity while bindings are active. unbind clears it, which is how a repeated
     * unbind is detected.
     */
    private DiscountActivity target;

    /**
     * Searches source for each id in turn. Every lookup is required, so a missing view or one of a
     * different class fails with an error naming the field in the quoted description, and later
     * fields stay unassigned.
     */
    public DiscountActivity_ViewBinding(DiscountActivity target, View source) {
        this.target = target;

        // The description string is used only in the failure message, so it must name the field
        // being assigned.
        target.mGameIcon = Utils.findRequiredViewAsType(source, R.id.image_game, "field 'mGameIcon'", CommonImageView.class);
        target.mGameName = Utils.findRequiredViewAsType(source, R.id.text_game_name, "field 'mGameName'", TextView.class);
        target.mInputMoney = Utils.findRequiredViewAsType(source, R.id.input_discount_money, "field 'mInputMoney'", NoPasteEditText.class);
        target.mDiscount = Utils.findRequiredViewAsType(source, R.id.text_discount_number, "field 'mDiscount'", TextView.class);
        target.mPayMoney = Utils.findRequiredViewAsType(source, R.id.text_amount_money, "field 'mPayMoney'", TextView.class);
        target.mRechargeButton = Utils.findRequiredViewAsType(source, R.id.button_recharge, "field 'mRechargeButton'", TextView.class);
        target.mRechargeDesc = Utils.findRequiredViewAsType(source, R.id.text_recharge_desc, "field 'mRechargeDesc'", TextView.class);
        target.mVoucherPrice = Utils.findRequiredViewAsType(source, R.id.text_money_for_pay, "field 'mVoucherPrice'", TextView.class);
        target.mVoucherLimitDesc = Utils.findRequiredViewAsType(source, R.id.text_limit_for_pay, "field 'mVoucherLimitDesc'", TextView.class);
        target.mVoucherDesc = Utils.findRequiredViewAsType(source, R.id.text_card_desc, "field 'mVoucherDesc'", TextView.class);
        target.mVoucherRechargeButton = Utils.findRequiredViewAsType(source, R.id.button_experience_by_pay, "field 'mVoucherRechargeButton'", TextView.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar_discount, "field 'mTitleBar'", GPGameTitleBar.class);
        target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", FrameLayout.class);
        target.mBigDiscountNumber = Utils.findRequiredViewAsType(source, R.id.text_large_discount_number, "field 'mBigDiscountNumber'", TextView.class);
        target.mRechargeDeclare = Utils.findRequiredViewAsType(source, R.id.tv_recharge_state, "field 'mRechargeDeclare'", TextView.class);
        target.mInputContact = Utils.findRequiredViewAsType(source, R.id.input_welfare_contact, "field 'mInputContact'", EditText.class);
        target.mButtonNotice = Utils.findRequiredViewAsType(source, R.id.button_welfare_notice, "field 'mButtonNotice'", TextView.class);
        target.mQQTips = Utils.findRequiredViewAsType(source, R.id.text_welfare_qq_contact, "field 'mQQTips'", TextView.class);
        target.mLayoutVoucher = Utils.findRequiredViewAsType(source, R.id.layout_voucher, "field 'mLayoutVoucher'", LinearLayout.class);
        target.mLayoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'mLayoutRoot'", LinearLayout.class);
        target.mTvDescTitle = Utils.findRequiredViewAsType(source, R.id.tv_recharge_desc_title, "field 'mTvDescTitle'", TextView.class);
    }

    /**
     * Clears every field the constructor assigned, so the activity no longer holds its views.
     */
    @Override
    public void unbind() {
        DiscountActivity target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, using the local copy, so the
        // binder never keeps the activity past this point.
        this.target = null;

        // Each field set in the constructor must be cleared here too. A field added there but not
        // here would keep its view referenced.
        target.mGameIcon = null;
        target.mGameName = null;
        target.mInputMoney = null;
        target.mDiscount = null;
        target.mPayMoney = null;
        target.mRechargeButton = null;
        target.mRechargeDesc = null;
        target.mVoucherPrice = null;
        target.mVoucherLimitDesc = null;
        target.mVoucherDesc = null;
        target.mVoucherRechargeButton = null;
        target.mTitleBar = null;
        target.mLayoutContent = null;
        target.mBigDiscountNumber = null;
        target.mRechargeDeclare = null;
        target.mInputContact = null;
        target.mButtonNotice = null;
        target.mQQTips = null;
        target.mLayoutVoucher = null;
        target.mLayoutRoot = null;
        target.mTvDescTitle = null;
    }
}
