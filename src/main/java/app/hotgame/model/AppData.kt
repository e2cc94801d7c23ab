package app.hotgame.model

import app.model.SoftData
import com.chad.library.adapter.base.entity.ListItemBase

/**
 * The hot-game strip at the head of the first page (view type 101 of MaJiaHomeAdapter): the games
 * of the hot-game answer.
 */
class AppData : ListItemBase() {
    var softList: List<SoftData> = ArrayList()

    override fun getItemType(): Int = 101
}
