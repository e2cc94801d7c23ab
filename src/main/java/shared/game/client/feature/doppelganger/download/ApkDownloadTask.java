package shared.game.client.feature.doppelganger.download;

import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one APK (the box app) into a file on its own thread and tells the handler: 1001 with
 * the percentage in arg1 as it goes, 1002 with the file's path in obj when done, 1000 on failure.
 * A file already partly there is continued (HTTP range). pause() and cancel() stop the thread
 * without any further message; pause keeps the bytes written for the next task.
 */
public class ApkDownloadTask {
    public static final int MSG_FAILED = 1000;
    public static final int MSG_PROGRESS = 1001;
    public static final int MSG_FINISHED = 1002;

    private final String url;
    private final File file;
    private final Handler handler;
    private volatile boolean stopped;
    private Thread thread;

    public ApkDownloadTask(String url, File file, Handler handler) {
        this.url = url;
        this.file = file;
        this.handler = handler;
    }

    public void start() {
        thread = new Thread(this::download, "ApkDownloadTask");
        thread.start();
    }

    public void pause() {
        stopped = true;
    }

    public void cancel() {
        stopped = true;
    }

    private void download() {
        HttpURLConnection connection = null;
        try {
            long existing = file.exists() ? file.length() : 0L;
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (existing > 0) {
                connection.setRequestProperty("Range", "bytes=" + existing + "-");
            }
            int code = connection.getResponseCode();
            boolean append = code == HttpURLConnection.HTTP_PARTIAL;
            if (code != HttpURLConnection.HTTP_OK && !append) {
                send(MSG_FAILED, 0, null);
                return;
            }
            long written = append ? existing : 0L;
            long length = connection.getContentLengthLong();
            long total = length < 0 ? -1L : written + length;
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(file, append)) {
                byte[] buffer = new byte[16 * 1024];
                int n;
                int lastProgress = -1;
                while ((n = in.read(buffer)) != -1) {
                    if (stopped) {
                        return;
                    }
                    out.write(buffer, 0, n);
                    written += n;
                    if (total > 0) {
                        int progress = (int) (written * 100L / total);
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            send(MSG_PROGRESS, progress, null);
                        }
                    }
                }
            }
            if (!stopped) {
                send(MSG_FINISHED, 100, file.getAbsolutePath());
            }
        } catch (Exception e) {
            if (!stopped) {
                send(MSG_FAILED, 0, null);
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void send(int what, int arg1, Object obj) {
        if (stopped && what != MSG_FINISHED) {
            return;
        }
        Handler target = handler;
        if (target == null) {
            return;
        }
        Message msg = Message.obtain(target, what, arg1, 0, obj);
        target.sendMessage(msg);
    }
}
