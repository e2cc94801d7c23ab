package app.download.hook.core;

import app.download.hook.model.DownloadTaskInfo;
import app.download.hook.model.TaskRequest;

/**
 * One download: the request it was added with and its live record (state, times, progress). The
 * DownloadManager runs it; the file is written to the request's file path, and a stopped task goes
 * on from the bytes already written when it is started again.
 */
public class DownloadTask {
    /** How many downloads run at once, and how many tasks may wait: set from the cloud switches (CloudSwitchManager). */
    public static int downloadConcurrentCount = 2;
    public static int downloadTaskLimit = 4;

    private final TaskRequest request;
    private final DownloadTaskInfo info;
    /** Raised each time the task is started or stopped; a running download ends when it changes. */
    volatile int generation;

    DownloadTask(TaskRequest request, int state, long createTime) {
        this.request = request;
        this.info = new DownloadTaskInfo(request.getName(), request.getFilePath(), state, createTime);
        this.info.setTotalBytes(request.getSize());
    }

    public TaskRequest getRequest() {
        return request;
    }

    public DownloadTaskInfo getInfo() {
        return info;
    }

    public int getState() {
        return info.getState();
    }
}
