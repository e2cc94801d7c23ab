package app.download.hook.core;

import android.os.Handler;
import android.os.Looper;

import app.download.hook.listener.DownloadProgressListener;
import app.download.hook.listener.DownloadTaskListener;
import app.download.hook.model.DownloadEvent;
import app.download.hook.model.DownloadTaskInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Hands task changes to every task listener and progress to the listeners added for that task.
 * Both are delivered on the main thread, in the order they were posted.
 */
public class DownloadEventBus {

    private static volatile DownloadEventBus instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<DownloadTaskListener> taskListeners = new CopyOnWriteArrayList<>();
    private final Map<DownloadProgressListener, Set<String>> progressListeners = new ConcurrentHashMap<>();

    public static DownloadEventBus getInstance() {
        if (instance == null) {
            synchronized (DownloadEventBus.class) {
                if (instance == null) {
                    instance = new DownloadEventBus();
                }
            }
        }
        return instance;
    }

    public void addTaskListener(DownloadTaskListener listener) {
        if (listener != null && !taskListeners.contains(listener)) {
            taskListeners.add(listener);
        }
    }

    public void removeTaskListener(DownloadTaskListener listener) {
        taskListeners.remove(listener);
    }

    /** The listener hears the progress of this task, and of every other task it was added for. */
    public void addProgressListener(String taskId, DownloadProgressListener listener) {
        if (listener != null && taskId != null) {
            Set<String> ids = progressListeners.get(listener);
            if (ids == null) {
                ids = new CopyOnWriteArraySet<>();
                progressListeners.put(listener, ids);
            }
            ids.add(taskId);
        }
    }

    /** The listener hears no task's progress any more. */
    public void removeProgressListener(DownloadProgressListener listener) {
        if (listener != null) {
            progressListeners.remove(listener);
        }
    }

    void postTaskEvent(final DownloadEvent event) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (DownloadTaskListener listener : taskListeners) {
                    listener.onTaskUpdated(event);
                }
            }
        });
    }

    void postProgress(final DownloadTaskInfo info) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                List<DownloadProgressListener> targets = new ArrayList<>();
                for (Map.Entry<DownloadProgressListener, Set<String>> entry : progressListeners.entrySet()) {
                    if (entry.getValue().contains(info.getTaskId())) {
                        targets.add(entry.getKey());
                    }
                }
                for (DownloadProgressListener listener : targets) {
                    listener.onDownloadProgress(info);
                }
            }
        });
    }
}
