package com.veltevio.chat_lib.common.widget

import android.view.LayoutInflater

import com.veltevio.chat_lib.databinding.ViewCommonLoadingPopUpBinding
import com.lxj.xpopup.core.CenterPopupView

class CommonLoadingPopUp protected constructor() : CenterPopupView(null) {

    /**
     * Assigned in H(). Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ViewCommonLoadingPopUpBinding

    override fun H() {
        binding = ViewCommonLoadingPopUpBinding.inflate(LayoutInflater.from(context), s, true)
    }

}
