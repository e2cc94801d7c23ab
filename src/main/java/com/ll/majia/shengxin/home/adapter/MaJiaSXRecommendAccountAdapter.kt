/*
 * Binds RecommendAccountData entries into HolderSXRecommendAccount cards for a ViewPager2
 * carousel. The caller fills games before attaching the adapter. With more than one entry the
 * adapter reports Int.MAX_VALUE items and maps each position back to an entry with modulo, so the
 * pager can keep scrolling forward without reaching an end.
 */
package com.ll.majia.shengxin.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.common.AppUtils
import app.common.ScreenUtils
import app.dravonia.model.RecommendAccountData
import com.ll.llgame.R
import com.ll.majia.shengxin.home.adapter.holder.HolderSXRecommendAccount

class MaJiaSXRecommendAccountAdapter : RecyclerView.Adapter<HolderSXRecommendAccount>() {

    /**
     * The adapter never calls any notify method, so this list must be filled before the adapter is
     * set on the pager.
     */
    val games = ArrayList<RecommendAccountData>()

    override fun onBindViewHolder(holder: HolderSXRecommendAccount, position: Int) {
        // Maps the virtual position to a real entry, e.g. position 7 with 3 games gives index 1;
        // an empty list is never bound because getItemCount then returns 0.
        val realPos = position % games.size
        val gameItemData = games[realPos]
        holder.setData(gameItemData)
        val clContent = holder.itemView.findViewById<ConstraintLayout>(R.id.cl_content)
        val line = holder.itemView.findViewById<View>(R.id.line)
        clContent?.let {
            val lp =
                it.layoutParams as RecyclerView.LayoutParams
            // A lone card gets a 15dp right margin and no divider line; several cards get 30dp and
            // show the line.
            if (games.size == 1) {
                lp.rightMargin =
                    ScreenUtils.dipToPxInt(AppUtils.getContext(), 15f)
                line.isVisible = false
            } else {
                lp.rightMargin =
                    ScreenUtils.dipToPxInt(AppUtils.getContext(), 30f)
                line.isVisible = true
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HolderSXRecommendAccount {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.holder_sx_recommend_account,
            parent,
            false
        )
        return HolderSXRecommendAccount(view)
    }

    override fun getItemCount(): Int {
        // Only multi-entry lists become endless; zero or one entry reports the real size.
        return if (games.size > 1) {
            Int.MAX_VALUE
        } else {
            games.size
        }
    }
}
