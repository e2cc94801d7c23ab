/*
 * Shows content as a bottom sheet inside a full-screen dialog. Each setContentView overload passes
 * its layout id or view to createContentView, which wraps it in a coordinator layout. There the
 * sheet child gets a BottomSheetBehavior, an outside-tap area and accessibility dismiss handling.
 * The cancelable flag is shared state: setCancelable and setCanceledOnTouchOutside keep it in step
 * with the behavior's hideable setting. The outside tap, the accessibility action and the
 * hidden-state callback all end in cancel(). onCreate stretches the window, and onStart collapses
 * the sheet each time the dialog starts.
 */
package com.veltevio.basic_lib.widget

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.veltevio.basic_lib.R
import com.veltevio.basic_lib.databinding.SpringBackDialogBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior

class SpringBackBottomDialog(context: Context): AppCompatDialog(context)  {
    /**
     * Last value passed to setCanceledOnTouchOutside; it is only read once touchOutsideSet is
     * true.
     */
    private var canceledOnTouchOutside = false
    /**
     * These three fields are replaced on every createContentView call and stay null until a
     * setContentView overload runs, so onStart and setCancelable skip their behavior updates
     * before then.
     */
    private var coordinatorLayout: CoordinatorLayout? = null
    private var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null
    /**
     * The sheet can only reach STATE_HIDDEN while it is hideable, which mirrors cancelable.
     * Reaching it is turned into a dialog cancel, so cancel listeners run.
     */
    private var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback? =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    cancel()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }
    private var sheetLayout: FrameLayout? = null
    /**
     * Local copy of the cancelable setting, starting at true; the outside tap, the accessibility
     * dismiss and isHideable all read it.
     */
    private var cancelable = true
    /**
     * Stays false until setCanceledOnTouchOutside is first called, so shouldCancelOnTouchOutside
     * defaults to true.
     */
    private var touchOutsideSet = false

    // 获取当前对话框是否可以用户取消，用以内部判断和外部读取
    fun getCancelable(): Boolean {
        return cancelable
    }

    override fun setContentView(@LayoutRes layoutResId: Int) {
        super.setContentView(createContentView(layoutResId, null, null))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val window = window
        if (window != null) {
            if (Build.VERSION.SDK_INT >= 21) { // 适配状态栏半透明渲染
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            }
            // A window matching its parent lets the wrapper's coordinator, including the
            // touch_outside area, span the whole window rather than just the sheet.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun setContentView(view: View) {
        super.setContentView(createContentView(0, view, null))
    }

    override fun setContentView(view: View, params: ViewGroup.LayoutParams?) {
        super.setContentView(createContentView(0, view, params))
    }

    /**
     * {@inheritDoc}
     *
     * When the value changes, the bottom sheet is made hideable or not accordingly.
     */
    override fun setCancelable(cancelable: Boolean) {
        super.setCancelable(cancelable)
        // An unchanged value skips the update. If no content has been set yet, the behavior is
        // null and createContentView applies the stored value later.
        if (this.cancelable != cancelable) {
            this.cancelable = cancelable
            if (bottomSheetBehavior != null) {
                bottomSheetBehavior!!.isHideable = cancelable
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Each start resets the sheet to collapsed, so a dialog shown again after its sheet was
        // hidden does not stay hidden.
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * {@inheritDoc}
     *
     * Enabling cancel on touch outside also makes the dialog cancelable.
     */
    override fun setCanceledOnTouchOutside(cancel: Boolean) {
        super.setCanceledOnTouchOutside(cancel)
        // Example: after setCancelable(false), calling setCanceledOnTouchOutside(true) turns
        // cancelable back to true and makes the sheet hideable again.
        if (cancel && !cancelable) {
            cancelable = true
            bottomSheetBehavior?.isHideable = true
        }
        this.canceledOnTouchOutside = cancel
        touchOutsideSet = true
    }

    /**
     * Builds the view handed to the dialog. The layout is inflated only when subRes is nonzero and
     * sub is null; otherwise sub is used as given. Each call inflates a fresh binding and replaces
     * the stored coordinator, sheet and behavior.
     */
    private fun createContentView(
        @LayoutRes subRes: Int,
        sub: View?,
        params: ViewGroup.LayoutParams?
    ): View {
        val binding = SpringBackDialogBinding.inflate(layoutInflater)
        val contentView: FrameLayout = binding.getRoot()
        coordinatorLayout = contentView.findViewById<View>(R.id.container) as CoordinatorLayout

        val subView = if (subRes != 0 && sub == null) {
            // attachToRoot is false, so the coordinator only supplies layout params; the view is
            // added to the sheet below.
            layoutInflater.inflate(subRes, coordinatorLayout, false)
        } else {
            sub
        }
        sheetLayout = coordinatorLayout?.findViewById<View>(R.id.sub) as FrameLayout
        if (sheetLayout == null) return View(context)
        // BottomSheetBehavior.from requires the sheet to be a CoordinatorLayout child whose layout
        // params carry a BottomSheetBehavior, as the inflated layout must provide.
        bottomSheetBehavior = BottomSheetBehavior.from(sheetLayout!!)
        bottomSheetBehavior?.let {
            it.setBottomSheetCallback(bottomSheetCallback)
        }
        // A dialog that is not cancelable cannot be swiped down into the hidden state.
        bottomSheetBehavior?.isHideable = cancelable
        if (params == null) {
            sheetLayout?.addView(subView)
        } else {
            sheetLayout?.addView(subView, params)
        }
        val touchOutSide = coordinatorLayout?.findViewById<View>(R.id.touch_outside)
        touchOutSide?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // A tap beside the sheet cancels only while the dialog is cancelable and showing,
                // and while outside-touch cancelling has not been turned off.
                if (cancelable && isShowing && shouldCancelOnTouchOutside()) {
                    cancel()
                    // 当前显示的可取消的模式窗口, 区域外点击
                }
            }
        })
        // While cancelable, the sheet offers a dismiss action to accessibility services, and
        // performing it cancels the dialog. Otherwise the node is marked not dismissable and the
        // action falls through to the default handling.
        ViewCompat.setAccessibilityDelegate(
            sheetLayout!!, object : AccessibilityDelegateCompat() {
                public override fun onInitializeAccessibilityNodeInfo(
                    host: View?, info: AccessibilityNodeInfoCompat
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    if (cancelable) {
                        info.addAction(AccessibilityNodeInfoCompat.ACTION_DISMISS)
                        info.isDismissable = true
                    } else {
                        info.isDismissable = false
                    }
                }

                public override fun performAccessibilityAction(
                    host: View?, action: Int, args: Bundle?
                ): Boolean {
                    if (action == AccessibilityNodeInfoCompat.ACTION_DISMISS && cancelable) {
                        cancel()
                        return true
                    }
                    return super.performAccessibilityAction(host, action, args)
                }
            })
        // 当前为可查看的模式窗口应该拦截点击事件，防止事件虫洞
        // 使用内部定制的TouchConsumer作为拦截器
        sheetLayout?.setOnTouchListener(TouchConsumer)
        return contentView
    }

    /**
     * It keeps no state, so one shared object serves every dialog instance.
     */
    private object TouchConsumer : View.OnTouchListener {
        // 拦截事件, 使下部控件不接收不到事件
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            return true
        }
    }

    /**
     * 该窗口点击外界时，是否可以关闭
     */
    fun shouldCancelOnTouchOutside(): Boolean {
        // Example: if setCanceledOnTouchOutside was never called, this gives true; after it is
        // called with false, it gives false until it is called with true.
        return !touchOutsideSet || canceledOnTouchOutside
    }

    companion object
}
