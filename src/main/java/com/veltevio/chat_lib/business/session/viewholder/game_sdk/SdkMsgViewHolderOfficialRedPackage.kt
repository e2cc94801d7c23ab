/*
 * Shows an official red-package message as a card in the chat list, and on tap opens an overlay
 * above the chat: a cover view while the package is unopened, a result view once redPackageStatus
 * is 1. bindContentView takes the attachment from the message, copies the session type, game id
 * and group name from the adapter config into it, reads the open state from RedPackageManager, and
 * styles the card by status. Each overlay gets a new presenter with this holder as its listener,
 * so onOpenSuccess and onReply come back here. A successful open saves the package info, rebinds
 * the card, stores the message through MsgService and then shows the result view.
 */
package com.veltevio.chat_lib.business.session.viewholder.game_sdk

import android.view.View
import android.widget.TextView
import com.veltevio.chat_lib.model.attachment.CustomOfficialRedPackageAttachment
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.veltevio.chat_lib.databinding.HolderGameSdkOfficialRedPkgBinding
import com.veltevio.chat_lib.game_sdk.module.red_package.view.OfficialRedPackageCoverView
import com.veltevio.chat_lib.game_sdk.module.red_package.view.OfficialRedPackageResultView
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.veltevio.chat_lib.game_sdk.overlay.OverlayManager
import com.veltevio.chat_lib.presenter.KouLingRedPackagePresenter
import com.veltevio.chat_lib.module.red_package.data.manager.RedPackageManager
import com.veltevio.chat_lib.api.NimUIKit
import app.analytics.Analytics
class SdkMsgViewHolderOfficialRedPackage(adapter: BaseMultiItemFetchLoadAdapter<*, *>) :
    MsgViewHolderBase(adapter), KouLingRedPackagePresenter.KouLingResultListener {

    /**
     * Set only when the bound message carries this attachment type; otherwise it keeps whatever an
     * earlier bind stored.
     */
    private var officialRedPackageAttachment: CustomOfficialRedPackageAttachment? = null
    /**
     * Filled by bindSubView; every UI write uses safe calls, so nothing is drawn while this is
     * still null.
     */
    private var subBinding: HolderGameSdkOfficialRedPkgBinding? = null

    /**
     * 用于刷新UI
     */
    private fun refreshHolder() {
        //先更新本地数据
        if (officialRedPackageAttachment?.redPackageInfo != null) {
            // Runs only when redPackageInfo exists. The updateIMMessage call below comes after
            // bindContentView, so the stored message carries the fields that bind just wrote into
            // its attachment.
            RedPackageManager.getInstance()
                .saveRedPackageInfo(message, officialRedPackageAttachment!!.redPackageInfo!!)
        }
        //然后刷新UI
        bindContentView()
        // 保存消息的最新状态
        NIMClient.getService(MsgService::class.java).updateIMMessage(message)
    }

    /**
     * Tags the event with the game id as a string, the group name and a fixed red-package type
     * label, then tracks it under the given id; onItemClick passes 2641.
     */
    private fun report(eventId: Int) {
        val gameId = msgAdapter.config.gameId.toString()
        val groupName = msgAdapter.config.groupName
        Analytics.getInstance()
            .newEvent()
            .put("gameId", gameId)
            .put("groupName", groupName)
            .put("redPackageType", "官方红包")
            .track(eventId)
    }

    /**
     * The presenter holds the current attachment and calls back into this holder; the view is
     * added to OverlayManager before show() is called.
     */
    private fun showHasOpenedRedPackage() {
        val presenter = KouLingRedPackagePresenter()
        presenter.attachment = officialRedPackageAttachment
        presenter.listener = this

        val view = OfficialRedPackageResultView(binding.root.context, presenter)
        OverlayManager.getInstance().add(view)
        view.show()
    }

    /**
     * Built the same way as the opened case, with the cover view that lets the user open the
     * package.
     */
    private fun showNoOpenRedPackage() {
        val presenter = KouLingRedPackagePresenter()
        presenter.attachment = officialRedPackageAttachment
        presenter.listener = this

        val view = OfficialRedPackageCoverView(binding.root.context, presenter)
        OverlayManager.getInstance().add(view)
        view.show()
    }

    override fun bindContentView() {
        if (message.attachment is CustomOfficialRedPackageAttachment) {
            officialRedPackageAttachment =
                message.attachment as CustomOfficialRedPackageAttachment
        }
        if (officialRedPackageAttachment == null) {
            return
        }
        // Copied from the adapter config on every bind, so a presenter created later by a tap sees
        // the current session, game and group.
        officialRedPackageAttachment!!.sessionType = msgAdapter.config.sessionType
        officialRedPackageAttachment!!.gameId = msgAdapter.config.gameId
        officialRedPackageAttachment!!.groupName = msgAdapter.config.groupName
        subBinding?.contentText?.text = officialRedPackageAttachment!!.title
        // Taken from RedPackageManager on each bind instead of kept from the attachment.
        officialRedPackageAttachment!!.openState =
            RedPackageManager.getInstance().getOpenState(message)

        // 状态 1 表示红包已打开
        if (officialRedPackageAttachment!!.redPackageInfo != null
            && officialRedPackageAttachment!!.redPackageInfo!!.redPackageStatus == 1
        ) {
            // Opened style: the label, text colours, icon, divider and container background all
            // switch to the opened resources.
            subBinding?.actionText?.text = "红包已打开"
            subBinding?.actionText?.setTextColor(NimUIKit.getContext().resources.getColor(R.color.color_fff2e5_80))
            subBinding?.contentText?.setTextColor(NimUIKit.getContext().resources.getColor(R.color.color_ffffff_80))
            subBinding?.iconImage?.setImageResource(R.drawable.ic_red_package_has_open)
            subBinding?.dividerView?.setBackgroundColor(NimUIKit.getContext().resources.getColor(R.color.color_ffffff_24))
            subBinding?.container?.background =
                NimUIKit.getContext().resources.getDrawable(R.drawable.bg_red_package_has_open)
        } else {
            // Any other status, or no redPackageInfo at all, gets the unopened style.
            subBinding?.actionText?.text = "打开红包"
            subBinding?.actionText?.setTextColor(NimUIKit.getContext().resources.getColor(R.color.color_fff2e5))
            subBinding?.contentText?.setTextColor(NimUIKit.getContext().resources.getColor(R.color.white))
            subBinding?.iconImage?.setImageResource(R.drawable.ic_red_package_no_open)
            subBinding?.dividerView?.setBackgroundColor(NimUIKit.getContext().resources.getColor(R.color.color_ffffff_30))
            subBinding?.container?.background =
                NimUIKit.getContext().resources.getDrawable(R.drawable.bg_red_package_no_open)
        }
    }

    override fun bindSubView(subView: View) {
        // The only place subBinding is assigned.
        subBinding = HolderGameSdkOfficialRedPkgBinding.bind(subView)
    }

    override fun getContentResId(): Int {
        return R.layout.holder_game_sdk_official_red_pkg
    }

    override fun leftBackground(): Int {
        return R.color.transparent
    }

    override fun rightBackground(): Int {
        return R.color.transparent
    }

    /**
     * Not drawn as a user bubble; the left and right backgrounds above are both transparent.
     */
    override fun isUserBubble(): Boolean {
        return false
    }

    override fun onItemClick() {
        // The tap is ignored until the sub view is bound and an attachment has been found.
        if (this.subBinding == null || this.officialRedPackageAttachment == null) {
            return
        }
        val presenter = KouLingRedPackagePresenter()
        presenter.attachment = officialRedPackageAttachment
        presenter.listener = this

        // Uses the same status-1 test as bindContentView to choose which overlay to open.
        if (officialRedPackageAttachment!!.redPackageInfo != null
            && officialRedPackageAttachment!!.redPackageInfo!!.redPackageStatus == 1
        ) {
            showHasOpenedRedPackage()
        } else {
            showNoOpenRedPackage()
        }

        //数据上报
        report(2641)
    }

    override fun onOpenSuccess() {
        // The refresh comes first, so the card already shows the opened style when the result
        // overlay appears.
        refreshHolder()

        showHasOpenedRedPackage()
    }

    override fun onReply(view: TextView) {
        // The reply text from the overlay is sent as a plain chat message through the adapter's
        // input panel.
        msgAdapter.config.inputPanel.sendText(view.text.toString())
    }

}
