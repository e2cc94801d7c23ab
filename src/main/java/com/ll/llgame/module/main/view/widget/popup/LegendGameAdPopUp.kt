/*
 * Shows a full-screen ad popup built from the app list held in AppData: the first app gets its own
 * name, thumbnail, tags, styled voucher text and single-download button, and every other app fills
 * a RecyclerView list. onCreate inflates the binding into the popup container, then binds content
 * and the close button, so every view access goes through that binding. Clicks report analytics
 * events, start downloads through DownloadRequest with a ManualChain, show toasts, and the close
 * and download-all paths dismiss the popup.
 */
package com.ll.llgame.module.main.view.widget.popup

import android.content.Context
import android.graphics.Rect
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ll.llgame.R
import com.ll.llgame.databinding.DialogLegendGameAdBinding
import com.ll.llgame.module.main.view.adapter.LegendGameAdAdapter
import com.lxj.xpopup.impl.FullScreenPopupView
import appdata.AppData
import app.download.request.DownloadUtils
import app.download.request.DownloadRequest
import app.download.request.chain.ManualChain
import app.home.model.GameListItem
import app.model.AppInfo
import app.analytics.StatEvent
import app.analytics.Analytics
import account.validate.TagViewBuilder
import app.common.AppUtils
import app.common.ScreenUtils
import app.common.NetUtil
import app.common.ToastUtil

/**
 * 传奇游戏广告弹窗
 */
class LegendGameAdPopUp(context: Context) : FullScreenPopupView(context) {

    /**
     * Stays null until onCreate inflates it, so every later access goes through safe calls.
     */
    var binding: DialogLegendGameAdBinding? = null

    override fun getMaxHeight(): Int {
        return 0
    }

    override fun getMaxWidth(): Int {
        return 0
    }

    /**
     * Inflation must come before bindContent and initCloseButton, because both reach views only
     * through binding and would silently do nothing if it were still null.
     */
    override fun onCreate() {
        super.onCreate()
        binding = DialogLegendGameAdBinding.inflate(LayoutInflater.from(context), fullPopupContainer, true)
        bindContent()
        initCloseButton()

        Analytics.getInstance().trackEvent.report(StatEvent.LEGEND_AD_SHOW)
    }

    fun initCloseButton() {
        binding?.imageView1?.setOnClickListener {
            Analytics.getInstance().trackEvent.report(StatEvent.LEGEND_AD_CLOSE)
            dismiss()
        }
    }

    fun bindContent() {
        // With a null or empty list it returns before any content or download listener is set,
        // while the close button is still wired by initCloseButton afterwards.
        if (AppData.appList == null || AppData.appList!!.isEmpty()) return
        val data = AppData.appList!![0]
        val subData = ArrayList<AppInfo>()
        subData.add(data)
        subData.add(data)
        subData.add(data)
        subData.add(data)

        binding?.tvGameName?.text = data.softData.base.name
        binding?.commonImageView?.setImage(data.softData.base.thumbnail.url, R.mipmap.default_thumb)
        // The tag row needs the real width of the name view, which exists only after layout, so
        // the tags are filled just before the first draw. The listener removes itself first so it
        // runs once, and returning true lets that draw go ahead.
        binding?.tvGameName?.viewTreeObserver?.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                binding?.tvGameName?.viewTreeObserver?.removeOnPreDrawListener(this)
                if (binding == null) return true
                //设置tag
                TagViewBuilder.instance.fillTags(binding?.flowLayout, data.softData, data.softData.tagsList, binding!!.tvGameName.width, 1)
                return true
            }
        })

        // The first app's voucher total is formatted into a string resource, and that text is then
        // sized in three parts.
        val tempStr = context.resources.getString(R.string.temp_ad_str, data.softData.voucherInfo.allValue)
        val spannableString = SpannableString(tempStr)

        // Index 0 gets 13sp, indices 1 up to length minus 3 get 33sp, and the last three
        // characters get 14sp; for a 10-character text that is 0, 1–6 and 7–9. The text must hold
        // at least four characters, or the middle span would end before it starts.
        spannableString.setSpan(
            AbsoluteSizeSpan(ScreenUtils.spToPx(resources, 13f).toInt()),
            0,
            1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            AbsoluteSizeSpan(ScreenUtils.spToPx(resources, 33f).toInt()),
            1,
            tempStr.length-3,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            AbsoluteSizeSpan(ScreenUtils.spToPx(resources, 14f).toInt()),
            tempStr.length-3,
            tempStr.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding?.textView3?.text = spannableString
        binding?.textView2?.text = context.resources.getString(R.string.temp_ad_content_str, data.softData.base.name)

        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        val itemData = ArrayList<GameListItem>()
        // otherApps is every app except the first one, which is shown on its own above. With a single
        // app, the list is empty.
        val otherApps = AppData.appList!!.subList(1, AppData.appList!!.size)
        otherApps.forEach {
            val item = GameListItem()
            item.appInfo = it
            itemData.add(item)
        }
        binding?.recyclerView?.adapter = LegendGameAdAdapter(itemData)
        // Only adapter position 0 gets a 9dp top gap; every item, that one included, gets a 5dp
        // bottom gap.
        binding?.recyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                //获取当前View的位置
                val position = parent.getChildAdapterPosition(view)
                if (position == 0) {
                    outRect.top = ScreenUtils.dipToPxInt(context, 9f)
                    outRect.bottom = ScreenUtils.dipToPxInt(context, 5f)
                } else {
                    outRect.bottom = ScreenUtils.dipToPxInt(context, 5f)
                }
            }
        })

        binding?.imageView5?.setOnClickListener {
            val request = DownloadRequest.Builder(
                data.softData
            )
                .chain(ManualChain())
                .build()

            // The button image, the analytics event and the toast all change only when launch
            // returns something other than -1.
            if (DownloadUtils.launch(request) != -1) {
                binding?.imageView5?.setImageResource(R.mipmap.ad_down_load_success)
                Analytics.getInstance().trackEvent
                    .addParam(
                        "gameID",
                        data.softData.base.gameId.toString()
                    )
                    .addParam(
                        "appName",
                        data.softData.base.name
                    )
                    .report(StatEvent.LEGEND_AD_DOWNLOAD)

                ToastUtil.show("游戏后台下载中")
            }
        }

        binding?.imageView2?.setOnClickListener {
            // The list is read again when clicked, while otherApps is the sublist taken when the
            // content was bound.
            val allData = AppData.appList!!
            val networkAvailable = NetUtil.isNetworkAvailable(AppUtils.getContext())
            if (networkAvailable) {
                var downloadList: List<AppInfo> = allData
                // With more than 5 apps, at most 6 are taken from otherApps, so the first app is
                // skipped. With 8 apps, otherApps holds 7 and its first 6 are launched. With 5 or
                // fewer, every app is launched, the first one included.
                if (allData.size > 5) {
                    // 最多下载6个游戏
                    downloadList = otherApps.subList(0, minOf(6, otherApps.size))
                }

                downloadList.forEach {
                    //下载游戏
                    val request = DownloadRequest.Builder(
                        it.softData
                    )
                        .chain(ManualChain())
                        .build()
                    DownloadUtils.launch(request)
                    // Each launch is followed by a 20 ms pause on the click handler's thread, so
                    // six apps hold it for about 120 ms.
                    Thread.sleep(20)
                }

                ToastUtil.show("游戏后台下载中")
                Analytics.getInstance().trackEvent.report(StatEvent.LEGEND_AD_DOWNLOAD_ALL)
                dismiss()
            } else {
                ToastUtil.showRes(R.string.no_network)
            }
        }

        // Only the background and a toast change here; nothing else records the claim.
        binding?.frameLayout?.setOnClickListener {
            binding?.frameLayout?.setBackgroundResource(R.mipmap.ad_over_btn_bg)
            ToastUtil.show("已领取，下载游戏即可使用")
        }
    }

    override fun addInnerContent() {
    }
}
