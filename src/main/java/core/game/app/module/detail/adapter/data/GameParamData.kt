package core.game.app.module.detail.adapter.data

/**
 * The facts of a game in the introduction sheet: three values (version, size, update time), the
 * supplier, up to three links (privacy, agreement, another labelled link), "" when absent.
 */
class GameParamData {
    var appName: String = ""
    var pkgName: String = ""
    var versionName: String = ""
    var size: String = ""
    var updateDate: String = ""
    var supplier: String = ""
    var firstLinkUrl: String = ""
    var secondLinkUrl: String = ""
    var thirdLinkLabel: String = ""
    var thirdLinkUrl: String = ""
    /** The record (ICP) number and the operating company, "" when absent. */
    var recordNum: String = ""
    var organizer: String = ""
}
