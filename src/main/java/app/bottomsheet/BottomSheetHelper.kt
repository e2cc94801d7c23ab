/*
 * Keeps one shared BottomSheetDialog reference used by three show variants and by dismissDialog.
 * Each variant builds a new dialog, sets its content, gives the material design_bottom_sheet
 * container a background and opens it. show and showScrollable cap the sheet height at 85% of
 * screen height once the content is measured, while showFullHeight fixes the peek height at that
 * value. Each dialog's dismiss listener clears the field only if that dialog is still the current
 * one, so an older dialog closing never wipes a newer one.
 */
package app.bottomsheet

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewTreeObserver
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import app.common.ScreenUtils
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetDialog

object BottomSheetHelper {
    /**
     * Holds only the latest shown dialog; each show variant sets it, and dismissDialog or the
     * current dialog's dismiss listener clears it.
     */
    private var dialog: BottomSheetDialog? = null

    /**
     * 获取当前正在显示的Dialog实例，用于外部控制
     */
    @JvmStatic
    fun getDialog(): BottomSheetDialog? = dialog

    /**
     * 安全关闭Dialog
     */
    fun dismissDialog() {
        dialog?.dismiss()
        dialog = null
    }

    /**
     * 仅对BottomSheetDialog的内容View适配最大的高度限制。
     */
    fun show(
        context: Context,
        contentView: View,
        dialogBgResId: Int = com.veltevio.basic_lib.R.drawable.bg_common_bottom_sheet_dialog,
        onDismissListener: DialogInterface.OnDismissListener? = null
    ) {
        // Nulling only drops the reference; an earlier dialog still on screen is not dismissed
        // here, and when it closes its listener sees it is no longer current.
        if (dialog != null) {
            // 已有dialog时先清空旧引用
            dialog = null
        }
        dialog = BottomSheetDialog(context)

        val scrollView = NestedScrollView(context)
        scrollView.removeAllViews()
        scrollView.addView(contentView)
        // The background drawable sits on the scroll view, so the sheet container is made
        // transparent below to avoid drawing a second background behind it.
        scrollView.setBackgroundResource(dialogBgResId)
        scrollView.isFillViewport = true
        dialog?.setContentView(scrollView)

        // 底部弹框容器设为透明背景
        val bottomSheet = dialog?.window?.findViewById<View>(R.id.design_bottom_sheet)

        bottomSheet?.setBackgroundColor(0)

        // Runs once, after layout and before the first draw, then removes itself so later redraws
        // do not resize again. Example: a 2000 px screen gives a cap of 1700, so 1200 px content
        // gives 1200 and 2400 px content gives 1700, with the scroll view holding the rest.
        contentView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                contentView.viewTreeObserver.removeOnPreDrawListener(this)

                val maxHeight = (ScreenUtils.getScreenHeight() * 0.85).toInt()
                val actualHeight = contentView.height

                val targetHeight = minOf(maxHeight, actualHeight)

                bottomSheet?.let {
                    val layoutParams = it.layoutParams as CoordinatorLayout.LayoutParams
                    layoutParams.height = targetHeight
                    it.setLayoutParams(layoutParams)
                    // getDialog reads the field at callback time, which is a newer dialog if show
                    // was called again before this draw.
                    getDialog()?.behavior?.peekHeight = targetHeight
                }
                // Returning true lets the pending draw go ahead.
                return true
            }
        })

        dialog?.setOnDismissListener { di ->
            onDismissListener?.onDismiss(di)
            if (dialog === di) dialog = null
        }

        // A freshly built dialog is not yet showing, so this runs on each call; the scroll reset
        // happens before the dialog appears.
        if (dialog?.isShowing == false) {
            //内容滚动回顶部
            scrollView.scrollTo(0,0)
            dialog?.show()
        }
    }

    /**
     * 按滚动视图的高度展示底部弹框，最高为屏幕的85%
     */
    fun showScrollable(
        context: Context,
        contentView: View,
        nestedScrollView: NestedScrollView?
    ) {

        if (dialog != null) {
            // 已有dialog时先清空旧引用
            dialog = null
        }

        dialog = BottomSheetDialog(context)
        dialog?.setOnDismissListener { di ->
            if (dialog === di) dialog = null
        }

        dialog?.setContentView(contentView)

        val bottomSheet = dialog?.window?.findViewById<View>(R.id.design_bottom_sheet)

        bottomSheet?.setBackgroundResource(com.veltevio.basic_lib.R.drawable.bg_common_bottom_sheet_dialog)

        // If nestedScrollView is null, no listener is added and the sheet keeps its default
        // height; the height measured is this view's, not contentView's.
        nestedScrollView?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                nestedScrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)

                //限制最多同屏85%
                val maxHeight = (ScreenUtils.getScreenHeight() * 0.85).toInt()
                val actualHeight = nestedScrollView.height  // 此时高度已正确测量

                val targetHeight = minOf(maxHeight, actualHeight)

                bottomSheet?.let {
                    val layoutParams = it.layoutParams as CoordinatorLayout.LayoutParams
                    layoutParams.height = targetHeight
                    it.setLayoutParams(layoutParams)
                    getDialog()?.behavior?.peekHeight = targetHeight
                }
            }
        })

        if (dialog?.isShowing == false) {
            dialog?.show()
        }
    }

    /**
     * 用于展示永远占85%高度的底部弹框
     */
    fun showFullHeight(
        context: Context,
        contentView: View,
    ) {

        // Unlike the other variants, the field is overwritten directly, replacing any earlier
        // reference.
        dialog = BottomSheetDialog(context)

        dialog?.setContentView(contentView)

        //使BottomSheetDialog始终维持85%的屏幕高度
        dialog?.behavior?.isHideable = false
        // isHideable false stops swipe-down hiding; for example, a 2000 px screen gives a 1700 px
        // peek height whatever the content size.
        dialog?.behavior?.peekHeight = (ScreenUtils.getScreenHeight() * 0.85).toInt()
        dialog?.setOnDismissListener { di ->
            if (dialog === di) dialog = null
        }

        val bottomSheet = dialog?.window?.findViewById<View>(R.id.design_bottom_sheet)

        bottomSheet?.setBackgroundResource(com.veltevio.basic_lib.R.drawable.bg_common_bottom_sheet_dialog)

        if (dialog?.isShowing == false) {
            dialog?.show()
        }
    }
}
