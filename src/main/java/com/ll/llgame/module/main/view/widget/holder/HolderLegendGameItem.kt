/*
 * Binds one ranked row of a legend game list: icon, rank number, name, a download button and a row
 * of tags. Clicking the button builds a manual download request for the row's game. A successful
 * launch marks the GameListItem as checked, so the gray button is kept when the row is bound
 * again. The tags need the measured width of the name view, so they are filled from a one-shot
 * pre-draw listener and not directly in bindData.
 */
package com.ll.llgame.module.main.view.widget.holder

import android.view.View
import android.view.ViewTreeObserver

import androidx.recyclerview.widget.RecyclerView

import com.ll.llgame.R
import com.ll.llgame.databinding.HolderLegendGameItemBinding

import app.common.ToastUtil

import app.home.model.GameListItem

import account.validate.TagViewBuilder

import app.download.request.DownloadUtils
import app.download.request.DownloadRequest

import app.download.request.chain.ManualChain

import app.analytics.StatEvent

import app.analytics.Analytics

class HolderLegendGameItem(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding = HolderLegendGameItemBinding.bind(itemView)

    /**
     * rank is written to the rank view unchanged, so any offset, such as counting from 1, is up to
     * the caller.
     */
    fun bindData(data: GameListItem, rank: Int) {
        data.appInfo?.softData?.let { softData ->
            // 设置下载按钮状态
            if (data.checked) {
                binding.ivDownload.setImageResource(R.drawable.legend_down_gray)
            } else {
                binding.ivDownload.setImageResource(R.drawable.legend_down)
            }
            
            // 设置游戏图标
            binding.ivGameIcon.setImage(
                softData.base.thumbnail.url,
                R.drawable.default_app_icon_white
            )
            
            // 设置排名
            binding.tvItemRankNum.text = rank.toString()
            
            // 设置游戏名称
            binding.tvGameItemName.text = softData.base.name
            
            // 下载按钮点击事件
            binding.ivDownload.setOnClickListener {
                val downloadRequest = DownloadRequest.Builder(softData)
                    .chain(ManualChain())
                    .build()
                // A result of -1 is treated as failure. The button keeps its image, checked stays
                // false, and no toast or stat is sent.
                if (DownloadUtils.launch(downloadRequest) != -1) {
                    // 更新按钮状态
                    binding.ivDownload.setImageResource(R.drawable.legend_down_gray)
                    data.checked = true
                    
                    // 显示提示
                    ToastUtil.show("游戏后台下载中")
                    
                    // 统计
                    Analytics.getInstance().newEvent()
                        .put("gameID", softData.base.id.toString())
                        .put("appName", softData.base.name)
                        .send(StatEvent.LEGEND_GAME_ITEM_DOWNLOAD)
                }
            }
            
            // 使用 ViewTreeObserver 确保视图已经布局完成
            binding.tvGameItemName.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                // tvGameItemName's width is passed to TagViewBuilder.fillTags, so the tags are laid
                // out here, where the view has been measured, rather than directly in bindData.
                override fun onPreDraw(): Boolean {
                    // 移除监听器避免重复回调
                    binding.tvGameItemName.viewTreeObserver.removeOnPreDrawListener(this)
                    
                    // 设置游戏标签
                    TagViewBuilder.instance.fillTags(
                        binding.tagFlowLayout, 
                        softData,
                        softData.tagsList, 
                        binding.tvGameItemName.width, 
                        1
                    )
                    // Returning true lets the current frame draw. The listener has already removed
                    // itself, so each bind fills the tags only once, on the next pre-draw.
                    return true
                }
            })
        }
    }
}
