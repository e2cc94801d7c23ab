/*
 * Creates the row holder for each item type in the open-server list: each of the three handled
 * types inflates its own layout through getItemView and wraps it in the matching holder class, and
 * any other type ends in an exception. Items are paired with holders only by the type number they
 * report, so a new row kind needs a TYPE constant on its model and a case here.
 */
package com.ll.majia.shengxin.open_server.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.majia.shengxin.open_server.adapter.holder.HolderSXOpenServerListConner;
import com.ll.majia.shengxin.open_server.adapter.holder.HolderSXOpenServerListItem;
import com.ll.majia.shengxin.open_server.adapter.holder.HolderSXOpenServerListTitle;

import com.chad.library.adapter.base.entity.ListItemBase;
import core.module.majia.shengxin.openserver.model.ServerConnerData;
import core.module.majia.shengxin.openserver.model.ServerItemData;
import core.module.majia.shengxin.openserver.model.ServerTitleData;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter for the open-server list. Every item it holds must report a type that onCreateDefViewHolder handles, or
 * creating its holder throws.
 */
public final class MaJiaSXOpenServerAdapter extends BaseQuickAdapter<ListItemBase, BaseViewHolder<?>> {
    // 101: title row, 102: server item, 103: bottom corner row
    @Override
    public BaseViewHolder<?> onCreateDefViewHolder(ViewGroup parent, int itemType) {
        // Declared raw so each case can assign a holder with a different data type; every case
        // either assigns it or throws, so it is always set when returned.
        BaseViewHolder holder;
        switch (itemType) {
            case ServerTitleData.TYPE:
                View titleView = getItemView(R.layout.holder_sx_open_server_list_title, parent);
                // Throws NullPointerException carrying the given text if getItemView returned
                // null, so a holder is never built on a null view.
                Intrinsics.checkNotNullExpressionValue(titleView, "getItemView(R.layout.hol\u2026erver_list_title, parent)");
                holder = new HolderSXOpenServerListTitle(titleView);
                break;
            case ServerItemData.TYPE:
                View itemView = getItemView(R.layout.holder_sx_open_server_item, parent);
                Intrinsics.checkNotNullExpressionValue(itemView, "getItemView(R.layout.hol\u2026open_server_item, parent)");
                holder = new HolderSXOpenServerListItem(itemView);
                break;
            case ServerConnerData.TYPE:
                View connerView = getItemView(R.layout.holder_sx_open_server_list_conner, parent);
                Intrinsics.checkNotNullExpressionValue(connerView, "getItemView(R.layout.hol\u2026rver_list_conner, parent)");
                holder = new HolderSXOpenServerListConner(connerView);
                break;
            default:
                throw new IllegalArgumentException("MaJiaShengXinHomeAdapter cannot find view holder");
        }
        return holder;
    }
}
