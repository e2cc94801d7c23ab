/*
 * Binds a chat message carrying a user red-package attachment to a card view, styles it by the
 * package's status, and opens a popup when the card is tapped. bindSubView must run before
 * bindContentView; until it does, the shared binding is null and binding and clicks return early.
 * bindContentView fills the attachment with session ids and status info from the RedPackageManager
 * singleton, and onItemClick picks the cover popup or the result popup. Each popup receives this
 * holder as its listener, so the open, success and reply callbacks come back here. Every user
 * action reports an event labelled by getRedPackageName.
 */
package com.veltevio.chat_lib.business.session.viewholder

import android.view.View
import android.widget.TextView
import com.veltevio.chat_lib.R
import app.common.AppUtils
import com.veltevio.chat_lib.business.session.module.SessionEventReporter
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.veltevio.chat_lib.report.ReportConstants
import com.veltevio.chat_lib.databinding.HolderUserRedPackageBinding
import com.veltevio.chat_lib.model.RedPackageInfoModel
import com.veltevio.chat_lib.model.attachment.CustomUserRedPackageAttachment
import com.veltevio.chat_lib.model.attachment.RedPackageAttachable
import com.veltevio.chat_lib.module.red_package.data.RedPackagePopupData
import com.veltevio.chat_lib.module.red_package.data.manager.RedPackageManager
import com.veltevio.chat_lib.module.red_package.view.widget.UserRedPackageCoverPopUp
import com.veltevio.chat_lib.module.red_package.view.widget.UserRedPackageResultPopUp
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.core.BasePopupView
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService

/**
 * 玩家红包
 */
class MsgViewHolderUserRedPackage(adapter: BaseMultiItemFetchLoadAdapter<*, *>) :
    MsgViewHolderBase(adapter), RedPackagePopupData.RedPackageOpenListener {
    /**
     * Null until bindSubView runs; bindContentView and onItemClick both return early while it is
     * null.
     */
    private var subBinding: HolderUserRedPackageBinding? = null
    /**
     * Replaced only when the bound message's attachment has this type; for a message of another
     * type it keeps whatever an earlier bind stored.
     */
    private var userRedPackageAttach: CustomUserRedPackageAttachment? = null

    /**
     * The layout inflated as this row's content; bindSubView binds the inflated view into
     * subBinding.
     */
    override fun getContentResId(): Int {
        return R.layout.holder_user_red_package
    }

    override fun bindSubView(subView: View) {
        subBinding = HolderUserRedPackageBinding.bind(subView)
    }

    override fun bindContentView() {
        if (message.attachment is CustomUserRedPackageAttachment) {
            userRedPackageAttach = message.attachment as CustomUserRedPackageAttachment
        }

        if (subBinding == null || userRedPackageAttach == null) return
        // 构建自己的数据结构
        userRedPackageAttach!!.setGroupId(msgAdapter.config.groupId)
        userRedPackageAttach!!.setGameId(msgAdapter.config.gameId)
        subBinding!!.redPackageUserName.text = userRedPackageAttach!!.userName
        subBinding!!.redPackageUserDesc.text = userRedPackageAttach!!.description
        // Status info is looked up per message each time the row binds; the lookup can return
        // null, and a null result is styled as unopened by the else branch below.
        userRedPackageAttach!!.setRedPackageInfo(
            RedPackageManager.Holder.getInstance()
                .getRedPackageInfo(message)
        )
        // 打开状态
        if (userRedPackageAttach!!.getRedPackageInfo() != null
            && userRedPackageAttach!!.getRedPackageInfo()!!.redPackageStatus == 1
        ) {
            // Only status 1 gets the dimmed colours and the opened icon and background; null info
            // or any other status, including 2, takes the else branch.
            subBinding?.openButton?.text = "\u7ea2\u5305\u5df2\u6253\u5f00"
            subBinding?.openButton?.setTextColor(AppUtils.getContext().resources.getColor(R.color.color_fff2e5_80))
            subBinding?.redPackageUserName?.setTextColor(AppUtils.getContext().resources.getColor(R.color.color_ffffff_80))
            subBinding?.redPackageUserDesc?.setTextColor(AppUtils.getContext().resources.getColor(R.color.color_ffffff_80))
            subBinding?.icon?.setImageResource(R.drawable.ic_red_package_has_open)
            subBinding?.divider?.setBackgroundColor(AppUtils.getContext().resources.getColor(R.color.color_ffffff_24))
            subBinding?.bgLayout?.background =
                AppUtils.getContext().resources.getDrawable(R.drawable.bg_red_package_has_open)
        } else {
            subBinding?.openButton?.text = "\u6253\u5f00\u7ea2\u5305"
            subBinding?.openButton?.setTextColor(AppUtils.getContext().resources.getColor(R.color.color_fff2e5))
            subBinding?.redPackageUserName?.setTextColor(AppUtils.getContext().resources.getColor(R.color.white))
            subBinding?.redPackageUserDesc?.setTextColor(AppUtils.getContext().resources.getColor(R.color.white))
            subBinding?.icon?.setImageResource(R.drawable.ic_red_package_no_open)
            subBinding?.divider?.setBackgroundColor(AppUtils.getContext().resources.getColor(R.color.color_ffffff_30))
            subBinding?.bgLayout?.background =
                AppUtils.getContext().resources.getDrawable(R.drawable.bg_red_package_no_open)
        }

        // 状态为2时清空消息本地扩展并弹框
        if (userRedPackageAttach!!.getRedPackageInfo() != null
            && userRedPackageAttach!!.getRedPackageInfo()!!.redPackageStatus == 2
        ) {
            // For status 2 the message's localExtension is cleared and onItemClick runs at once.
            // Because 2 is not 1, that opens the cover popup and reports a click, all during
            // binding and without a tap.
            message.localExtension = null
            onItemClick()
        }
    }

    override fun onItemClick() {
        // The guard makes a click before binding, or on a message without this attachment, do
        // nothing, including the report.
        if (subBinding == null || userRedPackageAttach == null) return

        // 正常红包弹框
        if (userRedPackageAttach!!.getRedPackageInfo() != null && userRedPackageAttach!!.getRedPackageInfo()!!.redPackageStatus == 1) {
            // With status 1, the result popup opens; null info or any other status opens the cover
            // popup.
            showHasOpenedRedPackage() // 展示开完的红包
        } else {
            showNoOpenRedPackage() // 展示没领取的红包
        }

        // 点击上报
        msgAdapter.config.sessionEventReporter.reportEvent(
            ReportConstants.EventCodes.itemClickEvent(),
            getRedPackageName(userRedPackageAttach!!.redPackageType)
        )
    }

    /**
     * Both sides return transparent, so the message direction does not change the bubble colour
     * behind the card.
     */
    override fun leftBackground(): Int {
        return R.color.transparent
    }

    override fun rightBackground(): Int {
        return R.color.transparent
    }

    /**
     * The popups are the only place that registers this listener, and they are shown only after a
     * null guard, so the attachment is set when this runs.
     */
    override fun onClickOpen() {
        // 打开红包上报
        msgAdapter.config.sessionEventReporter.reportEvent(
            ReportConstants.EventCodes.clickOpenEvent(),
            getRedPackageName(userRedPackageAttach!!.redPackageType)
        )
    }

    /**
     * refreshHolder runs first, so the saved info and the restyled card are in place before the
     * result popup reads the attachment.
     */
    override fun onOpenSuccess() {
        refreshHolder() // 刷新UI
        showHasOpenedRedPackage() // 展示开完的红包
    }

    override fun onReply(view: TextView) {
        // The typed reply text is reported through reportInput, and then a reply event is
        // reported.
        msgAdapter.config.sessionEventReporter?.reportInput(view.text.toString())

        // 回复上报
        msgAdapter.config.sessionEventReporter.reportEvent(
            ReportConstants.EventCodes.replyEvent(),
            getRedPackageName(userRedPackageAttach!!.redPackageType)
        )
    }

    /**
     * 查看规则上报
     */
    fun onClickRule() {
        // Public and outside the listener interface; the caller must make sure a bind has set the
        // attachment, since the !! throws otherwise.
        msgAdapter.config.sessionEventReporter.reportEvent(
            ReportConstants.EventCodes.clickRuleEvent(),
            getRedPackageName(userRedPackageAttach!!.redPackageType)
        )
    }

    /**
     * 刷新ui
     */
    private fun refreshHolder() {
        // The info is saved back into the manager first, because bindContentView reads it again
        // from there. Without this save, the rebind would overwrite the attachment's updated
        // status.
        if (userRedPackageAttach?.getRedPackageInfo() != null) {
            RedPackageManager.Holder.getInstance()
                .saveRedPackageInfo(message, userRedPackageAttach!!.getRedPackageInfo()!!)
        }
        bindContentView()
        // Persists the message, including the localExtension that bindContentView may have just
        // cleared, through the NIM message service.
        NIMClient.getService(MsgService::class.java).updateIMMessage(message)
    }

    /**
     * 一种是没抢的红包
     */
    private fun showNoOpenRedPackage() {
        // Each popup gets a new data object holding the current attachment and this holder as its
        // open listener.
        val redPackagePopupData = RedPackagePopupData<RedPackageAttachable>()
        redPackagePopupData.setAttachable(userRedPackageAttach as RedPackageAttachable?)
        redPackagePopupData.setListener(this)
        XPopup.Builder(subBinding!!.root.context)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .asCustom(UserRedPackageCoverPopUp(subBinding!!.root.context, redPackagePopupData) as BasePopupView)
            .show()
    }

    /**
     * 一种是已打开的红包 查看领取结果
     */
    private fun showHasOpenedRedPackage() {
        // Set up the same way as the cover popup, but this one shows the result. It also reports
        // an opened event on every showing, including the one after onOpenSuccess.
        val redPackagePopupData = RedPackagePopupData<RedPackageAttachable>()
        redPackagePopupData.setAttachable(userRedPackageAttach as RedPackageAttachable?)
        redPackagePopupData.setListener(this)
        XPopup.Builder(subBinding!!.root.context)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .asCustom(UserRedPackageResultPopUp(subBinding!!.root.context, redPackagePopupData) as BasePopupView)
            .show()

        // 打开红包结果上报
        msgAdapter.config.sessionEventReporter.reportEvent(
            ReportConstants.EventCodes.openedEvent(),
            getRedPackageName(userRedPackageAttach!!.redPackageType)
        )
    }

    /**
     * 获取红包名称
     */
    private fun getRedPackageName(redPackageType: Int): String {
        // Types 1, 2 and 3 each get their own label; any other value, including 0 or a negative
        // number, gets the default label. The label becomes the parameter of each reported event.
        var name: String
        name = when (redPackageType) {
            1 -> "\u795e\u79d8\u7ea2\u5305\u795d\u798f"
            2 -> "\u8c6a\u534e\u7ea2\u5305\u795d\u798f"
            3 -> "\u81f3\u81fb\u7ea2\u5305\u795d\u798f"
            else -> "\u7ea2\u5305\u795d\u798f"
        }
        return name;
    }
}
