/*
 * Base for center dialogs that share an item of type T to a group chat. onCreate inflates the
 * common shell and calls bindContent. That step fills in the group's name and avatar, adds the
 * subclass view from createView and calls bindData, before the buttons are wired. titleText closes
 * the dialog. countText checks the network, builds the message through the subclass and opens the
 * group session with it. params.shareParam is cast to T without a check, so callers must pass a
 * value of the type the subclass expects.
 */
package com.ll.llgame.module.chat.view.pop_up

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.veltevio.chat_lib.module.main.view.GroupChatSessionActivity
import com.ll.llgame.R
import com.ll.llgame.databinding.DialogShareGroupChatCenterBinding
import com.lxj.xpopup.core.CenterPopupView
import app.common.NetUtil
import app.common.ToastUtil
import com.ll.llgame.module.chat.model.GroupChatInfo
import com.ll.llgame.module.chat.model.ShareParams
import app.analytics.Analytics
import com.veltevio.chat_lib.model.MessageHolder
abstract class ShareGroupChatCenterPopUp<T>(
    context: Context,
    val params: ShareParams
) :
    CenterPopupView(context) {
    var binding: DialogShareGroupChatCenterBinding? = null

    override fun addInnerContent() {
        // Content is inflated through view binding in onCreate()
    }

    override fun onCreate() {
        super.onCreate()
        // With attachToRoot true, the shell is added straight into centerPopupContainer.
        binding = DialogShareGroupChatCenterBinding.inflate(LayoutInflater.from(context), centerPopupContainer, true)
        bindContent()
        setupButtons()
        Analytics.getInstance().eventTracker.track(2973)
    }

    private fun setupButtons() {
        binding?.titleText?.setOnClickListener {
            dismiss()
            Analytics.getInstance().eventTracker.track(2974)
        }
        binding?.countText?.setOnClickListener {
            // Without a network, a toast is shown and the dialog stays open; nothing is built or
            // sent.
            if (!NetUtil.isNetworkAvailable(context)) {
                ToastUtil.showToast(R.string.net_err)
                return@setOnClickListener
            }
            val extMessage: String =
                if (binding?.inputEdit?.getText() != null) binding?.inputEdit?.getText().toString() else ""
            dismiss()
            // The dialog is dismissed first. The message is then built from the group and the
            // shared item, and passed to the group's session screen with its sessionId, creatorId
            // and name.
            val message = buildShareMessage(params.groupInfo, params.shareParam as T, extMessage)

            GroupChatSessionActivity.startActivityWithMessage(
                context,
                params.groupInfo.sessionId,
                params.groupInfo.creatorId,
                params.groupInfo.groupName,
                message
            )
            Analytics.getInstance().eventTracker.track(2975)
        }
    }

    private fun bindContent() {
        binding?.nameText?.text = params.groupInfo.groupName
        binding?.avatarImage?.setImage(params.groupInfo.icon, R.drawable.default_head_icon_bg)
        // MATCH_PARENT makes the subclass view fill frameLayout.
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        binding?.frameLayout?.addView(createView(context), layoutParams)
        // bindData runs only after createView's view is attached, so subclasses can use the
        // binding they set in createView.
        bindData(params.shareParam as T)
    }

    abstract fun buildShareMessage(
        groupInfo: GroupChatInfo,
        shareParam: T,
        extMessage: String
    ): MessageHolder

    abstract fun bindData(data: T)

    abstract fun createView(context: Context): View
}
