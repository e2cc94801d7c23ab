package com.veltevio.basic_lib.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

/** Shows one view at a time in a popup in the middle of the page. */
object PopupHelper {
    private var current: BasePopupView? = null

    fun show(context: Context, view: View) {
        dismiss()
        val popup = object : CenterPopupView(context) {
            override fun addInnerContent() {
                (view.parent as? ViewGroup)?.removeView(view)
                centerPopupContainer.addView(view)
            }

            override fun onDismiss() {
                super.onDismiss()
                if (current === this) current = null
            }
        }
        current = XPopup.Builder(context).asCustom(popup).show()
    }

    fun dismiss() {
        current?.dismiss()
        current = null
    }
}
