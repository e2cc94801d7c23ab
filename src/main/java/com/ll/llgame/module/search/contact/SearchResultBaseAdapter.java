package com.ll.llgame.module.search.contact;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.ListItemBase;

/**
 * Base of the search result lists: paged rows of list items; subclasses make the holders.
 */
public abstract class SearchResultBaseAdapter extends BaseQuickAdapter<ListItemBase, BaseViewHolder<?>> {
}
