package app.model.net;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends framed requests (NetRequest bytes) to the backend by HTTP POST on a worker thread and hands
 * the outcome to the callback on the main thread.
 *
 * The answer is framed as: result code (int), message (UTF), the Java class name of the answer's
 * protobuf message (UTF, empty for none), then the length and bytes of the message. A code of
 * NetworkResult.CODE_SUCCESS goes to onSuccess with the parsed message as data; any other code,
 * a failed connection or an unreadable answer goes to onFailure.
 */
public class RequestDispatcher {
    private static final int TIMEOUT_MILLIS = 15000;
    private static final RequestDispatcher INSTANCE = new RequestDispatcher();

    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "RequestDispatcher");
        t.setDaemon(true);
        return t;
    });
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static RequestDispatcher getInstance() {
        return INSTANCE;
    }

    /**
     * Returns false, and calls nothing back, when there is nothing to send or nowhere to send it.
     */
    public boolean send(String url, byte[] bytes, NetworkCallback callback) {
        return sendAsyncWithExtra(url, bytes, callback, null, null);
    }

    public boolean sendAsync(String url, byte[] bytes, NetworkCallback callback, String key) {
        return sendAsyncWithExtra(url, bytes, callback, null, key);
    }

    public boolean sendAsyncWithExtra(String url, byte[] bytes, NetworkCallback callback, String extra, String key) {
        if (url == null || url.isEmpty() || bytes == null) {
            return false;
        }
        executor.execute(() -> {
            NetworkResult result = post(url, bytes, key, extra);
            if (callback != null) {
                mainHandler.post(() -> deliver(result, callback));
            }
        });
        return true;
    }

    /**
     * Sends on the calling thread (never the main thread) and returns the outcome; the callback,
     * when given, also gets it on this thread.
     */
    public NetworkResult sendSync(String url, byte[] bytes, NetworkCallback callback, String key, String extra) {
        NetworkResult result;
        if (url == null || url.isEmpty() || bytes == null) {
            result = new NetworkResult(NetworkResult.CODE_NETWORK_ERROR, "no url", null);
        } else {
            result = post(url, bytes, key, extra);
        }
        if (callback != null) {
            deliver(result, callback);
        }
        return result;
    }

    private static void deliver(NetworkResult result, NetworkCallback callback) {
        if (result.code == NetworkResult.CODE_SUCCESS) {
            callback.onSuccess(result);
        } else {
            callback.onFailure(result);
        }
    }

    private static NetworkResult post(String url, byte[] bytes, String key, String extra) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(TIMEOUT_MILLIS);
            conn.setReadTimeout(TIMEOUT_MILLIS);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/octet-stream");
            if (key != null && !key.isEmpty()) {
                conn.setRequestProperty("X-Key", key);
            }
            if (extra != null && !extra.isEmpty()) {
                conn.setRequestProperty("X-Extra", extra);
            }
            conn.setFixedLengthStreamingMode(bytes.length);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(bytes);
            }
            int status = conn.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                return new NetworkResult(NetworkResult.CODE_NETWORK_ERROR, "HTTP " + status, null);
            }
            byte[] answer;
            try (InputStream in = conn.getInputStream()) {
                answer = readAll(in);
            }
            return parse(answer);
        } catch (IOException e) {
            return new NetworkResult(NetworkResult.CODE_NETWORK_ERROR, String.valueOf(e.getMessage()), null);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    static NetworkResult parse(byte[] answer) {
        try {
            DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(answer));
            int code = in.readInt();
            String message = in.readUTF();
            String type = in.readUTF();
            byte[] body = new byte[in.readInt()];
            in.readFully(body);
            Object data = null;
            if (!type.isEmpty()) {
                Method parseFrom = Class.forName(type).getMethod("parseFrom", byte[].class);
                data = parseFrom.invoke(null, (Object) body);
            }
            return new NetworkResult(code, message, data);
        } catch (Exception e) {
            return new NetworkResult(NetworkResult.CODE_BAD_RESPONSE, String.valueOf(e.getMessage()), null);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
