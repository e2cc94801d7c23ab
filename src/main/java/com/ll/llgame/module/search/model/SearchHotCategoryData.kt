package com.ll.llgame.module.search.model

import app.model.SoftDataCategory
import com.chad.library.adapter.base.entity.ListItemBase

/**
 * The hot categories of the search page (HolderSearchHotCategory), one chip each.
 */
class SearchHotCategoryData : ListItemBase() {
    var categoryList: List<SoftDataCategory>? = null
}
