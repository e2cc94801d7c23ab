/*
 * Renders the recycle-voucher card for a VoucherQueryPacket. setData builds the tip texts and grid
 * adapters on the first bind, adds the low-discount voucher card once, sets up the agreement row
 * and confirm background, and then calls showVoucherList with the packet's current type. Tab
 * clicks change nothing in the holder: onClick only passes the tapped VoucherType to the packet's
 * listener, and the visible section changes only when showVoucherList runs. The confirm button
 * always reports analytics. When the packet is enabled, it calls the confirm listener only if the
 * agreement box is checked. The texts, adapters and container children persist across rebinds of
 * the same holder.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.databinding.HolderRecycleAllVoucherBinding;
import com.ll.llgame.databinding.ViewGameRecycleVoucherBinding;
import com.ll.llgame.module.exchange.adapter.RecycleVoucherAdapter;
import com.ll.llgame.module.exchange.view.widget.GameRecycleVoucherView;

import app.analytics.Analytics;
import app.ad.config.ViewJumpManager;
import app.trade.model.VoucherQueryPacket;
import app.model.VoucherInfo;
import app.proto.model.VoucherType;
import app.common.ScreenUtils;
import app.common.ToastUtil;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * 回收的所有的账号卷
 */
@SuppressLint("UseCompatLoadingForDrawables")
public final class RecycleAllVoucherHolder extends
        BaseViewHolder<VoucherQueryPacket> implements View.OnClickListener {
    /**
     * View binding for the item layout, created once in the constructor and used by every method
     * here.
     */
    public final HolderRecycleAllVoucherBinding binding;
    /**
     * Created on the first bind whose items list is non-null and kept for every later bind; null
     * until then.
     */
    public RecycleVoucherAdapter universalAdapter;
    /**
     * Created on the first bind whose extras list is non-null and kept afterward, like
     * universalAdapter.
     */
    public RecycleVoucherAdapter coolAdapter;
    /**
     * Tip text with a trailing link, built once in setData; universalText and coolText are rebuilt
     * only while either is null.
     */
    public SpannableStringBuilder universalText;
    public SpannableStringBuilder coolText;
    /**
     * Built only if the packet seen at the first text build has low-discount rows; otherwise it
     * stays null.
     */
    public SpannableStringBuilder lowDiscountText;

    public RecycleAllVoucherHolder(View itemView) {
        super(itemView);
        HolderRecycleAllVoucherBinding bind = HolderRecycleAllVoucherBinding.bind(itemView);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(itemView)");
        binding = bind;
        // Three-column vertical grid shared by the universal and cool sections; showVoucherList
        // swaps which adapter it holds.
        binding.voucherList.setLayoutManager(new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false));

        // Checkbox changes only restyle the confirm button; the confirm click reads isChecked
        // itself at tap time.
        binding.agreementCheckBox.setOnCheckedChangeListener((buttonView, isChecked) ->
                updateCheckBackground(RecycleAllVoucherHolder.this, buttonView, isChecked));
    }

    /**
     * Checked gives the enable background and unchecked the choose background. setData uses the
     * same pair but picks choose only for an enabled, unchecked packet.
     */
    public static final void updateCheckBackground(RecycleAllVoucherHolder holder, CompoundButton buttonView, boolean isChecked) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        holder.binding.confirmButton.setBackground(holder.mContext.getDrawable(
                isChecked ? R.drawable.ic_recycle_agreement_btn_bg_enable : R.drawable.ic_recycle_agreement_btn_bg_choose));
    }

    @Override
    public void onClick(View view) {
        // Each tab passes its own type to the packet's listener and does nothing when the listener
        // is null.
        if (Intrinsics.areEqual(view, binding.universalTab)) {
            if (mData.getListener() != null) {
                mData.getListener().invoke(VoucherType.LLXAccountExchangeConsignmentVoucherType_Universal);
            }
        } else if (Intrinsics.areEqual(view, binding.coolTab)) {
            if (mData.getListener() != null) {
                mData.getListener().invoke(VoucherType.LLXAccountExchangeConsignmentVoucherType_Cool);
            }
        } else if (Intrinsics.areEqual(view, binding.lowDiscountTab)) {
            if (mData.getListener() != null) {
                mData.getListener().invoke(VoucherType.LLXAccountExchangeConsignmentVoucherType_Low_Discount);
            }
        } else if (Intrinsics.areEqual(view, binding.confirmButton)) {
            // Read from the packet bound at tap time, and used both for the analytics label and
            // for the confirm listener.
            VoucherType type = mData.getType();

            Analytics.EventBuilder i = Analytics.getInstance().newEvent();
            i.put("appName", mData.getTitle());
            i.put("pkgName", mData.getCode());
            // Any type other than universal or cool, including low-discount, takes the default
            // label.
            switch (type) {
                default:
                    i.put("source", "0.1折游戏券");
                    break;
                case LLXAccountExchangeConsignmentVoucherType_Universal:
                    i.put("source", "通用券");
                    break;
                case LLXAccountExchangeConsignmentVoucherType_Cool:
                    i.put("source", "爽玩券");
                    break;

            }
            // Event 2963 is reported on every confirm tap before the checks below, so taps blocked
            // by an unchecked agreement are counted too.
            i.report(2963);

            // 需要先勾选协议才能确认
            if (mData.getEnabled()) {
                // On an enabled packet, a checked box reports 2965 and then calls the confirm
                // listener with true and the type; an unchecked box only shows a toast.
                if (binding.agreementCheckBox.isChecked()) {
                    Analytics.getInstance().newEvent().report(2965);
                    if (mData.getConfirmListener() != null) {
                        mData.getConfirmListener().invoke(mData.getEnabled(), mData.getType());
                    }
                } else {
                    ToastUtil.showToast(mContext, R.string.recycle_general_message_checked_tips_message);
                }
            } else {
                // A disabled packet skips the agreement check and event 2965, and calls the
                // confirm listener with false.
                if (mData.getConfirmListener() != null) {
                    mData.getConfirmListener().invoke(mData.getEnabled(), mData.getType());
                }
            }

        }
    }

    /**
     * Builds one card from the first row only and adds nothing for null or empty rows. The card is
     * resized to 130x172 dp, and its amount is shown with the ¥ prefix at 20 dp and the digits at
     * 57 dp. For example, an amount of 50 gives "¥50", with a 20 dp span over 0..1 and a 57 dp
     * span over 1..3.
     */
    public final void addVoucherView(List<VoucherInfo> rows) {
        if (rows != null && !rows.isEmpty()) {
            // Inflated without attaching to the container, so the addView call below can attach it
            // with its own layout params.
            ViewGameRecycleVoucherBinding voucherItemView =
                    ViewGameRecycleVoucherBinding.inflate(LayoutInflater.from(mContext), binding.lowDiscountVoucherContainer, false);

            Intrinsics.checkNotNullExpressionValue(voucherItemView, "inflate(LayoutInflater.f…tVoucherContainer, false)");
            FrameLayout root = voucherItemView.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "voucherItemView.root");
            GameRecycleVoucherView gameRecycleVoucherView = new GameRecycleVoucherView(root);
            gameRecycleVoucherView.setVoucher(rows.get(0));
            voucherItemView.layout.getLayoutParams().width = ScreenUtils.dipToPxInt(mContext, 130f);
            voucherItemView.layout.getLayoutParams().height = ScreenUtils.dipToPxInt(mContext, 172f);
            voucherItemView.layout.setBackgroundResource(R.drawable.ic_recycle_details_voucher_bg);
            String rmb = "¥" + rows.get(0).getAmount();
            SpannableString spannableString = new SpannableString(rmb);
            spannableString.setSpan(new AbsoluteSizeSpan(20, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(57, true), 1, rmb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            voucherItemView.text4.setText(spannableString);
            voucherItemView.text4.setPadding(0, ScreenUtils.dipToPxInt(mContext, 13f), 0, ScreenUtils.dipToPxInt(mContext, 23f));
            voucherItemView.text2.setTextSize(16f);
            FrameLayout.LayoutParams layoutParams =
                    new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Width fills the container, height wraps the card, and the card sits 24 dp below the
            // container's top.
            layoutParams.topMargin = ScreenUtils.dipToPxInt(mContext, 24f);
            binding.lowDiscountVoucherContainer.addView(voucherItemView.getRoot(), layoutParams);
        }
    }

    /**
     * True only when rows are non-null and not empty. Tab visibility, the icon and the
     * tip text all depend on this.
     */
    public final boolean hasLowDiscountVoucher() {
        if (mData.getRows() == null || mData.getRows().isEmpty()) {
            return false;
        }
        return true;
    }

    @Override
    public void setData(VoucherQueryPacket data) {
        Intrinsics.checkNotNullParameter(data, "data");
        super.setData(data);

        // The texts are built only on the first bind, so their link URLs come from the packet
        // bound at that time: subtitle for universal, footer for cool and note for low-discount.
        if (universalText == null || coolText == null) {
            String firstStr = mContext.getString(R.string.recycle_tips_common_voucher);
            Intrinsics.checkNotNullExpressionValue(firstStr, "mContext.getString(R.str…ycle_tips_common_voucher)");
            String centerStr = mContext.getString(R.string.recycle_tips_cool_voucher);
            Intrinsics.checkNotNullExpressionValue(centerStr, "mContext.getString(R.str…ecycle_tips_cool_voucher)");
            String endStr = mContext.getString(R.string.recycle_tips_view_available_games);
            Intrinsics.checkNotNullExpressionValue(endStr, "mContext.getString(R.str…ips_view_available_games)");

            // Each text is a lead string followed by the shared end string, and only the end
            // becomes a link. For example, a lead of 10 chars and an end of 6 chars gives a span
            // over 10..16.
            String universalStr = firstStr + endStr;
            universalText = new SpannableStringBuilder(universalStr);
            String coolStr = centerStr + endStr;
            coolText = new SpannableStringBuilder(coolStr);
            Intrinsics.checkNotNull(universalText);
            Intrinsics.checkNotNullExpressionValue(mContext, "mContext");
            // VoucherLinkSpan rejects a null url, so a null subtitle, footer or note at this point
            // throws out of setData.
            VoucherLinkSpan universalLinkSpan =
                    new VoucherLinkSpan(mContext, mData.getSubtitle(), "通用券");
            universalText.setSpan
                    (universalLinkSpan, firstStr.length(), firstStr.length() + endStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            Intrinsics.checkNotNull(coolText);
            Intrinsics.checkNotNullExpressionValue(mContext, "mContext");
            VoucherLinkSpan coolLinkSpan =
                    new VoucherLinkSpan(mContext, mData.getFooter(), "爽玩券");

            coolText.setSpan(
                    coolLinkSpan, centerStr.length(),
                    centerStr.length() + endStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Reads the same bound packet's rows; without rows, lowDiscountText keeps its previous
            // value.
            if (hasLowDiscountVoucher()) {
                String lowDiscountStr =
                        mContext.getString(R.string.recycle_tips_low_discount_voucher);
                Intrinsics.checkNotNullExpressionValue(lowDiscountStr, "mContext.getString(R.str…ips_low_discount_voucher)");
                String lowDiscountTips = lowDiscountStr + endStr;
                lowDiscountText = new SpannableStringBuilder(lowDiscountTips);
                Intrinsics.checkNotNull(lowDiscountText);
                Intrinsics.checkNotNullExpressionValue(mContext, "mContext");

                VoucherLinkSpan lowDiscountLinkSpan =
                        new VoucherLinkSpan(mContext, mData.getNote(), "0.1折游戏券");

                lowDiscountText.setSpan(
                        lowDiscountLinkSpan, lowDiscountStr.length(),
                        lowDiscountStr.length() + endStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // LinkMovementMethod is what routes taps on the tip text to the ClickableSpans;
            // without it the links show but don't respond.
            binding.tipsText.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // Later packets keep the adapter built from the first non-null list.
        if (universalAdapter == null && data.getItems() != null) {
            universalAdapter = new RecycleVoucherAdapter(data.getItems());
        }

        if (coolAdapter == null && data.getExtras() != null) {
            coolAdapter = new RecycleVoucherAdapter(data.getExtras());
        }

        // The child-count check makes the low-discount card a one-time addition, so rebinding
        // never stacks a second card.
        if (binding.lowDiscountVoucherContainer.getChildCount() == 0) {
            if (hasLowDiscountVoucher()) {
                addVoucherView(data.getRows());
            }
        }

        // The agreement row is shown only for enabled packets.
        binding.agreementLayout.setVisibility(data.getEnabled() ? View.VISIBLE : View.GONE);

        // The background is derived again from the current checkbox state because the checkbox
        // listener fires only on changes. A disabled packet always gets the enable background.
        binding.confirmButton.setBackground(mContext.getDrawable(data.getEnabled() && !binding.agreementCheckBox.isChecked() ?
                R.drawable.ic_recycle_agreement_btn_bg_choose :
                R.drawable.ic_recycle_agreement_btn_bg_enable));

        // Without low-discount rows the tab is hidden and a placeholder fills its slot. The tab's
        // click listener is attached only when the tab is shown.
        if (hasLowDiscountVoucher()) {
            binding.lowDiscountTab.setVisibility(View.VISIBLE);
            binding.lowDiscountTab.setOnClickListener(this);
            binding.tabPlaceholder.setVisibility(View.GONE);
        } else {
            binding.lowDiscountTab.setVisibility(View.GONE);
            binding.tabPlaceholder.setVisibility(View.VISIBLE);
        }

        // Runs on every bind, so the matching section event is reported again each time the holder
        // is rebound.
        showVoucherList(mData.getType());
        // The listeners are set again on each bind; each call replaces the previous listener with
        // this holder.
        binding.coolTab.setOnClickListener(this);
        binding.universalTab.setOnClickListener(this);
        binding.confirmButton.setOnClickListener(this);
    }

    /**
     * Sets the type icon, then shows either the grid with the matching adapter or the low-discount
     * container, and swaps in the matching tip text. It reports 2942 for low-discount, 2993 for
     * universal and 2992 for cool. Any other type changes only the icon.
     */
    public final void showVoucherList(VoucherType voucherType) {
        setTypeIcon(voucherType);

        switch (voucherType) {
            case LLXAccountExchangeConsignmentVoucherType_Low_Discount:
                binding.voucherList.setVisibility(View.GONE);
                binding.lowDiscountVoucherContainer.setVisibility(View.VISIBLE);
                binding.tipsText.setText(lowDiscountText);
                Analytics.EventBuilder lowDiscountEvent = Analytics.getInstance().newEvent();
                lowDiscountEvent.put("appName", mData.getTitle());
                lowDiscountEvent.put("pkgName", mData.getCode());
                lowDiscountEvent.report(2942);
                break;
            case LLXAccountExchangeConsignmentVoucherType_Universal:
                binding.voucherList.setVisibility(View.VISIBLE);
                binding.lowDiscountVoucherContainer.setVisibility(View.GONE);
                binding.voucherList.setAdapter(universalAdapter);
                binding.tipsText.setText(universalText);

                Analytics.EventBuilder universalEvent = Analytics.getInstance().newEvent();
                universalEvent.put("appName", mData.getTitle());
                universalEvent.put("pkgName", mData.getCode());
                universalEvent.report(2993);
                break;
            case LLXAccountExchangeConsignmentVoucherType_Cool:
                binding.voucherList.setVisibility(View.VISIBLE);
                binding.lowDiscountVoucherContainer.setVisibility(View.GONE);
                binding.voucherList.setAdapter(coolAdapter);
                binding.tipsText.setText(coolText);

                Analytics.EventBuilder coolEvent = Analytics.getInstance().newEvent();
                coolEvent.put("appName", mData.getTitle());
                coolEvent.put("pkgName", mData.getCode());
                coolEvent.report(2992);
                break;
        }

    }

    /**
     * With low-discount rows, the three-tab icon set is used, and any type other than universal or
     * cool maps to the low-discount icon. Without them, the alone icons are used: the cool one for
     * cool and the universal one for every other type.
     */
    public final void setTypeIcon(VoucherType voucherType) {
        int res = 0;
        if (hasLowDiscountVoucher()) {
            switch (voucherType) {
                default:
                    res = R.drawable.ic_recycle_voucher_low_discount;
                    break;
                case LLXAccountExchangeConsignmentVoucherType_Universal:
                    res = R.drawable.ic_recycle_voucher_universal;
                    break;
                case LLXAccountExchangeConsignmentVoucherType_Cool:
                    res = R.drawable.ic_recycle_voucher_cool;
                    break;
            }
        } else {
            res = voucherType == VoucherType.LLXAccountExchangeConsignmentVoucherType_Cool
                    ? R.drawable.ic_recycle_voucher_cool_alone
                    : R.drawable.ic_recycle_voucher_universal_alone;
        }

        binding.voucherTypeIcon.setImageResource(res);
    }

    /**
     * Link style for the tip text: a tap opens url in a web view with an empty title and reports
     * event 2994 with the source label.
     */
    public static final class VoucherLinkSpan extends ClickableSpan {
        public Context context;
        public String url;
        public String source;

        /**
         * Each argument is checked with checkNotNullParameter, so a null context, url or source
         * throws at construction.
         */
        public VoucherLinkSpan(Context context, String url, String source) {
            super();
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(source, "source");
            this.context = context;
            this.url = url;
            this.source = source;
        }

        @Override
        public void onClick(View view) {
            Intrinsics.checkNotNullParameter(view, "widget");

            ViewJumpManager.openWebView(context, "", url);
            Analytics.EventBuilder event = Analytics.getInstance().newEvent();
            event.put("source", source);
            event.report(2994);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            Intrinsics.checkNotNullParameter(ds, "ds");
            // super applies the default link color and underline, and the two lines after it
            // override both: the color becomes #41A1ED and the underline is removed.
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#41A1ED"));
            ds.setUnderlineText(false);
        }
    }
}
