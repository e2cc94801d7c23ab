/*
 * Builds the rows of the rights-game list by mapping each numeric view type to a holder bound to
 * its own layout: 2 is open-server content, 3 the common game list, 4 the top tabs, 5 the title
 * and 6 a game entry.
 */
package com.ll.llgame.module.my_game.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.entity.ListItemBase
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.R
import com.ll.llgame.module.common.view.widget.BTCommonGameListHolder
import com.ll.llgame.module.my_game.adapter.holder.MyRightsGameHolder
import com.ll.llgame.module.my_game.adapter.holder.MyRightsGameTitleHolder
import com.ll.llgame.module.my_game.adapter.holder.MyRightsGameTopTabHolder
import com.ll.llgame.module.open.view.holder.GameOpenServerContentHolder

class GameAdapter : BaseQuickAdapter<ListItemBase, BaseViewHolder<*>>() {


    /**
     * Any view type outside 2 to 6 throws IllegalArgumentException, so every item given to this
     * adapter must report one of these five types. Type 5 reuses the platform two-line list layout
     * rather than an app layout.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> = when (viewType) {
        3 -> BTCommonGameListHolder(getItemView(R.layout.holder_bt_common_game_list, parent))
        2 -> GameOpenServerContentHolder(getItemView(R.layout.holder_game_open_server_content, parent))
        5 -> MyRightsGameTitleHolder(getItemView(android.R.layout.simple_list_item_2, parent))
        4 -> MyRightsGameTopTabHolder(getItemView(R.layout.holder_my_rights_game_top_tab, parent))
        6 -> MyRightsGameHolder(getItemView(R.layout.holder_my_rights_game, parent))
        else -> throw IllegalArgumentException("wrong view type!!!")
    }
}
