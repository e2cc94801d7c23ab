package core.app.main.module.smallgame.task

import app.model.net.NetworkCallback
import app.model.net.NetworkResult
import core.app.main.module.smallgame.api.SmallGameApi
import core.proto.data.SmallGameProto

/**
 * The plays left for the practice game today, and the report of a task done in it: the answer
 * gives the plays left, which the callback receives.
 */
class TaskRewardManager private constructor() {

    private var remainTimes: Long = -1L

    /** -1 until the server has told it; 0 when no play is left. */
    fun getRemainTimes(): Long = remainTimes

    fun requestTaskReward(taskType: Int, callback: TaskRewardCallback) {
        val sent = SmallGameApi.finishTask(taskType, object : NetworkCallback {
            override fun onSuccess(result: NetworkResult) {
                val proto = result.data as? SmallGameProto
                if (proto == null || proto.code != 0) {
                    onFailure(result)
                    return
                }
                remainTimes = proto.remainTimes
                callback.onSuccess(proto.remainTimes.toInt())
            }

            override fun onFailure(result: NetworkResult) {
                val proto = result.data as? SmallGameProto
                callback.onFailure(proto?.errMsg ?: result.message.orEmpty())
            }
        })
        if (!sent) {
            callback.onFailure("")
        }
    }

    abstract class TaskRewardCallback {
        abstract fun onSuccess(remainTime: Int)

        abstract fun onFailure(errorMsg: String)
    }

    companion object {
        private val instance = TaskRewardManager()

        @JvmStatic
        fun getInstance(): TaskRewardManager = instance
    }
}
