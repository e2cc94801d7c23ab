/*
 * Turns the reply to a task operation into toasts and a list callback. A zero code counts as
 * success. The server message is toasted if there is one; otherwise a fixed tip is toasted, but
 * only for the got-try-play-task operation. The callback then gets onSuccess(null). Any nonzero
 * code goes through onFailure, which toasts a nonempty message and calls onFail.
 */
package app.task.tryplay

import android.text.TextUtils
import app.common.ToastUtil
import app.model.LiuLiuXTaskProto
import app.model.TaskOperationType
import app.model.net.NetworkCallback
import app.model.net.NetworkResult
import com.ll.llgame.R
import com.chad.library.adapter.base.ListCallback
import com.chad.library.adapter.base.entity.ListItemBase

class TryPlayTaskCallback(
    private val operationType: TaskOperationType?,
    private val callback: ListCallback<ListItemBase>?
) : NetworkCallback {

    override fun onSuccess(result: NetworkResult) {
        val taskProto = result.data as LiuLiuXTaskProto
        if (taskProto.code == 0) {
            if (TextUtils.isEmpty(taskProto.message)) {
                if (operationType === TaskOperationType.LiuLiuXTaskTaskOperationType_GotTryPlayTask) {
                    ToastUtil.show(R.string.task_tips)
                }
            } else {
                ToastUtil.show(taskProto.message)
            }
            // Success passes null rather than a list, so the caller only learns that the operation
            // finished.
            callback?.onSuccess(null)
        } else {
            onFailure(result)
        }
    }

    override fun onFailure(result: NetworkResult) {
        val taskProto = result.data as LiuLiuXTaskProto
        if (!TextUtils.isEmpty(taskProto.message)) {
            ToastUtil.show(taskProto.message)
        }
        callback?.onFail()
    }

    override fun onProgress(progress: Int, total: Int) {}
}
