package core.game.app.module.gamedetail.adapter.data

import com.chad.library.adapter.base.entity.ListItemBase

/** The "nothing here yet" row of a game-detail list (item type 9): its message and top margin in dp. */
class SubNoDataItem : ListItemBase() {
    var message: String = ""
    var topMargin: Float = 0f

    override fun getItemType(): Int = 9
}
