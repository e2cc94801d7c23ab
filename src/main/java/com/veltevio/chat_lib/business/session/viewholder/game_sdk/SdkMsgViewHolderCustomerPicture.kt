package com.veltevio.chat_lib.business.session.viewholder.game_sdk

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.veltevio.chat_lib.databinding.HolderGameSdkMsgPicBinding
import com.veltevio.chat_lib.game_sdk.module.choose_pic.view.SdkCheckBigImageView
import f.a0.b.f0
import f.i.f.a.NimUIKit
import f.i.f.e.a.GameFloatingManager
import f.i.f.g.b
import f.i.f.h.h.CustomPictureAttachment

/**
 * Game SDK message row for a CustomPictureAttachment. A click shows the picture through
 * GameFloatingManager and records a stat entry.
 */
class SdkMsgViewHolderCustomerPicture(adapter: BaseMultiItemFetchLoadAdapter<*, *>) :
    MsgViewHolderBase(adapter) {
    private var subBinding: HolderGameSdkMsgPicBinding? = null

    private var pictureAttachment: CustomPictureAttachment? = null

    // Shows the picture in the square, vertical or horizontal view depending on its proportions
    private fun setPic(d: Drawable?, width: Int, height: Int) {
        // Nothing happens until bindSubView sets the binding. Exactly one view is left visible:
        // wider pictures go to verticalCustomerPicture, taller ones to horizontalCustomerPicture.
        subBinding?.apply {
            if (width == height) {
                squareCustomerPicture.setImageDrawable(d)
                squareCustomerPicture.visibility = View.VISIBLE
                horizontalCustomerPicture.visibility = View.GONE
                verticalCustomerPicture.visibility = View.GONE
            } else if (width > height) {
                verticalCustomerPicture.setImageDrawable(d)
                squareCustomerPicture.visibility = View.GONE
                horizontalCustomerPicture.visibility = View.GONE
                verticalCustomerPicture.visibility = View.VISIBLE
            } else {
                horizontalCustomerPicture.setImageDrawable(d)
                squareCustomerPicture.visibility = View.GONE
                horizontalCustomerPicture.visibility = View.VISIBLE
                verticalCustomerPicture.visibility = View.GONE
            }
        }
    }

    override fun bindContentView() {
        val attachment = message.attachment
        // Other attachment types leave the field as it was, so a reused holder keeps its last
        // picture attachment. The default image shows only before any picture has been bound.
        if (attachment is CustomPictureAttachment) {
            pictureAttachment = attachment
        }
        if (pictureAttachment != null) {
            val d = pictureAttachment!!.l()
            setPic(d, pictureAttachment!!.o(), pictureAttachment!!.k())
        } else {
            // Both sides are 140 dp converted the same way, so width equals height and the square
            // view is chosen.
            val maxP = f0.d(NimUIKit.getContext(), 140f)
            val minP = f0.d(NimUIKit.getContext(), 140f)
            val defaultDraw: Drawable = NimUIKit.getContext().resources.getDrawable(R.drawable.chat_default_image)
            setPic(defaultDraw, maxP, minP)
        }
    }

    override fun bindSubView(subView: View) {
        subBinding = HolderGameSdkMsgPicBinding.bind(subView)
    }

    override fun getContentResId(): Int {
        return R.layout.holder_game_sdk_msg_pic
    }

    override fun onItemClick() {
        pictureAttachment?.apply {
            val path = java.lang.StringBuilder(m())
            // An empty m() falls back to n().
            if (TextUtils.isEmpty(path.toString())) {
                path.append(n())
            }
            val popupWindow = binding.root
            val pop = SdkCheckBigImageView(popupWindow.context, path.toString())
            GameFloatingManager.getInstance().showBigPic(pop)
            pop.f()

            // Every click that shows a picture records gameId, as a string, and groupName under
            // code 2650.
            val groupName = msgAdapter.W().f()
            val gameId: Long = msgAdapter.W().d()
            val stat = b.c.a().d()
            stat.b("gameId", gameId.toString())
            stat.b("groupName", groupName)
            stat.a(2650)
        }
    }

    override fun leftBackground(): Int {
        return R.color.transparent
    }

    override fun rightBackground(): Int {
        return R.color.transparent
    }
}
