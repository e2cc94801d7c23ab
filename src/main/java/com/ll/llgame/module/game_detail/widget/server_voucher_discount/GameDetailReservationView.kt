/*
 * Shows a pre-registration card on a game detail page with a title, an optional notice and the
 * number of players who have reserved. A non-null SoftDataEx from the host triggers updateView.
 * updateView inflates the view binding on its first call, adds its root to this layout once, and
 * rebinds the texts on every call. While the notice is hidden, the content line gets a fixed 22 dp
 * top margin. The layout's own margin is saved so it can be restored when a notice appears again.
 */
package com.ll.llgame.module.game_detail.widget.server_voucher_discount

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.ll.llgame.databinding.ViewGameDetailModuleSubReservationBinding
import app.model.SoftData
import app.model.SoftDataEx
import app.common.ScreenUtils
import app.gamedetail.ui.DetailHost
import app.gamedetail.ui.DetailItemView

class GameDetailReservationView: LinearLayout, DetailItemView {
    private var host: DetailHost? = null
    private var softData: SoftData? = null
    private var softDataEx: SoftDataEx? = null

    constructor(context: Context): super(context)

    init {
        orientation = HORIZONTAL
    }

    private var binding: ViewGameDetailModuleSubReservationBinding? = null

    /**
     * Stays null until the notice is first hidden; from then on it holds the content line's top
     * margin as inflated.
     */
    private var contentTopMargin: Int? = null

    override fun setHost(iHost: DetailHost?) {
        this.host = iHost
    }

    override fun getView(): View {
        return this
    }

    override fun setSoftData(data: SoftData) {
        this.softData = data
    }

    override fun setSoftDataEx(softDataEx: SoftDataEx?) {
        this.softDataEx = softDataEx
        if (softDataEx == null) {
            return
        }
        updateView()
    }

    fun updateView() {
        var isNewButton = false
        if (binding == null) {
            isNewButton = true
            binding = ViewGameDetailModuleSubReservationBinding.inflate(LayoutInflater.from(context))
        }

        // 标题栏
        if (softDataEx?.reservationInfo?.title!!.isNotEmpty()) {
            // The title is read with a non-null assertion, so reservationInfo and its title must
            // be present; an empty title falls back to a fixed default text.
            binding?.tvGameDetailSubModuleReservationTitle?.text = softDataEx?.reservationInfo?.title
        } else {
            binding?.tvGameDetailSubModuleReservationTitle?.text = "即将首发上线"
        }

        if (softDataEx?.reservationInfo == null || TextUtils.isEmpty(softDataEx!!.reservationInfo.notice)) {
            binding?.tvGameDetailSubModuleReservationNotice?.visibility = View.GONE
            if (binding != null) {
                var layoutParams = binding!!.tvGameDetailSubModuleReservationContent.layoutParams as ConstraintLayout.LayoutParams
                // Only the first hide records the margin, so repeated updates never save the 22 dp
                // value as the original.
                if (contentTopMargin == null) {
                    contentTopMargin = layoutParams.topMargin
                }
                layoutParams.topMargin = ScreenUtils.dipToPxInt(context, 22f)
            }

        } else {
            binding?.tvGameDetailSubModuleReservationNotice?.visibility = View.VISIBLE
            binding?.tvGameDetailSubModuleReservationNotice?.text = softDataEx!!.reservationInfo.notice
            // Restoring needs a saved margin; if the notice was never hidden, the inflated margin
            // is left unchanged.
            if (binding != null && contentTopMargin != null) {
                val layoutParams = binding!!.tvGameDetailSubModuleReservationContent.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topMargin = contentTopMargin!!
                binding!!.tvGameDetailSubModuleReservationContent.layoutParams = layoutParams
            }
        }

        // A null reservationInfo here makes the count read as the text "null" ahead of the fixed
        // suffix.
        binding?.tvGameDetailSubModuleReservationContent?.text = StringBuilder()
                .append(softDataEx?.reservationInfo?.reservationCount.toString())
                .append("人已预约").toString()

        // 添加view到root view中
        if (isNewButton && binding != null) {
            val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            addView(binding!!.root, layoutParams)
        }
    }

    /**
     * The host places the card full width, with 15 dp side margins and no top margin.
     */
    override fun getViewLayoutParams(): ViewGroup.LayoutParams {
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        layoutParams.topMargin = ScreenUtils.dipToPxInt(context, 0f)
        layoutParams.leftMargin = ScreenUtils.dipToPxInt(context, 15f)
        layoutParams.rightMargin = ScreenUtils.dipToPxInt(context, 15f)
        return layoutParams
    }
}
