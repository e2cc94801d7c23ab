package com.ll.llgame.module.task.adapter.data

import app.model.SoftData
import com.chad.library.adapter.base.entity.ListItemBase

/**
 * One try-play task row of the task list (TryPlayTaskAdapter.TYPE_TASK), filled by
 * TryPlayTaskPresenter from a TaskItem and shown by TryPlayTaskHolder.
 */
class HolderTryPlayTaskData : ListItemBase() {
    var taskId: Long = 0
    var taskName: String = ""
    var title: String = ""
    var description: String = ""
    var coin: Int = 0
    var coinType: Int = 0
    var llxSoftData: SoftData = SoftData.getDefaultInstance()
    var remainCount: Int = 0
    var totalNum: Int = 0
    var taskType: Int = 0
    var userStatus: Int = 0
    var status: Int = 0
    /** Where the screenshot of a task of type 1 is uploaded. */
    var ticket: String = ""
    /** Expiry time in seconds. */
    var expireTime: Long = 0
    /** The group of the list the task is shown in: 1 selected, 2 new servers, 3 hot games. */
    var kind: Int = 0

    override fun getItemType(): Int {
        return 1
    }
}
