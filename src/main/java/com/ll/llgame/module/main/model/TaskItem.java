package com.ll.llgame.module.main.model;

import com.chad.library.adapter.base.entity.ListItemBase;

import proto.task.data.TaskInfo;

/** One task row of the mine tab (MineTabAdapter's view type 3002, shown by HolderTaskItem). */
public class TaskItem extends ListItemBase {

    private final TaskInfo info;

    public TaskItem(TaskInfo info) {
        this.info = info;
    }

    @Override
    public int getItemType() {
        return 3002;
    }

    public TaskInfo getInfo() {
        return info;
    }
}
