/*
 * Shows the games a voucher type can be used on, for a VoucherDetailPacket. setData sets the
 * type's title, fills that type's container with game rows once, and hides the other two
 * containers. The packet's pending, orders and refunds lists feed the low-discount, universal and
 * cool containers. Tapping a game opens its detail page and reports event 2995 with the type's
 * source label. Tapping the name text opens the type's web page through openSourceVoucher.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.databinding.HolderRecycleVoucherSupportGameBinding;
import com.ll.llgame.module.common.view.widget.LLCommonGameListItemView;

import app.analytics.Analytics;
import app.ad.config.ViewJumpManager;
import app.home.model.SoftItemDataHolder;
import app.trade.model.VoucherDetailPacket;
import app.model.SoftData;
import app.proto.model.VoucherType;
import app.common.ScreenUtils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * 回收的账号卷可支持游戏相关
 */
public final class RecycleVoucherSupportGameHolder extends
        BaseViewHolder<VoucherDetailPacket> {
    public final HolderRecycleVoucherSupportGameBinding binding;

    public RecycleVoucherSupportGameHolder(View itemView) {
        super(itemView);
        HolderRecycleVoucherSupportGameBinding bind = HolderRecycleVoucherSupportGameBinding.bind(itemView);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(itemView)");
        binding = bind;
        // The lambda reads mData at tap time, so the page opened follows whichever packet is bound
        // when the tap happens.
        binding.nameText.setOnClickListener(view -> openSourceVoucher(RecycleVoucherSupportGameHolder.this, view));
    }

    /**
     * Does nothing when mData or its type is null. Low-discount uses the footer, universal the title
     * and cool the subtitle as the url. All three report event 2996, each with its own source
     * label.
     */
    public static final void openSourceVoucher(RecycleVoucherSupportGameHolder holder, View view) {
        Intrinsics.checkNotNullParameter(holder, "this$0");

        VoucherType type = holder.mData == null ? null : holder.mData.getType();
        if (type != null) {
            switch (type) {
                case LLXAccountExchangeConsignmentVoucherType_Low_Discount:
                    ViewJumpManager.openWebView(holder.mContext, "", holder.mData.getFooter());

                    Analytics.EventBuilder lowDiscountEvent = Analytics.getInstance().newEvent();
                    lowDiscountEvent.put("source", "0.1折游戏券");
                    lowDiscountEvent.report(2996);
                    break;
                case LLXAccountExchangeConsignmentVoucherType_Universal:
                    ViewJumpManager.openWebView(holder.mContext, "", holder.mData.getTitle());
                    Analytics.EventBuilder universalEvent = Analytics.getInstance().newEvent();
                    universalEvent.put("source", "通用券");
                    universalEvent.report(2996);
                    break;
                case LLXAccountExchangeConsignmentVoucherType_Cool:
                    ViewJumpManager.openWebView(holder.mContext, "", holder.mData.getSubtitle());

                    Analytics.EventBuilder coolEvent = Analytics.getInstance().newEvent();
                    coolEvent.put("source", "爽玩券");
                    coolEvent.report(2996);
                    break;
            }
        }
    }

    /**
     * Fills parent only while it has no children, so a container is populated on its first bind
     * and left unchanged afterward, even when a later packet carries different games. An empty
     * list adds nothing and leaves the container open to a later fill. Each row gets the
     * bg_fill_203972_12 background and 10 dp of bottom padding.
     */
    public final void addGameItems(ViewGroup parent, List<SoftData> games, String source) {
        if (parent.getChildCount() > 0) {
            return;
        }
        for (final SoftData game : games) {
            Intrinsics.checkNotNullExpressionValue(mContext, "mContext");
            LLCommonGameListItemView gameItemView = new LLCommonGameListItemView(mContext);
            SoftItemDataHolder itemData = new SoftItemDataHolder();
            itemData.bind(game);
            itemData.withIndex(1);
            gameItemView.setData(itemData);

            // The lambda captures this game and source, so each row opens its own detail page with
            // its type's label.
            gameItemView.getRoot().setOnClickListener(view -> openGameDetail(this, game, source, view));

            gameItemView.getRoot().setBackground(mContext.getDrawable(R.drawable.bg_fill_203972_12));
            gameItemView.setPadding(0, 0, 0, ScreenUtils.dipToPxInt(mContext, 10f));
            parent.addView(gameItemView);
        }
    }

    /**
     * Opens the game detail using the app name, package name and id. It then reports event 2995
     * tagged with the source label that addGameItems captured for this row.
     */
    public static final void openGameDetail(RecycleVoucherSupportGameHolder holder, SoftData game, String source, View v) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(game, "$game");
        Intrinsics.checkNotNullParameter(source, "$source");

        Context mContext = holder.mContext;
        Intrinsics.checkNotNullExpressionValue(mContext, "mContext");
        ViewJumpManager.openGameDetail(mContext, game.getBaseInfo().getAppName(), game.getBaseInfo().getPackageName(), game.getId());

        Analytics.EventBuilder event = Analytics.getInstance().newEvent();
        event.put("source", source);
        event.report(2995);
    }

    @Override
    public void setData(VoucherDetailPacket data) {
        super.setData(data);
        // Shows the support games for mData.getType() on every bind.
        showSupportGames(mData.getType());
    }

    public final void showSupportGames(VoucherType voucherType) {
        // Switching on a null type throws a NullPointerException, because this path, unlike
        // openSourceVoucher, has no null check before the switch.
        switch (voucherType) {
            case LLXAccountExchangeConsignmentVoucherType_Low_Discount:
                binding.titleText.setText(mContext.getString(R.string.recycle_voucher_low_discount_account_title));
                // A null packet or null list leaves the container unchanged, but the title is
                // still set and the container is still made visible.
                if (mData != null) {
                    List<SoftData> games = mData.getPending();
                    if (games != null) {
                        LinearLayout lowDiscountSupportGame = binding.lowDiscountSupportGame;
                        Intrinsics.checkNotNullExpressionValue(lowDiscountSupportGame, "binding.lowDiscountSupportGame");
                        addGameItems(lowDiscountSupportGame, games, "0.1折游戏券");
                    }
                }
                // Only the selected container stays visible. The other two keep any rows added on
                // earlier binds and are only hidden, so switching back shows them without
                // rebuilding.
                binding.coolSupportGame.setVisibility(View.GONE);
                binding.commonSupportGame.setVisibility(View.GONE);
                binding.lowDiscountSupportGame.setVisibility(View.VISIBLE);
                break;
            case LLXAccountExchangeConsignmentVoucherType_Universal:
                binding.titleText.setText(mContext.getString(R.string.recycle_voucher_common_account_title));
                if (mData != null) {
                    List<SoftData> games = mData.getOrders();
                    if (games != null) {
                        LinearLayout commonSupportGame = binding.commonSupportGame;
                        Intrinsics.checkNotNullExpressionValue(commonSupportGame, "binding.commonSupportGame");
                        addGameItems(commonSupportGame, games, "通用券");
                    }
                }
                binding.coolSupportGame.setVisibility(View.GONE);
                binding.lowDiscountSupportGame.setVisibility(View.GONE);
                binding.commonSupportGame.setVisibility(View.VISIBLE);
                break;
            case LLXAccountExchangeConsignmentVoucherType_Cool:
                binding.titleText.setText(mContext.getString(R.string.recycle_voucher_cool_account_title));
                if (mData != null) {
                    List<SoftData> games = mData.getRefunds();
                    if (games != null) {
                        LinearLayout coolSupportGame = binding.coolSupportGame;
                        Intrinsics.checkNotNullExpressionValue(coolSupportGame, "binding.coolSupportGame");
                        addGameItems(coolSupportGame, games, "爽玩券");
                    }
                }
                binding.commonSupportGame.setVisibility(View.GONE);
                binding.lowDiscountSupportGame.setVisibility(View.GONE);
                binding.coolSupportGame.setVisibility(View.VISIBLE);
                break;
        }

    }
}
