/*
 * Fills one horizontal container with one image per banner in DravoNiaData, with each image sized
 * in the constructor from the screen width. Tapping an image jumps to that banner's target and
 * posts CloseCategoryActivityEvent so the category screen finishes. It also sends an analytics
 * event with the ad id, the type and, when present, the title and url. setData clears the
 * container first, so a recycled holder never stacks images from an earlier item.
 */
package com.ll.llgame.module.category.view.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import app.model.DravoNiaItem;
import app.domain.ImageOptions;
import com.veltevio.basic_lib.widget.CommonImageView;
import app.analytics.Analytics;
import com.ll.llgame.R;
import com.ll.llgame.databinding.HolderCategoryDravoNiaBinding;
import com.ll.llgame.module.category.model.DravoNiaData;
import com.ll.llgame.module.common.event.CommonEvents;
import app.common.ScreenUtils;

import org.greenrobot.eventbus.EventBus;

import com.ll.llgame.utils.AppJumpHelper;

public final class HolderCategoryDravoNia extends BaseViewHolder<DravoNiaData> {
    private final HolderCategoryDravoNiaBinding binding;
    private final int itemHeight;
    private final int itemWidth;

    public HolderCategoryDravoNia(View view) {
        super(view);
        // Four entries per row, separated by three 10dp gaps.
        this.itemWidth = ((ScreenUtils.getScreenWidth() - (mContext.getResources().getDimensionPixelSize(R.dimen.common_padding) * 2)) - (ScreenUtils.dipToPxInt(mContext, 10.0f) * 3)) / 4;
        // Example: a 1080px screen, 45px padding and 10dp = 30px give (1080 - 90 - 90) / 4 = 225px
        // wide, and 225 * 0.73 = 164.25, cast down to 164px high.
        this.itemHeight = (int) (((double) this.itemWidth) * 0.73d);
        this.binding = HolderCategoryDravoNiaBinding.bind(view);
    }

    /**
     * Gives the anonymous click listener access to the holder's mContext.
     */
    public static final Context getContext(HolderCategoryDravoNia holderCategoryDravoNia) {
        return holderCategoryDravoNia.mContext;
    }

    @Override
    public void setData(DravoNiaData dravoNiaData) {
        super.setData(dravoNiaData);
        this.binding.dravoNiaContainer.removeAllViews();
        int size = dravoNiaData.getBanners().size();
        for (int i = 0; i < size; i++) {
            // Declared final so each listener captures the banner at its own position.
            final DravoNiaItem banner = dravoNiaData.getBanners().get(i);
            CommonImageView commonImageView = new CommonImageView(mContext);
            commonImageView.setBackgroundResource(ImageOptions.getDefaultBackground());
            commonImageView.setImage(banner.getImageUrl());
            commonImageView.setCornerRadius(R.dimen.common_corner_radius);
            commonImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clickedView) {
                    AppJumpHelper.jump(HolderCategoryDravoNia.getContext(HolderCategoryDravoNia.this), banner);
                    EventBus.getDefault().post(new CommonEvents.CloseCategoryActivityEvent());
                    Analytics.EventBuilder eventBuilder = Analytics.getInstance().newEvent()
                            .put("adID", String.valueOf(banner.getAction().getAdId()))
                            .put("type", String.valueOf(banner.getAction().getType()));
                    // adID and type are always sent; title and url are added only when they are
                    // non-empty.
                    if (!TextUtils.isEmpty(banner.getTitle())) {
                        eventBuilder.put("title", banner.getTitle());
                    }
                    if (!TextUtils.isEmpty(banner.getAction().getUrl())) {
                        eventBuilder.put("url", banner.getAction().getUrl());
                    }
                    eventBuilder.send(1544);
                }
            });
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(this.itemWidth, this.itemHeight);
            // Only the gaps between images take a margin, matching the three gaps subtracted in
            // the width calculation.
            if (i == 0) {
                layoutParams.leftMargin = 0;
            } else {
                layoutParams.leftMargin = ScreenUtils.dipToPxInt(mContext, 10.0f);
            }
            this.binding.dravoNiaContainer.addView(commonImageView, layoutParams);
        }
    }
}
