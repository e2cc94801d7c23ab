package com.ll.llgame.module.game_detail.factory

import android.content.Context
import app.game.detail.download.DownloadConfirmTopDesc
import app.game.detail.topdesc.VoucherTopDescView
import app.gamedetail.ui.AdCapableView
import app.gamedetail.ui.DetailItemView
import app.gamedetail.ui.GameInfoView
import app.gamedetail.ui.ModuleTitleView
import app.model.SoftData
import app.model.SoftDataEx
import com.ll.llgame.module.game_detail.widget.GameDetailVideoAndScreenShotView
import com.ll.llgame.module.game_detail.widget.server_voucher_discount.GameDetailIncludeWelfareView
import com.ll.llgame.module.game_detail.widget.server_voucher_discount.GameDetailReservationView
import com.ll.llgame.module.game_detail.widget.server_voucher_discount.GameDetailServerVoucherGiftView
import game.detail.module.gift.GameTestView

/**
 * The modules of the game detail page: the download part as header; then the game's top
 * description, its entries (community, welfare, announcements, rebate), its media, open
 * servers/vouchers/gifts, welfare, reservation and test period (each only when the answer carries
 * its data) and info.
 */
open class DefaultDetailInfoProvider : DetailInfoProvider {

    override fun createHeaderView(context: Context, softData: SoftData, softDataEx: SoftDataEx?): AdCapableView {
        return DownloadConfirmTopDesc(context)
    }

    override fun createContentViews(context: Context, softData: SoftData, softDataEx: SoftDataEx?): List<DetailItemView> {
        return listOfNotNull<DetailItemView>(
            VoucherTopDescView(context),
            ModuleTitleView(context),
            GameDetailVideoAndScreenShotView(context),
            GameDetailServerVoucherGiftView(context),
            GameDetailIncludeWelfareView(context),
            if (softDataEx?.hasReservationInfo() == true) GameDetailReservationView(context) else null,
            if (softDataEx?.hasTestInfo() == true) GameTestView(context) else null,
            GameInfoView(context)
        )
    }
}
