package app.hotgame.contract

import com.chad.library.adapter.base.ListCallback
import com.chad.library.adapter.base.entity.ListItemBase

/**
 * Hot games first page plus exchange items, loaded page by page.
 */
interface HotGameListContract {
    fun attach(view: HotGameListView)

    fun detach()

    fun load(offset: Int, limit: Int, callback: ListCallback<ListItemBase>)
}
