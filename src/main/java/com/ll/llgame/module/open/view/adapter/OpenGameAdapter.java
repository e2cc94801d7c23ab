/*
 * Creates row holders by view type. Type 2004 inflates the notification layout into
 * OpenGameNotificationHolder, and type 20001 inflates the title layout into HolderTitle.
 */
package com.ll.llgame.module.open.view.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.main.view.widget.HolderTitle;
import com.ll.llgame.module.open.view.holder.OpenGameNotificationHolder;

import com.chad.library.adapter.base.entity.ListItemBase;

public final class OpenGameAdapter extends
        BaseQuickAdapter<ListItemBase, BaseViewHolder<?>> {

    @NonNull
    @Override
    public BaseViewHolder<?> onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 2004:
                return new OpenGameNotificationHolder(getItemView(R.layout.holder_my_notification, parent));
            case 20001:
                return new HolderTitle(getItemView(R.layout.holder_title, parent));
            default:
                // Any unlisted view type throws, so the item list may contain only these two
                // types.
                throw new IllegalArgumentException("viewType is not defined");
        }

    }
}
