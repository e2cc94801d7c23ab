/*
 * Base for red-package overlay views. Construction loads the open-button animator, creates a
 * RedPackageOpenController bound to this view as its callback, and then lets the subclass build
 * its children. Subclasses supply the attachment on show through getRedPackageAttach, and
 * dispatchRedPackage and playOpenAnimation pass it to the controller. Removal or detach callbacks
 * stop the animation. The shared redPackageRemindVisible flag is cleared when a view is created
 * and set again in dismiss.
 */
package com.veltevio.chat_lib.game_sdk.module.red_package.view

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.veltevio.chat_lib.game_sdk.module.red_package.controller.RedPackageCallback
import com.veltevio.chat_lib.game_sdk.module.red_package.controller.RedPackageListener
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.module.main.view.GroupChatSessionActivity
import com.veltevio.chat_lib.game_sdk.module.red_package.controller.RedPackageOpenController
import com.veltevio.chat_lib.model.attachment.CustomOfficialRedPackageAttachment
import com.veltevio.chat_lib.game_sdk.overlay.OverlayManager
/**
 * desc: 红包view基类，抽离一些基础的逻辑（比如拆开红包的动画等）
 * **/
abstract class BaseRedPackageView(context: Context) : FrameLayout(context), RedPackageCallback {
    private var listener: RedPackageListener? = null
    private var animatorSet: AnimatorSet? = null

    init {
        // initChildViews runs here, inside the base constructor and before the subclass's own
        // property initializers, so subclass fields are not yet set while it runs.
        initView()
    }

    /**
     * 初始化view,完成后调用initChildViews来初始化子view
     * **/
    fun initView() {
        GroupChatSessionActivity.redPackageRemindVisible.getAndSet(false)
        animatorSet =
            AnimatorInflater.loadAnimator(
                context,
                R.animator.red_package_open_button
            ) as AnimatorSet
        listener = RedPackageOpenController()
        listener?.bind(this)
        // 初始化子view
        initChildViews()
    }

    /**
     * 初始化子view
     * **/
    abstract fun initChildViews()

    /**
     * 获取当前正在展示的红包的附件
     *
     * @return redPackageAttach  红包的附件
     * **/
    abstract fun getRedPackageAttach(): CustomOfficialRedPackageAttachment?

    override fun onRedPackageRemoved(redPackage: CustomOfficialRedPackageAttachment) {
        // end() jumps the button to the animator's final values; the same stop also runs on
        // detach.
        animatorSet?.end()
        animatorSet?.cancel()
    }

    open fun dismiss() {
        GroupChatSessionActivity.redPackageRemindVisible.getAndSet(true)
        visibility = View.GONE
        removeAllViews()
        OverlayManager.getInstance().release()
    }

    override fun onRedPackageDetached(redPackage: CustomOfficialRedPackageAttachment) {
        animatorSet?.end()
        animatorSet?.cancel()
    }

    /**
     * 把当前展示的红包附件交给监听者处理
     * **/
    fun dispatchRedPackage() {
        getRedPackageAttach()?.let {
            listener?.handleRedPackage(it)
        }
    }

    /**
     * 开始执行拆开红包的动画(这里的动画是那个拆开的按钮的动画)
     * **/
    fun playOpenAnimation(buttonView: View) {
        animatorSet?.setTarget(buttonView)
        animatorSet?.start()
        // 动画开始后延迟通知监听者红包已拆开
        buttonView.postDelayed({
            // The attachment is read again when the 300 ms delay expires, so the controller gets
            // whatever is shown at that moment, and nothing if it is null.
            getRedPackageAttach()?.let {
                listener?.onOpenFinished(it)
            }
        }, 300)
    }

}
