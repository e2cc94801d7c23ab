/*
 * Binds one recently played web game into a cell of the horizontal strip. Name, icon and discount
 * badge are set at bind time, while tag chips are filled only after the info area has a measured
 * width. A click opens the game through the launcher in ViewJumpManager and reports an analytics
 * event whose id and source label depend on the sourceType the list passes in. The holder keeps no
 * state besides its view binding.
 */
package com.ll.llgame.module.main.view.widget.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import app.domain.ImageOptions;
import app.analytics.Analytics;
import app.model.H5Game;
import app.model.SoftData;
import app.ad.config.ViewJumpManager;
import account.validate.DiscountHelper;
import account.validate.TagViewBuilder;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.FlowLayout;
import com.ll.llgame.databinding.HolderRecentH5GameItemBinding;

public final class HolderRecentWebGameItem extends RecyclerView.ViewHolder {
    public final HolderRecentH5GameItemBinding binding;

    public HolderRecentWebGameItem(View view) {
        super(view);
        HolderRecentH5GameItemBinding itemBinding = HolderRecentH5GameItemBinding.bind(view);
        this.binding = itemBinding;
    }

    /**
     * Everything shown comes from the given game, and sourceType is used only when the cell is
     * clicked.
     */
    public final void bindData(final H5Game game, final int sourceType) {
        this.binding.tvGameName.setText(game.getSoft().getBase().getAppName());
        this.binding.ivGameIcon.setImage(game.getSoft().getBase().getIcon().getUrl(), ImageOptions.defaultOptions());
        DiscountHelper discountHelper = DiscountHelper.instance;
        SoftData soft = game.getSoft();
        CommonImageView commonImageView = this.binding.ivGameIcon;
        // Draws the discount badge over the icon view from the game's soft data, after the icon
        // image has been requested.
        discountHelper.updateDiscountIcon(soft, commonImageView);
        // The tags are laid out once the width of the info area is known
        this.binding.layoutGameInfo.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself first, so tags are filled once per bind. Left
                // registered, it would refill the flow layout before every draw pass.
                binding.layoutGameInfo.getViewTreeObserver().removeOnPreDrawListener(this);
                TagViewBuilder tagViewBuilder = TagViewBuilder.instance;
                FlowLayout flowLayout = binding.flowTags;
                SoftData soft = game.getSoft();
                // The width passed is the info area's laid-out width, which is not known until
                // this pre-draw. Returning true lets this frame draw.
                tagViewBuilder.fillTags(flowLayout, soft, null, binding.layoutGameInfo.getWidth(), 0);
                return true;
            }
        });
        // The lambda captures this bind's game and sourceType, and rebinding replaces the
        // listener.
        this.binding.getRoot().setOnClickListener(view -> onItemClick(sourceType, game, view));
    }

    public static final void onItemClick(int sourceType, H5Game h5Game, View view) {
        String source;
        int eventId;
        // sourceType 2 selects event 2897 and the first source label. Any other value, including
        // layout type 1 from the list, selects 1609 and the other label.
        if (sourceType == 2) {
            eventId = 2897;
            source = "找游戏Tab";
        } else {
            eventId = 1609;
            source = "发现Tab";
        }
        Context context = view.getContext();
        // Passes the game id as a string, an empty second argument, the package file URL, the app
        // name, the source label and false.
        ViewJumpManager.openGameWithAuth(context, String.valueOf(h5Game.getSoft().getBase().getId()), "", h5Game.getSoft().getBase().getPackageFile().getUrl(), h5Game.getSoft().getBase().getAppName(), source, false);
        Analytics.EventBuilder newEvent = Analytics.getInstance().newEvent();
        newEvent.addParam("appName", h5Game.getSoft().getBase().getAppName());
        newEvent.addParam("gameID", "" + h5Game.getSoft().getBase().getId());
        newEvent.report(eventId);
    }
}
