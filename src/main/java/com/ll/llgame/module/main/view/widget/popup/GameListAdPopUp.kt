/*
 * Shows a full-screen popup that lists the games in AppData.adGameList, with a close button and a
 * one-tap claim button. onCreate inflates the binding into the popup's container first.
 * setupRecyclerView and setupClickListeners reach views only through binding, so if they ran
 * before that inflate they would do nothing. The list wraps each game in a GameListItem for
 * GameListAdAdapter and spaces the rows with an item decoration. When the network is connected,
 * the claim button downloads the first listed game and then dismisses the popup.
 */
package com.ll.llgame.module.main.view.widget.popup

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ll.llgame.R
import com.ll.llgame.databinding.DialogGameListAdBinding
import com.ll.llgame.module.main.view.adapter.GameListAdAdapter
import com.lxj.xpopup.impl.FullScreenPopupView

import app.common.AppUtils
import app.common.ScreenUtils
import app.common.NetUtil
import app.common.ToastUtil

import app.home.model.GameListItem

import app.analytics.StatEvent

import app.download.request.DownloadUtils
import app.download.request.DownloadRequest

import app.download.request.chain.ManualChain

import app.analytics.Analytics

import appdata.AppData

/**
 * 游戏列表广告弹窗 - 弹框视图
 */
class GameListAdPopUp(context: Context) : FullScreenPopupView(context) {
    
    /**
     * Null until onCreate inflates the layout, so every later access uses safe calls.
     */
    var binding: DialogGameListAdBinding? = null
    
    override fun onCreate() {
        super.onCreate()
        
        // 初始化视图绑定
        binding = DialogGameListAdBinding.inflate(LayoutInflater.from(context), fullPopupContainer, true)
        
        // 初始化列表
        setupRecyclerView()
        
        // 设置按钮点击事件
        setupClickListeners()
        
        // 统计
        Analytics.getInstance().newEvent().send(StatEvent.GAME_LIST_AD_POPUP_SHOW)
    }
    
    fun setupClickListeners() {
        // 关闭按钮
        binding?.imageView1?.setOnClickListener {
            // The close stat is sent before dismiss() is called.
            Analytics.getInstance().newEvent().send(StatEvent.GAME_LIST_AD_POPUP_CLOSE)
            dismiss()
        }
        
        // 一键领取按钮
        binding?.imageView2?.setOnClickListener {
            // When offline, only the network toast is shown. Nothing is launched and dismiss() is
            // not called.
            if (NetUtil.isConnected(AppUtils.getContext())) {
                // 取第一个游戏进行下载
                AppData.adGameList?.let { games ->
                    if (games.isNotEmpty()) {
                        val softData = games[0].softData
                        // The return value of launch is not checked here, so the toast and the
                        // stat follow any launch once the list has a first game.
                        DownloadUtils.launch(
                            DownloadRequest.Builder(softData)
                                .chain(ManualChain())
                                .build()
                        )
                        ToastUtil.show("福利一键领取成功")
                        Analytics.getInstance().newEvent().send(StatEvent.GAME_LIST_AD_POPUP_RECEIVE_ALL)
                    }
                }
                // When connected, the popup closes even if adGameList is null or empty and nothing
                // was launched.
                dismiss()
            } else {
                ToastUtil.show(R.string.toast_network_unavailable)
            }
        }
    }
    
    fun setupRecyclerView() {
        // 设置RecyclerView布局管理器
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)

        // The adapter is set only for a non-empty list. With a null or empty list the RecyclerView
        // has no adapter, but the decoration below is still added.
        AppData.adGameList?.let { games ->
            if (games.isNotEmpty()) {
                val dataList = ArrayList<GameListItem>()
                games.forEach { game ->
                    val item = GameListItem()
                    item.appInfo = game
                    dataList.add(item)
                }
                
                // 设置适配器
                binding?.recyclerView?.adapter = GameListAdAdapter(dataList)
            }
        }
        
        binding?.recyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val itemPosition = parent.getChildAdapterPosition(view)
                // With no adapter, itemCount is -1, so the last-item test compares the position
                // against -2 and never matches.
                val itemCount = parent.adapter?.itemCount ?: -1
                // Example with three items: position 0 gets 6dp on top and 8dp below, position 1
                // gets 8dp below, and position 2 gets 6dp below. With a single item, position 0
                // takes the first branch, so its bottom is 8dp, not 6dp.
                if (itemPosition == 0) {
                    outRect.top = ScreenUtils.dipToPxInt(context, 6f)
                    outRect.bottom = ScreenUtils.dipToPxInt(context, 8f)
                } else if (itemPosition == itemCount - 1) {
                    outRect.bottom = ScreenUtils.dipToPxInt(context, 6f)
                } else {
                    outRect.bottom = ScreenUtils.dipToPxInt(context, 8f)
                }
            }
        })
    }

    override fun getMaxHeight(): Int = 0

    override fun getMaxWidth(): Int = 0

    override fun addInnerContent() {
    }
}
