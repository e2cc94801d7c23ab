/*
 * Renders a red-packet chat message and opens it on tap. inflateContentView looks up the views
 * once and sizes the bubble. bindContentView, run for each bound message, reads the attachment,
 * refreshes its packet info from the message's local extension and chooses the opened or unopened
 * look. The attachment kept from binding is what onItemClick passes to RedPackageOpener. The
 * compact setting from ChatConfigManager picks the bubble width and, at inflation, the text size.
 */
package com.veltevio.chat_lib.business.session.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.api.NimUIKit
import com.veltevio.chat_lib.manager.RedPackageOpener
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.veltevio.chat_lib.manager.ChatConfigManager
import com.veltevio.chat_lib.model.RedPackageInfoModel
import com.veltevio.chat_lib.model.attachment.CustomRedPackageAttachment
import app.common.ScreenUtils
class MsgViewHolderRedPackage(
    adapter: BaseMultiItemFetchLoadAdapter<*, *>
) : MsgViewHolderBase(adapter) {
    private var redPackageContentText: TextView? = null
    private var redPackageButton: TextView? = null
    private var redPackageMsgLayout: LinearLayout? = null
    private var redPackageSplit: View? = null
    private var redPackageIcon: ImageView? = null
    /**
     * Holds the attachment from the latest bind whose attachment had this type.
     */
    private var redPackageAttachment: CustomRedPackageAttachment? = null

    override fun getContentResId(): Int {
        return R.layout.holder_red_package
    }

    override fun inflateContentView() {
        redPackageContentText = view.findViewById(R.id.red_package_content)
        redPackageButton = view.findViewById(R.id.red_package_button)
        redPackageMsgLayout = view.findViewById(R.id.red_package_msg)
        redPackageSplit = view.findViewById(R.id.red_package_split)
        redPackageIcon = view.findViewById(R.id.icon_red_package)

        // Defaults are 16sp text and a 244dp bubble; compact mode overrides them with 14sp and
        // 200dp.
        redPackageContentText?.setTextSize(16f)
        redPackageMsgLayout?.getLayoutParams()?.width = ScreenUtils.dipToPxInt(context, 244f)
        if (ChatConfigManager.get().isCompact() ) {
            redPackageContentText?.setTextSize(14f)
            redPackageMsgLayout?.getLayoutParams()?.width = ScreenUtils.dipToPxInt(context, 200f)
        }
    }

    override fun bindContentView() {
        if (message.getAttachment() is CustomRedPackageAttachment) {
            redPackageAttachment = message.getAttachment() as CustomRedPackageAttachment
        }
        // Returns before any view is changed only while no red-packet attachment has been stored
        // yet.
        if (redPackageAttachment == null) {
            return
        }
        redPackageContentText?.setText(redPackageAttachment!!.content)
        // The local extension holds the packet info as a JSON string under LOCAL_EXTENSION_KEY.
        // When present, fastjson parses it into RedPackageInfoModel, and the result overwrites the
        // attachment's own info, so the locally saved state takes precedence.
        if (message?.getLocalExtension() != null &&
            message.getLocalExtension()!!.containsKey(CustomRedPackageAttachment.LOCAL_EXTENSION_KEY)
        ) {
            val redPackageInfoStr = message.getLocalExtension().get(
                CustomRedPackageAttachment.LOCAL_EXTENSION_KEY
            ) as String
            redPackageAttachment!!.redPackageInfo = JSONObject.parseObject(redPackageInfoStr, RedPackageInfoModel::class.java)
        }
        val redPackageInfo = redPackageAttachment!!.redPackageInfo
        // Status 1 selects the opened style: "红包已打开" with dimmed text colors, the opened icon and
        // the opened background. Any other status, or missing info, shows "打开红包" with the unopened
        // style.
        if (redPackageInfo != null && redPackageInfo.redPackageStatus == 1) {
            redPackageButton?.setText("红包已打开")
            redPackageButton?.setTextColor(
                NimUIKit.getContext().getResources().getColor(R.color.color_fff2e5_80)
            )
            redPackageContentText?.setTextColor(
                NimUIKit.getContext().getResources().getColor(R.color.color_ffffff_80)
            )
            redPackageIcon?.setImageResource(R.drawable.ic_red_package_has_open)
            redPackageSplit?.setBackgroundColor(
                NimUIKit.getContext().getResources().getColor(R.color.color_ffffff_24)
            )
            redPackageMsgLayout?.setBackground(
                NimUIKit.getContext().getResources().getDrawable(R.drawable.bg_red_package_has_open)
            )
        } else {
            redPackageButton?.setText("打开红包")
            redPackageButton?.setTextColor(
                NimUIKit.getContext().getResources().getColor(R.color.color_fff2e5)
            )
            redPackageContentText?.setTextColor(
                NimUIKit.getContext().getResources().getColor(R.color.white)
            )
            redPackageIcon?.setImageResource(R.drawable.ic_red_package_no_open)
            redPackageSplit?.setBackgroundColor(
                NimUIKit.getContext().getResources().getColor(R.color.color_ffffff_30)
            )
            redPackageMsgLayout?.setBackground(
                NimUIKit.getContext().getResources().getDrawable(R.drawable.bg_red_package_no_open)
            )
        }
        // The width is set again on each bind, so it follows the compact setting at bind time and
        // not only at inflation: 200dp in compact mode, 244dp otherwise.
        if (redPackageMsgLayout != null) {
            if (ChatConfigManager.get().isCompact()) {
                redPackageMsgLayout!!.getLayoutParams().width = ScreenUtils.dipToPxInt(this.context, 200f)
            } else {
                redPackageMsgLayout!!.getLayoutParams().width = ScreenUtils.dipToPxInt(this.context, 244f)
            }
        }
    }

    /**
     * Does nothing until a bind has stored a red-packet attachment.
     */
    override fun onItemClick() {
        redPackageAttachment?.let {
            RedPackageOpener.get().open(it)
        }
    }

    /**
     * Both sides return the same transparent color; the visible look comes from the drawable that
     * bindContentView sets on the message layout.
     */
    override fun leftBackground(): Int {
        return R.color.transparent
    }

    override fun rightBackground(): Int {
        return R.color.transparent
    }
}
