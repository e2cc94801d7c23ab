package app.download.hook.core;

import android.content.Context;
import android.content.SharedPreferences;

import app.common.AppUtils;
import app.download.hook.model.DownloadEvent;
import app.download.hook.model.DownloadTaskInfo;
import app.download.hook.model.TaskRequest;
import app.download.hook.util.DownloadTaskUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Keeps the download tasks, keyed by request name, runs them over HTTP (two at a time, the others
 * wait) and tells DownloadEventBus of every change. Tasks and their state are kept in the app's
 * preferences, so they outlive the process; a task that was running when the process ended comes
 * back stopped.
 *
 * <p>States: 1 stopped, 2 downloading, 4 waiting, 5 failed, 6 finished. Events carry the new state
 * as their type, or 3 when a task is removed and 7 when one is added.
 */
public class DownloadManager {

    public static final int STATE_STOPPED = 1;
    public static final int STATE_DOWNLOADING = 2;
    public static final int EVENT_REMOVED = 3;
    public static final int STATE_WAITING = 4;
    public static final int STATE_FAILED = 5;
    public static final int STATE_FINISHED = 6;
    public static final int EVENT_ADDED = 7;

    private static final String PREFS = "hook_download_tasks";
    private static final long PROGRESS_INTERVAL = 500;

    private static volatile DownloadManager instance;

    private final CopyOnWriteArrayList<DownloadTask> tasks = new CopyOnWriteArrayList<>();
    private final ExecutorService executor = Executors.newFixedThreadPool(2);

    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    private DownloadManager() {
        load();
    }

    /** Adds a stopped task for the request, or returns the task already kept under its name. */
    public DownloadTask addTask(TaskRequest request) {
        DownloadTask task = getTask(request.getName());
        if (task != null) {
            return task;
        }
        task = new DownloadTask(request, STATE_STOPPED, System.currentTimeMillis());
        tasks.add(task);
        save();
        post(EVENT_ADDED, task);
        return task;
    }

    public DownloadTask getTask(String name) {
        if (name == null) {
            return null;
        }
        for (DownloadTask task : tasks) {
            if (name.equals(task.getRequest().getName())) {
                return task;
            }
        }
        return null;
    }

    public CopyOnWriteArrayList<DownloadTask> getTaskList() {
        return tasks;
    }

    public List<DownloadTask> getTasks() {
        return tasks;
    }

    /** Tasks downloading or waiting to. */
    public int getDownloadingCount() {
        int count = 0;
        for (DownloadTask task : tasks) {
            if (task.getState() == STATE_DOWNLOADING || task.getState() == STATE_WAITING) {
                count++;
            }
        }
        return count;
    }

    /** The first task downloading, else the first waiting, else null. */
    public DownloadTask getDownloadingTask() {
        DownloadTask waiting = null;
        for (DownloadTask task : tasks) {
            if (task.getState() == STATE_DOWNLOADING) {
                return task;
            }
            if (waiting == null && task.getState() == STATE_WAITING) {
                waiting = task;
            }
        }
        return waiting;
    }

    /** Stops the task, forgets it and deletes its file. */
    public void removeTask(String name) {
        DownloadTask task = getTask(name);
        if (task == null) {
            return;
        }
        task.generation++;
        tasks.remove(task);
        new File(task.getRequest().getFilePath()).delete();
        save();
        post(EVENT_REMOVED, task);
    }

    /** Marks the task as waiting, without starting it. */
    public void markPending(String name) {
        DownloadTask task = getTask(name);
        if (task == null) {
            return;
        }
        changeState(task, STATE_WAITING);
    }

    /** Starts the task again, whatever its state; it goes on from the bytes already on disk. */
    public void resetTask(String name) {
        final DownloadTask task = getTask(name);
        if (task == null) {
            return;
        }
        final int generation = ++task.generation;
        changeState(task, STATE_WAITING);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                download(task, generation);
            }
        });
    }

    /** stop: the task stops where it is; otherwise it is marked waiting. */
    public void setTaskState(String name, boolean stop) {
        DownloadTask task = getTask(name);
        if (task == null) {
            return;
        }
        task.generation++;
        task.getInfo().setSpeed(0);
        changeState(task, stop ? STATE_STOPPED : STATE_WAITING);
    }

    private void download(DownloadTask task, int generation) {
        if (task.generation != generation) {
            return;
        }
        TaskRequest request = task.getRequest();
        File file = new File(request.getFilePath());
        HttpURLConnection connection = null;
        try {
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            long done = file.exists() ? file.length() : 0;
            connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (done > 0) {
                connection.setRequestProperty("Range", "bytes=" + done + "-");
            }
            int code = connection.getResponseCode();
            if (code == 416 && done > 0 && done >= task.getInfo().getTotalBytes()) {
                finish(task, generation, done);
                return;
            }
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                throw new IOException("HTTP " + code);
            }
            boolean append = code == HttpURLConnection.HTTP_PARTIAL;
            if (!append) {
                done = 0;
            }
            long length = connection.getContentLengthLong();
            if (length >= 0) {
                task.getInfo().setTotalBytes(done + length);
            }
            task.getInfo().setCurrentBytes(done);
            if (task.generation != generation) {
                return;
            }
            task.getInfo().setStartTime(System.currentTimeMillis());
            changeState(task, STATE_DOWNLOADING);

            byte[] buffer = new byte[16 * 1024];
            long lastTime = System.currentTimeMillis();
            long lastBytes = done;
            try (InputStream in = connection.getInputStream();
                 FileOutputStream out = new FileOutputStream(file, append)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (task.generation != generation) {
                        return;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    task.getInfo().setCurrentBytes(done);
                    long now = System.currentTimeMillis();
                    if (now - lastTime >= PROGRESS_INTERVAL) {
                        task.getInfo().setSpeed((done - lastBytes) * 1000 / (now - lastTime));
                        lastTime = now;
                        lastBytes = done;
                        DownloadEventBus.getInstance().postProgress(DownloadTaskUtil.toTaskInfo(task));
                    }
                }
            }
            finish(task, generation, done);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            if (task.generation == generation) {
                task.getInfo().setSpeed(0);
                changeState(task, STATE_FAILED);
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void finish(DownloadTask task, int generation, long done) {
        if (task.generation != generation) {
            return;
        }
        task.getInfo().setCurrentBytes(done);
        task.getInfo().setTotalBytes(done);
        task.getInfo().setSpeed(0);
        task.getInfo().setFinishCount(task.getInfo().getTaskCount());
        DownloadEventBus.getInstance().postProgress(DownloadTaskUtil.toTaskInfo(task));
        changeState(task, STATE_FINISHED);
    }

    private void changeState(DownloadTask task, int state) {
        DownloadTaskInfo info = task.getInfo();
        info.setState(state);
        if (state != STATE_FINISHED) {
            info.setFinishCount(0);
        }
        save();
        post(state, task);
    }

    private void post(int type, DownloadTask task) {
        DownloadEvent event = DownloadTaskUtil.createEvent(type, this, task);
        DownloadEventBus.getInstance().postTaskEvent(event);
    }

    private SharedPreferences prefs() {
        Context context = AppUtils.getContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private synchronized void save() {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            return;
        }
        try {
            JSONArray array = new JSONArray();
            for (DownloadTask task : tasks) {
                TaskRequest request = task.getRequest();
                JSONObject item = new JSONObject();
                item.put("name", request.getName());
                item.put("filePath", request.getFilePath());
                item.put("url", request.getUrl());
                item.put("size", request.getSize());
                item.put("update", request.isUpdate());
                item.put("state", task.getState());
                item.put("createTime", task.getInfo().getCreateTime());
                item.put("totalBytes", task.getInfo().getTotalBytes());
                array.put(item);
            }
            prefs.edit().putString("tasks", array.toString()).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void load() {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            return;
        }
        try {
            JSONArray array = new JSONArray(prefs.getString("tasks", "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                TaskRequest request = new TaskRequest();
                request.setName(item.getString("name"));
                request.setFilePath(item.getString("filePath"));
                request.setUrl(item.getString("url"));
                request.setSize(item.getLong("size"));
                request.setUpdate(item.getBoolean("update"));
                int state = item.getInt("state");
                if (state == STATE_DOWNLOADING || state == STATE_WAITING) {
                    state = STATE_STOPPED;
                }
                DownloadTask task = new DownloadTask(request, state, item.getLong("createTime"));
                task.getInfo().setTotalBytes(item.getLong("totalBytes"));
                File file = new File(request.getFilePath());
                task.getInfo().setCurrentBytes(file.exists() ? file.length() : 0);
                if (state == STATE_FINISHED) {
                    task.getInfo().setFinishCount(task.getInfo().getTaskCount());
                }
                tasks.add(task);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
