/*
 * Singleton that keeps the signed-in user's game reservations and runs the reserve flow from
 * request to confirmation. reserve sends the request; on success it records the id, posts
 * ReservationSuccessEvent and can show a bottom-sheet confirmation dialog, and on failure it shows
 * a notice dialog, an error dialog or a toast. loadReservations fills reservedIds and reservations
 * from the server list, then fetches the unread count and posts ReservationListChangeEvent.
 * onPageRefresh reloads the list on login and clears it on logout, but only after register has
 * hooked the instance into AccountManager. binding and calendarBeginTime hold state from the last
 * confirmation dialog, which onRefreshUserData and the calendar permission dialog later read.
 */
package app.game.reservation

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.ll.llgame.databinding.ViewGameDetailReservationDialogBinding
import com.ll.llgame.view.activity.BaseActivity
import com.ll.llgame.R
import app.ad.config.ActivityHolder
import app.ad.config.UserInfoManager
import app.ad.config.ViewJumpManager
import app.common.AppUtils
import app.common.ToastUtil
import app.util.common.prefs.PrefsUtil
import com.xxlib.utils.log.Logger
import app.common.util.permission.PermissionUtils
import app.dialog.DialogParams
import app.dialog.DialogUtils
import app.bottomsheet.BottomSheetHelper
import app.analytics.Analytics
import app.model.net.NetworkCallback
import app.model.net.NetworkResult
import app.model.ReservationProto
import app.model.ReservationSoftData
import app.page.listener.AccountManager
import app.page.listener.PageRefreshListener
import app.client.core.module.common.event.RefreshUserDataEvent
import com.ll.llgame.module.common.event.CommonEvents.ReservationErrorEvent
import com.ll.llgame.module.common.event.CommonEvents.ReservationListChangeEvent
import com.ll.llgame.module.common.event.CommonEvents.ReservationSuccessEvent
import app.game.request.ReservationRequest
import com.ll.llgame.core.manager.ActivityStack
import app.util.CalendarUtils
import java.util.concurrent.CopyOnWriteArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

/**
 * @brief 游戏预约
 */
class ReservationManager private constructor() : PageRefreshListener {
    /**
     * Binding of the confirmation dialog that is open now. showReservationDialog sets it,
     * onRefreshUserData updates its WeChat views while it is set, and the confirm click sets it
     * back to null.
     */
    private var binding: ViewGameDetailReservationDialogBinding? = null

    /**
     * Start time in milliseconds for the calendar event of the last shown dialog; 0 means none.
     * showCalendarPermissionDialog reads it and resets it.
     */
    private var calendarBeginTime: Long = 0

    companion object {
        /**
         * lazy builds the single instance on first access, and the private constructor stops other
         * code from creating more.
         */
        val instance by lazy { ReservationManager() }
    }

    /**
     * Full reservation records from list loads. CopyOnWriteArrayList lets callers iterate while
     * network callbacks append.
     */
    val reservations = CopyOnWriteArrayList<ReservationSoftData>()

    /**
     * reserve passes 1 after a successful reservation and 0 whenever its onFailure path runs.
     */
    interface ReservationCallback {
        fun onResult(code: Int)
    }

    /**
     * Ids treated as reserved: list-load entries plus ids from successful reserve calls. Adds are
     * not deduplicated.
     */
    private val reservedIds = CopyOnWriteArrayList<Long>()

    /**
     * When the user is not signed in, this only starts login and sends no request. needDialog
     * turns on the loading dialog, the activity list refresh and the success dialog. extraData is
     * only copied into the success event.
     */
    fun reserve(id: Long, needDialog: Boolean, extraData: Long = 0L, callback: ReservationCallback? = null) {
        // 首先判断是否已登录
        if (!UserInfoManager.getUserInfo().isLoggedIn) {
            if (!UserInfoManager.getUserInfo().isLoggedIn) {
                AccountManager.getInstance().login(AppUtils.getContext(), null)
            }
        } else {
            if (needDialog) {
                // loading...
                (ActivityHolder.getInstance().activity as BaseActivity).showLoadingDialog(false, "预约中...", null)
            }
            // requestReserve returns false when the request could not be sent. In that case
            // neither callback below runs and the branch after the call handles it.
            val isSuccess = ReservationRequest.requestReserve(id, object : NetworkCallback {
                override fun onProgress(progress: Int, total: Int) {}

                override fun onFailure(result: NetworkResult) {
                    // 网络请求失败
                    if (needDialog) {
                        (ActivityHolder.getInstance().activity as BaseActivity).onListRefresh()
                    }
                    // Called before any dialog or toast. It also runs when onSuccess hands a bad
                    // response to this method, so every failure reports 0 exactly once.
                    callback?.onResult(0)
                    // This checks the network result code, not the proto's resultCode. 1001 here
                    // shows the one-time notice and skips the proto checks.
                    if (result.code == 1001) {
                        DialogUtils.showNoticeOnce(ActivityStack.getCurrentActivity())
                    } else {
                        // 服务器返回异常
                        val networkMsg = result.data as ReservationProto?
                        if (networkMsg != null) {
                            // Proto resultCode 1000 or 1001 opens a dialog with the server
                            // message. Any other code shows errMsg as a toast, or the generic
                            // failure text when errMsg is empty.
                            if (networkMsg.resultCode == 1000 || networkMsg.resultCode == 1001) {
                                // 服务器返回异常
                                showErrorDialog(id, networkMsg)
                            } else {
                                if (!TextUtils.isEmpty(networkMsg.errMsg)) {
                                    ToastUtil.showText(networkMsg.errMsg)
                                } else {
                                    ToastUtil.showRes(R.string.msg_subscribe_fail)
                                }
                            }
                        } else {
                            ToastUtil.showRes(R.string.msg_subscribe_fail)
                        }
                    }
                }

                override fun onSuccess(result: NetworkResult) {
                    // A null payload and, further down, a nonzero resultCode both go through
                    // onFailure. The callback then gets 0 and the user sees the failure UI.
                    if (result.data == null) {
                        onFailure(result)
                    } else {
                        if (needDialog) {
                            (ActivityHolder.getInstance().activity as BaseActivity).onListRefresh()
                        }

                        val netMsg = result.data as ReservationProto
                        Logger.error("ReservationManager", "proto result : ${netMsg.resultCode}")
                        // 预约请求成功（网络请求成功并且服务器返回状态正常）
                        if (netMsg.resultCode == 0) {
                            var content: String = ""
                            var time = 0L
                            var canCalendar = true
                            // Finds the returned entry whose id matches so the dialog can show it.
                            // If none matches, the dialog gets an empty name, time 0 (no calendar
                            // event) and calendar allowed.
                            val reservation = netMsg.reserveRes.reservationSoftDataList
                            for (reserv in reservation) {
                                if (reserv.reservationId == id) {
                                    content = reserv.soft.base.appName
                                    // beginTime arrives in seconds and is turned into
                                    // milliseconds. For example, 90 becomes 90000.
                                    time = reserv.beginTime * 1000L
                                    canCalendar = reserv.canAddCalendar
                                    break
                                }
                            }
                            if (needDialog) {
                                showReservationDialog(id, "预约成功", content, time, canCalendar)
                            }
                            // Records the id locally, so isReserved returns true at once without
                            // reloading the list.
                            addReservation(id)
                            // 广播预约成功事件
                            val event = ReservationSuccessEvent()
                            event.setReservationId(id)
                            event.setExtraData(extraData)
                            EventBus.getDefault().post(event)
                            // Order on success: dialog, local record, event, then callback with 1.
                            callback?.onResult(1)
                        } else {
                            // 服务器返回异常
                            onFailure(result)
                        }
                    }
                }

            })
            // Covers only a request that was never sent. It shows a network-error toast, and
            // callback is not called.
            if (!isSuccess) {
                if (needDialog) {
                    (ActivityHolder.getInstance().activity as BaseActivity).onListRefresh()
                }
                ToastUtil.showRes(R.string.network_error)
            }
        }
    }

    fun addReservation(id: Long) {
        // Only the id list changes; reservations stays as it is.
        reservedIds.add(id)
    }

    fun clearReservations() {
        reservedIds.clear()
        reservations.clear()
    }

    /**
     * Does nothing when signed out. The request passes 0, 1000 and true.
     */
    fun loadReservations() {
        // 用户未登录, 不请求
        if (!UserInfoManager.getUserInfo().isLoggedIn) {
            Logger.error("ReservationManager", "user not login, can't get reservation list.")
            return
        }

        ReservationRequest.requestMyReservationList(0, 1000, true, object: NetworkCallback {
            override fun onProgress(progress: Int, total: Int) {
            }

            override fun onFailure(result: NetworkResult) {
                // 请求失败
                Logger.error("ReservationManager", "request my reservation list fail.")
            }

            override fun onSuccess(result: NetworkResult) {
                // 请求成功
                if (result.data == null) {
                    onFailure(result)
                } else {
                    val netMsg = result.data as ReservationProto
                    val body = netMsg.myReservationListRes
                    if (body == null || body!!.reservationSoftDataList == null) {
                        onFailure(result)
                    } else {
                        for (reservation in body!!.reservationSoftDataList) {
                            if (reservation != null) {
                                // Entries are appended to whatever the lists already hold. Only
                                // clearReservations empties them.
                                reservedIds.add(reservation.reservationId)
                                reservations.add(reservation)
                            }
                        }
                        // loadUnreadCount is asynchronous, so listeners of the change event posted
                        // next may read the unread count before it updates.
                        Logger.debug("ReservationManager", reservedIds.toString())
                        // 加载未读消息数目
                        loadUnreadCount()
                        // 广播事件
                        EventBus.getDefault().post(ReservationListChangeEvent())
                    }
                }
            }
        })
    }

    /**
     * Linear scan. The null check guards the boxed Long elements.
     */
    fun isReserved(id: Long): Boolean {
        for (reservationID in reservedIds) {
            if (reservationID != null && reservationID == id) {
                return true
            }
        }
        return false
    }

    /**
     * Loads right away when already signed in, because no login refresh will arrive for a session
     * that already exists.
     */
    fun register() {
        AccountManager.getInstance().register(this)
        if (UserInfoManager.getUserInfo().isLoggedIn) {
            loadReservations()
        }
    }

    /**
     * Runs on the main thread. It acts only when a WeChat nickname exists and a dialog binding is
     * held, and it swaps the bind prompt for the nickname the same way the dialog does when it
     * opens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshUserData(event: RefreshUserDataEvent?) {
        if (event != null && !TextUtils.isEmpty(UserInfoManager.getUserInfo().weChatNickName)) {
            if (binding != null) {
                binding!!.wechatBindHint.visibility = View.GONE
                binding!!.wechatBindButton.visibility = View.GONE
                binding!!.wechatNickName.visibility = View.VISIBLE
                binding!!.wechatNickName.text = UserInfoManager.getUserInfo().weChatNickName
            }
        }
    }

    /**
     * Type 1 reloads the list, and that load posts its change event only if it succeeds. Type 2
     * empties both lists and posts the event at once. Other types are ignored.
     */
    override fun onPageRefresh(type : Int) {
        if (type == 1) {
            // 登录成功
            loadReservations()
        } else if (type == 2) {
            // 登出
            clearReservations()
            EventBus.getDefault().post(ReservationListChangeEvent())
        }
    }

    /**
     * 预约成功提示框
     * @param id 预约ID
     */
    fun showReservationDialog(id: Long, title: String?, gameName: String,
                              beginTime: Long, canCalendar: Boolean) {
        // 读取当前预约是否自动下载了
        var autoDownload = PrefsUtil.getString("KEY_RESERVATION_AUTO_DOWNLOAD")
        // Map from reservation id string to auto-download flag, read from prefs or created empty.
        // If parsing throws, json stays null and the confirm click's ?.put does nothing.
        var json : JSONObject? = null
        // Defaults to true when no flag is stored for this id. For example, stored {"42":false}
        // with id 42 gives false.
        var isAutoDownload = true
        // A beginTime of 0 resets calendarBeginTime, so no calendar event is added for this reservation.
        if (beginTime != 0L) {
            calendarBeginTime = beginTime
        } else {
            calendarBeginTime = 0
        }
        if (autoDownload == null || autoDownload.isEmpty()) {
            json = JSONObject()
        } else {
            // 读取到了该预约的自动下载状态
            try {
                json = JSONObject(autoDownload)
                if (!json.isNull(id.toString())) {
                    isAutoDownload = json.getBoolean(id.toString())
                }
            } catch (ex : JSONException) {
                ex.printStackTrace()
            }
        }

        val context = AppUtils.getContext()
        // A new binding is inflated on every call and replaces any earlier one.
        binding = ViewGameDetailReservationDialogBinding.inflate(LayoutInflater.from(context))
        if (binding == null) {
            return
        }

        // 根据game是否支持加入系统日历, 是否显示日历开关
        binding!!.calendarLayout.visibility = if (canCalendar) View.VISIBLE else View.GONE

        binding!!.titleText.text = title
        // Both switches start from the stored auto-download flag, so the calendar switch has no
        // stored state of its own.
        binding!!.calendarSwitch.isSelected = isAutoDownload
        binding!!.autoDownloadSwitch.isSelected = isAutoDownload

        binding!!.jumpButton.setOnClickListener {
            ViewJumpManager.openGiftCenter()
            val builder = Analytics.getInstance().newBuilder()
            builder.put("reservationId", id.toString())
            builder.send(1836)
        }

        binding!!.autoDownloadSwitch.setOnClickListener {
            // Flips the selection, then sends one of two analytics events depending on the new
            // state.
            it.isSelected = !binding!!.autoDownloadSwitch.isSelected
            if (it.isSelected) {
                // 开关开启
                val builder = Analytics.getInstance().newBuilder()
                builder.put("reservationId", id.toString())
                builder.send(1837)
            } else {
                // 开关关闭
                val builder = Analytics.getInstance().newBuilder()
                builder.put("reservationId", id.toString())
                builder.send(1838)
            }
        }

        binding!!.calendarSwitch.setOnClickListener {
            it.isSelected = !binding!!.calendarSwitch.isSelected
        }

        if (!TextUtils.isEmpty(UserInfoManager.getUserInfo().weChatNickName)) {
            binding!!.wechatBindHint.visibility = View.GONE
            binding!!.wechatBindButton.visibility = View.GONE
            binding!!.wechatNickName.visibility = View.VISIBLE
            binding!!.wechatNickName.text = UserInfoManager.getUserInfo().weChatNickName
            binding!!.wechatNoticeText.setTextColor(context.resources.getColor(R.color.colorFF5959))
        }

        binding!!.confirmButton.setOnClickListener {
            // Writes only this id's choice into the map and saves the whole map back, so flags for
            // other ids are kept.
            json?.put(id.toString(), binding!!.autoDownloadSwitch.isSelected)

            PrefsUtil.putString("KEY_RESERVATION_AUTO_DOWNLOAD", json?.toString())

            // 关闭弹框
            BottomSheetHelper.dismissDialog()
            // A calendar event is added only if the game allows it, the switch is on and a start
            // time is set. With both calendar permissions it adds the event with 15 as the last
            // argument; otherwise the permission dialog takes over.
            if (canCalendar) {
                // 判断是否需要加入到系统日历
                if (binding!!.calendarSwitch.isSelected && calendarBeginTime != 0L) {
                    if (PermissionUtils.hasPermissions(context, Manifest.permission.WRITE_CALENDAR,
                            Manifest.permission.READ_CALENDAR)) {
                        CalendarUtils.instance.addCalendarEvent(context, context.resources.getString(R.string.app_name),
                            context.resources.getString(R.string.add_calendar_text, gameName), calendarBeginTime, 15)
                    } else {
                        showCalendarPermissionDialog(gameName)
                    }
                }
            }

            // These analytics events are sent whether or not the calendar row was shown.
            if (binding!!.calendarSwitch.isSelected) {
                val builder = Analytics.getInstance().newBuilder()
                builder.put("reservationId", id.toString())
                builder.send(1855)
            } else {
                val builder = Analytics.getInstance().newBuilder()
                builder.put("reservationId", id.toString())
                builder.send(1856)
            }

            // Cleared so onRefreshUserData stops updating a dismissed dialog.
            binding = null
            // ok
            val builder = Analytics.getInstance().newBuilder()
            builder.put("reservationId", id.toString())
            builder.send(1839)
        }

        // If no activity is held, the sheet is not shown and no show event is sent, but binding
        // stays set.
        val activity = ActivityHolder.getInstance().activity
        activity?.apply {
            val bottomView = binding!!.root
            BottomSheetHelper.show(this, bottomView)
            val builder = Analytics.getInstance().newBuilder()
            builder.put("reservationId", id.toString())
            builder.send(1835)
        }
    }

    /**
     * 日历权限申请提示
     */
    fun showCalendarPermissionDialog(gameName: String) {
        val activity = ActivityHolder.getInstance().activity!!
        activity.let {
            val params = DialogParams().apply {
                content = activity.getString(R.string.permission_calendar)
                negativeText = activity.getString(R.string.await)
                positiveText = activity.getString(R.string.authorization)
                title = "设置权限"
                buttonListener = object : DialogParams.DialogButtonListener {
                    override fun onPositiveClick(dialog: Dialog, context: Context) {
                        dialog.dismiss()
                        // If the calendar permission was asked for before, the user is sent to the
                        // app's permission settings. Otherwise the start time is used to request
                        // permission and add the event, with a toast if permission is refused.
                        if (PermissionUtils.hasRequested("KEY_OF_REQUEST_PERMISSION_CALENDAR")) {
                            val pkName = context.packageName
                            ViewJumpManager.openAppPermissionSettings(pkName)
                        } else {
                            // The value is copied and then zeroed, so each start time is used by
                            // at most one request.
                            val beginTime = calendarBeginTime
                            calendarBeginTime = 0
                            CalendarUtils.instance.requestPermissionAndAddCalendarEvent(context,
                                context.resources.getString(R.string.app_name),
                                context.resources.getString(R.string.add_calendar_text, gameName),
                                beginTime, 15, object : CalendarUtils.CalendarCallback {
                                    override fun onResult(result: Boolean) {
                                        if (!result) {
                                            ToastUtil.showText("未获得日历权限，添加日历失败")
                                        }
                                    }
                                })
                        }
                    }

                    override fun onNegativeClick(dialog: Dialog, context: Context) {
                        dialog.dismiss()
                    }
                }
            }

            DialogUtils.buildDialog(it, params)
        }
    }

    /**
     * 预约失败提示框
     * @param id 预约ID
     */
    private fun showErrorDialog(id: Long, netMsg: ReservationProto) {
        // Uses the top activity from ActivityStack, while the other dialogs in this class use
        // ActivityHolder.
        val activity = ActivityStack.getCurrentActivity()
        activity.let {
            val params = DialogParams().apply {
                setShowTitle(false)
                setMessage(netMsg.errMsg)
                setHideNegative(true)
                setPositiveText(AppUtils.getContext().getString(R.string.konw))
                // Only the positive click posts ReservationErrorEvent, carrying the id and the
                // server resultCode. The negative button is hidden.
                setListener(object : DialogParams.DialogButtonListener {
                    override fun onPositiveClick(dialog: Dialog, context: Context) {
                        dialog.dismiss()
                        val event = ReservationErrorEvent()
                        event.setReservationId(id)
                        event.setCode(netMsg.resultCode)
                        EventBus.getDefault().post(event)
                    }

                    override fun onNegativeClick(dialog: Dialog, context: Context) {
                    }
                })
            }

            DialogUtils.buildDialog(activity, params)
        }
    }

    /**
     * 未读消息条目
     */
    private var unreadCount = 0

    /**
     * Holds the last value fetched after a list load, or 0 before any load succeeds.
     */
    fun getUnreadCount(): Int {
        return unreadCount
    }

    fun setUnreadCount(count: Int) {
        unreadCount = count
    }

    /**
     * Fetched after each successful list load. A missing payload or a failure only logs, so the
     * previous count is kept.
     */
    private fun loadUnreadCount() {
        ReservationRequest.requestUnreadCount(object: NetworkCallback {
            override fun onFailure(result: NetworkResult) {
                Logger.error("ReservationManager", "request unread count fail.")
            }

            override fun onProgress(progress: Int, total: Int) {
            }

            override fun onSuccess(result: NetworkResult) {
                if (result.data == null) {
                    onFailure(result)
                } else {
                    val netRsp = result.data as ReservationProto
                    val data = netRsp.unreadCountRes
                    if (data == null) {
                        onFailure(result)
                    } else {
                        setUnreadCount(data.count)
                    }
                }
            }
        })
    }
}
