/*
 * Loads vouchers grouped by type and builds both the list rows and the anchor tabs that jump to
 * each group. For each group it adds a hidden separator row followed by one VoucherData row per
 * voucher, and an anchor entry records where that group starts in the flat list. The game set by
 * setSoftData is attached to every voucher row and supplies the analytics fields in
 * reportVoucherClick, so it must be set before loadData to reach the rows. Anchors are pushed to
 * the view before the callback gets the rows.
 */
package app.voucher.list

import app.analytics.Analytics
import app.common.AppUtils
import app.common.ScreenUtils
import app.home.model.MoreItemModel
import app.model.LiuLiuXVoucherProto
import app.model.SoftData
import app.model.net.NetworkCallback
import app.model.network.NetworkRequest
import app.model.net.NetworkResult
import app.request.GameSupportApi
import app.home.anchor.AnchorView
import app.home.anchor.SoftDataLoader
import com.ll.llgame.module.voucher.model.VoucherData
import com.ll.llgame.view.widget.AnchorIndicator
import com.chad.library.adapter.base.ListCallback
import com.chad.library.adapter.base.entity.ListItemBase
import java.util.ArrayList

class VoucherListPresenter(val view: AnchorView) : SoftDataLoader {

    /**
     * Null until setSoftData; both loadData and reportVoucherClick accept null here.
     */
    private var softData: SoftData? = null

    override fun loadData(pos: Long, callback: ListCallback<ListItemBase>) {
        val networkCallback = object : NetworkCallback {
            override fun onSuccess(result: NetworkResult?) {
                val protoData = result?.data
                if (protoData == null) {
                    onFailure(result)
                    return
                }
                val proto = protoData as LiuLiuXVoucherProto
                if (proto.code == 0) {
                    val list = ArrayList<ListItemBase>()
                    val itemList = ArrayList<AnchorIndicator.AnchorIndicatorData>()
                    // Counts the rows added so far, so each group's startIndex is its separator's
                    // position in list. Example: groups of 2 and 3 vouchers start at 0 and 3, and
                    // the list ends with 7 rows.
                    var index = 0
                    for (group in proto.groupInfo.groupsList) {
                        val item = AnchorIndicator.AnchorIndicatorData()
                        item.startIndex = index
                        // length is taken from the group as the server sent it, not from the rows
                        // counted below.
                        item.length = group.length
                        item.text = getTypeName(group.type)
                        item.listener = VoucherAnchorClickListener(this@VoucherListPresenter, group)
                        itemList.add(item)
                        val anchor = MoreItemModel()
                        // The separator row is hidden and has zero max lines and icon size,
                        // margins only on the right and bottom, and the group's type name as its
                        // text.
                        anchor.reserve(false)
                        anchor.isVisible = false
                        anchor.maxLines = 0
                        anchor.leftMargin = 0
                        anchor.rightMargin = ScreenUtils.dipToPxInt(AppUtils.getContext(), 15f)
                        anchor.bottomMargin = ScreenUtils.dipToPxInt(AppUtils.getContext(), 15f)
                        anchor.iconSize = ScreenUtils.dipToPxInt(AppUtils.getContext(), 0f)
                        anchor.leftMargin = ScreenUtils.dipToPxInt(AppUtils.getContext(), 0f)
                        anchor.separator = getTypeName(group.type)
                        list.add(anchor)
                        ++index
                        for (voucher in group.voucherList) {
                            val voucherItem = VoucherData(1, voucher)
                            // All rows share the same SoftData reference, and a later setSoftData
                            // does not change rows already built.
                            if (softData != null) voucherItem.softData = softData!!
                            list.add(voucherItem)
                            ++index
                        }
                    }
                    view.setAnchors(itemList)
                    callback.onSuccess(list)
                } else {
                    onFailure(result)
                }
            }

            override fun onFailure(result: NetworkResult?) {
                callback.onFail()
            }

            override fun onProgress(progress: Int, total: Int) {}
        }
        // Asks for the three group types that getTypeName names, with pos as the last argument.
        val success = GameSupportApi.requestGroupedVouchers(0, arrayListOf(1, 2, 3), pos, NetworkRequest(networkCallback, view.presenter))
        if (success) return
        callback.onFail()
    }

    override fun setSoftData(softData: SoftData) {
        this.softData = softData
    }

    /**
     * Maps the three group type codes to fixed display names. Any other value gets a fallback
     * name, so an unknown group still gets a tab and a separator.
     */
    fun getTypeName(type: Int): String {
        return when (type) {
            1 -> "普通代金券"
            2 -> "无限代金券"
            3 -> "VIP专属券"
            else -> "未知代金券"
        }
    }

    fun reportVoucherClick(eventId: Int, voucherType: String) {
        val builder = Analytics.getInstance().builder()
        // Missing game info becomes empty strings rather than being left out, so every report
        // carries the same keys.
        builder.put("appName", if (softData?.appInfo?.appName == null) "" else softData!!.appInfo.appName)
        builder.put("pkgName", if (softData?.appInfo?.pkgName == null) "" else softData!!.appInfo.pkgName)
        builder.put("VoucherType", voucherType)
        // app type 106 marks an H5 game
        if (softData?.appInfo?.appType == 106) {
            builder.put("gameType", "H5游戏")
        } else {
            // Also reached when softData or its appInfo is null.
            builder.put("gameType", "常规游戏")
        }
        builder.report(eventId)
    }
}
