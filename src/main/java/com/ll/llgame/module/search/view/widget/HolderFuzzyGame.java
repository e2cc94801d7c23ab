/*
 * Renders one game suggestion in fuzzy search: an icon, the name, a discount label and, for type
 * 103 games, an extra title view that opens the game by id. setData rebinds the row click, which
 * opens either by game id or by name, package and source type, and then reports event 1216. The
 * name's maximum width is computed after layout in a one-shot pre-draw listener, so the name stays
 * hidden until the row, icon and label widths are known.
 */
package com.ll.llgame.module.search.view.widget;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.databinding.HolderFuzzySearchGameBinding;
import com.ll.llgame.module.common.view.widget.DiscountLabelView;

import account.validate.DiscountHelper;
import app.ad.config.ViewJumpManager;
import app.analytics.Analytics;
import app.common.ScreenUtils;
import com.xxlib.utils.log.Logger;
import app.domain.ImageOptions;
import app.search.item.AppItem;

public final class HolderFuzzyGame extends BaseViewHolder<AppItem> {

    private final String tag = "HolderFuzzyGame";
    private final HolderFuzzySearchGameBinding binding;

    public HolderFuzzyGame(@NonNull View itemView) {
        super(itemView);

        this.binding = HolderFuzzySearchGameBinding.bind(itemView);
        // Title clicks go through openGame, which reads mData, so they need a prior setData call.
        binding.title.setOnClickListener(v -> openGame());
    }

    @Override
    public void setData(@NonNull final AppItem data) {
        super.setData(data);

        // The listener is replaced on every bind and captures this item, so a recycled row always
        // opens and reports the game it currently shows.
        itemView.setOnClickListener(v -> {
            // 类型 103 按游戏 id 打开
            if (data.getApp().getAppInfo().getType() == 103) {
                openGame();
            } else {
                ViewJumpManager.openGameDetail(mContext, data.getApp().getAppInfo()
                        .getAppName(), data.getApp().getAppInfo().getPkgName(), data.getApp().getSourceType());
            }

            Analytics.EventBuilder eventBuilder = Analytics.getInstance().newEvent();
            eventBuilder.put("appName", data.getApp() == null || data.getApp().getAppInfo() == null ? null : data.getApp().getAppInfo().getAppName());
            eventBuilder.put("pkgName", data.getApp() == null || data.getApp().getAppInfo() == null ? null : data.getApp().getAppInfo().getPkgName());
            eventBuilder.report(1216);
        });

        float discount = DiscountHelper.instance.getDiscount(data.getApp());

        Logger.log(tag, "appName : " + data.getApp().getAppInfo().getAppName());
        Logger.log(tag, "typeFeature : " + data.getApp().getTypeFeature());
        binding.icon.setImage(data.getApp().getAppInfo().getIcon().getIconUrl(), ImageOptions.getDefault());
        if (data.getApp().getAppInfo().getType() == 103) {
            binding.title.setVisibility(View.VISIBLE);
        } else {
            binding.title.setVisibility(View.GONE);
        }

        final TextView subtitleView = binding.subtitle;
        subtitleView.setText(data.getApp().getAppInfo().getAppName());
        subtitleView.setVisibility(View.GONE);
        subtitleView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing itself first makes the measurement run once per bind instead of on
                // every frame.
                subtitleView.getViewTreeObserver().removeOnPreDrawListener(this);
                // Available width is the row minus the icon minus 10dp; for example, a 1080px row,
                // a 144px icon and 10dp at density 3 (30px) leave 906px.
                int maxLen = binding.getRoot().getWidth() - binding.icon.getWidth() - ScreenUtils.dipToPxInt(subtitleView.getContext(), 10);
                // A discount, or failing that a voucher, reserves room for the label plus 35dp;
                // with a 200px label at density 3, the 906px above shrinks to 601px.
                if (discount > 0) {
                    maxLen -= binding.discountLabel.getWidth() + ScreenUtils.dipToPxInt(subtitleView.getContext(), 35);
                } else {
                    if (data.getApp().hasVoucher()) {
                        maxLen -= binding.discountLabel.getWidth() + ScreenUtils.dipToPxInt(subtitleView.getContext(), 35);
                    }
                }
                binding.subtitle.setMaxWidth(maxLen);
                subtitleView.setVisibility(View.VISIBLE);
                // Returning true lets the current draw pass go ahead.
                return true;
            }
        });

        // The discount label is hidden when there is no app; otherwise it is shown and bound with
        // the app and the argument 2.
        if (data.getApp() == null) {
            binding.discountLabel.setVisibility(View.GONE);
        } else {
            binding.discountLabel.setVisibility(View.VISIBLE);
            DiscountLabelView discountLabelView = binding.discountLabel;
            discountLabelView.bindData(data.getApp(), 2);
        }
    }

    public final void openGame() {
        ViewJumpManager.openGameDetail(mContext, "", "", mData.getApp().getAppInfo().getGameId());
    }
}
