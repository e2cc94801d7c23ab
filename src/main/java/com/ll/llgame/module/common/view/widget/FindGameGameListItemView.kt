/*
 * Fills a find-game list row from a SoftItemDataHolder: the icon with a discount mark, the name, a
 * tag line, a server-open line, a discount label and a tag row. Text and visibility are set right
 * away, and the name stays hidden until widths are known. A one-shot pre-draw listener on
 * linearLayout measures its width minus its end padding. It then caps the name and the server line
 * to the space left and fills the flow layout with tags.
 */
package com.ll.llgame.module.common.view.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.domain.ImageOptions
import account.validate.DiscountHelper
import account.validate.TagViewBuilder
import app.home.model.SoftItemDataHolder
import app.model.SoftData
import app.common.ScreenUtils
import com.ll.llgame.databinding.FindGameWidgetGameListItemBinding

class FindGameGameListItemView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(
    context, attrs
) {
    /**
     * Assigned at the start of setData and later passed to discountLabelView.bindData.
     */
    private lateinit var softData: SoftData
    private val binding: FindGameWidgetGameListItemBinding = FindGameWidgetGameListItemBinding.inflate(
        LayoutInflater.from(
            getContext()
        ),
        this,
        true
    )

    init {
        initLayoutParams()
    }

    fun initLayoutParams() {
        ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ScreenUtils.dipToPxInt(context, 15f)
        )
    }

    fun setData(data: SoftItemDataHolder) {
        softData = data.data

        data.data.gameId
        binding.commonImageView.setImage(data.iconUrl, ImageOptions.defaultOptions())

        // Passes the game data and the icon view to DiscountHelper so it can update the discount
        // icon on that image. This is separate from discountLabelView, which is bound further
        // down.
        DiscountHelper.instance.updateDiscountIcon(data.data, binding.commonImageView)

        // 游戏名称
        binding.textView2.visibility = View.GONE
        binding.textView2.text = data.appName

        // 游戏信息
        if (!TextUtils.isEmpty(data.firstTagName)) {
            binding.textView1.visibility = View.VISIBLE
            binding.textView1.text = data.firstTagName
        } else {
            binding.textView1.text = ""
            binding.textView1.visibility = View.GONE
        }

        // 开服信息
        if (TextUtils.isEmpty(data.hint)) {
            if (!TextUtils.isEmpty(data.statusDetail)) {
                binding.textView3.text = String.format("%s开服", data.statusDetail)
                binding.textView3.visibility = View.VISIBLE
            } else if (!TextUtils.isEmpty(data.statusText)) {
                binding.textView3.text = data.statusText
                binding.textView3.visibility = View.VISIBLE
            } else {
                binding.textView3.text = ""
                binding.textView3.visibility = View.GONE
            }
        } else {
            binding.textView3.text = data.hint
            binding.textView3.visibility = View.VISIBLE
        }

        // The separator is appended only when both lines hold text, so a row with one line never
        // shows a trailing dot.
        if (binding.textView3.text.isNotEmpty() && binding.textView1.text.isNotEmpty()) {
            binding.textView1.text = String.format("%s ·", data.firstTagName)
        }

        // 两者都隐藏时保留信息栏的占位
        if (binding.textView1.visibility == View.GONE && binding.textView3.visibility == View.GONE) {
            binding.textView1.visibility = View.INVISIBLE
        }

        // Set VISIBLE before bindData. onPreDraw subtracts the label's width only if it is still
        // visible when the row is drawn.
        binding.discountLabelView.visibility = View.VISIBLE
        binding.discountLabelView.bindData(softData, 4)

        // Registered on every setData call and removed on its first run, because the measured
        // widths exist only after layout.
        binding.linearLayout.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                binding.linearLayout.viewTreeObserver.removeOnPreDrawListener(this)
                // The usable width excludes the container's end padding. For example, a width of
                // 640 with paddingEnd 40 gives 600.
                var labelWidth: Int =
                    binding.linearLayout.width - binding.linearLayout.paddingEnd

                // 名称宽度
                val containerWidth =
                    if (binding.discountLabelView.visibility == View.VISIBLE) {
                        // Example: 600 minus a 100 px visible label caps the name at 500.
                        labelWidth - binding.discountLabelView.width
                    } else {
                        labelWidth
                    }
                binding.textView2.maxWidth = containerWidth
                binding.textView2.visibility = View.VISIBLE

                // 服务信息宽度
                val serverWidth: Int = binding.textView1.width + (binding.textView1.layoutParams as LinearLayout.LayoutParams).marginStart +
                        (binding.textView1.layoutParams as LinearLayout.LayoutParams).marginEnd +
                        (binding.textView3.layoutParams as LinearLayout.LayoutParams).marginStart +
                        (binding.textView3.layoutParams as LinearLayout.LayoutParams).marginEnd
                val serverNewMaxWidth = labelWidth - serverWidth
                binding.textView3.maxWidth = serverNewMaxWidth

                // 更新tag标签
                TagViewBuilder.fillHolderTags(binding.flowLayout, data, labelWidth, 1)
                return true
            }
        })
    }

    var weeklyCardListener: WeeklyCardListener? = null

    interface WeeklyCardListener
}
