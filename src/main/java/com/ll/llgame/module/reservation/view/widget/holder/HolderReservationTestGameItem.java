/*
 * Shows one reservation-test game in the shared game list item view and opens its detail page when
 * tapped. setData stores the item's soft data in mSoftData, fills a SoftItemDataHolder with it
 * plus tags and an optional hint, and hands that to the list item view. The click listener is
 * installed once in the constructor and reads mSoftData back through getSoftData, so a row must
 * have been bound with non-null reservation data before it is tapped.
 */
package com.ll.llgame.module.reservation.view.widget.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.databinding.HolderReservationTestItemBinding;
import com.ll.llgame.module.common.view.widget.LLCommonGameListItemView;

import app.ad.config.ViewJumpManager;
import app.analytics.Analytics;
import app.home.model.SoftItemDataHolder;
import app.model.SoftData;
import app.reservation.item.ReservationTestItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * 预约测试游戏
 */

public final class HolderReservationTestGameItem extends BaseViewHolder<ReservationTestItem> {
    private SoftData mSoftData;
    private HolderReservationTestItemBinding binding;
    /**
     * Reads the bound game at click time instead of capturing it, so a recycled row opens
     * whichever game was bound last; event 1594 is reported after navigation with the app name,
     * package and a fixed title.
     */
    private final View.OnClickListener clickListener = v -> {
        // 类型 103 按游戏 id 打开
        if (getSoftData().getAppInfo().getType() == 103) {
            ViewJumpManager.openGameDetail(mContext, "", "", getSoftData().getAppInfo().getGameId());
        } else {
            ViewJumpManager.openGameDetail(v.getContext(), getSoftData().getAppInfo().getAppName(),
                    getSoftData().getAppInfo().getPkgName(), getSoftData().getSourceType());
        }
        Analytics.EventBuilder eventBuilder = Analytics.getInstance().newEvent();
        eventBuilder.put("appName", getSoftData().getAppInfo().getAppName());
        eventBuilder.put("pkgName", getSoftData().getAppInfo().getPkgName());
        eventBuilder.put("title", "新游预约");
        eventBuilder.report(1594);
    };

    public HolderReservationTestGameItem(@NonNull View itemView) {
        super(itemView);
        binding = HolderReservationTestItemBinding.bind(itemView);
        itemView.setOnClickListener(clickListener);
    }

    @Override
    public void setData(@NonNull ReservationTestItem data) {
        super.setData(data);
        // Items without reservation data leave the row and mSoftData as the previous bind left
        // them.
        if (data.getReservationSoftData() == null) {
            return;
        }
        if (data.getReservationSoftData() != null) {
            setSoftData(data.getReservationSoftData().getSoft());
            LLCommonGameListItemView gameListItem = binding.gameListItem;
            SoftItemDataHolder itemData = new SoftItemDataHolder();
            itemData.bind(getSoftData());
            itemData.setTags(data.getReservationSoftData() == null ? null : data.getReservationSoftData().getTagsList());
            {
                CharSequence hint = data.getReservationSoftData() == null ? null : data.getReservationSoftData().getHint();
                // The hint is applied only when non-empty, so an empty hint leaves itemData's hint
                // unset.
                if (hint.length() > 0) {
                    itemData.setHint(data.getReservationSoftData() == null ? null : data.getReservationSoftData().getHint());
                }
            }
            gameListItem.setData(itemData);
        }

    }

    public final SoftData getSoftData() {
        SoftData softData = mSoftData;
        if (softData != null)
            return softData;
        // Throws when nothing has been bound yet; the return after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("mSoftData");
        return null;
    }

    public final void setSoftData(SoftData value) {
        mSoftData = value;
    }
}
