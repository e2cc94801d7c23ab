/*
 * Binds a TabGuideItem into an item view that is a single ImageView. The icon URL is loaded with
 * Glide and rounded corners. A tap jumps to the target described by the item's info and then runs
 * the item's own click listener if it has one. Each bind also sets a 10dp top margin on the row.
 */
package com.ll.llgame.module.main.view.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import app.common.ScreenUtils;

public class HolderTabGuide extends BaseViewHolder<TabGuideItem> {

    private ImageView imageView;

    public HolderTabGuide(View itemView) {
        super(itemView);

        imageView = (ImageView) itemView;
    }

    @Override
    public void setData(TabGuideItem item) {
        super.setData(item);

        final RequestOptions requestOptions = new RequestOptions()
                .transform(new RoundedCorners(10));
        // Glide's RoundedCorners takes its radius in pixels, so the corner size does not scale
        // with screen density.
        Glide.with(mContext).load(item.getInfo().getIconUrl()).apply(requestOptions).into(imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The jump always happens first; the optional listener only adds to it and cannot
                // cancel it.
                GameJumper.Companion.jump(mContext, item.getInfo());

                if (item.getClickListener() != null) {
                    item.getClickListener().onClick(v);
                }
            }
        });

        // The cast requires the view to sit in a RecyclerView; 10dp is converted to pixels for the
        // current screen density.
        RecyclerView.LayoutParams layoutParams =  (RecyclerView.LayoutParams) itemView.getLayoutParams();
        layoutParams.topMargin = ScreenUtils.dipToPxInt(mContext, 10);
    }
}
