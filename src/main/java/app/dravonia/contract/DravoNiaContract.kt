package app.dravonia.contract

import com.chad.library.adapter.base.ListCallback
import com.chad.library.adapter.base.entity.ListItemBase

/**
 * The exchange-version home page, loaded page by page.
 */
interface DravoNiaContract {
    fun attach(view: DravoNiaView)

    fun detach()

    fun load(offset: Int, limit: Int, callback: ListCallback<ListItemBase>)
}
