/*
 * Shows a KouLing claim record as a middle item, colours a fixed phrase inside the record text,
 * and opens a result popup on tap. bindSubView stores both the binding and the attachment, so
 * bindContentView, which needs both, shows nothing unless bindSubView has run with a matching
 * attachment. The holder also acts as the presenter's listener, and a reply from the popup is
 * copied into the chat input panel.
 */
package com.veltevio.chat_lib.business.session.viewholder.app

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.veltevio.chat_lib.databinding.HolderGameSdkKouLingRecordBinding
import com.veltevio.chat_lib.module.red_package.view.widget.KouLingRedPackageResultPopUp
import com.veltevio.chat_lib.presenter.KouLingRedPackagePresenter
import com.veltevio.chat_lib.model.attachment.CustomLocalKouLingRecordAttachment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

/**
 * 口令领取记录-自定义消息
 */
class MsgViewHolderLocalKouLingRecord(

    adapter: BaseMultiItemFetchLoadAdapter<*, *>

) : MsgViewHolderBase(adapter), KouLingRedPackagePresenter.KouLingResultListener {

    private var subBinding: HolderGameSdkKouLingRecordBinding? = null

    private var kouLingRecordAttachment: CustomLocalKouLingRecordAttachment? = null

    override fun bindContentView() {

        subBinding?.let { binding ->
            kouLingRecordAttachment?.let { attatchment ->
                val spannableString = SpannableString(attatchment.getRecordText())
                // indexOf finds only the first occurrence; at -1 the text is shown uncoloured, and
                // otherwise the span covers the phrase's four characters, for example indices 3 to
                // 7 when the phrase starts at 3.
                val start = attatchment.getRecordText().indexOf("口令红包")
                if (start != -1) {
                    spannableString.setSpan(
                        ForegroundColorSpan(
                            Color.parseColor(
                                "#FC564C"
                            )
                        ), start, start + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                // 口令领取消息标签
                binding.tvKouLingRecordContent.text = spannableString
            }
        }
    }

    override fun bindSubView(subView: View) {

        subBinding = HolderGameSdkKouLingRecordBinding.bind(subView)
        (message.attachment as? CustomLocalKouLingRecordAttachment)?.let {
            kouLingRecordAttachment = it
        }
    }

    override fun getContentResId() = R.layout.holder_game_sdk_kou_ling_record

    override fun isMiddleItem() = true

    override fun onItemClick() {

        kouLingRecordAttachment?.let {
            // Each tap creates a new presenter, and it gets the attachment and this holder as
            // listener before the popup is built.
            val presenter = KouLingRedPackagePresenter()
            presenter.setAttachment(kouLingRecordAttachment)
            presenter.setListener(this)
            // Back press does not close this popup; only a touch outside it does.
            XPopup.Builder(subBinding!!.root.context)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(true)
                .asCustom(
                    KouLingRedPackageResultPopUp(
                        subBinding!!.root.context,
                        presenter
                    )
                )
                .show()
        }
    }

    override fun onOpenSuccess() {
    }

    override fun onReply(view: TextView) {

        // Copies the text of the TextView the popup passes into the chat input panel.
        msgAdapter.config.inputPanel.setInputText(view.text.toString())
    }

    /**
     * Returns true for every long click and takes no further action.
     */
    override fun onItemLongClick(): Boolean = true
}
