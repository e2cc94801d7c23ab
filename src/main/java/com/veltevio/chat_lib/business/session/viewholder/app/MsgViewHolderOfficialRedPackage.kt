/*
 * Renders an official red-packet chat message and opens a popup for it when tapped.
 * bindContentView copies group and game data from the adapter config into the message's
 * attachment, reads the open state from RedPackageManager, and switches text, colours, icon and
 * background on whether redPackageInfo has status 1. A tap shows the cover popup for an unopened
 * packet or the result popup for an opened one, each with a new KouLingRedPackagePresenter that
 * calls back into this holder as its listener. On a successful open the holder saves the packet
 * info, rebinds itself, updates the stored message and then shows the result popup.
 */
package com.veltevio.chat_lib.business.session.viewholder.app

import android.view.View
import android.widget.TextView
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.veltevio.chat_lib.databinding.HolderRedPackageBinding
import com.veltevio.chat_lib.module.red_package.view.widget.OfficialRedPackageCoverPopUp
import com.veltevio.chat_lib.module.red_package.view.widget.OfficialRedPackageResultPopUp
import com.veltevio.chat_lib.model.attachment.CustomOfficialRedPackageAttachment
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.veltevio.chat_lib.presenter.KouLingRedPackagePresenter
import com.veltevio.chat_lib.module.red_package.data.manager.RedPackageManager
import com.veltevio.chat_lib.api.NimUIKit
import app.analytics.Analytics
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

/**
 * 官方红包
 */
class MsgViewHolderOfficialRedPackage(adapter: BaseMultiItemFetchLoadAdapter<*, *>) : MsgViewHolderBase(adapter), KouLingRedPackagePresenter.KouLingResultListener {

    /**
     * Assigned in bindSubView; while it is null, every view write in bindContentView is skipped
     * silently and onItemClick returns early.
     */
    private var subBinding: HolderRedPackageBinding? = null
    /**
     * Holds the attachment from the last bound message of this type; it is not reset when a
     * message carries another attachment type, so the earlier value remains.
     */
    private var officialRedPackageAttachment: CustomOfficialRedPackageAttachment? = null

    override fun bindContentView() {
        val imMessageAttachment = message.attachment
        if (imMessageAttachment is CustomOfficialRedPackageAttachment) {
            officialRedPackageAttachment = imMessageAttachment
        }
        if (officialRedPackageAttachment == null) return
        // The attachment is changed in place, so the presenter later given to the popups sees the
        // current group id, game id and group name.
        officialRedPackageAttachment!!.groupId = msgAdapter.config.groupId
        officialRedPackageAttachment!!.gameId = msgAdapter.config.gameId
        officialRedPackageAttachment!!.groupName = msgAdapter.config.groupName
        subBinding?.titleText?.text = officialRedPackageAttachment!!.title
        // The open state is taken from RedPackageManager for this message and written onto the
        // attachment on every bind.
        officialRedPackageAttachment!!.openState = RedPackageManager.getInstance().getOpenState(message)
        //红包是否打开
        val redPackageInfo = officialRedPackageAttachment!!.redPackageInfo
        // Only status 1 counts as opened; null info or any other status value falls through to the
        // unopened look.
        if (redPackageInfo != null && redPackageInfo.redPackageStatus == 1) {
            //红包领取成功
            subBinding?.openButton?.text = "红包已打开"
            subBinding?.openButton?.setTextColor(NimUIKit.getContext().resources.getColor(R.color.color_fff2e5_80))
            subBinding?.titleText?.setTextColor(NimUIKit.getContext().resources.getColor(R.color.color_ffffff_80))
            subBinding?.statusIcon?.setImageResource(R.drawable.ic_red_package_has_open)
            subBinding?.divider?.setBackgroundColor(NimUIKit.getContext().resources.getColor(R.color.color_ffffff_24))
            subBinding?.containerLayout?.background = NimUIKit.getContext().resources.getDrawable(R.drawable.bg_red_package_has_open)
        } else {
            //未领取
            subBinding?.openButton?.text = "打开红包"
            subBinding?.openButton?.setTextColor(NimUIKit.getContext().resources.getColor(R.color.color_fff2e5))
            subBinding?.titleText?.setTextColor(NimUIKit.getContext().resources.getColor(R.color.white))
            subBinding?.statusIcon?.setImageResource(R.drawable.ic_red_package_no_open)
            subBinding?.divider?.setBackgroundColor(NimUIKit.getContext().resources.getColor(R.color.color_ffffff_30))
            subBinding?.containerLayout?.background = NimUIKit.getContext().resources.getDrawable(R.drawable.bg_red_package_no_open)
        }
    }

    override fun bindSubView(subView: View) {
        subBinding = HolderRedPackageBinding.bind(subView)
    }

    override fun isUserBubble(): Boolean {
        return false
    }

    override fun rightBackground(): Int {
        return R.color.transparent
    }

    override fun leftBackground(): Int {
        return R.color.transparent
    }

    override fun getContentResId(): Int {
        return R.layout.holder_red_package
    }

    override fun onItemClick() {
        // Both guards matter because the popup methods use subBinding with !! and pass the
        // attachment to the presenter.
        if (subBinding==null)return
        if (officialRedPackageAttachment==null)return
        val redPackageInfo = officialRedPackageAttachment?.redPackageInfo
        if (redPackageInfo!=null && redPackageInfo.redPackageStatus == 1) {
            showHasOpenedRedPackage()
        }else{
            showNoOpenRedPackage()
        }
        // Event 2829 is tracked after either popup is shown, so opened and unopened taps are
        // reported alike.
        report(2829)
    }

    private fun report(id: Int){
        // The game id is turned into a string because the tracker parameters here are all strings.
        val gameId: String = msgAdapter.config.gameId.toString()
        val groupName: String = msgAdapter.config.groupName
        Analytics.getInstance().tracker
            .addParam("gameId", gameId)
            .addParam("groupName", groupName)
            .addParam("redPackageType", "官方红包")
            .track(id)
    }

    private fun showHasOpenedRedPackage() {
        // A new presenter per popup, given the current attachment and this holder as listener, so
        // onOpenSuccess and onReply arrive back here.
        val presenter = KouLingRedPackagePresenter()
        presenter.setAttachment(officialRedPackageAttachment)
        presenter.setListener(this)
        // Back press cannot close this popup.
        XPopup.Builder(subBinding!!.root.context)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .dismissOnBackPressed(false)
            .asCustom(OfficialRedPackageResultPopUp(subBinding!!.root.context, presenter))
            .show()
    }
    private fun showNoOpenRedPackage() {
        val presenter = KouLingRedPackagePresenter()
        presenter.setAttachment(officialRedPackageAttachment)
        presenter.setListener(this)
        XPopup.Builder(subBinding!!.root.context)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .dismissOnBackPressed(false)
            .asCustom(OfficialRedPackageCoverPopUp(subBinding!!.root.context, presenter))
            .show()
    }

    /**
     * The holder is refreshed first, so the bubble already shows the opened look when the result
     * popup appears.
     */
    override fun onOpenSuccess() {
        refreshHolder()
        showHasOpenedRedPackage()
    }

    override fun onReply(view: TextView) {
        // The reply text is inserted into the input panel, not sent.
        msgAdapter.config.inputPanel.insertText(view.text.toString())
    }

    /**
     * Saves the packet info for this message, rebinds the views, then writes the message back
     * through MsgService.updateIMMessage so the changed attachment is stored.
     */
    private fun refreshHolder() {
        if (officialRedPackageAttachment?.redPackageInfo!=null){
            RedPackageManager.getInstance().saveRedPackageInfo(message, officialRedPackageAttachment?.redPackageInfo!!);
        }
        bindContentView()
        NIMClient.getService(MsgService::class.java).updateIMMessage(message)
    }

}
