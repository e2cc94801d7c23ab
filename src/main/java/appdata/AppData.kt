package appdata

import app.model.AppInfo

/**
 * The games of the main screen's ad pop-ups: adGameList for the game-list ad (GameListAdPopUp),
 * appList for the legend ad (LegendGameAdPopUp, whose first game is shown on its own). Null until
 * set; no request in the code fills them.
 */
object AppData {
    var adGameList: List<AppInfo>? = null
    var appList: List<AppInfo>? = null
}
