/*
 * Loads the user's reserved games, page by page, into a ListCallback. onAfterLoad answers
 * logged-out users with an unselected mode 2 toggle. Otherwise it calls requestMyReservationList
 * and turns each reservation into a VoucherItem that carries its state, release time and
 * description. Missing or empty data becomes a selected mode 2 toggle. Failures clear runningFlag,
 * report onFail, and may show a login dialog or the server's message.
 */
package app.discover.leaderboard

import android.text.TextUtils
import app.ad.config.ActivityHolder
import app.ad.config.UserInfoManager
import app.common.ToastUtil
import app.dialog.DialogUtils
import app.home.model.ToggleItem
import app.home.model.VoucherItem
import app.model.GameProto
import app.model.ReservationProto
import app.model.net.NetworkCallback
import app.model.network.NetworkRequest
import app.model.net.NetworkResult
import app.game.request.ReservationRequest
import com.chad.library.adapter.base.ListCallback
import com.chad.library.adapter.base.entity.ListItemBase

/**
 * 加载预约的游戏列表。
 * 未登录用户显示占位项
 */
class ReservationLoader : BaseTabPresenter() {

    override fun onAfterLoad(offset: Int, limit: Int, callback: ListCallback<*>) {
        // Logged-out users get the placeholder as a successful one-item page, and the flag is
        // cleared because no request will follow.
        if (!UserInfoManager.getUserInfo().isLoggedIn) {
            callback.onSuccess(
                arrayListOf(
                    placeholderItem()
                )
            )
            runningFlag.getAndSet(false)
            return
        }
        // A false return means the request was not sent, which the block at the end reports as a
        // failure.
        if (!ReservationRequest.requestMyReservationList(
                offset,
                limit,
                false,
                NetworkRequest(
                    object : NetworkCallback {
                        override fun onSuccess(result: NetworkResult) {
                            // The flag is cleared before any branch, so every outcome of the
                            // response leaves it false.
                            runningFlag.getAndSet(false)
                            if (result.data == null) {
                                onFailure(result)
                                return
                            }
                            val reservationData = result.data as ReservationProto
                            if (reservationData.result == 0) {
                                val reply = reservationData.reservations
                                val items: MutableList<ListItemBase> = ArrayList()
                                // A null list and an empty first page both show the selected mode
                                // 2 toggle; only an empty page past offset 0 returns an empty
                                // list.
                                if (reply != null) {
                                    if (reply.dataCount > 0) {
                                        for (reservationSoftData in reply.dataList) {
                                            val item = VoucherItem()
                                            item.softData = reservationSoftData.softData
                                            // Reservations use status 2, where the favorite and
                                            // recommendation loaders use 1, and reserveState is
                                            // carried in discountType.
                                            item.status = 2
                                            item.discountType = reservationSoftData.reserveState
                                            // 秒转毫秒
                                            item.timestamp = reservationSoftData.releaseTime * 1000L
                                            item.title = reservationSoftData.releaseDesc
                                            items.add(item)
                                        }
                                        callback.onSuccess(items)
                                    } else {
                                        if (offset == 0) {
                                            val toggle = ToggleItem()
                                            toggle.selected = true
                                            toggle.mode = 2
                                            items.add(toggle)
                                            callback.onSuccess(items)
                                        } else {
                                            callback.onSuccess(items)
                                        }
                                    }
                                } else {
                                    val toggle = ToggleItem()
                                    toggle.selected = true
                                    toggle.mode = 2
                                    items.add(toggle)
                                    callback.onSuccess(items)
                                }
                            } else {
                                onFailure(result)
                            }
                        }

                        override fun onFailure(result: NetworkResult?) {
                            runningFlag.getAndSet(false)
                            // onFail comes first, then either the expired-login dialog or, for a
                            // GameProto payload with a message, a toast. A ReservationProto
                            // forwarded from onSuccess fails the safe cast and shows nothing.
                            callback.onFail(4, "")
                            if (result?.code == NetworkResult.CODE_LOGIN_EXPIRED) {
                                DialogUtils.showNoticeOnce(ActivityHolder.getInstance().activity)
                                return
                            }
                            if (result?.data == null) {
                                return
                            }
                            val gameData = result.data as? GameProto ?: return
                            if (!TextUtils.isEmpty(gameData.message)) {
                                ToastUtil.show(gameData.message)
                            }
                        }

                        override fun onProgress(current: Int, total: Int) {
                        }
                    },
                    view?.headerInfo
                )
            )
        ) {
            runningFlag.getAndSet(false)
            callback.onFail(4, "")
        }
    }

    /**
     * Builds a new unselected mode 2 toggle on each call, so every logged-out page gets its own
     * instance; the empty-list toggle differs only in being selected.
     */
    fun placeholderItem(): ListItemBase {
        val toggle = ToggleItem()
        toggle.selected = false
        toggle.mode = 2
        return toggle
    }
}
