/*
 * View holder for the search list's empty-result row: it binds the row layout once when
 * constructed and, on each setData, puts the searched query into the empty-state label.
 */
package com.ll.llgame.module.search.view.widget;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.databinding.HolderSearchNoDataBinding;

import app.search.item.SearchQueryItem;

import kotlin.jvm.internal.Intrinsics;

public final class HolderSearchNoData extends BaseViewHolder<SearchQueryItem> {

    public final HolderSearchNoDataBinding binding;

    public HolderSearchNoData(final View itemView) {
        super(itemView);
        HolderSearchNoDataBinding bind = HolderSearchNoDataBinding.bind(itemView);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(itemView)");
        binding = bind;
    }

    @Override
    public void setData(SearchQueryItem data) {
        Intrinsics.checkNotNullParameter(data, "data");
        super.setData(data);
        // The label takes its text from the bound item, so a reused holder shows the current
        // query.
        binding.emptyText.setText(data.getQuery());
    }
}
