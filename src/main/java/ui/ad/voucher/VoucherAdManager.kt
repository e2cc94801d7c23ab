/*
 * Holds the voucher and ad data that the server returns for the app's ad requests, and turns that
 * data into views. The three request methods send the same request type, each with different
 * fields, and fill the shared fields floatVoucher, voucherBannerPopup, commonVoucherList and
 * btnText, or hand ad URLs to a VoucherCallback. createVoucherView reads those fields, so it only
 * shows data if requestTfAdVoucher has succeeded first. createAdView builds a full-screen image ad
 * from the URLs that reach onVoucherAd. Every caller shares the one instance from getInstance(),
 * so all of them see the same state.
 */
package ui.ad.voucher

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.common.ScreenUtils
import app.common.ServerTimeUtils
import app.common.ToastUtil
import com.xxlib.utils.log.Logger
import app.util.common.prefs.PrefsUtil
import app.client.main.base.BasePresenter
import app.channel.ApiUrls
import app.data.model.AppFonts
import account.validate.GameImageHelper
import com.ll.llgame.utils.AppJumpHelper
import app.game.main.jump.event.EventCode
import app.ad.config.ActivityHolder
import app.ad.config.UserInfoManager
import app.ad.config.ViewJumpManager
import app.lib.image.core.loader.ImageLoader
import app.analytics.Analytics
import app.model.DravoNiaItem
import app.model.ToufangRequest
import app.model.ToufangResponse
import app.model.UserSession
import app.model.VoucherItem
import app.model.net.NetworkCallback
import app.model.net.NetworkResult
import app.model.net.RequestDispatcher
import com.ll.llgame.databinding.ViewFullScreenAdBinding
import com.ll.llgame.databinding.ViewTfAdVoucherBinding

class VoucherAdManager: BasePresenter() {
    companion object {
        private const val TAG = "ToufangManager"

        /**
         * Kotlin's default lazy is synchronized, so the first getInstance() call on any thread
         * creates the only instance and every later call returns it.
         */
        private val holder by lazy { VoucherAdManager() }
        fun getInstance() : VoucherAdManager {
            return holder
        }
    }

    /**
     * requestToufangActivity reports through this. It calls onVoucherAd with the two ad URLs when
     * the response code is 0, and onRequestFailed in every other case.
     */
    interface VoucherCallback {
        fun onVoucherAd(adPicUrl: String, adH5Url: String)
        fun onRequestFailed()
    }

    /**
     * Only requestTfAdVoucher sets this, and only when the response has at least one common
     * voucher. An empty answer keeps the previous list.
     */
    var commonVoucherList: List<VoucherItem>? = null
    var voucherBannerPopup: DravoNiaItem? = null
    /**
     * requestVoucher sets this to null when the response carries no voucher data.
     * requestTfAdVoucher keeps the old value in that case.
     */
    var floatVoucher: DravoNiaItem? = null
    /**
     * This default stays on the receive button unless requestTfAdVoucher gets a button string that
     * is not blank.
     */
    var btnText: String = "领取福利"
    // 投放代金券弹窗
    private var tfADVoucherBinding: ViewTfAdVoucherBinding? = null
    // 投放全屏广告
    private lateinit var adBinding: ViewFullScreenAdBinding

    /**
     * This must be set before toufangCallback runs. requestToufangActivity is the only place that
     * assigns it, so calling the shared callback any other way would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var toufangReqCallback: VoucherCallback


    // 请求代金券数据，只更新浮标代金券
    fun requestVoucher(callback: NetworkCallback?){
        // The request carries a session built with no fields set. The response is read into the
        // same ToufangResponse type that the request is built from.
        val session = UserSession.newBuilder().build()
        val toufangResponse = ToufangResponse.newBuilder()
            .setSession(session)
            .setType(11)
            .setChannel(0)
            .build()
        val packet = buildRequest(1515, toufangResponse.toByteArray())
        val dispatcher = RequestDispatcher.getInstance()
        val url = ApiUrls.gameFloatPointUrl
        dispatcher.send(url, packet.toByteArray(), object : NetworkCallback {
            override fun onSuccess(networkResult: NetworkResult?) {
                // A missing payload is passed to onFailure, so the caller's failure callback runs
                // instead of the cast below.
                if (null == networkResult?.data){
                    onFailure(networkResult)
                    return
                }

                val response = networkResult.data as ToufangResponse

                if (0 == response.code) {
                    val voucherResult = response.voucherResult

                    // Only floatVoucher is refreshed here, and it is cleared when there is no
                    // voucher data. The banner, the common list and the button text are left as
                    // they are.
                    if (voucherResult.hasVoucherData()){
                        val voucherData = voucherResult.voucherData
                        floatVoucher = voucherData.floatVoucher
                    } else {
                        floatVoucher = null
                    }
                    // The caller gets the raw result only after floatVoucher is updated, so it can
                    // read the new value right away.
                    callback?.onSuccess(networkResult)
                } else {
                    onFailure(networkResult)
                }
            }

            override fun onFailure(networkResult: NetworkResult?) {
                callback?.onFailure(networkResult)
            }

            override fun onProgress(bytesWritten: Int, totalSize: Int) {
            }

        })
    }

    /**
     * Fills all the voucher fields but reports nothing to its caller. Results are only logged, and
     * createVoucherView and the has* checks read the fields later.
     */
    fun requestTfAdVoucher() {
        val session = UserSession.newBuilder().build()
        val toufangResponse = ToufangResponse.newBuilder()
            .setSession(session)
            .setType(11)
            .setChannel(0)
            .build()
        val packet = buildRequest(1515, toufangResponse.toByteArray())
        val dispatcher = RequestDispatcher.getInstance()
        val url = ApiUrls.gameFloatPointUrl
        // send returns false when the request is not sent; that case is only logged below. When it
        // returns true, the outcome arrives later through the callback.
        val canSend = dispatcher.send(url, packet.toByteArray(), object : NetworkCallback {
            override fun onSuccess(networkResult: NetworkResult?) {
                if (null == networkResult?.data){
                    onFailure(networkResult)
                    return
                }

                val response = networkResult.data as ToufangResponse

                // Code 1001 returns without logging a failure and without changing any field.
                if (1001 == response.code){
                    Logger.log(TAG, "非投放渠道，不做任何事情")
                    return
                }

                if (0 == response.code) {
                    val voucherResult = response.voucherResult

                    // If there is no voucher data, both the banner and the float voucher keep the
                    // values from earlier calls.
                    if (voucherResult.hasVoucherData()){
                        val voucherData = voucherResult.voucherData
                        voucherBannerPopup = voucherData.bannerVoucher
                        floatVoucher = voucherData.floatVoucher
                    }

                    // A commonCount of 0 leaves the old list, so hasCommonVouchers can stay true
                    // from an earlier response.
                    if (voucherResult.commonCount > 0){
                        commonVoucherList = voucherResult.commonList
                    }

                    val text = voucherResult.btnString
                    if (!text.isNullOrBlank()){
                        btnText = text
                    }
                } else {
                    onFailure(networkResult)
                }
            }

            override fun onFailure(networkResult: NetworkResult?) {
                Logger.log(TAG, "requestTFADVoucher fail!")
            }

            override fun onProgress(bytesWritten: Int, totalSize: Int) {
            }

        })

        if (!canSend) Logger.log(TAG, "requestTFADVoucher is no net!")
    }

    /**
     * This one object handles the results of every requestToufangActivity call. It reads the
     * listener from toufangReqCallback at the moment it runs, not from the call that started the
     * request.
     */
    private val toufangCallback = object : NetworkCallback {
        override fun onSuccess(networkResult: NetworkResult?) {
            if (null == networkResult?.data){
                onFailure(networkResult)
                return
            }

            val response = networkResult.data as ToufangResponse

            if (0 == response.code) {
                Logger.log(TAG, "request toufang activity success!")
                val adData = response.adData
                Logger.log(TAG, "adPicUrl:${adData.adPicUrl}")
                Logger.log(TAG, "adH5Url:${adData.adH5Url}")

                // Either URL may be empty. createAdView returns null in that case, so the receiver
                // should check its result.
                toufangReqCallback.onVoucherAd(adData.adPicUrl, adData.adH5Url)
            } else {
                onFailure(networkResult)
            }
        }

        override fun onFailure(networkResult: NetworkResult?) {
            Logger.log(TAG, "request toufang activity fail!")

            // The failure path can also be reached with a payload whose code is not 0. Then the
            // server's code and message are logged before the caller is told.
            if (null != networkResult?.data){
                val response = networkResult.data as ToufangResponse
                Logger.log(TAG, "fail reason:errCode:${response.code}, errMsg:${response.message}")
            }

            toufangReqCallback.onRequestFailed()
        }

        override fun onProgress(bytesWritten: Int, totalSize: Int) {
        }

    }

    /**
     * 请求投放广告
     */
    fun requestToufangActivity(activityId: Long, callback: VoucherCallback){
        // Setting the field here lets toufangCallback find a listener even if it is reached before
        // the wrappers below run.
        this.toufangReqCallback = callback

        val toufang = ToufangRequest.newBuilder().setActivityId(activityId).build()
        val response = ToufangResponse.newBuilder()
            .setType(3)
            .setRequest(toufang)
            .setChannel(0)
            .build()
        val packet = buildRequest(1515, response.toByteArray())
        val dispatcher = RequestDispatcher.getInstance()
        val url = ApiUrls.bannerAdDetailUrl
        val canSend = dispatcher.send(url, packet.toByteArray(), object : NetworkCallback {
            override fun onSuccess(networkResult: NetworkResult?) {
                // The field is set again before delegating. If another requestToufangActivity call
                // replaced it while this request was in flight, this result still goes to this
                // request's callback.
                toufangReqCallback = callback
                toufangCallback.onSuccess(networkResult)
            }

            override fun onFailure(networkResult: NetworkResult?) {
                toufangReqCallback = callback
                toufangCallback.onFailure(networkResult)
            }

            override fun onProgress(bytesWritten: Int, totalSize: Int) {
            }
        })

        // When send returns false, the callback gets neither onVoucherAd nor onRequestFailed, so
        // the caller waits with no answer.
        if (!canSend) {
            Logger.log(TAG, "request toufang activity is no net!")
        }
    }

    /**
     * The binding is inflated and filled only on the first call. Later calls return the same view
     * with the content and listeners from that first call, even if the voucher fields have changed
     * since.
     */
    fun createVoucherView(activity: Activity): View{
        // The style is chosen once. If hasVoucherBanner is true, the view shows only the banner
        // image. Otherwise it shows up to two common vouchers with a receive button.
        if (tfADVoucherBinding == null){
            tfADVoucherBinding = ViewTfAdVoucherBinding.inflate(activity.layoutInflater)
            tfADVoucherBinding?.let { binding ->
                // 内测员样式：只展示横幅图片
                if (hasVoucherBanner()){
                    binding.layoutVoucherContent.visibility = View.GONE
                    binding.layoutVoucherHeader.visibility = View.GONE
                    binding.ivAdVoucherBanner.visibility = View.VISIBLE
                    // 加载图片
                    GameImageHelper.instance.loadGamePic(voucherBannerPopup!!.picUrl, binding.ivAdVoucherBanner)
                    // 点击跳转
                    binding.ivAdVoucherBanner.setOnClickListener {
                        // The view removes itself from its parent before jumping, so the popup
                        // closes whether or not the jump opens a new screen.
                        if (binding.root.parent is ViewGroup){
                            (binding.root.parent as ViewGroup).removeView(binding.root)
                        }
                        AppJumpHelper.jump(binding.ivAdVoucherBanner.context, voucherBannerPopup)
                        // 成功跳转内测员，跳转分析
                        val event = Analytics.getInstance().createEvent()
                        event.put("uin", UserInfoManager.getUserInfo().uin.toString())
                        event.put("type", "内测员样式")
                        event.send(EventCode.VOUCHER_POPUP_CLICK)
                    }

                    // 关闭按钮
                    binding.ivClose.setOnClickListener {
                        if (binding.root.parent is ViewGroup){
                            (binding.root.parent as ViewGroup).removeView(binding.root)
                        }
                        // 关闭按钮，关闭分析
                        val event = Analytics.getInstance().createEvent()
                        event.put("uin", UserInfoManager.getUserInfo().uin.toString())
                        event.put("type", "内测员样式")
                        event.send(EventCode.VOUCHER_POPUP_CLOSE)
                    }

                    // 内测员样式，展示分析
                    val event = Analytics.getInstance().createEvent()
                    event.put("uin", UserInfoManager.getUserInfo().uin.toString())
                    event.put("type", "内测员样式")
                    event.send(EventCode.VOUCHER_POPUP_SHOW)
                } else {
                    // With no common vouchers, both voucher rows are hidden, but the header, close
                    // button and receive button are still set up below.
                    if (commonVoucherList.isNullOrEmpty()){
                        binding.layoutVoucher1.visibility = View.GONE
                        binding.layoutVoucher2.visibility = View.GONE
                    } else {
                        val list = commonVoucherList!!
                        // With one voucher only the first row is filled. With two or more, the
                        // second row shows list[1] and anything after index 1 is not shown.
                        if (list.size == 1){
                            binding.layoutVoucher1.visibility = View.VISIBLE
                            binding.layoutVoucher2.visibility = View.GONE

                            binding.tvVoucherPrice1.typeface = AppFonts.getInstance().getBoldTypeface()
                            binding.tvVoucherPrice1.setRMBSymbolSize(ScreenUtils.dipToPxInt(activity, 10f))
                            binding.tvVoucherPrice1.text = "¥${list[0].price}"
                            binding.tvVoucherTitle1.text = list[0].title
                            binding.tvVoucherDesc1.text = list[0].desc
                            val tagText0 = list[0].voucherTag
                            // The tag view is only ever made visible here, never hidden. Whatever
                            // visibility the layout gives it stays in place when a voucher has no
                            // tag.
                            if (!tagText0.isNullOrEmpty()){
                                binding.tvVoucherTag1.visibility = View.VISIBLE
                                binding.tvVoucherTag1.text = tagText0
                            }
                        } else {
                            // This branch runs only when the list has at least two items, because
                            // the empty and one-item cases were handled above. That makes list[1]
                            // a valid index.
                            binding.layoutVoucher1.visibility = View.VISIBLE
                            binding.layoutVoucher2.visibility = View.VISIBLE

                            binding.tvVoucherPrice1.typeface = AppFonts.getInstance().getBoldTypeface()
                            binding.tvVoucherPrice1.setRMBSymbolSize(ScreenUtils.dipToPxInt(activity, 10f))
                            binding.tvVoucherPrice1.text = "¥${list[0].price}"
                            binding.tvVoucherTitle1.text = list[0].title
                            binding.tvVoucherDesc1.text = list[0].desc
                            val tagText0 = list[0].voucherTag
                            if (!tagText0.isNullOrEmpty()){
                                binding.tvVoucherTag1.visibility = View.VISIBLE
                                binding.tvVoucherTag1.text = tagText0
                            }
                            binding.tvVoucherPrice2.typeface = AppFonts.getInstance().getBoldTypeface()
                            binding.tvVoucherPrice2.setRMBSymbolSize(ScreenUtils.dipToPxInt(activity, 10f))
                            binding.tvVoucherPrice2.text = "¥${list[1].price}"
                            binding.tvVoucherTitle2.text = list[1].title
                            binding.tvVoucherDesc2.text = list[1].desc
                            val tagText1 = list[1].voucherTag
                            if (!tagText1.isNullOrEmpty()){
                                binding.tvVoucherTag2.visibility = View.VISIBLE
                                binding.tvVoucherTag2.text = tagText1
                            }
                        }
                    }
                    // 关闭按钮
                    binding.ivClose.setOnClickListener {
                        // Closing in this style still shows a toast before the popup is removed,
                        // unlike the banner style's close button, which only sends the analytics
                        // event.
                        if (binding.root.parent is ViewGroup){
                            (binding.root.parent as ViewGroup).removeView(binding.root)
                        }
                        ToastUtil.show("新人福利已自动发放到账户，请下载并登录游戏后，在“我的代金券”内查看使用")
                        val event = Analytics.getInstance().createEvent()
                        event.put("uin", UserInfoManager.getUserInfo().uin.toString())
                        event.put("type", "原样式")
                        event.send(EventCode.VOUCHER_POPUP_CLOSE)
                    }

                    // 领取代金券按钮
                    binding.tvReceive.text = btnText
                    // The popup is removed from its parent, a toast is shown and a click event is
                    // sent.
                    binding.tvReceive.setOnClickListener {
                        if (binding.root.parent is ViewGroup){
                            (binding.root.parent as ViewGroup).removeView(binding.root)
                        }
                        ToastUtil.show("领取成功！请下载并登录游戏后，在“我的代金券”内查看使用")
                        val event = Analytics.getInstance().createEvent()
                        event.put("uin", UserInfoManager.getUserInfo().uin.toString())
                        event.put("type", "原样式")
                        event.send(EventCode.VOUCHER_POPUP_CLICK)
                    }
                    // 原样式展示
                    val event = Analytics.getInstance().createEvent()
                    event.put("uin", UserInfoManager.getUserInfo().uin.toString())
                    event.put("type", "原样式")
                    event.send(EventCode.VOUCHER_POPUP_SHOW)
                }
            }
        }

        // The cached view may still be attached from an earlier call, so it is detached here. That
        // lets the caller add it to a new parent without an IllegalStateException.
        val view = tfADVoucherBinding!!.root
        if (view.parent != null && view.parent is ViewGroup){
            (view.parent as ViewGroup).removeView(view)
        }
        // The flag is written on every call, including calls that only return the cached view.
        PrefsUtil.putBoolean("KEY_OF_SHOW_TF_AD_FLOAT_VOUCHER", true)
        return view
    }

    /**
     * Returns the root of a new full-screen ad binding for the caller to attach, or null if either
     * URL is empty or no current activity is held. The image and its click handling are filled in
     * later, when the bitmap has loaded.
     */
    fun createAdView(adPicUrl: String, adH5Url: String): View?{
        if (adPicUrl.isEmpty() || adH5Url.isEmpty()) return null

        val curActivity = ActivityHolder.getInstance().activity ?: return null

        // Replaced on every call. The load callback and click listeners use the binding created
        // by this call.
        val binding = ViewFullScreenAdBinding.inflate(curActivity.layoutInflater)
        adBinding = binding

        val imageLoader = ImageLoader.getInstance()

        imageLoader.load(adPicUrl) { bitmap ->
            if (null == bitmap) return@load

            // The image is fitted into the screen minus 30dp on each side, keeping the bitmap's
            // aspect ratio. On a 1080x2340 screen at density 3 the box is 900x2160. A 750x1334
            // bitmap has a ratio of about 1.78, so fittedHeight is 1600, which fits: the result is
            // 900x1600. A 500x2000 bitmap has a ratio of 4, so fittedHeight is 3600, which is taller than
            // 2160: the width becomes 2160/4 = 540.
            val bitmapRatio = bitmap.height.toFloat() / bitmap.width
            var width =
                (ScreenUtils.getScreenWidth() - ScreenUtils.dipToPxFloat(curActivity, 30f) * 2).toInt()
            var height =
                (ScreenUtils.getScreenHeight() - ScreenUtils.dipToPxFloat(curActivity, 30f) * 2).toInt()

            // fittedHeight is the height the bitmap would need at the full box width with its
            // aspect ratio kept.
            val fittedHeight = (width * bitmapRatio).toInt()

            // The height is only cut down to fit, never made larger. When the image is too tall,
            // the width shrinks instead, so the result never goes past the box.
            if (height >= fittedHeight) {
                height = fittedHeight
            } else {
                // Dividing by the ratio keeps the aspect ratio, so this width is never wider than
                // the box.
                width = (height / bitmapRatio).toInt()
            }

            // This changes the existing layout params object in place. The new size is used on the
            // next layout pass of the ad image.
            val params = binding.adImage.layoutParams
            params.width = width
            params.height = height
            binding.adImage.scaleType = ImageView.ScaleType.FIT_XY
            binding.adImage.setImageBitmap(bitmap)

            // 图片加载完成后才响应点击
            binding.adImage.setOnClickListener {
                ViewJumpManager.openWebView(curActivity, "", adH5Url)
                binding.root.visibility = View.GONE
            }
            binding.adClose.setOnClickListener {
                binding.root.visibility = View.GONE
            }
        }

        return binding.root
    }

    /**
     * Returns the milliseconds left in a 3-day window that starts at the stored activation time.
     * It returns 0 when no time has been stored, and a negative number once the window has passed.
     */
    fun getFloatButtonRemainTime(): Long{
        val activeTime = PrefsUtil.getLong("MAIN_VOUCHER_FLOAT_BUTTON_ACTIVE_TIME", 0)
        // A stored value of 0, which is also the default when the key is missing, means the window
        // was never started.
        if (activeTime == 0L) return 0
        // 3*24*60*60*1000 = 259,200,000, which fits in an Int. It becomes a Long when it is added
        // to activeTime.
        val timeLimit = 3 * 24 * 60 * 60 * 1000

        val currentTime = ServerTimeUtils.currentTime()
        val remainAfter = activeTime + timeLimit

        // For example, with activeTime = 1,000,000,000,000 and a current time 3,600,000 ms later,
        // this returns 259,200,000 − 3,600,000 = 255,600,000.
        return remainAfter - currentTime
    }

    /**
     * A non-empty list counts as true even if it is left over from an earlier response, because
     * requestTfAdVoucher never clears this field.
     */
    fun hasCommonVouchers(): Boolean{
        return !commonVoucherList.isNullOrEmpty()
    }

    fun hasVoucherBanner(): Boolean{
        return if (voucherBannerPopup == null){
            false
        } else {
            // A banner counts only when it has a non-empty picUrl; createVoucherView uses the same
            // rule to choose the banner style.
            !TextUtils.isEmpty(voucherBannerPopup!!.picUrl)
        }
    }

    /**
     * This is true if either popup style has something to show. Even when it is false,
     * createVoucherView still builds the common style with both voucher rows hidden.
     */
    fun hasAnyVoucher(): Boolean{
        return hasCommonVouchers() || hasVoucherBanner()
    }
}
