package com.ll.llgame.module.my_game.adapter.holder

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.R
import com.ll.llgame.databinding.HolderMyRightsGameTopTabBinding
import model.MyRightsTopTabData
import router.AppRouter
import statistics.StatisticsManager

class MyRightsGameTopTabHolder(view: View?) : BaseViewHolder<MyRightsTopTabData>(view), View.OnClickListener {

    private val tag = "MyRightsGameTopTabHolder"

    private val binding = HolderMyRightsGameTopTabBinding.bind(view!!)

    init {
        binding.firstTab.setOnClickListener(this)
        binding.secondTab.setOnClickListener(this)
    }

    /**
     * Each tab sends its statistic before navigating. The first tab opens the game list at index
     * 0, and the second opens the game manager.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.first_tab -> {
                StatisticsManager.getInstance().builder().send(3003)
                AppRouter.jumpToMyGame(0)
            }
            R.id.second_tab -> {
                StatisticsManager.getInstance().builder().send(3004)
                AppRouter.jumpToGameManager()
            }
        }
    }

    /**
     * There is nothing to bind, because both tabs are fixed and their listeners are attached once
     * in init.
     */
    override fun setData(data: MyRightsTopTabData) {
        super.setData(data)
    }
}
