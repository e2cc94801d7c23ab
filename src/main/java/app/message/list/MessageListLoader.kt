/*
 * Pages comment messages into a list. loadFirst and loadRange both call requestMessages, with
 * loadFirst starting at offset 0. MessageCallback fills a CommentMessageData from each response
 * item. A nonzero resultCode fails the page directly, after toasting the server message if there
 * is one. Only results that reach onFailure, including a null payload, can open the 1001 notice
 * dialog.
 */
package app.message.list

import android.text.TextUtils
import com.core.proto.CommentResponse
import app.model.net.NetworkCallback
import app.model.net.NetworkResult
import com.game.box.api.CommentApi
import app.game.base.module.message.data.CommentMessageData
import app.ad.config.ActivityHolder
import app.dialog.DialogUtils
import com.game.box.ui.paging.PageLoader
import com.chad.library.adapter.base.ListCallback
import com.chad.library.adapter.base.entity.ListItemBase
import app.common.ToastUtil

class MessageListLoader : PageLoader<ListItemBase>() {

    /**
     * The parameters arrive as count then start and are reordered for requestMessages.
     */
    override fun loadRange(count: Int, start: Int, callback: ListCallback<ListItemBase>) {
        requestMessages(start, count, callback)
    }

    override fun loadFirst(count: Int, callback: ListCallback<ListItemBase>) {
        requestMessages(0, count, callback)
    }

    fun requestMessages(start: Int, count: Int, callback: ListCallback<ListItemBase>) {
        // Unlike the income loaders, the callback goes to CommentApi directly, without a
        // NetworkRequest wrapper or helper.
        if (!CommentApi.getCommentList(start, count, MessageCallback(callback))) {
            callback.onFail()
        }
    }

    private class MessageCallback(val callback: ListCallback<ListItemBase>) : NetworkCallback {
        override fun onSuccess(result: NetworkResult) {
            val data = result.data
            if (data == null) {
                onFailure(result)
                return
            }
            data as CommentResponse
            // resultCode 0 marks success; an empty itemsList still succeeds, with an empty page.
            if (data.resultCode == 0) {
                val list = data.list
                val result = ArrayList<ListItemBase>()
                for (item in list.itemsList) {
                    val messageItem = CommentMessageData()
                    // Each CommentMessageData fills itself from the proto item, so field mapping
                    // lives in that class.
                    messageItem.bind(item)
                    result.add(messageItem)

                }
                callback.onSuccess(result)
            } else if (!TextUtils.isEmpty(data.message)) {
                ToastUtil.showToast(data.message)
                callback.onFail()
            } else {
                callback.onFail()
            }
        }

        override fun onFailure(result: NetworkResult) {
            // Result code 1001 opens the once-only notice dialog on the current activity before
            // failing the page.
            if (result.code == 1001) {
                DialogUtils.showNoticeOnce(ActivityHolder.getInstance().activity)
                callback.onFail()
            } else {
                callback.onFail()
            }
        }

        /**
         * Progress is ignored; only the final result matters for paging.
         */
        override fun onProgress(current: Int, total: Int) {}
    }

}
