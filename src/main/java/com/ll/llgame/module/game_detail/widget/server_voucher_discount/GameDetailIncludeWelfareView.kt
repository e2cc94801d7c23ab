/*
 * Shows a horizontal row of up to three welfare card icons on a game detail page, driven by the
 * SoftDataEx given to setSoftDataEx. Host and SoftData are only stored; a non-null SoftDataEx
 * triggers refreshWelfare, which inflates the binding once, resets each icon to its placeholder,
 * then hides or swaps each icon by the welfareList flags and statuses. A click sends an analytics
 * event with the app name and package from softData, then posts a WelfareEvent on EventBus
 * carrying the welfare list.
 */
package com.ll.llgame.module.game_detail.widget.server_voucher_discount

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import org.greenrobot.eventbus.EventBus
import com.ll.llgame.R
import com.ll.llgame.databinding.ViewGameDetailModuleIncludeWelfareViewBinding
import app.common.ScreenUtils
import app.model.SoftData
import app.model.SoftDataEx
import app.gamedetail.ui.DetailItemView
import app.gamedetail.ui.DetailHost
import com.ll.llgame.module.common.event.WelfareEvent
import app.analytics.Analytics

/**
 * 游戏详情福利View
 */
class GameDetailIncludeWelfareView(context: Context) : LinearLayout(context), DetailItemView {
  /**
   * Created on the first refresh and reused afterwards, so its root is attached to this layout
   * only once.
   */
  private var binding: ViewGameDetailModuleIncludeWelfareViewBinding? = null
  var mHost: DetailHost? = null
  var softData: SoftData? = null
    private set

  init {
    orientation = HORIZONTAL
  }

  var softDataEx: SoftDataEx? = null
    private set

  override fun setHost(host: DetailHost?) {
    mHost = host
  }

  override fun setSoftData(data: SoftData) {
    softData = data
  }

  /**
   * A null value is stored but leaves the current icons as they are, because the refresh is
   * skipped.
   */
  override fun setSoftDataEx(softDataEx: SoftDataEx?) {
    this.softDataEx = softDataEx

    if (softDataEx == null) {
      return
    }

    refreshWelfare()
  }

  private fun refreshWelfare() {

    var show = false
    // 仅在首次创建布局时才添加到当前View中
    var isNewBinding = false
    if (binding == null) {
      binding = ViewGameDetailModuleIncludeWelfareViewBinding.inflate(LayoutInflater.from(context))
      isNewBinding = true
    }

    // Each refresh first makes all three icons visible placeholders again, so an icon hidden by an
    // earlier call comes back if its flag later becomes true.
    binding?.secondIcon?.visibility = VISIBLE;
    binding?.firstIcon?.visibility = VISIBLE;
    binding?.thirdIcon?.visibility = VISIBLE;
    binding?.secondIcon?.setImageDrawable(
        resources.getDrawable(R.drawable.includ_welfare_month_start_card_placehold));
    binding?.firstIcon?.setImageDrawable(
        resources.getDrawable(R.drawable.includ_welfare_free_card_placehold));
    binding?.thirdIcon?.setImageDrawable(
        resources.getDrawable(R.drawable.includ_welfare_bean_card_placehold));

    // With no welfare list the whole row is hidden instead of showing bare placeholders.
    if (softDataEx?.welfareList == null) {
      binding?.root?.visibility = GONE;
    } else {
      binding?.root?.visibility = VISIBLE;
      if (softDataEx?.welfareList?.hasMonthCard == true) {
        // Only status 1 or 2 swaps in the full drawable; any other status, null included, keeps
        // the placeholder visible. For example, hasMonthCard true with status 3 still shows the
        // month card placeholder.
        when (softDataEx?.welfareList?.monthCardInfo?.status) {
          1, 2 -> {
            binding?.secondIcon?.setImageDrawable(resources.getDrawable(
                R.drawable.includ_welfare_month_start_card));
          }
        }
      } else {
        binding?.secondIcon?.visibility = GONE;
      }

      if (softDataEx?.welfareList?.hasPlayFreeCard == true) {
        when (softDataEx?.welfareList?.playfreeCardInfo?.status) {
          1, 2 -> {
            binding?.firstIcon?.setImageDrawable(
                resources.getDrawable(R.drawable.includ_welfare_free_card));
          }
        }
      } else {
        binding?.firstIcon?.visibility = GONE;
      }


      if (softDataEx?.welfareList?.hasWelfareCard == true) {
        when (softDataEx?.welfareList?.welfareCardInfo?.status) {
          1, 2 -> {
            binding?.thirdIcon?.setImageDrawable(
                resources.getDrawable(R.drawable.includ_welfare_bean_card));
          }
        }
      } else {
        binding?.thirdIcon?.visibility = GONE;
      }
      show = isNewBinding
    }

    // The listener covers this whole view and is replaced on each refresh; it reads softData and
    // softDataEx when clicked, so it reports their current values.
    view.setOnClickListener {
      Analytics.getInstance().newEvent()
          .put("appName", softData?.appInfo2?.appName)
          .put("pkgName", softData?.appInfo2?.pkgName)
          .send(1866)

      val event: WelfareEvent = WelfareEvent()
      // With no softDataEx the event is posted without setting its welfareList.
      if (softDataEx != null) {
        event.welfareList = softDataEx!!.welfareList
      }
      EventBus.getDefault().post(event)
    }
    // Since show only copies isNewBinding, the root is added on the call that inflated it; later
    // refreshes update views already attached.
    if ((show || isNewBinding) && binding != null) {
      val param = LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
      addView(binding?.root, param)
    }
  }

  /**
   * Full width and wrap content, with 8dp below and 15dp on each side, converted to pixels for
   * this context.
   */
  override fun getViewLayoutParams(): ViewGroup.LayoutParams {
      val layoutParams = LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
      layoutParams.topMargin = ScreenUtils.dipToPxInt(context, 0f)
      layoutParams.bottomMargin = ScreenUtils.dipToPxInt(context, 8f)
      layoutParams.leftMargin = ScreenUtils.dipToPxInt(context, 15f)
      layoutParams.rightMargin = ScreenUtils.dipToPxInt(context, 15f)
      return layoutParams
  }

  override fun getView(): View = this
}
