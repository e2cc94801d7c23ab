package core.game.app.module.gamedetail.adapter.data

import com.chad.library.adapter.base.entity.ListItemBase

/**
 * The title row of a game-detail list (item type 1): the title, an optional subtitle on the left
 * and an optional action text on the right, its margins in px (0: the holder's default) and its
 * background colour (0: unchanged).
 */
class TitleItem : ListItemBase() {
    var title: String = ""
    var leftAction: Action? = null
    var rightAction: Action? = null
    var topMargin: Int = 0
    var bottomMargin: Int = 0
    var backgroundColor: Int = 0

    /** A text beside the title. */
    class Action(private val title: String) {
        fun titleString(): String = title
    }

    override fun getItemType(): Int = 1
}
