/*
 * A settings panel for a group chat, with a pin-to-top switch and three receive-mode options whose
 * starting values come from the per-chat settings map held by ChatEventBus. Callers must call bind
 * with the chat id before the controls work. bind draws the current state and sets click handlers
 * that send changes through ChatEventBus and log analytics events. The view registers as a
 * ChatStateListener when it is built and again when attached, and unregisters when detached, so
 * onReceiveModeChanged can redraw the options.
 */
package com.veltevio.chat_lib.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.veltevio.chat_lib.R
import app.analytics.Analytics
import com.veltevio.chat_lib.analytics.ChatConstants
import com.veltevio.chat_lib.databinding.LayoutGroupSettingBinding
import com.veltevio.chat_lib.manager.ChatConfigManager
import com.veltevio.chat_lib.manager.ChatEventBus
import com.veltevio.chat_lib.manager.ChatStateListener
import app.common.NetUtil
import app.common.ToastUtil
/**
 * @Description: 聊天设置视图
 *
 *
 */
class GroupSettingView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), ChatStateListener {

    private lateinit var binding: LayoutGroupSettingBinding

    /**
     * Set by bind and read by setReceiveMode, so it stays 0 until bind has run.
     */
    private var groupId: Long=0

    init {
        init()
    }

    private fun init() {
        ChatEventBus.getInstance().registerListener(this)
        // Passing true for attachToParent adds the inflated layout as a child of this FrameLayout.
        binding = LayoutGroupSettingBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ChatEventBus.getInstance().registerListener(this)
    }

    override fun onDetachedFromWindow() {
        ChatEventBus.getInstance().unregisterListener(this)
        super.onDetachedFromWindow()
    }

    fun bind(chatId: Long, groupName: String, fromPage: String) {
        this.groupId = chatId
        // When this config flag is set, the switch row and its subtitle are hidden and no click
        // listener is attached to the switch.
        if (ChatConfigManager.ChatSettingsHolder.getInstance().isHideTopSetting()){
            binding.groupSetTopRoot.visibility= GONE
            binding.groupSetSubTitle.visibility= GONE
        }else{
            binding.groupSetTopRoot.visibility= VISIBLE
            binding.groupSetSubTitle.visibility= VISIBLE
            val messageSwitch = binding.groupSetTop
            // A chat with no entry in the settings map counts as not pinned.
            var isTop =  if (ChatEventBus.getInstance().getGroupSettingMap()[chatId]!=null) ChatEventBus.getInstance().getGroupSettingMap()[chatId]!!.isTop()  else false
            refreshSwitch(isTop)
            // The tag holds the current pinned state as a Boolean. Each click reads it, flips it
            // and acts on the flipped value: tag false becomes true, then setGroupTop(chatId, 1)
            // is called and the on icon is shown.
            messageSwitch.tag = isTop
            messageSwitch.setOnClickListener {
                isTop = messageSwitch.tag as Boolean
                messageSwitch.tag = !isTop
                val topValue = if (messageSwitch.tag as Boolean) 1 else 0
                // The tag and icon change whether or not the network is available; offline,
                // refreshSwitch only adds a toast.
                ChatEventBus.getInstance().setGroupTop(chatId, topValue)
                refreshSwitch(messageSwitch.tag as Boolean)
                Analytics.getInstance().let {
                    if (messageSwitch.tag as Boolean){
                        it.newEvent()
                            .put("groupName", groupName)
                            .put("page", fromPage)
                            .send(ChatConstants.EventCodes.getGroupTopOn())
                    }else{
                        it.newEvent()
                            .put("groupName", groupName)
                            .put("page", fromPage)
                            .send(ChatConstants.EventCodes.getGroupTopOff())
                    }
                }

            }
        }

        // A chat with no entry in the settings map defaults to mode 0.
        val mode=if (ChatEventBus.getInstance().getGroupSettingMap()[chatId]!=null) ChatEventBus.getInstance().getGroupSettingMap()[chatId]!!.getReceiveMode() else 0
        applyReceiveOptions(mode)
        // These handlers do not call applyReceiveOptions. The options are redrawn only in bind and
        // in onReceiveModeChanged. The analytics event is sent even when setReceiveMode returns
        // early because the device is offline.
        binding.groupReceiveMsgInApp.setOnClickListener {
            setReceiveMode(0)
            Analytics.getInstance().let {
                it.newEvent()
                    .put("groupName", groupName)
                    .put("page", fromPage)
                    .send(ChatConstants.EventCodes.getReceiveMsgInApp())
            }
        }
        binding.groupReceiveMsgButNotNotify.setOnClickListener {
            setReceiveMode(1)
            Analytics.getInstance().let {
                it.newEvent()
                    .put("groupName", groupName)
                    .put("page", fromPage)
                    .send(ChatConstants.EventCodes.getReceiveMsgButNotNotify())
            }
        }
        binding.groupNotReceiveMsg.setOnClickListener {
            setReceiveMode(2)
            Analytics.getInstance().let {
                it.newEvent()
                    .put("groupName", groupName)
                    .put("page", fromPage)
                    .send(ChatConstants.EventCodes.getNotReceiveMsg())
            }
        }
    }

    private fun refreshSwitch(isTop:Boolean){
        // When offline, a toast is shown; the icon still follows the state kept on this device.
        if (!NetUtil.isNetworkAvailable(context)) {
            ToastUtil.show(R.string.chat_no_net)
        }
        if (!isTop){
            binding.groupSetTop.setImageResource(R.drawable.chat_ic_switch_off)
        }else{
            binding.groupSetTop.setImageResource(R.drawable.chat_ic_switch_on)
        }
    }

    /**
     * When offline, shows a toast and returns without calling updateReceiveMode. The second
     * argument is always 0L here.
     */
    private fun setReceiveMode(mode:Int){
        if (!NetUtil.isNetworkAvailable(context)) {
            ToastUtil.show(R.string.chat_no_net)
            return
        }
        ChatEventBus.getInstance().updateReceiveMode(groupId, 0L, mode)
    }

    /**
     * Leaves only the option for the given mode checked and toggles only the options whose state
     * differs. For example, mode 1 while the in-app option is checked toggles that option off and
     * the not-notify option on. Any mode other than 0, 1 or 2 leaves all three unchanged.
     */
    private fun applyReceiveOptions(mode: Int) {
        when (mode) {
            0 -> {
                if (!binding.groupReceiveMsgInApp.isChecked) {
                    binding.groupReceiveMsgInApp.toggle()
                }
                if (binding.groupReceiveMsgButNotNotify.isChecked) {
                    binding.groupReceiveMsgButNotNotify.toggle()
                }
                if (binding.groupNotReceiveMsg.isChecked)
                    binding.groupNotReceiveMsg.toggle()
            }
            1 -> {
                if (binding.groupReceiveMsgInApp.isChecked) {
                    binding.groupReceiveMsgInApp.toggle()
                }
                if (!binding.groupReceiveMsgButNotNotify.isChecked) {
                    binding.groupReceiveMsgButNotNotify.toggle()
                }
                if (binding.groupNotReceiveMsg.isChecked)
                    binding.groupNotReceiveMsg.toggle()
            }
            2 -> {
                if (binding.groupReceiveMsgInApp.isChecked) {
                    binding.groupReceiveMsgInApp.toggle()
                }
                if (binding.groupReceiveMsgButNotNotify.isChecked) {
                    binding.groupReceiveMsgButNotNotify.toggle()
                }
                if (!binding.groupNotReceiveMsg.isChecked)
                    binding.groupNotReceiveMsg.toggle()
            }
        }
    }

    /**
     * Called by ChatEventBus through ChatStateListener. It does not compare against groupId, so
     * any mode it receives is drawn on this view's options.
     */
    override fun onReceiveModeChanged(mode: Int) {
        applyReceiveOptions(mode)
    }
}
