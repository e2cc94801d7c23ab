/*
 * Binds one ad row of a game list: a game icon, a benefit line built from the game's name, and a
 * check button that starts a manual download of that game. The row's checked flag is kept on the
 * GameListItem, so a recycled view is redrawn from the item and not from whatever it showed
 * before.
 */
package com.ll.llgame.module.main.view.widget.holder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.ll.llgame.R
import com.ll.llgame.databinding.HolderGameListAdItemBinding

import app.common.AppUtils
import app.common.ToastUtil

import app.home.model.GameListItem

import app.download.request.DownloadUtils
import app.download.request.DownloadRequest

import app.download.request.chain.ManualChain

import app.analytics.StatEvent

import app.analytics.Analytics

class HolderGameListAdItem(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding = HolderGameListAdItemBinding.bind(itemView)

    fun bindData(data: GameListItem) {
        // When the item has no appInfo or no softData, nothing is bound and no click listener is
        // set.
        data.appInfo?.softData?.let { softData ->
            // 根据选中状态设置按钮图标
            if (data.checked) {
                binding.ivCheck.setImageResource(R.drawable.choose_gray)
            } else {
                binding.ivCheck.setImageResource(R.drawable.choose)
            }
            
            // 设置游戏图标
            binding.ivGameIcon.setImage(
                softData.base.thumbnail.url,
                R.drawable.default_app_icon_white
            )
            
            // 设置福利文本
            binding.tvChildTitle.text = AppUtils.getContext().resources.getString(
                R.string.gold_benefit, softData.base.name
            )
            
            // 按钮点击事件
            binding.ivCheck.setOnClickListener {
                val downloadRequest = DownloadRequest.Builder(softData)
                    .chain(ManualChain())
                    .build()
                // Only a launch result other than -1 counts as success. In that case the icon
                // turns gray and checked is set to true, so later binds of this item keep the gray
                // icon. A result of -1 leaves the icon, the flag and the stats unchanged.
                if (DownloadUtils.launch(downloadRequest) != -1) {
                    // 更新按钮图标为灰色
                    binding.ivCheck.setImageResource(R.drawable.choose_gray)
                    data.checked = true
                    
                    // 显示提示
                    ToastUtil.show("福利已到账, 游戏后台下载中")
                    
                    // 统计
                    Analytics.getInstance().newEvent()
                        .put("gameID", softData.base.id.toString())
                        .put("appName", softData.base.name)
                        .send(StatEvent.GAME_LIST_AD_ITEM_RECEIVE)
                }
            }
        }
    }
}
