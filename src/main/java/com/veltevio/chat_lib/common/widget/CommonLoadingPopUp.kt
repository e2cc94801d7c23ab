/*
 * A centered popup that only inflates its loading layout into the popup container; callers reach
 * its views through the public binding after addInnerContent() has run.
 */
package com.veltevio.chat_lib.common.widget

import android.content.Context
import android.view.LayoutInflater

import com.veltevio.chat_lib.databinding.ViewCommonLoadingPopUpBinding
import com.lxj.xpopup.core.CenterPopupView

class CommonLoadingPopUp(context: Context) : CenterPopupView(context) {

    /**
     * Assigned in addInnerContent(). Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ViewCommonLoadingPopUpBinding

    override fun addInnerContent() {
        binding = ViewCommonLoadingPopUpBinding.inflate(LayoutInflater.from(context), centerPopupContainer, true)
    }

}
