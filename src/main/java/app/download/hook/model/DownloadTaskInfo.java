package app.download.hook.model;

/**
 * The record of one download task: its id (the request name), the file it writes, its state (see
 * DownloadManager.STATE_*), when it was created and last started, the bytes so far, the total,
 * the speed in bytes per second, and how many of its files are done. A task keeps one live record;
 * listeners are handed copies taken when the change happened.
 */
public class DownloadTaskInfo {

    private final String taskId;
    private final String filePath;
    private final long createTime;
    volatile int state;
    volatile long startTime;
    volatile long currentBytes;
    volatile long totalBytes;
    volatile long speed;
    volatile int finishCount;
    private final int taskCount = 1;

    public DownloadTaskInfo(String taskId, String filePath, int state, long createTime) {
        this.taskId = taskId;
        this.filePath = filePath;
        this.state = state;
        this.createTime = createTime;
    }

    public DownloadTaskInfo copy() {
        DownloadTaskInfo copy = new DownloadTaskInfo(taskId, filePath, state, createTime);
        copy.startTime = startTime;
        copy.currentBytes = currentBytes;
        copy.totalBytes = totalBytes;
        copy.speed = speed;
        copy.finishCount = finishCount;
        return copy;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getCurrentBytes() {
        return currentBytes;
    }

    public void setCurrentBytes(long currentBytes) {
        this.currentBytes = currentBytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public long getSpeed() {
        return speed;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }

    public int getFinishCount() {
        return finishCount;
    }

    public void setFinishCount(int finishCount) {
        this.finishCount = finishCount;
    }

    public int getTaskCount() {
        return taskCount;
    }
}
