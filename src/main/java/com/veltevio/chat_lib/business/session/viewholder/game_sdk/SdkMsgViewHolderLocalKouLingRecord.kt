/*
 * Shows a locally inserted claim record for a 口令红包 as a middle item, with that phrase colored
 * inside the record text. bindSubView creates the binding and caches the attachment, and
 * bindContentView needs both; if either is missing it leaves the label untouched. A tap opens a
 * result overlay backed by a KouLingRedPackagePresenter with this holder as its listener. A reply
 * from that overlay copies the text into the session's input panel.
 */
package com.veltevio.chat_lib.business.session.viewholder.game_sdk

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.veltevio.chat_lib.databinding.HolderGameSdkKouLingRecordBinding
import com.veltevio.chat_lib.game_sdk.module.red_package.view.KouLingRedPackageResultView
import com.veltevio.chat_lib.presenter.KouLingRedPackagePresenter
import com.veltevio.chat_lib.model.attachment.CustomLocalKouLingRecordAttachment
import com.veltevio.chat_lib.game_sdk.overlay.OverlayManager
/**
 * 本地插入的是消息，口令红包领取记录
 */
class SdkMsgViewHolderLocalKouLingRecord(adapter: BaseMultiItemFetchLoadAdapter<*, *>) :
    MsgViewHolderBase(adapter), KouLingRedPackagePresenter.KouLingResultListener {

    private var subBinding: HolderGameSdkKouLingRecordBinding? = null
    private var kouLingRecordAttachment: CustomLocalKouLingRecordAttachment? = null


    override fun isMiddleItem(): Boolean {
        return true
    }

    override fun bindContentView() {
        subBinding?.let { subBinding ->
            kouLingRecordAttachment?.let { attachmentInfo ->
                val index = attachmentInfo.getRecordText().indexOf("口令红包")
                val labelText = attachmentInfo.getRecordText()
                val spannableString = SpannableString(labelText)
                // When the phrase is absent, indexOf returns -1 and the text is shown without any
                // span.
                if (index != -1) {
                    val color: Int = Color.parseColor("#FC564C")
                    spannableString.setSpan(ForegroundColorSpan(color), index, index + 4,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                subBinding.tvKouLingRecordContent.text = spannableString
            }
        }
    }

    override fun bindSubView(subView: View) {
        subBinding = HolderGameSdkKouLingRecordBinding.bind(subView)
        // Cached here so that bindContentView and onItemClick can read it; a message with a
        // different attachment type leaves any earlier value in place.
        if (message.attachment is CustomLocalKouLingRecordAttachment) {
            kouLingRecordAttachment = message.attachment as CustomLocalKouLingRecordAttachment
        }
    }

    override fun getContentResId(): Int {
        return R.layout.holder_game_sdk_kou_ling_record
    }

    override fun onItemClick() {
        val attachmentInfo: CustomLocalKouLingRecordAttachment = kouLingRecordAttachment ?: return
        // A new presenter is built on every tap, so each overlay gets its own attachment and
        // listener wiring.
        val presenter = KouLingRedPackagePresenter()
        presenter.setAttachment(attachmentInfo)
        presenter.setListener(this)
        val packageResultView = KouLingRedPackageResultView(binding.root.context, presenter)
        OverlayManager.getInstance().add(packageResultView)
        packageResultView.show()
    }

    override fun onOpenSuccess() {

    }

    /**
     * The text of the view passed back by the overlay goes into the chat input panel reached
     * through the adapter's config.
     */
    override fun onReply(view: TextView) {
        msgAdapter.getConfig().getInputPanel()
            .setInputText(view.text.toString())
    }
}
