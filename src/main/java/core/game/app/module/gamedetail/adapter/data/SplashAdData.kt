package core.game.app.module.gamedetail.adapter.data

import app.model.SoftData
import com.chad.library.adapter.base.entity.ListItemBase

/** A game recommended in the "remind me of open servers" sheet (item type 16), with its next server's name. */
class SplashAdData(private val game: SoftData, val serverName: String) : ListItemBase() {

    fun getGame(): SoftData = game

    override fun getItemType(): Int = 16
}
