package com.ll.llgame.module.search.view.widget

import android.view.View
import android.view.ViewTreeObserver
import com.veltevio.image.config.ImageConfig
import com.ll.llgame.base.navigation.Navigator
import com.ll.llgame.databinding.HolderSearchSmallGameBinding
import com.ll.llgame.module.common.utils.GameTagUtils
import com.ll.llgame.module.search.model.SearchSmallGameData

class HolderSearchSmallGameItem(itemView: View) :
    com.chad.library.adapter.base.BaseViewHolder<SearchSmallGameData>(itemView) {
    private val binding: HolderSearchSmallGameBinding = HolderSearchSmallGameBinding.bind(itemView)

    override fun setData(data: SearchSmallGameData) {
        super.setData(data)
        binding.imageView.loadImage(data.iconUrl, ImageConfig.create())
        binding.tvGameGame.text = data.gameName
        // Holders are reused, so tags from the previously bound item are cleared first.
        binding.flGameTagContainer.removeAllViews()
        if (data.tags != null && data.tags!!.isNotEmpty()) {
            binding.flGameTagContainer.visibility = View.VISIBLE
            // fillTags needs the container's width, which is 0 before layout; waiting for pre-draw
            // gives the measured width.
            binding.root.viewTreeObserver.addOnPreDrawListener(
                object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        // Removed first so the tags are filled only once per bind.
                        binding.root.viewTreeObserver.removeOnPreDrawListener(this)
                        GameTagUtils.fillTags(
                            binding.flGameTagContainer, data.tags!!,
                            binding.flGameTagContainer.width
                        )
                        // Returning true lets this frame draw.
                        return true
                    }
                }
            )
        } else {
            binding.flGameTagContainer.visibility = View.GONE
        }

        binding.root.setOnClickListener {
            Navigator.openSmallGame(mContext, "搜索结果页")
        }
    }
}
