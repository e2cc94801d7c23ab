package app.download.hook.model;

/**
 * A change of one task. The type is the state the task moved to (DownloadManager.STATE_*), or
 * EVENT_REMOVED / EVENT_ADDED; the event carries a copy of the task's record taken at that moment
 * (getTask and getTaskInfo both give it), or null when there was no task.
 */
public class DownloadEvent {

    private final int type;
    private final DownloadTaskInfo task;

    public DownloadEvent(int type, DownloadTaskInfo task) {
        this.type = type;
        this.task = task;
    }

    public int getType() {
        return type;
    }

    public DownloadTaskInfo getTask() {
        return task;
    }

    public DownloadTaskInfo getTaskInfo() {
        return task;
    }
}
