package com.ll.llgame.module.search.model

import app.model.TagInfo
import com.chad.library.adapter.base.entity.ListItemBase

/**
 * A small game found by the search (HolderSearchSmallGameItem): icon, name and tags.
 */
class SearchSmallGameData : ListItemBase() {
    var iconUrl: String = ""
    var gameName: String = ""
    var tags: List<TagInfo>? = null
}
