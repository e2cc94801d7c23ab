/*
 * Shows one clickable image in a grid whose cell width is fixed in the constructor. bindItem loads
 * the item's image and stores the item. onClick then jumps to that item's target and reports click
 * event 1630 with its id, title, page type and optional URL.
 */
package com.ll.llgame.module.main.view.widget.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;

import app.domain.ImageOptions;
import app.analytics.Analytics;
import app.home.model.ItemBuilder;
import com.ll.llgame.utils.AppJumpHelper;
import account.validate.GameImageHelper;
import app.model.DravoNiaItem;
import app.common.ScreenUtils;

public class HolderDravoNiaItem extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final CommonImageView image;
    public DravoNiaItem item;


    public HolderDravoNiaItem(@NonNull View itemView, int itemNum) {
        super(itemView);
        // More than 3 items gives 4 columns, otherwise 3. The screen width, minus 30dp of padding
        // and 10dp per gap, is split evenly. Example: 1080px at 3px/dp with 4 columns gives (1080
        // - 60dp*3) / 4 = 225px wide, and 225*138/206 = 150px high (integer division).
        int span = itemNum > 3 ? 4 : 3;
        image = itemView.findViewById(R.id.civ_recycle_item_icon);
        ViewGroup.LayoutParams params = this.image.getLayoutParams();
        params.width = (ScreenUtils.getScreenWidth() - ScreenUtils.dipToPxInt(image.getContext(),
                (span - 1) * 10.0f + 30.f)) / span;
        params.height = params.width * 138 / 206;
    }

    public void bindItem(ItemBuilder itemBuilder) {
        if (itemBuilder == null) {
            return;
        }
        this.item = itemBuilder.getItem();
        image.setOverrideScaleType(false);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.loadImage(itemBuilder.getItem().getImageUrl(),
                ImageOptions.getDefault());
        this.image.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // A tap before bindItem has stored an item does nothing.
        if (this.item == null) {
            return;
        }

        AppJumpHelper.jump(v.getContext(), this.item);

        Analytics.EventBuilder builder = Analytics.getInstance().newEvent();
        builder.put("adID", String.valueOf(this.item.getId()));
        builder.put("title", this.item.getTitle());
        builder.put("type", GameImageHelper.pageTitle(this.item.getJumpInfo().getJumpType()));
        // The url key is sent only when the jump URL is non-empty.
        if (!TextUtils.isEmpty(this.item.getJumpInfo().getUrl())) {
            builder.put("url", this.item.getJumpInfo().getUrl());
        }
        builder.report(1630);

    }
}
