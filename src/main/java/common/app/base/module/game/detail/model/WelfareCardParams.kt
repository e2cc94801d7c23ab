package common.app.base.module.game.detail.model

import app.model.WelfareList

/** What the welfare card sheet of a game shows: the game's welfare cards, and the game for the statistics. */
class WelfareCardParams(
    val cardListInfo: WelfareList?,
    val appName: String,
    val pkgName: String,
    val gameType: Int
)
