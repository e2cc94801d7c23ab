/*
 * Binds one small-game search result, setting its icon, name and a flow of tags, and makes a tap
 * open the small-game page. Tags are filled in a one-shot pre-draw listener, because
 * TagViewBuilder is handed the flow layout's width, which is only known once layout has run.
 */
package com.ll.llgame.module.search.view.widget

import android.view.View
import android.view.ViewTreeObserver
import app.domain.ImageOptions
import app.ad.config.ViewJumpManager
import com.ll.llgame.databinding.HolderSearchSmallGameBinding
import account.validate.TagViewBuilder
import com.ll.llgame.module.search.model.SearchSmallGameData

class HolderSearchSmallGameItem(itemView: View) :
    com.chad.library.adapter.base.BaseViewHolder<SearchSmallGameData>(itemView) {
    private val binding: HolderSearchSmallGameBinding = HolderSearchSmallGameBinding.bind(itemView)

    override fun setData(data: SearchSmallGameData) {
        super.setData(data)
        binding.imageView.setImage(data.iconUrl, ImageOptions.defaultOptions())
        binding.textView.text = data.gameName
        // The holder is recycled, so tags from the previously bound item are cleared first.
        binding.flowLayout.removeAllViews()
        if (data.tags != null && data.tags!!.isNotEmpty()) {
            binding.flowLayout.visibility = View.VISIBLE
            binding.root.viewTreeObserver.addOnPreDrawListener(
                object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        // Removing itself first makes the listener run once per bind instead of
                        // before every frame.
                        binding.root.viewTreeObserver.removeOnPreDrawListener(this)
                        // The width is read here because before the first pre-draw it may still be
                        // 0.
                        TagViewBuilder.instance.fillTags(
                            binding.flowLayout, null, data.tags!!,
                            binding.flowLayout.width, 0
                        )
                        // Returning true lets the current frame draw.
                        return true
                    }
                }
            )
        } else {
            binding.flowLayout.visibility = View.GONE
        }

        // The click ignores the bound data, so every result opens the same destination with the
        // same fixed source label.
        binding.root.setOnClickListener {
            ViewJumpManager.openSmallGame(mContext, "搜索结果页")
        }
    }
}
