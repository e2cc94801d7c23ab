/*
 * Shows an official red package message as a card and runs its open flow through popups.
 * bindContentView copies the group and game ids from the adapter's container onto the attachment,
 * loads this message's package info from RedPackageManager and styles the card as opened or
 * unopened. onItemClick uses the same status to choose the cover popup or the result popup. Both
 * popups get this holder as their RedPackageOpenListener, so open clicks, successful opens and
 * replies come back here and are reported through the container's reporter. After a successful
 * open, refreshHolder stores the info, rebinds and updates the IM message, and then the result
 * popup is shown.
 */
package com.veltevio.chat_lib.business.session.viewholder

import android.view.ViewGroup
import android.view.View
import android.widget.TextView
import com.veltevio.chat_lib.R
import app.common.AppUtils
import com.veltevio.chat_lib.business.session.module.SessionEventReporter
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.veltevio.chat_lib.helper.ReportConstants
import com.veltevio.chat_lib.databinding.HolderRedPackageBinding
import com.veltevio.chat_lib.sdk.ChatSdkManager
import com.veltevio.chat_lib.model.attachment.CustomOfficialRedPackageAttachment
import com.veltevio.chat_lib.module.red_package.logic.RedPackagePopupData
import com.veltevio.chat_lib.module.red_package.data.manager.RedPackageManager
import com.veltevio.chat_lib.module.red_package.view.widget.OfficialRedPackageCoverPopUp
import com.veltevio.chat_lib.module.red_package.view.widget.OfficialRedPackageResultPopUp
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import app.common.ScreenUtils
class MsgViewHolderOfficialRedPackage(adapter: BaseMultiItemFetchLoadAdapter<*, *>) : MsgViewHolderBase(adapter), RedPackagePopupData.RedPackageOpenListener {
    /**
     * Null until bindSubView. Every view access below checks it, and the popup methods rely on
     * onItemClick having checked it first.
     */
    private var subBinding: HolderRedPackageBinding? = null
    /**
     * Cached by bindContentView and given to both popups as their attachable; onItemClick and
     * refreshHolder read it later.
     */
    private var officialRedPackageAttachment: OfficialRedPackageAttachment? = null

    override fun getContentResId(): Int {
        return R.layout.holder_red_package
    }

    override fun bindSubView(subView: View) {
        subBinding = HolderRedPackageBinding.bind(subView)
        if (subBinding != null && subBinding?.messageText != null) {
            subBinding?.messageText?.setTextSize(16f)
        }
        // The card is 244dp wide with 16sp text in normal mode; the compact branch below narrows
        // it to 200dp and shrinks the text to 14sp.
        var params: ViewGroup.LayoutParams? = null
        if (subBinding != null && subBinding?.redPackageMsg != null) {
            params = subBinding?.redPackageMsg?.getLayoutParams()
        }
        if (params != null) {
            params.width =  ScreenUtils.dipToPxInt(subBinding!!.root.context, 244f)
        }
        if (ChatSdkManager.AppInstanceHolder.instance()
                    .isCompactMode()) {
            if (subBinding != null && subBinding?.messageText != null) {
                subBinding?.messageText?.setTextSize(14f)
            }
            if (subBinding != null && subBinding?.redPackageMsg != null) {
                params = subBinding?.redPackageMsg?.getLayoutParams()
            }
            if (params != null) {
                params.width =  ScreenUtils.dipToPxInt(subBinding!!.root.context, 200f)
            }
        }
    }

    override fun bindContentView() {
        if (message.getAttachment() is OfficialRedPackageAttachment) {
            officialRedPackageAttachment = message.getAttachment() as OfficialRedPackageAttachment
        }
        if (officialRedPackageAttachment == null) return
        // The ids are taken from the adapter's container on every bind, so the attachment has the
        // current group and game before any popup uses it.
        officialRedPackageAttachment?.setGroupId(getMsgAdapter().getContainer().groupId)
        officialRedPackageAttachment!!.gameId = getMsgAdapter().getContainer().gameId
        if (subBinding != null && subBinding?.messageText != null) {
            subBinding?.messageText?.setText(officialRedPackageAttachment?.getText())
        }
        // The info is looked up in RedPackageManager for this message on every bind and replaces
        // what the attachment held; refreshHolder relies on this to show a changed status.
        officialRedPackageAttachment?.setRedPackageInfo(RedPackageManager.holder.instance()
                .redPackageInfoOf(getMessage()))
        // A status of 1 is drawn as opened, with dimmed label and text colours and the opened icon
        // and background. Any other value, or no info at all, is drawn as unopened.
        if (officialRedPackageAttachment?.getRedPackageInfo() != null && officialRedPackageAttachment?.getRedPackageInfo()?.getRedPackageStatus() == 1) {
            if (subBinding != null && subBinding?.openText != null) {
                subBinding?.openText?.setText("红包已打开")
            }
            if (subBinding != null && subBinding?.openText != null) {
                subBinding?.openText?.setTextColor(AppUtils.getContext().resources.getColor(R.color.color_fff2e5_80))
            }
            if (subBinding != null && subBinding?.messageText != null) {
                subBinding?.messageText?.setTextColor(AppUtils.getContext().resources.getColor(R.color.color_ffffff_80))
            }
            if (subBinding != null && subBinding?.icon != null) subBinding?.icon?.setImageResource(R.drawable.ic_red_package_has_open)
            if (subBinding != null && subBinding?.divider != null) subBinding?.divider?.setBackgroundColor(AppUtils.getContext().resources.getColor(R.color.color_ffffff_24))
            if (subBinding != null && subBinding?.redPackageMsg != null) subBinding?.redPackageMsg?.setBackground(AppUtils.getContext().resources.getDrawable(R.drawable.bg_red_package_has_open))
        } else {
            if (subBinding != null && subBinding?.openText != null) {
                subBinding?.openText?.setText("打开红包")
            }
            if (subBinding != null && subBinding?.openText != null) {
                subBinding?.openText?.setTextColor(AppUtils.getContext().resources.getColor(R.color.color_fff2e5))
            }
            if (subBinding != null && subBinding?.messageText != null) {
                subBinding?.messageText?.setTextColor(AppUtils.getContext().resources.getColor(R.color.white))
            }
            if (subBinding != null && subBinding?.icon != null) subBinding?.icon?.setImageResource(R.drawable.ic_red_package_no_open)
            if (subBinding != null && subBinding?.divider != null) subBinding?.divider?.setBackgroundColor(AppUtils.getContext().resources.getColor(R.color.color_ffffff_30))
            if (subBinding != null && subBinding?.redPackageMsg != null) subBinding?.redPackageMsg?.setBackground(AppUtils.getContext().resources.getDrawable(R.drawable.bg_red_package_no_open))
        }
        // The width is set again on every bind, using the same rule as bindSubView: 200dp in
        // compact mode, 244dp otherwise.
        if (subBinding?.redPackageMsg != null) {
            if (ChatSdkManager.AppInstanceHolder.instance()
                        .isCompactMode()) {
                subBinding?.redPackageMsg!!.getLayoutParams().width =  ScreenUtils.dipToPxInt(subBinding?.redPackageMsg!!.context, 200f)
            } else {
                subBinding?.redPackageMsg!!.getLayoutParams().width =  ScreenUtils.dipToPxInt(subBinding?.redPackageMsg!!.context, 244f)
            }
        }
    }

    fun onClickRule() {
    }

    override fun onItemClick() {
        // Returns before the first bind, because both popup methods dereference the binding with
        // !!.
        if (subBinding == null || officialRedPackageAttachment == null) return
        // Uses the same status-1 test as bindContentView, so an opened card shows the result popup
        // and any other card shows the cover popup.
        if (officialRedPackageAttachment?.getRedPackageInfo() != null && officialRedPackageAttachment?.getRedPackageInfo()?.getRedPackageStatus() == 1) {
            showHasOpenedRedPackage()
        } else {
            showNoOpenRedPackage()
        }
        // The click is reported after either popup is shown.
        getMsgAdapter().getContainer().reporter.report(ReportConstants.detailClickCode(), "官方红包")
    }

    override fun leftBackground(): Int {
        return R.color.transparent
    }

    override fun rightBackground(): Int {
        return R.color.transparent
    }

    /**
     * Called through the popup data when the user presses open; it only reports the click.
     */
    override fun onClickOpen() {
        getMsgAdapter().getContainer().reporter.report(ReportConstants.openClickCode(), "官方红包")
    }

    /**
     * The card is rebound before the result popup appears, so the popup opens over an already
     * updated card.
     */
    override fun onOpenSuccess() {
        refreshHolder()
        showHasOpenedRedPackage()
    }

    /**
     * Sends the text from the popup's TextView through the reporter when one is present, then
     * reports the reply click.
     */
    override fun onReply(view: TextView) {
        val reporter: SessionEventReporter? =
            getMsgAdapter().getContainer().reporter
        reporter?.sendReply(view.text.toString())
        getMsgAdapter().getContainer().reporter.report(ReportConstants.replyCode(), "官方红包")
    }

    private fun refreshHolder() {
        // The info must be written to RedPackageManager before bindContentView, because that bind
        // reloads the info from the manager. In the reverse order, the card would redraw with the
        // old status.
        if (officialRedPackageAttachment != null && officialRedPackageAttachment?.getRedPackageInfo() != null) {
            RedPackageManager.holder.instance()
                .updateRedPackageInfo(message, officialRedPackageAttachment?.getRedPackageInfo()!!)
        }
        bindContentView()
        // Passes the rebound message to the IM SDK's MsgService, which updates the stored copy of
        // the message.
        NIMClient.getService(MsgService::class.java).updateIMMessage(message)
    }

    private fun showNoOpenRedPackage() {
        // Builds new popup data around the cached attachment with this holder as open listener;
        // the popup closes on back press or on a touch outside it.
        val popupData = RedPackagePopupData<OfficialRedPackageAttachment>()
        popupData.attachable = officialRedPackageAttachment
        popupData.bindOpenListener(this)
        XPopup.Builder(subBinding!!.root.context)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .dismissOnBackPressed(true).dismissOnTouchOutside(true)
            .asCustom(OfficialRedPackageCoverPopUp(
                subBinding!!.root.context,
                popupData
            ))
            .show()
    }

    private fun showHasOpenedRedPackage() {
        // Set up the same way as the cover popup, but shows the result popup.
        val popupData = RedPackagePopupData<OfficialRedPackageAttachment>()
        popupData.attachable = officialRedPackageAttachment
        popupData.bindOpenListener(this)
        XPopup.Builder(subBinding!!.root.context)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .asCustom(OfficialRedPackageResultPopUp(
                subBinding!!.root.context,
                popupData
            ))
            .show()
        // Reported each time the result popup is shown, including the automatic display after a
        // successful open.
        getMsgAdapter().getContainer().reporter.report(ReportConstants.resultShowCode(), "官方红包")
    }
}
