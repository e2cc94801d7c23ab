package app.pay.channel

import common.game.app.module.bill.contract.RecordLoader
import common.game.app.module.bill.contract.RecordView

/**
 * Base of the bill record loaders: keeps the page they load for, whose lifecycle their requests
 * follow.
 */
abstract class XPayLoader(val config: RecordView) : RecordLoader
