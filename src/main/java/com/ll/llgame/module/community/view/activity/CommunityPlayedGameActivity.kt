/*
 * Shows a paged list of the games one user has played. beforeInitViews reads the user id from the
 * launching intent, and createContentView then builds the list page from it. The page combines a
 * CommunityMemberLoader for that id, SearchResultListAdapter rows, a vertical LinearLayoutManager,
 * pull-to-refresh, load-more and an empty view. The empty view's text depends on whether the id is
 * the signed-in user's. A custom decoration sets the gaps between rows.
 */
package com.ll.llgame.module.community.view.activity

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.status.EmptyView
import com.ll.llgame.R
import app.ad.config.UserInfoManager
import app.community.member.CommunityMemberLoader
import com.ll.llgame.module.search.adapter.SearchResultListAdapter
import com.ll.llgame.view.widget.recycler.RecyclerPage
import com.ll.llgame.view.activity.BaseSingleRecyclerViewActivity
import app.common.ScreenUtils

/**
 * 玩过的游戏列表
 */
class CommunityPlayedGameActivity : BaseSingleRecyclerViewActivity() {

    /**
     * This stays 0 when the intent has no "INTNEN_UIN" extra. createContentView reads it, so
     * beforeInitViews must run first.
     */
    private var userUin: Long = 0

    override fun beforeInitViews() {
        super.beforeInitViews()

        if (intent.hasExtra("INTNEN_UIN")) {
            userUin = intent.getLongExtra("INTNEN_UIN", 0)
        }
    }

    override fun createContentView(): RecyclerPage<*> {
        val emptyViewHolderCreator = EmptyView()
        emptyViewHolderCreator.setContext(this)
        // The empty text is picked once, when the page is built, and is not updated later.
        if (UserInfoManager.isCurrentUser(userUin)) {
            emptyViewHolderCreator.setEmptyText("你还没有游玩游戏哦")
        } else {
            emptyViewHolderCreator.setEmptyText("ta还没有玩过的游戏哦")
        }
        val loader = CommunityMemberLoader(userUin)
        val decoration = object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // RecyclerView returns NO_POSITION (-1) for a view that is being removed, so such
                // a view takes the else branch below.
                val position = parent.getChildAdapterPosition(view)
                // The first row gets 10dp above and below only when adapter.data.size is non-zero;
                // otherwise it keeps the offsets left by super.
                if (position == 0) {
                    val adapter = parent.adapter as BaseQuickAdapter<*, *>
                    if (adapter.data.size != 0) {
                        outRect.set(
                            0,
                            ScreenUtils.dipToPxInt(this@CommunityPlayedGameActivity, 10f),
                            0,
                            ScreenUtils.dipToPxInt(this@CommunityPlayedGameActivity, 10f)
                        )
                    }
                } else {
                    // Each later row gets only 10dp below it, so any two neighbouring rows are
                    // 10dp apart.
                    outRect.set(

                        0,
                        0, 0,
                        ScreenUtils.dipToPxInt(this@CommunityPlayedGameActivity, 10f)
                    )
                }

                // This runs after the branches above and replaces the last row's bottom with 20dp.
                // A one-row list therefore gets 10dp on top and 20dp below.
                if (position == parent.adapter!!.itemCount - 1) {
                    outRect.bottom = ScreenUtils.dipToPxInt(this@CommunityPlayedGameActivity, 20f)
                }
            }
        }
        // 15dp is converted to pixels once and passed as both arguments of the builder's
        // setPadding.
        val marginSize = ScreenUtils.dipToPxInt(this, 15f)
        val builder = RecyclerPage.Builder(this, loader, SearchResultListAdapter::class.java).apply {
            setLayoutManager(LinearLayoutManager(this@CommunityPlayedGameActivity))
            setItemDecoration(decoration)
            setBackgroundColor(resources.getColor(R.color.CH))
            setRefreshEnabled(true)
            setLoadMoreEnabled(true)
            setPadding(marginSize, marginSize)
            setEmptyViewCreator(emptyViewHolderCreator)
        }
        return builder.build()
    }

    override fun getTitleText(): String {
        return "玩过的游戏"
    }
}
