/*
 * Shows a user red-package message as a card and opens an overlay when tapped. bindContentView
 * takes the message's CustomUserRedPackageAttachment, stamps it with group and game data from the
 * adapter config and a signature, and styles the card as opened or unopened. A tap builds a
 * KouLingRedPackagePresenter over that attachment, with this holder as listener, and adds a result
 * or cover view to OverlayManager. On onOpenSuccess the holder saves the info, rebinds, updates
 * the stored message, then shows the result view.
 */
package com.veltevio.chat_lib.business.session.viewholder.game_sdk

import android.view.View
import android.widget.TextView
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.veltevio.chat_lib.databinding.HolderGameSdkUserRedPackageBinding
import com.veltevio.chat_lib.game_sdk.module.red_package.view.UserRedPackageCoverView
import com.veltevio.chat_lib.game_sdk.module.red_package.view.UserRedPackageResultView
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.veltevio.chat_lib.presenter.KouLingRedPackagePresenter
import com.veltevio.chat_lib.module.red_package.data.manager.RedPackageManager
import com.veltevio.chat_lib.api.NimUIKit
import app.analytics.Analytics
import com.veltevio.chat_lib.model.attachment.CustomUserRedPackageAttachment
import com.veltevio.chat_lib.game_sdk.overlay.OverlayManager
class SdkMsgViewHolderUserRedPackage(adapter: BaseMultiItemFetchLoadAdapter<*, *>) :
    MsgViewHolderBase(adapter), KouLingRedPackagePresenter.KouLingResultListener {

    /**
     * Null until bindContentView meets a CustomUserRedPackageAttachment; while null, clicks are
     * ignored and refreshHolder skips saving.
     */
    private var userRedPackageAttach: CustomUserRedPackageAttachment? = null
    private var subBinding: HolderGameSdkUserRedPackageBinding? = null

    /**
     * Saves first so the rebind and the message update both see the latest redPackageInfo for this
     * message.
     */
    private fun refreshHolder(){
        if(userRedPackageAttach?.redPackageInfo!=null){
            RedPackageManager.get().saveRedPackageInfo(message,userRedPackageAttach!!.redPackageInfo!!)
        }
        bindContentView()
        NIMClient.getService(MsgService::class.java).updateIMMessage(message)
    }

    /**
     * Tags each event with the game id as a string, the group name and the package type, under the
     * given action code.
     */
    private fun report(action: Int) {
        val gameId = msgAdapter.config.gameId.toString()
        val groupName = msgAdapter.config.groupName
        Analytics.get().builder()
            .put("gameId", gameId)
            .put("groupName", groupName)
            .put("redPackageType", "用户红包")
            .send(action)
    }

    override fun onItemClick() {
        // Taps before the sub view is bound, or before a matching attachment is seen, do nothing.
        if(subBinding == null || userRedPackageAttach ==null) return
        if (userRedPackageAttach!!.redPackageInfo != null
            && userRedPackageAttach!!.redPackageInfo!!.redPackageStatus ==1){
            showHasOpenedRedPackage()
        }else{
            showNoOpenRedPackage()
        }
        // Sent after the overlay is shown, for opened and unopened packages alike.
        report(2641)
    }

    private fun showHasOpenedRedPackage(){
        // Each call makes a fresh presenter and view; because this holder is the listener, a
        // successful open comes back to onOpenSuccess.
        val presenter = KouLingRedPackagePresenter()
        presenter.setAttachment(userRedPackageAttach)
        presenter.setListener(this)
        var redPackageView = UserRedPackageResultView(binding.root.context,presenter)
        OverlayManager.getInstance().add(redPackageView)
        redPackageView.show()
    }

    private fun showNoOpenRedPackage(){
        val presenter = KouLingRedPackagePresenter()
        presenter.setAttachment(userRedPackageAttach)
        presenter.setListener(this)
        var redPackageView = UserRedPackageCoverView(binding.root.context,presenter)
        OverlayManager.getInstance().add(redPackageView)
        redPackageView.show()
    }

    override fun getContentResId(): Int {
        return R.layout.holder_game_sdk_user_red_package
    }

    override fun bindContentView() {
        // An attachment of another type leaves the previous value in place.
        if (message.attachment is CustomUserRedPackageAttachment) {
            userRedPackageAttach = message.attachment as CustomUserRedPackageAttachment
        }
        subBinding?.let { binding ->
            if (userRedPackageAttach == null) return@let
            userRedPackageAttach!!.groupId = msgAdapter.config.groupId
            userRedPackageAttach!!.gameId = msgAdapter.config.gameId //当前游戏id
            userRedPackageAttach!!.groupName = msgAdapter.config.groupName //当前群名称

            binding.redPackageUserName.text = userRedPackageAttach!!.userName
            binding.redPackageUserDesc.text = userRedPackageAttach!!.desc

            // The signature is recomputed from the message on every bind, after the config fields
            // are stamped.
            userRedPackageAttach!!.sign = RedPackageManager.get().sign(message)

            // Status 1 gives the opened style; any other status, e.g. 0, or missing info gives the
            // unopened style.
            if (userRedPackageAttach!!.redPackageInfo != null
                && userRedPackageAttach!!.redPackageInfo!!.redPackageStatus ==1){
                binding.openText?.text = "红包已打开"
                binding.openText?.setTextColor(NimUIKit.getContext().resources.getColor(R.color.color_fff2e5_80))
                binding.redPackageUserName?.setTextColor(NimUIKit.getContext().resources.getColor(R.color.color_ffffff_80))
                binding.icon?.setImageResource(R.drawable.ic_red_package_has_open)
                binding.divider?.setBackgroundColor(NimUIKit.getContext().resources.getColor(R.color.color_ffffff_24))
                binding.container?.background =
                    NimUIKit.getContext().resources.getDrawable(R.drawable.bg_red_package_has_open)
            }else{
                binding.openText?.text = "打开红包"
                binding.openText?.setTextColor(NimUIKit.getContext().resources.getColor(R.color.color_fff2e5))
                binding.redPackageUserName?.setTextColor(NimUIKit.getContext().resources.getColor(R.color.white))
                binding.icon?.setImageResource(R.drawable.ic_red_package_no_open)
                binding.divider?.setBackgroundColor(NimUIKit.getContext().resources.getColor(R.color.color_ffffff_30))
                binding.container?.background =
                    NimUIKit.getContext().resources.getDrawable(R.drawable.bg_red_package_no_open)
            }
        }
    }

    override fun bindSubView(subView: View) {
        subBinding = HolderGameSdkUserRedPackageBinding.bind(subView)
    }

    override fun leftBackground(): Int {
        return R.color.transparent
    }

    override fun rightBackground(): Int {
        return R.color.transparent
    }

    /**
     * Sends the tapped view's text through the adapter's input panel.
     */
    override fun onReply(view: TextView) {
        msgAdapter.config.inputPanel.sendText(view.text.toString())
    }

    override fun isUserBubble(): Boolean {
        return false
    }

    /**
     * The card is refreshed before the result view opens. With a bound view, the result view is
     * posted 100 ms later on its root; otherwise it is shown at once.
     */
    override fun onOpenSuccess() {
        refreshHolder()
        if(subBinding!=null){
            subBinding!!.root.postDelayed({
                showHasOpenedRedPackage()
            },100)
        }else{
            showHasOpenedRedPackage()
        }
    }
}
