/*
 * Loads the try-play task list for a detail view, runs task operations, and turns the server's
 * task groups into list rows. bind wraps the given view in a private proxy. loadPage,
 * loadPageRange and checkTaskState all reach that proxy through view!!, so bind must run before
 * any load. clear drops the wrapped view, after which the proxy returns null and ignores refresh
 * and money calls. loadPageRange flattens three task lists into title rows and task rows. It then
 * either refreshes the view or shows the total money, depending on whether anything came back.
 */
package app.task.tryplay

import com.xxlib.utils.log.Logger
import app.model.LiuLiuXTaskProto
import app.model.TaskItem
import app.model.TaskOperationType
import app.proto.model.TaskType
import app.model.net.NetworkCallback
import app.model.network.NetworkRequest
import app.model.net.NetworkResult
import app.data.model.page.PageLifecycleCallback
import app.request.TaskApi
import app.detail.view.DataLoader
import app.detail.view.DetailView
import app.detail.view.item.TitleItem
import app.dialog.DialogUtils
import com.ll.llgame.module.task.adapter.data.HolderTryPlayTaskData
import com.ll.llgame.view.activity.BaseActivity
import com.chad.library.adapter.base.ListCallback
import com.chad.library.adapter.base.entity.ListItemBase
import java.util.ArrayList

class TryPlayTaskPresenter : DataLoader {

    /**
     * Null until bind; every bind replaces it with a fresh proxy.
     */
    private var view: TryPlayTaskViewProxy? = null

    // Forwards calls to the bound view until it is cleared
    private class TryPlayTaskViewProxy : DetailView {

        /**
         * Null after clearDelegate, so each forwarded call then does nothing or returns null.
         */
        private var mDelegate: DetailView? = null

        override fun getItems(): List<*>? = mDelegate?.items

        override fun getPresenter(): PageLifecycleCallback? = mDelegate?.presenter

        override fun getActivity(): BaseActivity? = mDelegate?.activity

        override fun refresh() {
            mDelegate?.refresh()
        }

        override fun showTotalMoney(rating: Double) {
            mDelegate?.showTotalMoney(rating)
        }

        fun setDelegate(delegate: DetailView?) {
            this.mDelegate = delegate
        }

        fun clearDelegate() {
            this.mDelegate = null
        }
    }

    override fun clear() {
        // Only the delegate is cleared and the proxy stays, so later loads still pass the view!!
        // checks but hand a null presenter to the request.
        view?.clearDelegate()
    }

    override fun bind(view: DetailView?) {
        this.view = TryPlayTaskViewProxy()
        this.view!!.setDelegate(view)
    }

    /**
     * bind must run first, or view!! throws. If the request is not sent, callback.onFail() is called at
     * once; a null callback is skipped.
     */
    override fun loadPage(pos: Long, operationType: TaskOperationType?, taskType: TaskType?, callback: ListCallback<ListItemBase>?) {
        val networkCallback = TryPlayTaskCallback(operationType, callback)
        val success = TaskApi.requestTaskOperation(pos, operationType, taskType, NetworkRequest(networkCallback, view!!.presenter))
        if (success || callback == null) return
        callback.onFail()
    }

    override fun loadPageRange(
            index: Int,
            pageSize: Int,
            num: Long, callback: ListCallback<ListItemBase>?
    ) {
        // Captured once, so the success path and the non-1001 failure path use the proxy that was
        // current when the load started, even if bind runs again before the reply.
        val boundView = view!!
        val networkCallback = object : NetworkCallback {
            override fun onSuccess(result: NetworkResult) {
                val taskProto = result.data as LiuLiuXTaskProto
                if (taskProto.code == 0) {
                    val taskListData = taskProto.data
                    val itemList = ArrayList<ListItemBase>()
                    // Group order is fixed: recommended, then new-server, then normal tasks. Each
                    // non-empty list adds a title row plus one row per task, and the number passed
                    // (1, 2 or 3) becomes each row's kind.
                    if (!taskListData.recommendTasksList.isEmpty()) {
                        addTaskGroup(itemList, "精选任务", 1, taskListData.recommendTasksList)
                    }
                    if (!taskListData.newServerTasksList.isEmpty()) {
                        addTaskGroup(itemList, "全新战区", 2, taskListData.newServerTasksList)
                    }
                    if (!taskListData.normalTasksList.isEmpty()) {
                        addTaskGroup(itemList, "热游试玩", 3, taskListData.normalTasksList)
                    }

                    // Only an empty first page refreshes the view. For example, an empty reply for
                    // index 2 still shows the rating.
                    if (itemList.size == 0 && index == 0) {
                        boundView.refresh()
                    } else {
                        boundView.showTotalMoney(taskListData.rating)
                    }
                    // The callback gets the list, even when it is empty, after the view has been
                    // updated.
                    callback?.onSuccess(itemList)
                } else {
                    onFailure(result)
                }
            }

            override fun onFailure(result: NetworkResult) {
                // Code 1001 shows the notice dialog before the callback fails.
                if (result.code == 1001) {
                    DialogUtils.showNoticeOnce(view!!.activity)
                    callback?.onFail()
                } else {
                    callback?.onFail()
                    // Runs after onFail, so the view falls back to a refresh or a zero total.
                    checkTaskState(index, boundView)
                }
            }

            override fun onProgress(progress: Int, total: Int) {}
        }
        val success = TaskApi.requestTaskList(index, 0, 0, NetworkRequest(networkCallback, view!!.presenter))
        if (success) return
        callback?.onFail()
        // Without a reply, the same empty-first-page check runs against the current proxy, which
        // the default argument supplies.
        checkTaskState(index)
    }

    /**
     * Appends one TitleItem, then one HolderTryPlayTaskData per task in server order, so a group
     * of n tasks adds n + 1 rows. Fields are copied one to one, and the group number is stored as
     * kind.
     */
    private fun addTaskGroup(list: MutableList<ListItemBase>, name: String,
                             type: Int, taskList: List<TaskItem>) {

        list.add(TitleItem(name))
        for (taskItemProto in taskList) {
            val itemData = HolderTryPlayTaskData()
            itemData.taskId = taskItemProto.id
            itemData.taskName = taskItemProto.name
            itemData.coin = taskItemProto.coin
            itemData.coinType = taskItemProto.coinType
            itemData.llxSoftData = taskItemProto.softData
            itemData.remainCount = taskItemProto.remainNum
            itemData.title = taskItemProto.extra
            itemData.taskType = taskItemProto.taskType
            itemData.userStatus = taskItemProto.userStatus
            itemData.status = taskItemProto.status
            itemData.totalNum = taskItemProto.totalNum
            itemData.ticket = taskItemProto.uploadPicUrl
            itemData.expireTime = taskItemProto.expireTime
            itemData.description = taskItemProto.desc
            itemData.kind = type

            Logger.error(TAG, "id : ${taskItemProto.id}, name : ${taskItemProto.softData.appInfo.appName }, coin : ${taskItemProto.coin}, remain num : ${taskItemProto.remainNum }, total num : ${taskItemProto.totalNum }, user status : ${taskItemProto.userStatus }, upload pic url : ${taskItemProto.uploadPicUrl}")
            list.add(itemData)
        }
    }

    /**
     * For index 0 with no current items (null or empty), it asks the view to refresh and returns.
     * Otherwise, including every later page, it shows a total of 0.0. The default argument reads
     * this.view!! at call time, so bind must already have run.
     */
    private fun checkTaskState(index: Int, view: TryPlayTaskViewProxy = this.view!!) {
        if (index == 0) {
            val items = view.items
            if (items == null || items.isEmpty()) {
                view.refresh()
                return
            }
        }
        view.showTotalMoney(0.0)
    }

    companion object {

        private val TAG = "TryPlayTaskPresenter"
    }
}
