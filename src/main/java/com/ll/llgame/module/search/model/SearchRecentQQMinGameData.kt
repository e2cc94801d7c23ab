package com.ll.llgame.module.search.model

import app.model.SoftItem
import com.chad.library.adapter.base.entity.ListItemBase

/**
 * The QQ mini games played lately, shown on the search page (HolderSearchRecentQQMinGame).
 */
class SearchRecentQQMinGameData : ListItemBase() {
    var gameList: List<SoftItem> = ArrayList()
}
