/*
 * Binds the two tabs at the top of the rights screen. Each tap sends its analytics event and then
 * jumps. setData only stores the data, since the tabs need nothing from it.
 */
package com.ll.llgame.module.my_game.adapter.holder

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.R
import com.ll.llgame.databinding.HolderMyRightsGameTopTabBinding
import com.ll.llgame.module.my_game.model.MyRightsTopTabData
import app.ad.config.ViewJumpManager
import app.analytics.Analytics

class MyRightsGameTopTabHolder(view: View?) : BaseViewHolder<MyRightsTopTabData>(view), View.OnClickListener {

    private val tag = "MyRightsGameTopTabHolder"

    private val binding = HolderMyRightsGameTopTabBinding.bind(view!!)

    init {
        binding.vMyRightsTabLayoutMyRights.setOnClickListener(this)
        binding.vMyRightsTabLayoutRecentBrowse.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // The my-rights tab sends 3003 and opens my games at index 0. The recent-browse tab sends
        // 3004 and opens the game manager. Other ids are ignored.
        when (v.id) {
            R.id.v_my_rights_tab_layout_my_rights -> {
                Analytics.getInstance().builder().send(3003)
                ViewJumpManager.jumpToMyGame(0)
            }
            R.id.v_my_rights_tab_layout_recent_browse -> {
                Analytics.getInstance().builder().send(3004)
                ViewJumpManager.jumpToGameManager()
            }
        }
    }

    override fun setData(data: MyRightsTopTabData) {
        super.setData(data)
    }
}
