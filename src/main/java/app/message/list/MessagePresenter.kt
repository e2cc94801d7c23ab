package app.message.list

import com.ll.llgame.R
import android.text.TextUtils
import com.core.proto.MessageResponse
import app.model.net.NetworkCallback
import app.model.network.NetworkRequest
import app.model.net.NetworkResult
import com.game.box.api.MessageApi
import com.game.box.app.common.event.RefreshEvent
import com.game.box.app.message.bean.MessageItemType0
import com.game.box.app.message.bean.MessageItemType3
import com.game.box.app.message.bean.MessageItemType4
import com.ll.llgame.module.message.contract.MessageContract
import com.ll.llgame.module.message.contract.MessageView
import app.ad.config.ActivityHolder
import app.ad.config.UnreadMessageManager
import app.dialog.DialogUtils
import com.chad.library.adapter.base.ListCallback
import com.chad.library.adapter.base.entity.ListItemBase
import app.common.AppUtils
import app.common.ToastUtil
import org.greenrobot.eventbus.EventBus

/**
 * Subclasses fix the message type; only 0, 3 and 4 map to item classes below, so any other type
 * loads pages with no items.
 */
abstract class MessagePresenter(val view: MessageView) : MessageContract {

    abstract fun getMessageType(): Int

    /**
     * Deletes one message; refresh only controls whether the unread counter is updated after a
     * successful delete, the list itself is not reloaded here.
     */
    override fun deleteMessage(id: Long, refresh: Boolean) {
        view.showLoading()
        val ids = arrayListOf(id)
        // A false return means no request was sent, so loading is hidden here and the no-network
        // toast is shown.
        if (!MessageApi.deleteMessages(getMessageType(), ids, 0, NetworkRequest(object : NetworkCallback {
                    override fun onProgress(current: Int, total: Int) {
                    }

                    override fun onSuccess(result: NetworkResult) {
                        view.hideLoading()
                        val data = result.data
                        if (data == null) {
                            onFailure(result)
                            return
                        }
                        // A non-zero code goes through onFailure, which toasts errMsg when present
                        // and otherwise the no-network string.
                        if ((data as MessageResponse).code == 0) {
                            if (refresh) {
                                // Type 0 updates unread counter 0; every other type updates
                                // counter 2.
                                if (getMessageType() == 0)
                                    UnreadMessageManager.getInstance().applyUpdate(0)
                                else
                                    UnreadMessageManager.getInstance().applyUpdate(2)
                            }
                        } else {
                            onFailure(result)
                        }
                    }

                    override fun onFailure(result: NetworkResult) {
                        view.hideLoading()
                        if (result.code == 1001) {
                            DialogUtils.showNoticeOnce(ActivityHolder.getInstance().activity)
                        } else {
                            var error = AppUtils.getContext().getString(R.string.common_network_error)
                            val data = result.data
                            if (data != null && !TextUtils.isEmpty((data as MessageResponse).errMsg))
                                error = data.errMsg
                            ToastUtil.showToast(error)
                        }
                    }
                }, view.getHelper()))) {
            view.hideLoading()
            ToastUtil.showToastRes(R.string.common_network_error)
        }
    }

    override fun loadMessages(start: Int, count: Int, callback: ListCallback<*>) {
        if (!MessageApi.getMessages(getMessageType(), start, count,
                        NetworkRequest(object : NetworkCallback {
                            override fun onProgress(current: Int, total: Int) {

                            }

                            override fun onSuccess(result: NetworkResult) {
                                val data = result.data
                                if (data == null) {
                                    onFailure(result)
                                    return
                                }
                                if ((data as MessageResponse).code == 0) {
                                    val list = data.list
                                    val datas = ArrayList<ListItemBase>()
                                    // A null or empty list yields an empty page and skips the
                                    // mark-as-read below.
                                    if (list != null && list.count > 0) {
                                        for (item in list.itemsList) {
                                            when (getMessageType()) {
                                                0 -> datas.add(MessageItemType0(item))
                                                3 -> datas.add(MessageItemType3(item))
                                                4 -> datas.add(MessageItemType4(item))
                                            }
                                        }
                                        // Only the first page of type 4 marks it read, so loading
                                        // later pages does not resend the request.
                                        if (start == 0 && getMessageType() == 4)
                                            markAsRead(getMessageType())
                                    }
                                    callback.onSuccess(datas)
                                } else {
                                    onFailure(result)
                                }
                            }

                            override fun onFailure(result: NetworkResult) {
                                // Code 1001 shows the once-only notice dialog; other errors toast
                                // errMsg or the no-network text and fail the page.
                                if (result.code == 1001) {
                                    DialogUtils.showNoticeOnce(ActivityHolder.getInstance().activity)
                                } else {
                                    var error = AppUtils.getContext().getString(R.string.common_network_error)
                                    val data = result.data
                                    if (data != null && !TextUtils.isEmpty((data as MessageResponse).errMsg))
                                        error = data.errMsg
                                    ToastUtil.showToast(error)
                                    callback.onFail()
                                }
                            }
                        }, view.getHelper()))) {
            callback.onFail()
        }
    }

    override fun markAsRead(type: Int) {
        view.showLoading()
        if (!MessageApi.markAsRead(type, 1, NetworkRequest(object : NetworkCallback {
                    override fun onProgress(current: Int, total: Int) {

                    }

                    override fun onSuccess(result: NetworkResult) {
                        val data = result.data
                        // Null data goes to onFailure, which hides loading itself; hideLoading sits
                        // below this check so it runs once per response.
                        if (data == null) {
                            onFailure(result)
                            return
                        }
                        view.hideLoading()
                        if ((data as MessageResponse).code == 0) {
                            when (type) {
                                0 -> {
                                    UnreadMessageManager.getInstance().applyUpdate(0)
                                    ToastUtil.showToast("标为已读成功")
                                }
                                3 -> {
                                    UnreadMessageManager.getInstance().applyUpdate(2)
                                    // Marking type 3 read also marks type 4 read: a second request
                                    // with its own loading, counter update and refreshList.
                                    markAsRead(4)
                                    ToastUtil.showToast("标为已读成功")
                                }
                                // Type 4 shows no toast; this branch also runs after a type 3 mark
                                // and after the first type 4 page loads.
                                4 -> {
                                    UnreadMessageManager.getInstance().applyUpdate(3)
                                    EventBus.getDefault().post(RefreshEvent())
                                }
                            }
                            // Runs for every zero code, including types the when above does not
                            // handle.
                            view.refreshList()
                        } else {
                            onFailure(result)
                        }
                    }

                    override fun onFailure(result: NetworkResult) {
                        view.hideLoading()
                        if (result.code == 1001) {
                            DialogUtils.showNoticeOnce(ActivityHolder.getInstance().activity)
                        } else {
                            var error = AppUtils.getContext().getString(R.string.common_network_error)
                            val data = result.data
                            if (data != null && !TextUtils.isEmpty((data as MessageResponse).errMsg))
                                error = data.errMsg
                            ToastUtil.showToast(error)
                        }
                    }
                }, view.getHelper()))) {
            ToastUtil.showToastRes(R.string.common_network_error)
        }
    }

}
