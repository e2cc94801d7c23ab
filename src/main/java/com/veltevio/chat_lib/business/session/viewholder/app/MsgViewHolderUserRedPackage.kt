/*
 * Renders a user red-package chat message as a card whose look depends on whether its attached
 * package info has status 1, which is treated as opened. On a tap it opens a popup: the result
 * popup if the package is opened, otherwise the cover popup. Each popup gets a fresh presenter
 * with this holder as its listener. The base class must call bindSubView before bindContentView,
 * because binding and taps do nothing while the view binding is null. A successful open saves the
 * package info, rebinds the card, writes the message back through the NIM message service and then
 * shows the result popup.
 */
package com.veltevio.chat_lib.business.session.viewholder.app

import android.view.View
import android.widget.TextView
import com.veltevio.chat_lib.model.attachment.CustomUserRedPackageAttachment
import com.lxj.xpopup.enums.PopupAnimation
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.veltevio.chat_lib.databinding.HolderUserRedPackageBinding
import com.veltevio.chat_lib.module.red_package.view.widget.UserRedPackageCoverPopUp
import com.veltevio.chat_lib.module.red_package.view.widget.UserRedPackageResultPopUp
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.veltevio.chat_lib.module.red_package.data.manager.RedPackageManager
import com.lxj.xpopup.XPopup
import com.veltevio.chat_lib.presenter.KouLingRedPackagePresenter
import app.analytics.Analytics
import com.veltevio.chat_lib.api.NimUIKit
class MsgViewHolderUserRedPackage(adapter: BaseMultiItemFetchLoadAdapter<*, *>) : MsgViewHolderBase(adapter), KouLingRedPackagePresenter.KouLingResultListener{

    /**
     * Set on bind when the message attachment has this type; while it is null, onItemClick returns
     * early.
     */
    private var userRedPackageAttach: CustomUserRedPackageAttachment? = null

    /**
     * Null until bindSubView runs; every view update and click handler checks it first.
     */
    private var subBinding: HolderUserRedPackageBinding? = null

    /**
     * Both sides are transparent and the holder is not a user bubble, because the card draws its
     * own background through bgLayout.
     */
    override fun leftBackground(): Int = R.color.transparent

    override fun rightBackground(): Int = R.color.transparent

    override fun isUserBubble(): Boolean = false

    /**
     * Saves the package info under this message before rebinding so that the manager's lookup for
     * this message reflects the open. updateIMMessage then stores the mutated attachment locally.
     */
    private fun refreshHolder() {
        if (userRedPackageAttach?.redPackageInfo != null) {
            RedPackageManager.getInstance().saveRedPackageInfo(
                message,
                userRedPackageAttach!!.redPackageInfo!!
            )
        }
        bindContentView()
        // 更新消息
        NIMClient.getService(MsgService::class.java).updateIMMessage(message)
    }

    override fun getContentResId(): Int {
        return R.layout.holder_user_red_package
    }

    override fun bindContentView() {
        if (message.attachment is CustomUserRedPackageAttachment) {
            userRedPackageAttach = message.attachment as CustomUserRedPackageAttachment
        }
        // Copies the adapter config into the attachment so that presenters created on a later tap
        // see the current user, game and group.
        if (subBinding != null) {
            userRedPackageAttach?.let {
                it.userId = msgAdapter.config.userId
                it.gameId = msgAdapter.config.gameId
                it.groupName = msgAdapter.config.groupName
                subBinding!!.redPackageUserName.text = it.userName
                subBinding!!.redPackageUserDesc.text = it.desc
                // The id comes from the manager per message, not from the attachment payload.
                it.redPackageId = RedPackageManager.getInstance().getRedPackageId(message)
                val info = it.redPackageInfo
                // Status 1 gets the dimmed opened styling. Null info or any other status, for
                // example 0, gets the "打开红包" text and the unopened drawables.
                if (info != null && info.redPackageStatus == 1) {
                    subBinding?.openText?.text="红包已打开"
                    subBinding?.openText?.setTextColor(NimUIKit.getContext().resources.getColor(R.color.color_fff2e5_80))
                    subBinding?.redPackageUserName?.setTextColor(NimUIKit.getContext().resources.getColor(R.color.color_ffffff_80))
                    subBinding?.statusIcon?.setImageResource(R.drawable.ic_red_package_has_open)
                    subBinding?.divider?.setBackgroundColor(NimUIKit.getContext().resources.getColor(R.color.color_ffffff_24))
                    subBinding?.bgLayout?.background = NimUIKit.getContext().resources.getDrawable(R.drawable.bg_red_package_has_open)
                } else {
                    subBinding?.openText?.text="打开红包"
                    subBinding?.openText?.setTextColor(NimUIKit.getContext().resources.getColor(R.color.color_fff2e5))
                    subBinding?.redPackageUserName?.setTextColor(NimUIKit.getContext().resources.getColor(R.color.white))
                    subBinding?.statusIcon?.setImageResource(R.drawable.ic_red_package_no_open)
                    subBinding?.divider?.setBackgroundColor(NimUIKit.getContext().resources.getColor(R.color.color_ffffff_30))
                    subBinding?.bgLayout?.background = NimUIKit.getContext().resources.getDrawable(R.drawable.bg_red_package_no_open)
                }
            }
        }
    }

    override fun bindSubView(subView: View) {
        subBinding = HolderUserRedPackageBinding.bind(subView)
    }

    override fun onItemClick() {
        // Taps before binding, or on messages without this attachment type, are ignored and not
        // reported.
        if(subBinding == null||userRedPackageAttach==null) return
        if (userRedPackageAttach?.redPackageInfo != null && userRedPackageAttach?.redPackageInfo!!.redPackageStatus == 1) {
            showHasOpenedRedPackage()
        }else {
            showNoOpenRedPackage()
        }
        // Both branches send event 2829 after their popup has been requested.
        report(2829)
    }

    private fun report(eventId: Int) {
        val gameId = msgAdapter.config.gameId.toString()
        val groupName = msgAdapter.config.groupName
        Analytics.getInstance().newEvent()
            .put("gameId", gameId)
            .put("groupName", groupName)
            .put("redPackageType","用户红包")
            .send(eventId)
    }

    private fun showHasOpenedRedPackage() {
        // The presenter is rebuilt on each tap, and this holder is its listener, so onReply and
        // onOpenSuccess route back here.
        val presenter = KouLingRedPackagePresenter()
        presenter.setAttachment(userRedPackageAttach)
        presenter.setListener(this)
        XPopup.Builder(subBinding!!.root.context)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(true)
            .asCustom(UserRedPackageResultPopUp(subBinding!!.root.context, presenter))
            .show()
    }

    private fun showNoOpenRedPackage() {
        val presenter = KouLingRedPackagePresenter()
        presenter.setAttachment(userRedPackageAttach)
        presenter.setListener(this)
        XPopup.Builder(subBinding!!.root.context)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(true)
            .asCustom(UserRedPackageCoverPopUp(subBinding!!.root.context, presenter)).show()
    }

    /**
     * Copies the tapped view's text into the chat input panel.
     */
    override fun onReply(view: TextView) {
        msgAdapter.config.inputPanel.setInputText(view.text.toString())
    }

    /**
     * Refreshing first restyles and persists the opened state before the result popup opens with a
     * new presenter.
     */
    override fun onOpenSuccess() {
        refreshHolder()
        showHasOpenedRedPackage()
    }
}
